/*
 * Runs BuildResultsFilter.selectMarker on a ProblemMarker that wraps a proxy IMarker behaving like
 * a marker deleted by a build. A log4j root appender collects ERROR and higher events while it
 * runs. The test first supplies a registry, preferences and a project manager returning one
 * project, then removes what it installed.
 */
package com.dravera.pas.platform.gui.internal.view.problems.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.AssertionFailedException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.util.PrefUtil;
import org.eclipse.ui.views.markers.internal.ProblemMarker;
import org.junit.Test;

/**
 * The Build Results view's refresh reads markers that a build may delete meanwhile: such a marker
 * is skipped without an error in the log.
 */
public class BuildResultsFilterTest {

	@Test
	public void aDeletedMarkerIsSkippedWithoutAnError() throws Exception {
		// the filter reads the marker types of the extension registry (here none)
		boolean ownRegistry = RegistryFactory.getRegistry() == null;
		// A registry is installed only when none exists, and only then is it released at the end.
		if (ownRegistry)
			RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), null));
		// and the workbench's preferences, unless another test gave them
		try {
			// This lookup throws AssertionFailedException when no store is set; the callback then
			// returns a new empty PreferenceStore on each call.
			PlatformUI.getPreferenceStore();
		} catch (AssertionFailedException noPreferences) {
			PrefUtil.setUICallback(new PrefUtil.ICallback() {
				public IPreferenceStore getPreferenceStore() {
					return new PreferenceStore();
				}

				public void savePreferences() {
				}
			});
		}
		Project demo = FrameworkFactory.eINSTANCE.createProject();
		demo.setName("Demo"); //$NON-NLS-1$
		// The proxy project manager answers every call with the Demo project.
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (proxy, method, args) -> demo));
		// a deleted marker answers as the workspace's does: reads with a default give the default
		IMarker deleted = (IMarker) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IMarker.class },
				(proxy, method, args) -> {
					// A two-argument getAttribute returns its default, as a deleted marker's read
					// with a default does.
					if (method.getName().equals("getAttribute") && args.length == 2) //$NON-NLS-1$
						return args[1];
					if (method.getName().equals("getId")) //$NON-NLS-1$
						return 43L;
					if (method.getName().equals("exists")) //$NON-NLS-1$
						return false;
					// Any other call, such as getAttribute without a default, fails like a read of
					// a marker that no longer exists.
					throw new CoreException(new Status(Status.ERROR, "org.eclipse.core.resources", "Marker id 43 not found.")); //$NON-NLS-1$ //$NON-NLS-2$
				});
		List<LoggingEvent> errors = new ArrayList<LoggingEvent>();
		AppenderSkeleton appender = new AppenderSkeleton() {
			@Override
			protected void append(LoggingEvent event) {
				// Only ERROR and higher events are kept; lower levels may still be logged.
				if (event.getLevel().isGreaterOrEqual(Level.ERROR))
					errors.add(event);
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		};
		Logger.getRootLogger().addAppender(appender);
		try {
			// False means the deleted marker is left out of the view.
			assertFalse(new BuildResultsFilter("Build Results").selectMarker(new ProblemMarker(deleted))); //$NON-NLS-1$
			assertEquals(0, errors.size());
		} finally {
			Logger.getRootLogger().removeAppender(appender);
			// Clears the project manager so it does not leak into later tests.
			PlatformLogicPlugin.setProjectManager(null);
			if (ownRegistry)
				RegistryProviderFactory.releaseDefault();
		}
	}
}
