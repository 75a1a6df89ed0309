/*
 * Stores two library elements in the default system library of a library management set up under a
 * temporary folder. It then asks a LibraryManager without a project for each element's diagnostic
 * connections. FS_Mute's content holds three interfaces, two connections at top level and one
 * inside a connection model root, while FS_Plain holds one interface. The expected answer is the
 * connections that have an aspect-1 interface on either side, and null when an element has none or
 * does not exist.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.internal.LibraryElementStructureManagement;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionFactory;
import com.dravera.pas.platform.interaspect.connection.model.ConnectionModelRoot;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The diagnostic connections a library element's content keeps for its POU, as the diagnostics
 * listener merges them into a project when the element comes in again.
 */
public class LibraryManagerDiagnosticsTest {

	/**
	 * A new folder for each test; user.dir points into it, so the library management stores its
	 * library there.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The test gives aspect ID 1 to the interface it expects on the diagnostic side of a
	 * connection.
	 */
	private static ICMInterface icm(String name, int aspectID) {
		ICMInterface icm = InterfaceModelFactory.eINSTANCE.createICMInterface();
		icm.setInterfaceName(name);
		icm.setAspectID(aspectID);
		return icm;
	}

	private static IACExecToExecConnection connect(ICMInterface left, ICMInterface right) {
		IACExecToExecConnection conn = ConnectionFactory.eINSTANCE.createIACExecToExecConnection();
		conn.setLeft(left);
		conn.setRight(right);
		return conn;
	}

	/**
	 * Writes the element descriptor and its content as two XML files in a new export/name folder,
	 * loads that folder back as an element and adds it to the library; the name serves as both ID
	 * and element name.
	 */
	private void addElement(ILibraryManager manager, Library library, String name, List<EObject> content) throws Exception {
		IPath folder = new Path(tmp.newFolder("export", name).getAbsolutePath());
		LibraryElement element = LibraryManagementFactory.eINSTANCE.createLibraryElement();
		element.setId(name);
		element.setElementName(name);
		EMFUtil.saveLibraryElement(folder, "element.xml", false, element);
		EMFUtil.saveObjects(folder, "platform.xml", content, false);
		manager.addLibraryElement(library, LibraryElementStructureManagement.loadElement(folder, false));
	}

	@Test
	public void onlyTheConnectionsWithADiagnosticSideAreTheElementsDiagnostics() throws Exception {
		// the element loader reads the installation language, which a headless run does not have
		Field locale = Utils.class.getDeclaredField("currentLocale");
		locale.setAccessible(true);
		locale.set(null, "en");
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
		ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();
		Library library = manager.getDefaultSystemLibrary();

		ICMInterface pou = icm("FS_Mute", 2);
		ICMInterface diag = icm("FS_Mute_Error", 1);
		ICMInterface hw = icm("Slot1", 3);
		ConnectionModelRoot root = ConnectionFactory.eINSTANCE.createConnectionModelRoot();
		// a nested diagnostic connection is found as well as one at the top of the content
		root.getConnections().add(connect(diag, pou));
		// connect(pou, diag) has the diagnostic interface on the right, the nested one has it on
		// the left, and connect(pou, hw) has none, so two of the three connections should come
		// back.
		addElement(manager, library, "FS_Mute",
				new ArrayList<EObject>(Arrays.asList(pou, diag, hw, connect(pou, diag), connect(pou, hw), root)));
		addElement(manager, library, "FS_Plain", new ArrayList<EObject>(Arrays.asList(icm("FS_Plain", 2))));

		LibraryManager libraryManager = new LibraryManager(null);
		// the adapter without a project is shared: it is to read this test's library
		libraryManager.resetLibraryAdapter();
		// Asked by element name, the same string the element was stored with as ID and name.
		List<IACConnection> diags = libraryManager.getDiagnosticsForLibraryElement("FS_Mute");
		assertEquals(2, diags.size());
		for (IACConnection conn : diags) {
			// Whichever end has aspect ID 1 is taken as the diagnostic side, because the two
			// connections differ in which end that is.
			ICMInterface side = (ICMInterface) (conn.getIMInterfaceOne().getAspectID() == 1 ? conn.getIMInterfaceOne()
					: conn.getIMInterfaceTwo());
			assertEquals("FS_Mute_Error", side.getInterfaceName());
		}
		// FS_Plain exists but has no diagnostic connection, and FS_Unknown was never added; both
		// give null, not an empty list.
		assertNull(libraryManager.getDiagnosticsForLibraryElement("FS_Plain"));
		assertNull(libraryManager.getDiagnosticsForLibraryElement("FS_Unknown"));
	}
}
