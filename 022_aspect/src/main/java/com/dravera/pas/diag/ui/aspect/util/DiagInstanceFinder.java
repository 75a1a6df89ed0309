package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;

import java.util.ArrayList;

/**
 * Checks if the given variable matches and corresponds to one of the searched for PouIDs.
 *
 */
public class DiagInstanceFinder extends AnalysisAdapter {
	/**
	 * The PouIDs to look for; an empty list never matches.
	 */
	final ArrayList<String> _pouIDs;
	/**
	 * Set to true on the first match and never reset here, so a reused finder keeps reporting
	 * true.
	 */
	public boolean _pouFound;

	/**
	 * Pass in the set of PouIDs for which to search.
	 * @param pouIDs The PouIDs for which to search in the code.
	 */
	public DiagInstanceFinder(ArrayList<String> pouIDs) {
		this._pouIDs = pouIDs;
	}

	/**
	 * Look for PouIDs in the user defined variable
	 * @param node A user defined variable that might match the searched for pouIDs.
	 */
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		// Matches on the id of the parent of the node the variable's type refers to, not on the
		// type node itself.
		if(_pouIDs.contains(node.getType().getNode().parent().getId())){
			_pouFound=true;
		}
	}
}
