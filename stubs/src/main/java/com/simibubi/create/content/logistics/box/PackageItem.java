// Stand-in for Create's package item.
package com.simibubi.create.content.logistics.box;

import net.minecraft.world.item.ItemStack;

public class PackageItem {
    public static String getAddress(ItemStack stack) {
        return stack.address();
    }
}
