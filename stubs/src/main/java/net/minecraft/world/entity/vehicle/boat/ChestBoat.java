// Stand-in for Minecraft's ChestBoat: a boat that holds 27 stacks.
package net.minecraft.world.entity.vehicle.boat;

import java.util.Arrays;

import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class ChestBoat extends Boat implements Container {
    public final ItemStack[] items = new ItemStack[27];

    public ChestBoat(Level level) {
        super(level);
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }

    @Override
    protected Item getDropItem() {
        // Always oak chest boat; the game matches wood.
        return Items.OAK_CHEST_BOAT;
    }
}
