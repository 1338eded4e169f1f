// Stand-in for Minecraft's Boat.
package net.minecraft.world.entity.vehicle.boat;

import net.minecraft.world.entity.vehicle.VehicleEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Boat extends VehicleEntity {
    public Boat(Level level) {
        super(level);
    }

    @Override
    protected Item getDropItem() {
        // Always oak; the game matches wood.
        return Items.OAK_BOAT;
    }
}
