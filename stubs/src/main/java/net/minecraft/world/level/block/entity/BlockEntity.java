// Stand-in for Minecraft's block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

/**
 * Keeps just a position; Minecraft's also holds type and state.
 */
public class BlockEntity {
    private final BlockPos position;

    public BlockEntity(BlockPos position) {
        this.position = position;
    }

    public BlockPos getBlockPos() {
        return position;
    }
}
