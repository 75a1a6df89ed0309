/*
 * Builds user-facing text for debug errors raised by force and control operations. Each overload
 * has its own message for RTS_DATASIZE_OUT_OF_RANGE and a shared overflow message, but only for
 * FORCE_STARTED or FEATURE_CONTROLLED. Any other event or error code falls back to the generic
 * message plus code.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;

public class ForceControlErrorMessagesWrapper {
	public static String getErrorMessage(DebugError halError, IVariableForceFeatureLogicListener.ForceFeatureEvent event) {
		switch(event) {
		case FORCE_STARTED:
			switch(halError.getCode()) {
				case RTS_OVERFLOW: return ResourceMessages.MSG_Overflow;
				case RTS_DATASIZE_OUT_OF_RANGE: return ResourceMessages.MSG_ForceTooManyVariables;
			}
		// A code not matched by the inner switch falls through into this empty default, and then
		// reaches the generic return.
		default:
		}
		
		return getHalErrorMessage(halError);
	}

	public static String getErrorMessage(DebugError halError, IVariableControlFeatureLogicListener.ControlFeatureEvent event) {
		switch(event) {
		case FEATURE_CONTROLLED:
			switch(halError.getCode()) {
				case RTS_OVERFLOW: return ResourceMessages.MSG_Overflow;
				case RTS_DATASIZE_OUT_OF_RANGE: return ResourceMessages.MSG_ControlTooManyVariables;
			}
		default:
		}
		
		return getHalErrorMessage(halError);
	}
	
	public static String getHalErrorMessage(DebugError halError) {
		// String.valueOf turns a null message into "null" rather than failing, and the result is
		// that message followed by the code in parentheses.
		return new StringBuilder(String.valueOf(halError.getMessage()))
			.append(" (").append(halError.getCode()).append(")").toString();
	}
}
