/*
 * Round-trips three 1.3 common-model objects through XMI in memory. The factory builds a file
 * source, a device and a variable, one resource writes them as separate roots to a byte array, and
 * a second resource reads them back so each value can be compared by root position. A second test
 * checks that parsing an unknown data-type literal fails.
 */
package com.dravera.common.engtoolexport.common_1_3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

public class CommonModelTest {

	private static final CommonFactory F = CommonFactory.eINSTANCE;

	private static Resource newResource() {
		ResourceSetImpl set = new ResourceSetImpl();
		// The "*" key maps every extension to XMI, so the made-up memory URI needs no registered
		// extension; nothing is read from or written to that URI, since save and load both use
		// streams.
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return set.createResource(URI.createURI("memory:/export.common"));
	}

	@Test
	public void savesAndReloadsThroughFactoryAndResource() throws Exception {
		FileSource_1_3 source = F.createFileSource_1_3();
		source.setToolType(ToolType_1_3.PNE);
		source.setToolVersion("1.3");
		BaseDevice device = F.createBaseDevice();
		device.setName("Relay1");
		device.setSid(7);
		Variable_1_3 variable = F.createVariable_1_3();
		variable.setName("Start");
		variable.setParentName("Relay1");
		variable.setDataType(DataType_1_3.SAFEBOOL);
		variable.setSafetyType(SafetyType_1_3.FS);
		variable.setDataDirection(DataDirection_1_3.OUTPUT);
		variable.setCycleTime(20L);
		variable.setSize(4);

		Resource out = newResource();
		// Roots are read back by index, so this add order (source 0, device 1, variable 2) must
		// match the gets below.
		out.getContents().add(source);
		out.getContents().add(device);
		out.getContents().add(variable);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		out.save(bytes, null);

		Resource in = newResource();
		in.load(new ByteArrayInputStream(bytes.toByteArray()), null);

		FileSource_1_3 s = (FileSource_1_3) in.getContents().get(0);
		assertSame(ToolType_1_3.PNE, s.getToolType());
		assertEquals("1.3", s.getToolVersion());
		BaseDevice d = (BaseDevice) in.getContents().get(1);
		assertEquals("Relay1", d.getName());
		assertEquals(7, d.getSid());
		// The IP address is never set, so this checks the default that the loaded device reports.
		assertEquals("0.0.0.0", d.getIpAddress());
		Variable_1_3 v = (Variable_1_3) in.getContents().get(2);
		assertEquals("Start", v.getName());
		assertSame(DataType_1_3.SAFEBOOL, v.getDataType());
		assertSame(SafetyType_1_3.FS, v.getSafetyType());
		assertSame(DataDirection_1_3.OUTPUT, v.getDataDirection());
		assertEquals(20L, v.getCycleTime());
		// size is transient: it is not written and comes back as its default
		assertEquals(0, v.getSize());
		assertFalse(bytes.toString("UTF-8").contains("size="));
	}

	@Test(expected = IllegalArgumentException.class)
	public void unknownEnumLiteralIsRejected() {
		F.createFromString(CommonPackage.Literals.DATA_TYPE_1_3, "STRING");
	}
}
