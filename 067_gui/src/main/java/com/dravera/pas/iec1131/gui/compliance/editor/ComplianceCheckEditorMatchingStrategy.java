package com.dravera.pas.iec1131.gui.compliance.editor;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorMatchingStrategy;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PartInitException;

/**
 * Strategy class to find matching editor instances.
 * 
 */
public class ComplianceCheckEditorMatchingStrategy implements IEditorMatchingStrategy {

	/**
	 * {@inheritDoc}
	 */
	public boolean matches(IEditorReference editorRef, IEditorInput input) {
		try {
			final IEditorInput currentEditorInput = editorRef.getEditorInput();
			final IEditorInput candidateEditorInput = input;
		
			// Inputs of any other type never match, so the workbench opens a separate editor for
			// them.
			if (!(currentEditorInput instanceof ComplianceCheckEditorInput) ||
				!(candidateEditorInput instanceof ComplianceCheckEditorInput)) {
				return false;
			}
			
			
			final IPasProject currentPasProject = ((ComplianceCheckEditorInput) currentEditorInput).getPasProject();
			final IPasProject candidatePasProject = ((ComplianceCheckEditorInput) candidateEditorInput).getPasProject();
			
			// if both editor inputs refer to the same compliance rules model then both editors are matching
			if ((currentPasProject != null) &&
				(candidatePasProject != null) &&
				currentPasProject.equals(candidatePasProject)) {
				return true;
			}
			
			return false;
		}
		catch (PartInitException e) {
			ExceptionLogger.logException(e);
			// matches cannot declare PartInitException from getEditorInput, so it is logged and
			// the reference is treated as not matching.
			return false;
		}
	}

}
