/*
 * Finds the type that a PouReference or VariableReference names by walking its segments from the
 * type given to setStartContext, and leaves the result for getTargetType. A named segment looks up
 * an element in a structured type; its type reference is resolved through the type table when it
 * has no bound type. An index segment steps into an array's element type. Redefined types are
 * unwrapped before each step. The type table and start context must be set before the visit, and
 * each visited reference replaces the previous target.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ASymbolReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IStructuredType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.List;

/**
 * Follows the segments of a dotted reference (a.b[1].c) from a start type, usually the POU the
 * reference is written in: a named segment selects an element of a POU or structure, an index
 * segment the element type of an array. The type of the last segment is the target type; a
 * segment that cannot be followed is reported and leaves no target type.
 */
public class FollowChainVisitor extends StateControlledVisitor {

	/**
	 * Used only when an element's type reference has no bound type; while it is null, such
	 * elements stay unresolved.
	 */
	private TypeTable typeTable = null;
	private IType startContext = null;
	/**
	 * Reset to null at the start of each follow, so a broken chain never leaves the previous
	 * reference's type behind.
	 */
	private IType targetType = null;

	public void setTypeTable(TypeTable typeTable) {
		this.typeTable = typeTable;
	}

	public void setStartContext(IType startContext) {
		this.startContext = startContext;
	}

	public IType getTargetType() {
		return targetType;
	}

	@Override
	public void actOnPouReferenceBegin(PouReference reference) {
		follow(reference);
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void actOnVariableReferenceBegin(VariableReference reference) {
		follow(reference);
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	private void follow(ASymbolReference reference) {
		targetType = null;
		IType context = startContext;
		for (ReferenceSegment segment : reference.getContainedSegments()) {
			// Unwraps any depth of redefinition, so a type defined as another type that is itself
			// defined as a structure still offers the structure's elements.
			while (context instanceof RedefinedType) {
				context = ((RedefinedType) context).getUnderlyingType();
			}
			// A segment of any other kind leaves the context unchanged and the walk moves on.
			if (segment instanceof NamedReferenceSegment) {
				String name = ((NamedReferenceSegment) segment).getSegmentName();
				if (!(context instanceof IStructuredType)) {
					reportProblem(reference, EProblemType.UNDECLARED_ELEMENT,
							String.format("%s has no element %s", context == null ? "?" : context.getTypeName(), name));
					return;
				}
				TypeReference elementType = ((IStructuredType) context).lookupElement(name);
				if (elementType == null) {
					reportProblem(reference, EProblemType.UNDECLARED_ELEMENT,
							String.format("%s has no element %s", context.getTypeName(), name));
					return;
				}
				// Resolve may return null: a later segment then fails the structured or array
				// check and is reported, while a null after the last segment simply becomes the
				// target type.
				context = resolve(elementType);
			} else if (segment instanceof IndexReferenceSegment) {
				if (!(context instanceof ArrayType)) {
					reportProblem(reference, EProblemType.TYPE_MISMATCH, "Index on a type that is not an array");
					return;
				}
				// Each index segment takes off exactly one array level from the context.
				context = ((ArrayType) context).getUnderlyingType();
			}
		}
		targetType = context;
	}

	private IType resolve(TypeReference reference) {
		IType type = reference.getReferencedType();
		if (type == null && typeTable != null) {
			try {
				List<IType> types = typeTable.lookup(reference.getName());
				if (types != null && !types.isEmpty()) {
					// When several types are registered under the name, the first one is taken.
					type = types.get(0);
				}
			} catch (InternalCompilerException e) {
				// The failure is reported at the type reference and null is returned, so the chain
				// stops at the next segment.
				reportException(e, reference);
			}
		}
		return type;
	}
}
