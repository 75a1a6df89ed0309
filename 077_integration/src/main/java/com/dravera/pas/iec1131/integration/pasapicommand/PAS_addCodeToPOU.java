package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.text.IDocument;

/**
*
* This class is responsible for injecting code into a POU.<br>
* <br>
*	This implementation of the command allows a user to add new code to an existing POU
* either at the start, end or at a specified line in the code window.
*/
public class PAS_addCodeToPOU extends BasePASAPICommand {
	
	/** Stores any error message invoking of this command. */
	private String _errorMsg = "";
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.addCodeToPOU";
	}
	
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		//Call the parent's initialise() method.
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {		
		Activator.getLogger().debug("Start PAS_addCodeToPOU :: startCommand () method.");
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		_errorMsg = "";
		
		try {	
			String pouName = (String) getParamData().get("POUName");  
			String newCode = (String) getParamData().get("NewCode");  
			String insertionPoint = (String) getParamData().get("InsertionPoint");  
			Object line = getParamData().get("Line");  
					
			//Check we have the parameters we need
			if (!EditPOUUtils.isPouValid(pouName)) {
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage());
				return methodResult;
			}
			
			if (insertionPoint.equalsIgnoreCase("MIDDLE")) {
				//The line is a mandatory parameter
				if (line == null) {
					_errorMsg = "The 'line' parameter is mandatory but missing";
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", _errorMsg);
					return methodResult;
				}
				
				//Make sure we have the correct type for the line parameter
				if (!(getParamData().get("Line") instanceof String) && !(getParamData().get("Line") instanceof Integer)) {
					_errorMsg = "The 'line' parameter is not correctly formed";
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", _errorMsg);
					return methodResult;
				}
			}

			boolean result = addCodeToPOU(pouName, newCode, insertionPoint, line);
			
			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);
			Activator.getLogger().debug("End PAS_addCodeToPOU :: startCommand () method.");
			
		} catch (RuntimeException e) {	
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", e.getMessage());
		}
		
		return methodResult;
	}
	
	/**
	* Add the new code to the POU.
	* The code is added and, if successful, validated as a last step
	* by checking that it now occurs once more in the POU than before.
	* 
	* @param pouName the POU name
	* @param newCode the new code to add to the POU
	* @param insertionPoint the identifies where to insert the new code within the POU
	* @param line the line number or the text before which the code is inserted
	*  
	* @return True, if the POU code was added correctly.
	*/
	private boolean addCodeToPOU(String pouName, String newCode, String insertionPoint, Object line) {		
		boolean result = false;
		try {	
			ProgramImpl pou = ProjectNavigation.getPOU(pouName);
			int occurrences = getNumberOfOccurrences(pou, newCode);
			
			//Now add to the POU
			result = addCode(pou, newCode, insertionPoint, line);
			
			if (result)
				result = validatePOU(pou, newCode, occurrences);
			
		} catch (Exception e) {	
			ExceptionLogger.logException(e);
			e.printStackTrace();
			_errorMsg = "PAS_addCodeToPOU :: add error";
			Activator.getLogger().debug(_errorMsg);
			result = false;
		}
		return result;
	}
	
	/**
	* Insert the new text into the POU before the insertion point.
	* 
	* @param source the existing POU text
	* @param doc the POU text used to update
	* @param newCode the new code to add to the POU
	* @param insertionPoint the text before which the new code is inserted
	*/
	private void insertText (String source, IDocument doc, String newCode, String insertionPoint) {
		int pos = source.indexOf(insertionPoint);
		if (pos != -1) {
			StringBuffer text = new StringBuffer();
			text.append(source.substring( 0, pos));
			text.append(ICommonKeywords.EOL);
			text.append(newCode);
			text.append(ICommonKeywords.EOL);
			text.append(source.substring(pos));
			doc.set(text.toString());
		} else 
			_errorMsg = "There was an error finding the insertion point";
	}
	
	/**
	* Add the new text to the POU.
	* If no error occurred, the code is then written to the file
	* and the model is synchronised.
	* 
	* @param pou the POU program block
	* @param newCode the new code to add to the POU
	* @param insertionPoint the identifies where to insert the new code within the POU
	* @param line the line number or the text before which the code is inserted
	*  
	* @return False, if the document could not be updated.
	*/
	protected boolean addCode(Program pou, String newCode, String insertionPoint, Object line) {
		try {
			IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.CODE_SECTION);
			String source = doc.get();

			//Check which insertion point location
			if (insertionPoint.equalsIgnoreCase("START")) {
				StringBuffer text = new StringBuffer();
				text.append(newCode);
				text.append(ICommonKeywords.EOL);
				text.append(source);
				doc.set(text.toString());				
			} else if (insertionPoint.equalsIgnoreCase("END")) {
				String pouType = pou.getType().getLiteral();
				insertText(source, doc, newCode, "END_"+pouType);
								
			} else if (insertionPoint.equalsIgnoreCase("MIDDLE")) {	
				if (line instanceof String) {
					//If the line is a string then insert the code before the code given
					String lineToFind = (String)line;
					insertText(source, doc, newCode, lineToFind);
					
				} else if (line instanceof Integer) {
					//If the line is an int then insert the code at the line given
					int lineNo = (Integer)line;
					newCode += ICommonKeywords.EOL;
					
					int lineOffset = doc.getLineOffset(lineNo - 1);
					doc.replace(lineOffset, 0, newCode);
				}
			}
			
			//If no errors then update the model and commit the change
			if (_errorMsg.isEmpty()) {
				//Update the model
				SourceFileUtils.writeToFile(pou, EditorSections.CODE_SECTION, doc.get());
				
				//Synchronise the model
				List<POU> pous = new ArrayList<POU>();
				pous.add(pou);
				SyncManager.getInstance().updateAndSyncWithAST(pou.getProject(), pous, new ArrayList<>());
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();	
			_errorMsg = "There was an error updating the document";
			return false;
		}
		
		return true;
	}
	
	/**
	* Return the number of occurrences of the text within the POU.
	* 
	* @param pou the POU program block
	* @param newCode the new code to add to the POU
	*  
	* @return The number of occurrences
	*/
	private int getNumberOfOccurrences(POU pou, String newCode) {
		//Check how many occurrences of the code exists in the POU
		//We will use this later to make sure that the code was added
		int fromIndex = 0, occurrences = 0;
		IDocument doc = SourceFileUtils.getDocumentsForEditorSection(pou, EditorSections.CODE_SECTION);
		
		//Empty code cannot be counted; searching for it would never advance
		if (doc != null && !newCode.isEmpty()) {
			String source = doc.get();
			while(fromIndex != -1) {
				fromIndex = source.indexOf(newCode, fromIndex);
				if(fromIndex != -1) {
					fromIndex += newCode.length();
					occurrences++;
				}
			}
		}
		
		return occurrences;
	}
	
	/**
	* Validates that the new text was added successfully.
	* 
	* @param pou the POU program block
	* @param newCode the new code to add to the POU
	* 
	* @param occurrences the number of occurrences found before the add
	*  
	* @return True, if the POU code was added correctly.
	*/
	private boolean validatePOU(POU pou, String newCode, int occurrences) {
		//Check how many occurrences of the code exists in the POU and compare with before
		int newOccurrences = getNumberOfOccurrences(pou, newCode);
		if (newOccurrences == occurrences + 1)
			return true;
		else
			return false;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
