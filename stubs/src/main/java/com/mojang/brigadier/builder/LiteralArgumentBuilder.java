// Stand-in for Brigadier's node builders.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.HashMap;
import java.util.Map;
import java.util.function.ToIntFunction;

/**
 * Serves as both literal and integer-argument node; Brigadier uses RequiredArgumentBuilder for
 * arguments.
 */
public class LiteralArgumentBuilder<S> {
    public final String name;
    public final IntegerArgumentType type;
    public final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
    public LiteralArgumentBuilder<S> argument;
    public ToIntFunction<CommandContext<S>> command;

    public LiteralArgumentBuilder(String name, IntegerArgumentType type) {
        this.name = name;
        this.type = type;
    }

    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) {
        children.put(child.name, child);
        if (child.type != null) {
            argument = child;
        }
        return this;
    }

    public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }

    public record CommandContext<S>(S getSource, Map<String, Object> arguments) {
    }
}
