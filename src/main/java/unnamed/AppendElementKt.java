/*
 * Appends any value to an Appendable, using the transform when one is given and otherwise picking
 * a form from the value's runtime type.
 */
package unnamed;

import java.io.IOException;

public class AppendElementKt extends StringsBase {
    public static final <T> void appendElement(Appendable appendable, T t, UnaryFunction<? super T, ? extends CharSequence> transform) throws IOException {
        ParameterChecks.checkNotNull(appendable, "$this$appendElement");
        if (transform != null) {
            appendable.append(transform.invoke(t));
        } else if (t != null ? t instanceof CharSequence : true) {
            appendable.append((CharSequence) t);
        } else if (t instanceof Character) {
            appendable.append(((Character) t).charValue());
        } else {
            appendable.append(String.valueOf(t));
        }
    }
}
