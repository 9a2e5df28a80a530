/*
 * Finds the first H264 rtpmap line in an SDP string whose payload type also has an a=fmtp line. It
 * returns that payload type and the fmtp parameters as a JSONObject, or an empty object when no
 * such pair exists.
 */
package com.tencent.tcgsdk.util;

import com.tencent.tcgsdk.TLog;

import org.json.JSONObject;

public class SdpUtil {

	public static final String TAG = "SdpUtil";



	public static JSONObject getH264Info(String sdpStr){
		JSONObject result = new JSONObject();

		String payloadType = "";
		String profile = "";
		String h264strCheck = "notset";
		boolean foundH264 = false;

		String[] sdpLines = sdpStr.split("\r\n");
		for (int i=0; i< sdpLines.length; i++) {
			String iLine = sdpLines[i];
			// For "a=rtpmap:102 H264/90000" the payload type is 102 and the search key is
			// "a=fmtp:102 "; if no line has that key, later H264 rtpmap lines are tried.
			if (!foundH264 && iLine.indexOf("a=rtpmap:")>=0 && iLine.indexOf("H264")>=0 ) {
				String[] iStrArray = iLine.split(" ");
				if (iStrArray != null && iStrArray.length >= 2){
					String[] iStrPayloadTypeArray = iStrArray[0].split("a=rtpmap:");
					if (iStrPayloadTypeArray != null && iStrPayloadTypeArray.length >= 2) {
						payloadType = iStrPayloadTypeArray[1];
						h264strCheck = "a=fmtp:" + payloadType + " ";

						if (sdpStr.indexOf(h264strCheck) >= 0) {//check if h264 exist
							// Restarts the scan for the fmtp line; the loop increment resumes it
							// at index 1, and foundH264 now stops further rtpmap matching.
							i = 0;
							foundH264 = true;
							continue;
						}
					}
				}
			}

			if (iLine.indexOf(h264strCheck) >= 0) {
				String[] iStrArray = iLine.split(h264strCheck);
				if (iStrArray != null && iStrArray.length >= 2){
					profile = iStrArray[1];
				} else {
					continue;
				}
				break;
			}
		}

		TLog.d(TAG, "foundH264->" + foundH264 + ",payloadType->"+ payloadType + ",profile->" + profile);

		if (!foundH264) {
			TLog.e(TAG, "Your client do not support webrtc with H264, but continue try to load");
			return result;
		}

		if (payloadType.length() == 0) {
			TLog.e(TAG, "get payloadType failed, but continue try to load");
			return result;
		}

		if (profile == "notset") {
			TLog.e(TAG, "get profile failed, but continue try to load");
			return result;
		}

		// A non-numeric payload type throws after profile is stored, leaving profile alone in the
		// result.
		try {
			result.put("profile", profile.trim());
			result.put("payloadType", Integer.parseInt(payloadType));
		} catch (Exception e) {
			TLog.e(TAG, "get profile and payloadType failed");
		}

		return result;
	}

}
