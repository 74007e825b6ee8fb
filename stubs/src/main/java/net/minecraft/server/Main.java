// Stand-in for Minecraft's dedicated server.
package net.minecraft.server;

import com.google.gson.Gson;
import com.minovia.packagepulse.PackagePulse;
import com.mojang.brigadier.CommandDispatcher;
import com.simibubi.create.content.logistics.BigItemStack;
import com.simibubi.create.content.logistics.box.PackageEntity;
import com.simibubi.create.content.logistics.packagePort.PackagePortBlockEntity;
import com.simibubi.create.content.logistics.packager.PackagerBlockEntity;

import java.io.FileReader;
import java.io.Reader;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.items.ItemStackHandler;

public class Main {
    /**
     * Reads commands from standard input against a JSON world, unlike Minecraft's Main, which
     * starts a dedicated server; slash-prefixed lines run as the player, others as the console.
     */
    public static void main(String[] args) throws Exception {
        CommandDispatcher<CommandSourceStack> dispatcher = start();
        ServerPlayer player = load(new FileReader(args[0]));
        long startedAt = System.currentTimeMillis();
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            String line = input.nextLine();
            // Game time comes from elapsed wall-clock time at 50 ms per tick, not from a ticking
            // server.
            player.serverLevel().gameTime = (System.currentTimeMillis() - startedAt) / 50;
            try {
                dispatcher.execute(line.replaceFirst("^/", ""), new CommandSourceStack(
                    line.startsWith("/") ? player : null, System.out::println));
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    public static CommandDispatcher<CommandSourceStack> start() {
        Component.loadLanguage(PackagePulse.class.getAnnotation(Mod.class).value());
        new PackagePulse();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        return dispatcher;
    }

    public static ServerPlayer load(Reader file) {
        World world = new Gson().fromJson(file, World.class);
        ServerLevel level = new ServerLevel();
        for (Placed placed : world.packagers) {
            PackagerBlockEntity packager = new PackagerBlockEntity(pos(placed.pos));
            packager.heldBox = new ItemStack(placed.held);
            placed.queue.forEach((address, count) ->
                packager.queuedExitingPackages.add(new BigItemStack(new ItemStack(address), count)));
            packager.targetInventory = new PackagerBlockEntity.InvManipulationBehaviour(
                placed.inventory ? new ItemStackHandler(List.of()) : null);
            level.setBlockEntity(packager);
        }
        for (Placed placed : world.ports) {
            PackagePortBlockEntity port = new PackagePortBlockEntity(pos(placed.pos),
                new ItemStackHandler(placed.slots.stream().map(ItemStack::new).toList()));
            port.acceptsPackages = placed.accepts;
            port.addressFilter = placed.filter;
            port.target = pos(placed.target);
            level.setBlockEntity(port);
        }
        world.packages.forEach(placed -> level.addFreshEntity(new PackageEntity(pos(placed.pos), placed.address)));
        return new ServerPlayer(level, pos(world.player), UUID.randomUUID());
    }

    private static BlockPos pos(int[] xyz) {
        return xyz == null ? null : new BlockPos(xyz[0], xyz[1], xyz[2]);
    }

    static class World {
        int[] player;
        List<Placed> packagers = List.of(), ports = List.of(), packages = List.of();
    }

    static class Placed {
        int[] pos, target;
        String held, address, filter = "";
        Map<String, Integer> queue = Map.of();
        List<String> slots = List.of();
        boolean inventory, accepts = true;
    }
}
