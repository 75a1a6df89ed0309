package com.dravera.pas.iec1131.gui.editor.ld.model.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.List;

/**
 * A command that tells the editor what it touched, so that after undo the affected objects and
 * after redo the new objects can be shown and selected.
 */
public interface IAffected {

	/**
	 * @return the rung the command changed, or null when it changed none
	 */
	Rung getAffectedRung();

	/**
	 * @return the objects to select after undo
	 */
	List<Object> getAffectedObjects();

	/**
	 * @return the objects to select after redo; may be null
	 */
	List<Object> getNewObjects();
}
