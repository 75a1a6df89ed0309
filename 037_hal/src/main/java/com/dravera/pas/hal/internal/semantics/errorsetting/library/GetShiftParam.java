/*
 * Walks one function call, given as an ST function expression, a formal IL call or an LD function
 * node, and keeps the node assigned to the input parameter named N, matched in any letter case.
 * The caller applies the visitor to the call node and then reads getShiftParamValue(). Each
 * override replaces the default descent, so a matched assignment's children are not visited
 * further.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.library;

import com.dravera.pas.hal.astvisitors.LDParameterToPrimeInOutGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.Collection;

/**
 * A visitor, which may be applied on Function calls to find the graphical LD expression or IL or ST text / expression
 * assigned to the shift count parameter N
 */
class GetShiftParam extends DepthFirstAdapter {
	/**
	 * Stays null until a match is found; a later match overwrites an earlier one.
	 */
	private TextNode _shiftParamValue = null;

	/**
	 * @param checker
	 *            the owning checker
	 */
	GetShiftParam(ShiftNumberIsPositive checker) {
		super();
	}

	@Override
	public void caseAInputParamAssignment(AInputParamAssignment node) {

		// The casts assume the input is an AParamVariableReference, and only its first variable
		// name is compared.
		if (node.getInp() != null) {
			if (((AParamVariableReference) node.getInp()).getVariable() != null) {

				if (((AParamVariableReference) node.getInp()).getVariable().getVarNames() != null) {
					TTkIdentifier identifier = ((AParamVariableReference) node.getInp()).getVariable().getVarNames().get(0);

					if (identifier.getText().equalsIgnoreCase("N")) {
						// Non-expression values are ignored, so the field keeps whatever it held
						// before.
						if (node.getValue() instanceof PExpression) {
							_shiftParamValue = node.getValue();
						}
					}
				}
			}
		}
	}

	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {

		PIlParam foundParam = null;
		Collection<PIlParam> params = node.getIlParam();

		if (params != null) {
			// Takes the first IL parameter whose declared name is N.
			for (PIlParam iParam : params) {
				if (iParam.getPouParameterVarDecl() != null) {
					TTkIdentifier identifier = iParam.getPouParameterVarDecl().getVarNames().get(0);

					if (identifier.getText().equalsIgnoreCase("N")) {
						foundParam = iParam;
						break;
					}
				}
			}
		}

		// Assigned even when no N was found, which resets the field to null.
		_shiftParamValue = foundParam;
	}

	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
		// The helper visitor maps each LD input parameter reference to the node wired into it, and
		// that node is cast to TextNode.
		LDParameterToPrimeInOutGetter visitor = new LDParameterToPrimeInOutGetter();
		node.apply(visitor);

		for (AParamVariableReference paramRef : visitor.getInParamTOPrimeMap().keySet()) {
			if (paramRef.getName().getText().equalsIgnoreCase("N")) {
				_shiftParamValue = (TextNode) visitor.getInParamTOPrimeMap().get(paramRef);
				break;
			}
		}
	}

	/**
	 * Returns null when no N parameter was found.
	 */
	final TextNode getShiftParamValue() {
		return _shiftParamValue;
	}
}
