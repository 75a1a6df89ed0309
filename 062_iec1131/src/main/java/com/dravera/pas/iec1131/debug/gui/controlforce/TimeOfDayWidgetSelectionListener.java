package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * Sets a TIME_OF_DAY prepare value built from the hour, minute and second spinners.
 */
public class TimeOfDayWidgetSelectionListener extends AWidgetActionSelectionListener {

	private Spinner _hourSpinner;
	private Spinner _minuteSpinner;
	private Spinner _secondSpinner;

	/**
	 * Initializes this selection listener to set the time of day value entered in
	 * the spinners on the watched variable.
	 *
	 * @param variable                         The watched variable to change.
	 * @param shell                            The UI shell to use for this action.
	 *                                         This allows the dialog to be closed
	 *                                         upon completion of the action.
	 * @param viewer                           The viewer to refresh upon completion
	 *                                         of the action.
	 * @param hourSpinner                      The UI spinner from which to retrieve
	 *                                         the hour value.
	 * @param minuteSpinner                    The UI spinner from which to retrieve
	 *                                         the minute value.
	 * @param secondSpinner                    The UI spinner from which to retrieve
	 *                                         the second value.
	 */
	public TimeOfDayWidgetSelectionListener(WatchedVariable variable, Shell shell, Viewer viewer,
			Spinner hourSpinner, Spinner minuteSpinner, Spinner secondSpinner) {
		super(variable, shell, viewer, null, hourSpinner);
		_hourSpinner = hourSpinner;
		_minuteSpinner = minuteSpinner;
		_secondSpinner = secondSpinner;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void handleOK() throws VariableForceStateException {

		// OK stops any current forcing before the value is written.
		processSetValue(true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void handleOnlineAction() throws VariableForceStateException {
		// The value is prepared without a force stop and is then used to start control or force.
		processSetValue(false);
		startControlOrForce(_variable);
	}

	/**
	 * Does nothing when there is no viewer, and in that case the shell is not closed either.
	 */
	private void processSetValue(boolean processForceStop) {
		if (_viewer != null) {
			Integer hours = _hourSpinner.getSelection();
			Integer minutes = _minuteSpinner.getSelection();
			// The spinner selection is divided by one million to get seconds, e.g. 12_500_000
			// gives 12.5 s.
			Double seconds = _secondSpinner.getSelection() / 1_000_000d;
			STOP_FORCE_RESULT lastStopForceStatus = processForceStop ? stopForcing(_variable)
					: STOP_FORCE_RESULT.NO_FORCE_STOP_REQUESTED;

			// These three results write the value. Any other result leaves the variable unchanged.
			switch (lastStopForceStatus) {
			case FORCE_STOP_REQUESTED:
			case NOT_CURRENTLY_FORCED:
			case NO_FORCE_STOP_REQUESTED:
				TimeOfDayValue timeOfDayValue = new TimeOfDayValue(hours, minutes, seconds);
				ForceControlLogicUtilities.setPrepareValueOnWatchedVariable(_variable,
						timeOfDayValue.getRuntimeValue().toString(), true);
				
				ForceControlLogicUtilities.setPrepareValueForExtensionOfVariable(_variable,
						ResourceMessages.BooleanValueTrue_LABEL);
				
				_viewer.refresh();
				break;
			default:
				// User cancelled: leave the value unchanged.
				break;
			}
			// Closes the dialog in every branch, including when the user cancels.
			_shell.close();
		}
	}
}
