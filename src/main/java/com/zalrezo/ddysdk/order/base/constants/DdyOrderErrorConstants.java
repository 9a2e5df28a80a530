package com.zalrezo.ddysdk.order.base.constants;

/**
 * Error codes of the order calls. A code the order server answers that has no constant of its own
 * maps to DOE_SERVER_CODE.
 */
public enum DdyOrderErrorConstants {
    DOE_SUCCESS(1),
    DOE_EXCEPTION(-1),
    DOE_NET_WRAPPER_CODE_NULL(-2),
    DOE_ORDER_SERVERTYPE(-3),
    DOE_ORDER_NOT_EXIST(-100),
    DOE_ORDER_EXPIRED(-101),
    DOE_TOKEN_INVALID(-102),
    DOE_SERVER_CODE(-999);

    private final int value;

    DdyOrderErrorConstants(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /** The constant of a code the order server answered. */
    public static DdyOrderErrorConstants valueOf(int code) {
        for (DdyOrderErrorConstants constant : values()) {
            if (constant.value == code) {
                return constant;
            }
        }
        return DOE_SERVER_CODE;
    }
}
