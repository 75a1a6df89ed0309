/*
 * Property tester that answers true only while the project manager has a current project, ignoring
 * receiver, property, arguments and expected value.
 */
package com.dravera.pas.iec1131.gui.compliance.testers;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.expressions.PropertyTester;

public class CurrentProjectExistsTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if (PlatformLogicPlugin.getProjectManager().getCurrentPasProject() != null) {
			return true;
		}
		
		return false;
	}

}
