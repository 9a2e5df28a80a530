package unnamed;

public final class AppListLoader implements ResultRegistrar {
    @Override
    public void setCallback(ResultRegistrar.Callback queue) {
        yya.b(queue, "queue");
        ServiceLocator.get(DeviceInfoApi.class).getAllNonsystemProgramInfo();
        queue.onComplete();
    }
}
