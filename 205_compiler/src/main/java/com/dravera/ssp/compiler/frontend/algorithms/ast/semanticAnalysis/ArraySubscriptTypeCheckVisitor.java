/*
 * Reports a TYPE_MISMATCH, as the traversal reaches each index reference segment, for every
 * subscript expression whose resolved result type fails isAnyInt.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

/**
 * Reports each array subscript whose type is not one of ANY_INT.
 */
public class ArraySubscriptTypeCheckVisitor extends StateControlledVisitor {

	@Override
	public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment segment) {
		// A segment without a subscript list produces no report.
		if (segment.getContainedExpressions() == null) {
			return;
		}
		for (Expression subscript : segment.getContainedExpressions()) {
			IType type = subscript.getResultType();
			// A subscript whose result type is still null is skipped, so only subscripts with a
			// known type are judged.
			if (type != null && !type.isAnyInt()) {
				reportProblem(subscript, EProblemType.TYPE_MISMATCH,
						String.format("Array subscript of type %s is not an integer", type.getTypeName()));
			}
		}
	}
}
