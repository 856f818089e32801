package com.cy.router.utils;

import java.lang.reflect.Constructor;

public class ReflectUtils {

    /**
     * Builds className with the constructor of the given parameter types; null if the class or
     * constructor is missing or throws.
     */
    public static Object newInstance(String className, Class[] types, Object[] args) {
        try {
            Constructor<?> constructor = Class.forName(className).getDeclaredConstructor(types);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (Exception e) {
            return null;
        }
    }
}
