/*
 * Checks that AstCodeGenerator turns one ST program document, made of a fixed declaration and a
 * test's body, into an AST whose POU holds a symbol table and a list of code frames, and that a
 * parse error comes back as a problem with its source line. The build helper creates the document
 * and the generator and calls buildAst before returning. Each test then reads getErrors and getAst
 * from the result. Source lines in the body are counted on from the end of the declaration.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ASymbol;
import com.dravera.ssp.compiler.frontend.model.source.TextDocument;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

/**
 * Parses ST POUs through AstCodeGenerator, as the frontend does.
 */
public class AstCodeGeneratorTest {

	private static final String DECLARATION = "PROGRAM Main\n"
			+ "VAR\n"
			+ "  count : INT := 5;\n"
			+ "  values : ARRAY [1..3] OF INT;\n"
			+ "  flag : BOOL;\n"
			+ "END_VAR";

	/**
	 * Only the document list and channel A are given; the other arguments are null or an empty
	 * list. buildAst has to run before getErrors or getAst are read.
	 */
	private static AstCodeGenerator build(String code) {
		ISourceDocument document = new TextDocument("Main", EDocumentType.ST_DOCUMENT, DECLARATION, code);
		AstCodeGenerator generator = new AstCodeGenerator(null, Collections.singletonList(document), null, null,
				EChannelIDs.CHANNEL_A, null, new ArrayList<String>(), null, null);
		generator.buildAst();
		return generator;
	}

	@Test
	public void buildsProgramWithDeclarationsAndBody() throws Exception {
		AstCodeGenerator generator = build("IF count < 10 THEN\n  count := count + 1;\nELSE\n  flag := TRUE;\nEND_IF;\nEND_PROGRAM");

		assertTrue(generator.getErrors().toString(), generator.getErrors().isEmpty());
		IIec61131Pou pou = generator.getAst().getPouByID("Main");
		assertTrue(pou instanceof Iec61131Program);
		assertEquals("Main", pou.getPouName());

		// lookup answers a list, and the first entry is the declared variable; its initializer
		// comes from ":= 5".
		ASymbol count = (ASymbol) pou.getSymbolTable().lookup("count").get(0);
		assertNotNull(count);
		assertNotNull(count.getInitializer());
		assertTrue(pou.getSymbolTable().exists("values"));

		// The first code frame is the body's statement list, and its first statement is the IF.
		StatementList body = (StatementList) pou.getCodeFrameList().getCodeFrames().get(0);
		IfStatement ifStatement = (IfStatement) body.getContainedStatements().get(0);
		// One branch for THEN and one for ELSE.
		assertEquals(2, ifStatement.getContainedBranches().size());
		AssignmentStatement increment = (AssignmentStatement) ifStatement.getContainedBranches().get(0)
				.getStatementList().getContainedStatements().get(0);
		assertEquals("count", increment.getTarget().getName());
		assertTrue(((BinaryExpression) increment.getSource()).getOperator() instanceof AddOperator);
		// body lines continue after the six declaration lines
		assertEquals(8, increment.getLocation().getStartLine());
	}

	@Test
	public void reportsSyntaxErrorInBody() {
		AstCodeGenerator generator = build("count := ;\nEND_PROGRAM");

		// The body "count := ;" has no right-hand side, which yields exactly one problem.
		assertEquals(1, generator.getErrors().size());
		IProblem problem = generator.getErrors().get(0);
		assertEquals(EProblemType.PARSE_ERROR, ((Problem) problem).getProblemType());
		assertEquals(7, problem.getLocation().getStartLine());
		// After the parse error the POU is still found under "Main", but it has no code frames.
		assertTrue(generator.getAst().getPouByID("Main").getCodeFrameList().getCodeFrames().isEmpty());
	}
}
