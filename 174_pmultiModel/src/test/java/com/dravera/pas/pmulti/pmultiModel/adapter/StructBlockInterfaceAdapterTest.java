/*
 * Checks that giving an input interface the struct datatype PAIR, read from a temporary library,
 * yields two sub-interfaces and two sub-instances on its existing instance, and that the
 * sub-instances come back after the datatype is switched to BOOL and then to PAIR again. The
 * library location is static state: it is set before each test and cleared after it.
 */
package com.dravera.pas.pmulti.pmultiModel.adapter;

import static org.junit.Assert.assertEquals;

import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * An interface whose datatype becomes a library struct gets one sub-interface per struct element,
 * and each of its instances one sub-instance per sub-interface.
 */
public class StructBlockInterfaceAdapterTest {

	/**
	 * JUnit creates the folder before each test and deletes it afterwards, so each test writes its
	 * own library.xml.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void libraryWithAStructOfTwoElements() throws Exception {
		File library = tmp.newFile("library.xml"); //$NON-NLS-1$
		// The library defines one datatype, PAIR, as a struct of two elements, a of BOOL and b of
		// INT; the count of 2 asserted in both tests comes from these two elements.
		Files.write(library.toPath(), ("<library><software><standard_1131><dataType id=\"PAIR\"><STRUCT>" //$NON-NLS-1$
				+ "<STRUCT_ELEM id=\"a\"><TYPE><TYPEREFERENCE ref=\"BOOL\"/></TYPE></STRUCT_ELEM>" //$NON-NLS-1$
				+ "<STRUCT_ELEM id=\"b\"><TYPE><TYPEREFERENCE ref=\"INT\"/></TYPE></STRUCT_ELEM>" //$NON-NLS-1$
				+ "</STRUCT></dataType></standard_1131></software></library>").getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
		// The location is global, so it must point at this file before a test resolves PAIR by
		// name.
		Library.setLibraryLocation(library.getPath());
	}

	@After
	public void forgetLibrary() {
		// Resetting it keeps later tests from looking up types in a file that is deleted once the
		// test ends.
		Library.setLibraryLocation(null);
	}

	private BlockInterface interfaceWithAnInstance() {
		BlockInterface iface = PmultiFactory.eINSTANCE.createInputInterface();
		// Both adapters are attached before any datatype is set, so each setDatatype call in the
		// tests happens while they are in place.
		iface.eAdapters().add(new StructBlockInterfaceAdapter());
		BlockInterfaceInstance instance = PmultiFactory.eINSTANCE.createBlockInterfaceInstance();
		instance.setBlockInterface(iface);
		instance.eAdapters().add(new StructBlockInterfaceInstanceAdapter());
		// The instance is already in the interface's list when the datatype changes, which is the
		// case under test.
		iface.getInstances().add(instance);
		return iface;
	}

	@Test
	public void existingInstancesGetASubInstanceForEachStructElement() {
		BlockInterface iface = interfaceWithAnInstance();

		iface.setDatatype(DatatypeUtilities.getDatatypeForString("PAIR")); //$NON-NLS-1$

		assertEquals(2, iface.getSubInterfaces().size());
		assertEquals(2, ((BlockInterfaceInstance) iface.getInstances().get(0)).getSubInterfaceInstances().size());
	}

	@Test
	public void instancesGetTheirSubInstancesAgainWhenTheStructComesBack() {
		BlockInterface iface = interfaceWithAnInstance();
		iface.setDatatype(DatatypeUtilities.getDatatypeForString("PAIR")); //$NON-NLS-1$
		// BOOL is a plain type, so setting it between the two PAIR settings makes the struct go
		// away and then come back.
		iface.setDatatype(DatatypeUtilities.getDatatypeForString("BOOL")); //$NON-NLS-1$

		iface.setDatatype(DatatypeUtilities.getDatatypeForString("PAIR")); //$NON-NLS-1$

		assertEquals(2, ((BlockInterfaceInstance) iface.getInstances().get(0)).getSubInterfaceInstances().size());
	}
}
