// Stand-in for Create's BigItemStack.
package com.simibubi.create.content.logistics;

import net.minecraft.world.item.ItemStack;

public class BigItemStack {
    public final ItemStack stack;
    public final int count;

    public BigItemStack(ItemStack stack, int count) {
        this.stack = stack;
        this.count = count;
    }
}
