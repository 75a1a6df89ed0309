/*
 * PAS API command that rewrites the return type of a function POU. startCommand checks the POUName
 * and ReturnType parameters, then that the POU is valid and is a function, and passes the text of
 * its var section to replaceReturnType. When that yields new text, the text is set into the
 * section document, written to the source file, and the project is updated. Every outcome goes
 * back as a map with a Boolean MethodResult and a MethodMessage.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * Change the return type of a function (POUName, ReturnType): the type after the ':' of the
 * "FUNCTION name : TYPE" line that heads the function's var section.
 */
public class PAS_changeFunctionReturnType extends BasePASAPICommand {

	static final String NOT_A_FUNCTION = "The POU is not a function";

	protected String _errorMsg = "";

	public String getCommandNamespace() {
		return "pas.server.api.project.changeFunctionReturnType";
	}

	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_changeFunctionReturnType :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();
		// Reset on each call so that a message from an earlier run is not reported again; it stays
		// empty on success.
		_errorMsg = "";

		try {
			String pouName = (String) getParamData().get("POUName");
			String returnType = (String) getParamData().get("ReturnType");
			if (pouName == null || returnType == null) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", EditPOUUtils.PARAM_NOT_PROVIDED);
				return methodResult;
			}
			// The name is checked before getPOU runs, so the lookup happens only for names that
			// EditPOUUtils accepts; a refusal passes on its last error message.
			if (!EditPOUUtils.isPouValid(pouName)) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage());
				return methodResult;
			}
			ProgramImpl pou = ProjectNavigation.getPOU(pouName);
			if (pou.getType() != ProgramType.FUNCTION_LITERAL) {
				methodResult.put("MethodResult", Boolean.FALSE);
				methodResult.put("MethodMessage", NOT_A_FUNCTION);
				return methodResult;
			}

			IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.VAR_SECTION);
			String source = replaceReturnType(doc.get(), returnType);
			// A null result means no header line was found: the document and the file are left
			// untouched, and _errorMsg already holds the reason.
			boolean result = source != null;
			if (result) {
				doc.set(source);
				SourceFileUtils.writeToFile(pou, EditorSections.VAR_SECTION, doc.get());
				EditPOUUtils.updateProject(pou);
			}

			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);
			Activator.getLogger().debug("End PAS_changeFunctionReturnType :: startCommand () method.");
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());
		}
		return methodResult;
	}

	/**
	 * Replaces the type after the ':' of the first line that starts with FUNCTION, keeping the rest:
	 * "FUNCTION F: INT VAR_INPUT..." with DINT gives "FUNCTION F: DINT VAR_INPUT...".
	 * 
	 * @return the new source, or null (with _errorMsg set) when there is no such line
	 */
	String replaceReturnType(String source, String returnType) {
		IDocument doc = new org.eclipse.jface.text.Document(source);
		try {
			for (int line = 0; line < doc.getNumberOfLines(); line++) {
				int offset = doc.getLineOffset(line);
				String delimiter = doc.getLineDelimiter(line);
				// The length excludes the line delimiter, so the replacement never reaches into
				// the line break.
				int len = doc.getLineLength(line) - (delimiter == null ? 0 : delimiter.length());
				String text = doc.get(offset, len);
				int colon = text.indexOf(':');
				// Only the first ':' of the line is used. On a one-line header such as "FUNCTION F
				// : INT VAR_INPUT a : INT;" it is the return type's colon, which comes before any
				// declaration's. The trailing space keeps FUNCTION_BLOCK lines out, and a FUNCTION
				// line without a colon is skipped.
				if (text.trim().toUpperCase().startsWith("FUNCTION ") && colon != -1) {
					// From just after the colon, \s*\w* takes the blanks and the old type name.
					// The pattern can match nothing, so lookingAt always succeeds and end() is
					// set. In "FUNCTION FAdd : INT ..." the colon is at 14, so the match runs from
					// 15 to 19.
					java.util.regex.Matcher type = java.util.regex.Pattern.compile("\\s*\\w*").matcher(text).region(colon + 1, len);
					type.lookingAt();
					// With end 19 and colon 14, the length is 19 - 14 - 1 = 4; the characters "
					// INT" become " DINT", and the rest of the line is kept.
					doc.replace(offset + colon + 1, type.end() - colon - 1, " " + returnType);
					return doc.get();
				}
			}
		} catch (BadLocationException e) {
			// A bad offset is only logged and ends in the same null result as a missing header.
			ExceptionLogger.logException(e);
		}
		_errorMsg = "The function has no return type declaration";
		return null;
	}

	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
