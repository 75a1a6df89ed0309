/*
 * Builds the preconditions for ShowTaskInfoForResourceAction by hand and checks the title of the
 * first dialog the action opens. The setup is an extension registry whose validator extension
 * point has no contributions, and a project manager proxy whose only answer is an open project.
 * One selected resource with safety type SAFE is set on the action by reflection. A runnable
 * queued on the display records and closes the open shells while the action runs, and the test
 * then compares the recorded title.
 */
package com.dravera.pas.network.online.taskinfo.action;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Assume;
import org.junit.Test;

/**
 * Task Information of a failsafe resource, while the tool is not in FS mode, first asks the FS
 * login, titled as the job it is asked for.
 */
public class ShowTaskInfoForResourceActionTest {

	/**
	 * Every interface method returns whatever the handler returns. A method the handler leaves at
	 * null must not be one the code calls for a primitive result, because the proxy cannot unbox
	 * null.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(ShowTaskInfoForResourceActionTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	@After
	public void tearDown() {
		// Clears the proxy so that later tests do not find this project manager.
		PlatformLogicPlugin.setProjectManager(null);
	}

	@Test
	public void theFsLoginIsTitledTaskInformation() throws Exception {
		Display display = null;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			// Skips the test, rather than failing it, on machines without a display.
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
		}
		// no online activity (no validators at their point); a project is open
		Object token = new Object();
		// The same token object must be passed both here and when the contribution is added.
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"" //$NON-NLS-1$
				+ "com.dravera.pas.platform.logic.onlineActivityValidator\" name=\"v\"/></plugin>"; //$NON-NLS-1$
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.taskinfo"), false, "test", null, token); //$NON-NLS-1$ //$NON-NLS-2$
		// Made the default registry, so that the action's lookup of validators finds this one.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> null);
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getCurrentPasProject".equals(m.getName()) ? project : null)); //$NON-NLS-1$
		ShowTaskInfoForResourceAction action = new ShowTaskInfoForResourceAction();
		Field selected = ShowTaskInfoForResourceAction.class.getDeclaredField("_selectedResources"); //$NON-NLS-1$
		selected.setAccessible(true);
		selected.set(action, Collections.singletonList(proxy(ITaskContainingDeploymentTarget.class,
				(p, m, a) -> "getSafetytype".equals(m.getName()) ? Safetytype.SAFE : null))); //$NON-NLS-1$
		String[] title = new String[1];
		Display current = display;
		// This runs only once the display's event loop turns, which happens while action.run shows
		// its dialog. The last shell seen sets the title.
		display.asyncExec(() -> {
			for (Shell login : current.getShells()) {
				title[0] = login.getText();
				login.close();
			}
		});
		action.run(null);
		assertEquals("Task Information", title[0]); //$NON-NLS-1$
	}
}
