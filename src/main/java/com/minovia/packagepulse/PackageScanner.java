/*
 * Implements the scan command for package logistics. After a per-player cooldown check, it walks
 * loaded chunks around the player, tallies packagers, package ports and package entities, and
 * records problems as issue records. Issues are sorted by kind priority and then by position text,
 * stored in an immutable report, and sent as chat lines, with any overflow folded into one summary
 * line. The only state kept between calls is the map of last scan times.
 */
package com.minovia.packagepulse;

import com.simibubi.create.content.logistics.BigItemStack;
import com.simibubi.create.content.logistics.box.PackageEntity;
import com.simibubi.create.content.logistics.box.PackageItem;
import com.simibubi.create.content.logistics.packagePort.PackagePortBlockEntity;
import com.simibubi.create.content.logistics.packager.PackagerBlockEntity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;

final class PackageScanner {
    /**
     * Bounds for the radius argument; the default applies when no radius is given.
     */
    static final int MIN_RADIUS = 16;
    static final int DEFAULT_RADIUS = 64;
    static final int MAX_RADIUS = 128;

    /**
     * Five seconds, matching the cooldown message's division of remaining ticks by 20.
     */
    private static final long COOLDOWN_TICKS = 100L;
    /**
     * Cap on printed issue lines; the rest are summarized as a count.
     */
    private static final int MAX_ISSUE_LINES = 10;

    /**
     * Game time of each player's last accepted scan, keyed by UUID; refused attempts do not update
     * it.
     */
    private final Map<UUID, Long> lastScanAt = new HashMap<>();

    int help(CommandSourceStack source) {
        source.sendSuccess(() -> prefixed(Component.translatable("command.packagepulse.help")), false);
        return 1;
    }

    /**
     * Returns 0 on refusal, otherwise the issue count but at least 1, so a clean scan still counts
     * as success.
     */
    int scan(CommandSourceStack source, int radius) {
        ServerPlayer player = source.getPlayer();
        // Console and other non-player sources have no position or UUID to scan from.
        if (player == null) {
            source.sendFailure(prefixed(Component.translatable("command.packagepulse.players_only")));
            return 0;
        }

        long now = player.serverLevel().getGameTime();
        // A missing entry defaults to half of Long.MIN_VALUE, so the subtraction cannot overflow
        // yet gives a huge elapsed time and a negative remainder. Example: last scan at 950 and
        // now 1000 gives 100 - 50 = 50 ticks remaining.
        long remaining = COOLDOWN_TICKS
            - (now - lastScanAt.getOrDefault(player.getUUID(), Long.MIN_VALUE / 2));
        if (remaining > 0) {
            // Rounds ticks up to whole seconds: 50 ticks becomes (50 + 19) / 20 = 3, and 1 tick
            // becomes 1.
            source.sendFailure(prefixed(Component.translatable(
                "command.packagepulse.cooldown",
                Math.max(1L, (remaining + 19L) / 20L))));
            return 0;
        }
        // The timestamp is stored before scanning, so the cooldown starts even when the scan finds
        // nothing.
        lastScanAt.put(player.getUUID(), now);

        PackageReport report = inspect(player.serverLevel(), player.blockPosition(), radius);
        sendReport(source, report);
        return Math.max(report.issues.size(), 1);
    }

