package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

/**
 * Device reports: the one-time first-install (activation) report and the list of installed
 * non-system apps; implemented by InstallReporter.
 */
public interface DeviceInfoApi extends Manager {

    void checkNeedReportServiceFirstInstalled(Context context);

    List<PackageInfo> getAllNonsystemProgramInfo();
}
