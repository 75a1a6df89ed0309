package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.ArrayList;

/**
 * This counter finds the number of dimensions declared for an array
 * and collects the array types met in the declaration hierarchy
 *
 */
class ArrayInitStructureMapper$ArrayDeclDepthCounter extends DepthFirstAdapter {

	private int _declDepth = 0;
	/**
	 * One list is reused for every visit; reset clears it in place, so a list a caller holds
	 * changes too.
	 */
	private ArrayList<IType> _arrayTypes = new ArrayList<IType>();

	final ArraySpecInitVisitor _arraySpecVisitor;
	final ArrayInitStructureMapper _mapper;
	
	public ArrayInitStructureMapper$ArrayDeclDepthCounter(ArrayInitStructureMapper mapper)  {
		_mapper = mapper;
		// A single spec visitor is reused and reset before each apply.
		_arraySpecVisitor = new ArraySpecInitVisitor(mapper._astCtrler);
	}

	public void reset() {
		_declDepth = 0;
		_arrayTypes.clear();
	}

	public ArrayList<IType> getArrayTypesInHierarchy() {
		return _arrayTypes;
	}
	
	@Override
	public void caseAArrayType(AArrayType node) {
		// The type is recorded before the recursion check, so a recursive type still appears in
		// the list but its contents are not followed, which keeps the walk from looping.
		_arrayTypes.add(node);
		
		if(ITUtils.isRecursionErrorOnNode(node)) {
			return;
		}
		super.caseAArrayType(node);
	}
	
	@Override
	public void caseAArraySpecInit(AArraySpecInit node) {
		_arraySpecVisitor.reset();
		node.apply(_arraySpecVisitor);
		// visit the type part of the AArraySpecInit
		if(_arraySpecVisitor.getArrayType() instanceof AArrayType) {
			// Counted before recursing into the declared array type, so nested specs add their own
			// levels.
			_declDepth++;
			((AArrayType)_arraySpecVisitor.getArrayType()).apply(this);
		}
	}

	@Override
	public void caseAArrayStructElemInit(AArrayStructElemInit node) {
		// visit the type part of the AArrayStructElemInit	
		if(node.getElement() != null) {
			if(node.getElement().getType() instanceof AArrayType)
				((AArrayType)node.getElement().getType()).apply(this);
		} else if(node.getParamName() != null
				&& node.getParamName().getVariable() != null
				&& node.getParamName().getVariable().getType() != null
				&& node.getParamName().getVariable().getType() instanceof AArrayType) {
				((AArrayType)node.getParamName().getVariable().getType()).apply(this);			
		}

	}

	@Override
	public void caseAUserType(AUserType node) {
		// Follows the aggregate the shared resolver last resolved; the caller must have resolved
		// this user type first.
		if(_mapper._udr.getAggregateType() != null)
			_mapper._udr.getAggregateType().getNode().apply(this);
	}
}
