/*
 * Tests a collection filter that keeps only the elements passing every added criterion. One
 * criterion selects I/O point variables by module type, and a lambda adds a condition on the
 * interface name.
 */
package com.dravera.platform.runtime.integration.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.fieldbus.model.FieldbusIMVariable;
import com.dravera.pas.fieldbus.model.ModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;

public class CollectionFilterTest {

	/**
	 * Each variable is either input or output, never both, so the module-type criterion has a
	 * single direction to match.
	 */
	private static FieldbusIMVariable variable(String name, boolean input) {
		FieldbusIMVariable v = ModelFactory.eINSTANCE.createFieldbusIMVariable();
		v.setInterfaceName(name);
		v.setInput(input);
		v.setOutput(!input);
		return v;
	}

	/** Filtering I/O points by module type: "in" keeps simple input variables only. */
	@Test
	public void inputFilterKeepsSimpleInputVariables() {
		FieldbusIMVariable in = variable("I0", true);
		FieldbusIMVariable out = variable("O0", false);
		// An interface that is not a fieldbus variable, to show that such elements are dropped.
		IMInterface notAVariable = InterfaceModelFactory.eINSTANCE.createICMInterface();

		CollectionFilter filter = new CollectionFilter();
		// Upper-case "IN" here while the other test uses lower-case "out", so both spellings must
		// select by direction.
		filter.addFilterCriteria(new ModuleTypeIOPointInterfaceFilterCriteria("IN"));
		Collection<IMInterface> result = filter.filter(Arrays.<IMInterface>asList(in, out, notAVariable));

		assertEquals(Arrays.asList(in), result);
	}

	@Test
	public void everyCriterionMustPass() {
		FieldbusIMVariable out1 = variable("O1", false);
		FieldbusIMVariable out2 = variable("O2", false);

		CollectionFilter filter = new CollectionFilter();
		filter.addFilterCriteria(new ModuleTypeIOPointInterfaceFilterCriteria("out"));
		// O1 fails this second criterion while O2 passes both, so only O2 remains.
		filter.addFilterCriteria(o -> ((IMInterface) o).getInterfaceName().endsWith("2"));

		assertEquals(Arrays.asList(out2), filter.filter(Arrays.<IMInterface>asList(out1, out2)));
		// A null input yields an empty collection, not an exception.
		assertTrue(filter.filter(null).isEmpty());
	}
}
