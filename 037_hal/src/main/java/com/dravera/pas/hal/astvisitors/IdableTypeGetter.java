/*
 * Resolves the type of an idable node of one of four kinds. Operands and variable references go to
 * a fresh type visitor built from the node's AST controller. A function reference yields its
 * return variable's type, and a type reference yields its own type. As an AnalysisAdapter it
 * handles only the node it is applied to.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.types.OperandTypeGetter;

/**
 * Gets the type of the visited idable node.
 */
public class IdableTypeGetter extends AnalysisAdapter{
	
	/**
	 * Stays null for other node kinds or when the needed parts are missing; a case that finds
	 * nothing leaves the earlier value, so call reset() between uses.
	 */
	private IType _type = null;
	
	public void reset(){
		_type = null;
	}
	
	public IType getType(){
		return _type;
	}
	
	public void caseAOperandIdable(AOperandIdable node){
		if (node.getOperand() != null){
			OperandTypeGetter oMan = new OperandTypeGetter(node.getAstControllerFor());
			node.getOperand().apply(oMan);
			this._type = oMan.getType();
		}
	}
	
	public void caseAVarRefIdable(AVarRefIdable node){
		if (node.getVariableReference() != null){
			VariableRefTypeRetriever varMan = new VariableRefTypeRetriever (node.getAstControllerFor());
			node.getVariableReference().apply(varMan);
			this._type = varMan.getType();
		}
	}
	
	public void caseAFuncRefIdable(AFuncRefIdable node){
		if (node.getFunctionRef() != null && 
				node.getFunctionRef().getFunctionDefinition() != null &&
				node.getFunctionRef().getFunctionDefinition().getReturnVariable() != null){
			this._type = node.getFunctionRef().getFunctionDefinition().getReturnVariable().getType();
		}
	}
	
	public void caseATypeRefIdable(ATypeRefIdable node){
		if (node.getTypeReference() != null && 
			node.getTypeReference().getType() != null){
			this._type = node.getTypeReference().getType();
		}
	}
}
