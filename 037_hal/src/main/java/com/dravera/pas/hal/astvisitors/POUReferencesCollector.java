package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gets references within the given POU to other FBs and DDTs.
 * 
 */
public class POUReferencesCollector extends DepthFirstAdapter {
	/**
	 * Each case replaces this map rather than merging. Only the last visited element's references
	 * are returned.
	 */
	private HashMap<PElem, ArrayList<TextNode>> _referenceList;
	/**
	 * Get the function references
	 */
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		// Functions collect call references over the whole element. POUs and DDTs collect type
		// references instead.
		FunctionRefsCollector c = new FunctionRefsCollector();
		node.apply(c);
		_referenceList = c.getFunctionRefs();
	}

	/**
	 * Get the type references of this program
	 */
	@Override
	public void caseAProgramPou(AProgramPou node) {
		// The program's children are traversed first, so this result replaces any set by nested
		// nodes.
		super.caseAProgramPou(node);
		POUTypeRefsCollector c = new POUTypeRefsCollector();
		node.recogniseType(c);
		_referenceList = c.getTypeRefMap();
	}

	/**
	 * Get the type references of this function block
	 */
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		// Unlike programs, the function block's children are not traversed.
		POUTypeRefsCollector c = new POUTypeRefsCollector();
		node.recogniseType(c);
		_referenceList = c.getTypeRefMap();
	}


	/**
	 * Visit the referenced types of this DDT
	 */
	@Override
	public void caseAStructureType(AStructureType node) {
		POUTypeRefsCollector c = new POUTypeRefsCollector();
		node.recogniseType(c);
		_referenceList = c.getTypeRefMap();
	}

	/**
	 * Visit the referenced types of this DDT
	 */
	@Override
	public void caseAArrayType(AArrayType node) {
		POUTypeRefsCollector c = new POUTypeRefsCollector();
		node.recogniseType(c);
		_referenceList = c.getTypeRefMap();
	}

	/**
	 * @return the referenceList
	 */
	public HashMap<PElem, ArrayList<TextNode>> getReferenceList() {
		return _referenceList;
	}
	
	public void reset(){
		_referenceList = null;
	}
}
