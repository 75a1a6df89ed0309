/*
 * Checks that annotation properties stored after a page is renamed, before its first save, are
 * read back by a new container opened under the new name. The Eclipse project and folder are
 * reflective proxies that map file names into a temporary directory, so the properties are really
 * written to disk and read back from it.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.ast.util.AnnotationPropInfo;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.Path;
import org.junit.Test;

public class AnnotationPropContainerTest {

	/**
	 * Every call on the returned object goes to the handler; any method the handler does not match
	 * returns null.
	 */
	private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(AnnotationPropContainerTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/** A page renamed before its first save keeps its annotation properties under the new name. */
	@Test
	public void propertiesOfAPageRenamedBeforeItsFirstSaveAreFoundUnderTheNewName() throws Exception {
		File dir = Files.createTempDirectory("annotations").toFile();
		// getFile(name) yields a file whose location is that name resolved inside the temp
		// directory.
		IFolder folder = proxy(IFolder.class, (p, m, a) -> "getFile".equals(m.getName())
				? proxy(IFile.class, (f, fm, fa) -> "getLocation".equals(fm.getName()) ? new Path(new File(dir, (String) a[0]).getAbsolutePath()) : null)
				: null);
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> "getFolder".equals(m.getName()) ? folder : null);

		AnnotationPropContainer container = new AnnotationPropContainer(project, "Page1");
		container.changePageName("Page2");
		// The width, 30, is the value checked after reloading.
		container.getAnnotationProps().put("B1", new AnnotationPropInfo("B1", 1, 2, 30, 40));
		container.storeAnnotationProps();

		// A fresh container has nothing in memory, so it finds B1 only if the store used the name
		// Page2.
		AnnotationPropInfo reloaded = new AnnotationPropContainer(project, "Page2").getAnnotationProps().get("B1");
		assertNotNull(reloaded);
		assertEquals(30, reloaded.getWidth());
	}
}
