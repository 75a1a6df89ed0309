/*
 * Opens the editor only for GlobalVariablesImpl: open returns false for any other object.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.platform.core.logging.UserActions;

public class OpenGlobalEditorAction extends OpenEditorAction {
	@Override
	public boolean open(Object classObject){
		if (classObject instanceof GlobalVariablesImpl) {
			return super.open(classObject);
		}
		return false;
	}

	@Override
	protected void run(POU pou) {
		// Logged before the type check, so it appears even when no editor opens.
		getLogger().log(UserActions.USER_ACTION, "Opening resource global editor");
		if (pou != null && pou instanceof GlobalVariablesImpl) {

			EditorHelper.openEditor(pou);
		}
	}

}
