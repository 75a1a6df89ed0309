/*
 * Checks whether the variable-watch controller is running a powerflow, builds a warning text from
 * what it finds, and stops it by showing and then closing each hidden powerflow editor.
 * isOnlineActivityInProgress fills the activity list that getWarningMesssage reads, so it must be
 * called first; otherwise the message is empty or left over from the previous check.
 */
package com.dravera.pas.pmulti.diagram;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.logic.PmultiVwController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

public class PmultiOnlineActivityValidator implements IOnlineActivityValidator {

    /**
     * Filled only by isOnlineActivityInProgress, which clears it on each call.
     */
    List<String> _activities = null;

    public PmultiOnlineActivityValidator()
    {
        _activities = new ArrayList<String>(3);
    }

    @Override
    public String getWarningMesssage() {
        StringBuffer buffer = new StringBuffer();

        if (!_activities.isEmpty())
        {
            for (int i = 0; i < _activities.size(); i++)
            {
                buffer.append("- " + _activities.get(i));
                buffer.append("\n");
            }
            // Drops the final newline, so one activity gives "- X" with no trailing line break.
            buffer.replace(buffer.lastIndexOf("\n"), buffer.lastIndexOf("\n")+1, ""); //$NON-NLS-1$ //$NON-NLS-2$
        }
        return buffer.toString();
    }

    @Override
    public boolean isOnlineActivityInProgress() {
        _activities.clear();

        boolean isActiveOnline = false;

        if (PmultiVwController.getInstance().isPowerflowingSomething())
        {
            _activities.add(ResourceMessages.DebugOnlineActivityValidator_Powerflow);
            isActiveOnline = true;
        }
        
        return isActiveOnline;
    }

	@Override
	public boolean isOnlineActivityInProgress(Set<ExclusionType> exclusionTypes) {
		// The exclusion types are ignored, so this gives the same result as the no-argument check.
		return isOnlineActivityInProgress();
	}

    @Override
    public HashSet<String> openOnlineActivityIds() {
        HashSet<String> ids = new HashSet<String>();
        ids.add("com.dravera.pas.pmulti.diagram.custom.variablewatch.proto.PmultiDiagramEditorVWID");
        return ids;
    }

    @Override
    public void stopOnlineActivity() {
        for(IEditorReference pfRef : PmultiPfDiagramEditor.getAllHiddenEditors())
        {
            // Each hidden editor is shown before it is closed, and the false flag closes it
            // without saving.
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showEditor(pfRef);
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(pfRef.getEditor(false), false);
        }
        // The list is emptied only after every hidden editor has been closed.
        PmultiPfDiagramEditor.clearAllHiddenEditors();
    }

    @Override
    public boolean canStopOnlineActivity() {
        return true;
    }
}
