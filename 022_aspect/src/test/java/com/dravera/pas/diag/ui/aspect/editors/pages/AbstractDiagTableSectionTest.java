package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Assume;
import org.junit.Test;

/**
 * File > Exit with the Scope page open: closing the editor focuses the project tree, whose listener queues a refresh
 * that runs only once the window is gone; the refresh of a disposed section does nothing (it threw an NPE).
 */
public class AbstractDiagTableSectionTest {

	@Test
	public void aRefreshQueuedBeforeExitDoesNothingOnceTheSectionIsDisposed() throws Exception {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return;
		}
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> null));
		Shell shell = new Shell(display);
		AbstractDiagTableSection section = new AbstractDiagTableSection(shell, "User Scopes", true, PSRType.SCOPE_USER) { //$NON-NLS-1$
			@Override
			protected void addContentProviders() {
			}
		};
		Field field = AbstractDiagTableSection.class.getDeclaredField("_projectListener"); //$NON-NLS-1$
		field.setAccessible(true);
		Event focusIn = new Event();
		focusIn.type = SWT.FocusIn;
		((Listener) field.get(section)).handleEvent(focusIn);
		shell.dispose();

		while (display.readAndDispatch()) {
			// runs the queued refresh; an exception from it fails the test
		}
	}

	@After
	public void tearDown() {
		PlatformLogicPlugin.setProjectManager(null);
	}
}
