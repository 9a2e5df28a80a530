/*
 * Recycler adapter for gift packages. Each row stores its package id and bundle id as view tags
 * and sends clicks to this adapter. onClick builds an AspectJ join point and passes through a
 * throttle whose timing is held by BusinessAspect. The throttle opens the gift package detail page
 * only when enough time has passed since the last accepted click. The page opens with the
 * adapter's context and page type, and both ids are read back from the tapped view's tags.
 */
package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GiftPkgInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class GiftPkgAdapter2 extends BaseRecyclerAdapter<GiftPkgInfo, BaseViewHolder> implements View.OnClickListener {
	public Context context;
	public int pageType;
	/**
	 * Static description of onClick's execution, built once in the static initializer and reused
	 * for each click's join point.
	 */
	public static JoinPoint.StaticPart clickJoinPoint = null;

	public GiftPkgAdapter2(Context context, int pageType) {
		this.context = context;
		this.pageType = pageType;
	}

	public static void initJoinPoints() {
		Factory factory = new Factory("H5PkgProvider.java", GiftPkgAdapter2.class);
		clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.client.h5g.adapter.H5PkgProvider", "android.view.View", "v", "", "void"), 0x3e);
	}

	static {
		initJoinPoints();
	}

	public static final void openGiftPkgDetail(GiftPkgAdapter2 adapter, View v, JoinPoint joinPoint) {
		// Requires the identify and bundle_id tags set in onBindViewHolder; the id is unboxed from
		// Integer, so a view missing that tag throws here.
		int packageId = (Integer) v.getTag(R.id.identify);
		String bundleId = (String) v.getTag(R.id.bundle_id);
		NavigationUtil.getInstance().toGiftPkgDetail(adapter.context, packageId, bundleId, true, adapter.pageType, false, false, "", "");
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
		BusinessAspect aspect = BusinessAspect.getInstance();
		throttledClick(this, v, joinPoint, aspect, (ProceedingJoinPoint) joinPoint);
	}

	// 两次点击间隔超过阈值才执行
	public static final void throttledClick(GiftPkgAdapter2 adapter, View v, JoinPoint joinPoint, BusinessAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		long now = System.currentTimeMillis();
		long lastTime = BusinessAspect.getLastPromptTime(aspect);
		long elapsed = now - lastTime;
		long threshold = BusinessAspect.getThreshold(aspect);
		// Example: threshold 500 ms, last accepted click at 1000, now 1400 gives 400, which is not
		// over 500, so the click is dropped and the stored time stays 1000; at 1600 the click
		// passes and 1600 becomes the stored time.
		if (elapsed > threshold) {
			BusinessAspect.setLastPromptTime(aspect, now);
			openGiftPkgDetail(adapter, v, proceedingJoinPoint);
		}
	}

	@NonNull
	@Override
	public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		return new BaseViewHolder(inflater.inflate(R.layout.pkg_list, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull GiftPkgInfo item) {
		// The tags go on the same R.id.item view that gets this adapter as its click listener, so
		// the view passed to onClick carries them.
		holder.setTag(R.id.item, R.id.identify, item.getPackageId());
		holder.setTag(R.id.item, R.id.bundle_id, item.getGameBundleId());
		holder.setOnClickListener(R.id.item, this);
		//图片
		ServiceLocator.getService(ImageLoader.class).loadGameIcon(context, item.getIconUrl(), (SimpleDraweeView) holder.getView(skin.support.R.id.icon));
		//套餐名称
		holder.setText(skin.support.R.id.title, item.getPackageName());
		//套餐剩余
		TextView remain = (TextView) holder.getView(R.id.remain);
		GameCardBinder.bindPackageProgress(remain, item.getPackageRemain(), item.getPackageTotal());
		//有效期
		holder.setText(R.id.due_time, context.getString(R.string.game_detail_info_game_package_expire_time, TimeUtil.formatDate(Long.parseLong(item.getExpTime()))));
	}
}
