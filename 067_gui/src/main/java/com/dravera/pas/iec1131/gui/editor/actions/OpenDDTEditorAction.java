/*
 * Opens the editor only for TypeDefinitions POUs. open filters out other objects, and run(POU)
 * logs the element's name before opening its editor.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;

public class OpenDDTEditorAction extends OpenEditorAction {

	/**
	 * Created on the first call to getLogger and reused after that.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin
					.getLogger(OpenDDTEditorAction.class);
		}
		return logger;
	}


	@Override
	protected void run(POU pou) {
		// Called through the base class's run and open. POUs that are not TypeDefinitions are
		// skipped, so this action ignores them.
		if (pou != null && pou instanceof TypeDefinitions) {
			getLogger().log(UserActions.USER_ACTION, "Opening DDT " + pou.getName());
			EditorHelper.openEditor(pou);
		}
	}

	@Override
	public boolean open(Object classObject){
		// Anything that is not TypeDefinitions, null included, returns false without reaching the
		// base dispatch.
		if (classObject != null && classObject instanceof TypeDefinitions) {
			return super.open(classObject);
		}
		return false;
	}

}
