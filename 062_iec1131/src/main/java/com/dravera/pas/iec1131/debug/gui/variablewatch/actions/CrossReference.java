/*
 * Toolbar action of the watch list view that runs a cross-reference job for the selected watched
 * variables. run takes the selection, logs the click and runs the job forked in a progress dialog
 * that cannot be cancelled. isEnabled turns the action on only when the view's selection starts
 * with a watched variable.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.job.CrossReferenceDebugJob;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.references.internal.Messages;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class CrossReference extends Action {
	private WatchListView _view;
	private List<WatchedVariable> _selectedVar;
	private static Logger _logger = PlatformCorePlugin.getLogger(CrossReference.class);
	
	public CrossReference(WatchListView view) {
		super(ResourceMessages.CrossReference_LABEL);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.references"));	
		setEnabled(true);
		_view = view;
	}
	
	@Override
	public void run() {
	    super.run();
	    Shell shell = Display.getDefault().getActiveShell();
	   	// The selection is read again here rather than reused from isEnabled, which uses a
	   	// different accessor of the view.
	   	_selectedVar = _view.getSelectedWatchedVariables();
	   	_logger.log(UserActions.USER_ACTION, "Show cross reference button is clicked on " + _selectedVar);
		CrossReferenceDebugJob runAsJob = new CrossReferenceDebugJob(_selectedVar);
		
		try {
		     // fork runs the job off the UI thread, and with cancelable false the dialog offers no
		     // way to stop it.
		     new NoCancelButtonProgressMonitor(shell).run(true /*fork*/, false /*cancelable*/, runAsJob);
       } catch (InvocationTargetException e) {
	   ExceptionLogger.rethrow(e);
       } catch (InterruptedException e) {
    	ExceptionLogger.logException(e);
		_logger.error("cross reference failed", e);
		// The dialog text comes from the exception's own message, or from its cause when it has
		// none; if neither exists the dialog opens with a null message.
		String errorMessage = null;
		if (e.getMessage() == null) {
			if (e.getCause() != null)
				errorMessage = e.getCause().getLocalizedMessage();
		}
		else
			errorMessage = e.getLocalizedMessage();
			
		MessageDialog.openError(shell, Messages.CrossReferenceFailedDialog_TITLE, errorMessage);
   		}
	}
	
	@Override
	public boolean isEnabled() {
		// This also overwrites _selectedVar, which run reads again before use.
		_selectedVar = _view.getVarSelection();
		if(_selectedVar != null  && _selectedVar.get(0) instanceof WatchedVariable){
	    return true;
		}	
	    return false;
	}
	
}
