/*
 * Holds a card's image, content view and footer view; all three start null until assigned.
 */
package unnamed;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public class CardViewHolder
{
    public SimpleDraweeView image;
    public View contentView;
    public View footerView;

    public CardViewHolder()
    {
    }
}
