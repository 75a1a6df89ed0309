/*
 * Handles button actions from an input/output container figure by creating a connection point,
 * hardware block or parameter block on the page of the edit part it was built with. A button acts
 * only when the active editor's page belongs to the active project and the viewer's active tool is
 * a SelectionTool. For an inactive project it shows a message on the diagram and logs a handled
 * exception instead. Each handler builds its creation action from the stored interface if one was
 * given; otherwise it picks SAFE or STANDARD through a tool-privilege check. It then binds the
 * action to the edit part and runs it.
 */
package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.utils.PlatformMessageHandler;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.impl.ProjectImpl;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.AbstractCreateSafeStandardBlockAction;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.CreateBlockAction;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.CreateConnectionPointAction;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.draw2d.ActionEvent;
import org.eclipse.draw2d.ActionListener;
import org.eclipse.gef.tools.SelectionTool;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class InputOutputContainerActionListener implements ActionListener {

	/**
	 * Edit part passed to each creation action as its page; it is fixed at construction.
	 */
	private final ShapeNodeEditPart editPart;

	/**
	 * Optional interface; when set, it alone configures the creation action and no privilege check
	 * is made.
	 */
	private BlockInterface _interface;

	public void actionPerformed(ActionEvent event) {
		// The project check comes first; for an active project, a non-selection tool or an
		// unrecognised action name makes the click do nothing.
		if (isEditorInActiveProject()) {
			if (editPart.getViewer().getEditDomain().getActiveTool() instanceof SelectionTool) {
				// Putting the constant first means a null action name simply matches no button.
				if ("_conn_btn".equals(event.getActionName())) {

					handleConnectionButtonClicked();

				} else if ("_hrdwre_btn".equals(event.getActionName())) {

					handleHardwareButtonClicked();

				} else if ("_param_btn".equals(event.getActionName())) {

					handleParameterButtonClicked();
				}
			}
		} else {
			displayMessage(PASmultiMessages.CannotChangeInactiveProject);
			ExceptionLogger.handledException("can only make changes to active project",
					new PASException("Changes can only be made to the active project"));
		}
	}

	public void handleConnectionButtonClicked() {
		AbstractCreateSafeStandardBlockAction action = null;
		if (_interface != null) {
			action = new CreateConnectionPointAction(_interface);
		} else {
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_interface);
			IAuthenticationService authenticationService = PASServicePlugin
					.getPASService(IAuthenticationService.class);
			// 1004: tool privilege id checked for creating safe blocks
			boolean success = authenticationService.evaluateToolPrivilege(project,
					1004, false);
			// A granted privilege gives a SAFE connection point and a refused one gives a STANDARD
			// one.
			if (success) {
				action = new CreateConnectionPointAction(Safetytype.SAFE);
			} else {
				action = new CreateConnectionPointAction(Safetytype.STANDARD);
			}
		}
		// Binds the action to the edit part, then runs it with a null argument.
		action.setPage(editPart);
		action.run(null);
	}

	public void handleHardwareButtonClicked() {
		AbstractCreateSafeStandardBlockAction action = null;
		if (_interface != null) {
			action = new CreateBlockAction(_interface);
		} else {
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_interface);
			IAuthenticationService authenticationService = PASServicePlugin
					.getPASService(IAuthenticationService.class);
			// Uses the same privilege id and the same SAFE/STANDARD choice as the connection-point
			// handler.
			boolean success = authenticationService.evaluateToolPrivilege(project,
					1004, false);
			if (success) {
				action = new CreateBlockAction(Safetytype.SAFE);
			} else {
				action = new CreateBlockAction(Safetytype.STANDARD);
			}

		}
		action.setPage(editPart);
		action.run(null);
	}

	public void handleParameterButtonClicked() {
		AbstractCreateSafeStandardBlockAction action = null;
		if (_interface != null) {
			// Parameter blocks are created through empty anonymous subclasses of
			// AbstractCreateSafeStandardBlockAction with the PARAMETERS category.
			action = new AbstractCreateSafeStandardBlockAction(InterfaceCategory.PARAMETERS, _interface) {
			};
		} else {
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_interface);
			IAuthenticationService authenticationService = PASServicePlugin
					.getPASService(IAuthenticationService.class);
			boolean success = authenticationService.evaluateToolPrivilege(project,
					1004, false);
			if (success) {
				action = new AbstractCreateSafeStandardBlockAction(Safetytype.SAFE, InterfaceCategory.PARAMETERS) {
				};
			} else {
				action = new AbstractCreateSafeStandardBlockAction(Safetytype.STANDARD, InterfaceCategory.PARAMETERS) {
				};
			}
		}
		action.setPage(editPart);
		// Unlike the other two handlers, this one passes false to run instead of null.
		action.run(false);
	}

	// Es darf nur in geöffnetem Editor auch das aktive Projekt geändert werden dürfen.
	private boolean isEditorInActiveProject() {
		// Walks from the workbench to the active editor, which must be a PmultiDiagramEditor with
		// a MultiDiagramEditorInput, and asks the project-management provider whether the project
		// of that page definition is active.
		IWorkbench workBench = PlatformUI.getWorkbench();
		IWorkbenchWindow workBenchWindow = workBench.getActiveWorkbenchWindow();
		IWorkbenchPage workBenchPage = workBenchWindow.getActivePage();
		PmultiDiagramEditor editor;
		editor = (PmultiDiagramEditor) workBenchPage.getActiveEditor();
		IEditorInput input = editor.getEditorInput();

		PageDefinition pageDef = ((MultiDiagramEditorInput) input).getPageDefinition();
		ProjectImpl editorProject = (ProjectImpl) pageDef.getProject();

		return ProjectManagmentProviderGetter.getSingletonProvider().isActive(editorProject);
	}
	
	private void displayMessage(String message) {
        IWorkbench workBench = PlatformUI.getWorkbench();
        IWorkbenchWindow workBenchWindow = workBench.getActiveWorkbenchWindow();
        IWorkbenchPage workBenchPage = workBenchWindow.getActivePage();
        PmultiDiagramEditor editor;
        editor = (PmultiDiagramEditor) workBenchPage.getActiveEditor();
        // The message is shown through the active editor's diagram edit part, which is cast to
        // PageEditPart.
        PageEditPart pep = (PageEditPart) editor.getDiagramEditPart();
         
        PlatformMessageHandler.getInstance().showMessage(pep, message);         
    }
	
	public InputOutputContainerActionListener(ShapeNodeEditPart part, BlockInterface pInterface) {
		// Delegates first so editPart is set before the interface is stored.
		this(part);
		_interface = pInterface;
	}

	public InputOutputContainerActionListener(ShapeNodeEditPart part) {
		editPart = part;

	}
}
