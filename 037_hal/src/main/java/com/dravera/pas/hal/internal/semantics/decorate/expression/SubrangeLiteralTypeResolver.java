package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;

/**On visit of a signed numeric literal in a subrange declaration
 * we set the type of its constant node
 */
class SubrangeLiteralTypeResolver extends DepthFirstAdapter{
	/**
	 * This is the range type given to literals that fit its bounds.
	 */
	AElementaryRangeType _elemConstantType = null;
	boolean _debug = false;
	final UpdateSubrangeDeclaration owner;
	
	public SubrangeLiteralTypeResolver(UpdateSubrangeDeclaration updateSubrangeDeclaration,
			AElementaryRangeType subRangeType) {
		owner = updateSubrangeDeclaration;
		_elemConstantType = subRangeType;
	}
	
	/**
	 * Each literal is checked against the range's lower and upper bounds and its bit size.
	 */
	public void caseASignedNumericLiteral(ASignedNumericLiteral node) {
		//test to see if this literal fits within the subrange type's bounds
		AnyIntLiteralBoundsChecker checker = new AnyIntLiteralBoundsChecker(_elemConstantType.getLowerBound(), _elemConstantType.getUpperBound(), 
				_elemConstantType.getSizeInBits());
		node.apply(checker);;
		
    	//if yes, the literal gets the subrange type
		if(checker.isWithinBounds()){
			// This assumes the literal's parent is a PConstant. Any other parent throws a
			// ClassCastException.
			PConstant parent = (PConstant) node.parent();
			parent.setType(_elemConstantType);
			if(_debug)System.out.println("UpdateSubrangeDeclaration.java  caseASubrangeNumericLiteral  DECORATING  POS "+
					node.getPosAsString() + " TO " + _elemConstantType.getTypeName());
		}
		//if no, then it has to have a regular type, 
		else{
			//set the default type for the literal's value
			DefaultConstantTypeResolver typeResolver = new DefaultConstantTypeResolver(owner._libMgr);
    		node.apply(typeResolver);
    		IType elemType  = typeResolver.getType();
    		PConstant parentNode = (PConstant) node.parent();
    		parentNode.setType(elemType);
		}
	} 
  
}
