package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableForceFactory;
import com.dravera.pas.iec1131.debug.logic.controlforce.validation.ControlForceTypeValidator;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchResourceFileUtils;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;

import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.function.Supplier;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Base selection listener for the buttons of the Control/Force Editor.
 */
public abstract class AWidgetActionSelectionListener extends SelectionAdapter
{
   /** Returns the control or force stop result . */
   protected enum STOP_FORCE_RESULT
   {
      /** Stop foce/control request has been sent. */
      FORCE_STOP_REQUESTED,
      /** The user cancelled the stop force command. */
      USER_CANCELLED,
      /** The variable was not currently forced. */
      NOT_CURRENTLY_FORCED,
      /** No force stop has been executed. */
      NO_FORCE_STOP_REQUESTED
   }

   /** Parses the selection type. */
   protected enum SELECTION_TYPE
   {
      /** OK button. */
      OK,
      /** ONLINE ACTION button. */
      ONLINE_ACTION,
      /** DELETE button. */
      DELETE,
      /** CANCEL button. */
      CANCEL;
   }

   /** Empty String. */
   protected static final String ES = ""; //$NON-NLS-N$

   /** Underscore character. */
   protected static final String US = "_"; //$NON-NLS-N$

   /** The variable being controlled. */
   protected WatchedVariable _variable;

   /**
    * Typically the shell that was opened and needs to be closed after the action has been performed.
    */
   protected Shell _shell;

   /** The viewer whose model is being updated. */
   protected Viewer _viewer;

   /** Incorrect data focus. */
   protected Control _focusIfErrorSink;

   /** Supplier object providing a means to gain the default widget data. */
   protected Supplier<String> _valueSupplier;

   /**
    * Constructor.
    *
    * @param variable
    *           the underlying variable model
    * @param shell
    *           the owner shell
    * @param viewer
    *           the watch list viewer to be refreshed after a change to the list is done
    * @param valueSupplier
    *           the object providing value for widget
    * @param focusIfErrorSink
    *           the control which should receive focus if error is discovered
    */
   public AWidgetActionSelectionListener(WatchedVariable variable, Shell shell, Viewer viewer,
         Supplier<String> valueSupplier, Control focusIfErrorSink)
   {
      // _valueSupplier may be null for subclasses that override handleOK and handleOnlineAction,
      // because only those two base methods read it.
      _variable = variable;
      _shell = shell;
      _viewer = viewer;
      _valueSupplier = valueSupplier;
      _focusIfErrorSink = focusIfErrorSink;
   }

   /**
    * Processes the OK action of a control force i.e. enter value and click the "OK" button.
    * 
    * @throws VariableForceStateException 
    *            If there is an issue with the type of the parameters to the &lt;Control Force&gt; procedure.
    */
   protected void handleOK() throws VariableForceStateException
   {
      // Without a viewer nothing is done, and the shell stays open.
      if(_viewer != null)
      {
         String value = _valueSupplier.get();
         
         // An empty entry means clear, so the variable is reset exactly as if DELETE had been
         // pressed.
         if(value.isEmpty())
         {
            handleDelete();
         }
         else
         {
            // Underscores are stripped before validation, e.g. "1_000" becomes "1000". replaceAll
            // takes a regex, but "_" has no special meaning in one.
            value = value.replaceAll(US, ES);
   
            List<String> messages = new ControlForceTypeValidator().validate(_variable, value);
   
            // Only the first message is shown. The exception skips the dispose below, so the
            // dialog stays open for correction.
            if(!messages.isEmpty())
            {
               displayErrorMessage(null, messages.get(0), _focusIfErrorSink);
               
               throw new VariableForceStateException(VariableForceStateException.StartForceErrorType.INVALID_VALUE_FORMAT);
            }
      
            // A running force is stopped before the new prepared value is stored. If the user
            // cancels the stop, the variable is left unchanged.
            STOP_FORCE_RESULT lastStopForceStatus = stopForcing(_variable);
   
            switch (lastStopForceStatus)
            {
               case FORCE_STOP_REQUESTED:
               case NOT_CURRENTLY_FORCED:
                  ForceControlLogicUtilities.setPrepareValueOnWatchedVariable(_variable, value, true);
                  ForceControlLogicUtilities.setPrepareValueForExtensionOfVariable(_variable, ResourceMessages.BooleanValueTrue_LABEL);
                  // Saved only after the value is prepared, so the stored watch lists hold the new
                  // value.
                  VariableWatchResourceFileUtils.saveToProject(WatchListFactory.getInstance().getListsRoot());
                  _viewer.refresh();
                  break;
               case USER_CANCELLED:
               default:
                  break;
            }
   
            // The shell is disposed in every outcome, including USER_CANCELLED.
            _shell.dispose();
         }
      }
   }

