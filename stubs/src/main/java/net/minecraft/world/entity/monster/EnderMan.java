// Stand-in for Minecraft's EnderMan and its goal of taking blocks.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class EnderMan extends LivingEntity {
    private BlockState carriedBlock;

    public EnderMan(Level level) {
        super(level);
    }

    public BlockState getCarriedBlock() {
        return carriedBlock;
    }

    public static class EndermanTakeBlockGoal {
        private final EnderMan enderman;

        public EndermanTakeBlockGoal(EnderMan enderman) {
            this.enderman = enderman;
        }

        public boolean canUse() {
            // Checks only the hand; the game also needs mob griefing and chance.
            return enderman.getCarriedBlock() == null;
        }
    }
}
