/*
 * RomAdapter holding one immutable int type, fixed at construction.
 */
package app.romvendor;

import app.rom.RomAdapter;

public class VivoRomAdapter implements RomAdapter {

    public final int type;

    public VivoRomAdapter(int type) {
        this.type = type;
    }
}