   /**
    * Processes the online action of a control force i.e. enter value and click the
    * "Control Now" or "Force Now" button.
    * 
    * @throws VariableForceStateException 
    *            If there is an issue with the type of the parameters to the &lt;Control Force&gt; procedure.
    */
   protected void handleOnlineAction() throws VariableForceStateException
   {
      if(_viewer != null)
      {
         String value = _valueSupplier.get();
         
         if(value.isEmpty())
         {
            handleDelete();
         }
         else
         {
            value = value.replaceAll(US, ES);

            List<String> messages = new ControlForceTypeValidator().validate(_variable, value);

            if(!messages.isEmpty())
            {
               displayErrorMessage(null, messages.get(0), _focusIfErrorSink);
               
               throw new VariableForceStateException(VariableForceStateException.StartForceErrorType.INVALID_VALUE_FORMAT);
            }

            // Unlike handleOK, no stop is requested here. The new value is prepared and control or
            // force is started directly.
            ForceControlLogicUtilities.setPrepareValueOnWatchedVariable(_variable, value, true);
            ForceControlLogicUtilities.setPrepareValueForExtensionOfVariable(_variable, ResourceMessages.BooleanValueTrue_LABEL);
            _viewer.refresh();

            // The shell is disposed before the start request, and the lists are saved after it.
            _shell.dispose();
            startControlOrForce(_variable);
            VariableWatchResourceFileUtils.saveToProject(WatchListFactory.getInstance().getListsRoot());
         }
      }
   }

   /** Closes the Control/Force Editor dialog. */
   protected void handleCancel()
   {
      _shell.close();
   }

   /** Resets the input parameter for the variable. */
   protected void handleDelete()
   {
      // The prepared value is cleared only when a stop was sent or no force was active. A
      // cancelled stop keeps it.
      STOP_FORCE_RESULT lastStopForceStatus = stopForcing(_variable);

      switch (lastStopForceStatus)
      {
         case FORCE_STOP_REQUESTED:
         case NOT_CURRENTLY_FORCED:
            ForceControlLogicUtilities.setPrepareValueOnWatchedVariable(_variable, ES, true);
            VariableWatchResourceFileUtils.saveToProject(WatchListFactory.getInstance().getListsRoot());
            if(_viewer != null)
            {
               _viewer.refresh();
            }
            break;
         case USER_CANCELLED:
         default:
            break;
      }

      _shell.dispose();
   }

   /**
    * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
    */
   @Override
   public void widgetSelected(SelectionEvent e)
   {
      // Every VariableForceStateException thrown in these listeners follows an error box, so
      // catching it here only ends the action and leaves the dialog open.
      try
      {
         // A button without an ActionType in its data gives UNDEFINED, which falls to default and
         // does nothing.
         switch(parseActionType(e))
         {
            case OK:
               handleOK();
               break;
            case ONLINE_ACTION:
               handleOnlineAction();
               break;
            case CANCEL:
               handleCancel();
               break;
            case DELETE:
               handleDelete();
               break;
            default:
               break;
         }
      }
      catch(VariableForceStateException vfse)
      {
      }
   }
   
