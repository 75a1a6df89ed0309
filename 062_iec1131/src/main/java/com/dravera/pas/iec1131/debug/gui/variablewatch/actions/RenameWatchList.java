/*
 * Opens a rename dialog for the single watch list selected in the view's tree. run reads the tree
 * viewer's selection, validateAction reduces it to a WatchList or null, and only a non-null list
 * opens the RenameDialog.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;
import com.dravera.pas.iec1131.debug.gui.variablewatch.dialogs.RenameDialog;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Display;

/**
 * <p>Action to help rename the variable watch lists tree view</p>
 * 
 *
 */
public class RenameWatchList extends Action {
	
	 private WatchListView _view;
	 private WatchList _selectedList;
	 
	 private static Logger logger = null;
	  
	 public static Logger getLogger() {
		if( logger==null ) {
			logger =  PlatformCorePlugin.getLogger(RenameWatchList.class);
		}
		return logger; 
	 }

	
	public RenameWatchList(WatchListView view) {
		super(ResourceMessages.RenameWList_LABEL+ResourceMessages.DOTs_LABEL);
		setToolTipText(ResourceMessages.RenameWList_TOOLTIP);
		setEnabled(true);
		_view = view;
	}
	
	
	/**
	 * Opens the rename dialog for the selected watch list.
	 */
	@Override
	public void run() {
		getLogger().log(UserActions.USER_ACTION, "Renaming the variable list" ); //$NON-NLS-1$
		super.run();
		
		// The view's viewer is cast to TreeViewer, so the view must supply one, or a
		// ClassCastException is thrown.
		IStructuredSelection selection = (IStructuredSelection)
		((TreeViewer)_view.getViewer()).getSelection();
		
		validateAction(selection);
		
		if(_selectedList != null){
			 RenameDialog renameDialog = new RenameDialog(Display.getCurrent().getActiveShell(), _selectedList);
			 renameDialog.open();
		}
	}

	/**
	 * Resets _selectedList first so that a list from an earlier run is never reused. With exactly
	 * one selected element, a WatchList is kept and any other object leaves null. Any other
	 * selection size disables the action, and nothing in this class enables it again after
	 * construction.
	 */
	private void validateAction(IStructuredSelection sselection) {
		_selectedList = null;

		if (sselection.size() == 1) {
			Object obj = sselection.getFirstElement();
			//Rename must be active only for WatchList no other items
			if (obj instanceof WatchList) {
				_selectedList = (WatchList) obj;
			}
		}else {
			setEnabled(false);
			return;
		}
	}
}
