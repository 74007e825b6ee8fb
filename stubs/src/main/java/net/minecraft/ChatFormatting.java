// Stand-in for Minecraft's chat colours.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, GRAY, GREEN, LIGHT_PURPLE, RED, WHITE, YELLOW
}
