/*
 * Holds the service number, message IDs and JSON key names that DiagnosticsAccess uses to ask the
 * controller for diagnostic log events and to read its replies. A request goes to service
 * ID_SERVICE as MSG_GET_LOG_EVENTS with the seek and count keys. The reply is read by key, and
 * each event-list entry becomes a Group whose element names are its keys with a shared prefix
 * removed.
 */
package com.dravera.pas.platform.uai.logic.communication.diagnosticInfo;

/**
 * JSON interface message IDs and parameter names used by the UAI
 * diagnostics communication.
 */
public class DiagnosticsAccessMessages {

    /**
     * DiagnosticsAccess passes this to ServiceProvider.getService to get the service it sends
     * through, and releases that service once the wait for a reply ends.
     */
    public static final int ID_SERVICE = 6;

    public static final int MSG_SUBSCRIBE = 1;
    public static final String PARAM_EVENTLOG_SUBSCRIBE_DESTINATION_NAME = "para_destinationName";
    public static final String PARAM_EVENTLOG_SUBSCRIBE_NUMBER_OF_ELEMENTS = "para_numberOfElements";

    public static final int MSG_UNSUBSCRIBE = 2;
    public static final String PARAM_EVENTLOG_UNSUBSCRIBE_DESTINATION_NAME = "para_destinationName";

    /**
     * Sent with the five keys below; the destination value is "prj::" + project + ".entity:" + a
     * PC constant + ".myDsrv". Follow-up pages use seek origin 1, absolute identifier 0, an offset
     * raised by 150 per reply, and 150 elements.
     */
    public static final int MSG_GET_LOG_EVENTS = 3;
    /**
     * Same string as the subscribe and unsubscribe destination keys, so one JSON field name serves
     * all three requests.
     */
    public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_DESTINATION_NAME = "para_destinationName";
    public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_SEEK_ORIGIN = "para_seekOrigin";
    public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_ABSOLUTE_SEEK_IDENTIFIER = "para_absoluteSeekIdentifier";
    public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_SEEK_OFFSET = "para_seekOffset";
    public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_NUMBER_OF_ELEMENTS = "para_numberOfElements";

    public static final int EVENT_EVENTLOG_SUBSCRIBE_RESP = 1;
    public static final String PARAM_EVENTLOG_SUBSCRIBE_RESP_DESTINATION = "para_resp_destination";
    public static final String PARAM_EVENTLOG_SUBSCRIBE_RESP_STATUS = "para_resp_status";

    public static final int EVENT_EVENTLOG_UNSUBSCRIBE_RESP = 2;
    public static final String PARAM_EVENTLOG_UNSUBSCRIBE_RESP_DESTINATION = "para_resp_destination";
    public static final String PARAM_EVENTLOG_UNSUBSCRIBE_RESP_STATUS = "para_resp_status";

    public static final int EVENT_EVENTLOG_GET_LOG_EVENTS_RESP = 3;
    public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_DESTINATION = "para_resp_destination";
    public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_STATUS = "para_resp_status";
    public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_TOTAL_NUMBER_OF_ELEMENTS = "para_resp_totalNumberOfElements";
    public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_EVENT_LIST = "para_resp_eventList";

    public static final int EVENT_EVENTLOG_NOTIFY_RESP = 4;
    public static final String PARAM_EVENTLOG_NOTIFY_RESP_DESTINATION = "para_resp_destination";
    public static final String PARAM_EVENTLOG_NOTIFY_RESP_STATUS = "para_resp_status";
    /**
     * Same string as the get-log-events total key; DiagnosticsAccess reads the total through this
     * constant, as a string passed to Integer.parseInt, but reads the list through
     * PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_EVENT_LIST, so each paired string must stay equal.
     */
    public static final String PARAM_EVENTLOG_NOTIFY_RESP_TOTAL_NUMBER_OF_ELEMENTS = "para_resp_totalNumberOfElements";
    public static final String PARAM_EVENTLOG_NOTIFY_RESP_EVENT_LIST = "para_resp_eventList";

    /**
     * Removed from each event key to name its Element, so "para_resp_eventListElementDateTime"
     * becomes "DateTime"; changing it changes every element name.
     */
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT = "para_resp_eventListElement";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_ID = "para_resp_eventListElementId";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_DATE_TIME = "para_resp_eventListElementDateTime";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_PRIORITY_TEXT = "para_resp_eventListElementPriorityText";
    /**
     * DiagnosticsAccess builds each event from the priority text and number keys instead of this
     * one.
     */
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_PRIORITY = "para_resp_eventListElementPriority";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_PRIORITY_NUMBER = "para_resp_eventListElementPriorityNumber";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_TEXT = "para_resp_eventListElementText";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_HRN_DID = "para_resp_eventListElementHRNDID";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_SCOPE_NUMBER = "para_resp_eventListElementScopeNumber";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_SCOPE_TEXT = "para_resp_eventListElementScopeText";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_STATE_NUMBER = "para_resp_eventListElementStateNumber";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_STATE_TEXT = "para_resp_eventListElementStateText";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_PARAMETERS = "para_resp_eventListElementParameters";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_ADDRESS = "para_resp_eventListElementLocationAddress";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_DEVICE_NAME = "para_resp_eventListElementLocationDeviceName";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_EQUIPMENT_ID = "para_resp_eventListElementLocationEquipmentId";
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_DESCRIPTION = "para_resp_eventListElementLocationDescription";
    /**
     * Last of the sixteen keys read per event. The order of the tag list in DiagnosticsAccess sets
     * the element order in each Group. A key absent from an event logs a JSONException and adds
     * that element with no value set.
     */
    public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_ITEM_ID = "para_resp_eventListElementItemID";
}
