package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.PArrayInitElemValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * This counter finds the depth of the 'assigned' or 'known' initialisations
 * for a given <code>AArraySpecInit</code> or <code>AArrayStructElemInit</code>
 *
 */
class ArrayInitStructureMapper$ArrayInitDepthCounter extends DepthFirstAdapter {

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
	
	public ArrayInitStructureMapper$ArrayInitDepthCounter(ArrayInitStructureMapper mapper) {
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
