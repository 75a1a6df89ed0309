/*
 * Static helpers for POU editors. initializeEditor attaches a reconciling strategy to an
 * A1131TextEditor and loads the POU source into its document. openEditor checks the open
 * permission and closes conflict and compare editors for the POU. It then syncs the navigator
 * selection, opens the editor and passes the selection to the property sheet. Each step can stop
 * the sequence, and openEditor returns false whenever the editor is not opened.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.iec1131.gui.compare.CompareEditorUtils;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.iec1131.model.impl.POUImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFile;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class EditorHelper {

	private static Logger logger = null;

	public static Logger getLogger() {

		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(EditorHelper.class);
		}
		return logger;
	}

	/**
	 * @param input
	 * @param part
	 * @throws PartInitException
	 */
	public static void initializeEditor(IEditorInput input, IEditorPart part) throws PartInitException {
		// Passes a null section; SourceFileUtils decides which content that yields.
		initializeEditor(input, part, null);
	}

	/**
	 * @param input
	 * @param part
	 * @param editorSection
	 * @throws PartInitException
	 */
	public static void initializeEditor(IEditorInput input, IEditorPart part, EditorSections editorSection) throws PartInitException {
		// The cast is unconditional, so part must be an A1131TextEditor.
		final A1131TextEditor editor = (A1131TextEditor) part;
		if (input instanceof POUEditorInput) {
			final POUEditorInput edInput = (POUEditorInput) input;

			// A strategy already stored on the input is reused; a new Reconciler is created only
			// when none exists and is then stored back on the input.
			IReconcilingStrategy reconcilingStrategy = edInput.getReconcilingStrategy();
			if (reconcilingStrategy == null) {
				reconcilingStrategy = new Reconciler(edInput.getPOU(), editor);
			}
			editor.setReconciler(reconcilingStrategy);
			edInput.setReconcilingStrategy(reconcilingStrategy);
			// The file comes from the editor's current input rather than the input parameter.
			final IFile file = ((POUEditorInput) editor.getEditorInput()).getFile();
			final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(file);
			String myString = SourceFileUtils.getEditorContent(edInput.getPOU(), file, editorSection);
			// The whole document content is replaced with the loaded source, unless the document
			// provider already loaded it: replacing it with the same text would mark the editor dirty.
			IDocument document = editor.getDocumentProvider().getDocument(editor.getEditorInput());
			if (!myString.equals(document.get())) {
				document.set(myString);
			}

		}

	}

	public static boolean openEditor(POU pou) {

		// Anything that is not a POUImpl returns false without a dialog.
		if (pou instanceof POUImpl) {

			// When opening is not permitted, a message dialog is shown and false is returned.
			if (!PermissionsUtils.canDo(pou, FeatureEnumeration.OPENING_EDITOR)) {
				// warn the user

				String bind = "POU";
				// The label in the message is "POU", or "DDT" for type definitions.
				if (pou instanceof TypeDefinitions) {
					bind = "DDT";
				}
				String message = NLS.bind(ResourceMessages.GUI_PermissionsUtils_Cannot_Open, bind);

				// A READ_CERTIFY protection status replaces the message with the certified-block
				// text.
				ProtectionStatus status = ((Program) pou).getPouProtectionProperty().getProtectionStatus();
				if (status.equals(ProtectionStatus.READ_CERTIFY)) {
					message = ResourceMessages.Cannot_Open_Certified_Blocks;
				}

				GUIUtilities.showMessageDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), message, 1,
						new String[] { ResourceMessages.COMMON_MESSAGE_BUTTON_OK });
				return false;
			}

			// If the conflict editor for this POU is not closed, the open is abandoned.
			if (!CompareEditorUtils.closeConflictEditor(pou)) {
				return false;
			}

			// If the compare editor is not closed, control skips to the final return false.
			if (CompareEditorUtils.closeCompareEditor(pou, true)) {
				ISelection selection;

				selection = (ProjectViewManager.getCommonViewer().getSelection());
				Object input = ((IStructuredSelection) selection).getFirstElement();
				// When the POU is not already the first selected element, the navigator selection
				// is set to it with reveal and refreshed, and that selection is used for the
				// property sheet.
				if (input == null || !input.equals(pou)) {
					StructuredSelection sel = new StructuredSelection(pou);
					ProjectViewManager.getCommonViewer().setSelection(sel, true);
					ProjectViewManager.getCommonViewer().refresh();
					selection = sel;
				}

				EditorController.openEditor(pou);
				IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				// The active editor after EditorController.openEditor is taken to be the one just
				// opened.
				IEditorPart editorPart = activeWindow.getActivePage().getActiveEditor();

				// The property view should also follow the editor, so
				// selectionChanged is called on it with the editor and
				// the current selection.

				TabbedPropertySheetPage propertyPage = PropertySheetRefresh.getActivePropertySheet();
				// No property sheet may be active, in which case nothing is notified.
				if (propertyPage != null) {
					propertyPage.selectionChanged(editorPart, selection);
				}
				return true;
			}

		}
		return false;

	}

}
