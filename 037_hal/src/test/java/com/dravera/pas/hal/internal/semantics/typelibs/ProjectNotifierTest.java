/*
 * Builds a proxy IProject and a proxy IPasProject that returns it, and marks the factory's adapter
 * for that project as cache-initialized by hand. It then sends an activate event and then a close
 * event through ProjectNotifier.handleEvent, reading the cacheInitialized flag after each. The
 * last step asks the factory again and expects the same adapter object.
 */
package com.dravera.pas.hal.internal.semantics.typelibs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.ProjectNotifier;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.projectNotifier.IProjectNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IProject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The project events the part listens to: activation keeps the project's library adapter, closing
 * drops its cache while the factory keeps the adapter for the next activation.
 */
public class ProjectNotifierTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void closingAProjectDropsTheCacheOfItsLibraryAdapter() {
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
		// Proxy with identity equals and hashCode, so hash lookups of this project match only this
		// proxy; any other method returns null.
		IProject project = (IProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IProject.class },
				(p, m, a) -> "equals".equals(m.getName()) ? p == a[0]
						: "hashCode".equals(m.getName()) ? System.identityHashCode(p) : null);
		// Only getEclipseProject answers, giving the IProject above; every other method returns
		// null.
		IPasProject pasProject = (IPasProject) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IPasProject.class }, (p, m, a) -> "getEclipseProject".equals(m.getName()) ? project : null);
		LibraryManagerAdapter adapter = LibraryManagerAdapterFactory.getDefault().getAdapter(project);
		// Set directly, so no library is read; the field has to be reachable from this package.
		adapter.cacheInitialized = true;
		ProjectNotifier notifier = new ProjectNotifier();

		notifier.handleEvent(new PasEvent(IProjectNotifier.EVENT_PROJECT_ACTIVATE, pasProject, null));
		assertTrue(adapter.cacheInitialized);

		notifier.handleEvent(new PasEvent(IProjectNotifier.EVENT_PROJECT_CLOSE, pasProject, null));
		assertFalse(adapter.cacheInitialized);
		assertSame(adapter, LibraryManagerAdapterFactory.getDefault().getAdapter(project));
	}
}
