// Stand-in for Minecraft's mutable chat text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private String text;

    MutableComponent(String text) {
        this.text = text;
    }

    /**
     * Drops the format; Minecraft applies it to the text's style.
     */
    public MutableComponent withStyle(ChatFormatting format) {
        return this;
    }

    public MutableComponent append(Component sibling) {
        text += sibling.getString();
        return this;
    }

    public MutableComponent copy() {
        return new MutableComponent(text);
    }

    public String getString() {
        return text;
    }
}
