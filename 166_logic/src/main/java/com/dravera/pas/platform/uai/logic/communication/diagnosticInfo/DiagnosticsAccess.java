package com.dravera.pas.platform.uai.logic.communication.diagnosticInfo;

import com.dravera.pas.platform.communication.service.IListener;
import com.dravera.pas.platform.communication.service.IMessage;
import com.dravera.pas.platform.communication.service.IService;
import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.communication.service.ServiceProvider;
import com.dravera.pas.platform.communication.service.json.JSONStringerEx;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.logic.access.UAIConstants;
import com.dravera.pas.platform.uai.model.Element;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Helper provides functionality necessary to extract
 * diagnostic information from the controller over the native
 * communication layer.
 *
 * It is expected that the {@link IListener#receive(IMessage)}
 * will be called by another thread and must be handled accordingly.
 *
 */
public class DiagnosticsAccess implements IListener {   
    
    /**
     * Use TRUE to wakeup job
     */
    private boolean _eventReceived;
    
    /**
     * Reference to the state list in which the response from 
     * the controller must be stored.
     */
    private ArrayList<Group> _diagnosticLogs = new ArrayList<Group>();
    
    /**
     * Flag that signals more logs in the controller.
     */
    private boolean _eventsRemaining = false;
    
    /**
     * The current index from the diagnostic ring buffer.
     */
    private int _currentCount = 0;
    
    /*
     * Trace.
     */
    private static Logger logger = null;
    /**
     * Kept so the follow-up requests issued from receive() address the same project as the first
     * call.
     */
    private String _projectName;

    /**
     * Creates the logger on first use and reuses it after that.
     */
    private static Logger getLogger() {
        if ( logger == null ) {
            logger = PlatformCorePlugin.getLogger(DiagnosticsAccess.class);
        }
        return logger;
    }
        
    /**
     * Reads the diagnostic logs from the controller.
     */
    public ArrayList<Group> sendDiagnosticsUAICall(String projectName, int seekOrigin, int seekIdentifier, int seekOffet, int numberOfElems) throws InterruptedException {
        
        // Cleared before sending, so waitForEvent() blocks until receive() sets it for this
        // request.
        _eventReceived = false;
        _projectName = projectName;
        
        // Get the intended service.
        IService service = ServiceProvider.getInstance().getService(DiagnosticsAccessMessages.ID_SERVICE);

        // Builds the destination "prj::<projectName>.entity:<myPC>.myDsrv". For example, project
        // "Line1" gives "prj::Line1.entity:" followed by UAIConstants.myPC and ".myDsrv".
        JSONStringerEx params = new JSONStringerEx();
        params.object()
            .key(DiagnosticsAccessMessages.PARAM_EVENTLOG_GET_LOG_EVENTS_DESTINATION_NAME)
                .value(new StringBuilder("prj::")
                    .append(projectName).append(".entity").append(":")
                    .append(UAIConstants.myPC).append(".myDsrv").toString())
            .key(DiagnosticsAccessMessages.PARAM_EVENTLOG_GET_LOG_EVENTS_SEEK_ORIGIN).value(seekOrigin)
            .key(DiagnosticsAccessMessages.PARAM_EVENTLOG_GET_LOG_EVENTS_ABSOLUTE_SEEK_IDENTIFIER).value(seekIdentifier)
            .key(DiagnosticsAccessMessages.PARAM_EVENTLOG_GET_LOG_EVENTS_SEEK_OFFSET).value(seekOffet)
            .key(DiagnosticsAccessMessages.PARAM_EVENTLOG_GET_LOG_EVENTS_NUMBER_OF_ELEMENTS).value(numberOfElems)
            .endObject();
      
        // This object is passed as the listener, so the controller's reply arrives through
        // receive() and not through msgRet.
        IMessage msgRet = service.send(new Message(DiagnosticsAccessMessages.MSG_GET_LOG_EVENTS, params), this);
        
        // An ID of 0 means the send was accepted. For any other ID the method does not wait and
        // returns the list as it already stands.
        if (msgRet.getID() == 0){
            if ( getLogger().isTraceEnabled() ) {
                getLogger().trace(new StringBuilder()
                        .append("Diagnostics: Messge was OK! : ")
                        .append(msgRet.getID()).toString());
            }
            // Wait for the controller to send a response or timeout.
            waitForEvent();
            
            // The service is released only after the wait has ended, by a reply or by the timeout.
            service.release();
        } else {
            if ( getLogger().isTraceEnabled() ) {
                getLogger().trace(new StringBuilder()
                        .append("Diagnostics: Message was not OK! : ")
                        .append(msgRet.getID()).toString());
            }
        }
        // The list is never cleared, so pages from every call on this instance add up in it.
        return _diagnosticLogs;
    }
    
    /**
     * Waits for Listener thread to notify of an event received or the
     * defined timeout has elapsed.
     * @throws InterruptedException 
     */
    private void waitForEvent() throws InterruptedException{
        // Polls once per second up to a 100000 ms limit. Because the loop test is <=, up to 101
        // sleeps (about 101 s) can pass. On timeout the method returns normally, so callers cannot
        // tell a timeout from a reply.
        long timeOut = 100000L;
        long pollInterval = 1000;
        long timeElapsed = 0;
        while (!_eventReceived && timeElapsed <= timeOut) {
            //wait for x mSec.
            Thread.sleep(pollInterval);
            timeElapsed+=pollInterval;
        }
    }

    /* (non-Javadoc)
     * @see com.dravera.pas.platform.communication.service.IListener#receive(com.dravera.pas.platform.communication.service.IMessage)
     */
    public void receive(IMessage message) {
        
        // work around for this json string without closing bracket {...."fieldData":{"state":{"value":1,"datatype":73,"text":"high"}}
        String hack = message.getContents();
        // Contents that end in anything other than "}", trailing whitespace included, get one
        // brace added.
        if ( !hack.endsWith("}") ) {
            hack += "}";
        }
        try {
            //test
            JSONObject jobj = new JSONObject(hack);
            // If this parse throws, the code below is skipped and _eventReceived stays false, so
            // the waiting side runs to its timeout.
            jobj.names();
            
            //Receive the response from the controller.
            JSONObject jobj2 = new JSONObject(hack);
            // The total arrives as a string. A non-numeric value throws NumberFormatException,
            // which neither catch block handles.
            String eventTotal = jobj2.getString(DiagnosticsAccessMessages.PARAM_EVENTLOG_NOTIFY_RESP_TOTAL_NUMBER_OF_ELEMENTS);

            int totalEventsCount = Integer.parseInt(eventTotal);
            // An absent or null event list adds no entries and skips any follow-up request; the
            // reply still counts as received.
            if ( !jobj2.isNull(DiagnosticsAccessMessages.PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_EVENT_LIST)) {
                JSONArray logEvents = jobj2.getJSONArray(DiagnosticsAccessMessages.PARAM_EVENTLOG_GET_LOG_EVENTS_RESP_EVENT_LIST);
                int numberOfReturnedEvents = logEvents.length();
                
                //Update the current index for next call to read diagnostics from controller.
                _currentCount = _currentCount + 150;
                // The count grows by 150 per page. For example, with a total of 400, the pages end
                // at 150, 300 and 450, so three requests are sent.
                if ( (totalEventsCount-_currentCount) > 0) {
                    //There are still log events to be returned by the controller.
                    _eventsRemaining = true;
                } else {
                    //There are no log events to be returned by the controller.
                    _eventsRemaining = false;
                }
                JSONObject jsonEvent = null;
                Group logEntry = null;
                //Extract the log entries returned by the controller.
                for (int i=0; i<numberOfReturnedEvents; i++) {
                    jsonEvent = logEvents.getJSONObject(i);
                    logEntry = processJSONObject(jsonEvent);
                    _diagnosticLogs.add(logEntry);
                }
                // The follow-up request runs inside receive(), on the listener's thread. It pauses
                // 1.5 s and then blocks in its own waitForEvent() before this call returns, so
                // long logs nest one level per page.
                if (_eventsRemaining) {
                    //Pause before the next controller call.
                    Thread.currentThread().sleep(1500L);
                    //Call the controller to see if there are more diagnostic logs available.
                    sendDiagnosticsUAICall(_projectName, 1, 0, _currentCount, 150);
                    _eventReceived = false;
                } else {
                    //Controller has no more diagnostic logs stored.
                    _eventReceived = true;
                }
            }
            //Notify this method that the response has been received.
            _eventReceived = true;
        } catch (JSONException jsonEx) {
            // No flag is set on this path either, so the waiting side only ends by timeout.
            ExceptionLogger.logException(jsonEx);
            jsonEx.printStackTrace();
        } catch (InterruptedException e) {
            ExceptionLogger.logException(e);
            e.printStackTrace();
        }
    }    
    
    /**
     * Creates a group and adds the returned elements to it.
     * @return the group holding one element per diagnostic tag
     */
    private Group processJSONObject(JSONObject logEvent) {
        // The order of these tags sets the order of the elements in each group.
        String[] diagTags = {
                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_ID,
                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_DATE_TIME,
                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_PRIORITY_TEXT,
                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_PRIORITY_NUMBER,
                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_TEXT,
                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_HRN_DID,
                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_SCOPE_NUMBER,
                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_SCOPE_TEXT,
                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_STATE_NUMBER,
                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_STATE_TEXT,
                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_PARAMETERS,
                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_ADDRESS,
                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_DEVICE_NAME,
                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_EQUIPMENT_ID,
                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_LOCATION_DESCRIPTION,
                DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT_ITEM_ID
        };
        
        ModelFactory factory = new ModelFactoryImpl();
        Group logEntry = factory.createGroup();
        // The element list is set here before the loop adds to it through getElements().
        logEntry.setElements(new ArrayList<Element>());
        for (int i=0; i<diagTags.length; i++) {
            Element logItem = factory.createElement();
            // Strips the shared key prefix to form the name. For example,
            // "para_resp_eventListElementDateTime" becomes "DateTime".
            logItem.setName(diagTags[i].replace(DiagnosticsAccessMessages.PARAM_EVENTLOG_DATA_RESP_EVENT_LIST_ELEMENT, ""));
            try {
                // A missing key leaves this element without a value, but the element is still
                // added, so each group always holds 16 elements.
                logItem.setValue(logEvent.getString(diagTags[i]));
            } catch (JSONException e) {
                ExceptionLogger.logException(e);
                e.printStackTrace();
            }
            logEntry.getElements().add(logItem);
        }
        return logEntry;
    }
}
