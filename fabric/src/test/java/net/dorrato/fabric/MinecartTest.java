/*
 * Tests the minecart features: sneak-click linking of a follower to a lead with a click cooldown,
 * and saving the link and drawing it as a leash. It also tests the pull toward the lead, the
 * max-speed ramp, and the low-durability warning on the client. Carts are placed at y 64 along the
 * x axis, so the distance between two carts is just their x difference.
 */
package net.dorrato.fabric;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.dorrato.accessor.MinecartChainAccessor;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.entity.AbstractMinecartRenderer;
import net.minecraft.client.renderer.entity.state.MinecartRenderState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.vehicle.minecart.Minecart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

class MinecartTest {
    final Game game = new Game();

    Minecart cart(double x) {
        Minecart cart = new Minecart(game.level);
        cart.setPos(x, 64, 0);
        game.level.addFreshEntity(cart);
        return cart;
    }

    /**
     * Waits 510 ms, just past the 500 ms the test expects between handled clicks, then returns the
     * player's latest message.
     */
    String click(Minecart cart) throws InterruptedException {
        Thread.sleep(510);
        cart.interact(game.player, InteractionHand.MAIN_HAND, Vec3.ZERO);
        return game.player.messages.get(game.player.messages.size() - 1).getString();
    }

    @Test
    void sneakClicksLinkASecondCartToTheFirstAndTheLinkIsSavedAndDrawn() throws InterruptedException {
        Minecart lead = cart(0), follower = cart(5);
        game.player.setShiftKeyDown(true);
        assertEquals("+ First cart selected", click(lead));
        // This click comes with no wait, inside the cooldown, so no new message is added.
        lead.interact(game.player, InteractionHand.MAIN_HAND, Vec3.ZERO);
        assertEquals(1, game.player.messages.size(), "a click within 500 ms is ignored");
        assertEquals("- Deselected", click(lead));
        // Selects the lead again before the follower is clicked.
        click(lead);
        // The lead is named by the first eight characters of its UUID.
        assertEquals("> Now following #" + lead.getUUID().toString().substring(0, 8), click(follower));
        assertEquals(List.of(lead.getUUID()), ((MinecartChainAccessor) follower).dorrato$getFollows());

        // Saves the follower and loads the data into a new cart, to show that the followed UUID is
        // stored.
        ValueOutput saved = new ValueOutput();
        follower.saveWithoutId(saved);
        Minecart loaded = new Minecart(game.level);
        loaded.load(new ValueInput(saved));
        assertEquals(List.of(lead.getUUID()), ((MinecartChainAccessor) loaded).dorrato$getFollows());

        MinecartRenderState state = new MinecartRenderState();
        new AbstractMinecartRenderer().extractRenderState(follower, state, 0);
        var leash = state.leashStates.get(0);
        assertEquals(1, state.leashStates.size());
        // The leash runs from the follower at x 5 to the lead at x 0, both drawn at y 65, one
        // above the carts.
        assertEquals(List.of(5.0, 65.0, 0.0, 65.0), List.of(leash.start.x, leash.start.y, leash.end.x, leash.end.y));
    }

    @Test
    void aFollowerIsPulledTowardItsLeadBeyondItsRestDistanceUnlessCarrying() {
        Minecart lead = cart(0);
        // Each row gives a follower's distance and its expected x motion after one tick: pulled at
        // -0.5 from 4, at -0.3 times 0.12 from 2.8, and not at all from 2.
        for (double[] distanceAndPush : new double[][] {{4, -0.5}, {2.8, -0.3 * 0.12}, {2, 0}}) {
            Minecart follower = cart(distanceAndPush[0]);
            ((MinecartChainAccessor) follower).dorrato$getFollows().add(lead.getUUID());
            follower.tick();
            assertEquals(distanceAndPush[1], follower.getDeltaMovement().x, 1e-9);
        }
        Minecart carrying = cart(4);
        ((MinecartChainAccessor) carrying).dorrato$getFollows().add(lead.getUUID());
        // A cart the player rides gets no pull, even at distance 4.
        game.player.startRiding(carrying);
        carrying.tick();
        assertEquals(0, carrying.getDeltaMovement().x);
    }

    @Test
    void maxSpeedRampsFrom04To05OverAHundredMovingTicksAndFallsBackWhenStopped() {
        Minecart cart = cart(0);
        assertEquals(0.4, cart.getMaxSpeed(game.level), 1e-9);
        // A hundred ticks of forced motion raise the max speed from 0.4 to 0.5, and the x motion
        // of 1 is capped to that 0.5.
        for (int i = 0; i < 100; i++) {
            cart.setDeltaMovement(new Vec3(1, 0, 0));
            cart.tick();
        }
        assertEquals(0.5, cart.getMaxSpeed(game.level), 1e-9);
        assertEquals(0.5, cart.getDeltaMovement().x, 1e-9);
        cart.setDeltaMovement(Vec3.ZERO);
        // Fifty ticks at rest bring the max speed back to 0.4.
        for (int i = 0; i < 50; i++) cart.tick();
        assertEquals(0.4, cart.getMaxSpeed(game.level), 1e-9);
    }

    @Test
    void anItemAtTenPercentDurabilityOrLessShowsAWarning() {
        Gui gui = Minecraft.getInstance().gui;
        gui.overlayMessageString = null;
        // A bow has 384 durability: 341 damage leaves 43 (about 11%), which gives no warning, and
        // 346 leaves 38 (about 9.9%), which does.
        ItemStack boots = new ItemStack(Items.BOW), axe = new ItemStack(Items.DIAMOND_AXE);
        boots.setDamageValue(341);
        game.player.setItemSlot(EquipmentSlot.FEET, boots);
        Minecraft.getInstance().tick();
        assertNull(gui.overlayMessageString, "11% left");

        boots.setDamageValue(346);
        Minecraft.getInstance().tick();
        assertEquals("⚠ bow is about to break!", gui.overlayMessageString.getString());
        // A diamond axe has 1561 durability, so 156 remain, just under 10%, and the warning now
        // names the axe in the main hand.
        axe.setDamageValue(1561 - 156);
        game.player.setItemInHand(InteractionHand.MAIN_HAND, axe);
        Minecraft.getInstance().tick();
        assertEquals("⚠ diamond_axe is about to break!", gui.overlayMessageString.getString());
    }
}