   /**
    * Returns back the action type associated with the event.
    * 
    * @param e
    *          the SWT selection event
    * 
    * @return the action tpe associated with the widget
    */
   private ActionType parseActionType(SelectionEvent e)
   {
      ActionType actionType = ActionType.UNDEFINED;
      
      Object source = e.getSource();
      if(source instanceof Button)
      {
         // Data is read under ACTION_TYPE_ID. Anything that is not an ActionType is ignored.
         Object data = ((Button) source).getData(ActionType.ACTION_TYPE_ID);
         if(data instanceof ActionType)
         {
            actionType = (ActionType) data;
         }
      }
      
      return actionType;
   }

   /**
    * Displays error dialog for the widget with the specified incorrect focus.
    * 
    * @param title
    *           the title of the dialog
    * @param message
    *           the message to be displayed
    * @param focusSink
    *           the widget where the focus should be placed
    */
   protected void displayErrorMessage(String title, String message, Control focusSink)
   {
      GUIUtilities.showErrorBox(title, message);

      if(focusSink != null)
      {
         // Focus is queued through asyncExec, so it is set after the current event has been
         // handled.
         focusSink.getDisplay().asyncExec(() -> {
               focusSink.setFocus();
            });
      }
   }

   /**
    * Stops the force on the specified variable.
    * 
    * @param variable
    *           the variable model which should stop foricing
    * 
    * @return the result of the stop force operation: FORCE_STOP_REQUESTED, USER_CANCELLED or NOT_CURRENTLY_FORCED
    * @PRQA S 3229 -- The WatchedVariable as a parameter is required.
    */
   protected STOP_FORCE_RESULT stopForcing(WatchedVariable variable)
   {
      boolean isStopping = false;
      // Only FORCE variables that belong to an existing force job need stopping. CONTROL and NONE
      // variables report NOT_CURRENTLY_FORCED.
      if(variable.getServicesSupported() == ServicesSupported.FORCE)
      {
         if(VariableForceFactory.getInstance().isVariablePartOfExistingJob(variable))
         {
            isStopping = ForceControlUtils.stopForcingVariables(Collections.singletonList(variable));

            // A false result from the stop request is reported as a user cancellation.
            if(isStopping)
            {
               return STOP_FORCE_RESULT.FORCE_STOP_REQUESTED;
            }
            else
            {
               return STOP_FORCE_RESULT.USER_CANCELLED;
            }
         }
         else
         {
            return STOP_FORCE_RESULT.NOT_CURRENTLY_FORCED;
         }
      }
      else
      {
         return STOP_FORCE_RESULT.NOT_CURRENTLY_FORCED;
      }
   }

   /**
    * Starts the control or force depending upon what is supported for the variable.
    * 
    * @param variable
    *           the variable being force or controlled
    * 
    * @PRQA S 3229 -- The WatchedVariable as a parameter is required.
    */
   protected void startControlOrForce(WatchedVariable variable)
   {
      // NONE does nothing, so no request is sent for such variables.
      switch (variable.getServicesSupported())
      {
         case CONTROL:
            ForceControlUtils.startControllingVariables(Collections.singletonList(variable));
            break;
         case FORCE:
            // Force with no constraints.
            ForceControlUtils.startForcingVariables(Collections.singletonList(variable), 0L);
            break;
         case NONE:
         default:
            break;
      }
   }

   /**
    * Checks if the date is within valid range.
    * 
    * @param year
    *           the year component
    * @param month
    *           the month component
    * @param dayOfMonth
    *           the day of the month component
    * @return true/false if the date is valid
    */
   protected boolean isWithinDateRange(int year, int month, int dayOfMonth)
   {
      // GregorianCalendar months are zero-based, as DateTime.getMonth() is, so widget months are
      // passed in unchanged.
      GregorianCalendar maxDate = new GregorianCalendar(2106, 01, 07);
      GregorianCalendar currentDate = new GregorianCalendar(year, month, dayOfMonth);
      // Years before 1970 are rejected. The upper bound is inclusive, since only dates after
      // maxDate fail.
      if(year < 1970)
      {
         return false;
      }
      else if(currentDate.after(maxDate))
      {
         return false;
      }
      else
      {
         return true;
      }
   }
}
