// Stand-in for Fabric API's creative tab output.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.List;

import net.minecraft.world.item.Item;

public class FabricCreativeModeTabOutput {
    private final List<Item> items;

    public FabricCreativeModeTabOutput(List<Item> items) {
        this.items = items;
    }

    public void insertAfter(Item after, Item item) {
        // A missing anchor inserts first; Fabric appends at the end.
        items.add(items.indexOf(after) + 1, item);
    }
}
