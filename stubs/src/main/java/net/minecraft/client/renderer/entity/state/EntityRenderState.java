// Stand-in for Minecraft's EntityRenderState.
package net.minecraft.client.renderer.entity.state;

import java.util.List;

import net.minecraft.world.phys.Vec3;

public class EntityRenderState {
    public Vec3 position;
    public List<LeashState> leashStates;

    public static class LeashState {
        public Vec3 offset;
        public Vec3 start;
        public Vec3 end;
        public int startBlockLight;
        public int endBlockLight;
        public int startSkyLight;
        public int endSkyLight;
        public boolean slack;
    }
}
