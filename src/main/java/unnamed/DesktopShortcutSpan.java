/*
 * Clickable text that opens the system app-details settings page for the activity's own package.
 * Its text is drawn underlined in the app style colour.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenrelor.syb.R;

/**
 * "查看教程" in the add-to-desktop dialog: opens this app's system settings, where the shortcut
 * permission is granted.
 */
public class DesktopShortcutSpan extends ClickableSpan {
    public final H5gManager manager;
    public final FragmentActivity activity;

    public DesktopShortcutSpan(H5gManager manager, FragmentActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // The package: URI names this app's package, so settings opens this app's own page rather
        // than a list of apps.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the default link colour with the app style colour and keeps the underline.
        ds.setColor(ResourceUtil.getColor(R.color.app_style_color));
        ds.setUnderlineText(true);
    }
}
