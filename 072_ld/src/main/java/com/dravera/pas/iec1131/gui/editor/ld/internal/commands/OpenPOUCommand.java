/*
 * Opens the editor for a selected program through EditorHelper and logs the action; a null program
 * does nothing. The command leaves the model unchanged, so it reports no rung, an empty list of
 * affected objects and null for new objects.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.ArrayList;
import java.util.List;

public class OpenPOUCommand implements ICommand, IAffected {

    private Program _selectedPOU;

    /**
     * Constructor
     * 
     * @param selectedPOU
     */
    public OpenPOUCommand(Program selectedPOU) {
        _selectedPOU = selectedPOU;
    }

    @Override
    public void execute() {
        // Without a selected program, nothing is logged and no editor opens.
        if (_selectedPOU != null) {
            LadderUtility.getLogger(OpenPOUCommand.class).log(UserActions.USER_ACTION, "Open POU called");
            EditorHelper.openEditor(_selectedPOU);
        }
    }

    @Override
    public Rung getAffectedRung() {// No rung is changed or added
        return null;
    }

    @Override
    public List<Object> getAffectedObjects() {
        // A new, empty, modifiable list on each call.
        List<Object> objects = new ArrayList<Object>();
        return objects;
    }

    @Override
    public List<Object> getNewObjects() {
        // Returns null rather than an empty list, so callers must check for null.
        return null;
    }

}
