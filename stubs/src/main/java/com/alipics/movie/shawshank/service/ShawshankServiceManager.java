/*
 * Stand-in for the outside request library (no registry serves it): the registry of services, one
 * instance per interface name, made from the implementation's class name.
 */
package com.alipics.movie.shawshank.service;

import java.util.HashMap;
import java.util.Map;

public class ShawshankServiceManager {
    private static final Map<String, String> IMPLS = new HashMap<>();
    private static final Map<String, ShawshankService> INSTANCES = new HashMap<>();

    /** Registering the same pair again keeps the instance; another implementation replaces it. */
    public static synchronized void registerShawshankService(String serviceName, String implName, boolean lazy) {
        String old = IMPLS.put(serviceName, implName);
        if (old != null && !old.equals(implName)) {
            INSTANCES.remove(serviceName);
        }
        if (!lazy) {
            getShawshankService(serviceName);
        }
    }

    /** The registered service, or null when none is registered under the name. */
    public static synchronized ShawshankService getShawshankService(String serviceName) {
        ShawshankService service = INSTANCES.get(serviceName);
        String implName = IMPLS.get(serviceName);
        if (service == null && implName != null) {
            try {
                service = (ShawshankService) Class.forName(implName).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("can't make " + implName, e);
            }
            INSTANCES.put(serviceName, service);
        }
        return service;
    }

    /** The registered service; one not registered yet is registered with the given implementation. */
    public static synchronized ShawshankService getSafeShawshankService(String serviceName, String implName) {
        if (!IMPLS.containsKey(serviceName)) {
            registerShawshankService(serviceName, implName, true);
        }
        return getShawshankService(serviceName);
    }
}
