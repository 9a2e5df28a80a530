/*
 * Shared contract for the on-screen gamepad controls: each control is positioned through
 * layoutView and reports its input as a JSON string through OnInstructionListener.onSend.
 */
package com.tencent.tcggamepad.button;

public interface IBaseButton {
    void layoutView(int parentLeft, int parentTop, int maxWidth, int maxHeight);
    void setOnInstructionListener(OnInstructionListener listener);

    /**
     * 状态枚举类型
     */
    enum ButtonStatus {
        NORMAL,
        PRESSED
    }

    /**
     * 按键事件枚举类型, 有三种按键模式
     */
    enum ClickMode {
        /**
         * 普通按键
         */
        NORMAL("0"),
        /**
         * 瞬时
         */
        INSTANT("1"),
        /**
         * 按住
         */
        HOLD("2");
        public String name;
        /**
         * name holds the numeric code; NormalButton picks a mode by parsing clickMode and indexing
         * values(), so the declaration order must match codes 0, 1 and 2.
         */
        ClickMode(String value) {
            this.name = value;
        }
        public boolean equals(String key) {
            if (key == null) {
                return false;
            }
            return key.equals(this.name);
        }
        public String getName() {
            return name;
        }
    }

    /**
     * 回调接口
     */
    interface OnInstructionListener {
        void onSend(String json);
    }
}
