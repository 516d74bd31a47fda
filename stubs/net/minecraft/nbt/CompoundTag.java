// Stand-in.
package net.minecraft.nbt;
import java.util.*;
public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();
    public void put(String key, CompoundTag value) { tags.put(key, value); }
    public void putString(String key, String value) { tags.put(key, value); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public void putLong(String key, long value) { tags.put(key, value); }
    public void putFloat(String key, float value) { tags.put(key, value); }
    public void putBoolean(String key, boolean value) { tags.put(key, (byte) (value ? 1 : 0)); }
    /**
     * Keeps the UUID object itself, where Minecraft writes a four-int array, so hasUUID here is
     * true only for a value put this way.
     */
    public void putUUID(String key, UUID value) { tags.put(key, value); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public boolean hasUUID(String key) { return tags.get(key) instanceof UUID; }
    public String getString(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public int getInt(String key) { return number(key).intValue(); }
    public long getLong(String key) { return number(key).longValue(); }
    public float getFloat(String key) { return number(key).floatValue(); }
    public boolean getBoolean(String key) { return number(key).byteValue() != 0; }
    public UUID getUUID(String key) { return (UUID) tags.get(key); }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public void remove(String key) { tags.remove(key); }
    public boolean isEmpty() { return tags.isEmpty(); }
    private Number number(String key) { return tags.get(key) instanceof Number n ? n : 0; }
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v instanceof CompoundTag c ? c.copy() : v));
        return copy;
    }
}
