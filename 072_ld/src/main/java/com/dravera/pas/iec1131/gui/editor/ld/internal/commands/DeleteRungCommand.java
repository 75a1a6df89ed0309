/*
 * Deletes one rung from its ladder diagram and logs the action. Every symbol on the rung is
 * deleted first, then the rung itself, and the remaining rungs are renumbered. execute captures
 * the parent diagram before deleting, so it can afterwards check whether any rungs other than
 * comments remain. If none do, it adds a freshly populated initial rung.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class DeleteRungCommand implements ICommand, IAffected {

    private Rung _rungToDelete;

    /**
     * Constructor
     * 
     * @param rungToDelete
     */
    public DeleteRungCommand(Rung rungToDelete) {
        _rungToDelete = rungToDelete;
    }

    @Override
    public void execute() {
        LadderUtility.getLogger(DeleteRungCommand.class).log(UserActions.USER_ACTION, "Deleting rung " + _rungToDelete);

        LadderDiagram ld = _rungToDelete.getParent();
        delete();
        createNewRungIfNoRungs(ld);
    }

    private void delete() {
        // Taken before EcoreUtil.delete detaches the rung, because renumbering needs the diagram.
        LadderDiagram ld = _rungToDelete.getParent();
        // delete all symbols in the rung first
        ArrayList<INode> nodes = LadderUtility.getAllNodes(_rungToDelete);
        // Each symbol goes through LadderModelUtil.deleteNode rather than being dropped together
        // with the rung.
        for (INode node : nodes) {
            LadderModelUtil.deleteNode(node);
        }
        // remove rung after deleting all symbols
        EcoreUtil.delete(_rungToDelete);
        // Runs after the rung has been removed, so the deleted rung is no longer counted.
        LadderUtility.updateRungNumbers(ld);
    }

    private void createNewRungIfNoRungs(LadderDiagram ld) {
        Resource res = ld.eResource();

        // Comments do not count. A diagram holding only comments gets a new rung.
        if (ld.getRungsExcludingComments().size() == 0) {
            Rung newRung = LadderCreationFactory.createRung();
            TransactionalEditingDomain editingDomain = null;
            // Without a resource, populateInitialRung receives a null editing domain.
            if (res != null) {
                IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(ld);
                editingDomain = project.getTransactionalEditingDomain();
            }
            LadderModelUtils.populateInitialRung(res, editingDomain, newRung);
            ld.getRungs().add(newRung);
        }
    }

    /**
     * Returns the rung that was deleted, which has left the diagram by the time execute finishes.
     */
    public Rung getAffectedRung() {
        return _rungToDelete;
    }

    /**
     * @return list containing the deleted rung
     */
    @Override
    public List<Object> getAffectedObjects() {
        List<Object> objects = new ArrayList<Object>();
        objects.add(_rungToDelete);
        return objects;
    }

    @Override
    public List<Object> getNewObjects() {

        List<Object> objects = new ArrayList<Object>();
        objects.add(_rungToDelete);
        return objects;
    }
}
