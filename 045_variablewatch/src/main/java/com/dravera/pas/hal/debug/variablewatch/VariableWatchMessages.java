/*
 * Defines the numeric service, request and event identifiers of the variable watch service, and
 * the string keys that name each message parameter. The request codes 1 to 3 (subscribe, polled
 * refresh, cancel) use the same numbers as the response event codes 1 to 3, so a code alone does
 * not tell which message it is. Several keys in different messages share one string value.
 */
package com.dravera.pas.hal.debug.variablewatch;

/**
 * Collection of communication messages and message parameters used by the VW
 * gateway.
 */
public class VariableWatchMessages {
    
    // Subscription service 
    /**
     * Variable watch service ID.
     */
    public static final int ID_SERVICE = 4;
    
    // Variable subscription request
    public static final int MSG_SUBSCRIBE = 1;
    
    /**
     * This holds the same string as the polled refresh and cancel destination keys, so one key
     * value serves all three requests.
     */
    public static final String PARAM_VW_SUBSCRIBE_DESTINATION_NAME = "para_destinationName";
        
    /**
     * The list key and the single entry key below are different strings, so the list and its
     * entries are named apart.
     */
    public static final String PARAM_VW_SUBSCRIBE_ACCESS_INFORMATION_LIST = "para_accessInfoList";
    
    public static final String PARAM_VW_SUBSCRIBE_ACCESS_INFORMATION = "para_accessInfo";
    
    /**
     * Only the key names are held here; the ping rate and wait time values are supplied elsewhere.
     */
    public static final String PARAM_VW_SUBSCRIBE_PING_RATE = "para_subscriptionPingRate";
    
    public static final String PARAM_VW_SUBSCRIBE_WAIT_TIME = "para_subscriptionWaitTime";
    
    // Subscription polled refresh request
    public static final int MSG_SUBSCRIPTION_POLLED_REFRESH = 2;
    
    public static final String PARAM_VW_SUBSCRIPTION_POLLED_REFRESH_DESTINATION_NAME = "para_destinationName";
        
    /**
     * This equals the cancel request handle key, since both are "para_subscriptionHandle".
     */
    public static final String PARAM_VW_SUBSCRIPTION_POLLED_REFRESH_SUBSCRIPTION_HANDLE = "para_subscriptionHandle";
    
    // Subscription cancellation request
    public static final int MSG_SUBSCRIPTION_CANCEL = 3;
    
    public static final String PARAM_VW_SUBSCRIPTION_CANCEL_DESTINATION_NAME = "para_destinationName";
        
    public static final String PARAM_VW_SUBSCRIPTION_CANCEL_SUBSCRIPTION_HANDLE = "para_subscriptionHandle";
    
    // Event messages
    // Subscription response
    public static final int EVENT_VW_SUBSCRIPTION_RESP = 1;
    
    public static final String PARAM_VW_SUBSCRIPTION_RESP_DESTINATION = "para_resp_destination";
    
    public static final String PARAM_VW_SUBSCRIPTION_RESP_SUBSCRIPTION_HANDLE = "para_resp_subscriptionHandle";
    
    /**
     * The destination, handle and result keys have the same strings in all three response events,
     * so only the event code tells those messages apart.
     */
    public static final String PARAM_VW_SUBSCRIPTION_RESP_RESULT = "para_resp_result";
    
    public static final String PARAM_VW_SUBSCRIPTION_RESP_VARIABLE_STATE_LIST = "para_resp_variableStateList";
    
    // Subscription polled refresh response
    public static final int EVENT_VW_SUBSCRIPTION_POLLED_REFRESH_RESP = 2;
    
    public static final String PARAM_VW_SUBSCRIPTION_POLLED_REFRESH_RESP_DESTINATION = "para_resp_destination";
    
    public static final String PARAM_VW_SUBSCRIPTION_POLLED_REFRESH_RESP_SUBSCRIPTION_HANDLE = "para_resp_subscriptionHandle";
    
    public static final String PARAM_VW_SUBSCRIPTION_POLLED_REFRESH_RESP_RESULT = "para_resp_result";
    
    public static final String PARAM_VW_SUBSCRIPTION_POLLED_REFRESH_RESP_DATA_LIST = "para_resp_dataList";
    
    public static final String PARAM_VW_SUBSCRIPTION_POLLED_REFRESH_RESP_DATA = "para_resp_data";
    
    /**
     * Data, index and the three any keys each have their own string, distinct from the data list
     * key above.
     */
    public static final String PARAM_VW_SUBSCRIPTION_POLLED_REFRESH_RESP_DATA_INDEX = "para_resp_dataIndex";
    
    public static final String PARAM_VW_SUBSCRIPTION_POLLED_REFRESH_RESP_ANY = "para_resp_any";
    
    public static final String PARAM_VW_SUBSCRIPTION_POLLED_REFRESH_RESP_ANY_REPRESENTATION = "para_resp_anyRepresentation";
    
    public static final String PARAM_VW_SUBSCRIPTION_POLLED_REFRESH_RESP_ANY_VALUE = "para_resp_anyValue";
    
    // Subscription cancellation response
    public static final int EVENT_VW_SUBSCRIPTION_CANCEL_RESP = 3;
    
    /**
     * The cancel response keys repeat the strings used by the subscription and polled refresh
     * responses.
     */
    public static final String PARAM_VW_SUBSCRIPTION_CANCEL_RESP_DESTINATION = "para_resp_destination";
    
    public static final String PARAM_VW_SUBSCRIPTION_CANCEL_RESP_SUBSCRIPTION_HANDLE = "para_resp_subscriptionHandle";
    
    public static final String PARAM_VW_SUBSCRIPTION_CANCEL_RESP_RESULT = "para_resp_result";
    
}
