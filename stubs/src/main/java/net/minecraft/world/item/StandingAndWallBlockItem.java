// Stand-in for Minecraft's StandingAndWallBlockItem.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class StandingAndWallBlockItem extends Item {
    private final Block block;
    private final Block wallBlock;
    private final Direction attachmentDirection;

    public StandingAndWallBlockItem(Block block, Block wallBlock, Direction attachmentDirection, Properties properties) {
        super(properties);
        this.block = block;
        this.wallBlock = wallBlock;
        this.attachmentDirection = attachmentDirection;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Direction face = context.hitResult().direction();
        BlockState state = (face == attachmentDirection.getOpposite() ? block : wallBlock).getStateForPlacement(context);
        if (state == null) return InteractionResult.PASS;
        // Writes to the neighbouring cell without checking that it is free, and always takes one
        // item even in creative mode, unlike the game.
        context.player().level().setBlock(context.hitResult().blockPos().relative(face), state, Block.UPDATE_ALL);
        context.player().getItemInHand(context.hand()).shrink(1);
        return InteractionResult.SUCCESS;
    }
}
