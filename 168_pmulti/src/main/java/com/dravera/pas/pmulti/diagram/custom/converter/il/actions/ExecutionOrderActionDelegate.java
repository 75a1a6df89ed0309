/*
 * Shows the execution order on the diagram. `run` first stores "TRUE" under "SHOWEXEORDER". It
 * then only refreshes the editors when a Pf diagram editor is current, or when sequence numbers
 * are already calculated and no reset is pending. Otherwise it offers to save unsaved changes,
 * validates the project, checks that it is active and that the page is not a type editor, and runs
 * the code-gen converter to compute the order. After that it logs the results and refreshes the
 * editors and the project viewer. The hide action subclasses this class and reuses its logger and
 * radio-button style.
 */
package com.dravera.pas.pmulti.diagram.custom.converter.il.actions;

import com.dravera.pas.hal.builder.runtimemodel.logic.IPOUCodeContainer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.codegen.CodeGenConverterController;
import com.dravera.pas.pmulti.codegen.CompleteValidator;
import com.dravera.pas.pmulti.codegen.ICodeGenConverter;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.apache.log4j.Logger;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

public class ExecutionOrderActionDelegate extends Action {
	/**
	 * One static logger is shared with the subclass. It is created on the first call to
	 * `getLogger`.
	 */
	private static Logger logger;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ExecutionOrderActionDelegate.class);
		}
		return logger;
	}

	public ExecutionOrderActionDelegate(String type) {
		// The radio style makes the show and hide actions act as mutually exclusive choices
		// wherever they are contributed.
		super(type, IAction.AS_RADIO_BUTTON);
	}

	@Override
	public void run() {
		// The preference is written before any check. Every early return below, including a failed
		// validation or a declined save, therefore leaves it at "TRUE".
		PlatformUI.getPreferenceStore().putValue("SHOWEXEORDER", "TRUE");
		
		// With the Pf editor current, no recalculation is attempted and the editors simply redraw.
		if(PmultiPfDiagramEditor.getCurrent() != null){
			PmultiGUIUtil.refreshMultiEditors();
			return;
		}
		
		// This is the fast path: if sequence numbers were already calculated and no reset is
		// pending, only a redraw is needed. If either condition fails, execution falls through to
		// recompute the order.
		if (PageEditPart.getCurrent().isExecutionSeqNumCalculatedAlready() && !MultiUtils.isResetExeSequenceNumberPending()) {
			PmultiGUIUtil.refreshMultiEditors();
			return;
		}

		// If the user does not continue at the unsaved-changes prompt, nothing is computed.
		if (!EditorLinkUtil.continueWithOptionToSaveChangesUsingICM(PASmultiMessages.ExecutionOrder_Title,
				PASmultiMessages.ExecutionOrderUnsavedchanges_Text)) {
			return;
		}

        PmultiDiagramEditor pmde = null;
        DiagramEditPart diagramEP = null;
        DiagramDocumentEditor diagramDocumentEditor = null;
        
        // Recalculation needs the standard diagram editor together with a multi page edit part.
        // Otherwise it stops here.
        if ((pmde = PmultiGUIUtil.getPmultiDiagramEditor()) != null && PmultiGUIUtil.getMultiPageEditPart(pmde) != null) {
        	diagramDocumentEditor = pmde;
        } else {
            return;
        }

        diagramEP = diagramDocumentEditor.getDiagramEditPart();
        if (diagramEP == null) {
            return;
        }
        
        if (diagramEP instanceof PageEditPart) {
        	PageEditPart pep = (PageEditPart) diagramEP;
        	
    		Page page = (Page) pep.getNotationView().getElement();
    		// The project resolved from the page drives both the validation and the program passed
    		// to the converter.
    		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(page);
    		CompleteValidator validator = new CompleteValidator(pasProject);
    		boolean isValid = validator.isMultiValid();
    		// An invalid project shows an information dialog and skips conversion entirely.
    		if (!isValid) {
    			MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
    					PASmultiMessages.ExecutionOrder_Title,
    					PASmultiMessages.ExecutionOrder_Project_In_Error);
    			return;
    		}
    		getLogger().log(UserActions.USER_ACTION, "Showing the execution order for " + page);

    		if (!page.getProject().isActive()) {
    			MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
    					PASmultiMessages.ExecutionOrder_Title,
    					PASmultiMessages.ExecutionOrder_Project_Must_Be_Active);
    			return;
    		}
    		// A type editor is refused, and the dialog tells the user to run the action from an
    		// instance.
    		if (pep.isTypeEditor()){
    			MessageDialog.openInformation(Display.getCurrent().getActiveShell(),
    					PASmultiMessages.ExecutionOrder_Title,
    					PASmultiMessages.ExecutionOrder_Project_Run_from_instance);
    			return;    			
    		}
			ICodeGenConverter ilcv = CodeGenConverterController.getConverter(MultiUtils.getMultiProgram(pasProject), false);
			// The busy indicator covers only the conversion and the logging of its results. It is
			// freed before the refreshes.
			BusyIndicator.showBusy();
			IPOUCodeContainer container = ilcv.convert(null);
			PmultiGUIUtil.logResults(container);
	        BusyIndicator.showFree();	        
	        PmultiGUIUtil.refreshMultiEditors();
	        CommonViewer cv = ProjectViewManager.getCommonViewer();
	        // The project viewer may not exist, so it is refreshed only when present.
	        if (cv != null) {
	            cv.refresh();
	        }
        }
	}

	@Override
	public boolean isEnabled() {
        PmultiDiagramEditor pmde = null;
        DiagramEditPart diagramEP = null;
        DiagramDocumentEditor diagramDocumentEditor = null;
        // Without this editor and a multi page edit part, the action stays enabled by default.
        if ((pmde = PmultiGUIUtil.getPmultiDiagramEditor()) != null && PmultiGUIUtil.getMultiPageEditPart(pmde) != null) {
        	diagramDocumentEditor = pmde;
        } else {
    		return true;
        }
        
        diagramEP = diagramDocumentEditor.getDiagramEditPart();
        // For a page the result is whether its project is active. Any other diagram leaves the
        // action enabled.
        if(diagramEP != null && diagramEP instanceof PageEditPart) {
        	PageEditPart pep = (PageEditPart) diagramEP;	
        	
    		Page page = (Page) pep.getNotationView().getElement();
    		getLogger().log(UserActions.USER_ACTION, "Showing the execution order for " + page);

        	return page.getProject().isActive();
        }else {
        	return true;
        }

	}

}
