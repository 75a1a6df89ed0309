/*
 * Deletes one comment from its ladder diagram and logs the action. If the diagram then has no
 * rungs apart from comments, a freshly populated initial rung is added. execute captures the
 * parent diagram before deleting, so the empty-diagram check runs on the diagram the comment
 * belonged to. The deleted comment is reported both as the affected object and as the new object.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderModelUtils;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class DeleteCommentCommand implements ICommand, IAffected {

    private Comment _commentToDelete;

    /**
     * Constructor
     * 
     * @param commentToDelete
     */
    public DeleteCommentCommand(Comment commentToDelete) {
        _commentToDelete = commentToDelete;
    }

    @Override
    public void execute() {
        LadderUtility.getLogger(DeleteCommentCommand.class).log(UserActions.USER_ACTION, "Deleting rung " + _commentToDelete);

        // Read before delete, because the check afterwards needs this diagram.
        LadderDiagram ld = _commentToDelete.getParent();
        delete();
        createNewRungIfNoRungs(ld);
    }

    private void delete() {
        // EcoreUtil.delete removes the comment from its container and clears references to it
        // within its resource set.
        EcoreUtil.delete(_commentToDelete);
    }

    private void createNewRungIfNoRungs(LadderDiagram ld) {
        Resource res = ld.eResource();

        // Counts only real rungs. For example, a diagram left with two comments and no rung gets a
        // new rung.
        if (ld.getRungsExcludingComments().size() == 0) {
            Rung newRung = LadderCreationFactory.createRung();
            TransactionalEditingDomain editingDomain = null;
            // A diagram that is not in a resource passes a null editing domain to
            // populateInitialRung.
            if (res != null) {
                IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(ld);
                editingDomain = project.getTransactionalEditingDomain();
            }
            // The rung is populated before it is added to the diagram.
            LadderModelUtils.populateInitialRung(res, editingDomain, newRung);
            ld.getRungs().add(newRung);
        }
    }

    /**
     * Returns null because deleting a comment changes no rung.
     */
    public Rung getAffectedRung() {
        return null;
    }

    /**
     * @return list containing the deleted comment
     */
    @Override
    public List<Object> getAffectedObjects() {
        List<Object> objects = new ArrayList<Object>();
        objects.add(_commentToDelete);
        return objects;
    }

    @Override
    public List<Object> getNewObjects() {

        List<Object> objects = new ArrayList<Object>();
        objects.add(_commentToDelete);
        return objects;
    }
}
