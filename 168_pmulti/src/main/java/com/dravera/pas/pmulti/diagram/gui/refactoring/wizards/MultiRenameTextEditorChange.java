/*
 * Serves a fixed old text and a fixed new text to a refactoring preview as a text change whose
 * edits are never applied. The current content comes from the first document and the preview
 * content from the second. Committing and releasing do nothing, and the undo change and the
 * modified element are null, so performing the change leaves every model untouched.
 */
package com.dravera.pas.pmulti.diagram.gui.refactoring.wizards;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.RefactoringStatus;
import org.eclipse.ltk.core.refactoring.TextChange;
import org.eclipse.text.edits.MultiTextEdit;
import org.eclipse.text.edits.UndoEdit;

/**
 * Represents a text-based change that is displayed by a text compare viewer.
 * 
 */
public class MultiRenameTextEditorChange extends TextChange {
    /**
     * _source holds the text before the rename and is also the document handed out by
     * acquireDocument; _varSource holds the text after it and is read only for the preview.
     */
    private final Document _source;
    private final Document _varSource;

    /**
     * Creates a new text editor change.
     * 
     * @param source the document with the current text
     * @param varSource the document with the new text
     * @param name the name of the change
     */

    public MultiRenameTextEditorChange(IDocument source, IDocument varSource, String name) {
        super(name);
        // Both arguments must be jface Document instances, otherwise these casts throw
        // ClassCastException.
        _source = (Document) source;
        _varSource = (Document)varSource;
        // The root edit spans the whole source text but has no children, so applying it changes no
        // text.
        MultiTextEdit root = new MultiTextEdit(0, _source.get().length());
        setEdit(root);
    }

    public void initializeValidationData(IProgressMonitor pm) {
        // Do nothing
    }

    public RefactoringStatus isValid(IProgressMonitor pm) throws CoreException, OperationCanceledException {
        return null;
    }

    public String getCurrentContent(IProgressMonitor pm) throws CoreException {
        String currentText = null;
        try {
            // If reading fails, the exception is logged and null is returned as the content; the
            // preview below uses the same fallback.
            currentText = _source.get(0, _source.getLength());

        } catch(BadLocationException e){
            ExceptionLogger.logException(e);
        }
        return currentText;
    }

    public String getPreviewContent(IProgressMonitor pm) {
        String newText = null;
        try {
            newText = _varSource.get(0, _varSource.getLength());
        } catch(BadLocationException e){
            ExceptionLogger.logException(e);
        }
        return newText;
    }

    protected IDocument acquireDocument(IProgressMonitor pm) throws CoreException {
        return _source;
    }

    protected void commit(IDocument document, IProgressMonitor pm) throws CoreException {
        // not needed
    }

    protected Change createUndoChange(UndoEdit edit) {
        return null;
    }

    protected void releaseDocument(IDocument document, IProgressMonitor pm) throws CoreException {
        // not needed
    }

    public Object getModifiedElement() {
        return null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Whatever value is passed, the change stays enabled, so unchecking it in the preview
        // cannot exclude it.
        super.setEnabled(true); // Never disable this refactoring!
    }
}
