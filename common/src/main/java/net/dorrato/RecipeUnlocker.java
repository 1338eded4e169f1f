package net.dorrato;

import java.util.ArrayList;

import net.minecraft.server.level.ServerPlayer;

/**
 * Utility class for recipe management.
 */
public class RecipeUnlocker {

    /** Awards every recipe currently known to the server. */
    public static void unlockAll(ServerPlayer player) {
        // The server's recipe collection is copied into a new list before it is awarded.
        player.awardRecipes(new ArrayList<>(player.level().getServer().getRecipeManager().getRecipes()));
    }

}
