// Stand-in for Minecraft's command node factories.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class Commands {
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) {
        return new LiteralArgumentBuilder<>(name, null);
    }

    /**
     * Returns the shared builder here, not Brigadier's RequiredArgumentBuilder.
     */
    public static LiteralArgumentBuilder<CommandSourceStack> argument(String name, IntegerArgumentType type) {
        return new LiteralArgumentBuilder<>(name, type);
    }
}
