/*
 * Provides a text editor for IL code of a POU, which it reads from the editor input and keeps as
 * the editor's persistent POU together with the input's file. `init` casts the input to
 * `POUEditorInput`, so any other input type fails there. `init` also sets up an action resolver
 * for the code section and a selection that wraps the POU. A key listener is put in front of the
 * viewer's listeners when the viewer is created and is removed in `dispose`; it reformats the
 * caret's line through the configuration's formatting strategy. Saving runs the superclass save,
 * passes the whole document text to `POUController`, then refreshes the vertical ruler.
 */
package com.dravera.pas.iec1131.gui.editor.il.rcp;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.CodeSectionLineNumberChangeRulerColumn;
import com.dravera.pas.iec1131.gui.editor.CommonEditorTextHover;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.il.IlTextEditorSourceViewerConfiguration;
import com.dravera.pas.iec1131.gui.resolve.Iec1131ActionResolver;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.LineNumberChangeListener;
import com.dravera.pas.platform.gui.texteditor.SourceEditorViewerConfiguration;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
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

public class IlTextEditor
	extends A1131TextEditor
{
    /**
     * Holds a selection wrapping the POU, built in `init`; it stays null until `init` runs and is
     * what `getStructuredSelection` returns.
     */
    StructuredSelection listener = null;
    POU _pou;

	private final NewLineFormatter _newLineInserter = new NewLineFormatter();

	public static final String EDITOR_ID = EditorClassNames.IL_EDITOR;

	public IlTextEditor()
	{
		setSourceViewerConfiguration(new IlTextEditorSourceViewerConfiguration(this));
	}

	/**
	 * Unlike the no-argument constructor, this one gives the configuration a
	 * `CommonEditorTextHover` bound to this editor.
	 */
	public IlTextEditor(IEditorInput input)
	{
		POU pou = getPouFromEditorInput(input);
		SourceEditorViewerConfiguration configuration = new IlTextEditorSourceViewerConfiguration(
				new CommonEditorTextHover(this), this);
		setSourceViewerConfiguration(configuration);
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException
	{
		super.init(site, input);
		EditorHelper.initializeEditor(input, this);
        // `_pou` must be set here, before the action resolver, the persistent POU and the
        // selection below read it.
        _pou = ((POUEditorInput) input).getPOU();
        setActionResolver(new Iec1131ActionResolver(_pou.getId(), this, EditorSections.CODE_SECTION));
        set_persistantPou(_pou);
        set_persistantFile(((POUEditorInput) input).getFile());
        listener = new StructuredSelection(_pou);
    }

	@Override
	protected ISourceViewer createSourceViewer(final Composite parent, final IVerticalRuler ruler,
			final int styles)
	{
		ISourceViewer sourceViewer = super.createSourceViewer(parent, ruler, styles);
		// Prepending puts this listener before those already registered on the viewer, so it sees
		// the key before them while `doit` is still true.
		if (sourceViewer instanceof ITextViewerExtension)
		{
			((ITextViewerExtension) sourceViewer).prependVerifyKeyListener(_newLineInserter);
		}
		return sourceViewer;
	}

	public CommonTextEditorCodeScanner getCodeScanner()
	{
		IlTextEditorSourceViewerConfiguration config = (IlTextEditorSourceViewerConfiguration) this.getSourceViewerConfiguration();
		CommonTextEditorCodeScanner codeScanner = (CommonTextEditorCodeScanner) config.getScanner();
		return codeScanner;
	}

	@Override
	public void doSave(final IProgressMonitor progressMonitor)
	{
		super.doSave(progressMonitor);
		// The text saved is read from the document provider after the superclass save, so it is
		// the full current document content.
		POUController.savePOU(this, this.getEditorInput(), this.getDocumentProvider().getDocument(
				this.getEditorInput()).get());
        updateVerticalRuler();
    }

	public SSPTextEditorFormattingStrategy getFormatStrategy()
	{
		return ((IlTextEditorSourceViewerConfiguration) getSourceViewerConfiguration())
				.getFormattingStrategy();
	}

	@Override
	public POU getPouFromEditorInput(final IEditorInput editorInput)
	{
		POUEditorInput input = (POUEditorInput) editorInput;

		POU pou = input.getPOU();

		return pou;
	}

	// Reformats the current line on Enter, and on arrow up/down when the editor is dirty.
	private class NewLineFormatter implements VerifyKeyListener, ILinkedModeListener
	{
		@Override
		public void verifyKey(final VerifyEvent event)
		{
			// Does nothing if an earlier listener has already cancelled the key (`doit` false) or
			// the editor is not in smart insert mode.
			if (!event.doit || (getInsertMode() != SMART_INSERT))
				return;

			switch (event.keyCode)
			{
			// Enter always triggers formatting, while arrow up and arrow down trigger it only when
			// the editor has unsaved changes.
			case SWT.CR:
				break;
			case SWT.ARROW_UP:
			case SWT.ARROW_DOWN:
				if (!isDirty())
					return;
				break;
			default:
				return;
			}

			ISourceViewer sourceViewer = getSourceViewer();
			IDocument document = sourceViewer.getDocument();

			Point selection = sourceViewer.getSelectedRange();

			// Only the start of the selection is used, so a selection across several lines
			// reformats just the line holding its start.
			final int offset = selection.x;
			try
			{
				final IRegion startLine = document.getLineInformationOfOffset(offset);
				final String toFormat = document.get(startLine.getOffset(), startLine.getLength());
				String replaceWith = getFormatStrategy()
						.performFullFormat(IlTextEditor.this, toFormat);
				// Skipping an unchanged line avoids making a needless document change.
				if (toFormat.equals(replaceWith))
				{
					return;
				}
				// The whole line is replaced and `doit` is left untouched, so the key is still
				// processed afterwards; for example, a line at offset 40 with length 12 is swapped
				// for the formatted text before Enter inserts its newline.
				document.replace(startLine.getOffset(), startLine.getLength(), replaceWith);
			}
			catch (BadLocationException e)
			{
				// A bad offset is only logged, and the key press still goes ahead without
				// formatting.
				ExceptionLogger.logException(e);
			}
		}

		/**
		 * The linked-mode callbacks have empty bodies, so linked-mode events have no effect on
		 * formatting.
		 */
		@Override
		public void left(final LinkedModeModel model, final int flags)
		{}

		@Override
		public void resume(final LinkedModeModel model, final int flags)
		{}

		@Override
		public void suspend(final LinkedModeModel model)
		{}
	}

	@Override
	public void dispose()
	{
		// The listener is removed while the viewer still exists, that is, before the superclass
		// dispose.
		ISourceViewer sourceViewer = getSourceViewer();
		if (sourceViewer instanceof ITextViewerExtension)
		{
			((ITextViewerExtension) sourceViewer).removeVerifyKeyListener(_newLineInserter);
		}
		super.dispose();
	}

	/**
	 * @return the editor ID
	 */
	public String getEditorId()
	{
		return IlTextEditor.EDITOR_ID;
	}

	public String getPouHalId()
	{
		// Returns the name of the code-section constant, not a POU identifier.
		return EditorSections.CODE_SECTION.name();
	}

    /**
     * get structured selection
     */
    public StructuredSelection getStructuredSelection()
    {
        return listener;
    }

    @Override
    protected IVerticalRulerColumn createLineNumberRulerColumn()
    {
        // Line numbering starts at the inherited `startingLineNumber`; the column is cast to
        // `IChangeRulerColumn` to attach the change hover and is also kept in
        // `fLineNumberRulerColumn`.
        fLineNumberRulerColumn = new CodeSectionLineNumberChangeRulerColumn(getSharedColors(),
                startingLineNumber);
        ((IChangeRulerColumn) fLineNumberRulerColumn).setHover(createChangeHover());
        initializeLineNumberRulerColumn(fLineNumberRulerColumn);
        return fLineNumberRulerColumn;
    }

    /**
     * for line number change listener
     */
    public void handleListener(LineNumberChangeListener listener)
    {}
}
