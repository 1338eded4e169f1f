/*
 * Sets up the mod on the Fabric side. It runs the shared DorraTo initializer, registers the glow
 * torch blocks, their item and the air bottle into the vanilla registries, and stores the results
 * in ModRegistry's static fields. It then hooks the shared handlers into Fabric events.
 * Registration order matters: the torch item is built from the two torch blocks, so those fields
 * must already be set. The event hooks route player joins, server ticks, server start and entity
 * use clicks into the shared helper classes.
 */
package net.dorrato.fabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.dorrato.ArmorStandPoseHandler;
import net.dorrato.CampfireHealingHandler;
import net.dorrato.DorraTo;
import net.dorrato.ModRegistry;
import net.dorrato.RecipeUnlocker;
import net.dorrato.TreeMineHelper;
import net.dorrato.VehiclePickupHandler;
import net.dorrato.VeinMineHelper;
import net.dorrato.fabric.event.BlockBreakHandler;
import net.dorrato.item.AirBottleItem;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class DorraToFabric implements ModInitializer {

    @Override
    public void onInitialize() {
        new DorraTo().initialize();

        // Register glow torch blocks and items
        Identifier torchId = Identifier.fromNamespaceAndPath("dorrato", "glow_torch");
        // Each block's properties get their registry key through setId before the block is built,
        // so the key must come from the same identifier used in the register call.
        var torchKey = ResourceKey.create(BuiltInRegistries.BLOCK.key(), torchId);
        ModRegistry.GLOW_TORCH = Registry.register(
                BuiltInRegistries.BLOCK, torchId,
                ModRegistry.createGlowTorch(ModRegistry.torchProperties().setId(torchKey)));

        Identifier wallTorchId = Identifier.fromNamespaceAndPath("dorrato", "glow_wall_torch");
        var wallTorchKey = ResourceKey.create(BuiltInRegistries.BLOCK.key(), wallTorchId);
        ModRegistry.GLOW_WALL_TORCH = Registry.register(
                BuiltInRegistries.BLOCK, wallTorchId,
                ModRegistry.createGlowWallTorch(ModRegistry.torchProperties().setId(wallTorchKey)));

        // Same path as the block, but the key is in the item registry, so the two entries do not
        // collide.
        Identifier torchItemId = Identifier.fromNamespaceAndPath("dorrato", "glow_torch");
        var torchItemKey = ResourceKey.create(BuiltInRegistries.ITEM.key(), torchItemId);
        // Reads GLOW_TORCH and GLOW_WALL_TORCH, so this registration must stay after both block
        // registrations above.
        ModRegistry.GLOW_TORCH_ITEM = Registry.register(
                BuiltInRegistries.ITEM, torchItemId,
                ModRegistry.createGlowTorchItem(ModRegistry.GLOW_TORCH, ModRegistry.GLOW_WALL_TORCH,
                        new Item.Properties()
                                .setId(torchItemKey)
                                .useBlockDescriptionPrefix()));

        // Register air bottle item
        Identifier airBottleId = Identifier.fromNamespaceAndPath("dorrato", "air_bottle");
        var airBottleKey = ResourceKey.create(BuiltInRegistries.ITEM.key(), airBottleId);
        ModRegistry.AIR_BOTTLE = Registry.register(
                BuiltInRegistries.ITEM, airBottleId,
                new AirBottleItem(new Item.Properties()
                        .setId(airBottleKey)
                        .stacksTo(16)));

        // Add glow torch to functional blocks creative tab
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FUNCTIONAL_BLOCKS)
                .register(output -> output.insertAfter(Items.TORCH, ModRegistry.GLOW_TORCH_ITEM));

        // Register platform-specific event listeners
        BlockBreakHandler.register();
        
        // Unlock all recipes when a player joins
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            RecipeUnlocker.unlockAll(handler.getPlayer());
        });
        
        // Tree mine, vein mine and campfire healing - server tick handler
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            TreeMineHelper.onServerTick(server);
            VeinMineHelper.onServerTick(server);
            CampfireHealingHandler.onServerTick(server);
        });
        
        // Clear tree and vein mine state on server start
        ServerLifecycleEvents.SERVER_STARTING.register(server -> {
            TreeMineHelper.clear();
            VeinMineHelper.clear();
        });
        
        // Register vehicle pickup and armor stand interaction
        UseEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            InteractionResult result = VehiclePickupHandler.handle(player, level, hand, entity);
            // Vehicle pickup gets the first chance at the click. The armor stand handler is asked
            // only if pickup does not consume the action, and its result is returned as is.
            if (result.consumesAction()) {
                return result;
            }
            return ArmorStandPoseHandler.handle(player, level, hand, entity);
        });
    }
}
