package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * Change the class of a variable of a POU (POUName, VarName, VariableClass: VAR, VAR_INPUT,
 * VAR_OUTPUT, VAR_IN_OUT, VAR_EXTERNAL or VAR_TEMP): its declaration line moves to the first
 * block of that class, or to a new block at the end of the var section when there is none.
 */
public class PAS_changeVariableClass extends BasePASAPICommand {

	protected String _errorMsg = "";

	public String getCommandNamespace() {
		return "pas.server.api.project.changeVariableClass";
	}

	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_changeVariableClass :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		_errorMsg = "";

		try {
			String pouName = (String) getParamData().get("POUName");
			String varName = (String) getParamData().get("VarName");
			String varClass = (String) getParamData().get("VariableClass");
			if (pouName == null || varName == null || varClass == null) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", EditPOUUtils.PARAM_NOT_PROVIDED);
				return methodResult;
			}
			ProgramImpl pou = ProjectNavigation.getPOU(pouName);
			if (!EditPOUUtils.isPouValid(pouName) || !EditPOUUtils.isVarNameInUse(pou, varName)) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage());
				return methodResult;
			}

			boolean result = changeClass(pou, varName, varClass.toUpperCase());
			if (result) {
				// the variable must still be declared after the move
				result = EditPOUUtils.isVarNameInUse(pou, varName);
				if (!result) {
					_errorMsg = "The variable was lost from the AST";
				}
			}

			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);
			Activator.getLogger().debug("End PAS_changeVariableClass :: startCommand () method.");
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());
		}
		return methodResult;
	}

	private boolean changeClass(ProgramImpl pou, String varName, String varClass) {
		// both are the 1-based lines of the AST
		int lineNo = EditPOUUtils.getLineNo(pou, varName);
		if (lineNo == -1) {
			_errorMsg = "This variable is not in the POU";
			return false;
		}
		int classLineNo = EditPOUUtils.getLineNoForClass(pou, varClass);
		IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.VAR_SECTION);
		try {
			doc.set(moveLine(doc.get(), lineNo - 1, classLineNo - 1, varClass));
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			_errorMsg = "There was an error changing the variable class in the document";
			return false;
		}
		SourceFileUtils.writeToFile(pou, EditorSections.VAR_SECTION, doc.get());
		EditPOUUtils.updateProject(pou);
		return true;
	}

	/**
	 * Moves the 0-based line to just below the 0-based block header line, or into a new block of
	 * the class at the end of the source when the header line is negative.
	 */
	static String moveLine(String source, int line, int headerLine, String varClass) throws BadLocationException {
		IDocument doc = new org.eclipse.jface.text.Document(source);
		int offset = doc.getLineOffset(line);
		String text = doc.get(offset, doc.getLineLength(line));
		if (doc.getLineDelimiter(line) == null) {
			text += ICommonKeywords.EOL;
		}
		if (headerLine < 0) {
			doc.replace(offset, doc.getLineLength(line), "");
			doc.set(doc.get() + ICommonKeywords.EOL + varClass + ICommonKeywords.EOL + text + "END_VAR" + ICommonKeywords.EOL);
		} else if (headerLine + 1 > line) {
			// insert below the header first: the line to remove stays where it is
			doc.replace(doc.getLineOffset(headerLine + 1), 0, text);
			doc.replace(offset, doc.getLineLength(line), "");
		} else {
			doc.replace(offset, doc.getLineLength(line), "");
			doc.replace(doc.getLineOffset(headerLine + 1), 0, text);
		}
		return doc.get();
	}

	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
