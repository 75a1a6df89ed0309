/*
 * Replaces a comment's text with the given label, trimmed of leading and trailing whitespace, and
 * logs the change with the comment id. The edited comment is reported both as the affected object
 * and as the new object.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.platform.core.logging.UserActions;

import java.util.ArrayList;
import java.util.List;

public class EditCommentCommand implements ICommand, IAffected {

    private Comment _comment;
    private String _commentLabel;

    /**
     * Constructor
     * 
     * @param comment
     * @param commentLabel
     */
    public EditCommentCommand(Comment comment, String commentLabel) {
        _comment = comment;
        _commentLabel = commentLabel;
    }

    @Override
    public void execute() {
        LadderUtility.getLogger(EditCommentCommand.class).log(UserActions.USER_ACTION, "Comment Object" + _comment.getId() + " changed to " + _commentLabel);
        // The label must not be null, or trim throws. For example, "  Start pump " is stored as
        // "Start pump".
        _comment.setComment(_commentLabel.trim());
    }

    /**
     * Returns null because editing a comment changes no rung.
     */
    public Rung getAffectedRung() {
        return null;
    }

    @Override
    public List<Object> getAffectedObjects() {
        List<Object> objects = new ArrayList<Object>();
        objects.add(_comment);
        return objects;
    }

    @Override
    public List<Object> getNewObjects() {
        List<Object> objects = new ArrayList<Object>();
        objects.add(_comment);
        return objects;
    }
}
