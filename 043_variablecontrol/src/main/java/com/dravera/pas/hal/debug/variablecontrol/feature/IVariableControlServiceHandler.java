package com.dravera.pas.hal.debug.variablecontrol.feature;

import com.dravera.pas.hal.debug.adapter.model.common.VariableError;
import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

import java.util.List;

/**
 * Receives the outcome of a control job. On a failed job, controlError is set; the server passes
 * varErrors as null when it aborts before sending.
 */
public interface IVariableControlServiceHandler {
	
	/**
	 * Handles a write control job response
	 * 
	 * @param controlError a critical error that occured preventing the job from being executed at all
	 * @param varErrors a list of full qualified variable names where errors occured
	 */
	public void handleWriteControlJobResponse(DebugError controlError, List<VariableError> varErrors);
	
	/**
	 * Handles a control job response
	 * 
	 * @param controlError a critical error that occured preventing the job from being executed at all
	 * @param varErrors a list of full qualified variable names where errors occured
	 */
	public void handleControlJobResponse(DebugError controlError, List<VariableError> varErrors);
}
