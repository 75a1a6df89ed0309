package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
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
	private ArrayInitDepthCounter _initDepthCounter = null;
	private ArrayDeclDepthCounter _declDepthCounter = null;
	
	public ArrayInitStructureMapper(AstController astController) {
		_astCtrler = astController;
		_udr = new UserDefinedResolver(_astCtrler);
		_initDepthCounter = new ArrayInitDepthCounter(this);
		_declDepthCounter = new ArrayDeclDepthCounter(this);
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

	/**
	 * This counter finds the number of dimensions declared for an array
	 * and collects the array types met in the declaration hierarchy
	 *
	 */
	static class ArrayDeclDepthCounter extends DepthFirstAdapter {

		private int _declDepth = 0;
		/**
		 * One list is reused for every visit; reset clears it in place, so a list a caller holds
		 * changes too.
		 */
		private ArrayList<IType> _arrayTypes = new ArrayList<IType>();

		final ArraySpecInitVisitor _arraySpecVisitor;
		final ArrayInitStructureMapper _mapper;

		public ArrayDeclDepthCounter(ArrayInitStructureMapper mapper)  {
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

	/**
	 * This counter finds the depth of the 'assigned' or 'known' initialisations
	 * for a given <code>AArraySpecInit</code> or <code>AArrayStructElemInit</code>
	 *
	 */
	static class ArrayInitDepthCounter extends DepthFirstAdapter {

		private int _depth = 0;
		private HashMap<Integer, ArrayList<Integer>> _depthValuesMap = new HashMap<Integer, ArrayList<Integer>>();
		/**
		 * Key is nesting depth, 1 for the outermost init element; the value holds each element's value
		 * list in the order the elements were left.
		 */
		private HashMap<Integer, ArrayList<LinkedList<PArrayInitElemValue>>> _depthInitValueElemsMap = new HashMap<Integer, ArrayList<LinkedList<PArrayInitElemValue>>>();

		private static final String UNDERSCORE = "_";
		private static final String EMPTY = "";
		final ArrayInitStructureMapper _mapper;

		public ArrayInitDepthCounter(ArrayInitStructureMapper mapper) {
			_mapper = mapper;
		}

		public void reset() {
			// Only the depth and the depth map are cleared here.
			_depth = 0;
			_depthInitValueElemsMap.clear();
		}


		/**
		 * Gets the initial values grouped by their depth in the initial
		 * value tree.
		 * 
		 * @return A map of all <code>PArrayInitElemValue</code> corresponding to 
		 * <code>AArraySpecInit</code> or <code>AArrayStructElemInit</code>
		 * found to the maximum depth in the initialisation
		 */
		public HashMap<Integer, ArrayList<LinkedList<PArrayInitElemValue>>> getDepthInitValuesElemsMap() {
			return _depthInitValueElemsMap;
		}

		@Override
		public void caseAArrayInitElem(AArrayInitElem node) {
			// Raised before the children are visited, so nested elements are recorded one level
			// deeper.
			_depth++;	
			super.caseAArrayInitElem(node);
		}

		@Override
		public void outAArrayInitElem(AArrayInitElem node) {

			// Elements are recorded on leaving, so an element two levels deep is stored under key 2
			// before its enclosing element is stored under key 1.
			if(_depthInitValueElemsMap.get(_depth) != null) {
				ArrayList<LinkedList<PArrayInitElemValue>> elems =
						_depthInitValueElemsMap.get(_depth);
				elems.add(node.getArrayInitElemValue());
				_depthInitValueElemsMap.put(_depth, elems);
			} else {
				ArrayList<LinkedList<PArrayInitElemValue>> elems = new ArrayList<LinkedList<PArrayInitElemValue>>();
				elems.add(node.getArrayInitElemValue());
				_depthInitValueElemsMap.put(_depth, elems);
			}

			// Lowered after recording so the key matches the depth set on entry; after a full walk the
			// depth is back to 0.
			_depth--;
			super.outAArrayInitElem(node);
		}
	}

}
