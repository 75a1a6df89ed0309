package com.dravera.pas.pmulti.diagram.gui.refactoring.wizards;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.logic.refactoring.PMultiRenameCommand;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * single point where the refactor command is called
 */
public class RenameUtils {

    /**
     * Rename Nlk with oldName to newName on pages.
     *
     * @param nlk
     * @param oldName
     * @param newName
     * @param pages
     */
    public static void rename(PBaseObject nlk, String oldName, String newName, Set<Page> pages) {
        // Only ExecutionException is caught and logged. Any other exception reaches the caller.
        try {
            PMultiRenameCommand rename = new PMultiRenameCommand(MultiModelUtils.getTransactionalEditingDomain(nlk.getProject()), (PObject) nlk, newName, pages);
            // Runs with no progress monitor and no adaptable info.
            rename.execute(null, null);
            // clear the cached values in existing binding extensions
            PageEditPart pep = PageEditPart.getCurrent();
            if (pep != null) {
                // Cached execution sequence numbers are reset only after the rename command has
                // run.
                pep.resetExecutionSeqNumLeaveInstanceCache();
            }
            // update the block type name on all compound blocks
            if (nlk instanceof AbstractBlock) {
                PageUpdater.updateRowsForBlock((AbstractBlock) nlk);
            }
            if (nlk instanceof ComponentBlockType) {
                // Renaming a component block type refreshes the rows of every compound block of
                // that type.
                List<CompoundBlock> compoundBlocks = ((ComponentBlockType) nlk).getComponentBlocks();
                for (CompoundBlock block : compoundBlocks) {
                    PageUpdater.updateRowsForBlock(block);
                }
            }
            // rename in outline and progress tree
            // update open editors
            Link oldLink = null;
            Link newLink = null;
            // For a block only the name part of the link changes and the type id stays. A
            // component block type has no name part. A page definition uses its name for both
            // parts. Other kinds pass null links on.
            if (nlk instanceof AbstractBlock) {
                String typeName = ((AbstractBlock) nlk).getTypeId();
                oldLink = new Link(oldName, typeName);
                newLink = new Link(newName, typeName);

            } else if (nlk instanceof ComponentBlockType) {
                oldLink = new Link(null, oldName);
                newLink = new Link(null, newName);
            } else if (nlk instanceof PageDefinition){
                // use the same for all 
                oldLink = new Link(oldName, oldName);
                newLink = new Link(newName, newName);
            }
            final Project project = nlk.getProject();
            final Link oldLinkFinal = oldLink;
            final Link newLinkFinal = newLink;
            // Editors are updated after the model and page rows are refreshed.
            updateEditors(oldLinkFinal, newLinkFinal, project);

        } catch (ExecutionException ee) {
            ExceptionLogger.logException(ee);
        }
    }
    
    private static void updateEditors(final Link oldLink, final Link newLink, final Project project) {
        // Does nothing outside a running workbench. asyncExec queues the editor update without
        // waiting for it.
        if (PlatformUI.isWorkbenchRunning()) {
            Display.getDefault().asyncExec(new Runnable() {
                @Override
                public void run() {
                    PmultiGUIUtil.updateOpenMultiEditorsAfterRename(oldLink, newLink, project);
                }
            });                
        }
    }
}
