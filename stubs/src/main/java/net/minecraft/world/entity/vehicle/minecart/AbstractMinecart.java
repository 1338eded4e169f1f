// Stand-in for Minecraft's AbstractMinecart.
package net.minecraft.world.entity.vehicle.minecart;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.vehicle.VehicleEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractMinecart extends VehicleEntity {
    public AbstractMinecart(Level level) {
        super(level);
    }

    @Override
    public void tick() {
        // Only caps horizontal speed and moves; no rails, gravity or friction as in the game.
        Vec3 delta = getDeltaMovement();
        double speed = delta.horizontalDistance();
        double max = getMaxSpeed((ServerLevel) level());
        if (speed > max) delta = new Vec3(delta.x * max / speed, delta.y, delta.z * max / speed);
        setDeltaMovement(delta);
        setPos(position().x + delta.x, position().y + delta.y, position().z + delta.z);
    }

    public double getMaxSpeed(ServerLevel level) {
        return 0.4;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {}

    @Override
    protected void readAdditionalSaveData(ValueInput input) {}
}
