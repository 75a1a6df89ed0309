/*
 * Changes the declared type of a variable in a POU's source text. The steps are: read the VarName
 * and NewType parameters, check the name is in use, rewrite the declaring line in the editor
 * document and save that section, then re-read the parsed tree to confirm the new type.
 * getMandatoryParams fills _varName and _newType, which every later step reads, so it must succeed
 * before the others run. Failures are reported through _methodResult under MethodResult and
 * MethodMessage, or through _errorMsg. The command entry points here return null.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.NameAndTypeGetter;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.ValidVariableVisitor;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

public class PAS_changeVariableTypeBase extends BasePASAPICommand {

	/**
	 * Name of the variable to retype. It stays empty until getMandatoryParams reads it, and later
	 * steps use it exactly as given.
	 */
	String _varName = "";
	String _newType = "";
	/**
	 * Holds the reason changeType or validate returned false. validate clears it first, while
	 * changeType only writes it on failure.
	 */
	protected String _errorMsg = "";
	/**
	 * Shared result map. The failure paths here put MethodResult false and a MethodMessage text
	 * into it.
	 */
	protected Map<String, Object> _methodResult = new HashMap<String, Object>();

	public PAS_changeVariableTypeBase() {
		super();
	}

	public String getCommandNamespace() {
		return "";
	}

	public boolean initialise(Map<String, Object> paramData,
			IPASAPIManager mgr) {
		boolean result = super.initialise(paramData, mgr);

		return result;
	}

	public Map<String, Object> startCommand() {
		return null;
	}

	/**
	 * VarName and NewType must both be present in the parameter map. If either is missing, neither
	 * field is read and the map gets the not-provided message. Values are cast to String, so a
	 * value of another type raises ClassCastException.
	 */
	protected boolean getMandatoryParams() {
		if (getParamData().get("VarName") == null
				|| getParamData().get("NewType") == null) {
			_methodResult.put("MethodResult", false);
			_methodResult.put("MethodMessage", EditPOUUtils.PARAM_NOT_PROVIDED);
			return false;
		} else {
			_varName = (String) getParamData().get("VarName");
			_newType = (String) getParamData().get("NewType");
			return true;
		}
	}

	/**
	 * Uses the name stored by getMandatoryParams. When EditPOUUtils does not find it in use in the
	 * POU, its last error message is copied into the result map.
	 */
	protected boolean checkMandatoryParams(POU pou) {
		if (!EditPOUUtils.isVarNameInUse(pou, _varName)) {
			_methodResult.put("MethodResult", false);
			_methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage());
			return false;
		}
		return true;
	}

	/**
	 * Rewrites the declaring line in the VAR section document, or in the GLOBAL section when the
	 * POU is a global variables object. It then saves that section and updates the project.
	 */
	protected boolean changeType(POU pou, boolean isGlobal) {
		int lineNo = EditPOUUtils.getLineNo(pou, _varName);
		if (lineNo == -1) {
			_errorMsg = "This variable is not in the POU";
			return false;
		}
		EditorSections section = EditorSections.VAR_SECTION;
		if (pou instanceof GlobalVariablesImpl) {
			section = EditorSections.GLOBAL_SECTION;
		}
		IDocument doc = SourceFileUtils
				.getDocumentsForEditorSection(pou, section);
		try {
			// IDocument lines are zero-based, so the number from getLineNo is lowered by one
			// before the line is read.
			int len = doc.getLineLength(lineNo - 1);
			int offset = doc.getLineOffset(lineNo - 1);
			String source = doc.get(offset, len);
			// The line must hold a ':' followed later by a ';'. Text up to ':' and from ';' on
			// (or from an initial value's ':=' before it), including a trailing comment, is kept,
			// and only the type between them is replaced.
			// Example: "  x : INT;  (* c *)" with NewType DINT becomes "  x : DINT ;  (* c *)".
			int startType = source.indexOf(':');
			int endType = source.indexOf(';', startType + 1);
			int initStart = source.indexOf(":=", startType + 1);
			// An initial value is kept only when its ':=' comes before the ';'. For "  x : INT :=
			// 5;", endType moves to the ':=' and the line becomes "  x : DINT := 5;".
			if (initStart != -1 && initStart < endType) {
				endType = initStart;
			}
			StringBuffer newSource = new StringBuffer();
			newSource.append(source.substring(0, startType + 1));
			newSource.append(" ");
			newSource.append(_newType);
			newSource.append(" ");
			newSource.append(source.substring(endType));
			// The text read includes the line delimiter, and that delimiter stays in the kept
			// tail. Replacing len characters therefore leaves the line breaks as they were.
			doc.replace(offset, len, newSource.toString());
			// The whole section text is written back, so the file matches the edited document
			// before the project is updated.
			SourceFileUtils.writeToFile(pou, section, doc.get());
			EditPOUUtils.updateProject(pou);
			return true;
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			_errorMsg = "There was an error changing the variable name in the document";
			return false;
		}
	}

	/**
	 * Retypes a declaration in the TYPE section. The number from getLineNoForType goes to
	 * IDocument unchanged, so it is used as a zero-based index. No ':=' is looked for, so
	 * everything between the first ':' and the next ';' is replaced.
	 */
	protected boolean changeType(POU pou) {
		int lineNo = EditPOUUtils.getLineNoForType(pou, _varName);
		if (lineNo == -1) {
			_errorMsg = "This variable is not in the POU";
			return false;
		}
		EditorSections section = EditorSections.TYPE_SECTION;
		IDocument doc = SourceFileUtils
				.getDocumentsForEditorSection(pou, section);
		try {
			int len = doc.getLineLength(lineNo);
			int offset = doc.getLineOffset(lineNo);
			String source = doc.get(offset, len);
			int startType = source.indexOf(':');
			int endType = source.indexOf(';', startType + 1);
			StringBuffer newSource = new StringBuffer();
			newSource.append(source.substring(0, startType + 1));
			newSource.append(" ");
			newSource.append(_newType);
			newSource.append(" ");
			newSource.append(source.substring(endType));
			doc.replace(offset, len, newSource.toString());
			SourceFileUtils.writeToFile(pou, section, doc.get());
			EditPOUUtils.updateProject(pou);
			return true;
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			_errorMsg = "There was an error changing the variable name in the document";
			return false;
		}
	}

	/**
	 * Confirms the edit from the parsed tree. The type found there must equal NewType, ignoring
	 * case. Unless the tree is a function, the variable must also be found in the ICM.
	 */
	protected boolean validate(POU pou, boolean isGlobalVar) {
		_errorMsg = "";
		if (!_newType.equalsIgnoreCase(getType(pou))) {
			_errorMsg = "The type of the variable was not updated";
			return false;
		}
		PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		if (!(astNode instanceof AFunctionElem)) {
			if (!EditPOUUtils.isVarNameInICM(pou, _varName, isGlobalVar)) {
				_errorMsg = "The variable is not in the ICM";
				return false;
			}
		}
		return true;
	}

	/**
	 * Walks the POU tree's valid variables in map order and returns the full type of the first one
	 * whose name matches _varName, ignoring case. Plain variables can declare several names;
	 * external ones have one. Returns an empty string when the tree is null or no name matches.
	 */
	private String getType(POU pou) {
		PElem node = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		if (node != null) {
			ValidVariableVisitor visitor = new ValidVariableVisitor();
			node.apply(visitor);
			LinkedHashMap<TTkIdentifier, TextNode> map = visitor.getValidVariables();
			for (TextNode varNode : map.values()) {
				if (varNode instanceof PVariable) {
					PVariable var = (PVariable) varNode;
					LinkedList<TTkIdentifier> names = var.getVarNames();
					for (TTkIdentifier token : names) {
						if (token.getText().equalsIgnoreCase(_varName)) {
							NameAndTypeGetter fullTypeNameVisitor = new NameAndTypeGetter();
							var.apply(fullTypeNameVisitor);
							String fullTypeName = fullTypeNameVisitor.getType();
							return fullTypeName;
						}
					}
				} else if (varNode instanceof PExternalVariable) {
					PExternalVariable var = (PExternalVariable) varNode;
					TTkIdentifier name = var.getName();
					if (name.getText().equalsIgnoreCase(_varName)) {
						NameAndTypeGetter fullTypeNameVisitor = new NameAndTypeGetter();
						var.apply(fullTypeNameVisitor);
						String fullTypeName = fullTypeNameVisitor.getType();
						return fullTypeName;
					}
				}
			}
		}
		return "";
	}

	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
