/*
 * Puts one aspect block type, Motor_Fb, into a multi program inside a project. A proxy project
 * manager returns that project as the active one. The provider is then asked about two lists of
 * upper-case POU names, and the result must depend on whether Motor_Fb is among them.
 */
package com.dravera.pas.pmulti.aspects.iec1131;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

public class MultiExternalProtectionRulesProviderTest {

	/**
	 * Runs after each test, even a failing one, so the proxy manager stored in the static setter
	 * is not seen by later tests.
	 */
	@After
	public void resetProjectManager() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	/**
	 * POUs cannot be protected when one they depend on is a function block used as an aspect
	 * block type in the active project's multi program (names come upper-cased from
	 * POUProtectionRules).
	 */
	@Test
	public void protectionRefusedWhenDependentPouIsUsedInMultiProgram() {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		PasMultiProgram program = PmultiFactory.eINSTANCE.createPasMultiProgram();
		AspectBlockTypesContainer container = PmultiFactory.eINSTANCE.createAspectBlockTypesContainer();
		program.setAspectBlockTypesContainer(container);
		project.getChildren().add(program);
		AspectBlockType type = PmultiFactory.eINSTANCE.createAspectBlockType();
		// The type is named in mixed case while the names asked about are upper case, so MOTOR_FB
		// must still match Motor_Fb.
		type.setName("Motor_Fb");
		container.getChildren().add(type);
		// Only getActiveProject answers; every other manager call returns null.
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectManager.class },
				(proxy, method, args) -> "getActiveProject".equals(method.getName()) ? project : null));

		MultiExternalProtectionRulesProvider rules = new MultiExternalProtectionRulesProvider();
		// MAIN is in both lists, so the outcome hangs on the second name: MOTOR_FB matches the
		// aspect block type and is refused, while VALVE_FB matches nothing and is allowed.
		assertFalse(rules.canPerformProtection(Arrays.asList("MAIN", "MOTOR_FB")));
		assertTrue(rules.canPerformProtection(Arrays.asList("MAIN", "VALVE_FB")));
	}
}
