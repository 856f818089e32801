package task;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import call.Cancelable;

/**
 * Tasks kept under their owner's key (a dialog's hashCode), so the owner can cancel them all when
 * it closes. Callers synchronize on the registry.
 */
public class TaskRegistry {
    public static class Holder {
        public static final TaskRegistry INSTANCE = new TaskRegistry();
    }

    public final Map<String, List<Cancelable>> tasks = new HashMap<>();
}
