/*
 * Runs the structure hookup switch on a new structure named after each kind in TYPES. For each
 * kind it checks that the switch sets the interface name to that kind and adds no extensions,
 * since a structure without a process image has nothing to take them from.
 */
package com.dravera.pas.hwconfig.model.util.switches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.Structure;

import org.junit.Test;

public class HwconfigStructureHookupSwitchTest {

	/** The structure kinds whose case takes extensions from the process image. */
	private static final String[] TYPES = { "FS_I_ABS_SSI", "FS_I_AI", "FS_I_PVM_CURRENT_DATA", "FS_I_DI", "FS_I_INC",
			"FS_I_PVM_MEASUREMENT_DATA", "FS_O_INC", "FS_O_PVM_OUTPUT_DATA", "ST_I_ABS_SSI", "ST_I_DI", "ST_I_INC",
			"ST_O_INC_24V", "ST_O_INC", "ST_I_AI", "ST_I_THERMO", "ST_I_SER", "FS_I_FCU", "FS_O_FCU", "ST_O_SER",
			"FS_I_FAU_SIGNALS", "FS_I_FAU_FAST_SHUTDOWN_TRIGGERED", "FS_I_FAU_SENSOR_STATE",
			"FS_I_FAU_PROTECTION_FIELD_SIZE", "FS_I_FAU_SENSOR_INFO", "FS_I_EI_PARA", "FS_I_EI_STATE", "FS_I_EI_SPEED",
			"FS_I_EI_CV" };

	@Test
	public void aStructureWithoutProcessImageIsHookedUpWithoutVariables() {
		for (String type : TYPES) {
			Structure structure = HwconfigFactory.eINSTANCE.createStructure();
			// The kind follows the "I0 : " prefix, and the switch is expected to give back only
			// the kind as interface name, so "I0 : ST_I_DI" yields "ST_I_DI".
			structure.setName("I0 : " + type);
			new HwconfigStructureHookupSwitch().doSwitch(structure);
			assertEquals(type, structure.getInterfaceName());
			// The kind is the assertion message, so a failure names the structure kind whose case
			// added extensions.
			assertTrue(type, structure.getExtensions().isEmpty());
		}
	}
}
