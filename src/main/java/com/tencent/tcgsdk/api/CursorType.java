/*
 * Lists the cursor modes a remote session can use. Each constant overrides toString with a spaced,
 * readable label, so printing RELATIVE_TOUCH gives "Relative Touch" rather than the constant name.
 */
package com.tencent.tcgsdk.api;

public enum CursorType {

    NO_CURSOR {
        @Override
        public final String toString() {
            return "No Cursor";
        }
    },
    NO_CURSOR_TOUCH {
        @Override
        public final String toString() {
            return "No Cursor Touch";
        }
    },
    TOUCH {
        @Override
        public final String toString() {
            return "Touch";
        }
    },
    RELATIVE_TOUCH {
        @Override
        public final String toString() {
            return "Relative Touch";
        }
    },
    RELATIVE_MOVE {
        @Override
        public final String toString() {
            return "Relative Move";
        }
    };

    public enum TouchClickKey {
        MOUSE_LEFT, MOUSE_RIGHT
    }
}
