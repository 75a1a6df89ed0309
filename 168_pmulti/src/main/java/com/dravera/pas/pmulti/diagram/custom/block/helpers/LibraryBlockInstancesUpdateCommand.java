/*
 * Carries a library element's new version into the project's block model as one transactional
 * command. If there is no old element, or its version differs from the new one ignoring case,
 * doExecuteWithResult resolves the block type by name and marks it edited. It then walks every
 * abstract block of that type. Sensor blocks and blocks with type code 1000 get dirty flags and
 * the new version label, and type-1000 blocks are also rebuilt from the new element. Pages reached
 * along the way are gathered in a set, then saved and validated, and the views are refreshed.
 */
package com.dravera.pas.pmulti.diagram.custom.block.helpers;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.PaletteVisibility;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.utils.LibraryElementUpdateUtils;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.BlockConstants;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class LibraryBlockInstancesUpdateCommand extends AbstractTransactionalCommand implements BlockConstants {
    /**
     * The project selects both the editing domain and the type controller. A null old element
     * forces the update, while the new element's name and version are read whenever the update
     * runs.
     */
    Project _project = null;
    LibraryElement _oldVersionLibElement; 
    LibraryElement _newVersionLibElement  ;

    public LibraryBlockInstancesUpdateCommand(final Project project, final LibraryElement oldVersion, final LibraryElement newVersion) {
        // The label is fixed and no affected-files list is passed to the base command.
        super(MultiModelUtils.getTransactionalEditingDomain(project), "Update LibraryBlockInstances", null);
        _project = project;
        this._oldVersionLibElement = oldVersion;
        this._newVersionLibElement = newVersion;
    }

    @Override
    protected CommandResult doExecuteWithResult(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
                    // nothing to do if the version did not change
                    if (_oldVersionLibElement == null
                            || !_oldVersionLibElement.getVersion().equalsIgnoreCase(_newVersionLibElement.getVersion())) {                    
                        // Cleared only when a type-1000 block meets a null or never-visible new
                        // element; it then stops the IEC 1131 blocks from being dirtied after the
                        // loop.
                        boolean supportsGenericBlock = true; 
                        TypesController typeController = TypesController.getInstance(_project);
                        String newElemCategory = ""; 
                        String newElemName  = _newVersionLibElement.getElementName();
                        // Names in the controller's library-block list resolve under the
                        // sensor-block category and every other name under the function-block
                        // category. For example, a name missing from that list is looked up with
                        // the FUNCTION_BLOCK literal.
                        if (typeController.getPilzLibraryBlocks().contains(newElemName)) {
                            newElemCategory = TypeCategory.SENSOR_BLOCK.getLiteral();
                        } else {
                            newElemCategory = TypeCategory.FUNCTION_BLOCK.getLiteral();
                        }
                        
                        BlockType blkType = typeController.getTypeFromName(newElemCategory, newElemName);
                        // If no type is found under the chosen category, only the edited flag is
                        // skipped; the block loop below still runs, because it finds blocks by
                        // name alone.
                        if (blkType != null)
                            blkType.setEdited(true);                    
                        
                        // A set, so a page reached through several blocks or instances is saved
                        // and validated only once.
                        Set<Page> pages = new HashSet<Page>();                 

                        for (AbstractBlock block : typeController.getAbstractBlocksForType(newElemName)) {
                            // The parent page of each instance is added along with the block's own
                            // page, so pages that only use the block are re-saved too.
                            for (TBlockInstance tBlockInstance : block.getBlockInstances()) {
                                pages.add(tBlockInstance.getParent().getPage());
                            }
                            pages.add(block.getPage());
                            
                            // Sensor blocks keep their structure: they get dirty flags, a new
                            // label and recomputed rows from PageUpdater.
                            if (TypeCategory.SENSOR_BLOCK.getLiteral().equals(block.getTypeCategory())) {
                                // Setting dirty flag to true to regenerate XML for all parents
                                block.setDirtyFlags();
                                block.setVersionLabel(_newVersionLibElement.getVersion());
                                PageUpdater.updateRowsForBlock(block, false);
                            } else if (block.getBlockType() == 1000) {
                                // For blocks with type code 1000, dirty flags and label are set
                                // before the check below, so they change even when the rebuild is
                                // then abandoned.
                                block.setDirtyFlags();
                                block.setVersionLabel(_newVersionLibElement.getVersion());
                                
                                // new Version library blocks
                                LibraryElement libraryElement = _newVersionLibElement;
                                if (libraryElement == null || libraryElement.getPaletteVisibility() == PaletteVisibility.NEVER) {
                                    supportsGenericBlock = false;
                                    // This leaves the whole block loop, so later blocks are
                                    // neither relabelled nor added to the page set, while pages
                                    // already gathered are still saved and validated.
                                    break;
                                
                                } else {
                                    // update old block with new one
                                    LibraryElementUpdateUtils.updateBlockOfValidLibraryType(this._oldVersionLibElement, _newVersionLibElement, block);  
                                }
                                
                            }
                        }
                        // For user defined fb block types
                        for (Iterator<ComponentBlockType> iterator = typeController
                                .getComponentBlockTypesUsingDDT(newElemName).iterator(); iterator.hasNext();) {
                            ComponentBlockType type = iterator.next();
                            // Component block types whose definitions use the element only
                            // contribute the page of their definition; their content is not
                            // changed here.
                            pages.add(type.getWrappedObject().getPage());
                        }
                        if (supportsGenericBlock) {
                            // Runs only when no type-1000 block stopped the loop.
                            typeController.dirtyIec1131Blocks();
                        }                                       
                        // Save and validate every affected page
                        for(Page page : pages) {
                            // Pages are processed in HashSet order, so the order of save and
                            // validation across pages is not fixed.
                            MultiModelUtils.savePage(page);
                            MultiLiveValidator.getSoleInstance().performLiveValidation(page);
                        }
                        // Tree, editors, error status and project view are refreshed only when at
                        // least one page was gathered, so a type with no blocks and no using
                        // component types causes no refresh.
                        if (pages.size() > 0) {
                            MultiInstanceController.getInstance(_project).refreshTree();
                            PmultiGUIUtil.refreshMultiEditors();
                            MultiInstanceController.getInstance(_project).updateErrorStatus();
                            ProjectViewManager.refreshViewer();
                        }
                        

                    }
        
        // OK is returned in every case, including when the versions match and nothing is done.
        return CommandResult.newOKCommandResult();
    }    

}
