// Stand-in for Minecraft's Player: any tool (an item that wears) is correct for drops.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    /** The system messages this player was sent, as the chat would show them. */
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level) {
        super(level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public boolean isSecondaryUseActive() {
        return isShiftKeyDown();
    }

    public boolean hasCorrectToolForDrops(BlockState state) {
        return !state.requiresCorrectToolForDrops() || getMainHandItem().isDamageableItem();
    }

    public ItemStack getProjectile(ItemStack weapon) {
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            // Only inventory arrows count; the game checks both hands first and other ammo.
            if (inventory.getItem(i).is(Items.ARROW)) return inventory.getItem(i);
        }
        return ItemStack.EMPTY;
    }

    public void sendSystemMessage(Component message) {
        messages.add(message);
    }

    public ItemEntity drop(ItemStack stack, boolean throwRandomly) {
        // No throw speed or pickup delay here, unlike the game.
        ItemEntity entity = new ItemEntity(level(), position().x, position().y, position().z, stack);
        level().addFreshEntity(entity);
        return entity;
    }
}
