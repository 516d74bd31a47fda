// Stand-in.
package net.neoforged.neoforge.common;
import java.util.function.*;
public class ModConfigSpec {
    public static class Builder {
        /**
         * Always the default; range unchecked.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return new IntValue(defaultValue); }
        public ModConfigSpec build() { return new ModConfigSpec(); }
    }
    public record IntValue(Integer get) implements Supplier<Integer> {}
}
