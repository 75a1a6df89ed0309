/*
 * Builds proxy project handles that answer only the methods they are given, then runs
 * newProjectInitialisation against a headless manager whose user.dir is a temporary configuration
 * folder. The test expects the project to get a library named ProjectLibrary that references the
 * default system library, and expects both to be listed, project library first.
 */
package com.dravera.pas.librarymanagement.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The project notifier of library management: a new project gets a library of its own that
 * references the platform library.
 */
public class ProjectLibraryManagementInitializerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * A project handle of the headless test: only its location and name are asked for.
	 */
	private static <T> T answering(Class<T> type, final Object... nameValuePairs) {
		// One JDK dynamic proxy serves every call on the interface through the handler below.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new InvocationHandler() {
			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				// equals and hashCode go by identity, so a handle equals only itself.
				if (method.getName().equals("equals")) {
					return proxy == args[0];
				}
				if (method.getName().equals("hashCode")) {
					return System.identityHashCode(proxy);
				}
				// The pairs alternate name and value. With ("getLocation", path, "getName",
				// "Project1"), getName is found at index 2, so index 3, "Project1", is returned.
				int index = Arrays.asList(nameValuePairs).indexOf(method.getName());
				if (index < 0) {
					// Any other call fails with the method's name, which shows what the
					// initializer asked for.
					throw new UnsupportedOperationException(method.getName());
				}
				return nameValuePairs[index + 1];
			}
		}));
	}

	@Test
	public void aNewProjectGetsItsOwnLibraryReferencingThePlatformLibrary() throws Exception {
		// user.dir points at a "configuration" folder, and the project folder is created beside
		// it.
		System.setProperty("user.dir", tmp.newFolder("configuration").getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
		ILibraryManager manager = LibraryManagement.getDefault().getLibraryManager();
		IProject project = answering(IProject.class, "getLocation", new Path(tmp.newFolder("Project1").getAbsolutePath()),
				"getName", "Project1");
		// The PAS project answers only getEclipseProject, so the initializer reaches the location
		// and name through it.
		IPasProject pasProject = answering(IPasProject.class, "getEclipseProject", project);

		new ProjectLibraryManagementInitializer().newProjectInitialisation(pasProject);

		Library projectLibrary = manager.getProjectLibrary(project);
		assertEquals("ProjectLibrary", projectLibrary.getName());
		// assertSame requires the very default system library object, not an equal copy.
		assertSame(manager.getDefaultSystemLibrary(), manager.getProjectReferencedLibrary(project));
		// The order matters: the project library comes before the system library.
		assertEquals(Arrays.asList(projectLibrary, manager.getDefaultSystemLibrary()), manager.getAllLibraries(project));
	}
}
