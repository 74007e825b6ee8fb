/*
 * Entry point of the mod: its constructor subscribes to command registration on the game event bus
 * and hands one shared scanner to every registered command tree.
 */
package com.minovia.packagepulse;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@Mod(PackagePulse.MOD_ID)
public final class PackagePulse {
    public static final String MOD_ID = "packagepulse";

    private final PackageScanner scanner = new PackageScanner();

    public PackagePulse() {
        NeoForge.EVENT_BUS.addListener(this::registerCommands);
    }

    private void registerCommands(RegisterCommandsEvent event) {
        PackagePulseCommands.register(event.getDispatcher(), scanner);
    }
}
