/*
 * Provides the text editor for the variable section of a POU, tied to that section through
 * EditorSections.VAR_SECTION. init reads the POU from the editor input, sets up the action
 * resolver and POU/project binding, then installs a document listener that sends the document's
 * current line count to every registered LineNumberChangeListener on each change. It also pushes
 * the count once right away. doSave runs the base save, then hands the full document text to
 * POUController and updates the vertical ruler. dispose may refresh the navigation tree and
 * detaches the document listener.
 */
package com.dravera.pas.iec1131.gui.editor.variable.rcp;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.CommonEditorTextHover;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.editor.format.CommonTextEditorCodeScanner;
import com.dravera.pas.iec1131.gui.editor.variable.VariableCodeSyntaxProvider;
import com.dravera.pas.iec1131.gui.editor.variable.VariableTextEditorSourceViewerConfiguration;
import com.dravera.pas.iec1131.gui.resolve.Iec1131ActionResolver;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.gui.texteditor.LineNumberChangeListener;
import com.dravera.pas.platform.gui.texteditor.SourceEditorViewerConfiguration;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class VariableTextEditor extends A1131TextEditor {

	public final static String EDITOR_ID = EditorClassNames.VAR_EDITOR;

	/**
	 * Kept free of duplicates by addDocListener; listeners are notified in the order they were
	 * added.
	 */
	private List<LineNumberChangeListener> modelListeners = new ArrayList<>();

	/**
	 * Held in a field so dispose can remove the same instance that init registered.
	 */
	private IDocumentListener _documentListener;

	public void addDocListener(LineNumberChangeListener listener) {
		if (!modelListeners.contains(listener))
			modelListeners.add(listener);
	}

	public void removeDocListener(LineNumberChangeListener listener) {
		if (modelListeners.contains(listener))
			modelListeners.remove(listener);
	}

	public VariableTextEditor() {
		super();
		setSourceViewerConfiguration(new VariableTextEditorSourceViewerConfiguration(this));
	}

	/**
	 * The input argument is not read; unlike the default constructor, this one gives the
	 * configuration a CommonEditorTextHover.
	 */
	public VariableTextEditor(IEditorInput input) {
		super();
		SourceEditorViewerConfiguration configuration = new VariableTextEditorSourceViewerConfiguration(new CommonEditorTextHover(this), this);
		this.setSourceViewerConfiguration(configuration);

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void doSave(IProgressMonitor progressMonitor) {
		// The base save runs first, then the entire current document text, not just a change, is
		// passed to POUController.savePOU.
		super.doSave(progressMonitor);

		// Save the variable section of the POU explicitly
		POUController.savePOU(this, this.getEditorInput(),
				getDocumentProvider().getDocument(this.getEditorInput()).get(), false);

		updateVerticalRuler();

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		EditorHelper.initializeEditor(input, this, EditorSections.VAR_SECTION);
		// Assumes the input is a POUEditorInput; any other input type throws ClassCastException
		// here.
		POU pou = ((POUEditorInput) input).getPOU();
		setActionResolver(new Iec1131ActionResolver(pou.getId(), this, EditorSections.VAR_SECTION));
		setPOUAndProject(pou.getId(), pou.getProject());

		_documentListener = new IDocumentListener() {
			@Override
			public void documentAboutToBeChanged(DocumentEvent event) {

			}

			@Override
			public void documentChanged(DocumentEvent event) {
				Iterator<LineNumberChangeListener> iterator = modelListeners.iterator();
				while (iterator.hasNext()) {
					LineNumberChangeListener listener = iterator.next();
					// Sends the document's total line count after the edit, not the change delta;
					// for example, inserting one line into a 12-line document reports 13.
					listener.lineNumberChanged(getDocument().getNumberOfLines());
				}
			}
		};

		this.getDocument().addDocumentListener(_documentListener);

		// Initial push so that listeners added before init learn the current line count without
		// waiting for an edit.
		Iterator<LineNumberChangeListener> iterator = modelListeners.iterator();
		while (iterator.hasNext()) {
			LineNumberChangeListener listener = iterator.next();
			listener.lineNumberChanged(getDocument().getNumberOfLines());
		}
	}

	public CommonTextEditorCodeScanner getCodeScanner() {
		// Both casts rely on a constructor having set a
		// VariableTextEditorSourceViewerConfiguration whose scanner is a
		// CommonTextEditorCodeScanner.
		VariableTextEditorSourceViewerConfiguration config = (VariableTextEditorSourceViewerConfiguration) getSourceViewerConfiguration();
		CommonTextEditorCodeScanner codeScanner = (CommonTextEditorCodeScanner) config.getScanner();
		return codeScanner;
	}

	public SSPTextEditorFormattingStrategy getFormatStrategy() {

		return ((VariableTextEditorSourceViewerConfiguration) getSourceViewerConfiguration()).getFormattingStrategy();
	}

	@Override
	public POU getPouFromEditorInput(IEditorInput editorInput) {
		POUEditorInput input = (POUEditorInput) editorInput;
		POU pou = input.getPOU();
		return pou;
	}

	@Override
	public void dispose() {
		if (this.isEditable()) {
			POU pou = getPouFromEditorInput(this.getEditorInput());
			Project project = pou.getProject();
			// If the POU has no project, the project manager's active project is used instead.
			if (project == null)
				project = PlatformLogicPlugin.getProjectManager().getActiveProject();
			if (project.isActive()) {
				POUController.refreshNavTree();
			}
		}

		// After this, document edits no longer reach modelListeners; the field is then cleared.
		this.getDocument().removeDocumentListener(this._documentListener);
		_documentListener = null;

		super.dispose();
	}

	public String getEditorId() {
		return EDITOR_ID;
	}

	public String getPouHalId() {
		return EditorSections.VAR_SECTION.name();
	}

	/**
	 * Same as addDocListener, so passing a listener that is already registered has no effect.
	 */
	public void handleListener(LineNumberChangeListener listener) {
		addDocListener(listener);
	}

	public void refreshEditorImage() {
		// its important that the ID is 1! we only want to refresh the image
		this.firePropertyChange(1);

	}

	protected List<String> getKeywords() {
		return new VariableCodeSyntaxProvider().getAllSyntax();
	}

}
