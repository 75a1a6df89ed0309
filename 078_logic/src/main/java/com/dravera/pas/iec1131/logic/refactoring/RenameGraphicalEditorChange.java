package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.ld.logicUtil.WithNameRefactorHandler;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.IOException;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Class to represent a change in a graphical editor as part of a rename
 * operation.
 */
@SuppressWarnings("restriction")
public class RenameGraphicalEditorChange {

    /** Info about the rename being performed */
    private final RenameInfo _info;

    /** The POU in which the rename is being performed */
    private POU _pou;

    /** The ladder diagram model for the POU. */
    private LadderDiagram _ldDiagram;

    /** Handler to handle the graphical element name change. */
    private WithNameRefactorHandler _wnRefactorHandler;

    /**
     * Create a new RenameGraphicalEditorChange from the given {@link RenameInfo}
     * and {@link POU}
     * 
     * @param info {@link RenameInfo} for the rename operation being performed
     * @param pou  The {@link POU} in which the rename is being performed
     */
    public RenameGraphicalEditorChange(RenameInfo info, POU pou) {

        _info = info;
        _pou = pou;

        // The POU must be a Program, or this cast throws.
        _ldDiagram = SourceFileUtils.getLadderDiagramModel((Program) this._pou);
        _wnRefactorHandler = new WithNameRefactorHandler(_ldDiagram, _pou);
    }

    /**
     * Add a name change for the given graphical editor name node.
     * 
     * @param node     the {@link TextNode} to be updated
     * @param category 
     * 			the element containing the node (not used)
     */
    public void addGraphicalRenameEdit(final TextNode node, PElem category) {

        // The category is ignored, and the node always gets the new name.
        _wnRefactorHandler.generateChange(node, _info.getNewName());
    }

    /**
     * Perform this rename change
     */
    public void commit() {

        final IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(_pou);
        
        TransactionalEditingDomain editingDomain = project.getTransactionalEditingDomain();
        // Model updates run in the project's editing domain before the editor refresh, so the
        // editors show the renamed model.
        this._wnRefactorHandler.performModelUpdates(editingDomain);
        this._wnRefactorHandler.performEditorRefresh();

        // Save the ldDiagram resource.
        Resource res = this._ldDiagram.eResource();
        try {
            // Passing null saves with the resource's default options.
            res.save(null);
        } catch (IOException e) {
            ExceptionLogger.logException(e);
            // The IOException is logged and rethrown unchecked, so the caller's rename fails.
            throw new RuntimeException(e);
        } finally {
            _wnRefactorHandler.dispose();
            // The handler is disposed and nulled even when saving fails, so each instance can
            // commit only once.
            _wnRefactorHandler = null;
        }
    }

}
