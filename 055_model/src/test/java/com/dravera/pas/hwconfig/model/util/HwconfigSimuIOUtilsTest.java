package com.dravera.pas.hwconfig.model.util;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import org.junit.Test;

/** The simulated I/O that FS SimuIO (048's AddFSSimuIOAction) gives a hardware device. */
public class HwconfigSimuIOUtilsTest {

	/** Each input and output holds its variable in its structure's process image, each input's valid bit is the device's. */
	@Test
	public void aFailsafeSimuIOHoldsItsVariablesInItsStructuresProcessImages() {
		HardwareDevice device = HwconfigFactory.eINSTANCE.createHardwareDevice();
		IOModule simuIO = HwconfigSimuIOUtils.createFailsafeSimuIO(device);
		assertEquals(960, simuIO.getInputs().size());
		assertEquals(1920, simuIO.getOutputs().size());
		assertEquals(960, device.getValidityBits().size());
		HwconfigIMVariable input = (HwconfigIMVariable) simuIO.getInputs().get(0).getStructures().get(0).getProcessImageAny().getPii().get(0);
		assertEquals("BOOL_0", input.getName()); //$NON-NLS-1$
		assertEquals(Safetytype.SAFE, input.getSafetytype());
		assertEquals(1, simuIO.getOutputs().get(1).getStructures().get(0).getProcessImageAny().getPio().size());
	}
}
