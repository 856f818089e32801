package app.binding;

/** 某个字段类型的绑定处理者,按类型名登记在 TypeRegistry.handlers */
public class TypeHandler {
}
