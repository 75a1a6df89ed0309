/*
 * Turns the variable text editor into a display-only view of a POU's variables: saving does
 * nothing, isEditable is false, the ruler and editor context menus are emptied, and line numbers
 * and decorations are not shown. Document access goes through _myDocumentProvider, which
 * setMyDocumentProvider fills with a fresh read-only provider and the input constructor fills from
 * the inherited provider; one of them must have run before getDocument or getLastLine. enable and
 * disable switch the text widget and its caret together.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.varsection;

import com.dravera.pas.iec1131.gui.editor.variable.rcp.VariableTextEditor;
import com.dravera.pas.iec1131.logic.utils.EditorClassNames;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.CompositeRuler;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.SourceViewerDecorationSupport;

/**
 * The Power Flow view variable text editor for POUs
 * 
 *
 */
@SuppressWarnings({ "restriction" })
public class PowerflowVariableTextEditor extends VariableTextEditor{
	
	//Editor Id
	public static final String EDITOR_ID = EditorClassNames.POWERFLOW_EDITOR;
	
	//Document provider of the editor
	private PowerflowTextEditorDocumentProvider _myDocumentProvider = null;

	// Leaves _myDocumentProvider null until setMyDocumentProvider runs.
	public PowerflowVariableTextEditor() {
		super();
	}

	public PowerflowVariableTextEditor(IEditorInput input) {
		super(input);
		// The field initializer runs after super(input) returns and resets the field to null, so
		// it is read back here; the cast needs the inherited provider to be a
		// PowerflowTextEditorDocumentProvider, otherwise a ClassCastException is thrown.
		if (_myDocumentProvider == null)
			_myDocumentProvider = (PowerflowTextEditorDocumentProvider)getDocumentProvider();
	}

	/**
	 * Installs a new read-only document provider; the given provider is ignored.
	 */
	protected void setMyDocumentProvider(IDocumentProvider documentProvider){
		// A new provider is created on each call and the argument is ignored, so the editor always
		// shows read-only content.
		_myDocumentProvider = new PowerflowTextEditorDocumentProvider();
		super.setDocumentProvider(_myDocumentProvider);		
	}

	public IDocument getDocument() {
		return _myDocumentProvider.getDocument(getEditorInput());
	}

	public int getLastLine() {
		// The count comes from the provider's document for the current input; an empty document
		// still counts as one line.
		return getDocument().getNumberOfLines();
	}

	
	public void doSave(IProgressMonitor progressMonitor) {
		//NOT POSSIBLE
	}

	public boolean isEditable() {
		return false;
	}

	protected void updateContributedRulerColumns(CompositeRuler ruler) {
	}

	protected void rulerContextMenuAboutToShow(IMenuManager manager) {
		manager.removeAll();
	}

    @Override
	protected void editorContextMenuAboutToShow(IMenuManager menu) {
		// Super runs first so the base menu is built, and then every entry is removed, leaving the
		// menu empty.
		super.editorContextMenuAboutToShow(menu);
    	menu.removeAll();
	}

	protected boolean isLineNumberRulerVisible() {
		return false;
	}

	protected org.eclipse.jface.text.source.ISourceViewer createSourceViewer(Composite parent, IVerticalRuler ruler, int styles) {
		// A projection viewer is needed because the code folding provider below casts to
		// EditorProjectionViewer.
		ISourceViewer viewer = new ASourceEditor.EditorProjectionViewer(this, parent, ruler, getOverviewRuler(), false, styles);
		getSourceViewerDecorationSupport(viewer);
		createCodeFoldingProvider(this, (ASourceEditor.EditorProjectionViewer)viewer);
		return viewer;
	}

	protected void setUpRulerContextMenu() {
		MenuManager manager= new MenuManager(getRulerContextMenuId(), getRulerContextMenuId() );
		manager.removeAll();
	}
	
	// Only the caret is hidden and the widget stays enabled, unlike disable.
	public void disableCaret() {
		getSourceViewer().getTextWidget().getCaret().setVisible(false);
	}	

	public String getEditorId() {
		return EDITOR_ID;
	}

	/**
	 * No source viewer decorations are configured.
	 */
	protected void configureSourceViewerDecorationSupport(SourceViewerDecorationSupport support) {
	}

	public void enable() {
		getSourceViewer().getTextWidget().setEnabled(true);	
		getSourceViewer().getTextWidget().getCaret().setVisible(true);	
	}

	public void disable() {
		getSourceViewer().getTextWidget().setEnabled(false);
		getSourceViewer().getTextWidget().getCaret().setVisible(false);
	}
	
}
