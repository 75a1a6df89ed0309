/*
 * Property tester that reports the global visu-mode preference, ignoring the receiver, property,
 * args and expectedValue.
 */
package com.dravera.pas.visu.ui.testers;

import com.dravera.pas.visu.logic.Preferences;

import org.eclipse.core.expressions.PropertyTester;

public class IsVisuModePropertyTester extends PropertyTester {

    public IsVisuModePropertyTester() {
        super();
    }

    @Override
    public boolean test(Object o, String property, Object[] args, Object expectedValue) {
        return Preferences.isVisuMode();
    }
}
