/*
 * After a door is used without an item on the server, sets the open state of neighbouring doors on
 * its left and right to match it, so paired doors swing together.
 */
package net.dorrato.fabric.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DoorBlock.class)
public class DoubleDoorMixin {
    
    @Inject(
            method = "useWithoutItem",
            at = @At("TAIL")
    )
    private void dorrato$doubleDoor(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit, CallbackInfoReturnable<InteractionResult> cir) {
        if (level.isClientSide()) return;
        
        boolean isOpen = state.getValue(DoorBlock.OPEN);
        Direction facing = state.getValue(DoorBlock.FACING);
        
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            // Only the two sides perpendicular to the facing are checked; the blocks in front and
            // behind are skipped.
            if (dir == facing || dir == facing.getOpposite()) continue;
            
            BlockPos adjPos = pos.relative(dir);
            BlockState adjState = level.getBlockState(adjPos);
            
            if (adjState.getBlock() instanceof DoorBlock) {
                boolean adjOpen = adjState.getValue(DoorBlock.OPEN);
                // A neighbour changes only if its open value differs and its half (upper or lower)
                // matches the clicked block. For example, clicking a lower half updates only the
                // lower half beside it.
                if (adjOpen != isOpen && adjState.getValue(DoorBlock.HALF) == state.getValue(DoorBlock.HALF)) {
                    level.setBlock(adjPos, adjState.setValue(DoorBlock.OPEN, isOpen), Block.UPDATE_ALL);
                }
            }
        }
    }
}
