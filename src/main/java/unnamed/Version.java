/*
 * Holds a major.minor.patch version with a snapshot flag, formats it for display and exposes it as
 * an int array.
 */
package unnamed;

import android.content.Context;

public class Version {
    public int major;
    public int minor;
    public int patch;
    public boolean snapshot;

    public String getVersionName(Context ctx) {
        if (this.snapshot) {
            // Snapshots append the app's version code as the build: 1.2.3 with code 45 gives
            // 1.2.3(SNAPSHOT, Build 45).
            return String.format("%d.%d.%d(SNAPSHOT, Build %s)", Integer.valueOf(this.major), Integer.valueOf(this.minor), Integer.valueOf(this.patch), Integer.valueOf(AppVersionUtils.getVersionCode(ctx)));
        }
        return String.format("%d.%d.%d", Integer.valueOf(this.major), Integer.valueOf(this.minor), Integer.valueOf(this.patch));
    }

    public int[] toArray() {
        int[] iArr = new int[4];
        iArr[0] = this.major;
        iArr[1] = this.minor;
        iArr[2] = this.patch;
        // The order is major, minor, patch, then 1 or 0 for snapshot.
        iArr[3] = this.snapshot ? 1 : 0;
        return iArr;
    }

    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (!(o instanceof Version)) {
            return false;
        }

        Version other = (Version) o;
        // Equality ignores the snapshot flag, so a 1.2.3 snapshot equals a plain 1.2.3.
        if (this.major == other.major && this.minor == other.minor && this.patch == other.patch) {
            z = true;
        }
        return z;
    }
}
