package com.dravera.pas.platform.gui.internal.control;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * A singleton to install a double-click listener as well as to provide the 
 * possibility for the client to enhance the standard selection change listener 
 * behavior. 
 */
public class OpenEditorManager {

	/**
	 * Created lazily on the first getSingleton call. The constructor reads the registry only once,
	 * so extensions that appear later are never picked up.
	 */
	private static OpenEditorManager manager = null;

	/** All registered actions for handling this kind of link open events. They are extension points. */
	private ArrayList<IDoubleClickOpenEditor> actions = new ArrayList<IDoubleClickOpenEditor>();

	/**
	 * Private constructor
	 */
	private OpenEditorManager() {
		// Registry actions are loaded first. Actions passed to addOpenEditorAction come after them
		// in the list.
		buiLdIDoubleClickOpenEditorList();
	}
	
	private void buiLdIDoubleClickOpenEditorList() {
	    // load all OpenEditorAction.
        IExtensionRegistry registry = Platform.getExtensionRegistry();
        // Without an extension registry the list starts empty, and only actions added through
        // addOpenEditorAction are used.
        if (registry == null) {
        	return;
        }
        // Open editor actions are found among popup menu contributions. Any contributed action
        // class that also implements IDoubleClickOpenEditor is kept.
        IConfigurationElement[] popupMenusExtensionPoint = registry.getConfigurationElementsFor("org.eclipse.ui.popupMenus");
        if (popupMenusExtensionPoint == null) {
        	return;
        }
        iterateExtensionPopUp(popupMenusExtensionPoint);
	}
	
	/**
	 * Check if the action can be added to the list
	 */
	private Boolean canAddAction(Object action) {
		if( action == null){
			return false;
		}
		
		// At most one object per concrete class is kept. A second instance of a class already in
		// the list is refused.
		if( !(action instanceof IDoubleClickOpenEditor)){
			return false;
		}
		
		for (IDoubleClickOpenEditor currentAction : actions) {
			if( currentAction.getClass().equals(action.getClass())){
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Iterates over the popup menu extensions
	 */
	private void iterateExtensionPopUp( IConfigurationElement[] popupMenusExtensionPoint){
		for (IConfigurationElement popupMenuElement : popupMenusExtensionPoint) {
        	String extension_point_name = popupMenuElement.getName();
        	// Only viewer and object contributions are searched for action children. Other element
        	// kinds are ignored.
        	if ("viewerContribution".equals(extension_point_name)
        			|| "objectContribution".equals(extension_point_name)) {
        		IConfigurationElement[] contributedActions = popupMenuElement.getChildren("action");
        		if(contributedActions == null){
        			continue;
        		}
        		iterateExtensionContribution(contributedActions);
        	}
        }
	}
	
	/**
	 * Iterates over the extension contribution
	 */
	private void iterateExtensionContribution(IConfigurationElement[] contributedActions){
		for (IConfigurationElement configurationElement : contributedActions) {
			try {
				// Every contributed action is instantiated, including those later refused. If one
				// element fails, it is logged and the loop moves on to the next.
				Object action = configurationElement.createExecutableExtension("class");
				if( canAddAction(action)){
					actions.add((IDoubleClickOpenEditor)action);
				}
				
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				PlatformUIPlugin.getDefault().log(e);
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Add a open listener to the given tree viewer.
	 */
	public void installOpenListener(TreeViewer viewer) {		
		// Each call adds a new listener. Installing twice on one viewer opens every selection
		// twice.
		viewer.addOpenListener(new OpenEditorListener());    	
	}
	
	/**
	 * The open listener itself.
	 */
	private class OpenEditorListener implements IOpenListener {

		public OpenEditorListener() {
		}
		
		@Override
		public void open(OpenEvent event) {

			IStructuredSelection selection = (IStructuredSelection) event.getSelection();
			openSelection(selection);
		}
	}
	
	/**
	 * Return the singleton instance.
	 */
	public static OpenEditorManager getSingleton() {
		if( manager == null){
			manager = new OpenEditorManager();
		}
		return manager;
	}
	
	/**
	 * Add a new open editor action to the list.
	 * @param action
	 */
	public void addOpenEditorAction(IDoubleClickOpenEditor action){
		if(canAddAction(action)){
			actions.add(action);
		}
	}
	
	/**
	 * Remove a open editor action from the list.
	 * @param action
	 */
	public void removeOpenEditorAction(IDoubleClickOpenEditor action){
		actions.remove(action);
	}
	
	/**
	 * Return all open editor actions.
	 */
	public ArrayList<IDoubleClickOpenEditor> getOpenEditorActions(){
		// This is the live list, so changes made by a caller alter which actions run.
		return actions;
	}
	
	/**
	 * Open the selection
	 * @param selection
	 */
	public static void openSelection(IStructuredSelection selection) {
		if(selection == null){
			return;
		}
		
		Object selectedObj = selection.getFirstElement(); 
		// Every selected element is opened, not only the first.
		for(@SuppressWarnings("rawtypes")
		Iterator it = selection.iterator(); it.hasNext();) {
			selectedObj = it.next();
			openObject(selectedObj);
		}
		
	}
	
	/**
	 * Returns true if there is a double click handler for this object. 
	 * @param obj
	 * @return true if it is handled.
	 */
	public static boolean isHandled(Object obj) {
		if (obj == null) {
			return false;
		}

		ArrayList<IDoubleClickOpenEditor> list = OpenEditorManager.getSingleton().getOpenEditorActions();
		if (list == null) {
			return false;
		}
		// Returns true at the first action that claims the object, checking in list order.
		for( int i =0; i < list.size(); i++){
			if(list.get(i).isHandled(obj)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Passes the object to every registered open editor action.
	 * @param obj
	 */
	public static void openObject( Object obj ){
		ArrayList<IDoubleClickOpenEditor> list = OpenEditorManager.getSingleton().getOpenEditorActions();
		if(list == null){
			return;
		}
		for( int i =0; i < list.size(); i++){
			// Every action receives the object whether or not its isHandled accepts it, so each
			// action must filter for itself.
			list.get(i).open(obj);
		}
	}	
}
