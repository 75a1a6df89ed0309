package com.dravera.pas.pmulti.diagram;

import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.Proxy;

import org.eclipse.swt.widgets.Display;
import org.junit.Assume;
import org.junit.Test;

/**
 * Close Project makes the project inactive, then closes it: the notifier's refresh of the open
 * multi editors, which runs later on the display's thread, refreshes those of the project's model as
 * it was, without asking the closed project for it (the closed project answers "The project ... is
 * closed.", which left the display's event loop). Needs a display.
 */
public class PMultiProjectNotifierTest {

	@Test
	public void theRefreshAfterInactivationAsksNoClosedProjectForItsModel() {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
			return;
		}
		final boolean[] closed = new boolean[1];
		final Project model = FrameworkFactory.eINSTANCE.createProject();
		IPasProject project = (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(),
				new Class<?>[] { IPasProject.class }, (proxy, method, args) -> {
					if ("getModel".equals(method.getName())) {
						if (closed[0]) {
							throw new RuntimeException("The project Demo is closed.");
						}
						return model;
					}
					if ("hashCode".equals(method.getName())) {
						return 1;
					}
					if ("equals".equals(method.getName())) {
						return proxy == args[0];
					}
					return "getName".equals(method.getName()) ? "Demo" : null;
				});

		new PMultiProjectNotifier().handleEvent(new PasEvent("com.dravera.pas.platform.logic.project.inactivefinalisation", project, "/tmp/Demo"));
		closed[0] = true;
		while (display.readAndDispatch()) {
			// runs the refresh the notifier queued
		}
	}
}
