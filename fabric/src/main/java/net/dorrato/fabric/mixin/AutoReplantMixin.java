/*
 * Turns a fully grown crop back into its age 0 state right after the drops from breaking it are
 * spawned.
 */
package net.dorrato.fabric.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BlockBehaviour.class)
public class AutoReplantMixin {
    
    /**
     * Applied to BlockBehaviour, so it runs for every block; injecting at TAIL means the drops
     * have already been produced.
     */
    @Inject(
            method = "spawnAfterBreak",
            at = @At("TAIL")
    )
    private void dorrato$autoReplant(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience, CallbackInfo ci) {
        if ((Object) this instanceof CropBlock crop) {
            // Crops broken before max age are left alone, so breaking an unripe crop does not
            // replant it.
            if (crop.isMaxAge(state)) {
                level.setBlock(pos, crop.getStateForAge(0), Block.UPDATE_ALL);
            }
        }
    }
}