    private PackageReport inspect(ServerLevel level, BlockPos center, int radius) {
        // Converts block bounds to chunk coordinates by floor division by 16; for example x 10
        // with radius 16 spans blocks -6 to 26, which are chunks -1 to 1.
        int minChunkX = SectionPos.blockToSectionCoord(center.getX() - radius);
        int maxChunkX = SectionPos.blockToSectionCoord(center.getX() + radius);
        int minChunkZ = SectionPos.blockToSectionCoord(center.getZ() - radius);
        int maxChunkZ = SectionPos.blockToSectionCoord(center.getZ() + radius);
        // The squared radius lets the distance test below compare without square roots.
        long radiusSquared = (long) radius * radius;

        int loadedChunks = 0;
        int packagers = 0;
        int ports = 0;
        int heldPackages = 0;
        int backedUpPorts = 0;
        int openAddressPorts = 0;
        long queuedPackages = 0;
        List<PackageIssue> issues = new ArrayList<>();

        for (int chunkX = minChunkX; chunkX <= maxChunkX; chunkX++) {
            for (int chunkZ = minChunkZ; chunkZ <= maxChunkZ; chunkZ++) {
                // Unloaded chunks are skipped rather than loaded, so loadedChunks reports how much
                // of the area was actually inspected.
                if (!level.hasChunk(chunkX, chunkZ)) {
                    continue;
                }
                loadedChunks++;
                LevelChunk chunk = level.getChunk(chunkX, chunkZ);
                for (BlockEntity blockEntity : chunk.getBlockEntities().values()) {
                    BlockPos position = blockEntity.getBlockPos();
                    // Trims the chunk square to a sphere around the player's block using
                    // three-dimensional distance.
                    if (position.distSqr(center) > radiusSquared) {
                        continue;
                    }

                    if (blockEntity instanceof PackagerBlockEntity packager) {
                        packagers++;
                        // Queued entries with a negative count contribute zero to the queue total.
                        long queue = packager.queuedExitingPackages.stream()
                            .mapToLong(entry -> Math.max(0, entry.count))
                            .sum();
                        queuedPackages += queue;

                        boolean holding = !packager.heldBox.isEmpty();
                        if (holding) {
                            heldPackages++;
                        }

                        // A packager counts as unconnected when either the target link or the
                        // inventory it resolves to is null.
                        boolean disconnected = packager.targetInventory == null
                            || packager.targetInventory.getInventory() == null;
                        if (disconnected) {
                            issues.add(new PackageIssue(IssueKind.NO_INPUT, position, 0));
                        }
                        if (queue > 0) {
                            issues.add(new PackageIssue(IssueKind.QUEUE, position, queue));
                        }
                        // Adds at most one blank-address issue per packager, whether the held box
                        // or any queued stack lacks an address.
                        if ((holding && addressOf(packager.heldBox).isBlank())
                            || packager.queuedExitingPackages.stream()
                                .anyMatch(PackageScanner::hasBlankAddress)) {
                            issues.add(new PackageIssue(IssueKind.BLANK_ADDRESS, position, 0));
                        }
                    } else if (blockEntity instanceof PackagePortBlockEntity port) {
                        ports++;
                        if (port.isBackedUp()) {
                            backedUpPorts++;
                            // For a backed-up port, the reported amount is the slot count of its
                            // inventory.
                            issues.add(new PackageIssue(
                                IssueKind.PORT_FULL,
                                position,
                                port.inventory.getSlots()));
                        }
                        // Ports that accept packages with a blank filter are only tallied, not
                        // reported as issues.
                        if (port.acceptsPackages && port.addressFilter.isBlank()) {
                            openAddressPorts++;
                        }
                        if (port.target == null) {
                            issues.add(new PackageIssue(IssueKind.PORT_UNBOUND, position, 0));
                        }
                    }
                }
            }
        }

        // Package entities are searched in a cube, the player's block box grown by radius on every
        // side, rather than the sphere used for block entities.
        List<PackageEntity> inFlight = level.getEntitiesOfClass(
            PackageEntity.class,
            new AABB(center).inflate(radius));
        // The tally and the per-entity issues below use the same null-or-blank test, so their
        // counts match.
        long addresslessEntities = inFlight.stream()
            .filter(packageEntity -> packageEntity.getAddress() == null
                || packageEntity.getAddress().isBlank())
            .count();
        for (PackageEntity entity : inFlight) {
            if (entity.getAddress() == null || entity.getAddress().isBlank()) {
                issues.add(new PackageIssue(
                    IssueKind.ENTITY_BLANK_ADDRESS,
                    entity.blockPosition(),
                    0));
            }
        }

        // Lower priority values come first; ties sort by position text as strings, so "10, 64, 3"
        // comes before "9, 64, 3".
        issues.sort(Comparator.comparingInt((PackageIssue issue) -> issue.kind.priority)
            .thenComparing(issue -> issue.position.toShortString()));
        // The report keeps an unmodifiable copy of the issue list.
        return new PackageReport(
            radius,
            loadedChunks,
            packagers,
            ports,
            inFlight.size(),
            heldPackages,
            backedUpPorts,
            openAddressPorts,
            queuedPackages,
            addresslessEntities,
            List.copyOf(issues));
    }

