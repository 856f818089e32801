/*
 * RomAdapter holding one immutable int type, fixed at construction.
 */
package app.romvendor;

import app.rom.RomAdapter;

public class NubiaRomAdapter implements RomAdapter {

    public final int type;

    public NubiaRomAdapter(int type) {
        this.type = type;
    }
}
