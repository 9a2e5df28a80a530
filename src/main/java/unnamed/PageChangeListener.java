/*
 * Keeps the download-tips popup's two hint tabs in step with its ViewPager. Selecting page 0 or 1
 * rewrites the hint text and swaps text colors and backgrounds between tv_hint1 and tv_hint2.
 * Scroll callbacks are ignored.
 */
package unnamed;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.fenrelor.syb.R;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final DownloadTipsPopup host;

    public PageChangeListener(DownloadTipsPopup host) {
        this.host = host;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only pages 0 and 1 are handled; any other position leaves the text and tab styling
        // unchanged.
        switch (position) {
            case 0:
                // Page 0 highlights tv_hint1 with black text on the selected background, while
                // tv_hint2 gets white text on the unselected background.
                host.hintText.setText("1." + "若安装前出现提示框,按以下方式解决");
                ((TextView) host.contentView.findViewById(R.id.tv_hint1)).setTextColor(Color.parseColor("#000000"));
                ((TextView) host.contentView.findViewById(R.id.tv_hint2)).setTextColor(Color.parseColor("#ffffff"));
                // Backgrounds are loaded from the popup's context resources on every selection;
                // nothing is cached between calls.
                host.contentView.findViewById(R.id.tv_hint1)
                        .setBackgroundDrawable(host.context.getResources().getDrawable(R.drawable.text_hint_select_bg));
                host.contentView.findViewById(R.id.tv_hint2)
                        .setBackgroundDrawable(host.context.getResources().getDrawable(R.drawable.text_hint_unselect_bg));
                break;
            case 1:
                // Page 1 mirrors case 0, so after each selection exactly one tab shows the
                // selected style.
                host.hintText.setText("2." + "若您已评估好安装风险,按以下方式解决");
                ((TextView) host.contentView.findViewById(R.id.tv_hint1)).setTextColor(Color.parseColor("#ffffff"));
                ((TextView) host.contentView.findViewById(R.id.tv_hint2)).setTextColor(Color.parseColor("#000000"));

                host.contentView.findViewById(R.id.tv_hint1)
                        .setBackgroundDrawable(host.context.getResources().getDrawable(R.drawable.text_hint_unselect_bg));
                host.contentView.findViewById(R.id.tv_hint2)
                        .setBackgroundDrawable(host.context.getResources().getDrawable(R.drawable.text_hint_select_bg));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
