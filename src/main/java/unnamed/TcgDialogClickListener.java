/*
 * Dialog click handler that keeps one game's launch details. On any button, since "which" is
 * ignored, it marks the owner to skip the mobile network warning and starts the game through
 * owner.checkTCGHelper(), passing the stored details followed by null and false.
 */
package unnamed;

import android.content.DialogInterface;

public class TcgDialogClickListener implements DialogInterface.OnClickListener {
    public final H5gManager owner;
    public final String url;
    public final int actionType;
    public final String name;
    public final String icon;
    public final String desc;
    public final String packageName;
    public final String extra;

    public TcgDialogClickListener(H5gManager manager, String url, int actionType, String name, String icon, String desc, String packageName, String extra) {
        this.owner = manager;
        this.url = url;
        this.actionType = actionType;
        this.name = name;
        this.icon = icon;
        this.desc = desc;
        this.packageName = packageName;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is set on the owner before startGame runs and stays set afterwards.
        owner.skipMobileNetWarning = true;
        owner.checkTCGHelper().startGame(url, actionType, name, icon, desc,
                                      packageName, extra, null, false);
    }
}
