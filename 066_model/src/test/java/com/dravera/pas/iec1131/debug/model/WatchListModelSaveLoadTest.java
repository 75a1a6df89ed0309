/*
 * Saves a watch list root with one list named "Press" and two variables to XMI, then reloads it in
 * a new resource set. It checks the list name, the position-based insert, the enum and format
 * values, and the name, type and instance path the model derives from each variable's link.
 */
package com.dravera.pas.iec1131.debug.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkPackage;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WatchListModelSaveLoadTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Same setup as the save side: XMI for every extension, with both packages registered so the
	 * loader resolves them.
	 */
	private static ResourceSet resourceSet() {
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		set.getPackageRegistry().put(FrameworkPackage.eNS_URI, FrameworkPackage.eINSTANCE);
		set.getPackageRegistry().put(ModelPackage.eNS_URI, ModelPackage.eINSTANCE);
		return set;
	}

	@Test
	public void watchListsSaveAndReloadWithTheirVariables() throws Exception {
		ModelFactory f = ModelFactory.eINSTANCE;
		WatchListRoot root = f.createWatchListRoot();
		WatchList list = f.createWatchList();
		list.setListName("Press");
		root.getWLists().add(list);
		WatchedVariable first = f.createWatchedVariable();
		// The test reads this link as holding the instance path, the variable name and the type
		// that the getters below are expected to return.
		first.setLink(new Link("1131:-/prg:PROGRAM/fb1:TON/q:BOOL"));
		first.setIoType(IOType.OUTPUT);
		first.setServicesSupported(ServicesSupported.FORCE);
		DisplayedFormat format = f.createDisplayedFormat();
		format.setFormat(FormatTypes.HEX);
		first.setDisplayedFormat(format);
		WatchedVariable second = f.createWatchedVariable();
		second.setLink(new Link("1131:-/prg:PROGRAM/start:BOOL"));
		// Added at the end first, so it ends up second once the next variable is inserted at
		// position 0.
		list.addVariable(second);
		// A position lets a variable go before the others.
		list.addVariable(first, 0);

		File file = new File(tmp.getRoot(), "watch.xmi");
		Resource out = resourceSet().createResource(URI.createFileURI(file.getAbsolutePath()));
		out.getContents().add(root);
		out.save(Collections.emptyMap());

		WatchListRoot loaded = (WatchListRoot) resourceSet()
				.getResource(URI.createFileURI(file.getAbsolutePath()), true).getContents().get(0);
		// Confirms the reload built new objects instead of returning the saved root.
		assertNotSame(root, loaded);
		WatchList loadedList = loaded.getWLists().get(0);
		assertEquals("Press", loadedList.getListName());
		assertEquals(2, loadedList.getVariables().size());
		// Index 0 holds the variable inserted at position 0, not the one added first.
		WatchedVariable v = loadedList.getVariables().get(0);
		// The variable's containing list ID must equal the saved list's id, so that id has to
		// survive saving.
		assertEquals(list.getId(), v.getContainingListID());
		assertEquals(IOType.OUTPUT, v.getIoType());
		assertEquals(ServicesSupported.FORCE, v.getServicesSupported());
		assertEquals(FormatTypes.HEX, v.getDisplayedFormat().getFormat());
		assertEquals(first.getLink(), v.getLink());
		// Traced from "1131:-/prg:PROGRAM/fb1:TON/q:BOOL", the expected name is "q", the type
		// "BOOL" and the instance path ["prg", "fb1"].
		assertEquals("q", v.getVarName());
		assertEquals("BOOL", v.getType());
		assertEquals(Arrays.asList("prg", "fb1"), v.getInstancePath());
		assertEquals("start", loadedList.getVariables().get(1).getVarName());
		// An unset enum falls back to its first literal, never null.
		assertEquals(ServicesSupported.NONE, loadedList.getVariables().get(1).getServicesSupported());
		// The second link, "1131:-/prg:PROGRAM/start:BOOL", is expected to put "prg" in its
		// instance path.
		assertTrue(loadedList.getVariables().get(1).getInstancePath().contains("prg"));
	}
}
