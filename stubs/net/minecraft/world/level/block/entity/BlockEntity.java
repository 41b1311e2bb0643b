// Stand-in for Minecraft's BlockEntity (host not served here). Capabilities gather on first use.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class BlockEntity extends CapabilityProvider<BlockEntity> {
    private final BlockEntityType<?> type;
    protected final BlockPos f_58858_; // worldPosition
    protected Level f_58857_; // level
    protected boolean f_58859_; // remove
    private int changes;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(BlockEntity.class);
        this.type = type;
        this.f_58858_ = pos;
    }

    public Level m_58904_() { return f_58857_; } // getLevel
    public void m_142339_(Level level) { f_58857_ = level; } // setLevel
    public BlockPos m_58899_() { return f_58858_; } // getBlockPos
    public BlockEntityType<?> m_58903_() { return type; } // getType
    public boolean m_58901_() { return f_58859_; } // isRemoved
    public void m_7651_() { f_58859_ = true; } // setRemoved

    public void m_6596_() { changes++; } // setChanged

    /** Host side: how often setChanged ran. */
    public int changeCount() { return changes; }

    public void m_142466_(CompoundTag tag) { // load
    }

    protected void m_183515_(CompoundTag tag) { // saveAdditional
    }

    public final CompoundTag m_187482_() { // saveWithoutMetadata
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    // Forge's hook, run when the block entity joins a level.
    public void onLoad() {
    }
}
