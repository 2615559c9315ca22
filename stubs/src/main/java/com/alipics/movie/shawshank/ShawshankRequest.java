/*
 * Stand-in for the outside request library (no registry serves it): one request to the gateway.
 * The request object's public fields are what is sent: API_NAME, VERSION, NEED_LOGIN and the parameters,
 * read from its runtime class; null fields are left out.
 */
package com.alipics.movie.shawshank;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public class ShawshankRequest {
    private final Object request;
    private final Class<?> responseClass;
    private final boolean useMainThread;
    private final int requestCode;
    private final ShawshankRequestListener listener;
    private ShawshankCacheProperty cacheProperty;

    public ShawshankRequest(Object request, Class<?> responseClass, boolean useMainThread, int requestCode,
                            ShawshankRequestListener listener) {
        this.request = request;
        this.responseClass = responseClass;
        this.useMainThread = useMainThread;
        this.requestCode = requestCode;
        this.listener = listener;
    }

    public void setShawshankCacheProperty(ShawshankCacheProperty cacheProperty) {
        this.cacheProperty = cacheProperty;
    }

    public ShawshankCacheProperty getShawshankCacheProperty() {
        return cacheProperty;
    }

    public Class<?> getResponseClass() {
        return responseClass;
    }

    public ShawshankRequestListener getListener() {
        return listener;
    }

    /** The public non-static, non-null fields of the request, the subclass's first. */
    public Map<String, Object> getParams() {
        Map<String, Object> params = new LinkedHashMap<>();
        for (Class<?> c = request.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isPublic(mod) || Modifier.isStatic(mod) || params.containsKey(field.getName())) {
                    continue;
                }
                try {
                    Object value = field.get(request);
                    if (value != null) {
                        params.put(field.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }

    public String getApiName() {
        return String.valueOf(getParams().get("API_NAME"));
    }

    public boolean isNeedLogin() {
        return Boolean.TRUE.equals(getParams().get("NEED_LOGIN"));
    }
}
