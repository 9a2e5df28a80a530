/*
 * Creates views for the layout inflater through a SkinViewInflater and remembers each created view
 * that supports skins, so that applySkin2 can re-skin them later. The references are weak, so the
 * list does not keep inflated views alive, and entries whose view has been collected are skipped
 * when skins are applied. When a view fails to be created, null is returned, which lets the
 * inflater fall back to its usual creation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.LayoutInflaterFactory;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.VectorEnabledTintResources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SkinLayoutInflater implements LayoutInflaterFactory {
    public List<WeakReference<SkinSupportable>> skinViews = new ArrayList<>();
    public final Context context;
    public SkinViewInflater delegate;

    public SkinLayoutInflater(Context context) {
        this.context = context;
    }

    public View createView(View parent, final String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        // Context inheritance from the parent is considered only below API 21.
        final boolean isPre21 = Build.VERSION.SDK_INT < 21;
        if (delegate == null) {
            this.delegate = new SkinViewInflater();
        }
        // On API 21 and above this is false without walking the parent chain, because the check
        // short-circuits.
        boolean inheritContext = isPre21 && true && shouldInheritContext((ViewParent) parent);
        return delegate.createView(parent, name, context, attrs, inheritContext, isPre21, true,
                VectorEnabledTintResources.shouldBeUsed()
        );
    }

    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet attrs) {
        View v = null;
        try {
            v = createView(view, name, context, attrs);
        } catch (Exception e) {
            // Any exception during creation is swallowed and treated like a view that could not be
            // made.
            v = null;
        }
        if (v == null) {
            return null;
        } else {
            // Only views implementing SkinSupportable are tracked; the list grows with each such
            // view this factory creates.
            if (v instanceof SkinSupportable) {
                skinViews.add(new WeakReference((SkinSupportable) v));
            }
            return v;
        }
    }

    /**
     * Only an Activity context can lead to inheritance; for any other context the result is false.
     */
    public final boolean shouldInheritContext(ViewParent parent) {
        if (parent == null) {
            // The initial parent is null so just return false
            return false;
        }
        if (this.context instanceof Activity) {
            final View windowDecor = ((Activity) this.context).getWindow().getDecorView();
            for (ViewParent p = parent; p != null; p = p.getParent()) {
                if (p == windowDecor || !(p instanceof View) || ViewCompat.isAttachedToWindow((View) p)) {
                    // We have reached the Window decor view, a parent that isn't a View,
                    // or an attached view, so the context is not inherited
                    return false;
                }
            }
            // If we reach here then no view in the parent chain is attached to a Window,
            // so we should inherit
            return true;
        }
        return false;
    }

    public static SkinLayoutInflater create(Context context){
        return new SkinLayoutInflater(context);
    }

    public void applySkin2(){
        // An empty list means no skinnable views have been created yet, so there is nothing to
        // apply.
        if(skinViews == null || skinViews.isEmpty()){
            return;
        }
        for (WeakReference<SkinSupportable> skinSupportableWeakReference : skinViews) {
            if(skinSupportableWeakReference != null && skinSupportableWeakReference.get() != null){
                // Each still-reachable view re-applies its own skin, in the order the views were
                // created.
                skinSupportableWeakReference.get().applySkin();
            }
        }
    }
}
