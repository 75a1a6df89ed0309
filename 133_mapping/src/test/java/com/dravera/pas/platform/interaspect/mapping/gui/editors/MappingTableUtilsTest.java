/*
 * Calls MappingTableUtils.validate with a left and a right list of variables and the VAR_IO
 * mapping type, and checks the failing ValidationResult and its error text for two inputs: sides
 * of unequal length, and a left side that holds an array range. Both calls pass null as the first
 * argument.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The checks the mapping table runs before it maps the variables of both sides pairwise. */
public class MappingTableUtilsTest {

	/**
	 * Builds an input entry with the given name and aspect id; the left variables use aspect 4 and
	 * the right side aspect 3, the pairing these tests validate as VAR_IO.
	 */
	private static ICMInterface variable(String name, int aspectId) {
		ICMInterface icm = InterfaceModelFactory.eINSTANCE.createICMInterface();
		icm.setInterfaceName(name);
		icm.setAspectID(aspectId);
		icm.setInput(true);
		return icm;
	}

	/** Both sides must hold as many variables. */
	@Test
	public void refusesSidesOfDifferentLength() {
		// Two left entries against one right entry, so the result carries the table's own
		// SidesDiffer text rather than a message from the mapping rules.
		List<IMAbstractVariable> lhs = Arrays.<IMAbstractVariable> asList(variable("A", 4), variable("B", 4));
		List<IMAbstractVariable> rhs = Collections.<IMAbstractVariable> singletonList(variable("In0", 3));

		ValidationResult result = MappingTableUtils.validate(null, MappingType.VAR_IO, lhs, rhs);

		assertFalse(result.isResult());
		assertEquals(PluginTexts.MappingTable_SidesDiffer, result.getErrorString());
	}

	/** The mapping rules judge each pair: a range of array elements cannot be mapped. */
	@Test
	public void mappingRulesRefuseAnArrayRange() {
		ICMInterface array = variable("Values", 4);
		array.setId("values");
		// Here both sides hold one entry each, so the length check passes and the refusal comes
		// from the mapping rules judging the range wrapper.
		IMAbstractVariable range = new ArrayRangeWrapper(array, 0, 9, false);

		ValidationResult result = MappingTableUtils.validate(null, MappingType.VAR_IO,
				Collections.singletonList(range), Collections.<IMAbstractVariable> singletonList(variable("In0", 3)));

		assertFalse(result.isResult());
		// The expected text comes from the rules package's PluginTexts, which shares its simple
		// name with the GUI PluginTexts imported above, hence the fully qualified name.
		assertEquals(com.dravera.pas.platform.interaspect.mapping.rules.PluginTexts.RangeWrappersCannotBeMapped,
				result.getErrorString());
	}
}
