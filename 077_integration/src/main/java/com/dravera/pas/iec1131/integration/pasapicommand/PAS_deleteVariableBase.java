package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * Shared steps for commands that delete a variable from a POU. startCommand here returns null and
 * does nothing, and the failure keys "MethodResult" and "MethodMessage" build up in _methodResult.
 */
public class PAS_deleteVariableBase extends BasePASAPICommand {
	String _varName = ""; //$NON-NLS-1$
	protected String _errorMsg = ""; //$NON-NLS-1$
	protected Map<String, Object> _methodResult = new HashMap<>();

	@Override
	public String getCommandNamespace() {
		return ""; //$NON-NLS-1$
	}

	@Override
	public boolean initialise(Map<String, Object> paramData,
			IPASAPIManager manager) {
		return super.initialise(paramData, manager);
	}

	@Override
	public Map<String, Object> startCommand() {
		return null;
	}

	/**
	 * Ensures that all mandatory parameters have been passed to the command.
	 * If they have not then the method result is updated with an error
	 * message. If the mandatory params have been passed then get them
	 * 
	 * @return true if all mandatory parameters were provided
	 */
	protected boolean getMandatoryParams() {
		if (getParamData().get("VarName") == null) { //$NON-NLS-1$
			_methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
			_methodResult.put("MethodMessage", EditPOUUtils.PARAM_NOT_PROVIDED); //$NON-NLS-1$
			return false;
		}

		// _varName is set only here, and checkMandatoryParams and validate both read it, so this
		// method must run before either of them.
		_varName = (String) getParamData().get("VarName"); //$NON-NLS-1$

		return true;
	}

	/**
	 * Ensures that the variable the user has passed in exists in the POU. If
	 * it does not then the methodResult is updated with an error message.
	 * 
	 * @param pou
	 * @return true if the variable exists in the POU
	 */
	protected boolean checkMandatoryParams(POU pou) {
		// Check the variable exists within the POU
		if (!EditPOUUtils.isVarNameInUse(pou, _varName)) {
			_methodResult.put("MethodResult", Boolean.FALSE); //$NON-NLS-1$
			_methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage()); //$NON-NLS-1$
			return false;
		}

		return true;
	}

	/**
	 * Removes the whole declaration line of varName, writes the section to disk, then updates the
	 * project. On failure it returns false and leaves the reason in _errorMsg, not in
	 * _methodResult.
	 */
	protected boolean deleteVar(POU pou, String varName, boolean isGlobalVar) {
		// Get line number and document
		int lineNo = EditPOUUtils.getLineNo(pou, varName);

		if (lineNo == -1) {
			_errorMsg = "This variable is not in the POU"; //$NON-NLS-1$
			return false;
		}

		// Global variable lists keep their declarations in the global section; every other POU
		// uses the var section.
		EditorSections section = EditorSections.VAR_SECTION;
		if (pou instanceof GlobalVariablesImpl) {
			section = EditorSections.GLOBAL_SECTION;
		}

		IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou,
				section);

		try {
			// getLineNo counts from 1 while IDocument lines count from 0, hence lineNo - 1.
			// getLineLength includes the line delimiter, so the replace also removes the line
			// break.
			int len = doc.getLineLength(lineNo - 1);
			int offset = doc.getLineOffset(lineNo - 1);

			// Delete the line
			doc.replace(offset, len, ""); //$NON-NLS-1$
			// Now write the file to the disk
			SourceFileUtils.writeToFile(pou, section, doc.get());

			// Runs only after the edited text has been written to disk.
			updateProject(pou, varName, isGlobalVar);

			return true;
			
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			_errorMsg = "There was an error changing the variable name in the document"; //$NON-NLS-1$
			return false;
		}
	}

	/**
	 * Check after a deletion: the name must be gone from the AST and, unless the POU is a function
	 * element, from the ICM. _errorMsg is cleared once the AST check passes.
	 */
	protected boolean validate(POU pou, boolean isGlobalVar) {

		// Check that the old variable has been removed from the AST
		if (EditPOUUtils.isVarNameInUse(pou, _varName)) {
			_errorMsg = "The old variable was not removed from the AST"; //$NON-NLS-1$
			return false;
		}

		_errorMsg = ""; //$NON-NLS-1$
		PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		// Check that the variable has been removed from the ICM
		if (astNode instanceof AFunctionElem == false) {
			if (EditPOUUtils.isVarNameInICM(pou, _varName, isGlobalVar)) {
				_errorMsg = "The variable was not removed from the ICM"; //$NON-NLS-1$
				return false;
			}
		}

		return true;
	}

	protected void updateProject(POU pou, String varName, boolean isGlobalVar) {
		// Validate and compile
		EditPOUUtils.updateProject(pou);

		String icmName = varName;
		if (!isGlobalVar)
			icmName = pou.getDisplayName() + "." + icmName; //$NON-NLS-1$
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> readParamsData) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> overrides) {
		return null;
	}

}
