/*
 * Commits SharedPreferences edits through one strategy picked once, when the class loads: apply()
 * on API 9 (Gingerbread) and later, and commit() before that. Callers go through the static apply,
 * which ignores a null editor and hands everything else to IMPL.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.os.Build;

public class ApplyUtils {

    /**
     * Public and non-final, so it can be replaced after the static initializer runs; every later
     * apply call uses whatever value it holds at that moment.
     */
    public static EditorApplier IMPL;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            IMPL = new ApplyEditorImpl();
        } else {
            IMPL = new CommitEditorImpl();
        }
    }

    public static void apply(SharedPreferences.Editor editor) {
        if (editor == null) {
            return;
        }
        IMPL.applyEditor(editor);
    }

    interface EditorApplier {
        void applyEditor(SharedPreferences.Editor editor);
    }

    static class CommitEditorImpl implements EditorApplier {
        public CommitEditorImpl() {}

        @Override
        public void applyEditor(SharedPreferences.Editor editor) {
            editor.commit();
        }
    }

    static class ApplyEditorImpl implements EditorApplier {
        public ApplyEditorImpl() {}

        @TargetApi(Build.VERSION_CODES.GINGERBREAD)
        @Override
        public void applyEditor(SharedPreferences.Editor editor) {
            editor.apply();
        }
    }
}
