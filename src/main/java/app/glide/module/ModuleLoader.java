package app.glide.module;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class ModuleLoader {

  /**
   * Builds the module by reflection. The named class needs a public no-argument constructor and
   * must implement GlideModule. Every failure surfaces as an unchecked exception.
   */
  public static GlideModule instantiateModule(String className) {
    Class<?> clazz = null;
    try {
      clazz = Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }

    // throwModuleError always throws, so module is non-null after this block. The null initialiser
    // only satisfies definite assignment.
    Object module = null;
    try {
      module = clazz.getDeclaredConstructor().newInstance();
    } catch (InstantiationException e) {
      throwModuleError(clazz, e);
    } catch (IllegalAccessException e) {
      throwModuleError(clazz, e);
    } catch (NoSuchMethodException e) {
      throwModuleError(clazz, e);
    } catch (InvocationTargetException e) {
      throwModuleError(clazz, e);
    }

    // Rejects loadable classes that do not implement GlideModule.
    if (!(module instanceof GlideModule)) {
      throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
    }
    return (GlideModule) module;
  }

  /**
   * Always throws and never returns normally, with the class in the message and the cause kept.
   */
  public static void throwModuleError(Class<?> clazz, Exception e) {
    throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
  }
}
