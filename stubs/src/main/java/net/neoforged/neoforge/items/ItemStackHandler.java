// Stand-in for NeoForge's item handler.
package net.neoforged.neoforge.items;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public record ItemStackHandler(List<ItemStack> stacks) {
    public int getSlots() {
        return stacks.size();
    }
}
