package com.dravera.pas.iec1131.dataservices;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.protection.actions.GeneralProtectionAction;
import com.dravera.pas.iec1131.logic.protection.IProtectionContext;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResult;
import com.dravera.pas.iec1131.logic.protection.POUProtectionRulesResultType;
import com.dravera.pas.iec1131.logic.protection.ReadProtectionController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Checks whether a set of POUs can be read-protected. The returned list is empty when protection
 * may go on, holds messages when they should be shown, and is null when the user declined.
 */
public class CheckReadWriteProtectPOUs implements IcanReadWriteProtect {
	private final IPasProject _pasProject;

	public CheckReadWriteProtectPOUs(IPasProject pasProject) {
		_pasProject = pasProject;
	}

	@Override
	public List<String> validate(Set<POU> pous, IProtectionContext protectionContext) {
		ReadProtectionController controller = null;
		// The check always runs against READ, whatever protection the caller is about to apply.
		controller = new ReadProtectionController(pous, _pasProject.getModel(), ProtectionStatus.READ,
				protectionContext);

		POUProtectionRulesResult result = controller.canProtectionContinue();
		// Only the two error types below lead to a prompt. Any other error type falls through to
		// an empty list, the same as NO_ERROR.
		if (result !=null && result.getType() != POUProtectionRulesResultType.NO_ERROR) {
			// at the moment we don't know what type of protection is about to be attempted here
			// so if we have one of these types of errors then display list of problem POUs
			if (result != null && (result.getType() == POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_READ_PROT
				|| result.getType() == POUProtectionRulesResultType.EXTERNAL_RULES_FAIL_READ)) {
				return getErrors(_pasProject.getModel(),controller.getDisplayErrorString(result));
			}
		}

		return new ArrayList<String>();
	}

	@Override
	public  List<String> getErrors(Project project,String errorMessage) {
		ArrayList<String> iec1131errors = new ArrayList<String>();
		// There are three outcomes. A null response keeps the message with a trailing newline, YES
		// gives an empty list, and anything else gives null. Callers must tell null apart from an
		// empty list.
		GeneralProtectionAction.PromptResponse promptResponse = promptAction().pouNotIndependentPrompt(ProtectionStatus.READ, project,
				errorMessage);
		if (promptResponse == null) {
			// no response from the prompt, keep the error message
			iec1131errors.add(errorMessage + "\n");
		} else {
			if (promptResponse == GeneralProtectionAction.PromptResponse.YES) {
				// response is YES, we don't save the error string and continue,
				// proceeding with protection
			} else {
				//response is anything other than YES, we discard error messages and leave
				iec1131errors = null;

			}
		}
		return iec1131errors;
	}
	
	

}
