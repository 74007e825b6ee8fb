/*
 * Runs the mod's commands end to end on the stub server: Main.start registers them on a new
 * dispatcher, Main.load builds a level and player from JSON, and type runs one line as that
 * player, or as the console when given null. type clears the reply list first and returns the
 * command's integer result, so each assertion sees only the latest command's output.
 */
package com.minovia.packagepulse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.CommandDispatcher;

import java.io.FileReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

class PackagePulseTest {
    private final CommandDispatcher<CommandSourceStack> dispatcher = Main.start();
    private final ServerPlayer player = Main.load(new StringReader("{'player': [0, 64, 0]}"));
    private final List<String> replies = new ArrayList<>();

    private int type(ServerPlayer typist, String line) {
        replies.clear();
        return dispatcher.execute(line, new CommandSourceStack(typist, replies::add));
    }

    @Test
    void helpAnswersUnderBothNames() {
        for (String name : List.of("packagepulse", "deliverypulse")) {
            type(player, name);
            // 48 is exactly the length of the expected header, so only the header is checked.
            assertEquals("[Package Pulse] /packagepulse or /deliverypulse:", replies.get(0).substring(0, 48));
        }
    }

    @Test
    void scanReportsCountsAndIssuesInPriorityOrder() throws Exception {
        // The result, 6, equals the number of issue lines listed below.
        assertEquals(6, type(Main.load(new FileReader("stubs/world.json")), "packagepulse scan"));
        // After three summary lines, issues are ordered by kind, not position: full port, no
        // inventory, queue, no target, no address.
        assertEquals(List.of(
            "[Package Pulse] Radius 64",
            "2 packagers, 2 ports, 2 in flight, 4 chunks",
            "3 queued, 2 held, 1 full, 1 open, 1 unaddressed",
            "Port 0, 64, 30 full (2 slots)",
            "Packager -20, 64, 5: no inventory",
            "Packager 10, 64, 0: 3 queued",
            "Port 5, 64, -5: no target",
            "Packager -20, 64, 5: no address",
            "Package -3, 65, 0: no address"), replies);
    }

    @Test
    void scanRefusesTheConsoleBadRadiiAndScansInTheCooldown() {
        type(null, "packagepulse scan");
        assertEquals(List.of("[Package Pulse] Only players can scan."), replies);
        // Both radii fail during argument parsing, so the scan command never runs.
        assertThrows(IllegalArgumentException.class, () -> type(player, "packagepulse scan 15"));
        assertThrows(IllegalArgumentException.class, () -> type(player, "packagepulse scan 129"));
        type(player, "packagepulse scan");
        player.serverLevel().gameTime = 59;
        type(player, "packagepulse scan 32");
        assertEquals(List.of("[Package Pulse] Wait 3 s to scan again."), replies);
        // Tick 100 is only 41 ticks after the refused try at 59, so a refusal does not restart the
        // cooldown.
        player.serverLevel().gameTime = 100;
        type(player, "packagepulse scan 32");
        assertEquals("[Package Pulse] Radius 32", replies.get(0));
    }

    @Test
    void cleanAreaIsAllClearAndOnlyTenIssuesAreListed() {
        type(player, "packagepulse scan");
        assertEquals("All clear.", replies.get(3));
        String world = "{'player': [0, 64, 0], 'packages': [{'pos': [0, 64, 0]}" + ",{'pos': [0, 64, 0]}".repeat(11) + "]}";
        assertEquals(12, type(Main.load(new StringReader(world)), "packagepulse scan"));
        // Twelve issues are returned, but the replies hold three summary lines, ten issues at 3 to
        // 12, and the overflow line at 13.
        assertEquals("2 more", replies.get(13));
    }
}
