/*
 * Finds every page that holds a block of the given aspect block types, then saves and
 * live-validates each of those pages once. The editing domain is the active project's. getPage
 * climbs the containment tree from each block to its nearest enclosing Page. A set removes
 * duplicates, so a page holding several of those blocks is processed only once.
 */
package com.dravera.pas.pmulti.aspects.iec1131;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SyncWithICMCommand extends AbstractTransactionalCommand {
    
    private List<AspectBlockType> _types;
    
    
    /**
     * Starts with the block's container, so obj itself is never returned even if it is a Page; the
     * result is null if no ancestor is a Page.
     */
    private Page getPage(PBaseObject obj) {
        
        PBaseObject parent = obj;
        
        do {
            parent = (PBaseObject) parent.eContainer();
        } while (parent != null && !(parent instanceof Page));
        
        return (Page) parent;
    }


    public SyncWithICMCommand(List<AspectBlockType> types) {
        // The editing domain is that of the project active when the command is built, not one
        // derived from the types.
        super(TransactionUtil.getEditingDomain(PlatformUIPlugin.getProjectManager().getActiveProject()),
                "Sync Aspect Block Type Interfaces", null);
        _types = types;
    }
    

    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
        
        // A HashSet keeps each page once even when several blocks, or several types, lie on it.
        Set<Page> pages = new HashSet<Page>();
        
        for (AspectBlockType type : _types) {
            for (AspectBlock block : type.getAspectBlocks()) {
                Page page = getPage(block);
                // Blocks with no enclosing Page are skipped, so no null page is saved or
                // validated.
                if (page != null)
                    pages.add(page);
            }
        }
        
        for (Page page : pages) {
            // Each page is saved before its live validation runs.
            MultiModelUtils.savePage(page);
            MultiLiveValidator.getSoleInstance().performLiveValidation(page);
        }
        
        return null;
    }

}
