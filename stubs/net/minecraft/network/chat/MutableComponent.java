// Stand-in.
package net.minecraft.network.chat;
import java.util.*;
/** No language is loaded: a translatable text shows its key. */
public record MutableComponent(String contents, List<Component> siblings) implements Component {
    MutableComponent(String contents) { this(contents, new ArrayList<>()); }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
    public MutableComponent append(String text) { return append(Component.literal(text)); }
    public String getString() {
        StringBuilder text = new StringBuilder(contents);
        siblings.forEach(s -> text.append(s.getString()));
        return text.toString();
    }
}
