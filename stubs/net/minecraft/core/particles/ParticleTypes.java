// Stand-in.
package net.minecraft.core.particles;
public final class ParticleTypes {
    public static final ParticleOptions END_ROD = new ParticleOptions() {};
}
