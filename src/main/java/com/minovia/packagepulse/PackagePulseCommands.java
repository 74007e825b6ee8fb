/*
 * Builds two root literals with identical branches: the bare root prints help, scan uses the
 * default radius, and scan with a radius passes a value Brigadier has already bounded to the
 * scanner's limits.
 */
package com.minovia.packagepulse;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

final class PackagePulseCommands {
    private PackagePulseCommands() {
    }

    static void register(CommandDispatcher<CommandSourceStack> dispatcher, PackageScanner scanner) {
        // Both aliases share one scanner, so its per-player cooldown applies across them.
        dispatcher.register(root("packagepulse", scanner));
        dispatcher.register(root("deliverypulse", scanner));
    }

    private static LiteralArgumentBuilder<CommandSourceStack> root(String name, PackageScanner scanner) {
        // Out-of-range radius values are rejected by the argument parser before scan runs.
        return Commands.literal(name)
            .executes(ctx -> scanner.help(ctx.getSource()))
            .then(Commands.literal("scan")
                .executes(ctx -> scanner.scan(ctx.getSource(), PackageScanner.DEFAULT_RADIUS))
                .then(Commands.argument("radius", IntegerArgumentType.integer(
                        PackageScanner.MIN_RADIUS,
                        PackageScanner.MAX_RADIUS))
                    .executes(ctx -> scanner.scan(
                        ctx.getSource(),
                        IntegerArgumentType.getInteger(ctx, "radius")))));
    }
}
