/*
 * Asks POUCodeContainer.getRTPs twice for a task whose one program fails the safety check, and
 * expects SafetyCheckException both times. The setup works by reflection and proxies. A
 * preferences tracker goes into InternalPlatform, a proxy project manager returns a proxy project,
 * and the converter has a fixed diverse text. A replaced build results container maps any task to
 * program P1.
 */
package com.dravera.pas.pmulti.codegen;

import static org.junit.Assert.fail;

import com.dravera.pas.hal.builder.runtimemodel.logic.SafetyCheckException;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.core.internal.preferences.PreferencesService;
import org.eclipse.core.internal.runtime.InternalPlatform;
import org.junit.After;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

/** The runtime programs of a task, as the build asks for them again and again. */
public class POUCodeContainerTest {

	/**
	 * Builds a dynamic proxy for one interface, loaded by the test's class loader, and casts it to
	 * that interface.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(POUCodeContainerTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	@After
	public void forgetProjectManager() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	/** A task whose program failed the safety check fails it again when its programs are asked for again. */
	@Test
	public void aTaskThatFailedTheSafetyCheckFailsItAgain() throws Exception {
		// the build log reads its setting from the preferences
		Field preferences = InternalPlatform.class.getDeclaredField("preferencesTracker");
		// getDeclaredField also finds non-public fields; setAccessible lets set write to them.
		preferences.setAccessible(true);
		// The BundleContext proxy answers null to every call, and getService is overridden to
		// return the default preferences service directly.
		preferences.set(InternalPlatform.getDefault(), new ServiceTracker<Object, Object>(proxy(BundleContext.class, (p, m, a) -> null), "x", null) {
			@Override
			public Object getService() {
				return PreferencesService.getDefault();
			}
		});
		// The project proxy answers null to every call.
		IPasProject pasProject = proxy(IPasProject.class, (p, m, a) -> null);
		// Only getPasProject answers, with the proxy project; other manager calls return null.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getPasProject".equals(m.getName()) ? pasProject : null));
		final CGProgramInfo prog = new CGProgramInfo("P1", ICodeGenConverter.ICodeGenConverterType.ST, "P1");
		// The diverse side is replaced by the fixed text PROGRAM other, which the test expects to
		// differ from the main code for P1.
		POUCodeContainer container = new POUCodeContainer(new MultiFlatteningConverter(new ArrayList<>(), false) {
			@Override
			public String getDiverseText(CGProgramInfo pProg) {
				return "PROGRAM other";
			}
		}, new ArrayList<>());
		// Replaces the container's build results by reflection, so any task maps to the single
		// program P1 without a real build.
		Field results = POUCodeContainer.class.getDeclaredField("_buildResultsContainer");
		results.setAccessible(true);
		results.set(container, new BuildResultsContainer() {
			@Override
			public Iterable<CGProgramInfo> getProgramForTasks(Task task) {
				return Collections.singletonList(prog);
			}
		});
		// A fresh, empty task is enough because the replaced results container ignores its
		// argument.
		Task task = ModelFactory.eINSTANCE.createTask();

		// Asking twice covers any result kept from the first request: each round must end in the
		// exception.
		for (int request = 1; request <= 2; request++) {
			try {
				container.getRTPs(task);
				// fail throws AssertionError, which the catch for SafetyCheckException does not
				// catch, so a request that passes fails the test.
				fail("request " + request + " must fail the safety check");
			} catch (SafetyCheckException expected) {
				// the build stops here
			}
		}
	}
}
