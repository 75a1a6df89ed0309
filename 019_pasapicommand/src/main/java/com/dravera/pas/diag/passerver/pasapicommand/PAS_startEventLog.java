/*
 * Exposes the runtime event log through a start, inspect and stop command cycle. startCommand
 * refuses to run until the project-download command has executed, then subscribes a long-lived
 * service to a destination built from the active project and local device name, and records how
 * many events the caller wants. inspectCommand rebuilds that destination and, depending on which
 * request keys are present, either reads a bounded page straight from the log (with polling or in
 * one shot) or reads the subscribed buffer. Each EventLogEntry becomes a map keyed by strings.
 * stopCommand unsubscribes whichever services exist and clears the executed flag; the subscribed
 * read path uses the service that startCommand creates.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diag.ui.common.datetime.LocalDateTimeConverter;
import com.dravera.pas.diag.ui.errorlog.eventlogservice.EventLogServiceImpl;
import com.dravera.pas.diag.ui.errorlog.model.EventLogEntry;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.util.ProjectSyncUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPICommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PAS_startEventLog extends BasePASAPICommand{

	// _eventLogSubscribeService is used only for the SUBSCRIBED events.
	EventLogServiceImpl _eventLogSubscribeService = null;
	// _eventLogDirectService is used only for the DIRECT events.
	EventLogServiceImpl _eventLogDirectService = null;
	
	// event log destination name
	private String DESTINATION_NAME = null;
		
	class EventLog {
        public String text;
        public String timestamp;
        public String location;
        public int id;
        public String priority;
        public String severity;
    }
    
    List<EventLog> eventLogs = null;
    
    /**
     * Caps a direct request: getDirectEventLogEvents clamps larger counts down to it, while the
     * one-shot path returns null for counts above it.
     */
    private final int maxEventPerRequest = 150;
    
    //subscribe
    int numSubscribedEvents = 0;
    
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.online.eventlog";
	}

	@Override
	public Map<String, Object> startCommand() {		
		Activator.getLogger().debug("Start PAS_startEventLog :: startCommand () method.");

		// For project "Alpha" on device "dev1" this yields "prj::Alpha.entity:dev1.myDsrv"; with
		// no active project, string concatenation inserts the text "null".
		DESTINATION_NAME = "prj::" + getActiveProjectName() +".entity"+":"+ RuntimeUtils.getLocalDeviceName() + ".myDsrv";		
		
		Map <String, Object> methodResult = new HashMap<String, Object>();
				
       	IPASAPICommand downloadPrjCmd = getPASAPIManager().findCommand("pas.server.api.offline.downloadProject");				
        // Returns before subscribing and before marking the command executed, so a later start can
        // still succeed once the download has run.
        if (!downloadPrjCmd.hasCommandBeenExecuted())
        {
        	Activator.getLogger().warn("PAS_startEventLog :: startCommand - Dependent command (PAS_downloadProject) has not been executed.");
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Dependent command (PAS_downloadProject) has not been executed."); 
			return methodResult;
		}
        
        ProjectSyncUtil.syncLocalRuntimeIfNecessary();
		
		// Reuses one subscription service across repeated starts, so stopCommand always
		// unsubscribes the instance that was subscribed.
		if(_eventLogSubscribeService == null) {
			_eventLogSubscribeService = new EventLogServiceImpl();
		}
	
		
		// The cast unboxes an Integer stored under this key; a missing key throws
		// NullPointerException and a non-Integer value throws ClassCastException.
		numSubscribedEvents = (int)this.getParamData().get("NumSubscriptionEvents");
		
		boolean started = _eventLogSubscribeService.subscribe(DESTINATION_NAME,numSubscribedEvents);
		
		if (started)
		{
			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("MethodMessage", "Subscribed to diagnostic server for event log");   			
		}
		else
		{
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Failed to contact diagnostic server");
		}
		
		// Marked executed whether or not the subscription succeeded; the result map carries the
		// success flag.
		setCommandExecuted(true);
		
		Activator.getLogger().debug("End PAS_startEventLog :: startCommand () method.");	
		
		return methodResult;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		Activator.getLogger().debug("Start PAS_startEventLog :: inspectCommand () method.");
		
		DESTINATION_NAME = "prj::" + getActiveProjectName() +".entity"+":"+ RuntimeUtils.getLocalDeviceName() + ".myDsrv";
		
		boolean getEventsDirectlyFromEL = false;
		boolean getEventsDirectlyFromELOneShot = false;
			
		// Only the presence of a key chooses the mode, not its value; if both keys are present,
		// the polling direct mode wins because of the else-if.
		if(data.containsKey("GetEventDirectlyFromEventLog"))
		{			
			getEventsDirectlyFromEL = true;
		}
		else if(data.containsKey("GetEventDirectlyFromEventLogOneShot"))
		{
			getEventsDirectlyFromELOneShot = true;
		}
		
		Map <String, Object> methodResult = new HashMap<String, Object>();
		
		// When synchronisation fails, the result has no ListOfLogEvents key at all.
		boolean synchronized_OK = ProjectSyncUtil.syncLocalRuntimeIfNecessary();
		if (synchronized_OK)
		{
			methodResult.put("MethodResult", Boolean.TRUE);   	
    		methodResult.put("MethodMessage", "");
    		
    		List<Map<String, Object>> arrayGeneralisedEventLog = null;
    		
			if(getEventsDirectlyFromEL == true)
			{
				// All four seek and count values must be present as Integers, for the same
				// unboxing reason as in startCommand.
				int seekOriginID = (int) data.get("SeekOriginID");
				
				int absoluteSeekID = (int) data.get("AbsoluteSeekID");
				int seekOffset = (int) data.get("SeekOffset");
				int numEvents = (int)data.get("NumberEventLogEvents");
				
				arrayGeneralisedEventLog = getDirectEventLogEvents( seekOriginID, 
						absoluteSeekID, seekOffset, numEvents);
			}
			else if(getEventsDirectlyFromELOneShot == true)
			{
				int seekOriginID = (int) data.get("SeekOriginID");
				int absoluteSeekID = (int) data.get("AbsoluteSeekID");
				int seekOffset = (int) data.get("SeekOffset");
				int numEvents = (int)data.get("NumberEventLogEvents");
				
				arrayGeneralisedEventLog = getDirectEventLogEventsOneShot( seekOriginID, 
						absoluteSeekID, seekOffset, numEvents);
			}
			else
			{
				arrayGeneralisedEventLog = getSubscribedEventLogEvents();
			}
			// This can be null when the one-shot path rejects a count above maxEventPerRequest.
			methodResult.put("ListOfLogEvents", arrayGeneralisedEventLog);
		}
		else
		{
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Cannot perform the online action. Another online action is being performed."); 
		}
		Activator.getLogger().debug("End PAS_startEventLog :: inspectCommand () method.");	
		
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		Activator.getLogger().debug("Start PAS_startEventLog :: stopCommand () method.");	
		// The reported result reflects only the subscribe service; if startCommand never created
		// it, stop reports failure.
		boolean started = false;
		if (_eventLogSubscribeService != null) {
			started = _eventLogSubscribeService.unsubscribe();
		}
		if(_eventLogDirectService != null) {
			// Its return value is discarded, so a failure here does not change the result.
			_eventLogDirectService.unsubscribe();
		}
				
	
		// Cleared regardless of unsubscribe outcome, so dependent checks see this command as not
		// executed.
		setCommandExecuted(false);
		
		Map <String, Object> methodResult = new HashMap<String, Object>();
		if (started)
		{
			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("MethodMessage", "");   			
		}
		else
		{
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", "Failed to unsubscribe to diagnostic server");
			Activator.getLogger().debug("PAS_stopEventLog :: stopCommand () - Failed to unsubscribe to diagnostic server" );
		}
		Activator.getLogger().debug("End PAS_startEventLog :: stopCommand () method.");	
		
		return methodResult;
	}
	
	/**
	 * Uses a fresh local service rather than the field, so stopCommand never sees it. It requests
	 * min(numEvents, 150): 400 becomes 150, 20 stays 20, and 150 itself takes the else branch with
	 * the same value. It then polls, converts timestamps to local time, and maps each entry.
	 */
	private List<Map<String, Object>> getDirectEventLogEvents(int seekOriginID, int absoluteSeekID,int seekOffset, int numEvents)
	{
		int waitTime = 0;		
		EventLogServiceImpl eventLogDirectService = new EventLogServiceImpl();
		List<Map<String, Object>> arrayGeneralisedEventLog = new ArrayList<Map<String, Object>>();
		try {
			if(numEvents < maxEventPerRequest)
			{
				eventLogDirectService.getLogEvents(true, DESTINATION_NAME,seekOriginID, absoluteSeekID, seekOffset, numEvents);
			}
			else
			{
				eventLogDirectService.getLogEvents(true, DESTINATION_NAME,seekOriginID, absoluteSeekID, seekOffset, maxEventPerRequest);
			}
			
			// Waits in one-second steps for at most about 20 seconds, leaving early once the
			// service reports nothing outstanding.
			while ((waitTime < 20) && (eventLogDirectService.hasOutstandingEvents())) {
				Thread.sleep(1000);
				waitTime++;
			}
		
			Collection<EventLogEntry> eventLogList = eventLogDirectService.getLogEvents();
					
			EventLogEntry e = null;
			Iterator<EventLogEntry> it = eventLogList.iterator();
			
			while (it.hasNext()) {
				Map<String, Object> generalisedEventLog = new HashMap<String, Object>();
				
				e = it.next();
				
				int eventIndex = e.getElementId();
				generalisedEventLog.put("EventLogIndex", eventIndex);
								
				int priorityNumber = e.getPriorityNumber();				
				generalisedEventLog.put("EventLogPriorityNo", priorityNumber);				
				
				generalisedEventLog.put("EventLogPriority", e.getPriority());
				generalisedEventLog.put("EventLogDescription", e.getElementText());
				
				int scopeNumber = e.getScopeNumber();				
				generalisedEventLog.put("EventLogScopeNumber", scopeNumber);
				
				generalisedEventLog.put("EventLogScopeText", e.getScopeText());
				                               
				
                // Only this path converts to local time; a null timestamp leaves the
                // EventLogTimestamp key absent instead of storing null.
                String timestamp = e.getDateTime();
				if (timestamp != null)
				{									
					String convertedString = LocalDateTimeConverter.instance().convertToLocalTime(timestamp);
					generalisedEventLog.put("EventLogTimestamp", convertedString);
				}			
								
				generalisedEventLog.put("EventLogDid", e.getDidHRN());					
				
				int stateNumber = e.getStateNumber();				
				generalisedEventLog.put("EventLogStateNumber", stateNumber);
				
				generalisedEventLog.put("EventLogStateText", e.getStateText());
				
				generalisedEventLog.put("EventLogParameters", e.getParameters());		
				
				generalisedEventLog.put("EventLogLocation:Address", e.getLocationData().getPhysicalLocation());
				generalisedEventLog.put("EventLogLocation:EquipmentId", e.getLocationData().getEquipmentId());
				generalisedEventLog.put("EventLogLocation:Location:DeviceName", e.getLocationData().getDeviceName());
				generalisedEventLog.put("EventLogLocation:Description", e.getLocationData().getLocation());
				
				// Severity is not taken from the entry; every mapped event reports the constant
				// "Unknown".
				generalisedEventLog.put("EventLogSeverity", "Unknown");				
							
				generalisedEventLog.put("EventLogSSPID", e.getSspId());
								
				arrayGeneralisedEventLog.add(generalisedEventLog);
			}

		} catch (Exception exp) {
			// Any exception, including an interrupt during the sleep, is logged and swallowed; the
			// returned list keeps the entries mapped before the failure.
			ExceptionLogger.logException(exp);
			Activator.getLogger().debug("Exception in Pas_startEventLog.getDirectEventLogEvents " + exp.toString());
		}
		return arrayGeneralisedEventLog;
	}	

	/**
	 * Rejects counts above maxEventPerRequest with null, though exactly 150 is allowed. The
	 * service is stored in the field so stopCommand can unsubscribe it, and each call replaces the
	 * one from the previous call. Unlike the polling variant it does not wait, and it passes
	 * timestamps through unconverted.
	 */
	private List<Map<String, Object>> getDirectEventLogEventsOneShot(int seekOrigin, int absoluteSeekIdentifier,
			int seekOffset, int numberOfElements)
	{	
		if(numberOfElements > maxEventPerRequest)
		{
			return null;
		}
		
		_eventLogDirectService = new EventLogServiceImpl();
		
		List<Map<String, Object>> arrayGeneralisedEventLog = new ArrayList<Map<String, Object>>();
		
		try {			
			// The read follows the request immediately, so the result holds only what the service
			// has gathered at that moment.
			_eventLogDirectService.getLogEvents(true, DESTINATION_NAME, seekOrigin, absoluteSeekIdentifier, seekOffset, numberOfElements);
									
			Collection<EventLogEntry> eventLogList = _eventLogDirectService.getLogEvents();
					
			EventLogEntry e = null;
			Iterator<EventLogEntry> it = eventLogList.iterator();
			
			while (it.hasNext()) {
				Map<String, Object> generalisedEventLog = new HashMap<String, Object>();
				
				e = it.next();
				
				int eventIndex = e.getElementId();
				generalisedEventLog.put("EventLogIndex", eventIndex);
								
				int priorityNumber = e.getPriorityNumber();				
				generalisedEventLog.put("EventLogPriorityNo", priorityNumber);				
				
				generalisedEventLog.put("EventLogPriority", e.getPriority());
				generalisedEventLog.put("EventLogDescription", e.getElementText());
				
				int scopeNumber = e.getScopeNumber();				
				generalisedEventLog.put("EventLogScopeNumber", scopeNumber);
				generalisedEventLog.put("EventLogScopeText", e.getScopeText());
				generalisedEventLog.put("EventLogTimestamp", e.getDateTime());
								
				generalisedEventLog.put("EventLogDid", e.getDidHRN());					
				
				int stateNumber = e.getStateNumber();				
				generalisedEventLog.put("EventLogStateNumber", stateNumber);
				
				generalisedEventLog.put("EventLogStateText", e.getStateText());				
				generalisedEventLog.put("EventLogParameters", e.getParameters());
				
				generalisedEventLog.put("EventLogLocation:Address", e.getLocationData().getPhysicalLocation());
				generalisedEventLog.put("EventLogLocation:EquipmentId", e.getLocationData().getEquipmentId());
				generalisedEventLog.put("EventLogLocation:Location:DeviceName", e.getLocationData().getDeviceName());
				generalisedEventLog.put("EventLogLocation:Description", e.getLocationData().getLocation());
				
				generalisedEventLog.put("EventLogSeverity", "Unknown");					
							
				generalisedEventLog.put("EventLogSSPID", e.getSspId());
								
				arrayGeneralisedEventLog.add(generalisedEventLog);
			}

		} catch (Exception exp) {
			ExceptionLogger.logException(exp);
			Activator.getLogger().debug("Exception in Pas_startEventLog.getDirectEventLogEvents " + exp.toString());
		}
		return arrayGeneralisedEventLog;
	}	
	
	/**
	 * Uses different keys from the direct paths (EventLogID instead of EventLogIndex, flattened
	 * location keys) and stops after numSubscribedEvents entries.
	 */
	private List<Map<String, Object>> getSubscribedEventLogEvents()
	{
		List<Map<String, Object>> arrayGeneralisedEventLog = new ArrayList<Map<String, Object>>();
		
		Collection<EventLogEntry> eventLogList = _eventLogSubscribeService.getLogEvents();
		
		// Polls the size of this same collection object until it reaches the subscribed count or
		// stops growing.
		waitUntilFilling( eventLogList);	
		
		EventLogEntry e = null;
		Iterator<EventLogEntry> it = eventLogList.iterator();
		int numEvents  = 0;
		// Ends at whichever comes first, the end of the collection or the subscribed count; a
		// count of zero yields an empty list.
		while (it.hasNext() && (numSubscribedEvents > numEvents)) {
			Map<String, Object> generalisedEventLog = new HashMap<String, Object>();
			
			e = it.next();						
			
			int eventID = e.getElementId();		
			generalisedEventLog.put("EventLogID", eventID);
						
			generalisedEventLog.put("EventLogPriority", e.getPriority());
			
			int priorityNumber = e.getPriorityNumber();				
			generalisedEventLog.put("EventLogPriorityNo", priorityNumber);
			
			generalisedEventLog.put("EventLogTimestamp", e.getDateTime());
			generalisedEventLog.put("EventLogText", e.getElementText());
			// This placeholder is replaced further down by the entry's location, because a second
			// put on the same key overwrites the value.
			generalisedEventLog.put("EventLogLocation", "Unknown");
			generalisedEventLog.put("EventLogSeverity", "Unknown");
			generalisedEventLog.put("EventLogDidHrn", e.getDidHRN());
			generalisedEventLog.put("EventLogSSPID", e.getSspId());
			
			generalisedEventLog.put("EventLogScopeText", e.getScopeText());			
			generalisedEventLog.put("EventLogScopeNumber", e.getScopeNumber());
			
			generalisedEventLog.put("EventLogStateText", e.getStateText());
			generalisedEventLog.put("EventLogStateNumber", e.getStateNumber());
			
			generalisedEventLog.put("EventLogDeviceName", e.getLocationData().getDeviceName());
			generalisedEventLog.put("EventLogEquipmentId", e.getLocationData().getEquipmentId());
			generalisedEventLog.put("EventLogLocation", e.getLocationData().getLocation());
			generalisedEventLog.put("EventLogPhysicalLocation", e.getLocationData().getPhysicalLocation());
			
			generalisedEventLog.put("EventLogParameters", e.getParameters());
			
			arrayGeneralisedEventLog.add(generalisedEventLog);
			numEvents++;
		}
		
		return arrayGeneralisedEventLog;
	}
	// Waits while the log keeps growing, until it holds the subscribed number of events.
	private void waitUntilFilling(Collection<EventLogEntry> eventLogList)
	{
		// The -1 start makes the first comparison always differ, so the loop sleeps at least once
		// while short. With a target of 10 and sizes 3, 5, 5, it sleeps after 3 and after 5, then
		// returns when size 5 repeats. It returns as soon as the size reaches the target, or when
		// the size does not change across one 250 ms interval.
		int intermediateNOEvents = -1;
		int NOEventsInLog = 0;
		while ((NOEventsInLog = eventLogList.size()) < numSubscribedEvents ) {			
			if (intermediateNOEvents == NOEventsInLog)
				return;
			intermediateNOEvents = NOEventsInLog;
			try {
				// An interrupt is swallowed and the loop continues, so the wait still ends only on
				// reaching the target or on a stalled size.
				Thread.sleep(250);
			} catch (InterruptedException e) {
			}
		}
	}
	
	/**
	 * Returns null when there is no project manager or no active project.
	 */
	private static String getActiveProjectName()
	{
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		
		if (pManager != null)
		{
			Project project = pManager.getActiveProject();
			
			if (project != null)
				return project.getName();			
		}
		
		return null;		
	}
}
