/*
 * Removes a given piece of text from the code section of a named POU, either its first occurrence
 * or every occurrence depending on DeleteAll. startCommand finds the POU and reads the
 * code-section document. It then edits the text as a string, puts it back into the document,
 * writes it to the file and finally updates the project.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.text.IDocument;

/**
 * Delete code from a POU.
 */
public class PAS_deleteCodeFromPOU extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.deleteCodeFromPOU";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
	
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("PAS_deleteCodeFromPOU::startCommand() - Start.");
		
		String pouName = (String)this.getParamData().get("POUName");
		// An unknown POU ends the command before Code and DeleteAll are read.
		POU pou = POUController.findPOU(pouName);
		if( null == pou ) {
			Map<String, Object> result = new HashMap<String, Object>();
			result.put("MethodResult", Boolean.FALSE);
			result.put("MethodMessage", "The specified POU does not exist.");
			return result;
		}
		
		String code = (String)this.getParamData().get("Code");
		Boolean deleteAll = (Boolean)this.getParamData().get("DeleteAll");
		
		IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou,EditorSections.CODE_SECTION);
		String source = doc.get();
		
		if( deleteAll ) {
			int oldSrcLength = source.length();
			source = source.replace(code, "");
			// Replacing with an empty string only shortens the text when a match exists, so an
			// unchanged length means not found; an empty Code also ends here.
			if( oldSrcLength == source.length() ) { //nothing was replaced
				Map<String, Object> result = new HashMap<String, Object>();
				result.put("MethodResult", Boolean.FALSE);
				result.put("MethodMessage", "The specified chunk of code can not be found in the specified POU source.");
				return result;
			}
				
			
		}else {
			// Only the first occurrence is removed: for source "x:=1; y:=2;" and code "y:=2;" the
			// match starts at 6 and characters 6 to 10 are deleted.
			int codeStart = source.indexOf(code);
			
			if( -1 == codeStart ) {
				Map<String, Object> result = new HashMap<String, Object>();
				result.put("MethodResult", Boolean.FALSE);
				result.put("MethodMessage", "The specified chunk of code can not be found in the specified POU source.");
				return result;
			}
			
			int codeFinish =  codeStart + code.length();
			
			StringBuffer strBuf = new StringBuffer(source);
			source = strBuf.delete(codeStart, codeFinish).toString();
		}
		
		// The document is updated before the file is written, and the project update follows the
		// write so it sees the edited code.
		doc.set(source);
		SourceFileUtils.writeToFile(pou, EditorSections.CODE_SECTION, doc.get());
		// update the project after the code file was edited
		EditPOUUtils.updateProject( pou );
		// passed all checks
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("MethodResult", Boolean.TRUE);
		result.put("MethodMessage", "");
		return result;
	}
}
