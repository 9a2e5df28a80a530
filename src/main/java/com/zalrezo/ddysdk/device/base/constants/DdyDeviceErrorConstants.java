/*
 * Error kinds the device SDK can report, carried as enum constants rather than numeric codes.
 */
package com.zalrezo.ddysdk.device.base.constants;

import com.zalrezo.ddy.base.keep.NoProguard;

public enum DdyDeviceErrorConstants implements NoProguard {
    /**
     * Declaration order sets ordinal(), so add new kinds at the end.
     */
    DDE_Exception,
    DDE_Exception_Param,
    DDE_Screencap_Param_WH,
    DDE_Screencap_Param_TCP_HOST,
    DDE_Screencap_Net_Failure,
    DDE_Screencap_TOO_BUSY,
    DDE_App_Net_Failure,
    DDE_App_Download_Failure,
    DDE_App_Install_Failure,
    DDE_Tool_Runing,
    DDE_Tool_Decode_Failue,
    DDE_Tool_Run_Failue,
    DDE_DOE_ERROR,
}
