/*
 * Rewrites the location clause of one variable declaration in a POU's source so the variable
 * becomes an input (AT %I*), an output (AT %Q*) or unlocated. getMandatoryParams must run first
 * because it loads _varName and _newLocation, which checkMandatoryParams, changeLocation and
 * validate all read. changeLocation edits the declaration line in the section document, writes the
 * whole section back to file and then updates the project. validate reads the location back from
 * the AST and checks ICM membership. Failures are reported through _methodResult for parameter
 * checks and through _errorMsg for the edit and validation steps.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.astvisitors.NamedVariableGetter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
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
 * Change a variables address location.  This is used to define input and output field device locations.
 *
 */
public class PAS_changeVariableLocationBase extends BasePASAPICommand {

	private String _varName = "";

	/**
	 * Starts outside the 0..2 range, so isLocationValid fails until getMandatoryParams has stored
	 * a real value.
	 */
	private int _newLocation = -1;

	protected String _errorMsg = "";

	protected Map<String, Object> _methodResult = new HashMap<String, Object>();

	/**
	 * Location codes accepted in NewLocation; getLocation also returns them when it reads the AST.
	 */
	private static final int _NO_LOCATION = 0;

	private static final int _INPUT = 1;

	private static final int _OUTPUT = 2;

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
	 * Both keys must be non-null; NewLocation must hold an Integer, or the cast throws
	 * ClassCastException.
	 */
	protected boolean getMandatoryParams() {

		if (getParamData().get("VarName") != null &&
				getParamData().get("NewLocation") != null) {
			_varName = (String) getParamData().get("VarName");
			_newLocation = (Integer) getParamData().get("NewLocation");
			return true;
		}
		_methodResult.put("MethodResult", Boolean.FALSE);
		_methodResult.put("MethodMessage", EditPOUUtils.PARAM_NOT_PROVIDED);
		return false;
	}

	protected boolean checkMandatoryParams(POU pou) {
		if (isLocationValid() && EditPOUUtils.isVarNameInUse(pou, _varName)) {
			return true;
		}
		_methodResult.put("MethodResult", Boolean.FALSE);
		// A valid location means the name lookup failed, so its last error message is reported;
		// for example, NewLocation 3 gets the range message.
		_methodResult.put("MethodMessage", isLocationValid() ? EditPOUUtils.getLastErrorMessage()
				: "The new location is not valid, it must be 0, 1 or 2");
		return false;
	}

	private boolean isLocationValid() {
		// Inclusive range 0..2.
		if (_newLocation >= _NO_LOCATION && _newLocation <= _OUTPUT) {
			return true;
		}
		return false;
	}

	protected boolean changeLocation(POU pou, boolean isGlobal) {
		// The line number is 1-based, which is why lineNo-1 is passed to the document.
		int lineNo = EditPOUUtils.getLineNo(pou, _varName);
		if (lineNo == -1) {
			_errorMsg = "This variable is not in the POU";
			return false;
		}
		EditorSections section = EditorSections.VAR_SECTION;

		// The section is picked from the POU type, not from isGlobal.
		if (pou instanceof GlobalVariablesImpl) {
			section = EditorSections.GLOBAL_SECTION;
		}


		IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, section);

		try {
			// JFace line length includes the line delimiter, so the delimiter stays in the text
			// kept after the ':'.
			int len = doc.getLineLength(lineNo-1);
			int offset = doc.getLineOffset(lineNo-1);

			String source = doc.get(offset, len);

			// find where " AT " starts
			int startLocation = source.indexOf(" AT ");
			if (startLocation == -1) {
				// There is no location currently so need to find the : and change startLocation to one less
				startLocation = source.indexOf(':');
				// Moves back to the character before ':' so the substring below keeps it. For "  x
				// : INT;" this keeps "  x " and produces "  x  AT %I* : INT;".
				--startLocation;
			}

			// find the ":" so that we can append anything after it (the comment)
			int endLocation = source.indexOf(':');

			StringBuffer newSource = new StringBuffer();

			// Everything up to startLocation
			newSource.append(source.substring(0, startLocation+1));
			newSource.append(" ");
			// then add the new location
			newSource.append(getNewLocation());
			newSource.append(" ");
			// now add the rest of the source
			newSource.append(source.substring(endLocation));

			// Replaces the whole line, including its delimiter, with the rebuilt text.
			doc.replace(offset, len, newSource.toString());

			SourceFileUtils.writeToFile(pou, section, doc.get());
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			_errorMsg = "There was an error changing the variable name in the document";
			return false;
		}

		// update the project
		EditPOUUtils.updateProject(pou);

		return true;
	}

	protected boolean validate(POU pou, boolean isGlobalVar) {

		_errorMsg = "";

		// Compares the requested code with the prefix read back from the AST.
		if (_newLocation != getLocation(pou)) {
			_errorMsg = "The location of the variable was not updated";
			return false;
		}
		PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		// Function elements skip the ICM check; every other node needs the name in the ICM.
		if (!(astNode instanceof AFunctionElem)
		// if this is a global variable then we want to see if it is in the global interface map
		// non global variables should be in the ICM
		&& !EditPOUUtils.isVarNameInICM(pou, _varName, isGlobalVar)) {
			_errorMsg = "The variable is not in the ICM";
			return false;
		}
		return true;
	}

	private String getNewLocation() {
		String newLocation = "";
		switch (_newLocation) {
		case _INPUT:
			newLocation = "AT %I*";
			break;
		case _OUTPUT:
			newLocation = "AT %Q*";
			break;
		// Code 0 falls here and yields an empty clause, which removes the location.
		default:
			break;
		}
		return newLocation;
	}

	private int getLocation(POU pou) {
		int location = _NO_LOCATION;

		// Returns _NO_LOCATION when there is no AST node, the name is not found, the match is not
		// a PVariable, or the variable has no prefix.
		PElem node = AccessHalUtility.getInstance().getCorrrectAstNode(pou);


		if (node != null) {
			NamedVariableGetter nvg = new NamedVariableGetter(node, _varName);
			node.apply(nvg);
			TextNode var = nvg.getNamedVariable();
			if (var instanceof PVariable) {
				PLocationPrefix prefix = ((PVariable)var).getLocationPrefix();
				if (prefix != null) {
					if (prefix instanceof AInputLocationPrefix) {
						location = _INPUT;
					}
					else if (prefix instanceof AOutputLocationPrefix) {
						location = _OUTPUT;
					}
				}
			}
		}
		return location;
	}

	public Map<String, Object> inspectCommand(Map<String, Object> data) {

		return null;
	}

	public Map<String, Object> stopCommand(Map<String, Object> data) {

		return null;
	}

}