    private void sendReport(CommandSourceStack source, PackageReport report) {
        // Sends the header, node counts and flow counts first, then the issue lines; none of these
        // are broadcast to operators.
        source.sendSuccess(() -> prefixed(Component.translatable(
            "report.packagepulse.header", report.radius)), false);
        source.sendSuccess(() -> Component.translatable(
            "report.packagepulse.nodes",
            report.packagers, report.ports, report.inFlight, report.loadedChunks)
            .withStyle(ChatFormatting.GRAY), false);
        source.sendSuccess(() -> Component.translatable(
            "report.packagepulse.flow",
            report.queuedPackages, report.heldPackages, report.backedUpPorts,
            report.openAddressPorts, report.addresslessEntities)
            .withStyle(ChatFormatting.GRAY), false);

        // With 13 issues, 10 lines are shown and the trailer reports 3 more.
        int shown = Math.min(MAX_ISSUE_LINES, report.issues.size());
        for (int index = 0; index < shown; index++) {
            PackageIssue issue = report.issues.get(index);
            // Each issue message receives its position text and amount; kinds with no meaningful
            // amount pass 0.
            source.sendSuccess(() -> Component.translatable(
                issue.kind.translationKey,
                issue.position.toShortString(),
                issue.amount).withStyle(issue.kind.color), false);
        }

        // The all-clear line appears only when there are no issues, and the overflow line only
        // when some issues were cut.
        if (report.issues.isEmpty()) {
            source.sendSuccess(() -> Component.translatable("report.packagepulse.all_clear")
                .withStyle(ChatFormatting.GREEN), false);
        } else if (report.issues.size() > shown) {
            int hidden = report.issues.size() - shown;
            source.sendSuccess(() -> Component.translatable(
                "report.packagepulse.more", hidden).withStyle(ChatFormatting.DARK_GRAY), false);
        }
    }

    private static boolean hasBlankAddress(BigItemStack entry) {
        // Empty stacks are ignored, so only real queued items can count as unaddressed.
        return !entry.stack.isEmpty() && addressOf(entry.stack).isBlank();
    }

    private static String addressOf(ItemStack stack) {
        String address = PackageItem.getAddress(stack);
        // Maps a null address to empty text so callers can call isBlank directly.
        return address == null ? "" : address;
    }

    private static MutableComponent prefixed(Component message) {
        // Styles a copy of the message, so the caller's component keeps its own style.
        return Component.literal("[Package Pulse] ")
            .withStyle(ChatFormatting.LIGHT_PURPLE)
            .append(message.copy().withStyle(ChatFormatting.WHITE));
    }

    /**
     * Immutable snapshot of one scan; its fields feed the header, node and flow lines.
     */
    private record PackageReport(
        int radius,
        int loadedChunks,
        int packagers,
        int ports,
        int inFlight,
        int heldPackages,
        int backedUpPorts,
        int openAddressPorts,
        long queuedPackages,
        long addresslessEntities,
        List<PackageIssue> issues) {
    }

    /**
     * One problem at a position; amount is a queue size, a slot count, or 0.
     */
    private record PackageIssue(IssueKind kind, BlockPos position, long amount) {
    }

    /**
     * Issue categories with sort priority, message key and chat color; the red kinds have the
     * lowest priority values and are listed first.
     */
    private enum IssueKind {
        PORT_FULL(0, "issue.packagepulse.port_full", ChatFormatting.RED),
        NO_INPUT(1, "issue.packagepulse.no_input", ChatFormatting.RED),
        QUEUE(2, "issue.packagepulse.queue", ChatFormatting.YELLOW),
        PORT_UNBOUND(3, "issue.packagepulse.port_unbound", ChatFormatting.YELLOW),
        BLANK_ADDRESS(4, "issue.packagepulse.blank_address", ChatFormatting.YELLOW),
        ENTITY_BLANK_ADDRESS(5, "issue.packagepulse.entity_blank_address", ChatFormatting.YELLOW);

        private final int priority;
        private final String translationKey;
        private final ChatFormatting color;

        IssueKind(int priority, String translationKey, ChatFormatting color) {
            this.priority = priority;
            this.translationKey = translationKey;
            this.color = color;
        }
    }
}
