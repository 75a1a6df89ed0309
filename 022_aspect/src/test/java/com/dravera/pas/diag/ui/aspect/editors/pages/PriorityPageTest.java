package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.lang.reflect.Proxy;

import org.eclipse.swt.widgets.Display;
import org.junit.After;
import org.junit.Assume;
import org.junit.Test;

/**
 * File > New Project with the editor on its Priority page: the page's refresh runs while no project is active, when the
 * page has no diagnostic aspect; filling the table then leaves it as it is (it threw an NPE).
 */
public class PriorityPageTest {

	@Test
	public void fillingTheTableWhileNoProjectIsActiveDoesNothing() {
		try {
			Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return;
		}
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> null));
		new PriorityPage(null).fillTable();
	}

	@After
	public void tearDown() {
		PlatformLogicPlugin.setProjectManager(null);
	}
}
