/*
 * Checks which device operations the UAI configuration provider and the UAI copy-and-paste
 * provider claim, using devices built by hand with an empty configuration container. The first
 * test checks a container before and after a UAI configuration is added. The second changes the
 * target container and the pasted object.
 */
package com.dravera.pas.platform.uai.logic.provider;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.logic.operation.CreateDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.DeleteConfigOperation;
import com.dravera.pas.device.logic.operation.ValidatePreDeleteDeviceConfigOperation;
import com.dravera.pas.device.logic.operation.copyandpaste.PasteDeviceOperation;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;

import org.junit.Test;

public class UAIDeviceConfigurationProviderTest {

	@Test
	public void aDeviceGetsOneUAIConfigurationThatIsNotDeletedOnItsOwn() {
		Device device = DeviceFactory.eINSTANCE.createDevice();
		// Each device gets its own empty container, and the operations below are built on it.
		device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
		UAIDeviceConfigurationProvider provider = new UAIDeviceConfigurationProvider();
		// without a UAI configuration: created, nothing else to do
		assertTrue(provider.provides(new CreateDeviceConfigOperation(null, device.getDeviceConfigContainer())));
		assertFalse(provider.provides(new ValidatePreDeleteDeviceConfigOperation(null, device.getDeviceConfigContainer())));

		UAIDeviceConfiguration uai = ModelFactory.eINSTANCE.createUAIDeviceConfiguration();
		// Both sides of the link are set by hand: the child goes into the container's list, and
		// the container becomes the child's parent.
		device.getDeviceConfigContainer().getChildrenLink().add(uai);
		uai.setParentLink(device.getDeviceConfigContainer());
		// with one: not created again, the other operations reach it, deleting it alone is refused
		assertFalse(provider.provides(new CreateDeviceConfigOperation(null, device.getDeviceConfigContainer())));
		assertTrue(provider.provides(new ValidatePreDeleteDeviceConfigOperation(null, device.getDeviceConfigContainer())));
		assertFalse(provider.provides(new DeleteConfigOperation(null, uai)));
	}

	@Test
	public void onlyAUAIConfigurationPastedOntoADeviceIsTakenByTheCopyProvider() {
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
		UAIDeviceConfigCopyAndPasteProvider provider = new UAIDeviceConfigCopyAndPasteProvider();
		UAIDeviceConfiguration uai = ModelFactory.eINSTANCE.createUAIDeviceConfiguration();

		assertTrue(provider.provides(new PasteDeviceOperation(device.getDeviceConfigContainer(), uai)));
		// A paste with no target container is not claimed, even though the pasted object is a UAI
		// configuration.
		assertFalse(provider.provides(new PasteDeviceOperation(null, uai)));
		// Pasting something else onto the same container, here a device, is not claimed.
		assertFalse(provider.provides(new PasteDeviceOperation(device.getDeviceConfigContainer(),
				DeviceFactory.eINSTANCE.createDevice())));
	}
}
