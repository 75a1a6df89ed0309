package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.navigate.HalDependentPOUsUtils;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;

import java.util.HashSet;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;

/**
 * This is CompositeChange of rename.
 */
public class RenameCompositeChange extends CompositeChange {

	RenameDelegate _delegate;

	/**
	 * Constructor 
	 * @param name 
	 * @param delegate
	 */
	public RenameCompositeChange(String name, RenameDelegate delegate) {
		super(name);
		_delegate = delegate;
	}

	/**
	 * The change is always kept enabled, whatever value is passed.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		// Ignores the argument, so the rename cannot be deselected as a whole.
		super.setEnabled(true);
	}

	/**
	 * Performs the child changes, then updates the ICM, CRCs and problem markers
	 * of the changed programs.
	 * @param pm 
	 * @return  Change
	 * @throws CoreException CoreException
	 */
	@Override
	public Change perform(IProgressMonitor pm) throws CoreException {
		// Child changes run first, so the ICM, CRC and marker updates below see the renamed state.
		Change change = super.perform(pm);
		
		//updateASTWithClosedPOU
		SyncManager.getInstance().updateASTWithClosedPOU(RenameDelegate.getClickedPOU().getProject(),
				RenameDelegate.getClickedPOU());
		
		//Refresh Editors.
		HashSet<POU> changedPrograms = RenameDelegate.getChangedPrograms();
		HashSet<POU> dependentEditors = new HashSet<POU>();
		for (POU program : changedPrograms) {
			RenameDelegate.updateICM(program);
			
			dependentEditors.addAll(HalDependentPOUsUtils.getAllDependentPOUs(program));
			//CRC calculation and set in markers.
			if (program instanceof Program) {
				// Only Program instances carry a protection property, so other POUs get no CRC
				// update.
				IEC1131TEDUtils.PouCrc calculateCRC = CRCUtils.calculateCRC((Program) program);
				IEC1131TEDUtils.setCRC(((Program) program).getPouProtectionProperty(), calculateCRC.getCodeCrc(),
						calculateCRC.getHierCrc());
			}

		}
		// Runs once, after the loop, over the dependents gathered from all changed programs.
		EditorController.updateProblemMarkers(dependentEditors);
		// Clears the shared static set, so the next rename starts with no changed programs.
		RenameDelegate.setChangedPrograms(new HashSet<POU>());
		return change;
	}

}
