package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * Selection listener for the date and time widgets of the Control/Force Editor.
 */
public class DateAndTimeWidgetSelectionListener extends AWidgetActionSelectionListener
{
   /** The widget used to read in the Date & Time. */
   private DateTime _dateTimeWidget;

   /** Hour spinner. */
   private Spinner _hourSpinner;

   /** Minute spinner. */
   private Spinner _minuteSpinner;

   /** Seconds spinner. */
   private Spinner _secondSpinner;

   /**
    * Constructor.
    * 
    * @param variable
    *           the parent variable
    * @param shell
    *           the shell in which the widget resides
    * @param viewer
    *           the viewer to be refreshed or initialized
    * @param dateTimeWidget
    *           the widget for date and time
    * @param hourSpinner
    *           the spinner widget used for the hour label
    * @param minuteSpinner
    *           the spinner widget user for the minute label
    * @param secondSpinner
    *           the spinner widget used for the seconds label
    * @param focusIfErrorSink
    *           the control which should receive focus if error is discovered
    */
   public DateAndTimeWidgetSelectionListener(WatchedVariable variable, Shell shell, Viewer viewer,
         DateTime dateTimeWidget, Spinner hourSpinner, Spinner minuteSpinner, Spinner secondSpinner, Control focusIfErrorSink)
   {
      // No value supplier is passed, since handleOK and handleOnlineAction are overridden and the
      // base code that reads it never runs.
      super(variable, shell, viewer, null, focusIfErrorSink);
      _dateTimeWidget = dateTimeWidget;
      _hourSpinner = hourSpinner;
      _minuteSpinner = minuteSpinner;
      _secondSpinner = secondSpinner;
   }

   /**
    * @see com.dravera.pas.iec1131.debug.gui.controlforce.AWidgetActionSelectionListener#handleOK()
    */
   @Override
   protected void handleOK() throws VariableForceStateException
   {
      processSetValue(true);
   }

   /**
    * @see com.dravera.pas.iec1131.debug.gui.controlforce.AWidgetActionSelectionListener#handleOnlineAction()
    */
   @Override
   protected void handleOnlineAction() throws VariableForceStateException
   {
      // Reached only if processSetValue did not throw, and by then the shell is already closed.
      processSetValue(false);
      startControlOrForce(_variable);
   }

   /**
    * Process the set action for a date time or just time force procedure.
    * 
    * @param processForceStop
    *           if a force stop request should be processed
    */
   private void processSetValue(boolean processForceStop)
   {
      if(_viewer != null)
      {
         // The range check runs before any stop request, so an out-of-range date changes nothing.
         if(!isWithinDateRange(_dateTimeWidget.getYear(), _dateTimeWidget.getMonth(), _dateTimeWidget.getDay()))
         {
            displayErrorMessage(ResourceMessages.MSGBOX_TITLE_DateTimeOutOfRange,
                  ResourceMessages.MSG_DateTimeOutOfRange, _focusIfErrorSink);

            throw new VariableForceStateException(VariableForceStateException.StartForceErrorType.INVALID_VALUE_FORMAT);
         }

         // DateTime months are zero-based, hence the +1, e.g. March gives 2 and is passed as 3.
         // Seconds are the spinner value divided by 1,000,000, e.g. 12,500,000 becomes 12.5.
         DateTimeValue dateAndTimeValue = new DateTimeValue(_dateTimeWidget.getDay(), _dateTimeWidget.getMonth() + 1, _dateTimeWidget
               .getYear(), _hourSpinner.getSelection(), _minuteSpinner.getSelection(), _secondSpinner.getSelection() / 1000000d);

         // Only the OK path asks to stop a running force. The online path uses
         // NO_FORCE_STOP_REQUESTED, so the value is always prepared.
         STOP_FORCE_RESULT lastStopForceStatus =
               processForceStop ? stopForcing(_variable) : STOP_FORCE_RESULT.NO_FORCE_STOP_REQUESTED;
         switch (lastStopForceStatus)
         {
            case FORCE_STOP_REQUESTED:
            case NOT_CURRENTLY_FORCED:
            case NO_FORCE_STOP_REQUESTED:
               ForceControlLogicUtilities.setPrepareValueOnWatchedVariable(_variable, dateAndTimeValue.getRuntimeValue()
                     .toString(), true);
               ForceControlLogicUtilities.setPrepareValueForExtensionOfVariable(_variable, ResourceMessages.BooleanValueTrue_LABEL);
               _viewer.refresh();
               break;
            case USER_CANCELLED:
            default:
               break;
         }

         // Closed in every outcome, including a cancelled stop.
         _shell.close();
      }
   }
}
