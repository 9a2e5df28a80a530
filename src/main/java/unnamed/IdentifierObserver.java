/*
 * Reacts to content change notifications by passing its id and identifier to the client, or logs
 * an error when no client is set.
 */
package unnamed;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierObserver extends ContentObserver {

    public IdentifierClient client;
    public int id;
    public String identifier;

    public IdentifierObserver(IdentifierClient client, int id, String identifier) {
        // No Handler is given, so onChange runs on whichever thread delivers the notification.
        super(null);
        this.client = client;
        this.id = id;
        this.identifier = identifier;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (client != null) {
            client.onIdentifierChanged(id, identifier);
        } else {
            Log.e("VMS_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
