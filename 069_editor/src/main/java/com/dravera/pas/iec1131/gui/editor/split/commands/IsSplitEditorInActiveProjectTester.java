/*
 * Property tester that passes only for a split editor whose POU is a Program with a protection
 * property, a project and a protection status other than WRITE. It then returns whether that
 * project is active, and false in every other case.
 */
package com.dravera.pas.iec1131.gui.editor.split.commands;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;

import org.eclipse.core.expressions.PropertyTester;

/**
 * This class checks if the Active Editor is in the Active Project
 * 
 */
public class IsSplitEditorInActiveProjectTester extends PropertyTester {
	public boolean test(final Object receiver, final String property,
			final Object[] args, final Object expectedValue) {
		if (receiver instanceof SplitEditorMain) {

			POU p = ((SplitEditorMain) receiver).getPOU();
			// A POU that is not a Program, or a program without a protection property, fails even
			// when its project is active.
			if (p instanceof Program && ((Program) p).getPouProtectionProperty() != null) {
				ProtectionStatus protectionStatus = ((Program) p)
						.getPouProtectionProperty().getProtectionStatus();
				if (p.getProject() != null
						&& !(protectionStatus
								.equals(ProtectionStatus.WRITE))) {
					return p.getProject().isActive();
				}
			}

		}
		return false;
	}
}
