/*
 * A download button whose face depends on a download state: a plain download button, an install or
 * open label, or a progress bar with percentage text. setState hides every part and then shows
 * only the set that the state needs. setProgress and the first layout pass size the filled bar
 * through updateProgressView. Clicks land on the container view, whose listener is built in the
 * constructor. The listener passed to setOnClickListener and the ProgressBtnClickListener are only
 * stored here and read through the static accessors, and skin background changes go through
 * skinHelper.
 */
package com.fenrelor.syb.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.widget.roundview.RoundTextView;

import unnamed.ViewSkinBackgroundHelper;
import unnamed.SkinSupportable;
import unnamed.DownloadButtonClickListener4;

public class DownloadProgressBtn extends RelativeLayout implements SkinSupportable {

    public RoundTextView openButton;
    public ColorProgressMaskTextView progressText;
    public Button downloadButton;
    public View progressView;
    public View progressBackgroundView;
    public View containerView;

    /**
     * One of the GameDownloadInfo state constants; the constructors that take no state argument
     * start at 3.
     */
    public int state;
    /**
     * Percentage used for both the text and the bar width; setProgress caps values above 100.
     */
    public int progress;

    /**
     * Records which style was last applied; this class only writes it.
     */
    public int btnStyle;

    public ProgressBtnClickListener progressBtnClickListener;

    public ViewSkinBackgroundHelper skinHelper;

    public DownloadProgressBtn(Context context) {
        this(context, null);
    }

