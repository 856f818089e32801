// Stand-in for GDT's ADSize (dp; a height of 0 or less is taken as automatic).
package com.qq.e.ads.nativ;

public class ADSize {
    final int width;
    final int height;

    public ADSize(int widthDp, int heightDp) {
        this.width = widthDp;
        this.height = heightDp;
    }
}
