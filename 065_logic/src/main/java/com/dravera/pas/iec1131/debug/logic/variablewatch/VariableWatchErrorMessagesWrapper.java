/*
 * Turns a runtime debug error into the text the variable watch shows. While the watch is being
 * started, overflow and data-size errors get watch-specific messages; all other cases use the
 * force and control text.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.hal.debug.adapter.model.values.DebugError;
import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;

/**
 * The text shown for an error of the variable watch, as ForceControlErrorMessagesWrapper does for
 * force and control.
 */
public class VariableWatchErrorMessagesWrapper {

	public static String getErrorMessage(DebugError halError, IDebugFeatureLogicListener.FeatureEvent event) {
		// A null code skips the switch, which would otherwise throw on a null enum.
		if (event == IDebugFeatureLogicListener.FeatureEvent.FEATURE_STARTED && halError.getCode() != null) {
			switch (halError.getCode()) {
				case RTS_OVERFLOW: return ResourceMessages.MSG_Overflow;
				case RTS_DATASIZE_OUT_OF_RANGE: return ResourceMessages.MSG_WatchTooManyVariables;
				default:
			}
		}
		return getHalErrorMessage(halError);
	}

	public static String getHalErrorMessage(DebugError halError) {
		return ForceControlErrorMessagesWrapper.getHalErrorMessage(halError);
	}
}
