/*
 * Lifts a limit in the anvil's result calculation.
 */
package net.dorrato.fabric.mixin;

import net.minecraft.world.inventory.AnvilMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(AnvilMenu.class)
public class AnvilMenuMixin {
    
    /**
     * Targets the third occurrence of the int constant 40 in createResultInternal (ordinal counts
     * from zero) and substitutes Integer.MAX_VALUE.
     */
    @ModifyConstant(
            method = "createResultInternal",
            constant = @Constant(intValue = 40, ordinal = 2)
    )
    private int dorrato$removeLevelCap(int value) {
        return Integer.MAX_VALUE;
    }
}
