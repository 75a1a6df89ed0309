/*
 * Opens the network multi-page editor for a project, or brings an already open one to the front.
 * As a view action, it takes the project of the selected Resource or DeviceContainer. It uses the
 * selection stored by selectionChanged or, when the view set by init is a CommonNavigator, that
 * viewer's own selection. As a double-click handler, it accepts a DeviceContainer whose parent is
 * the active project. openDiagram looks for an open editor of that project and otherwise builds a
 * new two-part input for openDiagramEditor.
 */
package com.dravera.pas.network.gui.view;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.network.gui.NetworkMultiPageEditor;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.gui.internal.demo.EditorInput;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Action to manually open the offline CellNetworkEditor.
 */

public class OpenDiagramAction extends Action implements
		IViewActionDelegate, IDoubleClickOpenEditor {

/**
 * Created on first use by getLogger; read only through that method.
 */
private static Logger logger = null;

/**
 * Returns the logger and instantiate it if necessary
 * 
 * @return the logger of this class
 */
private static Logger getLogger() {
	if (logger == null) {
		logger = PlatformCorePlugin
				.getLogger(com.dravera.pas.network.gui.view.OpenDiagramAction.class);
	}
	return logger;
}

private IViewPart view;
/**
 * Set by selectionChanged and read by run when the view is not a CommonNavigator.
 */
private ISelection selection;

/**
 * Stores the view this action belongs to.
 */
public void init(final IViewPart view) {
	// Kept so run can tell whether the action sits in a CommonNavigator.
	this.view = view;
}

//--------------------------- Handle Editor Activation -------------------------------------------------	

/**
 * @see IActionDelegate#run(IAction)
 */
public void run(final IAction action) {
	
	getLogger().log(UserActions.USER_ACTION,"Opening the offline Network Editor");
		Object selectedObject = null;

		// Outside a CommonNavigator, the loop keeps the last element; for example, a selection [A,
		// B] opens the editor for B's project. Inside one, the first element is used instead.
		if (!(view instanceof CommonNavigator)) {
			StructuredSelection sSelection = (StructuredSelection)this.selection; 
			for(Object selectedElement:sSelection.toArray()){
				selectedObject = selectedElement;
			}
		} else {
			CommonNavigator commonNavigator = (CommonNavigator)this.view;
			CommonViewer commonViewer = commonNavigator.getCommonViewer();
			StructuredSelection selection = (StructuredSelection)commonViewer
					.getSelection();
			selectedObject = selection.getFirstElement();
		}
		
		Project selectedProject = null;
		// Both a Resource and a DeviceContainer give their project. Anything else is logged and
		// leaves the project null, which logs a second error below.
		if (selectedObject instanceof Resource) {
			selectedProject = ((Resource)selectedObject).getProject();
		} else if (selectedObject instanceof DeviceContainer) {
			selectedProject = ((PBaseObject)selectedObject).getProject();
		} else {
			getLogger()
					.error(
							"Object being passed to " +
									"openDiagram " +
									"in com.dravera.pas.network.ui.diagram.actions.OpenDiagramAction " +
									"is not CellNetworkImpl!");
		}
		
		if (selectedProject != null) {
			openDiagram(selectedProject, true);
		} else {
			getLogger()
					.error(
							"Error retriving project from object passed to com.dravera.pas.network.ui.diagram.actions.OpenDiagramAction ");
		}

}
//--------------------------- Handle Editor Activation -------------------------------------------------			
public void openDiagram(final EObject project, final boolean activate) throws RuntimeException {
	
		boolean found = false;
		// Callers must pass a Project; the parameter is only typed as EObject.
		Project selectedProject = (Project) project;
		IEditorReference[] editorReferences = PlatformUI.getWorkbench()
			.getActiveWorkbenchWindow().getActivePage().getEditorReferences();
		
		for (IEditorReference reference:editorReferences)  {
			// Editors are matched first by their id and then by project id, both ignoring case.
			if (reference.getId().equalsIgnoreCase("NetworkMultiPageEditor")) {
				NetworkMultiPageEditor networkEditor = (NetworkMultiPageEditor)reference.getEditor(false);
				if (selectedProject.getId().equalsIgnoreCase(networkEditor.getProject().getId())){
					found = true;
					// getPart(activate) may restore the part before it is brought to the top; the
					// loop stops at the first match.
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().bringToTop(reference.getPart(activate));
					break;
				}
			}
		}		
	
		if(!found){
			//Open a multi editor with two inner editors for the project
			String editorID[] = { selectedProject.getName() + "." + "Editor" + 1, selectedProject.getName() + "." + "Editor" + 2 };

			// Two new inputs, one for each inner editor id above.
			IEditorInput input[] = { new EditorInput(), new EditorInput() };
			NetworkMultiEditorInput CellNetworkMultiEditorInput = new NetworkMultiEditorInput(editorID, input, selectedProject);
			
			openDiagramEditor(CellNetworkMultiEditorInput);	
		}
	}

/* (non-Javadoc)
 * @see org.eclipse.ui.IViewActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
 */
public void selectionChanged(final IAction action, final ISelection selection) {
	this.selection = selection;
}

/* (non-Javadoc)
 * @see com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor#open(java.lang.Object)
 */
public boolean open(final Object classObject) {

	try {
		// Only device containers are handled; anything else returns false.
		if (!(classObject instanceof DeviceContainer))
			return false;
		Object parent = ((PBaseObject) classObject).getParent();
		Project activeProject = PlatformLogicPlugin.getProjectManager().getActiveProject();
		// The container's parent must equal the active project, and it becomes the project to
		// open.
		if(parent == null || !parent.equals(activeProject)) return false;
		openDiagram((EObject)parent, true);
		return true;
	} catch (Exception myException) {
		/* Thrown exceptions will be caught here (Base Exception class) */
		ExceptionLogger.logException(myException);
		/* Used to log error Exceptions */
		getLogger().error("Unable to open network diagram", myException);
		// Any exception is logged twice and reported as not opened.
		return false;
	} 
}

/* (non-Javadoc)
 * @see com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor#isHandled(java.lang.Object)
 */
public boolean isHandled(final Object classObject) {
	// Returns false for every object passed.
	return false;
}

public void setInitializationData(final IConfigurationElement config,
		final String propertyName, final Object data) throws CoreException {
}

/**
 * Opens the NetworkMultiPageEditor for the given input.
 * 
 * @param editorInput
 *            input of the editor to open
 */
	public static void openDiagramEditor(final IEditorInput editorInput) {
		try {
			// Uses the same editor id that openDiagram looks for; a PartInitException is logged
			// and not rethrown.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(editorInput, "NetworkMultiPageEditor");
		} catch (PartInitException ex) {
			ExceptionLogger.logException(ex);						
			getLogger().error("Unable to open editor", ex);
		}
	}
}
