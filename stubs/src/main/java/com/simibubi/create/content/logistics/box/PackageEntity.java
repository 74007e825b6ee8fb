// Stand-in for Create's package in flight.
package com.simibubi.create.content.logistics.box;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public record PackageEntity(BlockPos blockPosition, String getAddress) implements Entity {
}
