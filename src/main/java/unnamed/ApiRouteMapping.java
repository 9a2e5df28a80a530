/*
 * Marks a method, readable by reflection at runtime, with a method string, an optional path that
 * defaults to empty, and a flag for whether a body is sent.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiRouteMapping {
    String method();

    String path() default "";

    boolean hasBody() default false;
}
