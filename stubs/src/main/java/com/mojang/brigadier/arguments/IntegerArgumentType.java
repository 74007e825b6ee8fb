// Stand-in for Brigadier's integer argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.builder.LiteralArgumentBuilder.CommandContext;

public record IntegerArgumentType(int minimum, int maximum) {
    public static IntegerArgumentType integer(int minimum, int maximum) {
        return new IntegerArgumentType(minimum, maximum);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return (int) context.arguments().get(name);
    }

    public int parse(String word) {
        int value = word.matches("-?[0-9]{1,9}") ? Integer.parseInt(word) : Integer.MIN_VALUE;
        // Bad or out-of-range words throw IllegalArgumentException; Brigadier throws
        // CommandSyntaxException.
        if (value < minimum || value > maximum) {
            throw new IllegalArgumentException("Expected an integer from " + minimum + " to " + maximum + ": " + word);
        }
        return value;
    }
}
