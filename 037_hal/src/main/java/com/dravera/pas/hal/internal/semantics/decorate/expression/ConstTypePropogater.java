/*
 * Walks a tree and copies each constant's type up onto the expression that wraps it. Global
 * declaration, type and variable sections are skipped because their case methods are empty
 * overrides, so none of their children are visited. Constants must already be typed before this
 * runs, or nothing is copied.
 */
package com.dravera.pas.hal.internal.semantics.decorate.expression;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;

public class ConstTypePropogater extends DepthFirstAdapter {

	// A constant in an expression.
	@Override
	public void caseAConstantExpression(AConstantExpression node) {
		// A missing or untyped constant leaves the expression's type as it was.
		if (node.getConstant() != null) {
			if (node.getConstant().getType() != null) {
				node.setType(node.getConstant().getType());
			}
		}

	}

	// The following sections are not traversed.

	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {

	}

	@Override
	public void caseATypesElem(ATypesElem node) {

	}

	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {

	}

	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {

	}

	@Override
	public void caseAVarSection(AVarSection node) {

	}

}
