/*
 * Checks that ShowDiagnosticActionDelegate's selectionChanged enables the given action only when
 * the platform's project manager reports an active project, changing that answer between two calls
 * on the same delegate and action.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.lang.reflect.Proxy;

import org.eclipse.jface.action.Action;
import org.junit.Test;

/**
 * Window > Show Diagnostics is enabled only while a project is active.
 */
public class ShowDiagnosticActionDelegateTest {

	/**
	 * Installs a project manager proxy whose getActivePasProject returns the given project; every
	 * other method of the manager returns null.
	 */
	private static void activeProject(IPasProject project) {
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(
				ShowDiagnosticActionDelegateTest.class.getClassLoader(), new Class<?>[] { IProjectManager.class },
				(p, m, a) -> "getActivePasProject".equals(m.getName()) ? project : null));
	}

	@Test
	public void enabledOnlyWithAnActiveProject() {
		Action action = new Action("Show Diagnostics") {
		};
		ShowDiagnosticActionDelegate delegate = new ShowDiagnosticActionDelegate();

		activeProject(null);
		delegate.selectionChanged(action, null);
		assertFalse(action.isEnabled());

		// Every method of this project proxy returns null, so the only difference from the first
		// case is that a project is returned at all.
		activeProject((IPasProject) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IPasProject.class }, (p, m, a) -> null));
		delegate.selectionChanged(action, null);
		assertTrue(action.isEnabled());
	}
}
