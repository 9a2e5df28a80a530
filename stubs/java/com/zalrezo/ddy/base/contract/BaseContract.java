// Stand-in for the DDY cloud-phone SDK (com.zalrezo.ddy.* not served): marker of the SDK's callback contracts.
package com.zalrezo.ddy.base.contract;

public interface BaseContract {
}
