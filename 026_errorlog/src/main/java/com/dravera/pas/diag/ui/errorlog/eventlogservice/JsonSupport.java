package com.dravera.pas.diag.ui.errorlog.eventlogservice;

import com.dravera.pas.diag.ui.common.utils.ParameterListFormatSupport;
import com.dravera.pas.diag.ui.errorlog.model.DiagnosticLogLocationData;
import com.dravera.pas.diag.ui.errorlog.model.EventLogEntry;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * JSON support for the event log service.
 */

final class JsonSupport {

	private JsonSupport() {
	}

	/**
	 * Fills the destination parameters in JSONStringer format.
	 * 
	 * @param params
	 *            sink for the generated json parameters.
	 * @param destinationName
	 *            parameter of destination method.
	 * @param numberOfElements
	 *            parameter of destination method.
	 * 
	 * @throws JSONException
	 *             in case exception occurs on JSON conversion
	 */
	public static void fillParameters(final JSONStringer params, final String destinationName, final int numberOfElements)
			throws JSONException {
		// The caller supplies the stringer, which must be ready to start a value (e.g. a new one),
		// and reads the result from it afterwards. The key names must match the parameter names
		// the destination method expects.
		params.object().key("para_destinationName").value(destinationName).key("para_numberOfElements")
				.value(numberOfElements).endObject();
	}

	/**
	 * Fills the unsubscribe parameters in JSONStringer format.
	 * 
	 * @param destinationName
	 *            parameter of destination method.
	 * @return parameters in JSONStringer format.
	 * 
	 * @throws JSONException
	 *             in case exception occurs on JSON conversion
	 */
	public static JSONStringer fillUnsubscribeParameter(final String destinationName) throws JSONException {
		final JSONStringer params = new JSONStringer();
		params.object().key("para_destinationName").value(destinationName).endObject();
		return params;
	}

	/**
	 * Fills the parameters for reading log events in JSONStringer format.
	 * 
	 * @param params
	 *            sink for the generated json parameters.
	 * @param destinationName
	 *            parameter of destination method.
	 * @param seekOrigin
	 *            origin of the seek operation.
	 * @param absSeekId
	 *            parameter of destination method.
	 * @param seekOffset
	 *            parameter of destination method.
	 * @param numberOfElements
	 *            parameter of destination method.
	 * 
	 * @throws JSONException
	 *             in case exception occurs on JSON conversion
	 */
	public static void fillGetLogEventsParameters(
			final JSONStringer params, final String destinationName, final int seekOrigin, final int absSeekId,
			final int seekOffset, final int numberOfElements) throws JSONException {
		// The five keys are written in this order into one object. The caller's stringer must be
		// ready to start a value.
		params.object().key("para_destinationName").value(destinationName).key("para_seekOrigin").value(seekOrigin)
				.key("para_absoluteSeekIdentifier").value(absSeekId).key("para_seekOffset").value(seekOffset)
				.key("para_numberOfElements").value(numberOfElements).endObject();

	}

	/**
	 * Creates an {@link EventLogEntry} from an <code>event</code>.
	 * 
	 * @param jsonObj
	 *            log event from JSON service.
	 * @return a new entry, or <code>null</code> if the conversion failed
	 */
	public static EventLogEntry convertJsonToEventLog(final JSONObject jsonObj) {
		// Any failure while reading the fields, such as a missing key or a non-numeric "Id", is
		// logged and leaves the result null. Callers must check for null.
		EventLogEntry eventLogEntry = null;
		try {
			final String didHrn = jsonObj.getString("HRNDID");
			final String sspId = jsonObj.getString("ItemID");
			final String dateTime = jsonObj.getString("DateTime");
			final String priority = jsonObj.getString("Prior");
			final String elementText = jsonObj.getString("Txt");
			// The service sends numbers as strings, so they are parsed here. A value such as "12a"
			// throws NumberFormatException.
			final int elementId = Integer.parseInt(jsonObj.getString("Id"));
			// "Params" may be a JSON array, null, or an array in string form. See asList.
			final String params = ParameterListFormatSupport.parameterListAsString(asList(jsonObj.get("Params")));
			final String priorityNumStr = jsonObj.getString("PriorNumb");
			final String scopeText = jsonObj.getString("ScopeTxt");
			final String scopeNumber = jsonObj.getString("ScopeNumb");
			final String stateText = jsonObj.getString("StateTxt");
			final String stateNumber = jsonObj.getString("StateNumb");
			final String locationAddress = emptyInsteadOfNull(jsonObj.getString("LocatAddr"));
			final String locDeviceName = emptyInsteadOfNull(jsonObj.getString("LocatDevName"));
			final String locEquipmentId = emptyInsteadOfNull(jsonObj.getString("LocatEquipmId"));
			final String locDescription = emptyInsteadOfNull(jsonObj.getString("LocatDesc"));
			eventLogEntry = new EventLogEntry();
			eventLogEntry.setDateTime(dateTime);
			eventLogEntry.setDidHRN(didHrn);
			eventLogEntry.setSspId(sspId);
			eventLogEntry.setElementId(elementId);
			eventLogEntry.setParameters(params);
			eventLogEntry.setPriority(priority);
			eventLogEntry.setPriorityNumber(Integer.parseInt(priorityNumStr));
			eventLogEntry.setScopeText(scopeText);
			eventLogEntry.setScopeNumber(Integer.parseInt(scopeNumber));
			eventLogEntry.setStateText(stateText);
			eventLogEntry.setStateNumber(Integer.parseInt(stateNumber));
			eventLogEntry.setElementText(elementText);
			// update location data
			final DiagnosticLogLocationData logLocationData = new DiagnosticLogLocationData();
			logLocationData.setDeviceName(locDeviceName);
			logLocationData.setEquipmentId(locEquipmentId);
			logLocationData.setLocation(locDescription);
			logLocationData.setPhysicalLocation(locationAddress);
			eventLogEntry.setLocationData(logLocationData);
		} catch (final Exception ex) {
			ExceptionLogger.logException(ex);
			eventLogEntry = null;
		}
		return eventLogEntry;
	}

	/**
	 * Keeps the location fields of the entry non-null, so that the export writes "" instead of
	 * null.
	 */
	private static String emptyInsteadOfNull(final String string) {
		String result = string;
		if (string == null) {
			result = "";
		}
		return result;
	}

	/**
	 * Turns the "Params" value into a list of strings. For example, the array ["a","b"] gives [a,
	 * b], and null or JSONObject.NULL gives an empty list. The string "[\"a\"]" is parsed and
	 * handled as an array. Any other string throws JSONException to the caller.
	 */
	private static List<String> asList(final Object possibleJsonArray) throws JSONException {
		List<String> result = null;
		if (possibleJsonArray instanceof JSONArray) {
			final JSONArray jsonArray = (JSONArray) possibleJsonArray;
			final int size = jsonArray.length();
			final List<String> list = new ArrayList<String>(size);
			for (int i = 0; i < size; i++) {
				list.add(jsonArray.getString(i));
			}
			result = list;
		} else if (possibleJsonArray == null) {
			result = Collections.emptyList();
		} else {
			final String asString = possibleJsonArray.toString();
			// JSONObject.NULL, and a literal "null" string, both print as "null". They are treated
			// like a missing value.
			if ("null".equals(asString)) {
				result = Collections.emptyList();
			} else {
				// parameters delivered as the string form of a JSON array
				result = asList(new JSONArray(asString));
			}
		}
		return result;
	}

}
