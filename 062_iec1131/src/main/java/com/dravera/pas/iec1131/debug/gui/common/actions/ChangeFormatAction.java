/*
 * Lets the user pick one display format, as a radio-style action, and applies it to every watched
 * variable selected in a watch list view. The constructor chooses the localized label from the
 * format. run() reads the view's selection and changes each variable's format in its own no-undo
 * operation, which goes through the workspace operation history. It then refreshes the watch view.
 */
package com.dravera.pas.iec1131.debug.gui.common.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.Action;

public class ChangeFormatAction extends Action{
	
	private WatchListView _view;
	private List<WatchedVariable> _selectedVar;
	private FormatTypes _format;

	
	public ChangeFormatAction(WatchListView view, FormatTypes format) {
		
		// The text starts empty and is set only after the switch below has chosen a label.
		super("", Action.AS_RADIO_BUTTON);
		String title = "";
		switch (format){
		case BIN:
			title = ResourceMessages.BINFormat_LABEL; 
			break;
		case BOOL:
			title = ResourceMessages.BOOLFormat_LABEL; 
			break;
		case DEC:
			title = ResourceMessages.DECFormat_LABEL; 
			break;
		case HEX:
			title = ResourceMessages.HEXFormat_LABEL; 
			break;
		case OCT:
			title = ResourceMessages.OCTFormat_LABEL; 
			break;
		case DATE:
			title = ResourceMessages.DATEFormat_LABEL; 
			break;
		case DATEANDTIME:
			title = ResourceMessages.DATEANDTIMEFormat_LABEL; 
			break;
		case TIME:
			title = ResourceMessages.TIMEFormat_LABEL; 
			break;
		case TIMEOFDAY:
			title = ResourceMessages.TIMEOFDAYFormat_LABEL; 
			break;
		// A format with no case here keeps an empty label.
		default:
			break;
		}
		this.setText(title);
		this.setEnabled(true);
		this.setChecked(false);
		
		this._view = view;
		this._format = format;
	}

	@Override
	public void run() {
		super.run();

		// The selection is read again on every run, so the field only holds the list from the
		// latest run.
		_selectedVar = _view.getVarSelection();
		if( _selectedVar != null){
			for( final WatchedVariable variable : _selectedVar){
				// Each variable gets its own operation, and the catch is inside the loop, so an
				// ExecutionException for one variable is logged and the remaining variables are
				// still changed.
				IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain() ,"Set Variable Watch List Display Format") { //$NON-NLS-1$
									protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException{
										variable.getDisplayedFormat().setFormat(_format);
										return Status.OK_STATUS;
									}
						};

				try {
					PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation,null, null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			}
		}
		// The view is refreshed even when the selection was null and nothing changed.
		WatchViewController.getInstance().refreshView();
	}
	
	
	public FormatTypes getFormat(){
		return _format;
	}
	

}
