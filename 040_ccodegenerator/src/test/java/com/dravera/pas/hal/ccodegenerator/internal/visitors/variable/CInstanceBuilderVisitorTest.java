/*
 * Builds variable declaration nodes by hand, hangs each under a declaration section, applies a
 * CInstanceBuilderVisitor to the variable and checks the C expression and the shared flag it
 * reports. The same builder can be reset and applied again with changed settings.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.variable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping.SharedVariablesElement;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * The C instance of a declaration: plain variables by name, VAR_IN_OUT ones through the value
 * and mask pointers the header declares for them, edge variables by their edge output.
 */
public class CInstanceBuilderVisitorTest {

	/**
	 * Nothing is parsed into this controller; the nodes in these tests are built directly.
	 */
	private final AstController ctrl = new AstController();

	private static AIntVariable intVar(String... names) {
		// Only the name list is filled; the other children are null or an empty list.
		return new AIntVariable(Arrays.asList(Arrays.stream(names).map(TTkIdentifier::new).toArray(TTkIdentifier[]::new)),
				null, null, Collections.emptyList(), null, null);
	}

	@Test
	public void localVariableIsItsNameAndNamesOfOneDeclarationAreApart() {
		AIntVariable var = intVar("a", "b");
		// The section object is not kept: the variable reaches it as its parent, and its kind,
		// ordinary here and VAR_IN_OUT below, decides whether the instance is shared.
		new AOrdinaryVariables(null, Arrays.<PVariable> asList(var));
		// The name picks one of the declaration's names: with a and b declared and b asked for,
		// the result is B alone.
		CInstanceBuilderVisitor builder = new CInstanceBuilderVisitor("b", ctrl);
		var.apply(builder);
		assertEquals("B", builder.getInstanceElement().getAsValue());
		assertFalse(builder.isShared());
	}

	@Test
	public void inOutVariableIsReachedThroughItsValueAndMaskPointers() {
		AIntVariable var = intVar("io");
		new AIOVariables(Arrays.<PVariable> asList(var));
		// No name is given, as the declaration holds a single one.
		CInstanceBuilderVisitor builder = new CInstanceBuilderVisitor(ctrl);
		var.apply(builder);
		assertTrue(builder.isShared());
		// getAsValue dereferences the value pointer, getUncastedString returns the pointer itself,
		// and the MASK element selects the mask pointer instead.
		assertEquals("(*IO.value)", builder.getInstanceElement().getAsValue());
		assertEquals("IO.value", builder.getUncastedString());
		assertEquals("IO.mask", builder.getUncastedString(SharedVariablesElement.MASK));
	}

	@Test
	public void edgeVariableIsItsEdgeOutputUnlessSwitchedOff() {
		AREdgeVariable edge = new AREdgeVariable();
		edge.setVarNames(Arrays.asList(new TTkIdentifier("start")));
		new AOrdinaryVariables(null, Arrays.<PVariable> asList(edge));
		CInstanceBuilderVisitor builder = new CInstanceBuilderVisitor(ctrl);
		edge.apply(builder);
		assertEquals("__qSTART", builder.getInstanceElement().getAsValue());
		// reset clears the previous result before the second build; the option is switched off
		// after it, so the test does not depend on whether reset keeps the option.
		builder.reset();
		builder.setUseOutputForEdgeVariables(false);
		edge.apply(builder);
		assertEquals("START", builder.getInstanceElement().getAsValue());
	}
}
