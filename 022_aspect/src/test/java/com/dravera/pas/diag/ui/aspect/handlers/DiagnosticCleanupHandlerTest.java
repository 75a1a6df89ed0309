/*
 * Drives the handler's enablement check with each static dependency replaced. Reflection and
 * interface proxies provide an active project, an authentication service that says yes to every
 * call and a marker file holding one error marker. An editor holding an aspect with one diagnostic
 * is then made active, that diagnostic is selected, and the action must end up enabled. tearDown
 * clears each of these statics so later tests do not see the proxies.
 */
package com.dravera.pas.diag.ui.aspect.handlers;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.After;
import org.junit.Test;

/**
 * Project > Remove Diagnostics in Error, the Diagnostic editor's action: BStop of the active project is in error.
 */
public class DiagnosticCleanupHandlerTest {

	/**
	 * Sends every interface call to the handler; a handler answering null for a method with a
	 * primitive return type would throw, so the handlers here return real values for isActive and
	 * exists.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(DiagnosticCleanupHandlerTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/**
	 * Reads a private field by reflection; pass null as the owner for a static field.
	 */
	private static Object field(Class<?> type, Object owner, String name) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> services() throws Exception {
		// The service map is reached through two private fields, and the test registers or removes
		// its service by changing that map directly.
		Object controller = field(PASServicePlugin.class, null, "_serviceController"); //$NON-NLS-1$
		return (Map<String, Object>) field(controller.getClass(), controller, "_serviceMap"); //$NON-NLS-1$
	}

	private static void markersFile(IFile file) throws Exception {
		Field field = DiagProblemMarkerUtils.class.getDeclaredField("_file"); //$NON-NLS-1$
		field.setAccessible(true);
		field.set(null, file);
	}

	/** The editor's action is enabled while it is active with a diagnostic selected (its tree gives no aspect). */
	@Test
	public void enabledInTheActiveDiagnosticEditorWithDiagnosticsInError() throws Exception {
		DiagnosticAspect aspect = DiagnosticFactory.eINSTANCE.createDiagnosticAspect();
		DiagnosticItem bStop = DiagnosticFactory.eINSTANCE.createDiagnosticItem();
		aspect.getDiagnosticItems().add(bStop);
		IPasProject project = proxy(IPasProject.class, (p, m, a) -> "isActive".equals(m.getName()) ? true : null); //$NON-NLS-1$
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getPasProject".equals(m.getName()) ? project : null)); //$NON-NLS-1$
		// Every call on this service returns true.
		services().put(IAuthenticationService.class.getName(), proxy(IAuthenticationService.class, (p, m, a) -> true));
		IMarker error = proxy(IMarker.class, (p, m, a) -> null);
		// exists answers true and findMarkers returns one marker, so the file reports at least one
		// error.
		markersFile(proxy(IFile.class, (p, m, a) -> "exists".equals(m.getName()) ? (Object) true //$NON-NLS-1$
				: "findMarkers".equals(m.getName()) ? new IMarker[] { error } : null)); //$NON-NLS-1$
		DiagnosticAspectEditor editor = new DiagnosticAspectEditor() {
			{
				_diagAspect = aspect;
			}
		};
		Action action = new Action("Remove Diagnostics in Error") { //$NON-NLS-1$
		};
		// Starts disabled so the assertion shows that the handler itself turned it on.
		action.setEnabled(false);
		DiagnosticCleanupHandler handler = new DiagnosticCleanupHandler();

		// The active editor is set before the selection, matching the order the workbench uses.
		handler.setActiveEditor(action, editor);
		handler.selectionChanged(action, new StructuredSelection(bStop));

		assertTrue(action.isEnabled());
	}

	@After
	public void tearDown() throws Exception {
		markersFile(null);
		services().remove(IAuthenticationService.class.getName());
		PlatformLogicPlugin.setProjectManager(null);
	}
}
