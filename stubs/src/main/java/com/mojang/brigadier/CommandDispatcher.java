// Stand-in for Brigadier's command dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("", null);

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String line, S source) {
        Map<String, Object> arguments = new HashMap<>();
        LiteralArgumentBuilder<S> node = root;
        for (String word : line.split(" ")) {
            node = node.children.getOrDefault(word, node.argument);
            // Failures throw IllegalArgumentException here; Brigadier throws
            // CommandSyntaxException.
            if (node == null) {
                throw new IllegalArgumentException("Unknown command: " + word);
            } else if (node.type != null) {
                arguments.put(node.name, node.type.parse(word));
            }
        }
        if (node.command == null) {
            throw new IllegalArgumentException("Incomplete command: " + line);
        }
        return node.command.applyAsInt(new LiteralArgumentBuilder.CommandContext<>(source, arguments));
    }
}
