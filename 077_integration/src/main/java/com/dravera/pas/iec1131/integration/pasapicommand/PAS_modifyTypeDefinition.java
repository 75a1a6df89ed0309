/*
 * Writes text into a named type definition's type section for a server API request. startCommand
 * looks up the definition, addType joins the lines, and insertDefinition either replaces the whole
 * section document or inserts the text at the start of a line found through the parsed syntax
 * tree. After a successful write, EditPOUUtils updates the project. When the definition is found,
 * the reply also carries the section file's contents as read back after the attempt. _errorMsg is
 * the only state the steps share, and it is reset at the start of each call.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.hal.iec1131parsers.node.AStructureTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.visitors.VariableLocationVisitor;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

public class PAS_modifyTypeDefinition extends BasePASAPICommand {

	private String _errorMsg = "";
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.modifyTypeDefinition";
	}

	@Override
	public boolean initialise(Map<String, Object> aParamData, IPASAPIManager aManager) {
		return super.initialise(aParamData, aManager);
	}

	@Override
	public Map<String, Object> startCommand() {

		Activator.getLogger().debug("Start PAS_modifyTypeDefinition :: startCommand () method.");
		System.err.println("Got to the start of PAS_modifyTypeDefinition");

		Map<String, Object> methodResult = new HashMap<String, Object>();
		// the command is kept between calls: an earlier call's error is not this one's
		_errorMsg = "";

		String typeDefnName = (String) getParamData().get("Name");
		String lines = (String)getParamData().get("types");
		// When this parameter is missing, the unboxing comparison in insertDefinition throws
		// inside its try block, so the request ends with the document update error message.
		Boolean completeOverwrite = (Boolean)getParamData().get("completeOverwrite");
		
		TypeDefinitions type = ProjectNavigation.getTypeDefinitionByName(typeDefnName);
		if (type == null) {
			_errorMsg = "Type definition not found: " + typeDefnName;
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", _errorMsg);
			return methodResult;
		}
		
		// The whole "types" string becomes a one-element array, so addType appends no end-of-line
		// marker to it.
		String[] stringFromFileArray = {lines};
		boolean result = addType(type, stringFromFileArray, completeOverwrite);

		methodResult.put("MethodResult", result);
		methodResult.put("MethodMessage", _errorMsg);
		methodResult.put("type", HalPouSourceUtils.loadFileContents(type.getVarFileLocation()));
		
		Activator.getLogger().debug("End PAS_modifyTypeDefinition :: startCommand () method.");
		return methodResult;
	}

	public boolean addType(TypeDefinitions type, String[] lines, Boolean completeOverwrite) {
		
		StringBuffer buff = new StringBuffer();
		// A marker goes only between elements, never after the last one: {"a", "b"} becomes "a"
		// EOL "b".
		for(int i = 0; i < lines.length; i++){
			buff.append(lines[i]);
			if(i < (lines.length - 1)){
				buff.append(ICommonKeywords.EOL);
			}
					
		}
		// The project is updated only after the document was written.
		if(insertDefinition(type, buff,completeOverwrite)){
			EditPOUUtils.updateProject(type);
			return true;
		}
		else {
			return false;
		}
	}
	
	private boolean insertDefinition(final TypeDefinitions pou, final StringBuffer text, Boolean completeOverwrite){

		IDocument doc = null;

		try {
			EditorSections section = EditorSections.TYPE_SECTION;
			doc = SourceFileUtils.getDocumentsForEditorSection(pou, section);
			if(completeOverwrite == false){
					// In insert mode nothing is removed, because the replace length is 0. The text
					// goes in front of that line's existing content and adds no line break of its
					// own, so it joins that line unless the text ends with one.
					int lineNumber = getLineNo(pou);
					
					int lineOffset = doc.getLineOffset(lineNumber);
					doc.replace(lineOffset, 0, text.toString());
			}else{
				// In overwrite mode the whole section document, from offset 0 to its length, is
				// replaced by the new text.
				doc.replace(0, doc.getLength(), text.toString());
			}
				
				
			// The file is written only after the replace succeeded. A line number outside the
			// document ends at the BadLocationException handler, and the file stays untouched.
			SourceFileUtils.writeToFile(pou, section, doc.get());
			return true;
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			_errorMsg = "There was an error updating the document";
			return false;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			_errorMsg = "There was an error updating the document";
			return false;
		}

	}
	
	/**
	 * The visitor's node line is used directly as an IDocument line index by insertDefinition.
	 */
	private int getLineNo(POU pou) {
		//get the Node
		PElem node = AccessHalUtility.getInstance().getCorrrectAstNode(pou);
		VariableLocationVisitor visitor = new VariableLocationVisitor();
		node.apply(visitor);
		// a structure type declaration starts one line further down
		if((Object) visitor.getPouNode() instanceof AStructureTypeDecl){
			return visitor.getPouNode().getLine() + 1;
		}
		else {
			return visitor.getPouNode().getLine();
		}
		}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> aParamData) {
		// Nothing to see in here
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> aParamData) {
		// Nothing to see in here
		return null;
	}

}
