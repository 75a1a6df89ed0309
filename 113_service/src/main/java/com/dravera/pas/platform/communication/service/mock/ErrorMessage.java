/*
 * Builds an error reply whose message id is the error code and whose contents are a JSON object
 * holding that code and its text, e.g. UNKNOWN_MESSAGE with "x" gives id 3 and
 * {"ErrorCode":3,"ErrorMessage":"x"}.
 */
package com.dravera.pas.platform.communication.service.mock;

import com.dravera.pas.platform.communication.service.Message;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.json.JSONException;
import org.json.JSONStringer;

public class ErrorMessage extends Message {

	public static final int FAIL = 1;
	public static final int UNKNOWN_SERVICE = 2;
	public static final int UNKNOWN_MESSAGE = 3;
	public static final int PARSE_FAILED = 4;
	public static final int PARAMETER_NOT_FOUND = 5;

	public static final String PARAM_ERROR_MESSAGE = "ErrorMessage";
	public static final String PARAM_ERROR_CODE = "ErrorCode";
	
	public ErrorMessage(int errorId, String errorString) {
		super(errorId);
		JSONStringer parms = new JSONStringer();
		try {
			// The long cast selects JSONStringer's numeric value overload.
			parms.object()
			.key(PARAM_ERROR_CODE).value((long)errorId)
			.key(PARAM_ERROR_MESSAGE).value(errorString)
			.endObject();
		} catch (JSONException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		_contents = parms.toString();
	}

}
