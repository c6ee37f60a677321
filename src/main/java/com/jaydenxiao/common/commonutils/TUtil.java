package com.jaydenxiao.common.commonutils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TUtil {
    /**
     * Creates an instance of the i-th type argument of o's superclass, or gives null when the
     * superclass names none or the type can't be created.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        try {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[i];
            return ((Class<T>) argument).newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
