package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Shell;

/**
 * Selection listener for the date widget of the Control/Force Editor.
 */
public class DateWidgetSelectionListener extends AWidgetActionSelectionListener
{
   /** The widget used to read in the Date. */
   private DateTime _dateTimeWidget;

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
    *           the widget for date
    * @param focusIfErrorSink
    *           the control which should receive focus if error is discovered
    */
   public DateWidgetSelectionListener(WatchedVariable variable, Shell shell, Viewer viewer, DateTime dateTimeWidget,
         Control focusIfErrorSink)
   {
      // No value supplier is passed, because both handlers are overridden and the base code that
      // reads it never runs.
      super(variable, shell, viewer, null, focusIfErrorSink);
      _dateTimeWidget = dateTimeWidget;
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
    * Process the set action for a date force procedure.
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
            displayErrorMessage(ResourceMessages.MSGBOX_TITLE_TimeOutOfRange, ResourceMessages.MSG_DateOutOfRange,
                  _focusIfErrorSink);

            throw new VariableForceStateException(VariableForceStateException.StartForceErrorType.INVALID_VALUE_FORMAT);
         }

         // DateTime months are zero-based, hence the +1, e.g. December gives 11 and is passed as
         // 12.
         DateValue dateValue = new DateValue(_dateTimeWidget.getDay(), _dateTimeWidget.getMonth() + 1, _dateTimeWidget.getYear());

         // Only the OK path asks to stop a running force. The online path always prepares the
         // value.
         STOP_FORCE_RESULT lastStopForceStatus =
               processForceStop ? stopForcing(_variable) : STOP_FORCE_RESULT.NO_FORCE_STOP_REQUESTED;

         switch (lastStopForceStatus)
         {
            case FORCE_STOP_REQUESTED:
            case NOT_CURRENTLY_FORCED:
            case NO_FORCE_STOP_REQUESTED:
               ForceControlLogicUtilities.setPrepareValueOnWatchedVariable(_variable, dateValue.getRuntimeValue().toString(),
                     true);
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
