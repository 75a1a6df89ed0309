/*
 * Runs ITNodeTypeGetter as a visitor over hand-built variable nodes and reads back what it
 * recorded. For an array variable, the array type object serves as the IType, as the
 * non-elementary type and as the ARRAY aggregate name. After reset, an INT variable gives its
 * elementary type and no aggregate.
 */
package com.dravera.pas.hal.instancetree.degenerated.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.types.CompositeTypeConstants;

/**
 * The type of an instance tree node's AST node, as the instance tree visitors ask for it.
 */
public class ITNodeTypeGetterTest {

	/**
	 * One controller per test instance; its library manager supplies the INT type from the
	 * internal library.
	 */
	private final AstController ctrl = new AstController();

	@Test
	public void arrayVariableIsAnArrayAggregate() {
		AArrayType array = new AArrayType();
		AArrayVariable var = new AArrayVariable();
		var.setType(array);
		ITNodeTypeGetter getter = new ITNodeTypeGetter(ctrl);
		var.apply(getter);
		assertSame(array, getter.getIType());
		assertSame(array, getter.getNonElementaryType());
		assertEquals(CompositeTypeConstants.ARRAY, getter.getAggregateTypeName());
	}

	/** After reset, an elementary variable reports no aggregate left over from the array. */
	@Test
	public void resetForgetsThePreviousNode() {
		ITNodeTypeGetter getter = new ITNodeTypeGetter(ctrl);
		AArrayVariable arrayVar = new AArrayVariable();
		arrayVar.setType(new AArrayType());
		arrayVar.apply(getter);
		// reset clears what the first apply recorded, so the assertions below see only the INT
		// variable's results.
		getter.reset();
		AIntVariable intVar = new AIntVariable();
		IType intType = ctrl.getLibManager().getTypeFromInternalLibraryByName("INT");
		intVar.setType(intType);
		intVar.apply(getter);
		assertSame(intType, getter.getElementaryIType());
		assertNull(getter.getAggregateType());
		assertEquals(CompositeTypeConstants.UNDEFINED, getter.getAggregateTypeName());
	}
}
