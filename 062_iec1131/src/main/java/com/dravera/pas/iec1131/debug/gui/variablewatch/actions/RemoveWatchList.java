/*
 * Removes the watch lists selected in the view through the controller. It splits the selected
 * lists into empty ones and ones that hold variables. A yes/no confirmation appears only when at
 * least one non-empty list is selected, so a selection of only empty lists is removed at once.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/**
 * <p>Action to help remove the watch list</p>
 * 
 *
 */
public class RemoveWatchList extends Action {
	
	 private WatchListView _view;
	 /**
	  * Filled from the view at the start of each run.
	  */
	 private List<WatchList> _selectedLists;
	 private static Logger logger = null;
	  
	 public static Logger getLogger() {
		if( logger==null ) {
			logger =  PlatformCorePlugin.getLogger(RemoveWatchList.class);
		}
		return logger; 
	 }

	
	public RemoveWatchList(WatchListView view) {
		super(ResourceMessages.RemoveWList_LABEL);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.removelist"));
		setToolTipText(ResourceMessages.RemoveWList_TOOLTIP);
		setEnabled(true);
		_view = view;
	}
	
	
	/**
	 * Removes the selected watch lists; confirmation is only asked for lists that contain variables.
	 */
	@Override
	public void run() {
		getLogger().log(UserActions.USER_ACTION, "Deleting the variable list from watch list view " + _view.getListSelection() ); //$NON-NLS-1$
		super.run();
		
		_selectedLists = _view.getListSelection();
			
		// A null selection does nothing.
		if(_selectedLists != null){
			List<WatchList> emptyToRemove = new ArrayList<>();
			List<WatchList> toRemove = new ArrayList<>();
			
			for (WatchList list : _selectedLists) {
				// Each selected list must return a non-null variable list, because isEmpty is
				// called on it.
				if( list.getVariables().isEmpty() ) {
					emptyToRemove.add(list);
				}else {
					toRemove.add(list);
				}
			}
			
			// Defaults to YES so that, when every selected list is empty, no dialog is shown and
			// removal goes ahead; selecting two empty lists, for example, removes both without
			// asking.
			int response = SWT.YES;
			
			if( !toRemove.isEmpty() ) {
				MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_QUESTION | SWT.YES | SWT.NO );
				mb.setText(ResourceMessages.RemoveWList_LABEL);
				mb.setMessage(ResourceMessages.MSG_RemoveWList+"\n");
				
				response = mb.open();
			}
			
			 
			// Answering NO keeps every selected list, empty ones included. On YES the non-empty
			// lists are removed first, then the empty ones.
			if(response == SWT.YES){
				for (WatchList listToRemove : toRemove) {
					WatchViewController.getInstance().removeList(listToRemove);
				}
				for (WatchList listToRemove : emptyToRemove) {
					WatchViewController.getInstance().removeList(listToRemove);
				}
			}
		}
	}
}
