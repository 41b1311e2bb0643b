// Stand-in for Minecraft's CreativeModeTab (with Forge's builder(); host not served here).
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

import java.util.function.Supplier;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;

    CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator) {
        this.displayName = displayName;
        this.iconGenerator = iconGenerator;
    }

    public static Builder builder() { return new Builder(); }

    public Component m_40786_() { return displayName; } // getDisplayName
    /**
     * The supplier runs on every call here; the game calls it once and keeps the icon.
     */
    public ItemStack m_40787_() { return iconGenerator.get(); } // getIconItem

    public static class Builder {
        private Component displayName = Component.m_237113_("");
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;

        public Builder m_257941_(Component title) { displayName = title; return this; } // title
        public Builder m_257737_(Supplier<ItemStack> icon) { iconGenerator = icon; return this; } // icon
        public CreativeModeTab m_257652_() { return new CreativeModeTab(displayName, iconGenerator); } // build
    }

    public interface Output {
        void m_246326_(ItemLike item); // accept

    }
}
