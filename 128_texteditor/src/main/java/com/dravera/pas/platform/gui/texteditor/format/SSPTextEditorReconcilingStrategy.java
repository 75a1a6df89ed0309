package com.dravera.pas.platform.gui.texteditor.format;

import com.dravera.pas.platform.gui.texteditor.ASourceEditor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.reconciler.DirtyRegion;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.reconciler.IReconcilingStrategyExtension;

/**
 * Implements the <code>IReconcilingStrategy</code> and makes 
 * all accurate changes in the documents structure. 
 */
public class SSPTextEditorReconcilingStrategy implements IReconcilingStrategy, IReconcilingStrategyExtension {

    /** Editor */
    private ASourceEditor _editor;

    /**
     * The document
     */
    private IDocument _fDocument;

    /**
     * Standard Ctor
     */
    public SSPTextEditorReconcilingStrategy() {
        // Only creates the strategy; the reconciler supplies the document through setDocument.
        super();
    }

    /*
     * @see IReconcilingStrategy#setDocument(IDocument)
     */
    @Override
    public void setDocument(final IDocument document) {
        // The document is only stored; the reconcile methods do no work, so edits have no effect
        // here.
        this._fDocument = document;
    }

    /*
     * @see IReconcilingStrategy#reconcile(DirtyRegion, IRegion)
     */
    @Override
    public void reconcile(final DirtyRegion dirtyRegion, final IRegion subRegion) {

    }

    /*
     * @see IReconcilingStrategy#reconcile(IRegion)
     */
    @Override
    public void reconcile(final IRegion partition) {
    }

    /*
     * @see IReconcilingStrategyExtension#setProgressMonitor(IProgressMonitor)
     */
    @Override
    public void setProgressMonitor(final IProgressMonitor monitor) {
    }

    /*
     * @see IReconcilingStrategyExtension#initialReconcile()
     */
    @Override
    public void initialReconcile() {
    }

    /**
     * Sets the editor for this reconcileStrategy
     * @param editor The editor
     */
    public void setEditor(final ASourceEditor editor) {
        // Held only for callers of getEditor; null until set.
        _editor = editor;
    }

    /**
     * Returns the editor for this reconcileStrategy
     * @return The editor
     */
    public ASourceEditor getEditor() {
        return _editor;
    }

    /**
     * @return the Document
     */
    public IDocument getDocument() {
        // Null until setDocument has been called.
        return _fDocument;
    }
}
