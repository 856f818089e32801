package com.cy.router.utils;

public class ColorUtils {

    /**
     * Channels from 0 to 1 packed into one colour int.
     */
    public static int argb(float alpha, float red, float green, float blue) {
        return (toByte(alpha) << 24) | (toByte(red) << 16) | (toByte(green) << 8) | toByte(blue);
    }

    public static int rgb(float red, float green, float blue) {
        return argb(1f, red, green, blue);
    }

    private static int toByte(float channel) {
        return Math.round(Math.max(0f, Math.min(1f, channel)) * 255f);
    }

    /**
     * One channel (0-255) as two hex digits, e.g. "0A".
     */
    public static String toHex(int channel) {
        return String.format("%02X", channel & 0xFF);
    }

    /**
     * A colour as eight hex digits AARRGGBB.
     */
    public static String toHexArgb(int color) {
        return String.format("%08X", color);
    }
}
