/*
 * Opens the dialog for creating a new POU or a new data type in a container from the project tree.
 * There are two ways in: action delegates call run(IAction), and the command framework calls
 * execute, which passes the command to run(Command). run(Command) picks the folder kind from the
 * command id. Both paths pick a container from the tree selection and fall back to the active
 * project's default container. Then they call createNewNode, which picks the dialog from the
 * container's type. selectionChanged enables the action only for containers in the active project
 * whose edit feature passes.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.iec1131.gui.editor.dialogs.NewDataTypesDialog;
import com.dravera.pas.iec1131.gui.editor.dialogs.NewPOUDialog;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.internal.ViewPluginAction;

public class NewEditorAction extends AbstractHandler implements
		IViewActionDelegate, IWorkbenchWindowActionDelegate,
		IEditorActionDelegate {

	/**
	 * Set by init(IWorkbenchWindow) and returned by getWindow.
	 */
	private IWorkbenchWindow window;

	/**
	 * The shell.
	 */
	private Shell _shell;

	/**
	 * @see IWorkbenchWindowActionDelegate#init
	 */
	public void init(IWorkbenchWindow window) {
		this.window = window;
	}

	/**
	 * @see IViewActionDelegate#init
	 */
	public void init(IViewPart view) {
	}

	/**
	 * @see IActionDelegate#dispose
	 */
	public void dispose() {
	}

	/**
	 * @see IActionDelegate#run
	 */
	public void run(IAction action) {

		// Logs the user action before any selection checks, so it is logged even when no dialog
		// opens.
		PlatformCorePlugin.getLogger(getClass()).log(UserActions.USER_ACTION, "Creating a new POU");
		IEC1131Container pouContainer = null;

		// Check for container
		if (action instanceof ViewPluginAction) {
			// Actions contributed to a view carry their own selection; it is used only if it is a
			// tree selection whose first element is a container.
			ViewPluginAction view = (ViewPluginAction) action;
			if (view.getSelection() instanceof TreeSelection) {
				TreeSelection treeSel = (TreeSelection) view.getSelection();
				if (treeSel.getFirstElement() instanceof IEC1131Container) {
					pouContainer = (IEC1131Container) treeSel.getFirstElement();
				}
			}
		} else if (action == null) {
			// With no action, the shared project view's selection is read instead and cast to
			// TreeSelection.
			if (ProjectViewManager.getCommonViewer().getSelection() != null) {
				TreeSelection treeSel = (TreeSelection) ProjectViewManager
						.getCommonViewer().getSelection();
				if (treeSel.getFirstElement() instanceof IEC1131Container) {
					IEC1131Container container = (IEC1131Container) treeSel
							.getFirstElement();
					// A selected container is accepted only if it belongs to the active project; a
					// container of another open project falls through to the default.
					if (container.getProject().equals(PlatformLogicPlugin.getProjectManager().getActivePasProject()
							.getModel()))
						pouContainer = container;
				}
			}
		}

		// Fallback: the active project's POUContainer child, so this path always aims at POUs
		// unless a type container was selected.
		if (pouContainer == null) {
			Project p = PlatformLogicPlugin.getProjectManager().getActiveProject();
			pouContainer = (IEC1131Container)p.getChild(POUContainer.class);
		}

		createNewNode(pouContainer);

	}

	public void run(Command command) {

		// Command path: it checks the selection the same way, but compares the container's project
		// with getActiveProject() directly.
		PlatformCorePlugin.getLogger(getClass()).log(UserActions.USER_ACTION, "Creating a new POU");
		IEC1131Container pous = null;
		IEC1131Container container = null;
		Class<? extends IEC1131Container> folder = null;
		
		Project p = PlatformLogicPlugin.getProjectManager().getActiveProject();
		if(ProjectViewManager.getCommonViewer().getSelection() != null){
			TreeSelection treeSel = (TreeSelection) ProjectViewManager.getCommonViewer().getSelection();
			if (treeSel != null && treeSel.getFirstElement() instanceof IEC1131Container ){
				IEC1131Container localContainer = (IEC1131Container) treeSel.getFirstElement();
				if( localContainer.getProject().equals(p) )
					container	= localContainer;
			}
		}

		// The command id chooses the folder kind, ignoring case. A selected container is used only
		// if it is of that kind, so newPOU with a TypeContainer selected falls back to the
		// project's POUContainer.
		if (command.getId().equalsIgnoreCase("com.dravera.pas.iec1131.gui.newType")) {
			folder = TypeContainer.class;
			if(container instanceof TypeContainer)
				pous = container;
		} else if(command.getId().equalsIgnoreCase("com.dravera.pas.iec1131.gui.newPOU")){
			folder = POUContainer.class;
			if(container instanceof POUContainer)
				pous = container;
		}

		// No matching selected container, so the project's child of the chosen folder kind is
		// used.
		if (pous == null) {
			pous = (IEC1131Container) p.getChild(folder);
		}

		createNewNode(pous);
	}

	/**
	 * A POUContainer gets NewPOUDialog with the _shell field. A TypeContainer gets
	 * NewDataTypesDialog on the current display's active shell, created before it is opened. Any
	 * other value, null included, opens nothing.
	 */
	private void createNewNode(IEC1131Container pous) {
		if (pous instanceof POUContainer) {
			POUContainer container = (POUContainer) pous;
			NewPOUDialog dialog = new NewPOUDialog(_shell,
					ResourceMessages.NEWPOUDialog_TITLE_LABEL, container);
			dialog.open();
		} else if (pous instanceof TypeContainer) {
			NewDataTypesDialog dialog = new NewDataTypesDialog(Display
					.getCurrent().getActiveShell(), pous);
			dialog.create();
			dialog.open();
		}
	}

	/**
	 * @see IActionDelegate#selectionChanged
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// Only structured selections change the enabled state; a text selection leaves it as it was.
		if (selection instanceof IStructuredSelection) {
			// Only structured selections are checked; any other selection leaves the enabled state
			// unchanged.
			validateAction(action, (IStructuredSelection) selection);
		}
	}

	private void validateAction(IAction action,
			IStructuredSelection sselection) {

		// Only the first selected element is checked. Elements that are not IEC1131Container leave
		// the enabled state as it was.
		Object obj = sselection.getFirstElement();
		if (obj instanceof PObject){
            if (obj instanceof IEC1131Container) {
            	IEC1131Container impl  = (IEC1131Container) obj;
            	IAuthenticationService authenticationService = PASServicePlugin.getPASService(IAuthenticationService.class);
            	// The feature expression defaults to false. The action is enabled only when the
            	// container is in the active project and the feature also passes.
            	boolean isEnable = authenticationService.evaluateFeatureExpression(impl,"EDIT_FS_ST_PROJECT", false);
    			action.setEnabled(PermissionsUtils.isInActiveProject(impl) && isEnable);
            }
        }

	}

	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		// No delegation support here

	}

	/**
	 * Returns the shell.
	 *
	 * @return the shell
	 *
	 */
	public Shell get_shell() {
		return _shell;
	}

	/**
	 * Returns the window.
	 *
	 * @return the window
	 *
	 */
	public IWorkbenchWindow getWindow() {
		return window;
	}

	/**
	 * Runs the command path and always returns OK_STATUS, whether or not a dialog was opened.
	 */
	public Object execute(ExecutionEvent event) throws ExecutionException {
		run(event.getCommand());
		return Status.OK_STATUS;
	}

}
