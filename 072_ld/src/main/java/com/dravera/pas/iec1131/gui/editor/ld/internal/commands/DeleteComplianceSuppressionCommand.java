/*
 * Clears every compliance suppression stored on one rung and logs the action with the rung's id.
 * The rung is reported as the only affected object. No objects are reported as new.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.Collections;
import java.util.List;

/**
 * Command to delete violations that were suppressed by the user
 * 
 */
public class DeleteComplianceSuppressionCommand implements ICommand, IAffected {

    private Rung _rung;

    /**
     * Constructor
     * 
     * @param rung
     *            the Rung to work on
     */
    public DeleteComplianceSuppressionCommand(Rung rung) {
        _rung = rung;
    }

    @Override
    public void execute() {

        LadderUtility
                .getLogger(DeleteComplianceSuppressionCommand.class)
                .log(UserActions.USER_ACTION, "Deleting compliance error suppression from Rung " + _rung.getId());

        // Removes all suppressions in one step; an already empty list stays empty.
        _rung.getSuppressions().clear();

    }

    @Override
    public Rung getAffectedRung() {

        return _rung;
    }

    @Override
    public List<Object> getAffectedObjects() {
        // Collections.singletonList is immutable, so callers cannot add to the returned list.
        return Collections.singletonList((Object) _rung);
    }

    @Override
    public List<Object> getNewObjects() {
        // Also immutable, and empty because clearing creates nothing.
        return Collections.emptyList();
    }

}
