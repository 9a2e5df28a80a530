/*
 * Style for one visual state of a NormalButtonModel: icon name, label text, text size, text color
 * and background color. Because it extends BaseButtonModel, it also carries and serializes the
 * inherited position, size and key fields, which NormalButtonModel.initWithKey never fills.
 */
package com.tencent.tcggamepad.button.model;

import com.google.gson.annotations.SerializedName;

public class NormalButtonViewModel extends BaseButtonModel {
    static final String FIELD_ICON_FILE_NAME = "icon_name";
    static final String FIELD_TEXT_CONTENT = "text_content";
    static final String FIELD_TEXT_SIZE = "text_size";
    static final String FIELD_TEXT_COLOR = "text_color";
    static final String FIELD_BGCOLOR = "bgcolor";

    @SerializedName(NormalButtonViewModel.FIELD_ICON_FILE_NAME)
    public String iconFileName;

    @SerializedName(NormalButtonViewModel.FIELD_TEXT_CONTENT)
    public String textContent;

    @SerializedName(NormalButtonViewModel.FIELD_TEXT_SIZE)
    public String textSize = "30";

    @SerializedName(NormalButtonViewModel.FIELD_TEXT_COLOR)
    public String textColor;

    @SerializedName(NormalButtonViewModel.FIELD_BGCOLOR)
    public String bgColor;
}
