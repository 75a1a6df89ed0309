/*
 * Tests two behaviours of the Visu logic: what a device delete reports for the device's Visu
 * resource, and an export that cannot write its file. The first test builds the device up in
 * stages and checks the result after each one: an empty config container, then a resource with no
 * program, then a resource with a deployed program. Only the last stage is expected to yield a
 * connection.
 */
package com.dravera.pas.visu.logic.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.visu.logic.utils.ExportNamespaceItemsUtils;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelFactory;
import com.dravera.pas.visu.model.VisuEngModel.VisuProgram;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import java.io.File;
import java.util.List;

import org.junit.Test;

public class VisuResourceConfigProviderTest {

	@Test
	public void deletingADeviceTakesTheConnectionOfItsDeployedVisuProgram() {
		Device device = DeviceFactory.eINSTANCE.createDevice();
		device.setDeviceConfigContainer(DeviceFactory.eINSTANCE.createDeviceConfigContainer());
		VisuResourceConfigProvider provider = new VisuResourceConfigProvider();
		// no Visu resource on the device: nothing to delete with it
		assertTrue(provider.validatePrePasDeviceDelete(device.getDeviceConfigContainer()).isEmpty());

		VisuResource resource = VisuEngModelFactory.eINSTANCE.createVisuResource();
		device.getDeviceConfigContainer().getChildrenLink().add(resource);
		// The test wires the link in both directions: the resource is added to the container's
		// children, and the container is set as the resource's parent.
		resource.setParentLink(device.getDeviceConfigContainer());
		// a resource without program
		assertTrue(provider.validatePrePasDeviceDelete(device.getDeviceConfigContainer()).isEmpty());

		VisuProgram program = VisuEngModelFactory.eINSTANCE.createVisuProgram();
		resource.setVisuProgram(program);
		// One exec-to-exec connection is expected, with the program on the left, the resource on
		// the right and two connected interfaces.
		List<IACConnection> connections = provider.validatePrePasDeviceDelete(device.getDeviceConfigContainer());
		assertEquals(1, connections.size());
		assertSame(program, ((IACExecToExecConnection) connections.get(0)).getLeft());
		assertSame(resource, ((IACExecToExecConnection) connections.get(0)).getRight());
		assertEquals(2, connections.get(0).getConnectedInterfaces().size());
	}

	@Test
	public void anExportThatCannotWriteItsFileReportsFailure() {
		// The folder is never created, so the zip's parent directory does not exist, and the
		// export, given null for its first two arguments, is expected to return false.
		File missingFolder = new File(System.getProperty("java.io.tmpdir"), "no-such-folder-198/x");
		assertFalse(new ExportNamespaceItemsUtils().export(null, null, new File(missingFolder, "items.zip").getPath()));
	}
}
