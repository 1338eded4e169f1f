/*
 * Builds a single-player world for each test: a started server with its overworld and one server
 * player who has joined it. The client singleton is pointed at the same player and level, and both
 * mining keys are released. The mods load once, when the class is first used, through the static
 * block. Helpers place blocks with full updates, tick the server, fire the use-entity event and
 * collect dropped items.
 */
package net.dorrato.fabric;

import java.util.List;

import net.dorrato.fabric.keybind.DorraToKeybinds;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.loader.impl.Main;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Block;

/** A fresh single-player world on the stand-in host, the mod loaded once as the loader loads it. */
class Game {
    static {
        Main.loadMods();
    }

    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.overworld();
    final ServerPlayer player = new ServerPlayer(level);

    Game() {
        server.initServer();
        server.getPlayerList().placeNewPlayer(player);
        // Client ticks then act on the same player and level objects that the server logic
        // changes.
        Minecraft.getInstance().player = player;
        Minecraft.getInstance().level = level;
        // Releases both keys and runs one client tick, so every test starts with neither key read
        // as held.
        keys(false, false);
    }

    /** The player holds or releases the full-tree and vein keys; the next client tick reads them. */
    void keys(boolean fullTree, boolean vein) {
        DorraToKeybinds.FULL_TREE_MINE.setDown(fullTree);
        DorraToKeybinds.VEIN_MINE.setDown(vein);
        Minecraft.getInstance().tick();
    }

    void set(BlockPos pos, Block block) {
        // UPDATE_ALL notifies neighbours and clients, as a normal placement does.
        level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) server.tickServer();
    }

    InteractionResult use(Entity target) {
        // Runs the registered use-entity callbacks the way a right-click does, with the main hand
        // and no hit result.
        return UseEntityCallback.EVENT.invoker().interact(player, target.level(), InteractionHand.MAIN_HAND, target, null);
    }

    List<ItemEntity> drops() {
        // Keeps only the item entities among everything in the level.
        return level.getAllEntities().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).toList();
    }
}
