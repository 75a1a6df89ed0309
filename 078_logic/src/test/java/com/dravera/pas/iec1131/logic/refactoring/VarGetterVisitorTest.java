/*
 * Checks that VarGetterVisitor finds a variable's declaration in a parsed VAR section, either by
 * name alone or by name together with the line and column of its identifier. The helper applies
 * the visitor to the tree and returns the first name token of the declaration it found, or null.
 */
package com.dravera.pas.iec1131.logic.refactoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserFactory;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;

import org.junit.Test;

/**
 * The rename finds the declaration of the chosen variable by name, or by the line and position
 * the user clicked.
 */
public class VarGetterVisitorTest {

	private final Start var = new ParserFactory().Parse(ParserType.VAR,
			"PROGRAM Main\nVAR\n  motorOn : BOOL;\n  count : INT;\nEND_VAR\n");

	/**
	 * Passing -1 for both line and pos makes the lookup go by name alone, as the tests use it.
	 */
	private TTkIdentifier declarationOf(int line, int pos, String name) {
		VarGetterVisitor visitor = new VarGetterVisitor(line, pos, name);
		var.apply(visitor);
		return visitor.getVar() == null ? null : (TTkIdentifier) visitor.getVar().getVarNames().get(0);
	}

	@Test
	public void findsTheDeclarationByNameOrByItsPosition() {
		// The upper-case COUNT still finds the token spelled count, so name matching ignores case.
		TTkIdentifier count = declarationOf(-1, -1, "COUNT");
		assertEquals("count", count.getText());
		assertEquals(count, declarationOf(count.getLine(), count.getPos(), "count"));
	}

	@Test
	public void anotherPositionOrAnUnknownNameFindsNothing() {
		TTkIdentifier count = declarationOf(-1, -1, "count");
		assertNull(declarationOf(count.getLine() - 1, count.getPos(), "count"));
		assertNull(declarationOf(-1, -1, "speed"));
	}
}
