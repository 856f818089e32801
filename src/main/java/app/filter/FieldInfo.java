/*
 * Holds one reflected field together with its declaring class and its @Bind annotation, caching
 * the field name.
 */
package app.filter;

import java.lang.reflect.Field;

import app.annotation.Bind;

/** collectAnnotatedFields 收集到的一个 @Bind 字段,以字段名为键 */
public class FieldInfo {

    public final Class<?> owner;
    public final Field field;
    public final Bind bind;
    public final String name;

    public FieldInfo(Class<?> owner, Field field, Bind bind) {
        this.owner = owner;
        this.field = field;
        this.bind = bind;
        // The name is read once here, so lookups by name need no further reflection.
        this.name = field.getName();
    }
}
