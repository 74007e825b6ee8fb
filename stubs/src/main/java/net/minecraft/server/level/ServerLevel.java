// Stand-in for Minecraft's server level.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;

public class ServerLevel {
    private final Map<List<Integer>, LevelChunk> chunks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    public long gameTime;

    public boolean hasChunk(int x, int z) {
        return chunks.containsKey(List.of(x, z));
    }

    /**
     * Makes an empty chunk when absent; Minecraft loads or generates it.
     */
    public LevelChunk getChunk(int x, int z) {
        return chunks.computeIfAbsent(List.of(x, z), key -> new LevelChunk(new HashMap<>()));
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        getChunk(SectionPos.blockToSectionCoord(pos.getX()), SectionPos.blockToSectionCoord(pos.getZ()))
            .getBlockEntities().put(pos, blockEntity);
    }

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }

    /**
     * Checks block positions only; Minecraft intersects entity bounding boxes.
     */
    public <T> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(entity -> type.isInstance(entity) && box.contains(entity.blockPosition()))
            .map(type::cast).toList();
    }

    public long getGameTime() {
        return gameTime;
    }

    public interface Entity {
        BlockPos blockPosition();
    }
}
