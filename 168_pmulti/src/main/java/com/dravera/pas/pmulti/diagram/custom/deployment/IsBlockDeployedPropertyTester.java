/*
 * True only for a deploy-tree entry whose task is the same object as the task its block instance
 * is deployed on; every other receiver gives false.
 */
package com.dravera.pas.pmulti.diagram.custom.deployment;

import com.dravera.pas.pmulti.pmultiModel.DeployTreeBlockInstance;

import org.eclipse.core.expressions.PropertyTester;

public class IsBlockDeployedPropertyTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		if (receiver instanceof DeployTreeBlockInstance) {
			DeployTreeBlockInstance dtbi = (DeployTreeBlockInstance)receiver;
			// Compares the two tasks by reference, not with equals().
			if (dtbi.getTask() == dtbi.getBlockInstance().getDeployedTask()) {
				return true;
			}
			else {
				return false;
			}
		}
		return false;
	}

}
