/*
 * Finds the open workbench editors that show a given POU and closes them, asking whether to save
 * when any are dirty; it also splits a compare item's text into sections. Both lookups walk the
 * editor references of the active page and return a map from editor to POU name. One lookup
 * matches CompareInput editors by the ID of their left or right POU. The other resolves a compare
 * input's file to its single model object and matches that POU's ID. The close methods join the
 * names of the dirty editors for the dialog and pass the map's editors to closeEditor.
 */
package com.dravera.pas.iec1131.gui.compare;

import com.dravera.pas.hal.PouSplitter;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.compare.CompareItem;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.ModelObjectProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;

import org.eclipse.compare.CompareEditorInput;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class CompareEditorUtils {

	/**
	 * One splitter instance is shared by every call of getVarAndCodeSections.
	 */
	private static PouSplitter splitter = new PouSplitter();

	/**
	 * Passed as the restore flag to getEditor, so the lookups return only editors that are already
	 * instantiated and never restore a closed one; it also selects the compare-editor message in
	 * closeEditor.
	 */
	private static final boolean IS_COMPARE_EDITOR = false;

	private static final String COMMA = ","; //$NON-NLS-1$

	/**
	 * Returns an empty map when there is no active window or page. A failure while getting the
	 * window is logged and treated as no window.
	 */
	private static Map<IEditorPart, String> getCompareEditorReferences(
			Set<POU> allCallPOUs) {
		Map<IEditorPart, String> relatedCompareEditors = new HashMap<IEditorPart, String>();
		IWorkbenchWindow win = null;
		try {
			win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		} catch (Exception exp) {
			ExceptionLogger.logException(exp);
			exp.printStackTrace();
		}
		if (win != null) {
			IWorkbenchPage page = win.getActivePage();
			if (page != null) {

				IEditorReference[] editorRefs = page.getEditorReferences();
				//Loop through all editors and store compare editors which are related to the given POUs
				for (IEditorReference editorRef : editorRefs) {
					try {
						IEditorInput editorInput = editorRef.getEditorInput();
						// Only inputs of type CompareInput are checked here; every other editor is
						// skipped.
						if (editorInput instanceof CompareInput) {
							String leftPOUId = ((CompareInput)editorInput).getLeftPOU().getId();
							String rightPOUId = ((CompareInput)editorInput).getRightPOU().getId();
							for (POU pou: allCallPOUs) {
								String pouId = pou.getId();
								// IDs match ignoring case. If several POUs match one editor, the
								// later POU's name overwrites the earlier one in the map.
								if (pouId.equalsIgnoreCase(leftPOUId) || pouId.equalsIgnoreCase(rightPOUId)) {
									// getEditor(false) gives null for an editor that was never
									// restored, so such editors are left out.
									if (editorRef.getEditor(IS_COMPARE_EDITOR) != null)
										relatedCompareEditors.put(editorRef.getEditor(IS_COMPARE_EDITOR), pou.getName());
								}
							}
						}
					} catch (PartInitException e) {
						// A reference whose input cannot be created is logged and skipped, and the
						// loop goes on with the next editor.
						ExceptionLogger.logException(e);
						e.printStackTrace();
					}
				}
				return relatedCompareEditors;
			}
		}
		return relatedCompareEditors;
	}

   	/**
   	 * Public value for the promptForSave argument of closeCompareEditor.
   	 */
   	public static final boolean DO_PROMPT_FOR_SAVE = true;
   	/**
   	 * Returns false only when the user cancels the save dialog, and true otherwise. With
   	 * promptForSave false, the matching editors are closed without saving, even when they are
   	 * dirty.
   	 */
   	public static boolean closeCompareEditor(POU pou, boolean promptForSave) {
		Set<POU> allCallPOUs = new HashSet<POU>();
		allCallPOUs.add(pou);
		Map<IEditorPart, String> openEditorsMap = getCompareEditorReferences(allCallPOUs);
    	Set<IEditorPart> editorParts = openEditorsMap.keySet();
		if (editorParts == null) {
			return true;
		}
   		
		// Empty when no matching editor is dirty; closeEditor then closes all of them without a
		// dialog.
		String names = getDirtyEditorNames(openEditorsMap);
		//Close editors
		if (!closeEditor(editorParts, names, IS_COMPARE_EDITOR, promptForSave)) return false;
		return true;
	}

	/**
	 * Stops at the first cancel, so if the user cancels for pou1, the editors for pou2 stay open.
	 */
	public static boolean closeConflictEditors(POU pou1, POU pou2) {
		if (!closeConflictEditor(pou1)) {
			return false;
		}
		return closeConflictEditor(pou2);
	}
   	/**
   	 * Makes closeEditor use the conflict-file message instead of the compare message.
   	 */
   	private static final boolean IS_CONFLICT_EDITOR = true;
   	/**
   	 * Always prompts when a matching editor is dirty, and returns false only on cancel.
   	 */
   	public static boolean closeConflictEditor(POU pou){
		Set<POU> allCallPOUs = new HashSet<POU>();
		allCallPOUs.add(pou);
		Map<IEditorPart, String> openEditorsMap = getConflictEditorRefences(allCallPOUs);
    	Set<IEditorPart> editorPart = openEditorsMap.keySet();
		if (editorPart == null) {
			return true;
		}
   		
		
		String names = getDirtyEditorNames(openEditorsMap);

		return closeEditor(editorPart, names, IS_CONFLICT_EDITOR, DO_PROMPT_FOR_SAVE);

	}

	/**
	 * Example: dirty editors for POUs A and B give "A,B", in the map's iteration order. When no
	 * editor is dirty, the result is an empty string.
	 */
	private static String getDirtyEditorNames(Map<IEditorPart, String> openEditorsMap) {
		Set<IEditorPart> editorParts = openEditorsMap.keySet();
		StringJoiner joiner = new StringJoiner(COMMA);
		//Get File names to be used in the confirmation dialog
		for (IEditorPart editor : editorParts) {
			if (editor.isDirty()) {
				joiner.add(openEditorsMap.get(editor));
			}
		}
		String names = joiner.toString();
		return names;
	}

	/**
	 * With a non-empty names string and promptForSave set, shows a Yes/No/Cancel dialog. Cancel
	 * (index 2) returns false and closes nothing. Yes saves and then closes. No closes without
	 * saving. In the dialog path only the first editor from the set is handled. Without the
	 * dialog, every editor in the set is closed and unsaved changes are discarded.
	 */
	private static boolean closeEditor(Set<IEditorPart> editorParts, String names, boolean isConflictEditor, boolean promptForSave) {
		//Ask for saving changes
		if (!names.isEmpty() && promptForSave) {
			String msgStr;
			if (isConflictEditor) {
				msgStr = ResourceMessages.ConflictingFileEditorInput_Dirty;
			} else {
				msgStr = ResourceMessages.MSG_Compare_DirtyCompareOpen;
			}
			String message = NLS.bind(msgStr, names);
			Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

			String[] buttons = {
				ResourceMessages.COMMON_MESSAGE_BUTTON_YES,
				ResourceMessages.COMMON_MESSAGE_BUTTON_NO, 
				ResourceMessages.COMMON_MESSAGE_BUTTON_CANCEL };
			//Display a message box.  The value of errorCode is the index of the button selected
			int errorCode = GUIUtilities.showMessageDialog(shell, message, 2, buttons);
			if (errorCode == 2) {//Cancel button
				return false;
			} 

			for(IEditorPart editor : editorParts) {

				CompareEditorInput editorInput = ((CompareEditorInput)editor.getEditorInput());
				// Yes button: save the changes
				if (errorCode == 0) {
					editor.doSave(null);
					try {
						editorInput.saveChanges(null);
					} catch (CoreException e) {
						ExceptionLogger.logException(e);
						throw new RuntimeException(e);
					}
				}

				//close compare Editors
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(editor, false);
				//Only close one compare editor at a time
				break;
			}
		} else {
			for (IEditorPart editor : editorParts) {

				// Passing false as the save flag closes the editor without asking and drops any
				// unsaved changes.
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeEditor(editor, false);
			}
		}
		return true;
	}

	 /**
	  * Returns an empty map when there is no active window or page. Unlike the compare lookup, it
	  * accepts any CompareEditorInput that adapts to a file, resolves that file to its model
	  * object, and compares POU IDs case-sensitively.
	  */
	 private static Map<IEditorPart, String> getConflictEditorRefences(Set<POU> allCallPOUs) {
			Map<IEditorPart, String> allConflictEditors = new HashMap<IEditorPart, String>();
			IWorkbenchWindow win = null;
			try {
				win = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			} catch (Exception exp) {
				ExceptionLogger.logException(exp);
				exp.printStackTrace();
			}
			if (win != null) {
				IWorkbenchPage page = win.getActivePage();
				if (page != null) {

					IEditorReference[] editorRefs = page.getEditorReferences();
					//Loop through all editors and store compare editors which are related to the given POUs
					for (IEditorReference editorRef : editorRefs) {
						try {
							IEditorInput editorInput = editorRef.getEditorInput();
							if (editorInput instanceof CompareEditorInput) {
								IFile target = editorInput.getAdapter(IFile.class);
								if (target != null) {
									//So find out the model object
									IProject myProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(target).getEclipseProject();
									Set<IResource> myset = new HashSet<IResource>();
									myset.add(target);
									// The provider maps model objects to resources. The editor
									// counts only when exactly one object comes back and that
									// object is a POU.
									Map<Object, List<IResource>> modelResourcesMap = ModelObjectProvider.getInstance().getDisplayableModelObject(myProject, myset);
									Set<Object> modelObjects = modelResourcesMap.keySet();
									// we've got a POU
									if (modelObjects.size() == 1 && modelObjects.toArray()[0] instanceof POU) {	
										POU myPOU = (POU) modelObjects.toArray()[0];
										String targetPOUId = myPOU.getId();
										for (POU pou: allCallPOUs) {
											String pouId = pou.getId();
											if (pouId.equals(targetPOUId) && editorRef.getEditor(IS_COMPARE_EDITOR) != null) {
												allConflictEditors.put(editorRef.getEditor(IS_COMPARE_EDITOR), pou.getName());
											}
										}

									}

								}
							}
						} catch (PartInitException e) {
							ExceptionLogger.logException(e);
							e.printStackTrace();
						}
					}
					return allConflictEditors;
				}
			}
			return allConflictEditors;
		}

	/**
	 * Global variable lists and type definitions come back as one section holding the whole text;
	 * other POUs are split by the splitter. When the split yields exactly two parts, a leading
	 * CRLF is removed from the second part, and that part is dropped if nothing is left, so the
	 * result can shrink to one entry.
	 */
	public static ArrayList<String> getVarAndCodeSections(CompareItem item)
			throws BadLocationException {
		ArrayList<String> sections = new ArrayList<String>();
		if (item.getPOU() instanceof GlobalVariables) {
			sections.add(item.getStringContents());
			return sections;
		}
		if (item.getPOU() instanceof TypeDefinitions) {
			sections.add(item.getStringContents());
			return sections;
		}
		sections = splitter.splitPOU(item.getStringContents());
		if (!sections.isEmpty() && sections.size() == 2) {
			// remove the leading line break from the code section
			String codeSection = sections.get(1);
			// Removes only a CRLF at the very start; a bare LF stays.
			codeSection = codeSection.replaceFirst("^\r\n","");
			sections.remove(1);
			if (!codeSection.isEmpty()) {
				sections.add(codeSection);
			}
		}
		return sections;
	}
}
