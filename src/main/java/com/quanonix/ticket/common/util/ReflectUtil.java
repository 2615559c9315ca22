package com.quanonix.ticket.common.util;

/**
 * Builds objects from their class names.
 */
public class ReflectUtil {
    private static final ReflectUtil INSTANCE = new ReflectUtil();

    public static ReflectUtil getInstance() {
        return INSTANCE;
    }

    private ReflectUtil() {}

    /**
     * A new object of the named class through its public no-argument constructor.
     *
     * @throws IllegalArgumentException when the class is unknown or can't be built that way
     */
    public Object newInstance(String className) {
        try {
            return Class.forName(className).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("can't create " + className, e);
        }
    }
}
