// Stand-in for Minecraft's Minecart.
package net.minecraft.world.entity.vehicle.minecart;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Minecart extends AbstractMinecart {
    public Minecart(Level level) {
        super(level);
    }

    public InteractionResult interact(Player player, InteractionHand hand, Vec3 hitPos) {
        // Also rides on the client, unlike Minecraft, where only the server starts riding.
        if (player.isSecondaryUseActive() || isVehicle()) return InteractionResult.PASS;
        return player.startRiding(this) ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }

    @Override
    protected Item getDropItem() {
        return Items.MINECART;
    }
}