    public DownloadProgressBtn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 3);
    }

    public DownloadProgressBtn(Context context, AttributeSet attrs, int defStyleAttr, int state) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated and the children are found before setState runs, because setState
        // touches every child view.
        View.inflate(context, R.layout.widget_download_progress_btn, this);
        containerView = findViewById(R.id.container_layout);
        findViews();
        setState(state);

        containerView.setOnClickListener(new DownloadButtonClickListener4(this));

        // Created last, so any setBackgroundResource call made earlier skips the skin bookkeeping
        // through its null check.
        skinHelper = new ViewSkinBackgroundHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    /**
     * Static accessors read the stored listeners and state directly from a given button.
     */
    public static View.OnClickListener clickListenerOf(DownloadProgressBtn button) {
        return button.clickListener;
    }

    public static ProgressBtnClickListener progressBtnListenerOf(DownloadProgressBtn button) {
        return button.progressBtnClickListener;
    }

    public static int stateOf(DownloadProgressBtn button) {
        return button.state;
    }

    public interface ProgressBtnClickListener {
        void onClick(int state, View container);
    }

    public void setOnProgressBtnClickListener(ProgressBtnClickListener listener) {
        this.progressBtnClickListener = listener;
    }

    public final void findViews() {
        downloadButton = (Button) findViewById(R.id.download_btn);
        openButton = (RoundTextView) findViewById(R.id.open_btn);
        progressText = (ColorProgressMaskTextView) findViewById(R.id.progress_text);
        progressView = findViewById(R.id.progress_view);
        progressBackgroundView = findViewById(R.id.progress_background_view);

        progressText.setTextColor(getResources().getColor(R.color.app_style_color));
    }

    /**
     * Recolors every part around one color: a solid download button with white text, a white open
     * button and progress track with text in the color, and a bar filled with the color. text is
     * applied only when it is non-null.
     */
    public void setDownloadBtnDetailStyle(int color, String text) {
        btnStyle = 1;

        downloadButton.setBackgroundColor(color);
        int white = getResources().getColor(R.color.white);
        downloadButton.setTextColor(white);
        if (text != null) {
            downloadButton.setText(text);
        }

        openButton.getDelegate().setBackgroundColor(white);
        openButton.setTextColor(color);

        progressText.setTextColor(color);
        progressView.setBackgroundColor(color);
        progressBackgroundView.setBackgroundColor(white);
    }

    /**
     * Set after the first layout, so that updateProgressView runs once more when the view has a
     * real width.
     */
    public boolean progressInitialized;

    public final void updateProgressView() {
        // state 0 shows the percentage, any other state shows "continue"
        String text = state == GameDownloadInfo.STATE_IN_PROGRESS ? progress + "%" : "继续";
        progressText.setProgress(progress);
        progressText.setText(text);

        // The bar width is the view width scaled by progress, then kept at least minLimit (3dp)
        // away from both empty and full so a small nonzero or nearly complete value still shows.
        // With a width of 300px and a density of 2, minLimit is 6. Progress 1 gives 3, which is
        // raised to 6, and progress 99 gives 297, which is lowered to 294, while 0 and 100 stay at
        // 0 and 300.
        double progressRatio = progress / 100.0d;
        double progressWidth = getWidth() * progressRatio;

        double minLimit = 3 * getResources().getDisplayMetrics().density;

        if (progressWidth < minLimit && progressWidth != 0) {
            progressWidth = minLimit;
        } else if(getWidth() - progressWidth < minLimit && progressWidth != getWidth()){
            progressWidth = getWidth() - minLimit;
        }

        RelativeLayout.LayoutParams params = (LayoutParams) progressView.getLayoutParams();
        // Truncated to whole pixels.
        params.width = (int) progressWidth;
        progressView.setLayoutParams(params);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!progressInitialized) {
            updateProgressView();
            progressInitialized = true;
        }
    }

    public void setState(int state) {
        // Requests a new layout only when the state actually changes. All parts are hidden first
        // so that exactly one group ends up visible.
        if (this.state != state) {
            requestLayout();
        }
        this.state = state;
        downloadButton.setVisibility(GONE);
        openButton.setVisibility(GONE);
        progressText.setVisibility(GONE);
        progressView.setVisibility(GONE);
        progressBackgroundView.setVisibility(GONE);

        if (state == GameDownloadInfo.STATE_WAIT_DOWNLOAD) {
            downloadButton.setVisibility(VISIBLE);
        } else if (state == GameDownloadInfo.STATE_DOWNLOADED) {
            openButton.setVisibility(VISIBLE);

            openButton.setText("安装");
        }
        else if (state == GameDownloadInfo.STATE_OPEN) {
            openButton.setVisibility(VISIBLE);

            openButton.setText("打开");
        } else {
            progressText.setVisibility(VISIBLE);
            progressView.setVisibility(VISIBLE);
            progressBackgroundView.setVisibility(VISIBLE);

            updateProgressView();
        }
    }

    /**
     * Both branches give white text and the given label; style 1 uses the app-style selector
     * background, and any other value uses the default download background.
     */
    public void setDownloadBtnStyle(int btnStyle, String btnText) {
        this.btnStyle = btnStyle;
        if (btnStyle == 1) {
            downloadButton.setBackgroundResource(R.drawable.selector_default_app_style_btn_enabled);
            downloadButton.setTextColor(getResources().getColor(R.color.white));
            downloadButton.setText(btnText);
        }else {
            downloadButton.setBackgroundResource(R.drawable.download_btn_bg);
            downloadButton.setTextColor(getResources().getColor(R.color.white));
            downloadButton.setText(btnText);
        }

    }

    public void setDownloadBtnText(String btnText) {
        downloadButton.setText(btnText);
    }

    public int getState() {
        return state;
    }

    public View.OnClickListener clickListener;

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        clickListener = l;
    }

    /**
     * Simulates a tap on the container so that the container's own click listener runs.
     */
    public void performContainerClick() {
        if (containerView != null) {
            containerView.performClick();
        }
    }

    public void setProgress(int progress) {
        // Progress updates are ignored unless the bar is showing for an in-progress or interrupted
        // download, and only values above 100 are capped.
        if (state == GameDownloadInfo.STATE_IN_PROGRESS || state == GameDownloadInfo.STATE_DOWNLOAD_INTERRUPT) {
            this.progress = progress > 100 ? 100 : progress;

            updateProgressView();
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);
        if (skinHelper != null) {
            skinHelper.setBackgroundResId(resId);
        }
    }

    @Override
    public void applySkin() {
        if (skinHelper != null) {
            skinHelper.applyBackground();
        }
    }

    /**
     * White counterpart of the detail style: white download text on a white-style selector and
     * app-color text on the white open button. The bar gets a white fill over a white-style track,
     * with app-color text set through setPatinColor.
     */
    public void setWhiteStyle() {
        int white = getResources().getColor(R.color.white);
        downloadButton.setBackgroundResource(R.drawable.selector_default_white_style_btn_enabled);
        downloadButton.setTextColor(white);

        openButton.getDelegate().setBackgroundColor(white);
        openButton.setTextColor(getResources().getColor(R.color.app_style_color));

        progressText.setTextColor(white);
        progressText.setPatinColor(getResources().getColor(R.color.app_style_color));

        progressView.setBackgroundColor(white);
        progressBackgroundView.setBackgroundResource(R.drawable.selector_default_white_style_btn_enabled);
    }
}
