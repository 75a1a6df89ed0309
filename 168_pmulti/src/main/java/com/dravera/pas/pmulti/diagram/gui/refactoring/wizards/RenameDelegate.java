/*
 * Builds a preview-only tree of changes that shows where a renamed element appears, grouped under
 * the project name into a component types branch and a programs branch. createChange chooses the
 * branches by the kind of the selected element. For block instances it walks each instance up its
 * parent chain and wraps the leaf in one composite per ancestor. Composites are looked up by
 * instance address in multiBlocks, so instances that share ancestors end up under the same nodes.
 * Leaves pair the old and new names with a type, datatype or POU text joined by " : ".
 */
package com.dravera.pas.pmulti.diagram.gui.refactoring.wizards;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.LogicBlockType;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.Document;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;
import org.eclipse.ltk.core.refactoring.Refactoring;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;

/**
 * Implements a refactoring for renaming Multi
 * Please notice that we use the org.eclipse.text classes to treat the project relevant tree
 *
 * @see MultiRenameTextEditorChange
 */
public class RenameDelegate extends Refactoring {

    /**
     * Supplies the old and new names and the selected element. With the no-argument constructor it
     * stays null, and createChange then throws a NullPointerException when it first asks for the
     * element.
     */
    private RenameInfo _info;
    private PBaseObject _selectedBlock;
    /**
     * Replaced by each getLeaf call, so they only point at the documents of the most recent leaf;
     * each leaf change keeps its own references.
     */
    private Document _completeDocument = null;
    private Document _varDocument = null;
    /**
     * Joins the two halves of a leaf text, as in "Motor : FB1".
     */
    private static final String DIVIDER = " : ";
    private static final String EMPTY_STRING = "";
    private static final String EMPTY_POU = "<>";
    private static final int PROGRESS = 100;
    /**
     * Maps an instance address to the composite standing for that instance, so later instances
     * with the same ancestor reuse its node instead of creating a second one; cleared at the start
     * of each createChange.
     */
    private Map<String, CompositeChange> multiBlocks = new HashMap<String, CompositeChange>();

    /**
     * @param info The rename info object to work on
     */
    public RenameDelegate(RenameInfo info) {
        _info = info;
        _selectedBlock = info.getBlk();
    }

    public RenameDelegate() {
    }

