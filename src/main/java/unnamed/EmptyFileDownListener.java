/*
 * A FileDownListener subclass that overrides nothing and keeps all inherited behavior.
 */
package unnamed;

import com.fenrelor.syb.volley1.request.lisenter.FileDownListener;

public final class EmptyFileDownListener extends FileDownListener {
}
