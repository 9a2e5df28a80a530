/*
 * Contract exposing a name, a RequestExecutor, an HttpResponseData and an enabled flag.
 */
package unnamed;

public interface RequestParams2 {
    String getName();

    RequestExecutor getHeaders();

    HttpResponseData getBody();

    boolean isEnabled();
}
