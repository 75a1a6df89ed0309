/*
 * Action for the ladder powerflow view that opens the editor of an instance's POU and selects one
 * ladder node in its lower pane. The part and the instance come from the constructor, and the node
 * id comes from setPosID. Run opens the editor, takes the SplitEditorMain's bottom editor as a
 * LadderEditor and passes it the stored id.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.split.rcp.SplitEditorMain;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.gef.ui.actions.WorkbenchPartAction;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPart;

/**
 * This action will bring up an editor for this instance's POU
 *
 */

public class EditorDisplayerActionLD extends WorkbenchPartAction {

	private APowerflowVWInstance _pfInstance;
	private LadderPowerFlowView _powerFlowViewLD = null;
	public static final String EDITOR_DISPLAYER_ACTION = "editordisplayeraction"; //$NON-NLS-1$
	private String _posID;
	// Logging implementation
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(EditorDisplayerActionLD.class);
		}
		return logger;
	}

	public EditorDisplayerActionLD(IWorkbenchPart part, APowerflowVWInstance pfInstance) {
		super(part);
		// The part must be a LadderPowerFlowView, or construction fails with ClassCastException.
		_powerFlowViewLD = (LadderPowerFlowView) part;
		setId(EDITOR_DISPLAYER_ACTION);
		_pfInstance = pfInstance;
		setText(ResourceMessages.Edit_LABEL);
	}

	public void run() {
		getLogger().log(UserActions.USER_ACTION, "Pop up menu Edit is clicked in ladder powerflow view");
		POU pou = _pfInstance.getPou();
		EditorHelper.openEditor(pou);
		IEditorReference editorRef = EditorController.getCurrentEditorRef(pou);
		// With false, an editor that is not yet restored is not restored here, so this depends on
		// openEditor just above having opened it.
		IEditorPart editorPart = editorRef.getEditor(false);
		// The open editor must be a SplitEditorMain whose bottom editor is a LadderEditor;
		// otherwise a cast throws ClassCastException.
		LadderEditor ladderEditor = (LadderEditor) ((SplitEditorMain) editorPart).getBottomEditor();

		// _posID stays null until setPosID has been called, and it is passed on unchanged.
		ladderEditor.selectLDNode(_posID);
	}

	public void setPosID(String posID) {
		_posID = posID;
	}

	/**
	 * Always true, so the action is never disabled.
	 */
	protected boolean calculateEnabled() {
		return true;
	}

}
