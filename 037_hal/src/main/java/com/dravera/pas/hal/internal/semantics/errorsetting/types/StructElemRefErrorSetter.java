/*
 * Keeps two struct-related errors in step with the current tree, by adding or removing each one on
 * every visit. A struct element reference with no resolved type gets TYPE_STRUCT_ELEM_UNDECLARED;
 * otherwise that error is removed. A struct element declaration with no recorded type references
 * gets TYPE_STRUCT_ELEM_NOT_USED; otherwise that error is removed. setErrorsFromCollection applies
 * the visitor only to what the decoration manager lists as changed: variable references, element
 * declarations, and user-defined variables and user types that have an initial value. Because
 * every check both sets and clears, running it again after a change updates stale errors.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;

public class StructElemRefErrorSetter extends ErrorSetter {

	public StructElemRefErrorSetter(AstController ctrler) {
		super(ctrler);
	}

    /**
     * Needed to overwrite default behavior. If a {@link PVariableReference} was changed it goes up to the containing variable reference.
     * And if a PStructElementDeclaration was changed just this is called again
     */
    @Override
    public void setErrorsFromCollection()
    {
    	for (PVariableReference varRef : _astCtrler.getDecorationManager().getChangedVarRefs())
    	{
    		// Climbing to the containing reference re-checks the whole reference chain, not only
    		// the changed inner part.
    		varRef = (PVariableReference) Utilities.reverseUpToContainingVarRef(varRef);
    		varRef.apply(this);
    	}
    	// Changed element declarations are re-applied directly, which re-runs the NOT_USED check
    	// on each.
    	for (PStructElementDeclaration structElementDeclaration : _astCtrler.getDecorationManager().getChangedStructElemDecl())
    	{
    		structElementDeclaration.apply(this);
    	}
    	for (PVariable var : _astCtrler.getDecorationManager().getChangedVars())
    	{
    		// Only user-defined variables with an initial value are re-applied. All other changed
    		// variables are skipped.
    		if (var instanceof AUserDefinedVariable && ((AUserDefinedVariable) var).getInitialValue()!= null)
    			var.apply(this);
    	}
    	for (ITypeReference typeRef : _astCtrler.getDecorationManager().getChangedTypeRefs())
    	{
    		// The visitor is applied to the tree node behind the type reference, since the
    		// reference itself is not a node here. Only user types with an initial value qualify.
    		if (typeRef instanceof AUserType && ((AUserType) typeRef).getInitialValue()!= null)
    			typeRef.getNode().apply(this);
    	}
    }

    /**
     * This method creates or removes the error for the AStructElemRef.
     */
  
	@Override
	public void caseAStructElemRef(AStructElemRef node){
		// A null type means the element name did not resolve against its structure. A later
		// resolution removes the error on the next visit.
		if (node.getType() == null)
			createNotDeclaredError(node);
		else
			removeError(node, ErrorCodes.TYPE_STRUCT_ELEM_UNDECLARED);
	}

	@Override
	public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node){
		 // The superclass handling runs first. An empty type-reference list then means nothing
		 // refers to this element, and the same pattern repeats for each element kind below.
		 super.caseAArrayStructElementDeclaration(node);
		if (node.getArrayType().getTypeRef().size()==0)
			createNotUsedError(node, node.getArrayType().getName().getText());
		else
			removeError(node, ErrorCodes.TYPE_STRUCT_ELEM_NOT_USED);
	}


	@Override
	public void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node){
		 super.caseAEnumStructElementDeclaration(node);
		// Same check for enumerated elements, using the reference list of the enumerated type.
		if (node.getEnumeratedType().getTypeRef().size()==0)
			createNotUsedError(node, node.getEnumeratedType().getName().getText());
		else
			removeError(node, ErrorCodes.TYPE_STRUCT_ELEM_NOT_USED);
	}


	@Override
	public void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node){
		 super.caseASubrangeStructElementDeclaration(node);
		// Same check for subrange elements.
		if (node.getSubrangeType().getTypeRef().size()==0)
			createNotUsedError(node, node.getSubrangeType().getName().getText());
		else
			removeError(node, ErrorCodes.TYPE_STRUCT_ELEM_NOT_USED);
	}


	@Override
	public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node){
		 super.caseASimpleStructElementDeclaration(node);
		// Same check for simple-type elements.
		if (node.getSimpleType().getTypeRef().size()==0)
			createNotUsedError(node, node.getSimpleType().getName().getText());
		else
			removeError(node, ErrorCodes.TYPE_STRUCT_ELEM_NOT_USED);
	}


	@Override
	public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node){
		 super.caseAUserTypeStructElementDeclaration(node);
		// Same check for elements of a user-defined type.
		if (node.getUserType().getTypeRef().size()==0)
			createNotUsedError(node, node.getUserType().getName().getText());
		else
			removeError(node, ErrorCodes.TYPE_STRUCT_ELEM_NOT_USED);
	}


	@Override
	public void caseAStringStructElementDeclaration(AStringStructElementDeclaration node){
		 super.caseAStringStructElementDeclaration(node);
		// Same check for string elements.
		if (node.getStringType().getTypeRef().size() == 0)
			createNotUsedError(node, node.getStringType().getName().getText());
		else
			removeError(node, ErrorCodes.TYPE_STRUCT_ELEM_NOT_USED);
	}
	
	private void createNotDeclaredError (AStructElemRef node) {
		ArrayList<String> args = new ArrayList<String>();
		args.add(node.getName().getText());
		TextPosition textPos = null;
	
		// Graph-language nodes get an IdableTextError. It is keyed on the node id of the nearest
		// enclosing PIdable rather than a text position, so textPos stays null on that branch.
		if(Utilities.isGraphLanguage(node))
		{
			PIdable idNode = Utilities.ReverseUpToPIdableLDNode(node);
			node.addError(new IdableTextError(ErrorCodes.TYPE_STRUCT_ELEM_UNDECLARED,args, idNode.getNodeId().getText()));
		}
		else
		{
			// In text languages the error spans only the element name token, with that name as the
			// message argument.
			textPos = Utilities.createTextPositionFromNode(node.getName());
			node.addError(new TextError(ErrorCodes.TYPE_STRUCT_ELEM_UNDECLARED,args,textPos));
		}
		 
	}
	
	/**
	 * The NOT_USED error spans the whole element declaration and carries the element name.
	 */
	private void createNotUsedError (TextNode node, String name) {
		TextPosition textPos = Utilities.createTextPositionFromNode(node);
		
		ArrayList<String> args = new ArrayList<String>();
		args.add(name);
		node.addError(new TextError(ErrorCodes.TYPE_STRUCT_ELEM_NOT_USED,args,textPos));
	}

}
