/*
 * Adapts an AppHost and an HttpResponseData to RequestParams2. The name and enabled flag come from
 * the response's value and success flag, and the executor is the HttpClientImpl instance obtained
 * from the host's application context.
 */
package unnamed;

public final class AppInfoProvider implements RequestParams2 {
    public final AppHost app;
    public final HttpResponseData info;

    public AppInfoProvider(AppHost app, HttpResponseData info) {
        this.app = app;
        this.info = info;
    }

    @Override
    public final String getName() {
        return this.info.getValue();
    }

    @Override
    public final RequestExecutor getHeaders() {
        return HttpClientImpl.getInstance(AppHost.getContext(this.app).getApplicationContext());
    }

    @Override
    public final HttpResponseData getBody() {
        return this.info;
    }

    @Override
    public final boolean isEnabled() {
        return this.info.isSuccess();
    }
}
