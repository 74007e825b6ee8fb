// Stand-in for Create's packager.
package com.simibubi.create.content.logistics.packager;

import com.simibubi.create.content.logistics.BigItemStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.ItemStackHandler;

public class PackagerBlockEntity extends BlockEntity {
    public final List<BigItemStack> queuedExitingPackages = new ArrayList<>();
    public ItemStack heldBox;
    public InvManipulationBehaviour targetInventory;

    public PackagerBlockEntity(BlockPos position) {
        super(position);
    }

    public record InvManipulationBehaviour(ItemStackHandler getInventory) {
    }
}
