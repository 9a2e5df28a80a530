/*
 * Null-tolerant CharSequence checks, plus a helper that turns a JSONArray's elements into strings.
 */
package com.tencent.tcgsdk.util;

public class StringUtil {

	public static boolean isEmpty(CharSequence str) {
		if (str == null || str.length() == 0)
			return true;
		else
			return false;
	}
	
	public static boolean isNotEmpty(CharSequence str) {
		return !StringUtil.isEmpty(str);
	}
	
	/**
	 * The same reference, including both null, is equal; one null or differing lengths is unequal
	 * before any character is read.
	 */
	public static boolean equals(CharSequence str1, CharSequence str2) {
        if (str1 == str2) {
			return true;
		} else if (str1 == null || str2 == null) {
			return false;
		} else if (str1.length() == str2.length()) {
			if (str1 instanceof String && str2 instanceof String) {
				return str1.equals((String) str2);
			} else {
				int len = str1.length();
				for (int i = 0; i < len; i++) {
					if (str1.charAt(i) != str2.charAt(i)) {
						return false;
					}
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the input array itself on meeting any String element, so [1, "a"] comes back
	 * untouched; otherwise [1, true] becomes ["1", "true"].
	 */
	public static org.json.JSONArray elementMustString(org.json.JSONArray arrayIn) throws org.json.JSONException{
		org.json.JSONArray arrayOut = new org.json.JSONArray();
		for (int i = 0; i < arrayIn.length(); i++){
			if(arrayIn.get(i) instanceof String) {
				return arrayIn;
			}
			arrayOut.put(arrayIn.get(i).toString());
		}
		return  arrayOut;
	}


}
