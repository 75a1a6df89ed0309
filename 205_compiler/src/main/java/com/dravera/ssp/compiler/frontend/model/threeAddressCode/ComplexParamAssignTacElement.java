/*
 * An assignment element tied to an ACommonPouReference, extending AssignTacElement with two flags
 * that mark the target and the source as external. Both flags start false and can only be raised,
 * never cleared. It overrides the dispatch, so walkers reach traverseComplexParamAssignTacElement
 * instead of the plain assignment traversal.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ACommonPouReference;

public class ComplexParamAssignTacElement extends AssignTacElement {

	private ACommonPouReference reference;
	private boolean targetExternal = false;
	private boolean sourceExternal = false;
	
	/**
	 * A missing left operand prints as None. The reference must be set, and when its referenced
	 * type is null the FB column reads unknown. For example, a reference with no type yet gives
	 * "Referenced FB: unknown".
	 */
	@Override
	public String toString() {
		String leftOperand = "";
		String completeString = "";
		
		if (getLeftOperand() == null) {
			leftOperand = "None";
		} else {
			leftOperand = getLeftOperand().toString();
		}
		
		if (reference.getReferencedType() != null) {
			completeString = String.format(
					"[ComplexParamAssignTacElement Left Operand: %s " + "Result: %s Referenced FB: %s]",
					leftOperand, getResult().toString(), reference.getReferencedType().getTypeName());
		} else {
			completeString = String.format(
					"[ComplexParamAssignTacElement Left Operand: %s "
							+ "Result: %s Referenced FB: unknown]",
					leftOperand, getResult());
		}
		
		return completeString;
	}	
	
	public ACommonPouReference getReference() {
		return reference;
	}
	
	public void setReference(ACommonPouReference reference) {
		this.reference = reference;
	}
	
	/**
	 * Takes no argument and has no reset, so once called the flag stays true for the life of the
	 * element; setSourceIsExternal works the same way.
	 */
	public void setTargetIsExternal() {
		this.targetExternal = true;
	}
	
	public boolean isTargetExternal() {
		return this.targetExternal;
	}
	
	public void setSourceIsExternal() {
		this.sourceExternal = true;
	}
	
	public boolean isSourceExternal() {
		return this.sourceExternal;
	}
	
	@Override
	public void acceptWalker(ITacWalker walker) {
		if (walker instanceof ITacBaseWalker) {
			((ITacBaseWalker)walker).traverseComplexParamAssignTacElement(this);
		}
	}	
}
