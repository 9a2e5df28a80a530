/*
 * Recycler adapter in which each GameServiceInfoList item becomes a horizontally scrolling nested
 * list of services, hidden when the list is empty. A click first passes a time throttle kept on
 * the BusinessAspect instance. handleClick then reads the game id and name from the view tags and
 * hands them, with the context, to the presenter's onSecondaryAction. The static block builds the
 * click join point once, before any click can use it.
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
import android.widget.HorizontalScrollView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameServiceInfoList;
import com.fenrelor.syb.widget.nestlist.NestFullListView;

/**
 * 游戏服务--服务推荐列表
 */

public class GameServiceRecomm extends BaseRecyclerAdapter<GameServiceInfoList, BaseViewHolder> implements View.OnClickListener {
	/**
	 * This is set in the static initializer. onClick hands it to Factory.makeJP, so it is ready
	 * before the first click.
	 */
	public static JoinPoint.StaticPart clickJoinPoint = null;
	public Context context;
	public ServiceListProcessor presenter;

	static {
		initJoinPoints();
	}

	public GameServiceRecomm ( Context context, ServiceListProcessor presenter) {
		this.context = context;
		this.presenter = presenter;
	}

	// Builds the join point describing onClick for the click aspect.
	public static void initJoinPoints() {
		Factory factory;
		clickJoinPoint = (factory = new Factory("GameServiceRecomm.java", GameServiceRecomm.class))
				.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.client.gameservice.GameServiceRecomm", "android.view.View", "v", "",
				"void"), 82);
	}

	@Override
	public void onClick(View v) {
		// The same join point is passed on both as a JoinPoint and cast to a ProceedingJoinPoint.
		// throttledClick alone decides whether handleClick runs.
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
		throttledClick(this, v, joinPoint, BusinessAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}

	@NonNull
	@Override
	public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		return new BaseViewHolder(inflater.inflate(R.layout.game_service_recomm_item, parent, false));
	}

	public static Context getContext(GameServiceRecomm recomm) {
		return recomm.context;
	}

	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder helper, @NonNull GameServiceInfoList item) {
		// A null item or an empty service list hides the row, so a reused holder does not keep a
		// previous item's services.
		if(item != null && !CollectionUtil.isEmpty(item.serviceInfoList)){
			helper.setVisibility(true);
			NestFullListView listView = (NestFullListView) helper.getView(R.id.list);
			// A new GameServiceItemAdapter is built on every bind from this adapter, the item
			// layout and the service list.
			listView.setAdapter(new GameServiceItemAdapter(this, R.layout.game_service_recomm_item_list, item.serviceInfoList));
			HorizontalScrollView scrollView = (HorizontalScrollView) helper.getView(R.id.hsv);
			RecyclerUtil.setupScrollView(scrollView);
		} else{
			helper.setVisibility(false);
		}
	}

	public static final void handleClick(GameServiceRecomm recomm, View v, JoinPoint joinPoint) {
		// The clicked view must carry an Integer game_id tag. Unboxing a missing tag throws a
		// NullPointerException.
		int gameId = (Integer) v.getTag(R.id.game_id);
		String gameName = (String) v.getTag(com.fenrelor.ttwj.R.id.game_name);
		recomm.presenter.onSecondaryAction(recomm.context, gameId, gameName);
	}

	// Runs the click only if enough time has passed since the last accepted click.
	public static final void throttledClick(GameServiceRecomm recomm, View v, JoinPoint joinPoint, BusinessAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
		long currentTimeMillis = System.currentTimeMillis();
		// The check is strictly greater than. With an interval of 500 and a last accepted click at
		// 1000, a click at 1400 is dropped, and a click at 1600 runs.
		if (currentTimeMillis - BusinessAspect.getLastClickTime(aspect) > BusinessAspect.getClickInterval(aspect)) {
			// The last click time is recorded before handleClick runs, so the next interval counts
			// from this click even if the handling throws.
			BusinessAspect.setLastClickTime(aspect, currentTimeMillis);
			handleClick(recomm, v, proceedingJoinPoint);
		}
	}

}
