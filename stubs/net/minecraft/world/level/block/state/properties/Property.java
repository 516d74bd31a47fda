// Stand-in.
package net.minecraft.world.level.block.state.properties;
/**
 * Empty here; Minecraft's Property has a name and allowed values.
 */
public class Property<T extends Comparable<T>> {}
