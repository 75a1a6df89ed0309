/*
 * Copies the selection to the clipboard exactly as CopyCommand does, then deletes each selected
 * object through one CompoundCommand. If a main edit part was given, a final step moves the focus
 * after the deletion.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.MainEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.ui.actions.Clipboard;

public class CutCommand extends CopyCommand implements IAffected {

	/**
	 * Null when the one-argument constructor is used, in which case no focus step is added.
	 */
	private MainEditPart _mainEditPart;

	public CutCommand(List<Object> models) {
		super(models);
	}
	
	/**
	 * @param models
	 * @param mainEditPart main editpart, used to set the focus after deleting a symbol
	 */
	public CutCommand(List<Object> models, MainEditPart mainEditPart) {
		super(models);
		_mainEditPart = mainEditPart;
	}
	
	public void execute() {
		DeleteCommand deleteCommand = null;
		if(this.canExecute()) {
			List<Object> tempModels = new ArrayList<Object>();
			tempModels = copySelectedObjects();
			Clipboard.getDefault().setContents(tempModels);
			CompoundCommand cmds = new CompoundCommand(); 
			// Iterates _models after copySelectedObjects has run, so it sees any reordering done
			// there; anything that is not a rung or a comment is cast to INode.
			for (Object model : _models) {
				if (model instanceof Rung) {
					cmds.addCommand(new DeleteRungCommand((Rung)model));
				}
				else if (model instanceof Comment) {
					cmds.addCommand(new DeleteCommentCommand((Comment)model));
				}
				else {
					deleteCommand = new DeleteCommand((INode)model);
					cmds.addCommand(deleteCommand);
				}
			}
			// Only the last DeleteCommand created is handed to the focus step.
			if ((deleteCommand != null) && (_mainEditPart != null)) {
				cmds.addCommand(new SetFocusOnDeleteCommand(deleteCommand, _mainEditPart));
			}
			cmds.execute();
		}
	}
	
	/**
	 * A null rung and empty lists give the command stack nothing to reveal or select after undo or
	 * redo of a cut.
	 */
	public Rung getAffectedRung() {
		return null;
	}

	public List<Object> getAffectedObjects() {
		List<Object> objects = new ArrayList<Object>();
		return objects;
	}

	public List<Object> getNewObjects() {
		List<Object> objects = new ArrayList<Object>();
		return objects;
	}

}
