package com.dravera.pas.platform.interaspect.mapping.gui.propertytesters;

import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;

import org.eclipse.core.expressions.PropertyTester;

/**
 * Checks whether mapping is permitted by the feature map.
 *
 */
public class CanMapPropertyTester extends PropertyTester {

	/**
	 * Exposes the status of the canMap feature.
	 *
	 * @return <code>true</code> if mapping is enabled; <code>false</code> else.
	 */
	@Override
	public boolean test(Object context, String method, Object[] args,
			Object expectedValue) {
		// Receiver, property, arguments and expected value are ignored. The result depends only on
		// the canMap feature expression.
		return FeatureMapHandler.evaluateFeatureExpression("canMap");		
	}
}
