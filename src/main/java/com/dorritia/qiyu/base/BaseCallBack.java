/*
 * Base for typed response callbacks: the constructor reads the concrete T from the subclass
 * declaration into mType, so an instance must come from a subclass that fixes T, such as an
 * anonymous class.
 */
package com.dorritia.qiyu.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseCallBack<T> {

    public Type mType;

    public abstract void onError();


    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        // The cast throws ClassCastException when the direct superclass is used raw, because
        // getGenericSuperclass then returns a plain Class.
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return parameterized.getActualTypeArguments()[0];
    }

    public BaseCallBack() {
        mType = getSuperclassTypeParameter(getClass());
    }

    /**
     * 返回成功
     *
     * @param response
     */
    public abstract void onResponse(T response);

}
