package com.dravera.pas.iec1131.logic.provider.aspect;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.junit.Test;

/**
 * The IEC 61131 project notifier reconciles the projects' sources when a project opens.
 */
public class ProjectNotifierTest {

	/**
	 * The first project of a session is opened (created) before it is activated: with no project
	 * active the open leaves the reconcile to the activation ("No project is active" before).
	 */
	@Test
	public void aProjectOpenedWithNoneActiveIsLeftToItsActivation() {
		PlatformLogicPlugin.setProjectManager(null);
		new ProjectNotifier().openProjectInitialisation(null);
	}
}
