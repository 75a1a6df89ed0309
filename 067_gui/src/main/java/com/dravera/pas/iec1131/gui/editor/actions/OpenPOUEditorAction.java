/*
 * Opens the editor for every POU except TypeDefinitions and GlobalVariablesImpl, which this class
 * leaves to the other opener actions. isHandled also claims objects whose class is exactly
 * ProgramImpl.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;

public class OpenPOUEditorAction extends OpenEditorAction {

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(OpenPOUEditorAction.class);
		}
		return logger;
	}

	@Override
	protected void run(POU pou) {
		// For example, a ProgramImpl passes both checks and its editor opens, while a
		// TypeDefinitions is skipped here.
		if (pou != null && !(pou instanceof TypeDefinitions)
				&& !(pou instanceof GlobalVariablesImpl)) {
			getLogger().log(UserActions.USER_ACTION, "Opening POU " + pou.getName());
			EditorHelper.openEditor(pou);
		}
	}

	@Override
	public boolean open(Object classObject){
		// Non-null objects that are not POUs still go to the base open, which returns true for
		// instance-tree nodes and false otherwise.
		if (classObject != null && !(classObject instanceof TypeDefinitions)
				&& !(classObject instanceof GlobalVariablesImpl)) {
			return super.open(classObject);
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.dravera.pas.iec1131.gui.editor.actions.OpenEditorAction#isHandled(java.lang.Object)
	 */
	@Override
	public boolean isHandled(Object classObject) {
			// The class must match exactly, so subclasses of ProgramImpl return false.
			if(classObject.getClass() == ProgramImpl.class)
				return true;

		return false;
	}

}
