// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider;
import org.eclipse.core.runtime.IProgressMonitor;

/**
 * A diagram editor whose diagram comes from a document provider.
 */
public abstract class DiagramDocumentEditor extends DiagramEditor {
	private final boolean hasFlyoutPalette;
	private final Map<Object, IDocument> documents = new HashMap<Object, IDocument>();
	private IDocumentProvider documentProvider = new IDocumentProvider() {
		public IDocument getDocument(Object element) {
			return documents.get(element);
		}
	};

	public DiagramDocumentEditor(boolean hasFlyoutPalette) {
		this.hasFlyoutPalette = hasFlyoutPalette;
		setEditDomain(new DefaultEditDomain(this));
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

	protected PaletteRoot getPaletteRoot() {
		return new PaletteRoot();
	}

	public void doSave(IProgressMonitor monitor) {
	}
}
