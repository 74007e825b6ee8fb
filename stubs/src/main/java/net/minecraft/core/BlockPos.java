// Stand-in for Minecraft's block position.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }

    public double distSqr(BlockPos other) {
        return Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2);
    }

    public String toShortString() {
        return x + ", " + y + ", " + z;
    }
}
