package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * For the last initialisation visited, this collects the array types of its declaration and its
 * initial values grouped by depth. Every visit overwrites both, so results are read after visiting
 * a single initialisation.
 */
public class ArrayInitStructureMapper extends DepthFirstAdapter {

	private final boolean _debug = false;
	
	AstController _astCtrler = null;
	UserDefinedResolver _udr = null;
	
	// other variables can be added here too for any extra type checks
	private ArrayInitStructureMapper$ArrayInitDepthCounter _initDepthCounter = null;
	private ArrayInitStructureMapper$ArrayDeclDepthCounter _declDepthCounter = null;
	
	public ArrayInitStructureMapper(AstController astController) {
		_astCtrler = astController;
		_udr = new UserDefinedResolver(_astCtrler);
		_initDepthCounter = new ArrayInitStructureMapper$ArrayInitDepthCounter(this);
		_declDepthCounter = new ArrayInitStructureMapper$ArrayDeclDepthCounter(this);
	}
		
	@Override
	public void caseAArraySpecInit(AArraySpecInit node) {
		// The super call runs first, so nested initialisations are mapped before this one and the
		// results left behind belong to the outermost node.
		super.caseAArraySpecInit(node);
		if(node.getInitialValue() != null) {
			ArraySpecInitVisitor asiVisitor = new ArraySpecInitVisitor(_astCtrler);
			node.apply(asiVisitor);
			if(asiVisitor.getArrayType() != null) {
				getArrayTypeInfo(node);
			}
		}
	}
	
	@Override
	public void caseAArrayStructElemInit(AArrayStructElemInit node) {
		super.caseAArrayStructElemInit(node);

		if(node.getInitialValue() != null) {
			if(node.getElement() != null
					&& node.getElement().getType() != null) {
				if(node.getElement().getType() instanceof AArrayType) {
					getArrayTypeInfo(node);
				}
			}
			// without an element, the array type comes from the param name
			else if(node.getParamName() != null
					&& node.getParamName().getVariable() != null
					&& node.getParamName().getVariable().getType() != null
					&& node.getParamName().getVariable().getType() instanceof AArrayType) {
					// When no element is present, the array type is taken from the variable the
					// param name refers to.
					getArrayTypeInfo(node);
				
			}
		} 
	}
	
	@Override
	public void caseAUserType(AUserType node) {
		if(node.getType() != null) {
			// Reset before resolving, because the declaration counter's caseAUserType reads this
			// result.
			_udr.resetValues();
			node.getType().recogniseType(_udr);
			if(_udr.getAggregateType() != null
					&& _udr.getAggregateType() instanceof AArrayType) {
				getArrayTypeInfo(node);
			}
		}
	}
	
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		// here we catch only variables whose user defined type resolves to an array
		if(node.getType() != null) {
			_udr.resetValues();
			node.getType().recogniseType(_udr);
			if(_udr.getAggregateType() != null
					&& _udr.getAggregateType() instanceof AArrayType) {
				// The declaration side is walked from the type node and the init side from the
				// variable node; nothing is compared here, and the results are only left for the
				// getters.
				_declDepthCounter.reset();
				node.getType().getNode().apply(_declDepthCounter);
				_initDepthCounter.reset();
				node.apply(_initDepthCounter);
			}
		}
	}
	
	
	private void getArrayTypeInfo(TextNode node) {
		// log the current depth of the array declaration in this block
		_declDepthCounter.reset();
		// Struct element inits reach their array type through their own element or param name, so
		// they are visited directly.
		if(node instanceof AArrayStructElemInit)
			node.apply(_declDepthCounter);
		else
			// other nodes have their array type as a child
			node.parent().apply(_declDepthCounter);
		
		// find the depth of the initial values in this block
		_initDepthCounter.reset();
		node.apply(_initDepthCounter);
	}

	/**
	 * Gets the initial values of the last visited initialisation,
	 * grouped by their depth in the initial value tree.
	 * 
	 * @return A map of all <code>PArrayInitElemValue</code> corresponding to 
	 * <code>AArraySpecInit</code> or <code>AArrayStructElemInit</code>
	 * found to the maximum depth in the initialisation
	 */
	public HashMap<Integer, ArrayList<LinkedList<PArrayInitElemValue>>> getDepthInitValuesElemsMap() {
		// Returns the counter's live map, which the next visit clears; copy it if it must outlive
		// that.
		return _initDepthCounter.getDepthInitValuesElemsMap();
	}

	/**
	 * Gets the array types in the declaration hierarchy.
	 * Will visit further if it encounters a user type
	 * @return All array types at all levels
	 */
	public ArrayList<IType> getArrayTypesInHierarchy() {
		// Returns the counter's live list, which the next visit clears.
		return _declDepthCounter.getArrayTypesInHierarchy();
	}

}
