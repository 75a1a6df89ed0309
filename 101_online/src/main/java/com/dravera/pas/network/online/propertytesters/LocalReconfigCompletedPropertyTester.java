package com.dravera.pas.network.online.propertytesters;

import com.dravera.pas.network.online.util.LocalRuntimeSystemReconfigManager;

import org.eclipse.core.expressions.PropertyTester;

/**
 * The <code>LocalReconfigCompletedPropertyTester</code> is to check if the last
 * reconfiguration was performed successfully.
 */
public class LocalReconfigCompletedPropertyTester extends PropertyTester {

	public LocalReconfigCompletedPropertyTester() {
	}

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
	    // Returns the static flag whatever the property, arguments or expected value are.
	    return LocalRuntimeSystemReconfigManager.RECONFIG_COMPLETED;
	}
}
