package unnamed;

import android.view.View;

/**
 * Binds a view's clicks to an action object, the Java form of the Kotlin click handlers
 * ({@code onClick { ... }}) the screens use.
 */
public class ClickBinder {

    /**
     * What a click runs.
     */
    public interface Action {
        void invokeSuspend();
    }

    public static void onClick(View view, final Action action) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action.invokeSuspend();
            }
        });
    }

    public static void bind(View view, Action action) {
        onClick(view, action);
    }

    public static void setOnClick(View view, Action action) {
        onClick(view, action);
    }
}
