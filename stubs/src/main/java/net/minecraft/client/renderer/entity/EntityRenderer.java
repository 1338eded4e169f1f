// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public class EntityRenderer {
    protected int getBlockLightLevel(Entity entity, BlockPos pos) {
        // Minecraft gives 15 when burning.
        return entity.level().getBlockLight(pos);
    }
}
