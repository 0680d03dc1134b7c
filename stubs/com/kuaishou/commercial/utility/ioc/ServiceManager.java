// Stand-in for the outside IoC service registry, which can't be had here: services kept by class.
package com.kuaishou.commercial.utility.ioc;

import java.util.HashMap;
import java.util.Map;

public final class ServiceManager {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    /** Null when no service is registered for the class. */
    public static synchronized <T> T get(Class<T> type) {
        return type.cast(services.get(type));
    }
}
