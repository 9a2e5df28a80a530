/*
 * Wraps a drawable and spins it about the centre of its bounds by redrawing every 20 ms. The
 * running flag ensures each draw schedules at most one pending run. run advances the angle by
 * getAngleStep and invalidates, which leads to the next draw, so the animation continues only
 * while the drawable keeps being drawn.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * 通过此类包装其他drawable，并使其围绕其中心点顺时针或逆时针旋转
 */
public class RotatingDrawable extends DelegatingDrawable implements Runnable,TickingDrawable{

    /**旋转一整圈所需的毫秒数*/
    public int speed;
    /**为true时顺时针旋转，否则逆时针旋转*/
    public boolean reverse;
    /**当前旋转角度*/
    public float rotation=0;/**是否已安排下一帧*/
    public boolean running=false;
    /**
     * @param drawable 被包装的drawable，不能为null
     * @param rotationMs 旋转一整圈所需的毫秒数
     */
    public RotatingDrawable(Drawable drawable,int rotationMs){
    this(drawable,rotationMs,true);
    }
    /**
     * @param drawable 被包装的drawable，不能为null
     * @param rotationMs 旋转一整圈所需的毫秒数
     */
public RotatingDrawable(Drawable drawable,int rotationMs,boolean reverse){
    super(drawable);
    Preconditions2.checkNotNull(drawable);
    this.speed=rotationMs;
    this.reverse=reverse;
}
    /**每帧（20毫秒）旋转的角度*/
    public final int getAngleStep() {
        // A 20 ms frame over a full turn of speed ms: with speed 1000, 20/1000*360 = 7.2,
        // truncated to 7 degrees per frame.
        return (int)(((float)(1000/50))/(float)speed*360f);
    }
    /**
     * 调度下一个帧 - 如果当前没有安排一个
     */
    public final void scheduleNextFrame(){
        if(!running){
            running=true;
            scheduleSelf(this, SystemClock.uptimeMillis()+20);
        }
    }
    @Override public void draw(Canvas canvas){
        int saveCount=canvas.save();
        Rect bounds=getBounds();
        int w=bounds.right-bounds.left;
        int h=bounds.bottom-bounds.top;
        // With reverse false the angle is mirrored to 360 minus rotation, so the drawable turns
        // the other way.
        float rotation2use=reverse?rotation:360f-rotation;
        canvas.rotate(rotation2use,bounds.left+w/2,bounds.top+h/2);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
        // 当前帧绘制完成后才安排下一帧
        scheduleNextFrame();
    }
    @Override public void run(){
        // Cleared before invalidating so the draw that follows can schedule the next frame.
        running=false;
        rotation+=getAngleStep();
        invalidateSelf();
    }
}
