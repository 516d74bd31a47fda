// Stand-in.
package net.minecraft.client;
import com.mojang.blaze3d.platform.*;
public class KeyMapping {
    private int clickCount;
    /**
     * Ignores every argument, while the real constructor stores them and adds the mapping to its
     * static lookups.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {}
    public void click() { clickCount++; }
    public boolean consumeClick() { return clickCount > 0 && clickCount-- > 0; }
}
