// Stand-in for Minecraft's ChatFormatting: the colours the mod uses, with their RGB values.
package net.minecraft;

public enum ChatFormatting {
    RED(0xFF5555), DARK_RED(0xAA0000);

    private final Integer color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public Integer getColor() {
        return color;
    }
}
