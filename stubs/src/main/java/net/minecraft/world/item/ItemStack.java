// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;

public record ItemStack(String address) {
    public boolean isEmpty() {
        return address == null;
    }
}
