// Stand-in for Minecraft's Component: text, literal or a lang key with arguments, with a style and appended siblings.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    Style getStyle();

    List<Component> getSiblings();

    MutableComponent copy();

    /**
     * The plain text: this component's own text, resolved through the lang file, then its siblings'.
     */
    String getString();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, null, new Object[0]);
    }

    static MutableComponent translatable(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }
}
