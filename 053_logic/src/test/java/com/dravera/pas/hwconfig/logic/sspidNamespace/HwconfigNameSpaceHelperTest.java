/*
 * Checks that the LED lookup of a module tells channel 3 apart from channel 30. One output holds a
 * boolean structure with two bit variables, whose namespaces end in :3 and :30, and each bit
 * carries one extension. The lookup for channel 3 must return the extension of the first bit.
 */
package com.dravera.pas.hwconfig.logic.sspidNamespace;

import static org.junit.Assert.assertSame;

import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;

import org.junit.Test;

public class HwconfigNameSpaceHelperTest {

	/**
	 * Adds a boolean bit with the given namespace under the structure and returns its single
	 * extension, which the test compares by identity.
	 */
	private static HwconfigIMVariableExtension addOutputBit(Structure structure, String namespace) {
		HwconfigIMVariable bit = HwconfigFactory.eINSTANCE.createHwconfigIMVariable();
		bit.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		bit.setDefinedNameNamespace(namespace);
		HwconfigIMVariableExtension led = HwconfigFactory.eINSTANCE.createHwconfigIMVariableExtension();
		bit.getExtensions().add(led);
		structure.getSubVariables().add(bit);
		return led;
	}

	/** The LED of channel 3 on a module that also has channel 30 (the LED of channel 30 was returned). */
	@Test
	public void theLedOfChannel3IsNotThatOfChannel30() {
		IOModule module = HwconfigFactory.eINSTANCE.createIOModule();
		Output output = HwconfigFactory.eINSTANCE.createOutput();
		module.getOutputs().add(output);
		Structure structure = HwconfigFactory.eINSTANCE.createStructure();
		structure.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		output.getStructures().add(structure);
		HwconfigIMVariableExtension led3 = addOutputBit(structure, "Output:X:3"); //$NON-NLS-1$
		// This bit's namespace starts with the same text as channel 3's, so a prefix match would
		// also hit it.
		addOutputBit(structure, "Output:X:30"); //$NON-NLS-1$

		// The key is lower case while the namespace is not, and the first bit's extension is still
		// expected.
		assertSame(led3, HwconfigNameSpaceHelper.getMatchingIMVar_LED(module, "led:fsen:x:3")); //$NON-NLS-1$
	}
}
