package net.dorrato;

import java.util.List;

import net.minecraft.core.Rotations;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Cycles an armor stand through a fixed list of poses when a player sneaks and right-clicks it.
 */
public class ArmorStandPoseHandler {

    private record Pose(Rotations head, Rotations body, Rotations leftArm, Rotations rightArm,
                        Rotations leftLeg, Rotations rightLeg) {}

    private static final Rotations ZERO = new Rotations(0, 0, 0);

    /** Standing, waving, walking and pointing; after the last the list starts again. */
    private static final List<Pose> POSES = List.of(
            new Pose(ZERO, ZERO, ZERO, ZERO, ZERO, ZERO),
            new Pose(ZERO, ZERO, new Rotations(0, 0, -10), new Rotations(-150, 0, 20), ZERO, ZERO),
            new Pose(ZERO, ZERO, new Rotations(30, 0, 0), new Rotations(-30, 0, 0), new Rotations(-30, 0, 0), new Rotations(30, 0, 0)),
            new Pose(new Rotations(0, -20, 0), ZERO, ZERO, new Rotations(-90, -20, 0), ZERO, ZERO)
    );

    /**
     * Handles an entity interaction for armor stand posing, in the way of {@link VehiclePickupHandler#handle}.
     */
    public static InteractionResult handle(Player player, Level level, InteractionHand hand, Entity target) {
        // Only the server changes the pose.
        if (level.isClientSide()) return InteractionResult.PASS;
        if (!(target instanceof ArmorStand stand) || !player.isSecondaryUseActive()) return InteractionResult.PASS;

        Pose current = new Pose(stand.getHeadPose(), stand.getBodyPose(), stand.getLeftArmPose(),
                stand.getRightArmPose(), stand.getLeftLegPose(), stand.getRightLegPose());
        // A pose that is not in the list (-1) moves on to the first one.
        Pose next = POSES.get((POSES.indexOf(current) + 1) % POSES.size());
        stand.setHeadPose(next.head());
        stand.setBodyPose(next.body());
        stand.setLeftArmPose(next.leftArm());
        stand.setRightArmPose(next.rightArm());
        stand.setLeftLegPose(next.leftLeg());
        stand.setRightLegPose(next.rightLeg());
        return InteractionResult.CONSUME;
    }
}
