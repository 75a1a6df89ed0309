/*
 * Assignment element that also carries the reference a parameter belongs to, plus two flags
 * marking the target or the source as external. Walkers implementing ITacBaseWalker reach it
 * through traverseParameterAssignmentTacElement; any other walker leaves it unvisited.
 */
package com.dravera.ssp.compiler.frontend.model.threeAddressCode;

import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacBaseWalker;
import com.dravera.ssp.compiler.frontend.algorithms.threeAddressCode.visitor.ITacWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ACommonPouReference;

public class ParameterAssignTacElement extends AssignTacElement {

	private ACommonPouReference reference;

	/**
	 * Both flags start false and can only be switched on, through setTargetIsExternal and
	 * setSourceIsExternal; no method here resets them.
	 */
	private boolean targetExternal = false;
    private boolean sourceExternal = false;

	public ParameterAssignTacElement() {
	}

	@Override
	public String toString() {
		String stringRep = "";
		// Prints the referenced type's name when it is known and "unknown" otherwise. The
		// reference itself must already be set, because its type is read before either branch is
		// chosen.
		if (reference.getReferencedType() != null) {
			stringRep = String.format(
					"[ParameterAssignTacElement Left Operand: %s Result: %s Referenced FB: %s]",
					getLeftOperand().toString(), getResult().toString(),
					reference.getReferencedType().getTypeName());
		} else {
			stringRep = String.format(
					"[ParameterAssignTacElement Left Operand: %s Result: %s Referenced FB: unknown]",
					getLeftOperand().toString(), getResult());
		}
		return stringRep;
	}

	public ACommonPouReference getReference() {
		return reference;
	}

	public void setReference(ACommonPouReference reference) {
		this.reference = reference;
	}

	public void setTargetIsExternal(){
        targetExternal = true;
    }

    public boolean isTargetExternal(){
        return targetExternal;
    }

    public void setSourceIsExternal(){
        sourceExternal = true;
    }

    public boolean isSourceExternal(){
        return sourceExternal;
    }
	@Override
	public void acceptWalker(ITacWalker tacWalker) {
		if (tacWalker instanceof ITacBaseWalker)
			((ITacBaseWalker)tacWalker).traverseParameterAssignmentTacElement(this);
	}
}
