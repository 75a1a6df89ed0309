/*
 * Unchecked exception that carries one of four reasons why starting a control or force action
 * stopped, read back by callers through getErrorType.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce;

public class VariableForceStateException extends IllegalStateException
{
	private static final long serialVersionUID = -3228484582146810719L;

	enum StartForceErrorType
	{
		ONLINE_ACTIVITY_IN_PROGRESS,
		PROGRAM_NOT_IN_SYNC,
		INVALID_VALUE_FORMAT,
		USER_CANCELLED_ACTION;
	}
	
	private StartForceErrorType _errorType;
	
	public VariableForceStateException(StartForceErrorType errorType)
	{
		_errorType = errorType;
	}
	
	public StartForceErrorType getErrorType()
	{
		return _errorType;
	}
}
