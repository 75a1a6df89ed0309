/*
 * Records, for one function element, the nodes that name the function: each reference to its
 * definition, the name token of its var section and each reference to its return variable. Each
 * node is grouped under the element that contains it. As an AnalysisAdapter it does no traversal,
 * so it must be applied to each AFunctionElem directly. Entries accumulate across applications
 * until reset() drops the map.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps track of function - references, the function name and the references
 * to the return variable. Provides a mapping in the form
 * PElem (containing element) - List<TextNode>
 */
public class FunctionRefsCollector extends AnalysisAdapter {

	/**
	 * Created lazily on the first insert, so getFunctionRefs() returns null until something was
	 * recorded, and again after reset().
	 */
	private HashMap<PElem, ArrayList<TextNode>> _referencesMap = null;

	public void caseAFunctionElem(AFunctionElem node) {
		// Nothing is recorded unless the element has a function var section whose
		// definition-reference list is non-null.
		if ((node.getVarSection() != null)
				&& (node.getVarSection() instanceof AFunctionVarSection)
				&& ((AFunctionVarSection) node.getVarSection())
						.getFunctionDefinitionRef() != null) {

			ArrayList<PFunctionRef> funcRefList = ((AFunctionVarSection) node
					.getVarSection()).getFunctionDefinitionRef();
			addFunctionRefsToMap(funcRefList);
			addToMap(((AFunctionVarSection) node.getVarSection()).getName());
			// mark the return variable as used
			ArrayList<PVariableReference> varRefList = ((AFunctionVarSection) node
					.getVarSection()).getReturnVariable().getVariableRef();
			addVarRefsToMap(varRefList);

		}
	}

	public HashMap<PElem, ArrayList<TextNode>> getFunctionRefs() {
		return _referencesMap;
	}

	private void addFunctionRefsToMap(ArrayList<PFunctionRef> refList) {
		if (null == _referencesMap) {
			_referencesMap = new HashMap<PElem, ArrayList<TextNode>>();
		}
		for (PFunctionRef textNode : refList) {
			addToMap(textNode);
		}
	}

	private void addVarRefsToMap(ArrayList<PVariableReference> refList) {
		if (null == _referencesMap) {
			_referencesMap = new HashMap<PElem, ArrayList<TextNode>>();
		}
		for (PVariableReference textNode : refList) {
			addToMap(textNode);
		}
	}

	private void addToMap(TextNode textNode) {
		// A node with no containing element is dropped. Example: references r1 then r2, both
		// inside element E, give E -> [r1, r2] in the order added.
		PElem elem = Utilities.getContainingElem(textNode);
		if (null != elem) {
			if (null == _referencesMap) {
				_referencesMap = new HashMap<PElem, ArrayList<TextNode>>();
			}
			if (!_referencesMap.containsKey(elem)) {
				ArrayList<TextNode> list = new ArrayList<TextNode>();
				list.add(textNode);
				_referencesMap.put(elem, list);
			} else {
				ArrayList<TextNode> list = _referencesMap.get(elem);
				list.add(textNode);
			}
		}
	}

	public void reset() {
		if (_referencesMap == null){
			return;
		}
		_referencesMap = null;
	}

}
