package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * Change the name of a variable.
 *
 */
public class PAS_changeVariableNameBase extends BasePASAPICommand {

	String _oldName = "";

	String _newName = "";

	protected String _errorMsg = "";

	protected Map<String, Object> _methodResult = new HashMap<String, Object>();

	public String getCommandNamespace() {
		return "";
	}

	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	public Map<String, Object> startCommand() {

		return null;
	}

	/**
	 * Fills _oldName and _newName only when both parameters are present. Otherwise it records
	 * PARAM_NOT_PROVIDED in _methodResult.
	 */
	protected boolean getMandatoryParams() {

		if (getParamData().get("OldName") != null &&
				getParamData().get("NewName") != null) {
			_oldName = (String) getParamData().get("OldName");
			_newName = (String) getParamData().get("NewName");
			return true;
		}
		_methodResult.put("MethodResult", Boolean.FALSE);
		_methodResult.put("MethodMessage", EditPOUUtils.PARAM_NOT_PROVIDED);
		return false;
	}

	/**
	 * The new name must be valid and unused, and the old name must be in use in the POU.
	 */
	protected boolean checkMandatoryParams(POU pou) {
		if (EditPOUUtils.isNameValid(_newName, true) &&
				// make sure the new name isn't already in use in the POU
				!EditPOUUtils.isVarNameInUse(pou, _newName) &&
				// make sure the variable to change name of is in use in the POU
				EditPOUUtils.isVarNameInUse(pou, _oldName)) {
			return true;
		}
		_methodResult.put("MethodResult", Boolean.FALSE);
		_methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage());
		return false;
	}

	protected boolean changeName(POU pou, String oldName, String newName, boolean isGlobal) {
		// getLineNo is 1-based, so lineNo-1 is used with IDocument.
		int lineNo = EditPOUUtils.getLineNo(pou, oldName);
		boolean updated = true;
		if (lineNo == -1) {
			_errorMsg = "This variable is not in the POU";
			return false;
		}
		EditorSections section = EditorSections.VAR_SECTION;

		if (pou instanceof GlobalVariablesImpl) {
			section = EditorSections.GLOBAL_SECTION;
		}


		IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, section);

		try {
			int len = doc.getLineLength(lineNo-1);
			int offset = doc.getLineOffset(lineNo-1);

			String source = doc.get(offset, len);

			// find the ":" so that we can append anything after it (the comment)
			int index = source.indexOf(':');

			// A line with no ':' is left untouched and the method still returns true.
			if (index != -1) {
				StringBuffer newVars = new StringBuffer();

				// find "AT " in the source if it is there then we store anything from
				// that point onwards
				int locationIndex = source.indexOf(" AT ");
				if (locationIndex != -1) {
					index = locationIndex;
				}

				// retrieve all the variable names into a string
				String vars = source.substring(0, index);
				// Names are split on ',', trimmed and rejoined with ", ", and matching ignores
				// case. Leading indentation and spaces before ':' are lost: "a,b : INT;" renaming
				// b to c gives "a, c: INT;".
				StringTokenizer st = new StringTokenizer(vars, ",");
				while (st.hasMoreTokens()) {
					String token = st.nextToken().trim();
					if ( token.equalsIgnoreCase(oldName) ) {
						token = newName;
					}
					newVars.append(token);
					if (st.hasMoreTokens()) {
						newVars.append(", ");
					}
				}
				newVars.append(source.substring(index));

				doc.replace(offset, len, newVars.toString());

				SourceFileUtils.writeToFile(pou, section, doc.get());

				// update the project
				updated = updateProject(pou, oldName, isGlobal);
				if (!updated) {
					// restore the original line so the source file matches the model again
					doc.replace(offset, newVars.length(), source);
					SourceFileUtils.writeToFile(pou, section, doc.get());
				}
			}
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			_errorMsg = "There was an error changing the variable name in the document";
			return false;
		}

		return updated;
	}

	/**
	 * Checks the AST first (old name gone, new name present), then the ICM for non-function POUs.
	 */
	protected boolean validate(POU pou, String oldName, String newName, boolean isGlobalVar) {
		if (EditPOUUtils.isVarNameInUse(pou, oldName)) {
			_errorMsg = "The old variable was not removed from the AST";
			return false;
		}
		if (!EditPOUUtils.isVarNameInUse(pou, newName)) {
			_errorMsg = "The AST was not updated with the new name";
			return false;
		}

		_errorMsg = "";
		PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		if (!(astNode instanceof AFunctionElem)) {
			// if this is a global variable then we want to see if it is in the global interface map
			// non global variables should be in the ICM
			if (!EditPOUUtils.isVarNameInICM(pou, newName, isGlobalVar)) {
				_errorMsg = "The ICM was not updated with the new name";
				return false;
			}
			if (EditPOUUtils.isVarNameInICM(pou, oldName, isGlobalVar)) {
				_errorMsg = "The old variable was not removed from the ICM";
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns false only if the model update throws. ICM removal runs only after the model update
	 * succeeds.
	 */
	protected boolean updateProject(POU pou, String oldName, boolean isGlobalVar) {
		// first update the model
		try {
			EditPOUUtils.updateProject(pou);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			_errorMsg = "There was an error updating the project with the new variable name";
			return false;
		}

		// remove the old name from the ICM
		String icmName = oldName;
		// non-global names are in POUName.varName format
		if (!isGlobalVar) {
			// For example, speed in POU Main becomes "Main.speed".
			icmName = pou.getDisplayName() +  "." + icmName;
		}

		IAMServicesController iamController = IAMServicesControllerImpl.getInstance(pou.getProject());

		List<IMInterface> interfaces = iamController.getInterfacesByName(icmName);

		// If no interface has the old name, nothing is removed.
		if (interfaces.size() > 0) {
			iamController.removeInterfaceBatchWithExecute(interfaces);
		}

		return true;
	}

	public Map<String, Object> inspectCommand(Map<String, Object> data) {

		return null;
	}

	public Map<String, Object> stopCommand(Map<String, Object> data) {

		return null;
	}

}
