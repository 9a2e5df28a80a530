package com.tencent.tcggamepad.button.model;

import unnamed.JsonFieldName;

/**
 * Look of one button state. It inherits width, height, left, top and key, and these are serialized
 * with it. An empty iconFileName means no icon is drawn.
 */
public class NormalButtonViewModel extends BaseButtonModel {
    static final String FIELD_ICON_FILE_NAME = "icon_name";
    static final String FIELD_TEXT_CONTENT = "text_content";
    static final String FIELD_TEXT_SIZE = "text_size";
    static final String FIELD_TEXT_COLOR = "text_color";
    static final String FIELD_BGCOLOR = "bgcolor";

    @JsonFieldName(NormalButtonViewModel.FIELD_ICON_FILE_NAME)
    public String iconFileName;

    @JsonFieldName(NormalButtonViewModel.FIELD_TEXT_CONTENT)
    public String textContent;

    @JsonFieldName(NormalButtonViewModel.FIELD_TEXT_SIZE)
    public String textSize = "30";

    @JsonFieldName(NormalButtonViewModel.FIELD_TEXT_COLOR)
    public String textColor;

    @JsonFieldName(NormalButtonViewModel.FIELD_BGCOLOR)
    public String bgColor;
}
