// Stand-in for Minecraft's AbstractMinecartRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.MinecartRenderState;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;

public class AbstractMinecartRenderer extends EntityRenderer {
    public void extractRenderState(AbstractMinecart entity, MinecartRenderState state, float partialTicks) {
        // Fills only position, unlike Minecraft's fuller extraction.
        state.position = entity.getPosition(partialTicks);
    }
}
