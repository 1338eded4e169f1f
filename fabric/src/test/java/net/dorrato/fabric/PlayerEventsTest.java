/*
 * Checks four player behaviours through one Game fixture: recipes unlocked on joining and on the
 * initial recipe book, campfire regeneration on a 40-tick beat within five blocks, sneak-using a
 * vehicle to pick it up or drop it when the inventory is full, and sneak-using an armor stand to
 * step through a cycle of distinct poses. Tests act only through the fixture's server, level,
 * player and helpers.
 */
package net.dorrato.fabric;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.vehicle.boat.Boat;
import net.minecraft.world.entity.vehicle.boat.ChestBoat;
import net.minecraft.world.entity.vehicle.minecart.Minecart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;

import static net.minecraft.world.InteractionResult.*;

class PlayerEventsTest {
    final Game game = new Game();

    @Test
    void joiningAndTheInitialRecipeBookUnlockEveryRecipe() {
        ResourceKey<Recipe<?>> id = new ResourceKey<>(Identifier.withDefaultNamespace("recipe"), Identifier.withDefaultNamespace("torch"));
        game.server.getRecipeManager().getRecipes().add(new RecipeHolder<>(id, new Recipe<Object>() {}));
        ServerPlayer joining = new ServerPlayer(game.level), other = new ServerPlayer(game.level);
        // Each player takes one unlock path, the join event with a null sender or
        // sendInitialRecipeBook, and both must end up with the recipe.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new ServerGamePacketListenerImpl(joining), null, game.server);
        other.getRecipeBook().sendInitialRecipeBook(other);
        assertTrue(joining.getRecipeBook().contains(id) && other.getRecipeBook().contains(id));
    }

    @Test
    void aLitCampfireWithinFiveBlocksHealsEveryFortiethTick() {
        game.player.setPos(0.5, 64, 0.5);
        game.set(new BlockPos(6, 64, 0), Blocks.CAMPFIRE);
        // Near misses: the campfire at x = 6 is one block out of reach and the one at z = 5 is
        // unlit, so 40 ticks pass without regeneration.
        game.level.setBlock(new BlockPos(0, 64, 5), Blocks.CAMPFIRE.defaultBlockState().setValue(CampfireBlock.LIT, false), 3);
        game.ticks(40);
        assertNull(game.player.getEffect(MobEffects.REGENERATION));

        game.set(new BlockPos(5, 64, 0), Blocks.CAMPFIRE);
        // The first heal may fall on any tick of the current period, so the loop ticks singly and
        // fails after 40.
        for (int tick = 0; game.player.getEffect(MobEffects.REGENERATION) == null; tick++) {
            assertTrue(tick < 40);
            game.ticks(1);
        }
        assertEquals(new MobEffectInstance(MobEffects.REGENERATION, 100, 0, false, false, true), game.player.getEffect(MobEffects.REGENERATION));
        ServerPlayer second = new ServerPlayer(game.level);
        second.setPos(0.5, 64, 0.5);
        game.server.getPlayerList().placeNewPlayer(second);
        // Placed right after a heal, the second player waits a full period: nothing at 39 ticks,
        // regeneration at 40.
        game.ticks(39);
        assertNull(second.getEffect(MobEffects.REGENERATION));
        game.ticks(1);
        assertNotNull(second.getEffect(MobEffects.REGENERATION));
    }

    @Test
    void sneakClickPicksUpAVehicleIntoTheInventoryOrDropsItWhenFull() {
        Boat boat = add(new Boat(game.level));
        Minecart ridden = add(new Minecart(game.level));
        game.player.startRiding(ridden);
        assertEquals(PASS, game.use(boat));
        game.player.setShiftKeyDown(true);
        assertEquals(PASS, game.use(add(new Boat(new Level(true)))));
        assertEquals(PASS, game.use(ridden));
        assertEquals(CONSUME, game.use(boat));
        assertTrue(boat.isRemoved() && game.player.getInventory().getItem(0).is(Items.OAK_BOAT));

        // Thirty-six full arrow stacks, which also overwrite the boat in slot 0, leave no room, so
        // the minecart becomes a drop.
        for (int i = 0; i < 36; i++) game.player.getInventory().setItem(i, new ItemStack(Items.ARROW, 64));
        assertEquals(CONSUME, game.use(add(new Minecart(game.level))));
        assertTrue(game.drops().get(0).getItem().is(Items.MINECART));

        ChestBoat chestBoat = add(new ChestBoat(game.level));
        chestBoat.items[3] = new ItemStack(Items.TORCH, 5);
        game.use(chestBoat);
        assertTrue(game.drops().get(1).getItem().is(Items.TORCH) && game.drops().get(1).getItem().getCount() == 5);
    }

    @Test
    void sneakClicksCycleAnArmorStandThroughItsPosesAndBack() {
        ArmorStand stand = add(new ArmorStand(game.level));
        List<Object> poses = new ArrayList<>(List.of(pose(stand)));
        assertEquals(PASS, game.use(stand));
        assertEquals(poses.get(0), pose(stand));
        game.player.setShiftKeyDown(true);
        do {
            assertEquals(CONSUME, game.use(stand));
            poses.add(pose(stand));
        } while (!poses.get(poses.size() - 1).equals(poses.get(1)) || poses.size() == 2);
        assertNotEquals(poses.get(0), poses.get(1));
        // For a cycle A, B, C the list is [start, A, B, C, A]: size 5 exceeds 4, giving at least
        // three poses, and 3 distinct entries after the start, 5 − 2, mean none repeats early.
        assertTrue(poses.size() > 4);
        assertEquals(poses.size() - 2, poses.stream().skip(1).distinct().count());
    }

    private <T extends Entity> T add(T entity) {
        entity.level().addFreshEntity(entity);
        return entity;
    }

    private static Object pose(ArmorStand stand) {
        return List.of(stand.getHeadPose(), stand.getBodyPose(), stand.getLeftArmPose(), stand.getRightArmPose(),
                stand.getLeftLegPose(), stand.getRightLegPose());
    }
}
