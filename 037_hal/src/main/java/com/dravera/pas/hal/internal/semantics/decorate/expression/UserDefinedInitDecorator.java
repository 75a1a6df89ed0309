/*
 * Types the literals in the default initial value of a variable or type that is declared with a
 * user-defined type. Each constructor resolves the node's type down to its elementary type; if
 * none results, _user_type stays null and both cases do nothing. An array default passes its
 * elements to the outer UpdateConstantInInit with an ArrayInitValueVisitor, and a simple default
 * has the elementary type drive a ConstantContextTypeSetter over its constant.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.types.UserDefinedResolver;

class UserDefinedInitDecorator extends DepthFirstAdapter {
	private IType _user_type;
	final UpdateConstantInInit outer;

	public UserDefinedInitDecorator(UpdateConstantInInit updateConstantInInit, AUserDefinedVariable node) {
		outer = updateConstantInInit;
		UserDefinedResolver udr = new UserDefinedResolver(updateConstantInInit._astController);
		node.getType().recogniseType(udr);
		if (udr.getElementaryIType() != null)
			_user_type = udr.getElementaryIType();
	}

	public UserDefinedInitDecorator(UpdateConstantInInit updateConstantInInit, AUserType node) {
		outer = updateConstantInInit;
		UserDefinedResolver udr = new UserDefinedResolver(updateConstantInInit._astController);
		node.getType().recogniseType(udr);
		if (udr.getElementaryIType() != null)
			_user_type = udr.getElementaryIType();
	}

	/**
	 * Neither case calls super, so the walk itself does not descend. Array elements are reached
	 * only through what setTypeForInitialValues does with the visitor.
	 */
	@Override
	public void caseAArrayDefaultAssignment(AArrayDefaultAssignment node) {
		if (_user_type != null) {
			ArrayInitValueVisitor visitor = new ArrayInitValueVisitor(outer, _user_type);
			outer.setTypeForInitialValues(node.getArrayInitElem(), _user_type, visitor);
		}
	}

	public void caseASimpleDefaultAssignment(ASimpleDefaultAssignment node) {
		if (_user_type != null) {
			ConstantContextTypeSetter cc = new ConstantContextTypeSetter(node.getConstant(), outer._libMgr);
			_user_type.recogniseType(cc);
		}
	}
}
