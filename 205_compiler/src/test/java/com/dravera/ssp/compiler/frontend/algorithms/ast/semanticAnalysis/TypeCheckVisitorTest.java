/*
 * Builds a REAL elementary type by hand, gives it the initializer 1.5, and walks the type with a
 * TypeCheckVisitor that must report no error. The literal's defined type is a TypeReference
 * resolved to that same RealType. The expression wrapping the literal also has that RealType as
 * its result, so the initializer and the type agree.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import static org.junit.Assert.assertFalse;

import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.types.RealType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeFactory;

import org.junit.Test;

/**
 * Walks types with initializers through the TypeCheckVisitor.
 */
public class TypeCheckVisitorTest {

	/** A REAL type's initializer is checked against REAL, as an INT type's against INT (it found no type: it threw). */
	@Test
	public void checksTheInitializerOfARealType() {
		RealType real = (RealType) TypeFactory.createElementaryType(TypeEnumeration.REAL);
		FloatLiteral literal = new FloatLiteral();
		literal.setValue(1.5);
		TypeReference reference = new TypeReference("REAL");
		reference.setReferencedType(real);
		literal.setDefinedType(reference);
		OperandExpression expression = new OperandExpression();
		expression.setOperand(literal);
		expression.setResultType(real);
		// The initializer is attached only once the expression is complete.
		real.setInitializer(new SingleElementInitializer(expression));

		TypeCheckVisitor visitor = new TypeCheckVisitor();
		// The walk starts at the type itself, so the visitor reaches the initializer through it;
		// the collected errors serve as the failure message.
		real.acceptWalker(visitor);

		assertFalse(visitor.getErrors().toString(), visitor.hasError());
	}
}
