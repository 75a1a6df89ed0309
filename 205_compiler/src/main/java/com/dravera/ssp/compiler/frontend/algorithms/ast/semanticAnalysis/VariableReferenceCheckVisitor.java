/*
 * Checks references whose root type is a pou and that name an element of that pou through their
 * second segment. The element's symbol class must match the current mode: INPUT when the reference
 * is an assignment target, OUTPUT when it is read. A name the pou does not declare is reported as
 * an undeclared element. The caller chooses the mode with setTarget before visiting, and that
 * choice holds until it is changed.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;

/**
 * Checks references to elements of other pous: assignment targets must be
 * VAR_INPUTs, read accesses must be VAR_OUTPUTs.
 */
public class VariableReferenceCheckVisitor extends StateControlledVisitor {

	/**
	 * Mode flag that selects which symbol class is allowed: true for assignment targets, false
	 * (the default) for reads.
	 */
	private boolean target = false;

	public void setTarget(final boolean aTarget) {
		target = aTarget;
	}

	/** We check the root of simple references, that refer to variables of type pou. */
	@Override
	public void actOnVariableReferenceBegin(final VariableReference aReference) {
		// Only references with at least two segments are checked; segment 0 is the pou variable
		// and segment 1 the element name, so for "inst.x" the element looked up is "x".
		if (aReference.getRootType() instanceof PouType && aReference.getContainedSegments().size() > 1) {
			String segmentName = aReference.getContainedSegments().elementAt(1).getSegmentName();
			PouElement pouElement = ((PouType) aReference.getRootType()).getElement(segmentName);
			if (pouElement != null) {
				if (target && pouElement.getSymbolClass() != SymbolClassEnum.INPUT) {
					// In target mode any element that is not an INPUT is rejected, including
					// OUTPUTs.
					addProblem(aReference, EProblemType.SYNTAX_ERROR,
							"Only VAR_INPUTS of other pous can be the target of an assignment.");
				} else if (!target && pouElement.getSymbolClass() != SymbolClassEnum.OUTPUT) {
					addProblem(aReference, EProblemType.SYNTAX_ERROR,
							"Only VAR_OUTPUTs can be assessed from another pou in a primary expression.");
				}
			} else {
				// A segment name the pou does not declare yields this problem in either mode.
				addProblem(aReference, EProblemType.UNDECLARD_TYPE,
						String.format("Element %s not found in pou.", segmentName));
			}
		}
	}

	/** Index segments are not traversed. */
	@Override
	public void actOnIndexReferenceSegmentBegin(final IndexReferenceSegment aSegment) {
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}
}
