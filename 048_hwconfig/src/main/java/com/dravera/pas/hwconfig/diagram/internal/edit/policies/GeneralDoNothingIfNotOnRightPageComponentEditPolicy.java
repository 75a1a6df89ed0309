/*
 * Component edit policy that blocks deletion unless the workbench's active editor is a
 * HwconfigMultiPageEditor reporting its GMF page as active. Each getCommand call looks up the
 * active editor again, so the result depends on which page is showing when the request comes in,
 * and non-delete requests go to the standard policy.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.policies;

import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;

import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ComponentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;
import org.eclipse.ui.PlatformUI;

/**
 * Only allows delete commands if the active editor is a HwconfigMultiPageEditor
 * whose active page is the GMF editor.
 */
public class GeneralDoNothingIfNotOnRightPageComponentEditPolicy extends ComponentEditPolicy {

	@Override
	public Command getCommand(Request request) {
		
		// Stays false when the active editor is of any other type, so deletion is refused then as
		// well.
		boolean isGMFEditorActive = false;
		
		if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor() instanceof HwconfigMultiPageEditor) {
			isGMFEditorActive = ((HwconfigMultiPageEditor)PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor())
					.isActiveEditorGMFEditor();
		}
		
		if (RequestConstants.REQ_DELETE.equals(request.getType()) && !isGMFEditorActive) {
			return UnexecutableCommand.INSTANCE;
		}
		
		if (request instanceof EditCommandRequestWrapper) {
			EditCommandRequestWrapper req = (EditCommandRequestWrapper)request;
			
			// The same page check applies to deletes that come wrapped as a GMF
			// DestroyElementRequest rather than as REQ_DELETE.
			if ((req.getEditCommandRequest() instanceof DestroyElementRequest) && (!isGMFEditorActive)) {
				return UnexecutableCommand.INSTANCE;
			}
		}
		
		return super.getCommand(request);

	}

}
