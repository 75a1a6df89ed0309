/*
 * Finds structure and array element initialisers that set the same member twice at one nesting
 * level and marks both occurrences with an error. setErrorsFromCollection walks the node found for
 * each changed type reference again. Every initialiser scope pushes a map from upper-cased member
 * name to the first initialiser node, and its out hook pops that map. checkForError looks only at
 * the top map. Code sections, external variable sections and IO variable sections are not
 * traversed.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AStructDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Stack;

/**
 * This class searches for duplicated structure and array element initialisations and raises a semantic error, if it finds any.
 * This class is part of a checker from {@link AstController}.
 * {@link TextError} will be set at the initialisation of a structure member, if this member is initialised twice.
 */
public class InitialiserElementDuplicated extends ErrorSetter {
	
	/**
	 * There is one map per open initialiser scope. Matching in and out hooks keep pushes and pops
	 * balanced; an extra pop would throw EmptyStackException.
	 */
	private Stack<HashMap<String, TextNode>> _initElemStack = new Stack<HashMap<String,TextNode>>();
	
	/**
	 * Creates a new InitialiserElementDuplicated object. 
	 * @param astCtrler the AST controller 
	 */
	public InitialiserElementDuplicated(AstController astCtrler) {
		super(astCtrler);
	}
	
	@Override
	public void setErrorsFromCollection() {
		Collection<ITypeReference> typeRefs = _astCtrler.getDecorationManager().getChangedTypeRefs();
		
		for (ITypeReference typeRef : typeRefs) {						
			TextNode n = typeRef.getNode();
			
			n = Utilities.reverseUpToUserTypeorVar(n);
			
			if(n != null){
				// Clearing before and after each walk keeps scopes from a previous reference from
				// matching names in this one.
				_initElemStack.clear();
				n.apply(this);
				_initElemStack.clear();
			}
		}
	}
	
	private void pushElemOnMap(){
		HashMap<String, TextNode> elem = new HashMap<String, TextNode>();
		_initElemStack.push(elem);
	}

	@Override
	public void caseAUserType(AUserType node) {
		// Each user type or variable declaration starts with no open scope, so names from an
		// earlier declaration in the same walk never count as duplicates.
		_initElemStack.clear();
		super.caseAUserType(node);
		_initElemStack.clear();
	}
	
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		_initElemStack.clear();
		super.caseAUserDefinedVariable(node);
		_initElemStack.clear();
	}
	
	public void inAStructArrayInitElemValue(AStructArrayInitElemValue node) {
				
		pushElemOnMap();
		
	}
	
	@Override
	public void caseAStructArrayInitElemValue(AStructArrayInitElemValue node) {
		
		super.caseAStructArrayInitElemValue(node);
		
	}
	
	public void outAStructArrayInitElemValue(AStructArrayInitElemValue node) {

		// Closes the scope opened by inAStructArrayInitElemValue.
		_initElemStack.pop();
		
	}
			
	@Override
	public void inAStructDefaultAssignment(AStructDefaultAssignment node) {
				
		pushElemOnMap();
		
	}
	
	@Override
	public void caseAStructDefaultAssignment(AStructDefaultAssignment node) {
		
		super.caseAStructDefaultAssignment(node);
		
	}
	
	@Override
	public void outAStructDefaultAssignment(AStructDefaultAssignment node) {

		_initElemStack.pop();
		
	}
		
	@Override
	public void inAStructElemInit(AStructElemInit node) {
		
		pushElemOnMap();
		
	}
	
	@Override
	public void caseAStructElemInit(AStructElemInit node) {
			
		// The name is checked before super, which calls inAStructElemInit. So the name is recorded
		// in the enclosing scope, and the new scope holds only the nested members. For (b := (x :=
		// 1), b := (x := 2)), both b entries are reported, but the two x entries sit in separate
		// maps and are not.
		checkForError(node);
		
		super.caseAStructElemInit(node);

	}
	
	@Override
	public void outAStructElemInit(AStructElemInit node) {
		
		_initElemStack.pop();
		
	}

	
	
	@Override
	public void caseACodeSection(ACodeSection node) {
	}
	
	@Override
	public void caseAExternalVariables(AExternalVariables node) {
	}
	
	@Override
	public void caseAIOVariables(AIOVariables node) {
	}
	
	@Override
	public void caseAArrayStructElemInit(AArrayStructElemInit node) {
		
		// Leaf initialisers check their name only. Without super, no scope is pushed or popped for
		// them.
		checkForError(node);
		
	}
	
	@Override
	public void caseAEnumStructElemInit(AEnumStructElemInit node) {
		
		checkForError(node);
		
	}
	
	@Override
	public void caseALiteralStructElemInit(ALiteralStructElemInit node) {
		
		checkForError(node);
		
	}
	
	private void checkForError(PStructElemInit node){
		
		String name = null;
		// Earlier duplicate errors are removed before the check, so a node reports only duplicates
		// found in this walk.
		removeError(node, ErrorCodes.TYPE_AND_VAR_INIT_DUPLICATED_STRUCT);
		removeError(node, ErrorCodes.TYPE_AND_VAR_INIT_DUPLICATED_VARIABLE);
		
		if(node.getElement() != null){
			
			name = node.getElement().getName().getText();
			
			// Outside any initialiser scope, nothing is recorded or reported.
			if(_initElemStack == null || _initElemStack.isEmpty()){
				return;
			}
			
			// Names match case-insensitively. For (a := 1, A := 2), the first stores "A", the
			// second hits it, and both nodes get the struct duplicate error with parameter "A".
			if(_initElemStack.peek().containsKey(name.toUpperCase())){
				this.createError(_initElemStack.peek().get(name.toUpperCase()), name, ErrorCodes.TYPE_AND_VAR_INIT_DUPLICATED_STRUCT);
				this.createError(node, name, ErrorCodes.TYPE_AND_VAR_INIT_DUPLICATED_STRUCT);
			}else{
				_initElemStack.peek().put(name.toUpperCase(), node);
			}
			
		}else if(node.getParamName() != null){
			
			// Element and parameter names share each scope's map, so an element and a parameter
			// with the same name are reported together, using the error code of whichever comes
			// second.
			name = ((AParamVariableReference) node.getParamName()).getName().getText();
			
			if(_initElemStack == null || _initElemStack.isEmpty()){
				return;
			}
			
			if(_initElemStack.peek().containsKey(name.toUpperCase())){
				this.createError(_initElemStack.peek().get(name.toUpperCase()), name, ErrorCodes.TYPE_AND_VAR_INIT_DUPLICATED_VARIABLE);
				this.createError(node, name, ErrorCodes.TYPE_AND_VAR_INIT_DUPLICATED_VARIABLE);
			}else{
				_initElemStack.peek().put(name.toUpperCase(), node);
			}
			
		}
		
		
		
	}
	
	private void createError(TextNode node, String name, ErrorCodes errCode){
		ArrayList<String> messageParameters = new ArrayList<String>(1);
		messageParameters.add(name);
		TextPosition tp = Utilities.createTextPositionFromNode(node);
		TextError textError = new TextError(errCode, messageParameters, tp);
		node.addError(textError);	
	}
	
}
