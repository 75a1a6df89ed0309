package com.dravera.pas.librarymanagement;

import com.dravera.pas.platform.core.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;

/**
 * Writes a library element folder as the export does: element.xml beside platform.xml.
 */
final class ElementFixture {

	private ElementFixture() {
	}

	static {
		// The element loader reads the language of the installation (config.ini). Headless there
		// is no installation, so the language it caches is given here.
		try {
			Field locale = Utils.class.getDeclaredField("currentLocale");
			locale.setAccessible(true);
			locale.set(null, "en");
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return the element folder, holding a plain element.xml and a platform.xml with one object
	 */
	static IPath writeElement(File parent, String name, String version) throws IOException {
		IPath folder = new Path(new File(parent, name).getAbsolutePath());
		LibraryElement element = LibraryManagementFactory.eINSTANCE.createLibraryElement();
		element.setId(name);
		element.setElementName(name);
		element.setVersion(version);
		element.setToolInterfaceName(name);
		EMFUtil.saveLibraryElement(folder, "element.xml", false, element);
		EAnnotation content = EcoreFactory.eINSTANCE.createEAnnotation();
		content.setSource(name + " " + version);
		EMFUtil.saveObjects(folder, "platform.xml", Collections.<EObject>singletonList(content), false);
		return folder;
	}
}
