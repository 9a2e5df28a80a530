/*
 * Interface whose one method, a, maps a pb of TTaskResult to a TContinuationResult and may throw.
 */
package unnamed;

public interface kb<TTaskResult, TContinuationResult> {

    TContinuationResult a(pb<TTaskResult> task) throws Exception;
}
