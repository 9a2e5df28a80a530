/*
 * Contract for button views: rebuild state from a model, then place the view within its parent.
 */
package com.tencent.tcggamepad.button.view;

import com.tencent.tcggamepad.button.model.BaseButtonModel;

public interface IBaseButtonView {
    void updateWithModel(BaseButtonModel model);

    void layoutView(int left, int top, int right, int bottom);
}
