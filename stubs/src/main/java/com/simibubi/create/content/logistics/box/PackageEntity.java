// Stand-in for Create's package in flight.
package com.simibubi.create.content.logistics.box;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public record PackageEntity(BlockPos blockPosition, String getAddress) implements ServerLevel.Entity {
}
