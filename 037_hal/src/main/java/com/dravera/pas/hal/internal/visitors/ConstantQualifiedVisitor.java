/*
 * Walks a literal subtree and raises a single flag when it finds a numeric literal carrying a type
 * qualifier, or any boolean literal; isQualifiedLiteral reports the flag afterwards. The flag is
 * never cleared, so one instance answers for everything it has visited and a new instance is
 * needed for each separate check.
 */
package com.dravera.pas.hal.internal.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ABinaryNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHexNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AOctalNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;

public class ConstantQualifiedVisitor extends DepthFirstAdapter
{
	private boolean qualified = false;

	public boolean isQualifiedLiteral()
	{
		return qualified;
	}

	/**
	 * The numeric cases do not call super, so the children of the literal are not walked; only
	 * whether the qualifier slot is filled decides.
	 */
	public void caseASignedNumericLiteral(ASignedNumericLiteral node)
	{
		if (node.getQualifier() != null) {
			qualified = true;
		}
	}

	public void caseABinaryNumericLiteral(ABinaryNumericLiteral node)
	{
		if (node.getQualifier() != null) {
			qualified = true;
		}
	}

	public void caseAOctalNumericLiteral(AOctalNumericLiteral node)
	{
		if (node.getQualifier() != null) {
			qualified = true;
		}
	}

	public void caseAHexNumericLiteral(AHexNumericLiteral node)
	{
		if (node.getQualifier() != null) {
			qualified = true;
		}
	}

	@Override
	public void caseARealNumericLiteral(ARealNumericLiteral node)
	{
		if (node.getQualifier() != null) {
			qualified = true;
		}
	}

	/**
	 * Boolean literals count as qualified whether or not a qualifier is written.
	 */
	@Override
	public void caseABoolLiteral(ABoolLiteral node)
	{
		qualified = true;
	}

	public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node)
	{
		qualified = true;
	}

	public void caseATvalueBoolLiteral(ATvalueBoolLiteral node)
	{
		qualified = true;
	}

}
