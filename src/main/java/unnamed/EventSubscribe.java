/*
 * Marks methods at run time, with a thread mode defaulting to the current thread and a code
 * defaulting to -1.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface EventSubscribe {
    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;

    int code() default -1;
}
