package com.dravera.pas.diag.ui.creatediagnostic.wizard.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.Proxy;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * Create Diagnostic's priority and scope page is complete only while it offers a scope: a new
 * project's aspect has none named (the shipped scope list is empty), and Finish then made a
 * diagnostic without a scope (NullPointerException in the wizard's performFinish).
 */
public class PriorityScopePageTest {

	private static PriorityScopePage pageOn(DiagnosticAspect aspect) {
		final Project project = FrameworkFactory.eINSTANCE.createProject();
		project.getChildren().add(aspect);
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(
				PriorityScopePageTest.class.getClassLoader(), new Class<?>[] { IProjectManager.class },
				(p, m, a) -> "getActiveProject".equals(m.getName()) ? project : null)); //$NON-NLS-1$
		PriorityScopePage page = new PriorityScopePage();
		page.createControl(new Shell(Display.getDefault()));
		return page;
	}

	/** A new project's aspect: 15 priorities and 30 scopes without names. */
	private static DiagnosticAspect aspect() {
		DiagnosticAspect aspect = DiagnosticFactory.eINSTANCE.createDiagnosticAspect();
		for (int i = 1; i <= 30; i++) {
			if (i <= 15) {
				PSRListItem priority = DiagnosticFactory.eINSTANCE.createPSRListItem();
				priority.setNumber(i);
				priority.setName(""); //$NON-NLS-1$
				aspect.getPriorities().add(priority);
			}
			PSRListItem scope = DiagnosticFactory.eINSTANCE.createPSRListItem();
			scope.setNumber(i);
			scope.setName(""); //$NON-NLS-1$
			aspect.getScopes().add(scope);
		}
		return aspect;
	}

	@Test
	public void withoutANamedScopeThePageIsNotComplete() {
		assertFalse(pageOn(aspect()).isPageComplete());
	}

	@Test
	public void aScopeNamedOnTheScopePageIsOfferedAndTaken() {
		DiagnosticAspect aspect = aspect();
		aspect.getScopes().get(15).setName("USER_EDITED_Conveyor"); //$NON-NLS-1$
		PriorityScopePage page = pageOn(aspect);
		assertTrue(page.isPageComplete());
		assertEquals(16, page.getScope().getNumber());
	}
}
