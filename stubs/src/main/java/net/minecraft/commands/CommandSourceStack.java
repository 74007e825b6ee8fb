// Stand-in for Minecraft's command source.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(ServerPlayer getPlayer, Consumer<String> replies) {
    /**
     * Ignores broadcast, which in Minecraft also notifies operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        replies.accept(message.get().getString());
    }

    public void sendFailure(Component message) {
        replies.accept(message.getString());
    }
}
