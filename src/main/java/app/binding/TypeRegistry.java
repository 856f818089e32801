/*
 * One process-wide registry; ConcurrentHashMap allows registration from several threads.
 */
package app.binding;

import java.util.concurrent.ConcurrentHashMap;

public class TypeRegistry {

    /** 类型名 → 处理者,所有调用共用 */
    public static final ConcurrentHashMap<String, TypeHandler> handlers = new ConcurrentHashMap<>();
}
