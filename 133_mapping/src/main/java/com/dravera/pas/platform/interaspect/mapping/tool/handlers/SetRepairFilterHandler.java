package com.dravera.pas.platform.interaspect.mapping.tool.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.cnf.ConnectionNodeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingPatternFilter;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * This <code>SetRepairFilterHandler</code> is a command handler
 * and is used to update the text used to filter a mapping pane in
 * {@link CompleteMappingEditor} when a variable selected in the other
 * mapping pane is chosen from the popup-menu.
 */
public class SetRepairFilterHandler extends AbstractHandler {

    private static Logger logger;

    /**
     * Logger for this class
     *
     * @return Logger for SetRepairFilterHandler
     */
    private static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin
                    .getLogger(SetRepairFilterHandler.class);
        }
        return logger;
    }

    public Object execute(ExecutionEvent event) throws ExecutionException {

        ISelection sel = HandlerUtil.getCurrentSelection(event);
        // Selections that are not structured are ignored without any logging.
        if (!(sel instanceof StructuredSelection)) {
            return null;
        }
        StructuredSelection action = (StructuredSelection) sel;
        getLogger().log(UserActions.USER_ACTION, "Set repair filter for " + action); //$NON-NLS-1$

        // Only the first selected element is used.
        Object nodeObj = action.getFirstElement();
        if (nodeObj instanceof ConnectionNodeWrapper) {
            // use the variable owning the connection
            nodeObj = ((ConnectionNodeWrapper) nodeObj).getParent();
        }

        // Anything that does not resolve to a variable is ignored.
        if (!(nodeObj instanceof IMAbstractVariable)) {
            return null;
        }

        IMAbstractVariable selectedVar = (IMAbstractVariable) nodeObj;

        IEditorPart input = HandlerUtil.getActiveEditor(event);
        // The command only acts inside the mapping multi-page editor. Any other active editor, or
        // none, is ignored.
        if (!(input instanceof MappingMultiPageEditor)) {
            return null;
        }

        CompleteMappingEditor completeEditor = ((MappingMultiPageEditor) input)
                .getCompleteMappingEditor();

        // The side is decided by comparing the LHS viewer's selection with the command's
        // selection. Anything unequal, including no match on either pane, is treated as an RHS
        // selection.
        if (completeEditor.getLHSMappingCommonViewer().getSelection()
                .equals(sel)) {
            // Selection is on the LHS, so filter the RHS
            String mapContext = MappingPatternFilter.getPattern(
                    completeEditor.getLHSMappingCommonViewer(), selectedVar);
            completeEditor.setRHSFilterText(mapContext);
        } else {
            // Selection is on the RHS, so filter the LHS
            String mapContext = MappingPatternFilter.getPattern(
                    completeEditor.getRHSMappingCommonViewer(), selectedVar);
            completeEditor.setLHSFilterText(mapContext);
        }
        return null;
    }

}
