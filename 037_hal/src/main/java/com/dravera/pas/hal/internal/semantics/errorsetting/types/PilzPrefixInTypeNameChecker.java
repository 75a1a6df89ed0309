/*
 * Reports an error wherever a declared POU name, a type declaration name, or a user type named in
 * a variable declaration begins with "pss" in any letter case. The AFunctionblockPou,
 * AFunctionVarSection, AProgramPou and ATypesElem cases return early when Activator.isCSBuild() is
 * true, which skips everything nested in them. The other cases have no build check of their own.
 * Global declaration sections and code sections are not traversed, and the error's parameter is
 * the prefix as written in the name.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.activator.Activator;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

/**
 * This class checks for usage of the prefix "pss" in custom IEC 61131 elements (i.e. DUTs, POUs, UDTs, etc.)
 * If it finds such elements it raises a semantic error.
 * This class is part of a checker from {@link AstController}.
 * {@link TextError} will be set at the type name.
 */
public class PilzPrefixInTypeNameChecker extends ErrorSetter {
	
	/**
	 * Matched case-insensitively against the first three characters of a name.
	 */
	private static final String PILZ_PREFIX = "pss";
	
	
	/**
	 * Creates a new PilzPrefixInTypeNameChecker object. <br>
	 * @param astCtrler the AST controller 
	 */
	public PilzPrefixInTypeNameChecker(AstController astCtrler) {
		super(astCtrler);
	}
	
	
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {

		// Returning before super skips the block's name and every declaration nested in it.
		if(Activator.isCSBuild()) {
			return;
		}
		
		// super runs first, so nested declarations are checked before the block's own name.
		super.caseAFunctionblockPou(node);
		
		if(node.getName() != null){
			String name = node.getName().getText();			
			if(havePilzPrefix(name)){
				// The parameter is the prefix as spelled, e.g. "PSS" for PSSTimer.
				node.addError( createError(node.getName(), name.substring(0, PILZ_PREFIX.length())) );
			}
		}
	}
	
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node){

		if(Activator.isCSBuild()) {
			return;
		}
		
		super.caseAFunctionVarSection(node);
		
		if(node.getName() != null){
			String name = node.getName().getText();			
			if(havePilzPrefix(name)){
				node.addError( createError(node.getName(), name.substring(0, PILZ_PREFIX.length())) );
			}
		}
	}

	
	@Override
	public void caseAProgramPou(AProgramPou node) {

		if(Activator.isCSBuild()) {
			return;
		}
		
		super.caseAProgramPou(node);
		
		if(node.getName() != null){
			String name = node.getName().getText();			
			if(havePilzPrefix(name)){
				node.addError( createError(node.getName(), name.substring(0, PILZ_PREFIX.length())) );
			}
		}
	}

	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		// super is not called, so only the referenced user type's name is checked here and the
		// variable's children are not visited further.
		if(node.getUserType() != null){
			if(node.getUserType().getName() != null){
				String typeName = node.getUserType().getName().getText();

				checkForError(node.getUserType(), typeName);
			}
		}
	}
	

	private void checkForError(TextNode node, String typeName){
		if(havePilzPrefix(typeName)){
			// The error goes on the node passed in: the referencing user type for variables, or
			// the declaration itself for types.
			node.addError( createError(node, typeName.substring(0, PILZ_PREFIX.length())) );
		}
	}
	

	@Override
	public void caseATypesElem(ATypesElem node) {
		if(Activator.isCSBuild()) {
			return;
		}
		else {
			// In a CS build, the whole types element is skipped, including every type declaration
			// in it.
			super.caseATypesElem(node);
		}
	}
	
	@Override
	public void caseAUserType(AUserType node) {
		if(node.getName() != null){
			checkForError(node, node.getName().getText());
		}
	}
	
	@Override
	public void caseAArrayType(AArrayType node) {
		if(node.getName() != null){
			checkForError(node, node.getName().getText());
		}
	}
	
	@Override
	public void caseAStructureType(AStructureType node) {
		// Only the structure case calls super, so its member declarations are checked as well; the
		// other type cases stop at the name.
		super.caseAStructureType(node);
		
		if(node.getName() != null){
			checkForError(node, node.getName().getText());
		}
	}
	
	@Override
	public void caseAEnumeratedType(AEnumeratedType node) {
		if(node.getName() != null){
			checkForError(node, node.getName().getText());
		}
	}
	
	@Override
	public void caseAStringType(AStringType node) {
		if(node.getName() != null){
			checkForError(node, node.getName().getText());
		}
	}
	
	@Override
	public void caseAWideStringType(AWideStringType node) {
		if(node.getName() != null){
			checkForError(node, node.getName().getText());
		}
	}
	
	@Override
	public void caseASubrangeType(ASubrangeType node) {
		if(node.getName() != null){
			checkForError(node, node.getName().getText());
		}
	}
	
	private TextError createError(TextNode node, String props){
		TextError textError = null;
		ArrayList<String> messageParameters = new ArrayList<String>();
		messageParameters.add(props);
		
		TextPosition tp = Utilities.createTextPositionFromNode(node);		
		textError = new TextError(ErrorCodes.ALL_PILZ_PREFIX_USED, messageParameters, tp);
		
		return textError;
	}
	
	
	private boolean havePilzPrefix(String name){
		if(name == null){
			return false;
		}
		
		// Names under four characters never match, so "pss" alone passes while "pssA" is flagged.
		// This check also keeps the three-character substring in bounds.
		if(name.length() < 4){
			return false;
		}
		
		boolean ret = false;
		
		if(name.substring(0, PILZ_PREFIX.length()).equalsIgnoreCase(PILZ_PREFIX)){
			ret = true;
		}
		
		return ret;
	}
	
	/**
	 * Global declarations and code sections are skipped entirely, so names inside them are never
	 * checked.
	 */
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
	}
	
	@Override
	public void caseACodeSection(ACodeSection node) {
	}
}
