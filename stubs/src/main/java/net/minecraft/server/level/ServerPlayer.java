// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.Collection;

import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeHolder;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private final ServerRecipeBook recipeBook = new ServerRecipeBook();

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    public ServerRecipeBook getRecipeBook() {
        return recipeBook;
    }

    public int awardRecipes(Collection<RecipeHolder<?>> recipes) {
        // Only stores the ids here; the game also tells the client.
        return recipeBook.addRecipes(recipes);
    }
}
