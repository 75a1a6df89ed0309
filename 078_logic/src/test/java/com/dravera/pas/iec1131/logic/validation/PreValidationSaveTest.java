package com.dravera.pas.iec1131.logic.validation;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.ArrayList;

import org.eclipse.ui.IEditorPart;
import org.junit.Test;

/**
 * The IEC 61131 pre-save check as File > Back Up Project... runs it (through Save All) on a new start.
 */
public class PreValidationSaveTest {

	/**
	 * No project is active on a new start, and nothing is dirty: the save before the backup of the
	 * project selected in the project view has nothing to validate (before: NullPointerException "No
	 * project is active.", and no backup was written).
	 */
	@Test
	public void withoutAnActiveProjectASaveHasNothingToValidate() {
		PlatformLogicPlugin.setProjectManager(null);
		assertTrue(new PreValidationSave().validateSave(new ArrayList<IEditorPart>()).isEmpty());
	}
}
