// Stand-in.
package net.minecraft.client;
public class Options {
    /**
     * Always empty in this stub, unlike Minecraft, whose options list every key binding.
     */
    public KeyMapping[] keyMappings = {};
}