    /**
     *  Main check.
     * @see  org.eclipse.ltk.core.refactoring.Refactoring#checkFinalConditions(org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    public RefactoringStatus checkFinalConditions(IProgressMonitor pm)
            throws CoreException {
        RefactoringStatus status = null;
        try {
            // A new, empty status has OK severity, so neither this check nor the initial one ever
            // blocks the rename.
            status = new RefactoringStatus();
        } catch (Exception e){
            ExceptionLogger.logException(e);
        }
        return status;
    }

    /**
     * no precondition for the refactoring
     *
     * @see org.eclipse.ltk.core.refactoring.Refactoring#checkInitialConditions(org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    public RefactoringStatus checkInitialConditions(IProgressMonitor pm) {
        RefactoringStatus status = null;
        try {
            status = new RefactoringStatus();
        } catch (Exception e){
            ExceptionLogger.logException(e);
        }
        return status;
    }

    @Override
    public String getName() {
        return PASMessages.RenameDialog_TITLE;
    }

    @Override
    public Change createChange(IProgressMonitor pm) throws CoreException {
        // change at the tree level
        // selected text could be found in more than one place
        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_info.getBlk());
        // The root is named after the project; the two branches below are attached only if they
        // received children.
        CompositeChange changes = new CompositeChange(pasProject.getName());
        CompositeChange changesComponent = new CompositeChange(PASmultiLogicMessages.COMPONENT_TYPES_TREE_LABEL);
        CompositeChange changesProgram = new CompositeChange(PASmultiLogicMessages.PROGRAMS_CONTAINER);
        multiBlocks.clear();
        try{
            pm.beginTask(PASmultiLogicMessages.PASMULTI_RENAME_REFACTORING_COLLECTING_CHANGES_LABEL, PROGRESS);
            // A page definition gives a single leaf with the bare old and new names under
            // programs.
            if (_selectedBlock instanceof PageDefinition) {
                changesProgram.add(getLeaf());
            } else if (_selectedBlock instanceof ComponentBlockType){
                // A component block type gets a bare-name leaf under component types, and every
                // compound block of that type adds its instance paths under programs.
                changesComponent.add(getLeaf());
                // now find all of the compound blocks in all of the pages
                ComponentBlockType cbt = (ComponentBlockType) _selectedBlock;
                for (CompoundBlock cb : cbt.getComponentBlocks()) {
                    changesProgram = getMultiTreeChangeComposite(cb, changesProgram);
                }
            } else if (_selectedBlock instanceof AbstractLadderBlock){
                // we selected an InputMulti/OutputMulti
                changesComponent = getComponentBlockContainerChanges(changesComponent);
                // get the ComponentBlockType and its compound blocks.
                Page page = (Page) _selectedBlock.eContainer().eContainer();
                // The page is taken to be the selected block's grandparent container; a page
                // without a component block type adds no program changes.
                ComponentBlockType cbt = page.getCbType();
                if (cbt != null) {
                    for (CompoundBlock cb : cbt.getComponentBlocks()) {
                        changesProgram = getMultiTreeChangeComposite(cb, changesProgram);
                    }
                }
            } else {
                // Any other element is treated as an AbstractBlock on a page. If a cast or lookup
                // throws, the catch below logs it before either branch is attached, so the project
                // composite comes back empty.
                changesComponent = getComponentBlockContainerChanges(changesComponent);
                changesProgram = getMultiTreeChangeComposite((AbstractBlock) _selectedBlock, changesProgram);
            }
            if (changesComponent.getChildren().length > 0) {
                changes.add(changesComponent);
            }
            if (changesProgram.getChildren().length > 0) {
                changes.add(changesProgram);
            }

        } catch(Exception e){
            ExceptionLogger.logException(e);
        } finally {
            pm.done();
        }
        return changes;
    }

    /**
     * For each instance of the block, the leaf is built and then wrapped in the composite of each
     * ancestor in turn, up to the topmost one. Example: instances A and B both under root P. For
     * A, the leaf goes into P's new composite, which has no parent and so is added to
     * changesProgram. For B, the leaf joins the same P composite, which already has a parent and
     * is not added again.
     */
    private CompositeChange getMultiTreeChangeComposite(AbstractBlock abi, CompositeChange changesProgram) {
        try {
            Change changesComponentY = null;
            List<TBlockInstance> instances = MultiInstanceController.getInstance(abi.getProject()).findAbstractBlockInstances(abi);
            Collections.sort(instances);
            for (TBlockInstance tbi : instances) {
                changesComponentY = getMultiTreeChangeLeaf(tbi);
                // find the parents
                TBlockInstance parent = tbi.getParent();
                while (parent != null) {
                    changesComponentY = getMultiTreeChangeComposite(parent, changesComponentY);
                    parent = parent.getParent();
                }
                if (changesComponentY.getParent() == null) {
                    changesProgram.add(changesComponentY);
                }
            }
            return changesProgram;
        } catch (Exception e){
            ExceptionLogger.logException(e);
        }
        return changesProgram;
    }

    /**
     * Adds the changes below the component block type of the page containing the selected block.
     *
     * @param changesComponent the composite to add to
     * @return the given composite
     */
    private CompositeChange getComponentBlockContainerChanges(CompositeChange changesComponent) {
        // traverse the tree for the cbType header
        Page page = (Page) _selectedBlock.eContainer().eContainer();
        // With a component block type, a node named after it gets the element's own leaf, built
        // with no instance; otherwise nothing is added.
        if (page.getCbType() != null) {
            ComponentBlockType cbt = page.getCbType();
            CompositeChange parentComponent = new CompositeChange(cbt.getName());
            changesComponent.add(parentComponent);
            parentComponent.add(getMultiTreeChangeLeaf(null));
        }
        return changesComponent;
    }

    /**
     * typeNameChange decides which half carries the renamed name. With old "Motor", new "Pump" and
     * display name "FB1", false yields "Motor : FB1" to "Pump : FB1", and true yields "FB1 :
     * Motor" to "FB1 : Pump". The new text also names the change.
     */
    private MultiRenameTextEditorChange getLeaf(String staticDisplayName, boolean typeNameChange) {
        StringBuffer sbOld = new StringBuffer();
        StringBuffer sbNew = new StringBuffer();
        if (typeNameChange) {
            sbOld.append(staticDisplayName).append(DIVIDER).append(_info.getOldName());
            sbNew.append(staticDisplayName).append(DIVIDER).append(_info.getNewName());
        } else {
            sbOld.append(_info.getOldName()).append(DIVIDER).append(staticDisplayName);
            sbNew.append(_info.getNewName()).append(DIVIDER).append(staticDisplayName);
        }
        _completeDocument = new Document(sbOld.toString());
        _varDocument = new Document(sbNew.toString());
        return new MultiRenameTextEditorChange(_completeDocument, _varDocument, sbNew.toString());
    }

