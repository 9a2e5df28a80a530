// Stand-in for the DDY cloud-phone SDK (com.zalrezo.ddy.* not served): marker of the SDK's entry helpers.
package com.zalrezo.ddy.base.api;

public interface SdkHelper {
}
