package net.dorrato.fabric.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.dorrato.accessor.MinecartChainAccessor;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a "follows" list to AbstractMinecart and applies a group-pull each tick.
 *
 * Physics: the mixin pushes each follower cart toward the lead cart whenever the
 * distance exceeds the natural rail spacing (~FOLLOW_DISTANCE blocks).
 *
 * The lead cart (followed by others) acts as the anchor; followers chase it.
 */
@Mixin(AbstractMinecart.class)
public class MinecartChainMixin implements MinecartChainAccessor {

    /** How many blocks between linked carts at minimum (natural rest distance). */
    @Unique private static final double FOLLOW_DISTANCE  = 2.5;
    /** Hard cap: if a follower is further than this, apply strong pull. */
    @Unique private static final double MAX_FOLLOW_DISTANCE = 3.0;
    /** Soft-pull force per tick (scaled by distance excess). */
    @Unique private static final double FOLLOW_FORCE      = 0.12;

    /** UUIDs of the carts this cart "follows" and is pulled toward. */
    @Unique public List<UUID> dorrato$follows = new ArrayList<>();

    @Override
    public List<UUID> dorrato$getFollows() {
        return dorrato$follows;
    }

    @Override
    public void dorrato$setFollows(List<UUID> list) {
        // Keeps the caller's list rather than copying it.
        this.dorrato$follows = list;
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void dorrato$saveChain(ValueOutput output, CallbackInfo ci) {
        // Written as a child list with one uuid string per entry; an empty follows list writes an
        // empty list.
        ValueOutput.ValueOutputList list = output.childrenList("dorrato:follows");
        for (UUID uid : dorrato$follows) {
            list.addChild().putString("uuid", uid.toString());
        }
    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void dorrato$loadChain(ValueInput input, CallbackInfo ci) {
        // Cleared first so a reload does not append to links already in memory.
        dorrato$follows.clear();
        var list = input.childrenListOrEmpty("dorrato:follows");
        for (var child : list) {
            try {
                // Entries that fail to parse are skipped instead of aborting the load.
                dorrato$follows.add(UUID.fromString(child.getStringOr("uuid", "")));
            } catch (IllegalArgumentException ignored) {}
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void dorrato$applyChainPull(CallbackInfo ci) {
        AbstractMinecart self = (AbstractMinecart) (Object) this;
        // Server side only.
        if (self.level().isClientSide() || dorrato$follows.isEmpty()) return;
        // Carts carrying passengers are never pulled.
        if (self.isVehicle()) return; // cart has passengers — skip pull

        for (UUID uid : dorrato$follows) {
            Entity entity = self.level().getEntity(uid);
            // Leads that are not found or are not carts are skipped this tick, but the link is
            // kept.
            if (!(entity instanceof AbstractMinecart lead)) continue;

            Vec3 dir = lead.position().subtract(self.position());
            // Distance is horizontal only; vertical gaps are ignored and the push has no y
            // component.
            double dist = dir.horizontalDistance();

            // Strong pull when beyond the maximum follow distance
            if (dist > MAX_FOLLOW_DISTANCE) {
                // Because dist > 3, 0.5/dist stays below 0.167 and the 0.30 cap never binds; the
                // push length is always 0.5 (e.g. dist 4 gives 0.125 × 4).
                double pull = Math.min(0.5 / dist, 0.30);
                self.push(dir.x * pull, 0.0, dir.z * pull);
                continue;
            }

            // Within 2.5 blocks there is no pull at all.
            if (dist <= FOLLOW_DISTANCE) continue;

            // Soft spring pull toward the follow target
            double excess = dist - FOLLOW_DISTANCE;
            // For example, dist 2.8 gives excess 0.3, pull 0.3 × 0.12 / 2.8 ≈ 0.0129 and a push
            // length of 0.036; the 0.15 cap cannot be reached below dist 3. With several leads,
            // the pushes add up.
            double pull = Math.min(excess * FOLLOW_FORCE / dist, 0.15);
            self.push(dir.x * pull, 0.0, dir.z * pull);
        }
    }
}
