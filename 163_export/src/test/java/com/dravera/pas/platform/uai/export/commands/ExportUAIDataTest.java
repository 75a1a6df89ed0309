package com.dravera.pas.platform.uai.export.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dravera.pas.platform.uai.logic.communication.deviceInfo.DeviceInfoAccess;
import com.dravera.pas.platform.uai.logic.util.xml.DeviceDataXMLUtils;
import com.dravera.pas.platform.uai.logic.util.xml.XMLUtils;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;
import com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl;
import com.dravera.pas.stubs.controller.ControllerPeer;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * What Generate Debug Data does for each device (ExportUAIDataJob.populateUAIDeviceConfigs and
 * run): the root command, extruding the device's groups and writing the device file, against
 * the stand-in for the controllers and the runtime on this machine.
 */
public class ExportUAIDataTest {

	@BeforeClass
	public static void useTheSocketServer() throws Exception {
		ControllerPeer.useTheSocketServer();
	}

	@Test
	public void aDevicesInformationIsReadExtrudedAndExported() throws Exception {
		ControllerPeer peer = new ControllerPeer(new JSONObject());
		try {
			ModelFactory factory = new ModelFactoryImpl();
			Group devices = factory.createGroup();
			UAIDeviceConfiguration config = DeviceInfoAccess.createAndRunRootCommand("PLC1", devices, false); //$NON-NLS-1$
			assertEquals("Prj_PLC1", config.getDeviceProjectName()); //$NON-NLS-1$
			assertEquals("P1", config.getEntities().get(0).getPhysicalId()); //$NON-NLS-1$
			Group device = config.getDeviceInfo();
			assertEquals("PLC1", device.getName()); //$NON-NLS-1$

			DeviceInfoAccess.extrudeGroup(device, new NullProgressMonitor());
			Group versions = device.getGroups().get(0);
			assertEquals("Tasks", versions.getGroups().get(0).getName()); //$NON-NLS-1$
			assertEquals("Task 1", versions.getGroups().get(0).getGroups().get(0).getName()); //$NON-NLS-1$

			File file = Files.createTempFile("UAI_Info_PLC1", ".xml").toFile(); //$NON-NLS-1$ //$NON-NLS-2$
			file.deleteOnExit();
			DeviceDataXMLUtils.writeGroupToXMLFile(device, file.getPath());
			assertTrue(XMLUtils.belongsToSchema(XMLUtils.createSchema(DeviceInfoAccess.class.getResource("/schema/uai.xsd")), file)); //$NON-NLS-1$
			Group read = DeviceDataXMLUtils.parseGroupFromXMLOffline(file);
			assertEquals("10", read.getGroups().get(0).getGroups().get(0).getGroups().get(0).getElements().get(0).getValue()); //$NON-NLS-1$
		} finally {
			peer.close();
		}
	}

	@Test
	public void withoutARuntimeTheReadFailsWithTheServersError() {
		try {
			DeviceInfoAccess.createAndRunRootCommand("PLC1", new ModelFactoryImpl().createGroup(), false); //$NON-NLS-1$
			fail();
		} catch (RuntimeException e) {
			assertEquals("Failed to connect to server", e.getMessage()); //$NON-NLS-1$
		}
	}
}
