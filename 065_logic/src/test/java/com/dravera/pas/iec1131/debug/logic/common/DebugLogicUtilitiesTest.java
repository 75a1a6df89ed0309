/*
 * Checks that getNameOfDeviceWherePOUIsDeployed walks parent links from a variable node, through a
 * node of another kind, up to a task-based deployable unit and returns that unit's target name.
 * Dynamic proxies answer only getParent and getTargetName.
 */
package com.dravera.pas.iec1131.debug.logic.common;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.Test;

/**
 * The powerflow finds the device of a program by walking up from the chosen node.
 */
public class DebugLogicUtilitiesTest {

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, Object parent, String targetName) {
		// Every other method returns null from the handler.
		return (T) Proxy.newProxyInstance(DebugLogicUtilitiesTest.class.getClassLoader(), new Class<?>[] { type },
				(p, m, a) -> m.getName().equals("getParent") ? parent
						: m.getName().equals("getTargetName") ? targetName : null);
	}

	/**
	 * The timeout turns an endless upward walk into a failure instead of a hung run.
	 */
	@Test(timeout = 5000)
	public void theWalkPassesANodeOfAnotherKindOnItsWayToTheDeployableUnit() {
		PlatformInstanceTreeNode unit = new PlatformInstanceTreeNode(
				proxy(ITaskBasedDeployableUnit.class, null, "PLC1"));
		IPlatformInstanceTreeNode other = proxy(IPlatformInstanceTreeNode.class, unit, null);
		PlatformInstanceTreeNode variable = new PlatformInstanceTreeNode(null);
		variable.setParent(other);

		assertEquals(Collections.singleton("PLC1"), DebugLogicUtilities.getNameOfDeviceWherePOUIsDeployed(variable));
	}
}
