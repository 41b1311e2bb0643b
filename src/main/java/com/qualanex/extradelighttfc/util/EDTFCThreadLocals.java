package com.qualanex.extradelighttfc.util;

import net.minecraft.world.item.ItemStack;

public class EDTFCThreadLocals{
    /**
     * Each thread starts with an empty stack and false, and keeps what it sets until it resets
     * them.
     */
    public static ThreadLocal<ItemStack> REPLACED_CONTAINER = ThreadLocal.withInitial(() -> ItemStack.f_41583_);
    public static ThreadLocal<Boolean> HAS_APPLIED_CONTAINER = ThreadLocal.withInitial(() -> false);

}
