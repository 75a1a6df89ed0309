package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;

/**
 * Checks the use of a Pou as the type of a user defined variable.
 */
public class PouFinder
	extends AnalysisAdapter
{
	/**
	 * Compared by identity with the parent of each variable's type node.
	 */
	final PElem _pou;
	public boolean _pouFound = false;

	public PouFinder(final PElem pou_p)
	{
		_pou = pou_p;
	}
	
	/**
	 * The flag is only ever set and never reset, so each search needs a new finder.
	 */
	@Override
	public void caseAUserDefinedVariable(final AUserDefinedVariable node)
	{
		if(node.getType() != null && (node.getType().getNode().parent() == _pou))
		{
			_pouFound = true;
		}
	}
	
	
}
