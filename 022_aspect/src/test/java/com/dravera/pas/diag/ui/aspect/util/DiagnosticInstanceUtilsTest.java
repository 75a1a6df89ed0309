/*
 * Checks how DiagnosticInstanceUtils.getIMVariablePathWhenNoInstance reads a page whose component
 * block type has no instance. It should return a map from a dotted path (type name, then block
 * name, then interface name) to the interface object itself.
 */
package com.dravera.pas.diag.ui.aspect.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

/**
 * A component block type without instances offers the interfaces of the blocks on its page for a
 * diagnostic condition, named below the type; ANY-typed interfaces and parameters are left out.
 */
public class DiagnosticInstanceUtilsTest {

	@Test
	public void componentTypeWithoutInstanceOffersItsPageInterfacesByPath() {
		Page page = PmultiFactory.eINSTANCE.createPage();
		ComponentBlockType type = PmultiFactory.eINSTANCE.createComponentBlockType();
		type.setName("Motor");
		page.setCbType(type);
		FunctionBlock block = PmultiFactory.eINSTANCE.createFunctionBlock();
		block.setName("Ctrl");
		InputInterface start = input(block, "Start", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		input(block, "Value", "ANY_NUM", InterfaceCategory.CONNECTION_POINTS);
		input(block, "Limit", "INT", InterfaceCategory.PARAMETERS);
		// The block reaches the page only through its position map. The key "0,0" is only a
		// position, and the asserted path does not contain it.
		page.getBlockPositionMap().put("0,0", block);

		Map<String, IMAbstractVariable> vars = DiagnosticInstanceUtils.getIMVariablePathWhenNoInstance(page);

		// Of the three inputs only Start is expected. Value is dropped for its ANY_NUM type and
		// Limit for its PARAMETERS category, so the key set holds exactly one path.
		assertEquals(Collections.singletonList("Motor.Ctrl.Start"), new ArrayList<String>(vars.keySet()));
		// assertSame checks that the map holds the interface object that was put on the block.
		assertSame(start, vars.get("Motor.Ctrl.Start"));
	}

	/**
	 * Adds a new input interface to the block's input list and returns it, so a test can compare
	 * by identity.
	 */
	private static InputInterface input(FunctionBlock block, String name, String type, InterfaceCategory category) {
		InputInterface input = PmultiFactory.eINSTANCE.createInputInterface();
		input.setName(name);
		input.setType(type);
		input.setCategory(category);
		block.getInputInterfaces().add(input);
		return input;
	}
}
