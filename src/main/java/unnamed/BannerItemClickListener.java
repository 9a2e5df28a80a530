/*
 * Turns a throttled click on a banner page into one call on the result of BGABanner.j, passing the
 * banner, the view, a wrapped index and the matching element of BGABanner.b's result.
 */
package unnamed;

import android.view.View;

import cn.bingoogolapple.bgabanner.BGABanner;

public class BannerItemClickListener extends ThrottledClickListener
{
  public final BGABanner.e owner;

  public BannerItemClickListener(BGABanner.e owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onThrottledClick(View view)
  {
    // The current item modulo the size of BGABanner.g's list wraps the position: for example, item
    // 7 over 3 entries gives index 1.
    int i = BGABanner.k(this.owner.this$0).getCurrentItem() % BGABanner.g(this.owner.this$0).size();
    BGABanner.j(this.owner.this$0).a(this.owner.this$0, view, BGABanner.b(this.owner.this$0) == null ? null : BGABanner.b(this.owner.this$0).get(i), i);
  }
}
