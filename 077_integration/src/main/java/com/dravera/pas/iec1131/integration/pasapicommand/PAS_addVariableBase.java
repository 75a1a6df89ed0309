package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.iec1131parsers.node.PVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;

/**
 * Base for the add-variable commands. It builds one declaration line, inserts it into the POU's
 * section document, writes that back, and then checks the result against the AST and the error
 * set. Subclasses supply _varClass and override getLineNo(POU, String).
 */
public class PAS_addVariableBase extends BasePASAPICommand{
	
	// Exception messages
	protected static String PARAM_NOT_PROVIDED = "A mandatory parameter was not provided";
	protected static String VAR_CLASS_NOT_VALID = "The variable class is not valid for the POU type";
	protected static String VAR_NOT_ADDED_TO_AST = "The variable has not been added to the AST";

	// Direction of I/O variables
	protected static String INPUT = "INPUT";
	protected static String OUTPUT = "OUTPUT";
	
	// List of variable names
	protected List<String> _varNames = new ArrayList<String>();	
	// Variable type
	protected String _varType = "";	
	// Qualifier : RETAIN/NON_RETAIN/CONSTANT
	protected String _qualifier = null;
	// I/O variable direction
	protected String _location = null;
	// Initial value
	protected String _initialValue = null;	
	// Name of I/O validity bit variable
	protected String _validityBitVarName = null;	
	// comment
	protected String _comment = null;	
	// Variable class : VAR/VAR_INPUT/VAR_OUTPUT/VAR_IN_OUT/VAR_EXTERNAL/VAR_GLOBAL
	protected String _varClass = "";
	// Error message
	protected String _errorMsg = "";	
	// Method invocation result
	protected Map<String, Object> _methodResult = new HashMap<String, Object>();

	
	@Override
	public String getCommandNamespace() {
		return "";
	}
	
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		return super.initialise(paramData, mgr);
	}

	@Override
	public Map<String, Object> startCommand() {
		return null;
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> paramData) {
		return null;
	}	
	
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> paramData) {
		return null;
	}
	
	// Get the mandatory parameters
	protected boolean getMandatoryParams() {	
		// Both VariableNames and VariableType are required. If either is missing, the failure is
		// recorded in _methodResult rather than in _errorMsg.
		if(getParamData().get("VariableNames") == null || getParamData().get("VariableType") == null) {									
			_methodResult.put("MethodResult", false);
			_methodResult.put("MethodMessage", PARAM_NOT_PROVIDED);		
			return false;
		}else {
			// Unchecked cast. A value that is not a List throws ClassCastException here, not a
			// parameter error.
			_varNames = (List<String>)getParamData().get("VariableNames");
			_varType = (String)getParamData().get("VariableType");
			return true;
		}		
	}
	
	// Check mandatory parameters
	protected boolean checkMandatoryParams(POU pou) {
		// Check for valid and duplicate names
		if(EditPOUUtils.isNameValid(_varNames, true) == false || EditPOUUtils.isVarNameInUse(pou, _varNames)) {				
			_methodResult.put("MethodResult", false);
			_methodResult.put("MethodMessage", EditPOUUtils.getLastErrorMessage());			
			return false;
		}else {
			return true;
		}
	}
	
	// Get the optional parameters
	protected void getOptionalParams() {
		_comment = (String)getParamData().get("Comment");
		_qualifier = (String)getParamData().get("Qualifier");
		_location = (String)getParamData().get("Location");
		_initialValue = (String)getParamData().get("InitialValue");
		_validityBitVarName = (String)getParamData().get("ValidityBitVariableName");
	}
	
	/**
	 * The error set is taken before insertion, so validate can tell errors caused by this variable
	 * from ones that were already there.
	 */
	protected boolean addVar(POU pou) {
		// Save the original errors
		Set<String> errors = EditPOUUtils.getErrors(pou);

		// Add the variable to the POU
		boolean result = addVariable(pou);		
		
		// Validate the variable
		if(result)
			result = validate(pou, errors);
		
		return result;
	}
	
	
	/**
	 * Any exception during insertion or project update is logged and turned into false, with
	 * _errorMsg set.
	 */
	protected boolean addVariable(POU pou) {
		try {						

			// Get the variable declaration text
			StringBuffer text = getVariableDefinition();					
			
			// Insert the variable declaration text into the editor
			if(this.insertVariableDefinition(pou, text) == false)
				return false;									
									
			//
			// Update project
			//
			EditPOUUtils.updateProject(pou);								

		} catch (Exception e) {
			ExceptionLogger.logException(e);			
			e.printStackTrace();
			_errorMsg = "PAS_addVariable :: error adding a variable";
			Activator.getLogger().debug(_errorMsg);			
			return false;
		}		
		return true;
	}
	
	/**
	 * Example: names [a, b], class VAR, location INPUT, type BOOL, initial TRUE, comment "my
	 * inputs" gives " a, b AT %I*  : BOOL  := TRUE;(*my inputs*)" followed by EOL.
	 */
	protected StringBuffer getVariableDefinition() {
		boolean addValidityVar = false;

		// Build the variable definition text e.g. a, b, c AT %I*: BOOL := TRUE;(*my inputs*)
		StringBuffer text = new StringBuffer(" ");
		
		// Append the variable names
		String varNames = _varNames.toString();
		// List.toString gives "[a, b]". Dropping the first and last character leaves "a, b". An
		// empty list leaves an empty name part.
		varNames = varNames.substring(1, varNames.length()-1);
		text.append(varNames);
		text.append(" ");

		// Append the location if <> blank and the variable class is VAR, VAR_EXTERNAL or VAR_GLOBAL
		if(_location != null && !_location.isEmpty() && (_varClass.equalsIgnoreCase("VAR") || _varClass.equalsIgnoreCase("VAR_EXTERNAL") || _varClass.equalsIgnoreCase("VAR_GLOBAL"))) {								
			// Append the validity bit variable name (if provided)
			if(_validityBitVarName != null && !_validityBitVarName.isEmpty()) {
				// WITH VALID is only written when a location is also written, so the validity
				// declaration below depends on both.
				addValidityVar = true;				
				text.append("WITH VALID");
				text.append(" ");
			}
				
			// A location other than INPUT or OUTPUT adds no AT clause, but WITH VALID may already
			// have been appended.
			if(_location.equalsIgnoreCase(INPUT)) {
				text.append("AT %I*");
				text.append(" ");
			}else if(_location.equalsIgnoreCase(OUTPUT)) {
				text.append("AT %Q*");
				text.append(" ");
			}
		}

		text.append(" : ");
		text.append(_varType);
		text.append(" ");
			
		if(_initialValue != null && !_initialValue.isEmpty()) {
			text.append(" := ");
			text.append(_initialValue);
		}
		text.append(";");
		
        // Append the validity bit variable declaration (if provided)
        if (addValidityVar) {
        	// The validity bit goes on its own line and is bound to the first name only. It is
        	// SAFEBOOL when the type starts with "SAFE" (case-sensitive), otherwise BOOL.
        	text.append(ICommonKeywords.EOL);
        	text.append(" ");
        	text.append(_validityBitVarName);
        	text.append(" ");
        	text.append("EXTENSION VALID OF");
        	text.append(" ");
        	text.append(_varNames.get(0));
        	text.append(" ");
        	text.append(" : ");
        	text.append(" ");
        	if (_varType.startsWith("SAFE")) {
        		text.append("SAFEBOOL");
        	} else {
        		text.append("BOOL");
        	}
        	text.append(";");
        }
		
		
		// Append the comment (if provided)
		if(_comment != null && !_comment.isEmpty()) {
			// When a validity line was added, the comment follows that line, not the main
			// declaration.
			text.append("(*");
			text.append(_comment.trim());
			text.append("*)");
		}
		text.append(ICommonKeywords.EOL);
			
		return text;
	}
	
	protected boolean insertVariableDefinition(POU pou, StringBuffer text) {
		String source = "";
		IDocument doc = null;
		
		// Get the line number to place the variable declaration 
		StringBuffer varSection = new StringBuffer(_varClass);							
		EditorSections section = EditorSections.VAR_SECTION;						
		try {				
			//
			// Insert the declaration into the correct position
			//
			// Global variable lists and type definitions keep their declarations in their own
			// editor sections. Every other POU uses the VAR section.
			if(pou instanceof GlobalVariablesImpl) {
				section = EditorSections.GLOBAL_SECTION;
			}else if(pou instanceof TypeDefinitionsImpl) {
				section = EditorSections.TYPE_SECTION;	
			}
			
			//
			// Get the document for variable section
			//							
			doc = SourceFileUtils.getDocumentsForEditorSection(pou, section);			

			// Get the content of the editor
			source = doc.get();
			
			//
			// Get the line number
			//
			if(_qualifier != null && !_qualifier.isEmpty()) {
				varSection.append(" ");
				varSection.append(_qualifier);
			}
			// The base getLineNo always returns -1, so without an override a new block is always
			// appended.
			int pos = getLineNo(pou, varSection.toString());			
			int lineOffset = -1; 			
			
			// No matching block was found. The declaration is wrapped in header and END_VAR and
			// added after the existing text.
			if(pos == -1) {

				// Add missing var block after text
				varSection.append(ICommonKeywords.EOL);  
				text.insert(0, varSection);
				text.append(_varClass.equalsIgnoreCase("TYPE") ? "END_TYPE" : "END_VAR");
				text.append(ICommonKeywords.EOL);
				
				source += ICommonKeywords.EOL;
				source += text;
				doc.set(source);
			} else {
				// get the offset at the start of the line
				lineOffset = doc.getLineOffset(pos); 
				// Insert the text into the line
				doc.replace(lineOffset, 0, text.toString());
			}														

			// Write the contents of the editor to the model
			SourceFileUtils.writeToFile(pou, section, doc.get());

		} catch (BadLocationException e) {
			// Add missing var block after text
			ExceptionLogger.logException(e);
			// On a bad location the same fallback is used: a new block is appended and written.
			e.printStackTrace();
			varSection.append(ICommonKeywords.EOL);  
			text.insert(0, varSection);
			text.append(_varClass.equalsIgnoreCase("TYPE") ? "END_TYPE" : "END_VAR");
			text.append(ICommonKeywords.EOL);
			
			source += ICommonKeywords.EOL;
			source += text;
			doc.set(source);
			SourceFileUtils.writeToFile(pou, section, doc.get());
			return true;
		}catch (Exception e) {
			ExceptionLogger.logException(e);			
			e.printStackTrace();
			_errorMsg = "There was an error updating the document";						
			return false;
		}

	
		return true;
	}
	
	/**
	 * Fails if the names are not found after insertion or are not known to the ICM. A rise in
	 * errors only sets _errorMsg to one of the new errors; it does not fail.
	 */
	protected boolean validate(POU pou, Set<String> oldErrors) {

		// Check that the variable has been added to the AST
		if(EditPOUUtils.isVarNameInUse(pou, _varNames) == false) {
			_errorMsg = VAR_NOT_ADDED_TO_AST;					
			return false;
		}else {
			// Check if the original errors have increased
			Set<String> newErrors = EditPOUUtils.getErrors(pou);
			// Only the counts are compared. If one error is fixed and another appears, no message
			// is set.
			if(oldErrors.size() < newErrors.size()) {	
				// Get diff
				newErrors.removeAll(oldErrors);									
				_errorMsg = newErrors.iterator().next();
			}else {
				_errorMsg = "";
			}
			
			// Check if the variable name is in use in the ICM 			
			boolean isGlobalVar = false;
			// VAR_EXTERNAL and VAR_GLOBAL names are looked up as global variables in the ICM.
			if(_varClass.equalsIgnoreCase("VAR_EXTERNAL") || _varClass.equalsIgnoreCase("VAR_GLOBAL")) {				
				isGlobalVar = true;
			}							
			if(EditPOUUtils.isVarNameInICM(pou, _varNames, isGlobalVar) == false) {	
				_errorMsg = EditPOUUtils.getLastErrorMessage();				
				return false;
			}							
		}
		return true;
	}
	
	// This need to be over-ridden in child classes
	protected int getLineNo(POU pou, String varClass) {
			return -1;
	}
	
	/**
	 * Line of the first node whose block is not on one line. An empty list, or a list of blocks on one
	 * line each, gives -1, the same value as "no block found", so a new block is added.
	 */
	protected int getLineNo(List<?> nodes) {
		int lineNo = -1;
		for(Object node : nodes) {
			TextNode varNode = (TextNode)node;					
			// a retain block is listed by its qualifier
			TextNode block = varNode instanceof PVarQualifier ? (TextNode)varNode.parent() : varNode;
			// The declaration goes on the line after the block's header (as a zero-based line
			// index, the header's one-based line), which a block on one line does not have
			if(block.getLine() < block.getLineEnd())
				return varNode.getLine();
		}
		return lineNo;
	}
}
