package com.dravera.pas.hwconfig.model.util;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class HwconfigIMModelUtilsTest {

	private static final HwconfigFactory F = HwconfigFactory.eINSTANCE;

	/**
	 * The hardware configuration hands this list to the interface model's sync, which makes one
	 * interface per entry: a structure listed twice got two, and the next activation's cleanup
	 * removed one of them and wrote a backup of the project.
	 */
	@Test
	public void eachStructureAndSubVariableIsListedOnce() {
		HardwareDevice device = F.createHardwareDevice();
		ModuleContainer head = F.createModuleContainer();
		device.getDeviceParts().add(head);
		head.getModules().add(F.createHeadModule());
		IOModule module = F.createIOModule();
		head.getModules().add(module);
		Input input = F.createInput();
		module.getInputs().add(input);
		Structure structure = F.createStructure();
		structure.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeWord());
		input.getStructures().add(structure);
		HwconfigIMVariable bit = F.createHwconfigIMVariable();
		bit.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		structure.getSubVariables().add(bit);

		List<IMInterface> interfaces = HwconfigIMModelUtils.getAllDomainIMInterfacesFromExcludingExtensions(device);

		assertEquals(Arrays.asList(structure, bit), interfaces);
	}
}
