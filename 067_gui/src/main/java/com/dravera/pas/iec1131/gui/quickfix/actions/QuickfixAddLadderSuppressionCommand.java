package com.dravera.pas.iec1131.gui.quickfix.actions;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.logic.refactoring.IRefactorLogicListener;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerGotoProvider;

import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.commands.Command;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Command that makes a rung suppress all coding rules, then moves to the marker source and
 * refreshes the ladder editor.
 */
public class QuickfixAddLadderSuppressionCommand extends Command {

	private Program _program;
	private Rung _rung;
	private String _sourceId;

	/**
	 * Constructor
	 * @param program the program containing the rung
	 * @param rung the rung to get the suppression
	 * @param sourceId the id of the marker source to go to
	 */
	public QuickfixAddLadderSuppressionCommand (Program program, Rung rung, String sourceId) {
		this._program = program;
		this._rung = rung;
		this._sourceId = sourceId;
	}
	
	
	
	public void execute() {

		// The model is changed before the jump and the refresh, so the refreshed editor shows the
		// new suppression.
		updateSuppressionModel(_program, _rung);
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

		// Go to marker
		IEditorPart editor = window.getActivePage().getActiveEditor();
		// The jump happens only if the active editor provides the goto adapter.
		Object adapter = editor.getAdapter(IOverviewRulerGotoProvider.class);
		if (adapter instanceof IOverviewRulerGotoProvider) {
			((IOverviewRulerGotoProvider) adapter).gotoMarkerSource(_sourceId);
		}
		
		// refresh ld editor
		if (editor instanceof IRefactorLogicListener) {
			((IRefactorLogicListener) editor).handleRefreshGraphicalEditors();
		}

	}
	
	private void updateSuppressionModel(final Program program, final Rung rung) {
		
		EList<String> suppressions = rung.getSuppressions();
		// if suppressions aren't set, do nothing
		if (suppressions != null) {
			// Clearing first leaves exactly one entry, so any existing single suppressions on the
			// rung are replaced.
			suppressions.clear();			
			suppressions.add("{codingRuleSuppressAll}");
		}
	}
	
	
}
