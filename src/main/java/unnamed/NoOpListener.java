/*
 * Status listener that ignores both success and failure notifications.
 */
package unnamed;

public class NoOpListener implements StatusNotifier.Listener 
{
	@Override
	public void onSuccess() {}

	@Override
	public void onFailure(String errorMessage) {}
}
