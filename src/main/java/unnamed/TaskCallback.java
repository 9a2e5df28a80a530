/*
 * Callback that receives a single ApiResult when an operation finishes.
 */
package unnamed;

public interface TaskCallback{
    void onResult( ApiResult result);
}
