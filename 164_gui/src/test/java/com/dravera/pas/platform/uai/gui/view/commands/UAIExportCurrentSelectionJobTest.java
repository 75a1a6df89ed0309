/*
 * Tests the job that exports a selected group as a device file, that job's cancel path, and the
 * offline job on a folder that does not exist. Before any test, the runtime folder field is
 * pointed by reflection at a new temporary directory, so the jobs can run without the platform.
 * Each test builds its own group with group(name) and its own temporary folder, so the file counts
 * are not affected by other tests.
 */
package com.dravera.pas.platform.uai.gui.view.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.uai.logic.communication.deviceInfo.DeviceInfoAccess;
import com.dravera.pas.platform.uai.logic.util.xml.DeviceDataXMLUtils;
import com.dravera.pas.platform.uai.logic.util.xml.XMLUtils;
import com.dravera.pas.platform.uai.model.Element;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The UAI viewer's Export... of the selected group (UAIExportCurrentSelectionHandler's job).
 */
public class UAIExportCurrentSelectionJobTest {

	@BeforeClass
	public static void setTheRuntimeFolder() throws Exception {
		// the runtime folder setting (pilzRtDir of the plug-in customisation), without the platform
		Field dir = RuntimeUtils.class.getDeclaredField("PILZ_RT_DIR"); //$NON-NLS-1$
		// The field is private, so it must be made accessible; it is static, so it is set with a
		// null target.
		dir.setAccessible(true);
		dir.set(null, Files.createTempDirectory("rt").toString()); //$NON-NLS-1$
	}

	/**
	 * Builds a group with the given name holding one element, Firmware = 1.2, which the export
	 * test reads back from the written file.
	 */
	private static Group group(String name) {
		ModelFactory factory = new ModelFactoryImpl();
		Group group = factory.createGroup();
		group.setName(name);
		Element element = factory.createElement();
		element.setName("Firmware"); //$NON-NLS-1$
		element.setValue("1.2"); //$NON-NLS-1$
		group.setElements(new ArrayList<Element>());
		group.getElements().add(element);
		return group;
	}

	@Test
	public void theSelectedGroupIsExportedAsADeviceFileTheOfflineViewerReads() throws Exception {
		File dir = Files.createTempDirectory("uai").toFile(); //$NON-NLS-1$
		// The space in "PLC 1" appears as an underscore in the file name, which is followed by
		// more characters after "UAI_Info_PLC_1_".
		UAIExportCurrentSelectionJob job = new UAIExportCurrentSelectionJob(dir.getPath(), group("PLC 1")); //$NON-NLS-1$
		job.run(new NullProgressMonitor());
		assertTrue(job.hasSucceeded());
		File[] files = dir.listFiles();
		// The folder is new, so the only file in it is the one the job wrote.
		assertEquals(1, files.length);
		assertTrue(files[0].getName().startsWith("UAI_Info_PLC_1_")); //$NON-NLS-1$
		assertTrue(XMLUtils.belongsToSchema(XMLUtils.createSchema(DeviceInfoAccess.class.getResource("/schema/uai.xsd")), files[0])); //$NON-NLS-1$
		// After the schema check, the file is parsed back and its first element's value must still
		// be 1.2.
		assertEquals("1.2", DeviceDataXMLUtils.parseGroupFromXMLOffline(files[0]).getElements().get(0).getValue()); //$NON-NLS-1$
	}

	@Test
	public void aCancelledExportWritesNothing() throws Exception {
		File dir = Files.createTempDirectory("uai").toFile(); //$NON-NLS-1$
		NullProgressMonitor monitor = new NullProgressMonitor();
		// The monitor is cancelled before run, so the job must stop without writing anything into
		// the folder.
		monitor.setCanceled(true);
		UAIExportCurrentSelectionJob job = new UAIExportCurrentSelectionJob(dir.getPath(), group("PLC1")); //$NON-NLS-1$
		job.run(monitor);
		assertTrue(job.hasCancelled());
		assertFalse(dir.listFiles().length > 0);
	}

	@Test
	public void theOfflineViewerOnAFolderItCannotListReportsNoFiles() throws Exception {
		// The child "gone" is never created, so the folder cannot be listed and the job must not
		// report success.
		UAIOfflineJob job = new UAIOfflineJob(new File(Files.createTempDirectory("uai").toFile(), "gone").getPath()); //$NON-NLS-1$ //$NON-NLS-2$
		job.run(new NullProgressMonitor());
		assertFalse(job.hasSucceeded());
	}
}
