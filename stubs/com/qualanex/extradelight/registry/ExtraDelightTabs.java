// Stand-in for ExtraDelight's creative tab (host not served here; see README, stubs/).
package com.qualanex.extradelight.registry;

import com.qualanex.extradelight.ExtraDelight;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ExtraDelightTabs {
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, ExtraDelight.MOD_ID);

    public static final RegistryObject<CreativeModeTab> TAB = TABS.register("extradelight", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.extradelight"))
            .m_257737_(() -> new ItemStack(ExtraDelightItems.OVEN.get()))
            .m_257652_());
}
