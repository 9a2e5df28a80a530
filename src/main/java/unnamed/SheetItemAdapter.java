/*
 * Binds each string item of a sheet-style dialog list to a TextView and highlights the selected
 * row in bold with a chosen colour. The dialog fragment is the click listener for every row, and
 * each row's position and text are stored as view tags.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.widget.TextView;

import com.fenrelor.syb.widget.dialog.SheetStyleDialogFragment;

import java.util.List;

import skin.support.R;

public class SheetItemAdapter extends NailAdapterBase<String> {

    /**对话框Fragment*/
    public final SheetStyleDialogFragment fragment;

    /**选中的条目位置*/
    public final int selectedPosition;

    /**选中的颜色*/
    public final int selectedColor;

    /**条目的默认文字颜色*/
    private ColorStateList defaultColors;

    /**条目的默认字体*/
    private Typeface defaultTypeface;

    public SheetItemAdapter(SheetStyleDialogFragment fragment,Context context,int layoutResId,List items,int selectedPosition,int selectedColor){
        super(context,layoutResId,items);
        this.fragment=fragment;
        this.selectedPosition=selectedPosition;
        this.selectedColor=selectedColor;
    }

    @Override
    public void convert(BaseViewHolder holder,final int position,String item){
        final TextView countView=(TextView) holder.getView(R.id.text);
        // Captured once, from the first view bound, and then used to reset every other row's
        // colours and typeface.
        if(defaultColors==null){
            defaultColors=countView.getTextColors();
            defaultTypeface=countView.getTypeface();
        }
        // selectedColor is a colour resource id resolved through the fragment's resources; 0 turns
        // highlighting off.
        if(position==selectedPosition&&selectedColor!=0){
            countView.setTextColor(fragment.getResources().getColor(selectedColor));
            countView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            // Restoring the defaults keeps a view bound earlier to the selected row from keeping
            // its highlight.
            countView.setTextColor(defaultColors);
            countView.setTypeface(defaultTypeface);
        }
        countView.setOnClickListener(fragment);
        countView.setTag(com.fenrelor.syb.R.id.position,position);
        countView.setTag(com.fenrelor.syb.R.id.message_text,item);
        countView.setText(item);
    }
}
