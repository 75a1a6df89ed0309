/*
 * Replaces a structure element reference with the plain variable reference its parent node
 * expects, copying identifier and source positions, and records the inserted node for retrieval
 * through getNewVarRef.
 */
package com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

public class StructElemRefReplacer extends DepthFirstAdapter {
	/**
	 * Null until a replacement happens and never reset, so a later replacement overwrites an
	 * earlier one.
	 */
	private PVariableReference _newVarRef = null;
	
	/**
	 * Super is not called, so children are not visited; under any other parent the node and
	 * _newVarRef stay unchanged.
	 */
	@Override
	public void caseAStructElemRef(AStructElemRef node) {
		// The element becomes the initialiser's parameter name, and the element slot is cleared so
		// only the new reference remains.
		if(node.parent() instanceof PStructElemInit) {
			TTkIdentifier name = node.getName();
			AParamVariableReference paramVarRef = new AParamVariableReference(name);
			paramVarRef.setPos(node.getPos());
			paramVarRef.setLine(node.getLine());
			paramVarRef.setPosEnd(node.getPosEnd());
			paramVarRef.setLineEnd(node.getLineEnd());
			
			((PStructElemInit)node.parent()).setParamName(paramVarRef);
			((PStructElemInit)node.parent()).setElement(null);
			_newVarRef = paramVarRef;			
		} else if(node.parent() instanceof ASubVariableReference) {
			
			// The field becomes the sub-reference's foreign POU variable, and the field slot is
			// then cleared.
			AVariableReference varRef = new AVariableReference();
			varRef.setName(node.getName());
			varRef.setLine(node.getLine());
			varRef.setLineEnd(node.getLineEnd());
			varRef.setPos(node.getPos());
			varRef.setPosEnd(node.getPosEnd());
			((ASubVariableReference)node.parent()).setForeignPouVar(varRef);
			((ASubVariableReference)node.parent()).setField(null);
			
			_newVarRef = varRef;
		}
	}

	/**
	 * Returns the variable reference that has been inserted instead of 
	 * the direct structure element reference.
	 * 
	 * @return	{@link PVariableReference} in case of a structure element
	 * 			reference has been replaced.
	 */
	public PVariableReference getNewVarRef() {
		return _newVarRef;
	}	
}
