/*
 * Holds a package name that can only be set, through setPkgName.
 */
package app.data;

public class PkgNameHolder {
    private String pkgName;

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
