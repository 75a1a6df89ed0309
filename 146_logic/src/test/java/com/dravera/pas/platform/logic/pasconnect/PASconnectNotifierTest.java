package com.dravera.pas.platform.logic.pasconnect;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.pasevent.PasNotifierTest;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IPasProject.Prop;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

import org.eclipse.swt.widgets.Display;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Activating a PASconnect subproject starts the watch of the file PASconnect exports for it: the
 * notifier hears the activation through its registration at the pasEventListener point
 * (plugin.xml), which PasNotifier reads. A change of the file (or its absence) refreshes the
 * workbench's menus only where there is a workbench: the PAS API server has none, and its refresh
 * stopped the server ("Workbench has not been created yet").
 */
public class PASconnectNotifierTest {

	@BeforeClass
	public static void registryWithThisPlugin() throws Exception {
		PasNotifierTest.registryWithThisPlugin();
	}

	/** A PASconnect subproject, active and shown, whose exported file is missing. */
	private IPasProject project() throws Exception {
		final File exchange = Files.createTempDirectory("exchange").toFile(); //$NON-NLS-1$
		return (IPasProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IPasProject.class },
				(p, m, a) -> {
					switch (m.getName()) {
					case "getProperty": //$NON-NLS-1$
						return a[0] == Prop.PASCONNECT_SUBPROJECT ? Prop.VAL_TRUE
								: a[0] == Prop.PASCONNECT_EXCHANGE_FOLDER ? exchange.getPath() : ""; //$NON-NLS-1$
					case "isActive": //$NON-NLS-1$
						return true;
					case "isHiddenInGui": //$NON-NLS-1$
						return false;
					case "getName": //$NON-NLS-1$
						return "Demo"; //$NON-NLS-1$
					default:
						return null;
					}
				});
	}

	/** Activates a PASconnect subproject; answers the monitor thread, if any. */
	private PASconnectDirectoryMonitor activate() throws Exception {
		PasNotifier.getInstance().sendEvent(new PasEvent("com.dravera.pas.platform.logic.project.activate", project(), null)); //$NON-NLS-1$

		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if ("PASconnectDirectoryMonitor".equals(thread.getName()) && thread.isAlive()) { //$NON-NLS-1$
				return (PASconnectDirectoryMonitor) thread;
			}
		}
		return null;
	}

	@Test
	public void activatingAPASconnectSubprojectStartsTheMonitor() throws Exception {
		assertNotNull(activate());
	}

	@Test
	public void aMissingFileWithoutWorkbenchRefreshesNothing() throws Exception {
		activate().doOnChange();

		assertNull(Display.findDisplay(Thread.currentThread()));
	}

	@Test
	public void closingTheProjectEndsTheMonitorThread() throws Exception {
		PASconnectDirectoryMonitor monitor = activate();

		PasNotifier.getInstance().sendEvent(new PasEvent("com.dravera.pas.platform.logic.project.close", project(), null)); //$NON-NLS-1$
		monitor.join(5000);

		assertFalse(monitor.isAlive());
	}
}
