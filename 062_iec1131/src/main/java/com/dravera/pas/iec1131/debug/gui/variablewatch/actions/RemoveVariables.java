/*
 * Removes the watched variables selected in the watch list view after a yes/no confirmation. The
 * view supplies the selection. Each variable that has a parent goes to the logic control in one
 * batch, and the controller then redraws the view.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * <p>Action to help remove the variables from the watch list</p>
 * 
 *
 */
public class RemoveVariables extends Action {
	
	 /**
	  * View that supplies the variable selection; it is set once in the constructor and must be
	  * non-null when run is called.
	  */
	 private WatchListView _view;
	 /**
	  * Filled from the view at the start of each run and kept in the field between runs.
	  */
	 private List<WatchedVariable> _selectedVar;
	 
	 private static Logger logger = null;
	  
	 public static Logger getLogger() {
		if( logger==null ) {
			logger =  PlatformCorePlugin.getLogger(RemoveVariables.class);
		}
		return logger; 
	 }

	
	public RemoveVariables(WatchListView view) {
		super(ResourceMessages.RemoveVariables_LABEL);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.removelist"));
		setToolTipText(ResourceMessages.RemoveVariables_TOOLTIP);
		setEnabled(true);
		_view = view;
	}
	
	
	/**
	 * Asks for confirmation and removes the selected variables from their watch lists.
	 */
	@Override
	public void run() {
		getLogger().log(UserActions.USER_ACTION, "Deleting the variable from watch list view " + _view.getVarSelection() ); //$NON-NLS-1$
		super.run();
		
		List<String> affectedLists = new ArrayList<>();

		_selectedVar = _view.getVarSelection();
		List <WatchedVariable> varsToRemove = new ArrayList<>();
		
		// A null selection skips the dialog entirely; an empty list still shows the dialog and
		// then removes nothing.
		if(_selectedVar != null){

			MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO );
			mb.setText(ResourceMessages.RemoveVariables_LABEL);
			mb.setMessage(ResourceMessages.MSG_RemoveVariables+"\n");  //$NON-NLS-1$
			int response = mb.open();
			 
			if(response == SWT.YES){
				
				for (WatchedVariable var : _selectedVar) {
						
						if(var instanceof WatchedVariable){
							PBaseObject obj = var.getParent();
							
							// Variables without a parent are left out of the removal. When the
							// parent is a WatchList, its id is recorded in affectedLists only
							// once.
							if( obj != null) {
								varsToRemove.add(var);
								if( obj instanceof WatchList && !affectedLists.contains(((WatchList)obj).getId()) ) {
									affectedLists.add(((WatchList)obj).getId());
								}
							}
						}
					}
					
				// All collected variables go to removeVariables in a single call before the view
				// is redrawn; varsToRemove is cleared afterwards.
				VariableWatchLogicControl.getInstance().removeVariables(varsToRemove);
				WatchViewController.getInstance().refreshView();
				
				varsToRemove.clear();
			}
		}
	}
}
