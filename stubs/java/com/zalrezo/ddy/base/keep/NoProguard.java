// Stand-in for the DDY cloud-phone SDK (com.zalrezo.ddy.* not served): marker of classes kept unobfuscated.
package com.zalrezo.ddy.base.keep;

public interface NoProguard {
}
