/*
 * Marks every recipe in the server's recipe manager as known in a player's recipe book, just
 * before the initial recipe book is sent.
 */
package net.dorrato.fabric.mixin;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Unlocks all recipes for players when they join.
 */
@Mixin(ServerRecipeBook.class)
public class AllRecipesMixin {

    @Shadow
    private Set<ResourceKey<Recipe<?>>> known;

    /**
     * Injecting at HEAD puts the ids into the shadowed known set before the method body runs, so
     * the book it sends already includes them. Because known is a Set, ids already present are not
     * added twice on a later join.
     */
    @Inject(method = "sendInitialRecipeBook", at = @At("HEAD"))
    private void dorrato$unlockAllRecipes(ServerPlayer player, CallbackInfo ci) {
        MinecraftServer server = player.level().getServer();
        RecipeManager recipeManager = server.getRecipeManager();

        for (RecipeHolder<?> recipe : recipeManager.getRecipes()) {
            known.add(recipe.id());
        }
    }
}
