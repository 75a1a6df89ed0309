package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diag.ui.common.datetime.LocalDateTimeConverter;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

/** 
 * This abstract class is the base class for the various commands
 */
public abstract class AbstractDiagPASAPICommand extends BasePASAPICommand
{
	/********************/
	/*    Constants	    */
	/********************/
	protected static final String START = "Start ";
	protected static final String END = "End ";
	protected static final String START_COMMAND_METHOD = " :: startCommand () method.";
	protected static final String INSPECT_COMMAND_METHOD = " :: inspectCommand () method.";
	protected static final String STOP_COMMAND_METHOD = " :: stopCommand () method.";
	protected static String EMPTY = "";
	protected static String CANNOT_GO_ONLINE = "Cannot perform the online action. Another online action is being performed.";
	
	//Params
	protected static final String EVENT_LIST_ACTION = "EventListAction";
	protected static final String EVENT_LOG_NR = "EventLogNumber";
	protected static final String EVENT_LIST_NR = "EventListNumber";
	protected static final String EVENT_LIST_NR_ALARMS = "EventListNoAlarms";
	protected static final String EVENT_LIST_NR_WARN = "EventListNoWarnings";
	protected static final String EVENT_LIST_NR_INFO = "EventListNoInfo";
	protected static final String LIST_OF_DIAGS = "ListOfDiagnostics";
	protected static final String LIST_OF_ACTIONS = "ListOfActions";
	protected static final String NUMBER_OF_ACTIONS = "NumberOfActions";
	
