// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts;

import org.eclipse.gef.palette.PaletteRoot;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.AbstractDocumentProvider;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocumentProvider;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IElementStateListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IEditorInput;

/**
 * A diagram editor whose diagram comes from a document provider.
 */
public abstract class DiagramDocumentEditor extends DiagramEditor {
	private final boolean hasFlyoutPalette;
	private IDocumentProvider documentProvider = new AbstractDocumentProvider() {
	};
	/** Tells the workbench that the input's changes to save came or went (its Save follows). */
	private final IElementStateListener elementStateListener = new IElementStateListener() {
		public void elementDirtyStateChanged(Object element, boolean isDirty) {
			if (element == null || !element.equals(getEditorInput())) {
				return;
			}
			Runnable fire = new Runnable() {
				public void run() {
					firePropertyChange(PROP_DIRTY);
				}
			};
			if (Display.getCurrent() != null) {
				fire.run();
			} else {
				Display.getDefault().asyncExec(fire);
			}
		}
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
		if (documentProvider != null) {
			documentProvider.removeElementStateListener(elementStateListener);
		}
		this.documentProvider = provider;
		if (provider != null) {
			provider.addElementStateListener(elementStateListener);
		}
	}

	/** @return the document provider for the input: the editor's own */
	protected IDocumentProvider getDocumentProvider(IEditorInput input) {
		return documentProvider;
	}

	/** Chooses the document provider for the input: the one for it, as getDocumentProvider(input) gives. */
	protected void setDocumentProvider(IEditorInput input) {
		setDocumentProvider(getDocumentProvider(input));
	}

	/** Takes the document provider for the input and connects the input, so its diagram is there to show. */
	protected void setInput(IEditorInput input) {
		setDocumentProvider(input);
		if (input != null) {
			try {
				getDocumentProvider().connect(input);
			} catch (CoreException e) {
				throw new IllegalArgumentException(e.getMessage(), e);
			}
		}
		super.setInput(input);
	}

	/** @return the document of the input, when it holds a diagram */
	public IDiagramDocument getDiagramDocument() {
		IDocument document = getEditorInput() == null ? null : getDocumentProvider().getDocument(getEditorInput());
		return document instanceof IDiagramDocument ? (IDiagramDocument) document : null;
	}

	/** @return the diagram of the input's document */
	public Diagram getDiagram() {
		IDiagramDocument document = getDiagramDocument();
		return document != null ? document.getDiagram() : super.getDiagram();
	}

	/** Shows the document's diagram in the viewer. */
	protected void initializeGraphicalViewerContents() {
		Diagram diagram = getDiagram();
		if (diagram != null) {
			getGraphicalViewer().setContents(diagram);
		}
		super.initializeGraphicalViewerContents();
	}

	public void dispose() {
		if (getEditorInput() != null) {
			getDocumentProvider().disconnect(getEditorInput());
		}
		getDocumentProvider().removeElementStateListener(elementStateListener);
		super.dispose();
	}

	/** @return the palette of the input, or null before the editor has its input (GEF asks in the constructor) */
	protected PaletteRoot getPaletteRoot() {
		return getEditorInput() == null ? null : createPaletteRoot(new PaletteRoot());
	}

	/** Fills the palette once the input's diagram is shown. */
	protected void initializeGraphicalViewer() {
		super.initializeGraphicalViewer();
		getEditDomain().setPaletteRoot(getPaletteRoot());
	}

	public void doSave(IProgressMonitor monitor) {
	}

	/** Saves the diagram under another name; the stand-in holds no document, so there is nothing to write. */
	protected void performSaveAs(IProgressMonitor progressMonitor) {
	}
}
