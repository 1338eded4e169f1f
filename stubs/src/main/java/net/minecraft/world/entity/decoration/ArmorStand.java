// Stand-in for Minecraft's ArmorStand.
package net.minecraft.world.entity.decoration;

import net.minecraft.core.Rotations;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ArmorStand extends LivingEntity {
    private static final Rotations ZERO = new Rotations(0, 0, 0);
    /**
     * All poses start at zero here; the game's default arms and legs are slightly angled.
     */
    private Rotations headPose = ZERO, bodyPose = ZERO, leftArmPose = ZERO, rightArmPose = ZERO, leftLegPose = ZERO, rightLegPose = ZERO;

    public ArmorStand(Level level) {
        super(level);
    }

    public Rotations getHeadPose() { return headPose; }
    public Rotations getBodyPose() { return bodyPose; }
    public Rotations getLeftArmPose() { return leftArmPose; }
    public Rotations getRightArmPose() { return rightArmPose; }
    public Rotations getLeftLegPose() { return leftLegPose; }
    public Rotations getRightLegPose() { return rightLegPose; }
    public void setHeadPose(Rotations pose) { headPose = pose; }
    public void setBodyPose(Rotations pose) { bodyPose = pose; }
    public void setLeftArmPose(Rotations pose) { leftArmPose = pose; }
    public void setRightArmPose(Rotations pose) { rightArmPose = pose; }
    public void setLeftLegPose(Rotations pose) { leftLegPose = pose; }
    public void setRightLegPose(Rotations pose) { rightLegPose = pose; }
}
