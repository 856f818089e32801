/*
 * Holds one setting string, empty by default, which StatManager passes to a module's init or
 * initAsync.
 */
package app.stats;

public class ModuleConfig {
    public String setting = "";

    public ModuleConfig() {

    }
}
