// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts;

import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.AbstractDocumentProvider;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IEditorInput;

/**
 * A diagram editor whose diagram comes from a document provider.
 */
public abstract class DiagramDocumentEditor extends DiagramEditor {
	private final boolean hasFlyoutPalette;
	private IDocumentProvider documentProvider = new AbstractDocumentProvider() {
	};

	public DiagramDocumentEditor(boolean hasFlyoutPalette) {
		this.hasFlyoutPalette = hasFlyoutPalette;
		setEditDomain(new DiagramEditDomain(this));
	}

	public boolean hasFlyoutPalette() {
		return hasFlyoutPalette;
	}

	public IDocumentProvider getDocumentProvider() {
		return documentProvider;
	}

	protected void setDocumentProvider(IDocumentProvider provider) {
		this.documentProvider = provider;
	}

	/** @return the document provider for the input: the editor's own */
	protected IDocumentProvider getDocumentProvider(IEditorInput input) {
		return documentProvider;
	}

	/** Chooses the document provider for the input: the one for it, as getDocumentProvider(input) gives. */
	protected void setDocumentProvider(IEditorInput input) {
		setDocumentProvider(getDocumentProvider(input));
	}

	protected PaletteRoot getPaletteRoot() {
		return createPaletteRoot(new PaletteRoot());
	}

	public void doSave(IProgressMonitor monitor) {
	}

	/** Saves the diagram under another name; the stand-in holds no document, so there is nothing to write. */
	protected void performSaveAs(IProgressMonitor progressMonitor) {
	}
}
