/*
 * Hands the inherited prompting delete a selection that HwconfigGMFEditorUtils.sortModuleEditParts
 * has reordered. Selected module edit parts are then deleted in that sorted order rather than in
 * the order they were selected.
 */
package com.dravera.pas.hwconfig.diagram.internal.ui.edit.menu.action;

import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;

import java.util.List;

import org.eclipse.gmf.runtime.diagram.ui.internal.actions.PromptingDeleteAction;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Prompting delete action that sorts the selected module edit parts before deleting them.
 */
public class HwconfigPromptingDeleteAction extends PromptingDeleteAction {

    public HwconfigPromptingDeleteAction(final IWorkbenchPart part) {
        super(part);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected List getSelectedObjects() {
        List list = super.getSelectedObjects();
        HwconfigGMFEditorUtils.sortModuleEditParts(list);
        return list;
    }

}
