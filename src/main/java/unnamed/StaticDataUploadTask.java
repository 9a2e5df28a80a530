/*
 * A Runnable that stores the secondary service's last result in ServiceRegistry's static result
 * slot. If anything is thrown, it stores a failed DeviceDataResponse instead, whose message
 * describes the error.
 */
package unnamed;

public final class StaticDataUploadTask implements Runnable {
    public final ServiceRegistry manager;

    public final StaticDataRequest request;

    public StaticDataUploadTask(ServiceRegistry sm, StaticDataRequest rd) {
        manager = sm;
        request = rd;
    }

    @Override
    public final void run() {
        try {
            ServiceRegistry.setLastResult(ServiceRegistry.getSecondaryService(manager).getLastResult());
        } catch (Throwable e) {
            ServiceRegistry.setLastResult(new DeviceDataResponse());
            ServiceRegistry.getLastResult().success = false;
            ServiceRegistry.getLastResult().message = "static data rpc upload error, " + ErrorUtils.describe(e);
            ErrorUtils.describe(e);
        }
    }
}
