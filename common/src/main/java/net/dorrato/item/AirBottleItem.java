package net.dorrato.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * A bottle of air: refills the player's air supply and leaves an empty glass bottle.
 */
public class AirBottleItem extends Item {

    public AirBottleItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // With full air the bottle is kept.
        if (player.getAirSupply() >= player.getMaxAirSupply()) return InteractionResult.PASS;

        player.setAirSupply(player.getMaxAirSupply());
        ItemStack stack = player.getItemInHand(hand);
        stack.shrink(1);
        ItemStack bottle = new ItemStack(Items.GLASS_BOTTLE);
        // The last bottle of the stack turns into the glass bottle in the hand.
        if (stack.isEmpty()) {
            player.setItemInHand(hand, bottle);
        } else if (!player.getInventory().add(bottle)) {
            player.drop(bottle, false);
        }
        return InteractionResult.SUCCESS;
    }
}
