/*
 * Visits a tree and, only at type elements, runs an enum value collector and hands its map to the
 * owning proxy. Program units, unrecognised elements, global declaration elements and unary negate
 * expressions are skipped without descent.
 */
package com.dravera.pas.hal.internal.semantics.decorate.enumerated_values;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;

/**
 * collects the enum values of type elements only and stores them in the owning proxy
 */
class EnumValuesForTypeCollector extends DepthFirstAdapter{
	private final EnumValueDeclCollector _enumValCollector = new EnumValueDeclCollector();
	final GlobalEnumValueCollectorProxy proxy;

	EnumValuesForTypeCollector(GlobalEnumValueCollectorProxy proxy) {
		this.proxy = proxy;
	}
	@Override
	public void caseATypesElem(ATypesElem node)
	{
		node.apply(_enumValCollector);
		// The collector is shared across all type elements visited, so the proxy's field ends up
		// pointing at one map holding values from every type element in the tree.
		proxy._enumValueDeclarations = _enumValCollector.getEnumValueDeclarations();
	}

	@Override
	public void caseAPouElem(APouElem node)
	{}
	
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node)
	{}

	
	@Override
	public void caseAUnaryNegateExpression(AUnaryNegateExpression node)
	{}

	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
	{}

}
