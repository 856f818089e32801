/*
 * Builds one ModuleLifecycle; StatManager calls create once per factory class name and caches the
 * result.
 */
package app.stats;

public interface ModuleFactory {
    <T extends ModuleLifecycle> T create();
}
