// Stand-in.
package net.minecraft.sounds;
public class SoundEvents {
    public static final SoundEvent AMETHYST_CLUSTER_PLACE = new SoundEvent();
}
