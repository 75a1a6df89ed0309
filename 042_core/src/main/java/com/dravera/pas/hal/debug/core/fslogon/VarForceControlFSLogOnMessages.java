package com.dravera.pas.hal.debug.core.fslogon;

/** Constants used in messages for FSLogon
 */
public class VarForceControlFSLogOnMessages
{
    /** Id of service */
    public static final int ID_SERVICE = 9;

	/** Send a log on (Failsafe handshake) request */
    public static final int MSG_LOG_ON_REQUEST = 1;
    /**
     * JSON key carrying the gateway id in the request.
     */
    public static final String PARAM_VFC_FS_LOGON_LOG_ON_REQUEST_DESTINATION_NAME = "para_destinationName";

    /** Response to a log on request */
    public static final int EVENT_LOG_ON_RESPONSE = 1;
    /**
     * Response keys. A status of 0 means success, and any other value is passed to
     * OnlineErrorCodes.getError.
     */
    public static final String PARAM_VFC_FS_LOGON_RESP_DESTINATION = "para_resp_destination";
    public static final String PARAM_VFC_FS_LOGON_RESP_STATUS = "para_resp_status";
    public static final String PARAM_VFC_FS_LOGON_RESP_FS_LEGITIMATION = "para_fsLegitimation";
}
