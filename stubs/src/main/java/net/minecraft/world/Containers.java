// Stand-in for Minecraft's Containers.
package net.minecraft.world;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
        // One entity at the given spot here; the game splits the stack and scatters it.
        if (!stack.isEmpty()) level.addFreshEntity(new ItemEntity(level, x, y, z, stack));
    }

    public static void dropContents(Level level, Entity entity, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            dropItemStack(level, entity.position().x, entity.position().y, entity.position().z, container.getItem(i));
        }
    }
}