    /**
     * Bare old and new names, used for a selected page definition and for the component types
     * entry of a component block type.
     */
    private MultiRenameTextEditorChange getLeaf() {
        _completeDocument = new Document(_info.getOldName());
        _varDocument = new Document(_info.getNewName());
        return new MultiRenameTextEditorChange(_completeDocument, _varDocument, _info.getNewName());
    }

    private CompositeChange getMultiTreeChangeComposite(TBlockInstance tbi, Change cc) {
        // A composite already made for this address is reused. A new one is labelled "block name :
        // object type", or with the instance name when the instance has no block.
        CompositeChange blkCC = multiBlocks.get(tbi.getAddress());
        if (blkCC == null) {
            String text = tbi.getAbstractBlock() == null ? tbi.getName() : tbi.getAbstractBlock().getName() + DIVIDER + tbi.getAbstractBlock().getObjectType();
            blkCC = new CompositeChange(text);
        }
        if (cc != null) {
            // cc is added only while it has no parent, so a change never ends up under two
            // composites.
            if (cc.getParent() == null) {
                blkCC.add(cc);
            }
        }
        multiBlocks.put(tbi.getAddress(), blkCC);
        return blkCC;
    }

    /**
     * Builds the leaf change for the given instance, or for the selected element itself
     * when tbi is null.
     *
     * @param tbi the block instance, may be null
     * @return the change for the leaf
     */
    private Change getMultiTreeChangeLeaf(TBlockInstance tbi)
             {
        Change change = null;
        // Ladder blocks use the datatype of their interface: an InputMulti's output, and for any
        // other ladder block the input of it cast to OutputMulti.
        if (_selectedBlock instanceof AbstractLadderBlock) {
            BlockInterface inOut;
            if (_selectedBlock instanceof InputMulti) {
                inOut = ((InputMulti) _selectedBlock).getOutput();
            } else {
                inOut = ((OutputMulti) _selectedBlock).getInput();
            }
            String datatype = DatatypeUtilities.getStringForDatatype(Safetytype.SAFE == inOut.getSafetytype(), inOut.getDatatype());
            // Without an instance the leaf stands alone. With one, it is placed inside the
            // instance's composite from multiBlocks, which the caller then wraps in the ancestors.
            if (tbi == null) {
                change = getLeaf(datatype, false); 
            }
            else {
                change = getMultiTreeChangeComposite(tbi, null);
                ((CompositeChange) change).add(getLeaf(datatype, false));
            }
        }  else if (_selectedBlock instanceof AspectBlock) {
            // Aspect blocks ignore the instance and pair the name with their POU name.
            String pouName = EMPTY_POU;
                if (((AspectBlock)_selectedBlock).getPOU() != null) {
                    pouName = ((AspectBlock) _selectedBlock).getPOU().getName();
                } 
            change = getLeaf(pouName, false);
        } else if (_selectedBlock instanceof ComponentBlockType) {
            // For a component block type the instance's block name goes first; without an instance
            // it is empty, so old "T1" gives " : T1".
            String name = EMPTY_STRING;
            if (tbi != null) {
                name = tbi.getBlockName();
            } 
            change = getLeaf(name, true);
        } else {
            // use the instance's block if there is one, otherwise the selected block
            AbstractBlock ab = null;
            // The instance's own block is used first and the selected element is the fallback; if
            // neither is a block, the type text stays empty.
            if (tbi != null && tbi.getAbstractBlock() != null) {
                ab = tbi.getAbstractBlock();
            } else if (_selectedBlock instanceof AbstractBlock) {
                ab = (AbstractBlock) _selectedBlock;
            }
            String typeName = EMPTY_STRING;
            if (ab != null) {
                 // The type text comes from the "name" parameter for a logic block type, from the
                 // type id when the block has no type, and from the type name otherwise.
                 if (ab.getType() instanceof LogicBlockType) {
                     // for non compound non page we need to use the name parameter
                     typeName = ab.getParameters().get("name");
                 } else if (ab.getType() == null) {
                     // for the old type which must have migrated but which could nevertheless be still lurking around
                     typeName = ab.getTypeId();
                 } else {
                     typeName = ab.getTypeName();
                 }
            }
            change = getLeaf(typeName, false);
        }
        return change;
    }
}
