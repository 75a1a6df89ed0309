/*
 * Handles EMF validation events in two steps: it traces every result message to the plugin logger,
 * then shows one message from live-mode constraints on the open hardware configuration diagram.
 * validationOccurred runs both steps only when the event carries results. getFilteredMessages
 * collects the distinct live messages, and showLiveValidationDialog shows the first of them.
 */
package com.dravera.pas.hwconfig.diagram.internal.ocl.live.listener;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.utils.PlatformMessageHandler;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.model.IConstraintStatus;
import org.eclipse.emf.validation.service.IValidationListener;
import org.eclipse.emf.validation.service.ValidationEvent;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

public class HwconfigLiveValidationListener implements IValidationListener {

	/* (non-Javadoc)
	 * @see org.eclipse.emf.validation.service.IValidationListener#validationOccurred(org.eclipse.emf.validation.service.ValidationEvent)
	 */
	public void validationOccurred(ValidationEvent validationEvent) {
		if(!validationEvent.getValidationResults().isEmpty()){
			logAll(validationEvent);
			showLiveValidationDialog(getFilteredMessages(validationEvent));
		}
	}

	private String[]  getFilteredMessages(ValidationEvent validationEvent){
		// A set drops duplicate texts, so two failing constraints with the same message are shown
		// once. Its iteration order is unspecified, so which message lands first in the array is
		// not fixed.
		Set<String> resultSet = new HashSet<String>();
		List<IConstraintStatus> results = validationEvent.getValidationResults();
		IConstraintStatus status;
		for (Iterator<IConstraintStatus> iter = results.iterator(); iter.hasNext();) {
			status = iter.next();
			// Results from other evaluation modes are logged but never shown.
			if(status.getConstraint().getDescriptor().getEvaluationMode()==EvaluationMode.LIVE)
				resultSet.add(status.getMessage());
		}
		return resultSet.toArray(new String[resultSet.size()]);
		
	}
	
	private void showLiveValidationDialog(String[] statuses) {
		if(statuses.length > 0){
			String resultantString= statuses[0];
				
				// Nothing is shown if no workbench runs, if the active editor is not the
				// multi-page hardware configuration editor, or if the chosen message is empty.
				// Otherwise the message goes to that editor's diagram edit part.
				if(PlatformUI.isWorkbenchRunning()){
					IEditorPart activeEditor= PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor();
					if(activeEditor instanceof HwconfigMultiPageEditor && !resultantString.isEmpty()){
						HwconfigMultiPageEditor hwconfigMultiPageEditor = (HwconfigMultiPageEditor) activeEditor;
						DiagramEditPart diagramEditPart = hwconfigMultiPageEditor.getDiagramEditPart();
						PlatformMessageHandler.getInstance().showMessage(diagramEditPart,resultantString);
					}
				}
		}
	}
	
	private void logAll(ValidationEvent event){
		List<IConstraintStatus> results = event.getValidationResults();
		IConstraintStatus status;
		for (Iterator<IConstraintStatus> iter = results.iterator(); iter.hasNext();) {
			status = iter.next();
			HwconfigDiagramEditorPlugin.getInstance().getLogger().trace("HwconfigLiveValidationListener :: " + status.getMessage());
		}
	}
}
