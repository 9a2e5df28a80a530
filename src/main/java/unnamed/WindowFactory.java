/*
 * Default request-manager factory that builds a LifecycleRequestManager from the request data,
 * lifecycle, request tree node and context passed in.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

public class WindowFactory implements Registry.ExtraOptions{

    @NonNull
    @Override
    public LifecycleRequestManager build(@NonNull RequestData requestData, @NonNull RequestLifecycle lifecycle, @NonNull RequestTreeNode requestManagerTreeNode, @NonNull Context context) {
        return new LifecycleRequestManager(requestData, lifecycle, requestManagerTreeNode, context);
    }
}
