/*
 * Types the constants inside an array initialiser element. For each constant element it builds a
 * ConstantContextTypeSetter and lets the array's type dispatch into it through recogniseType, so
 * the target type decides which type the constant gets.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

class ConstantInitValueVisitor extends DepthFirstAdapter {
	IType _arrayType = null;
	TextNode _constant = null;
	final UpdateConstantInInit outer;

	public ConstantInitValueVisitor(UpdateConstantInInit updateConstantInInit, IType array) {
		outer = updateConstantInInit;
		_arrayType = array;
	}

	public void caseAConstantArrayInitElemValue(AConstantArrayInitElemValue node) {
		ConstantContextTypeSetter cc = new ConstantContextTypeSetter(node.getConstant(), outer._libMgr);
		_arrayType.recogniseType(cc);
	}
}
