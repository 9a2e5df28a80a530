// Stand-in for the torvovio aggregated payment SDK (missing com.torvovio parts, not served):
// checks on request parameters.
package com.torvovio.mixin.util;

public final class ParamValidator {
    private ParamValidator() {
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
