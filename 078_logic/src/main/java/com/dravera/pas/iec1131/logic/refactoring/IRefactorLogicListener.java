/*
 * Declares three callbacks, with no behaviour of their own, that rename refactoring code can
 * invoke to refresh textual and graphical editors.
 */
package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.iec1131.model.POU;

import java.util.Set;

public interface IRefactorLogicListener {
	
	public void handleRefreshEditor(POU selectedPOU, String rename, String oldName, boolean isMainCall);
	
	<T> void handleRefreshGraphicalEditorParts(Set<T> changedEditorParts);
	
	public void handleRefreshGraphicalEditors();
}
