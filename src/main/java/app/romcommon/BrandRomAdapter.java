/*
 * Immutable RomAdapter carrying only the int brand code given at construction.
 */
package app.romcommon;

import app.rom.RomAdapter;

/** 几个品牌共用的适配,brand 区分品牌(1 魅族,2 小米系) */
public class BrandRomAdapter implements RomAdapter {

    public final int brand;

    public BrandRomAdapter(int brand) {
        this.brand = brand;
    }
}
