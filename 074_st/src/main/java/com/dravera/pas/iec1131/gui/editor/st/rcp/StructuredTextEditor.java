/*
 * Editor for a POU's code section. A constructor installs a
 * StructuredTextEditorSourceViewerConfiguration, and init binds the editor to the POU of a
 * POUEditorInput, stores the POU and its file, and wraps the POU in the StructuredSelection that
 * getStructuredSelection returns, which is null until init has run. The single NewLineFormatter
 * instance is prepended as a verify key listener when the source viewer is created and removed
 * again in dispose. Saving passes the document text to POUController and then refreshes the
 * vertical ruler.
 */
package com.dravera.pas.iec1131.gui.editor.st.rcp;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.CodeSectionLineNumberChangeRulerColumn;
import com.dravera.pas.iec1131.gui.editor.CommonEditorTextHover;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.st.StructuredTextEditorSourceViewerConfiguration;
import com.dravera.pas.iec1131.gui.resolve.Iec1131ActionResolver;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.texteditor.LineNumberChangeListener;
import com.dravera.pas.platform.gui.texteditor.SourceEditorViewerConfiguration;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewerExtension;
import org.eclipse.jface.text.link.ILinkedModeListener;
import org.eclipse.jface.text.link.LinkedModeModel;
import org.eclipse.jface.text.source.IChangeRulerColumn;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.IVerticalRulerColumn;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.VerifyKeyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class StructuredTextEditor extends A1131TextEditor {

	public final static String EDITOR_MATCHING_BRACKETS = "matchingBrackets"; //$NON-NLS-1$
	public final static String EDITOR_MATCHING_BRACKETS_COLOR = "matchingBracketsColor"; //$NON-NLS-1$

	/**
	 * One shared instance, so dispose removes exactly the listener that createSourceViewer
	 * prepended.
	 */
	private final NewLineFormatter _newLineInserter = new NewLineFormatter();

	public void handleListener(LineNumberChangeListener listener) {

	}

	/*
	 * Selection holding the POU edited in this editor
	 */

	StructuredSelection listener = null;

	public static final String EDITOR_ID = EditorClassNames.ST_EDITOR;

	/**
	 * Default constructor.
	 */
	public StructuredTextEditor() {
		super();
		// Unlike the input constructor, this configuration is built from the editor alone, without
		// a CommonEditorTextHover.
		SourceEditorViewerConfiguration configuration = new StructuredTextEditorSourceViewerConfiguration(this);
		setSourceViewerConfiguration(configuration);

	}

	public StructuredTextEditor(IEditorInput input) {
		super();

		final POU pou = getPouFromEditorInput(input);
		// The configuration gets a CommonEditorTextHover bound to this editor as well as the
		// editor itself.
		SourceEditorViewerConfiguration configuration = new StructuredTextEditorSourceViewerConfiguration(new CommonEditorTextHover(this),
				this);
		setSourceViewerConfiguration(configuration);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorPart#init(org.eclipse.ui.IEditorSite,
	 *      org.eclipse.ui.IEditorInput)
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		EditorHelper.initializeEditor(input, this);
		// The cast requires a POUEditorInput; any other input throws ClassCastException here,
		// after super.init has already run.
		POU pou = ((POUEditorInput) input).getPOU();
		// Actions are resolved against the POU id and the code section.
		setActionResolver(new Iec1131ActionResolver(pou.getId(), this, EditorSections.CODE_SECTION));

		set_persistantPou(pou);
		set_persistantFile(((POUEditorInput) (input)).getFile());
		// listener MUST wrap the Pou !!!
		listener = new StructuredSelection(pou);
	}

	public CommonTextEditorCodeScanner getCodeScanner() {
		// Both casts depend on the configuration set in a constructor; a configuration of another
		// type would throw ClassCastException.
		StructuredTextEditorSourceViewerConfiguration config = (StructuredTextEditorSourceViewerConfiguration) getSourceViewerConfiguration();
		CommonTextEditorCodeScanner codeScanner = (CommonTextEditorCodeScanner) config.getScanner();
		return codeScanner;

	}

	/**
	 * Saves the content of the editor to Storge of controller
	 * 
	 * @param progressMonitor
	 */
	@Override
	public void doSave(IProgressMonitor progressMonitor) {
		super.doSave(progressMonitor);
		// The whole document text of the current input goes to POUController once the superclass
		// save has finished.
		POUController.savePOU(this, getEditorInput(), getDocumentProvider().getDocument(getEditorInput()).get());
		updateVerticalRuler();
	}

	public SSPTextEditorFormattingStrategy getFormatStrategy() {
		return ((StructuredTextEditorSourceViewerConfiguration) getSourceViewerConfiguration()).getFormattingStrategy();
	}

	@Override
	public POU getPouFromEditorInput(IEditorInput editorInput) {
		POUEditorInput input = (POUEditorInput) editorInput;
		POU pou = input.getPOU();
		return pou;
	}

	@Override
	public void dispose() {
		// remove listener
		listener = null;
		ISourceViewer sourceViewer = getSourceViewer();
		// Viewers that lack ITextViewerExtension never received the listener in
		// createSourceViewer, so removal is skipped for them in the same way.
		if (sourceViewer instanceof ITextViewerExtension) {
			((ITextViewerExtension) sourceViewer).removeVerifyKeyListener(_newLineInserter);
		}
		// The superclass is disposed last, so the source viewer can still be reached for the
		// listener removal above.
		super.dispose();
	}

	public String getEditorId() {
		return EDITOR_ID;
	}

	public String getPouHalId() {
		// Returns the name of the CODE_SECTION enum constant, not an id of the POU.
		return EditorSections.CODE_SECTION.name();
	}

	public StructuredSelection getStructuredSelection() {
		// Null before init and after dispose.
		return listener;
	}

	@Override
	protected ISourceViewer createSourceViewer(Composite parent, IVerticalRuler ruler, int styles) {
		ISourceViewer sourceViewer = super.createSourceViewer(parent, ruler, styles);
		// Prepending lets this listener see key events before verify listeners that were added
		// earlier.
		if (sourceViewer instanceof ITextViewerExtension) {
			((ITextViewerExtension) sourceViewer).prependVerifyKeyListener(_newLineInserter);
		}
		return sourceViewer;
	}

	/**
	 * Covers also the creation of the change ruler column.
	 */
	protected IVerticalRulerColumn createLineNumberRulerColumn() {
		// The column numbers lines from startingLineNumber and also acts as a change ruler, which
		// is why the cast to IChangeRulerColumn below succeeds and a change hover can be set.
		fLineNumberRulerColumn = new CodeSectionLineNumberChangeRulerColumn(getSharedColors(), startingLineNumber);
		((IChangeRulerColumn) fLineNumberRulerColumn).setHover(createChangeHover());

		initializeLineNumberRulerColumn(fLineNumberRulerColumn);

		return fLineNumberRulerColumn;
	}

	private class NewLineFormatter implements VerifyKeyListener, ILinkedModeListener {

		public void verifyKey(VerifyEvent event) {

			// early pruning to slow down normal typing as little as possible
			if (!event.doit)
				return;
			// Only smart insert mode is handled; any other mode leaves the key untouched.
			if (getInsertMode() != SMART_INSERT)
				return;
			switch (event.keyCode) {

			// On Enter the caret offset is read from the selected range, then the method returns
			// without changing the event, so the key is processed normally.
			case SWT.CR:
				ISourceViewer sourceViewer = getSourceViewer();

				IDocument document = sourceViewer.getDocument();
				Point selection = sourceViewer.getSelectedRange();
				int offset = selection.x;

				return;
			default:
				return;
			}
		}

		/**
		 * The linked-mode callbacks are empty; the class is registered only as a verify key
		 * listener.
		 */
		public void left(LinkedModeModel model, int flags) {
		}

		public void suspend(LinkedModeModel model) {
		}

		public void resume(LinkedModeModel model, int flags) {
		}

	}
}
