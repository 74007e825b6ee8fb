// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;

public interface Entity {
    BlockPos blockPosition();
}
