/*
 * Sets up the library management in a temporary folder and registers a proxy content adapter that
 * accepts any object, names a PObject by its name and types everything FUNCTION_BLOCK. It then
 * saves a library element FS_Gate whose content holds POUs Helper and FS_Gate and adds it to the
 * default system library. A LibraryManagerAdapter made with no project answers from its POU cache:
 * lookups ignore case, only the POU named like the element is the element's own, and removing the
 * element changes nothing until dispose.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.ContentAdapterManager;
import com.dravera.pas.hal.IContentAdapter;
import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.librarymanagement.internal.LibraryElementStructureManagement;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PObject;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The POU cache over the platform library that the adapter without a project reads, with a
 * content adapter that names each POU by its model name.
 */
public class LibraryManagerAdapterTest {

	/**
	 * A new folder for each test; user.dir points into it, so the library management keeps its
	 * files there.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static PObject pou(String name) {
		PObject pou = FrameworkFactory.eINSTANCE.createPObject();
		pou.setName(name);
		return pou;
	}

	@Test
	public void onlyTheElementsOwnPouIsTopLevelAndTheCacheFollowsTheLibraryAfterDispose() throws Exception {
		// the element loader reads the installation language, which a headless run does not have
		Field locale = Utils.class.getDeclaredField("currentLocale");
		locale.setAccessible(true);
		locale.set(null, "en");
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
		ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();
		Library library = manager.getDefaultSystemLibrary();

		IContentAdapter names = (IContentAdapter) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IContentAdapter.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "canAdapt":
						return true;
					case "getName":
						return ((PObject) args[0]).getName();
					case "getType":
						return "FUNCTION_BLOCK";
					default:
						// Every other method gets false for a boolean return, because a proxy may
						// not return null for a primitive, and null for anything else.
						return method.getReturnType() == boolean.class ? false : null;
					}
				});
		// Registered before the element is added, so the adapter's cache names the POUs through
		// it; the finally block deregisters it because the manager is the shared default.
		ContentAdapterManager.getDefault().registerAdapter(names);
		try {
			IPath folder = new Path(tmp.newFolder("export", "FS_Gate").getAbsolutePath());
			LibraryElement element = LibraryManagementFactory.eINSTANCE.createLibraryElement();
			element.setId("FS_Gate");
			element.setElementName("FS_Gate");
			EMFUtil.saveLibraryElement(folder, "element.xml", false, element);
			List<EObject> content = new ArrayList<EObject>(Arrays.asList(pou("Helper"), pou("FS_Gate")));
			// Content order is Helper then FS_Gate, the order getAllPousReferenced is expected to
			// return.
			EMFUtil.saveObjects(folder, "platform.xml", content, false);
			manager.addLibraryElement(library, LibraryElementStructureManagement.loadElement(folder, false));

			LibraryManagerAdapter adapter = new LibraryManagerAdapter(null);
			assertTrue(adapter.hasPou("fs_gate"));
			assertFalse(adapter.hasPou("Helper"));
			assertTrue(adapter.isPOUInLib("HELPER"));
			// FS_GATE in upper case still finds the element, and the list keeps the content order.
			assertEquals(Arrays.asList("Helper", "FS_Gate"), adapter.getAllPousReferenced("FS_GATE"));
			// Compared as sets, so only membership counts; the lower-case type name still matches
			// the adapter's FUNCTION_BLOCK.
			assertEquals(new HashSet<String>(Arrays.asList("Helper", "FS_Gate")),
					new HashSet<String>(adapter.getPousInProjectLibraries("function_block")));

			manager.removeLibraryElement(library, library.getElementById("FS_Gate").get(0));
			// without a project no listener runs: the cache holds until dispose
			assertTrue(adapter.hasPou("FS_Gate"));
			// After dispose the answers match the library without the element: FS_Gate is unknown
			// and has no type.
			adapter.dispose();
			assertFalse(adapter.hasPou("FS_Gate"));
			assertNull(adapter.getPouType("FS_Gate"));
		} finally {
			ContentAdapterManager.getDefault().deregisterAdapter(names);
		}
	}
}
