// Stand-in.
package net.minecraft.world.entity.ai.attributes;
public record AttributeSupplier(double maxHealth, double attackDamage) {
    public record Builder(double maxHealth, double attackDamage) {
        public AttributeSupplier build() { return new AttributeSupplier(maxHealth, attackDamage); }
    }
}
