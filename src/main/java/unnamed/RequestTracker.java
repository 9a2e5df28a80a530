/*
 * Declares how Request2 objects are added, run, cleared and removed, plus queries for the paused
 * state and whether a request's resource is set.
 */
package unnamed;

public interface RequestTracker {
  boolean clearRequest(Request2 request);

  boolean isPaused();

  boolean isResourceSet(Request2 request);

  void runRequest(Request2 request);

  void addRequest(Request2 request);

  boolean removeRequest(Request2 request);
}
