// Stand-in for Minecraft's VehicleEntity.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class VehicleEntity extends Entity {
    public VehicleEntity(Level level) {
        super(level);
    }

    protected abstract Item getDropItem();

    public ItemStack getPickResult() {
        return new ItemStack(getDropItem());
    }
}
