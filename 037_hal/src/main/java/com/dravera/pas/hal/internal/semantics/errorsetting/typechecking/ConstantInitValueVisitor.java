/*
 * Walks an initializer and keeps the constant element whose type has been resolved, along with
 * that type, so callers can read them through the getters after apply. If several such constants
 * are visited, the last one wins; if none is found, both getters return null.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AConstantArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

class ConstantInitValueVisitor extends DepthFirstAdapter {
	final IncompatibleTypeInInit owner;
	IType _valueType=null;
	TextNode _constant=null;
	ConstantInitValueVisitor(IncompatibleTypeInInit incomp) {
		owner=incomp;
    }
	public IType getType(){
		return _valueType;
	}
	public TextNode getConstantNode(){
		return _constant;
	}
	@Override
	public void caseAConstantArrayInitElemValue(
			AConstantArrayInitElemValue node) {
		// Constants that are missing or have no resolved type leave any earlier capture unchanged.
		if(node.getConstant()!=null && node.getConstant().getType()!=null){
			_valueType=node.getConstant().getType();
			_constant=node;
		}
	}
}
