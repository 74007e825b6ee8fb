// Stand-in for Create's package port.
package com.simibubi.create.content.logistics.packagePort;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.ItemStackHandler;

public class PackagePortBlockEntity extends BlockEntity {
    public final ItemStackHandler inventory;
    public boolean acceptsPackages;
    public String addressFilter;
    public BlockPos target;

    public PackagePortBlockEntity(BlockPos position, ItemStackHandler inventory) {
        super(position);
        this.inventory = inventory;
    }

    public boolean isBackedUp() {
        return inventory.stacks().stream().noneMatch(stack -> stack.isEmpty());
    }
}
