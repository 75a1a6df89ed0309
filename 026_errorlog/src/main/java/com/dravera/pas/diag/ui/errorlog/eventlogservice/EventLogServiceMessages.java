/*
 * Holds the numeric ids and JSON key names used to talk with the event-log service, id 6, which
 * EventLogContext looks up. Requests 1 to 3 (subscribe, unsubscribe, get log events) carry para_
 * keys. Replies and notifications 1 to 4 carry para_resp_ keys, and each event list element uses
 * the short keys at the end. Request and event ids share the numbers 1 to 3, so an id alone does
 * not tell which set it belongs to.
 */
package com.dravera.pas.diag.ui.errorlog.eventlogservice;

/**
 * Defines the messages and parameters for event-log service
 */
public class EventLogServiceMessages
{
	/** service EVENT_LOG_SERVICE */
	public static final int	ID_SERVICE										= 0x00000006;


	/**
	 * EventLogServiceImpl.subscribe sends this and counts a reply id of 0 as success; any other id
	 * makes it discard the new context.
	 */
	public static final int	MSG_SUBSCRIBE										= 0x00000001;
	/**
	 * All three requests use the same destination key string, just as the replies share
	 * para_resp_destination.
	 */
	public static final String	PARAM_EVENTLOG_SUBSCRIBE_DESTINATION_NAME		= "para_destinationName";
	public static final String PARAM_EVENTLOG_SUBSCRIBE_NUMBER_OF_ELEMENTS	= "para_numberOfElements";

	/**
	 * Sent with the active context's destination name; the context is discarded afterwards
	 * whatever the reply.
	 */
	public static final int	MSG_UNSUBSCRIBE										= 0x00000002;
	public static final String	PARAM_EVENTLOG_UNSUBSCRIBE_DESTINATION_NAME		= "para_destinationName";

	/**
	 * Seek origin takes EventLogServiceImpl's SEEK_BEGIN 0, BEGIN_ABSOLUTE 1 or SEEK_END 2.
	 */
	public static final int	MSG_GET_LOG_EVENTS								= 0x00000003;
	public static final String	PARAM_EVENTLOG_GET_LOG_EVENTS_DESTINATION_NAME			= "para_destinationName";
	public static final String	PARAM_EVENTLOG_GET_LOG_EVENTS_SEEK_ORIGIN			= "para_seekOrigin";
	public static final String	PARAM_EVENTLOG_GET_LOG_EVENTS_ABSOLUTE_SEEK_IDENTIFIER			= "para_absoluteSeekIdentifier";
	public static final String	PARAM_EVENTLOG_GET_LOG_EVENTS_SEEK_OFFSET			= "para_seekOffset";
	public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_NUMBER_OF_ELEMENTS	= "para_numberOfElements";
	

	//=======================================================================
	// event 
	//=======================================================================	
	public static final int	EVENT_EVENTLOG_SUBSCRIBE_RESP							= 0x00000001;
	/**
	 * EventLogServiceListener.receive ignores ids 1 and 2, so these subscribe and unsubscribe
	 * replies are not parsed on that path.
	 */
	public static final String	PARAM_EVENTLOG_SUBSCRIBE_RESP_DESTINATION				= "para_resp_destination";
	public static final String	PARAM_EVENTLOG_SUBSCRIBE_RESP_STATUS							= "para_resp_status";

	
	public static final int	EVENT_EVENTLOG_UNSUBSCRIBE_RESP							= 0x00000002;
	public static final String	PARAM_EVENTLOG_UNSUBSCRIBE_RESP_DESTINATION					= "para_resp_destination";
	public static final String	PARAM_EVENTLOG_UNSUBSCRIBE_RESP_STATUS							= "para_resp_status";

	
	/**
	 * Replies to get log events and notifications are parsed by the same code, which reads the
	 * list and the total with the GET_LOG_EVENTS keys. This works for notifications only because
	 * the NOTIFY keys hold the same strings.
	 */
	public static final int	EVENT_EVENTLOG_GET_LOG_EVENTS_RESP						= 0x00000003;
	public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_DESTINATION			= "para_resp_destination";
	public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_STATUS						= "para_resp_status";
	/**
	 * The listener keeps the first nonzero total it sees as the expected count. For example, a
	 * total of 120 arriving in pages of 50 leaves events outstanding until 120 entries are
	 * counted.
	 */
	public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_TOTAL_NUMBER_OF_ELEMENTS		= "para_resp_totalNumberOfElements";
	public static final String PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_EVENT_LIST		= "para_resp_eventList";

	public static final int	EVENT_EVENTLOG_NOTIFY_RESP						= 0x00000004;
	public static final String PARAM_EVENTLOG_NOTIFY_RESP_DESTINATION			= "para_resp_destination";
	public static final String PARAM_EVENTLOG_NOTIFY_RESP_STATUS						= "para_resp_status";
	public static final String PARAM_EVENTLOG_NOTIFY_RESP_TOTAL_NUMBER_OF_ELEMENTS		= "para_resp_totalNumberOfElements";
	public static final String PARAM_EVENTLOG_NOTIFY_RESP_EVENT_LIST		= "para_resp_eventList";
	
	
	

	//=======================================================================
	// event list element data
	//=======================================================================
	/** Element of the event list */
	public static final String 	PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT		= "para_resp_eventListElement";

	/** parameter used for the object PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT */
	public static final String	PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_ID				= "Id";
	/**
	 * Keys from here down name the fields of one object in the event list. JSON keys are
	 * case-sensitive, so the exact spelling matters.
	 */
	public static final String	PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_DATE_TIME				= "DateTime";
	public static final String	PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_PRIORITY_TEXT			= "PriorTxt";
	public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_PRIORITY = "Prior";
	public static final String	PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_PRIORITY_NUMBER			= "PriorNumb";
	public static final String	PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_TEXT				= "Txt";
	public static final String	PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_HRN_DID	= "HRNDID";
	public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_SCOPE_NUMBER		= "ScopeNumb";
	public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_SCOPE_TEXT		= "ScopeTxt";
	public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_STATE_NUMBER		= "StateNumb";
	public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_STATE_TEXT = "StateTxt";
	
	/**
	 * The remaining keys hold the event's parameters, its location details and an item id.
	 */
	public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_PARAMETERS		= "Params";
	public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_ADDRESS		= "LocatAddr";
	public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_DEVICE_NAME		= "LocatDevName";
	public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_EQUIPMENT_ID		= "LocatEquipmId";
	public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_DESCRIPTION		= "LocatDesc";
	public static final String PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_ITEM_ID		= "ItemID";

	
}
