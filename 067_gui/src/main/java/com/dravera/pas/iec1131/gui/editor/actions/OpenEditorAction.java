/*
 * Base class for view actions and double-click openers that open editors. run(IAction) walks every
 * element of the stored selection. POUs go to the run(POU) hook, which does nothing here and is
 * overridden by subclasses, and instance-tree nodes go to ReferenceTreeActions.goTo. open(Object)
 * does the same dispatch for one object and returns whether it took the object. selectionChanged
 * must store a selection before run(IAction) is called.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.iec1131.gui.treehierarchy.actions.ReferenceTreeActions;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 *
 * Opens an editor for the selected elements.
 *
 */
public abstract class OpenEditorAction implements IViewActionDelegate, IDoubleClickOpenEditor {


	/**
	 * Created on the first call to getLogger and reused after that.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(OpenEditorAction.class);
		}
		return logger;
	}

	private IViewPart view;

	private ISelection selection;

	public OpenEditorAction() {
	}

	/**
	 * @see IViewActionDelegate#init
	 */
	public void init(IViewPart view) {
		// The view is stored here.
		this.view = view;
	}

	/**
	 * Opens an editor on the current resource
	 */
	public void run(IAction action) {
		// Every selected element is handled in order, so selecting several POUs opens one editor
		// per POU that the subclass accepts.
		StructuredSelection sSelection = (StructuredSelection) selection;
		Object obj = null;
		Object selections[] = sSelection.toArray();
		for (int i = 0; i < selections.length; i++) {
			obj = selections[i];
			if (obj instanceof POU) {
				POU _pou = (POU) obj;
				run(_pou);
			}
			else if(obj instanceof IPlatformInstanceTreeNode){
				ReferenceTreeActions itActions = new ReferenceTreeActions();
				itActions.goTo((IPlatformInstanceTreeNode)obj);
			}
		}
	}

	/**
	 * @see IActionDelegate#selectionChanged
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		this.selection = selection;
	}

	/**
	 * Hook for subclasses; the default opens nothing.
	 */
	protected void run(POU pou) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IExecutableExtension#setInitializationData(org.eclipse.core.runtime.IConfigurationElement, java.lang.String, java.lang.Object)
	 */
	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor#open(java.lang.Object)
	 */
	public boolean open(Object classObject){
		// Returns false for objects that are neither POU nor instance-tree node. Otherwise it
		// returns true even when the run(POU) hook ignores the POU.
		if(!((classObject instanceof POU)) && (!(classObject instanceof IPlatformInstanceTreeNode)))
			return false;
		if (classObject instanceof IPlatformInstanceTreeNode){
			ReferenceTreeActions itActions = new ReferenceTreeActions();
			itActions.goTo((IPlatformInstanceTreeNode)classObject);
		}
		else {
			POU pou = (POU) classObject;
			this.run(pou);
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor#isHandled(java.lang.Object)
	 */
	public boolean isHandled(Object classObject){
		// Returns false by default; OpenPOUEditorAction overrides it.
		return false;
	}

}
