package com.dravera.pas.hal.debug.adapter.interfaces.features.control;

import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

import java.util.List;

/**
 * Callbacks when data is received from a variable control server related to this client
 *
 */
public interface IVariableControlClient {
	/**
	 * Notify this client of the result of sending a control(set value) request
	 * 
	 * @param controlError
	 *            the global error that occurred on providing the containing requests
	 *            or else <code>null</code>
	 * @param variableErrors
	 *            the list of the errors specific to each requested variable or else
	 *            <code>null</code>
	 */
	public void handleControlJobResponse(DebugError controlError, List<VariableError> variableErrors);
}
