/*
 * Receives SDK callbacks during a cloud game session and feeds the owner controller's on-screen
 * hints and the app-wide statistics. Error-exit action codes either refresh the access token or
 * show a network error toast. upPing and upFps update running averages held on the owner, and each
 * fps callback also samples received traffic to average a net speed. lastTimeMs and lastRxKb keep
 * the previous traffic sample between calls, so computeNetSpeed depends on being called repeatedly
 * on this one instance.
 */
package unnamed;

import android.net.TrafficStats;

import com.zalrezo.ddy.media.media.ActionCode;
import com.zalrezo.ddy.media.media.listener.IHwySDKListener;
import com.zalrezo.ddysdk.order.base.bean.ExtendInfo;

import org.jetbrains.annotations.NotNull;

public final class SpeedMonitorListener implements IHwySDKListener {

	public final DdyGameController owner;

	/**
	 * The time and received-KB total of the previous sample, both starting at 0 before the first
	 * computeNetSpeed call.
	 */
	public long lastTimeMs;

	public long lastRxKb;

	public SpeedMonitorListener(final DdyGameController owner) {
		this.owner = owner;
	}

	@Override public void actionCodeCallback(final int actionCode, @NotNull final String value) {
		Logger2.debug(owner.getLogTag(),
				"actionCodeCallback() code:" + actionCode + " value:" + value);
		if (ActionCode.isErrExitAction(actionCode)) {
			// When the app service allows handling, the token refresh's result goes to
			// CouldGameCheckCallback; otherwise only a toast with the action code is shown.
			if (ServiceLocator.get(AppService.class).couldGameCheckNotNetHandle()) {
				ServiceLocator.get(AccountApi.class)
						.refreshAccessToken(new CouldGameCheckCallback(this, owner));
			} else {
				UiUtils.showToast(owner.getContext(), "网络异常(" + actionCode + ")");
			}
		}
	}

	/**
	 * Returns KB per second since the previous call: (KB now − KB before) × 1000 / ms elapsed,
	 * with long integer division. Example: 2048 KB more over 500 ms gives 4096. On the first call
	 * both previous values are 0, so the result is the total received KB scaled by the whole epoch
	 * time, close to 0.
	 */
	public final double computeNetSpeed() {

		final int uid = owner.getContext().getApplicationInfo().uid;
		final long rxKb = getUidRxKb(uid);
		final long currentTime = System.currentTimeMillis();

		final long speed = (rxKb - lastRxKb) * 1000 / (currentTime - lastTimeMs);
		lastTimeMs = currentTime;
		lastRxKb = rxKb;

		return speed;
	}

	/**
	 * The app's own uid counts only this app's received traffic. A -1 result from TrafficStats is
	 * reported as 0 KB, and bytes are truncated to whole KB.
	 */
	public final long getUidRxKb(final int uid) {
		final long rxBytes = TrafficStats.getUidRxBytes(uid);
		return rxBytes == -1 ? 0 : (rxBytes / 1024);
	}

	@Override public void upPing(@NotNull final String pingRtt) {
		Logger2.debug(owner.getLogTag(), "upPing() original pingRtt:" + pingRtt);
		try {
			// Takes the second slash-separated field of the RTT string. A missing field or
			// non-numeric text lands in the catch, which leaves the hint and averages untouched.
			final double ping = Double.parseDouble(
					pingRtt.split("/")[1]);
			owner.getPingHintView().setText(Math.round(ping) + "ms");
			// A stored 0 means no sample yet. Later samples average with the stored value, so 40,
			// 60, 80 give 40, 50, 65, weighting recent samples more than a true mean.
			if (owner.getFps() == 0) {
				owner.setFps(ping);
			} else {
				owner.setFps((owner.getFps() + ping) / 2);//得到平均值
			}
			Logger2.debug(owner.getLogTag(), "upPing()  ava pingRtt :" + owner.getFps());
			// The averaged ping, kept through the owner's fps accessors, is what gets reported to
			// the app service.
			ServiceLocator.get(AppService.class)
					.couldGameSetAvagePing(StringUtils2.formatDouble(owner.getFps()));
		} catch (final Exception e) {
			Logger2.error(owner.getLogTag(), "format ping error pingRtt :" + owner.getFps());
		}
	}

	@Override public void upFps(@NotNull final String fps) {
		Logger2.debug(owner.getLogTag(), "upFps() original fps:" + fps);
		owner.getFpsHintView().setText(fps);

		// Same halving average as upPing; the averaged fps is kept through the owner's ping
		// accessors.
		if (owner.getPing() == 0) {
			owner.setPing(Double.parseDouble(fps));
		} else {
			owner.setPing((owner.getPing() + Double.parseDouble(fps)) / 2);//得到平均值
		}
		Logger2.debug(owner.getLogTag(), "upFps()  ava fps:" + owner.getPing());


		// Net speed is sampled once per fps callback, so the sampling interval is the time between
		// these callbacks.
		if (owner.getBitrate() == 0) {
			owner.setBitrate(computeNetSpeed());
		} else {
			owner.setBitrate((owner.getBitrate() + computeNetSpeed()) / 2);//得到平均值
		}

		Logger2.debug(owner.getLogTag(), "upNetSpeed()  ava speed :" + owner.getBitrate());
		// Both averages are reported together after every fps callback.
		ServiceLocator.get(AppService.class).couldGameSetAvageFpsAndNetSpeed(
				StringUtils2.formatDouble(owner.getPing()),
				StringUtils2.formatDouble(owner.getBitrate())
		);
	}

	@Override public void toExtendBuy(@NotNull final ExtendInfo extendInfo) {
	}

	@Override public void autoRotateScreen(final int torientation) {

		Logger2.debug(owner.getLogTag(), "autoRotateScreen() rotate:" + torientation);
	}
}
