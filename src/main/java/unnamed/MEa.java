/*
 * Declares a converter from one value type to another. The nested factory base class has three
 * lookup methods that return null unless a subclass overrides them, plus two static type helpers.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface MEa<F, T> {
    T c(F value) throws IOException;

    abstract class a {
        public MEa<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, _Ea retrofit) {
            return null;
        }

        public MEa<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, _Ea retrofit) {
            return null;
        }

        public MEa<?, String> stringConverter(Type type, Annotation[] annotations, _Ea retrofit) {
            return null;
        }

        /**
         * Delegates to bFa.a with the same arguments.
         */
        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            return bFa.a(index, type);
        }

        public static Class<?> getRawType(Type type) {
            return bFa.c(type);
        }
    }
}
