// Stand-in for Minecraft's BlockEntityType; survivorsdelight's accessor is implemented directly.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.Type;
import com.qualanex.survivorsdelight.mixin.BlockEntityTypeAccessor;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import java.util.Set;

public class BlockEntityType<T extends BlockEntity> implements BlockEntityTypeAccessor {
    private Set<Block> f_58915_; // validBlocks

    // The factory is not kept: blocks make their entities through EntityBlock.newBlockEntity here.
    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, Type<?> dataType) {
        // The data fixer type is dropped as well, whereas Minecraft's type stores it.
        this.f_58915_ = validBlocks;
    }

    @Override public Set<Block> getValidBlocks() { return f_58915_; }
    @Override public void setValidBlocks(Set<Block> validBlocks) { f_58915_ = validBlocks; }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state); // create
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private final Set<Block> validBlocks;

        private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
            this.factory = factory;
            this.validBlocks = validBlocks;
        }

        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) { // of
            return new Builder<>(factory, Set.copyOf(java.util.Arrays.asList(blocks)));
        }

        public BlockEntityType<T> m_58966_(Type<?> dataType) { return new BlockEntityType<>(factory, validBlocks, dataType); } // build
    }
}
