/*
 * Base for callbacks that receive a parsed result of type T. Subclasses must implement success and
 * failure, and may override the start, progress and response hooks. Each instance records T from
 * its subclass's generic superclass into type, so a parser can deserialize into it.
 */
package app.network.callback;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;

public abstract class JsonCallback<T> {
    public static final JsonCallback<String> EMPTY=new JsonCallback<String>() {
        @Override
        public void onSuccess(String result) {}

        @Override
        public void onFailure(Request request, Exception exception) {}
    };

    /**
     * Runs while each instance is built, so a subclass that gives no type argument throws on
     * construction.
     */
    public Type type = resolveType(getClass());

    public void onStart(){}

    public void onProgress(float progress){}

    public void onResponse(Request request){}

    public abstract void onSuccess(T result);

    public abstract void onFailure(Request request, Exception exception);

    /*
    *获取当前类携带的泛型class类型
    * */
    static Type resolveType(Class<?> subclass) {
        Type superclass=subclass.getGenericSuperclass();
        // A raw subclass has no type argument to read, so it is rejected.
        if (superclass instanceof Class){
            throw new RuntimeException("Missing type parameter.");
        }

        ParameterizedType parameterized=(ParameterizedType)superclass;
        // The first type argument is canonicalized so that it can be compared with and used by
        // Gson's own Type objects.
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }
}
