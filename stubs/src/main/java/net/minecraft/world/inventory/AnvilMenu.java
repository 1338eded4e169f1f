// Stand-in for Minecraft's AnvilMenu.
package net.minecraft.world.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;

public class AnvilMenu {
    public ItemStack left = ItemStack.EMPTY;
    public ItemStack right = ItemStack.EMPTY;
    public boolean rename;
    public ItemStack result = ItemStack.EMPTY;
    public int cost;

    public void createResultInternal() {
        int penalty = left.getOrDefault(DataComponents.REPAIR_COST, 0) + right.getOrDefault(DataComponents.REPAIR_COST, 0);
        cost = penalty + (right.isEmpty() ? 0 : 2) + (rename ? 1 : 0);
        // A rename alone never counts as too expensive.
        if (right.isEmpty() && rename && cost >= 40) cost = 39;
        // Only a copy; the game also repairs and merges enchantments from the right item.
        result = left.copy();
        result.set(DataComponents.REPAIR_COST, Math.min(penalty * 2 + 1, 40));
        // Too expensive: no result.
        if (cost >= 40) result = ItemStack.EMPTY;
    }
}
