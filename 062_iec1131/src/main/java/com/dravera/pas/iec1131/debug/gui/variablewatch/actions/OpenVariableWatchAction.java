/*
 * Opens the watch list view from three entry points. As an action delegate, selectionChanged
 * stores the current selection and run passes its first tree element to open, which shows the view
 * only for a WatchListRoot that belongs to the active project. As a command handler, execute only
 * requires an active project before showing the same view. Each step is logged as a user action
 * through a logger created on first use.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.impl.WatchListImpl;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.Objects;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * <p>Action to open the variable watch view</p>
 * 
 *
 */
@SuppressWarnings("restriction")
public class OpenVariableWatchAction extends AbstractHandler
                                    implements IWorkbenchWindowActionDelegate, IViewActionDelegate, IDoubleClickOpenEditor, IExecutableExtension {

	/**
	 * View id given to showView by openWatchListView; execute repeats the same literal, so the two
	 * must be changed together.
	 */
	private static final String WATCHLIST_VIEW_ID = "com.dravera.pas.iec1131.debug.gui.views.watchlistview"; //$NON-NLS-1$
	/**
	 * Last selection reported by selectionChanged; while it is null or not a tree selection, run
	 * does nothing.
	 */
	private ISelection selection;
	
	private static Logger logger = null;
	public static Logger getLogger() {
		if( logger==null ) {
			logger =  PlatformCorePlugin.getLogger(OpenVariableWatchAction.class);
		}
		return logger; 
	}
	
	@Override
	public void dispose() {
		
	}

	@Override
	public void init(IWorkbenchWindow window) {
	}

	@Override
	public void run(IAction action) {
		
		// get the selection on the action
		if( selection instanceof ITreeSelection ) {
			// Only the first element is opened; an empty selection gives null and is skipped.
			ITreeSelection treeSelection = (ITreeSelection) selection;
			Object selectionElem = treeSelection.getFirstElement();
			
			if( Objects.nonNull(selectionElem) ) {
				open(selectionElem);
			}
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection iselection) {
		this.selection = iselection;
	}

	/** @see IViewActionDelegate initialization code **/
	@Override
    public void init (IViewPart view) {
    }

    /**
     * Returns true only when the view is shown. The object must be a WatchListRoot whose project
     * resolves to a known project, and that project's name must equal the active project's name
     * with case ignored, so "Demo" matches "DEMO". Any other object, an unresolved project or a
     * name mismatch returns false silently. Only a missing active project shows the error box, and
     * it still returns false.
     */
    @Override
    public boolean open (Object classObject) {
    	IPasProject actProj = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		IPasProject vwProj = null;
			
		if( classObject instanceof WatchListRoot ) {
			WatchListRoot clist =  (WatchListRoot) classObject;
			vwProj = PlatformLogicPlugin.getProjectManager().getPasProject(clist.getProject());
			if( Objects.nonNull(vwProj) ) {
				if( Objects.nonNull( actProj ) ) {
					if( vwProj.getName().equalsIgnoreCase( actProj.getName() ) ) {
						// calling the view opening method
						return openWatchListView();
					}
				}else {
					getLogger().log(UserActions.USER_ACTION, "Error while opening the watch view, there is no active project!!!"  ); //$NON-NLS-1$
					GUIUtilities.showErrorBox( ResourceMessages.MSG_CannotOpenInactiveProjectVarList);
				}

			}
		}
		
		return false;
    }
    
    /**
     * Shows the view in the active page of the active window; a PartInitException is logged and
     * turned into false, success into true.
     */
    private boolean openWatchListView() {
    	getLogger().log(UserActions.USER_ACTION, "Opening 'Variable lists' view..."); //$NON-NLS-1$
		try {
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView(WATCHLIST_VIEW_ID);
		} catch (PartInitException ex) {
			ExceptionLogger.logException(ex);
			getLogger().log(UserActions.USER_ACTION, "Opening of 'Variable lists' view FAILED"  , ex); //$NON-NLS-1$
			return false;
		}
		getLogger().log(UserActions.USER_ACTION, "Successfuly opened 'Variable lists' view."  ); //$NON-NLS-1$
		return true;
    }

	@Override
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
		
	}

	/**
	 * Command path: it needs only an active Project and does not look at any selected watch list.
	 * With no active project the error box is shown and OK_STATUS is still returned. A
	 * PartInitException from showView is logged and Status.ERROR is returned.
	 */
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		getLogger().log(UserActions.USER_ACTION, "Opening the varibale list from tools menu"  );
		
		try {
			Project actProj = PlatformLogicPlugin.getProjectManager().getActiveProject();
			
			if( actProj==null ) {
				GUIUtilities.showErrorBox( ResourceMessages.MSG_CannotOpenInactiveProjectVarList);
			} else {
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.dravera.pas.iec1131.debug.gui.views.watchlistview");
			}
			
		} catch (PartInitException ex) {
			ExceptionLogger.logException(ex);
			return Status.ERROR;
		}
		
		return Status.OK_STATUS;
	}

	/**
	 * True only when the runtime class is exactly WatchListImpl, so subclasses are refused; a null
	 * argument throws from getClass.
	 */
	@Override
	public boolean isHandled(Object classObject) {
		if( classObject.getClass()==WatchListImpl.class ) {
			return true;
		}
		
		return false;
	}
    
}
