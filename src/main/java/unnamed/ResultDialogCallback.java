/*
 * On any result it dismisses the owner activity's dialog first, then logs only when errCode is
 * zero.
 */
package unnamed;

public class ResultDialogCallback extends ResultCallback5
{
	public ResultDialogCallback(AddressPickCallback owner, Object tag) {
		super(tag);
		this.owner = owner;
	}
	public final AddressPickCallback owner;
	@Override
	public void onResult(int errCode, String msg, Object... dataSet) {
		owner.activity.dismissDialog();
		if (errCode == 0)
			Logger2.log(owner.activity.logTag, "code = " + errCode);
	}
}
