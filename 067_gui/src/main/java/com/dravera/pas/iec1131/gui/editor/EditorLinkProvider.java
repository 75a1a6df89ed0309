/*
 * Closes workbench editors tied to a POU that is being removed, clears its problem markers,
 * reports whether a split editor holding it has unsaved changes, and maps an editor input back to
 * its POU for the model tree. closeEditor is the entry point. It ignores anything that is not a
 * POU or that is a library POU. It then scans every editor reference on the active page and
 * closes, without saving, the editors whose compare input names the POU or whose POU input carries
 * its id. Problem markers are removed afterwards, and only for programs.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.iec1131.gui.compare.CompareInput;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.providers.IEditorLinkProvider;
import com.dravera.pas.platform.model.PBaseObject;

import org.apache.log4j.Logger;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IReusableEditor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class EditorLinkProvider implements IEditorLinkProvider{
	
	/**
	 * Shared by all instances and created on the first getLogger call.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(EditorLinkProvider.class);
		}
		return logger;
	}

	/**
	 * Library POUs are skipped entirely, so their editors and markers are left as they are.
	 */
	public void closeEditor(PBaseObject baseObject) {
		if (baseObject instanceof POU){
			if (!((POU)baseObject).isInLibrary()){
				// Editors are closed before the markers are removed.
				getRightEditorAndClose(baseObject);			 
				removeProblemMarkers(baseObject);
			}
		}
	}
	
	private void getRightEditorAndClose(PBaseObject baseObject){
		
		// With no active window, for example when called off the UI thread, nothing is closed.
		IWorkbenchWindow win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if(win != null){
			IWorkbenchPage benchPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			try {
				if(benchPage != null){
					// Every reference is checked, so several editors showing the same POU can be
					// closed in one pass.
					IEditorReference[] editorRefs = benchPage.getEditorReferences();
					for(int i=0; i<editorRefs.length; i++){
						IEditorReference reference = editorRefs[i];
						
						String 	pouName 		= ((POU)baseObject).getName();
						// getPart(true) restores an editor that has not been materialised yet, so
						// checkEditorInput can reach its site and shell.
						IEditorPart		edPart 			= (IEditorPart) reference.getPart(true);		
						IEditorInput 	editorInput 	= reference.getEditorInput();
					
						// Compare editors are matched by POU name on either side, ignoring case,
						// while plain and split POU editors are matched by id.
						if((reference.getEditor(false) instanceof IReusableEditor) && 
						   (reference.getEditor(false).getEditorInput() instanceof CompareInput)) {
							CompareInput compareInput = (CompareInput) editorInput;
							String leftPOU = compareInput.getLeftPOU().getName();
							String rightPOU = compareInput.getRightPOU().getName();
							if (pouName.compareToIgnoreCase(leftPOU) == 0 || pouName.compareToIgnoreCase(rightPOU) == 0) {
								IEditorPart editorPart = reference.getEditor(false);
								reference.getPage().closeEditor(editorPart, false);
							}
						} else if((reference.getEditor(false) instanceof IReusableEditor) && 
								  (reference.getEditor(false).getEditorInput() instanceof CompareEditorInput)) {
							// The compare input's name is treated as the POU name and matched
							// ignoring case.
							CompareEditorInput compareInput = (CompareEditorInput)editorInput;
							String conflictPOU = compareInput.getName();
							if (pouName.equalsIgnoreCase(conflictPOU)) {
								IEditorPart editorPart = reference.getEditor(false);
								reference.getPage().closeEditor(editorPart, false);
							}
						} else if (editorInput instanceof POUEditorInput){
							POUEditorInput pouEditorInput = (POUEditorInput) editorInput;
							checkEditorInput (pouEditorInput, baseObject, edPart, reference); 
						} else if(editorInput instanceof SplitEditorInput){
							SplitEditorInput splitInput = (SplitEditorInput) editorInput;
							IEditorInput[] currentInputs = splitInput.getEditorInputs();
							// In a split editor the second input (index 1) is the one compared,
							// and it is cast to POUEditorInput.
							POUEditorInput thisBottomEditorInput = (POUEditorInput) currentInputs[1];
							checkEditorInput (thisBottomEditorInput, baseObject, edPart, reference); 
						}
					}
				}
			} catch (PartInitException e) {
				// The catch sits outside the loop, so a PartInitException ends the scan and
				// editors after that reference stay open.
				ExceptionLogger.logException(e);
				getLogger().error(e, e);
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The close runs through Display.syncExec, so it executes on the UI thread and this call waits
	 * until the editor is closed.
	 */
	private void checkEditorInput (POUEditorInput editorInput, PBaseObject baseObject, IEditorPart edPart, IEditorReference reference){
		if (editorInput.getPOU().getId().equals(baseObject.getId())){
			Display display = edPart.getSite().getShell().getDisplay();
			display.syncExec (new Runnable () {
		
				public void run () {
		
					reference.getPage().closeEditor(edPart, false);
				}
			});
		}
	}
	
	/**
	 * Only Program instances lose their markers; other kinds of POU keep theirs.
	 */
	private void removeProblemMarkers(PBaseObject objectDeleted) {
		if (objectDeleted instanceof Program){
			ProblemMarkerUtils utils = new ProblemMarkerUtils();
			utils.removeProblemMarkers((POU)objectDeleted);	
		}
	}

	/**
	 * Only a ProgramImpl is checked, and only dirty split editors on the active page, by comparing
	 * the id of their first input (index 0). Every other case returns false.
	 */
	public boolean isOpenInEditorModified(PBaseObject pouBeingDeleted){
		if(pouBeingDeleted instanceof ProgramImpl){
			String pouId = ((ProgramImpl)pouBeingDeleted).getId();
			IEditorPart[] dirtyEditors = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors();
			for (IEditorPart dirtyEditor: dirtyEditors) {
				IEditorInput input = dirtyEditor.getEditorInput();
				if(input instanceof SplitEditorInput) {
					SplitEditorInput dirtySplitEditor = (SplitEditorInput)input;
					IEditorInput[] inputs = dirtySplitEditor.getEditorInputs();
					String dirtyPouId = ((POUEditorInput)inputs[0]).getPOU().getId();
					if(pouId.equals(dirtyPouId)) {
						return true;
					}
				}
			}
		}
		return false;
	}


	/**
	 * Resolves a plain POU input to its POU and a split input to its first input's POU. Any other
	 * input, such as a compare input, yields null.
	 */
	public PBaseObject linkToTree(IEditorInput editorInput) {
		if (editorInput instanceof POUEditorInput) {
			POU pou = ((POUEditorInput)editorInput).getPOU();
			return pou;
		}
		else if (editorInput instanceof SplitEditorInput) {
			SplitEditorInput splitEditorInput = (SplitEditorInput)editorInput;
			IEditorInput []inputs = splitEditorInput.getEditorInputs();
			POU pou = ((POUEditorInput)inputs[0]).getPOU();
			return pou;
		}
		return null;
	}
}