	/**
	 * Get the diagnostic details and convert to a generic
	 * format ready to return
	 * 
	 * @param rowIndexNumber
	 * @return
	 */
	protected Map<String, Object> getGeneralisedDiagnostic(int rowIndexNumber)
	{
		// Each key is a fixed output name, filled from this row of the shared
		// DiagnosticListValuesMap. Numeric columns go through getLong. Text columns are passed on
		// as they are and may be null.
		Map<String, Object> generalisedDiagnostic = new HashMap<String, Object>();
		
		// Add the values from the diagnostic to the return map
		generalisedDiagnostic.put("EventListIndex", getLong(DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber, "Index")));
		generalisedDiagnostic.put("EventListPriorityNo",getLong(DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber, "PriorityNo")));
		generalisedDiagnostic.put("EventListPriority", DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber, "Priority"));
		generalisedDiagnostic.put("EventListDescription", DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber, "Description"));
		generalisedDiagnostic.put("EventListScopeNumber", getLong(DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber, "ScopeNo")));
		generalisedDiagnostic.put("EventListScopeText", DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber, "Scope"));
		
		String timestamp = DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber, "Timestamp");
		// The timestamp key is added only when the row has a value. A row without one has no
		// "EventListTimestamp" key at all, not a null entry.
		if (timestamp !=null)
		{
			String convertedString = LocalDateTimeConverter.instance().convertToLocalTime(timestamp);
			generalisedDiagnostic.put("EventListTimestamp", convertedString);
		}
		generalisedDiagnostic.put("EventListDid", DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber, "Did"));
		generalisedDiagnostic.put("EventListStateNumber", getLong(DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber, "StateNo")));
		generalisedDiagnostic.put("EventListStateText",  DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber, "State"));
		
		String parameterString = (DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber, "ParameterList"));
		// Unlike the timestamp, "EventListParameters" is always present and holds null when the
		// row has none. Flattening keeps the value on one line, e.g. "a\nb" becomes "a b".
		if (parameterString != null)
		{
			// Replace any new line characters in the parameter string with spaces
			String cleanedString = parameterString.replace("\n", " ");
			generalisedDiagnostic.put("EventListParameters", cleanedString);
		}
		else
		{
			generalisedDiagnostic.put("EventListParameters", parameterString);
		}
		
		generalisedDiagnostic.put("EventListLocation:Address", DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber, "Location:Address"));
		generalisedDiagnostic.put("EventListLocation:EquipmentId", DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber, "Location:EquipmentId"));
		generalisedDiagnostic.put("EventListLocation:DeviceName", DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber, "Location:Device"));
		generalisedDiagnostic.put("EventListLocation:Description", DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber, "Location:Description"));
		
		// Every row gets the same constant severity.
		generalisedDiagnostic.put("EventListSeverity", "Unknown");		// No value currently stored
		generalisedDiagnostic.put("EventListSSPId", DiagnosticListValuesMap.getInstance().getDiagnosticStringValue(rowIndexNumber, "Sspid"));
		
		return generalisedDiagnostic;
	}

	/**
	 * Create a long from the incoming string value
	 * 
	 * @param toConvert
	 * @return
	 */
	protected Long getLong(String toConvert)
	{
		// toConvert must not be null, or equalsIgnoreCase throws NullPointerException. "" gives 0,
		// so an empty cell and a real 0 look alike. "42" gives 42, and any other non-numeric text
		// throws NumberFormatException.
		Long longIndex = new Long(0);
		
		if (!toConvert.equalsIgnoreCase(EMPTY))
		{
			longIndex = new Long(toConvert);
		}
		
		return longIndex;
	}
	
	/**
	 * Sleep for the supplied number of milliseconds
	 * 
	 * @param sleepTime
	 */
	protected void sleepAndLogException(int sleepTime)
	{
		try
		{
			// An interrupt ends the sleep early and is logged. The thread's interrupt status is
			// set again so that callers can see the interrupt and stop.
			Thread.sleep(sleepTime);
		}
		catch (InterruptedException e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
	}
	
	/**
	 * Sleep for two seconds
	 */
	protected void sleepAndLogException()
	{
		// 2000 ms is two seconds.
		sleepAndLogException(2000);
	}
	
	/**
	 * This method creates the result map for the method
	 * @param result
	 * @param message
	 * @return
	 */
	protected Map<String, Object> getResult(boolean result, String message) 
	{
		// The map holds only the two keys "MethodResult" and "MethodMessage", the same keys the
		// commands use in their responses.
		Map<String, Object> methodResult = new HashMap<String, Object>(3);
		methodResult.put("MethodResult", result);   
		methodResult.put("MethodMessage", message);
		return methodResult;
	}
	
	/**
	 * The implementation of the command start.
	 * 
	 * @return the result of the command
	 */
	public final Map<String, Object> startCommand()
	{
		// This method is final, so subclasses put their work in doStartCommand and this wrapper
		// adds debug lines naming the concrete class. If the hook throws, the End line is not
		// logged.
		Activator.getLogger().debug(START + this.getClass().getSimpleName() + START_COMMAND_METHOD); 
		Map<String, Object> result = doStartCommand();
		Activator.getLogger().debug(END + this.getClass().getSimpleName() + START_COMMAND_METHOD);
		return result;
	}

	/**
	 * Called only through startCommand, between its start and end log lines.
	 */
	protected abstract Map<String, Object> doStartCommand();
	
	/**
	 * The implementation of the command inspection.
	 * 
	 * @return
	 */
	public final Map<String, Object> inspectCommand(Map<String, Object> data)
	{
		Activator.getLogger().debug(START + this.getClass().getSimpleName() + INSPECT_COMMAND_METHOD);
		// The data map is passed to the hook unchanged, and the hook's result is returned as is.
		Map<String, Object> result = doInspectCommand(data);
		Activator.getLogger().debug(END + this.getClass().getSimpleName() + INSPECT_COMMAND_METHOD);
		return result;
	}
	
	protected abstract Map<String, Object> doInspectCommand(Map<String, Object> data);
	
	/**
	 * The implementation of the command stop.
	 * 
	 * @return
	 */
	public final Map<String, Object> stopCommand(Map<String, Object> data)
	{
		Activator.getLogger().debug(START + this.getClass().getSimpleName() + STOP_COMMAND_METHOD);
		Map<String, Object> result = doStopCommand(data);
		Activator.getLogger().debug(END + this.getClass().getSimpleName() + STOP_COMMAND_METHOD);
		return result;
	}
	
	protected abstract Map<String, Object> doStopCommand(Map<String, Object> data);
}
