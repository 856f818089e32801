// Stand-in for CropIwa's AspectRatio: width to height of the crop frame.
package com.steelkiwi.cropiwa;

public class AspectRatio {

    private final int width;
    private final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public float getRatio() {
        return (float) width / height;
    }
}
