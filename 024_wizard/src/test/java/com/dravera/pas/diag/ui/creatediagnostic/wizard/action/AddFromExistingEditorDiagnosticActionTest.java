package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import static org.junit.Assert.assertFalse;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Test;

/**
 * In a project without a diagnostic aspect, Add Existing Diagnostic is offered greyed out in the
 * text editor's context menu (isEnabled threw IndexOutOfBoundsException while the menu filled).
 */
public class AddFromExistingEditorDiagnosticActionTest {

	@Test
	public void isDisabledInAProjectWithoutDiagnosticAspect() {
		final Project project = FrameworkFactory.eINSTANCE.createProject();
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { IProjectManager.class },
				(p, m, a) -> "getActiveProject".equals(m.getName()) ? project : null)); //$NON-NLS-1$
		AddFromExistingEditorDiagnosticAction action = new AddFromExistingEditorDiagnosticAction();
		action.setActionAttributes(Collections.<String, Object> singletonMap("TYPE_DIAG", "BOOL")); //$NON-NLS-1$ //$NON-NLS-2$
		assertFalse(action.isEnabled());
	}
}
