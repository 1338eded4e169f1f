// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Items {
    /**
     * Torch, arrow, bottle, minecart, boats and the block items are plain Item here, but in the
     * game they are subclasses such as StandingAndWallBlockItem and BlockItem.
     */
    public static final Item TORCH = register("torch", new Item.Properties());
    public static final Item ARROW = register("arrow", new Item.Properties());
    public static final Item GLASS_BOTTLE = register("glass_bottle", new Item.Properties());
    public static final Item MINECART = register("minecart", new Item.Properties().stacksTo(1));
    public static final Item OAK_BOAT = register("oak_boat", new Item.Properties().stacksTo(1));
    public static final Item OAK_CHEST_BOAT = register("oak_chest_boat", new Item.Properties().stacksTo(1));
    public static final Item DIAMOND_AXE = register("diamond_axe", new Item.Properties().durability(1561));
    public static final Item OAK_LOG = register("oak_log", new Item.Properties());
    public static final Item OAK_LEAVES = register("oak_leaves", new Item.Properties());
    public static final Item IRON_ORE = register("iron_ore", new Item.Properties());
    public static final Item BOW = Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace("bow"),
            new BowItem(new Item.Properties().durability(384)));

    private static Item register(String name, Item.Properties properties) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), new Item(properties));
    }
}
