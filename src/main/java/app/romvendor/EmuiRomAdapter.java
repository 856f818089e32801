/*
 * Empty RomAdapter implementation with no fields or methods.
 */
package app.romvendor;

import app.rom.RomAdapter;

public class EmuiRomAdapter implements RomAdapter {
}
