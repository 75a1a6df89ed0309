/*
 * Resets closed editors that were not saved back to the project's version, and leaves every other
 * pre-save hook passive. Only noftifyOfSave does work, and only when the save was declined. It
 * gathers the POUs behind the selected editors from split editors, plain POU editors and compare
 * editors. For each POU whose project is active and which the project's AST knows by id, it
 * resyncs the AST and then recomputes that POU's problem markers. The other callbacks return null,
 * return true or do nothing.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.compare.CompareItem;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.validation.PreValidationSave;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.validation.IPreSaveValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.compare.CompareEditorInput;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;

/**
 * In case save is unsuccessful on closed editors, revert them back to project's version.
 */
public class RevertOnPreValidationSave implements IPreSaveValidation {

    /**
     * Reports no dependent editors by returning null rather than an empty map.
     */
    @Override
    public Map<IEditorPart, List<String>> getDependentEditorList(List<IEditorPart> editorsToSave) {

        return null;
    }

    @Override
    public void notifyOfCancel(List<IEditorPart> selectedEditors) {
    }

    @Override
    public void noftifyOfSave(boolean save, List<IEditorPart> selectedEditors) {

        // The set collapses duplicates, so a POU open in several editors, or on both sides of a
        // compare, is resynced only once.
        HashSet<POU> allPOUs = new HashSet<POU>();
        // When the editors were saved there is nothing to revert, so the whole method is a no-op.
        if (!save){
        for (IEditorPart editorPart : selectedEditors) {
            IEditorInput editorinput = editorPart.getEditorInput();
            PBaseObject objectEdited = null;
            if (editorinput instanceof SplitEditorInput) {
                SplitEditorInput currentEditorInput = (SplitEditorInput) editorinput;
                IEditorInput[] currentInputs = currentEditorInput.getEditorInputs();
                // Index 1 of a split editor holds the bottom POU input; the cast requires it to be
                // a POUEditorInput.
                POUEditorInput thisBottomEditorInput = (POUEditorInput) currentInputs[1];
                objectEdited = thisBottomEditorInput.getPOU();
                // For ladder code sections the POU is also cast to Program and passed to
                // removeResourceBeforeLoad before it is collected.
                if (SourceFileUtils.isLadderEditor((POU) objectEdited, EditorSections.CODE_SECTION)) {
                    SourceFileUtils.removeResourceBeforeLoad((Program) objectEdited);
                }
                allPOUs.add((POU) objectEdited);
            } else if (editorinput instanceof POUEditorInput) {
                POUEditorInput pouInput = (POUEditorInput) editorinput;
                objectEdited = pouInput.getPOU();
                allPOUs.add((POU) objectEdited);

            }  else if(editorinput instanceof CompareEditorInput && editorinput.getAdapter(PreValidationSave.class) != null) {
                CompareEditorInput compInput = (CompareEditorInput)editorinput;
                CompareItem[] items = (CompareItem[]) compInput.getAdapter(PreValidationSave.class);
                POU pou1 = items[0].getPOU();
                // Each side is collected only when its own project is active, so sides from
                // inactive projects are left alone.
                if(pou1.getProject().isActive())
                  allPOUs.add(pou1);
                POU pou2 = items[1].getPOU();
                if(pou2.getProject().isActive())
                    allPOUs.add(pou2);
            }
        }
      /* Revert problem markers to what they were in the editor which was closed without save */
        ProblemMarkerUtils pMarkerUtils = new ProblemMarkerUtils();
        for (POU pou : allPOUs) {
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
            // The project is looked up again through the project manager, and the POU is skipped
            // when there is none or it is inactive.
            if (pasProject != null && pasProject.isActive()) {
                AstController astCtrlr = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
                // Only POUs that the project's AST finds by id are resynced.
                if(astCtrlr.getElemById(pou.getId()) != null){
                SyncManager sManager = SyncManager.getInstance();
                // The AST is updated from the closed POU first, and only then are markers
                // recomputed from the project model for that POU.
                sManager.updateASTWithClosedPOU(pou.getProject(), pou);
                pMarkerUtils.updateProblemMarkers(pasProject.getModel(), pou);
                }
            }
        }
        }
    }

    /**
     * Never blocks a save.
     */
    @Override
    public boolean okToContinueSave(List<IEditorPart> editorsToSave) {
        return true;
    }

    @Override
    public List<IEditorPart> getEditorsWithErrors(IEditorPart[] dirtyEditors) {
        return null;
    }

    @Override
    public Map<IEditorPart, List<IACConnection>> validateSave(List<IEditorPart> selectedDirtyEditors) {
        return null;
    }

    @Override
    public void continueWithoutSave(List<IEditorPart> selectedDirtyEditors){
        
    }

}
