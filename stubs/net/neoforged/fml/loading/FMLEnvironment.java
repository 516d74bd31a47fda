// Stand-in.
package net.neoforged.fml.loading;
import net.neoforged.api.distmarker.*;
public class FMLEnvironment {
    /**
     * Fixed to CLIENT here; FML sets it from the running side.
     */
    public static Dist dist = Dist.CLIENT;
}
