package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.util.TimeFormatter;

import java.math.BigInteger;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * 
 * SelectionListener for the time widget spinners
 *
 */
public class TimeWidgetSelectionListener extends AWidgetActionSelectionListener {

	private Spinner _hourSpinner;

	private Spinner _minuteSpinner;

	private Spinner _secondSpinner;

	private Spinner _millisecSpinner;

	private Spinner _daySpinner;

	private Button _negativeButton;

	/**
	 * 
	 * @param variable
	 * @param shell
	 * @param viewer
	 * @param daySpinner
	 * @param hourSpinner
	 * @param minuteSpinner
	 * @param secondSpinner
	 * @param millisecSpinner
	 * @param negativeButton 
	 */
	public TimeWidgetSelectionListener(WatchedVariable variable, Shell shell,
			Viewer viewer, Spinner daySpinner, Spinner hourSpinner, Spinner minuteSpinner,
			Spinner secondSpinner, Spinner millisecSpinner, Button negativeButton) {
		
		// In this widget, the focus error sink is of no consequence. Therefore null is passed.
		super(variable, shell, viewer, null, hourSpinner);
		_daySpinner = daySpinner;
		_hourSpinner = hourSpinner;
		_minuteSpinner = minuteSpinner;
		_secondSpinner = secondSpinner;
		_millisecSpinner = millisecSpinner;
		_negativeButton = negativeButton;
	}

	@Override
	protected void handleOK() throws VariableForceStateException {
		processSetValue(true);
	}

	@Override
	protected void handleOnlineAction() throws VariableForceStateException {
		// The prepare value must be in place before control or force starts, or the start would
		// use the old value.
		processSetValue(false);
		//after the prepare value is set, start controlling or forcing the variable
		startControlOrForce(_variable);
	}

	/**
	 * Set the new value as prepared value in the variable
	 * @param processForceStop Perform a "forceStop" before setting the prepare value - for OK dialog button only.
	 */
	private void processSetValue(boolean processForceStop) {
		// Without a viewer nothing is set and the shell is not closed.
		if (_viewer != null) {
			double days = _daySpinner.getSelection();
			double hours = _hourSpinner.getSelection();
			double mins = _minuteSpinner.getSelection();
			double seconds = _secondSpinner.getSelection();
			// The spinner value is scaled to seconds before conversion, e.g. 250 becomes 0.25.
			Double milliseconds = _millisecSpinner.getSelection() / 1000.0;
			BigInteger time = DebugLogicUtilities.getMicrosecondsFromTimeFields(
					days, hours, mins, seconds, milliseconds, _negativeButton
							.getSelection());
			// BigInteger.compareTo returns -1, 0 or 1, so a time exactly equal to
			// MAX_POSITIVE_VALUE is still accepted.
			if (time.compareTo(TimeFormatter.MAX_POSITIVE_VALUE) == 1){
				displayErrorMessage(ResourceMessages.MSGBOX_TITLE_TimeLimitExceeded, 
					ResourceMessages.MSG_TimeLimitExceeded, _focusIfErrorSink);
				// Throwing here skips the force stop, the value update and the shell close, so the
				// dialog stays open for correction.
				throw new VariableForceStateException(VariableForceStateException.StartForceErrorType.INVALID_VALUE_FORMAT);
			}
			// Only the OK path asks to stop forcing first; the online action passes false and goes
			// straight to setting the value.
			STOP_FORCE_RESULT lastStopForceStatus = processForceStop ? stopForcing(_variable) :
				STOP_FORCE_RESULT.NO_FORCE_STOP_REQUESTED;
			
			switch(lastStopForceStatus)
			{
			case FORCE_STOP_REQUESTED:
			case NOT_CURRENTLY_FORCED:
			case NO_FORCE_STOP_REQUESTED:
				ForceControlLogicUtilities.setPrepareValueOnWatchedVariable(
					_variable, time.toString(), true);
				ForceControlLogicUtilities.setPrepareValueForExtensionOfVariable(
					_variable, ResourceMessages.BooleanValueTrue_LABEL);
				_viewer.refresh();	
				break;
			// Any other result leaves the prepare value unchanged, but the shell is still closed
			// below.
			default:
				//user cancelled the force stop: the prepare value is not set
				break;
			}
			_shell.close();
		}
	}
}
