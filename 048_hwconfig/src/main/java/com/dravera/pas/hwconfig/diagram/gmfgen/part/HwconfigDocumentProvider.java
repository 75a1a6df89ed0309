/*
 * Document provider behind the hardware configuration diagram editor. createDocument resolves the
 * input to its notation file, loads that file into the editing domain looked up from the file, and
 * takes the first Diagram in it. It registers a post-commit listener that marks the input saveable
 * once a real change hits an object of the diagram's semantic resource. The listener travels in
 * the document, so disconnect can remove it when the input's document is gone. doSaveDocument has
 * the project manager save the semantic model, then saves the notation resource with the shared
 * save options.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.io.IOException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.AbstractDocumentProvider;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocument;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.part.MultiEditorInput;

/**
 * The documents of the hardware configuration diagram editors: for the input of a notation file
 * (or the hardware configuration editor's input holding one) the file's diagram, loaded into the
 * project's editing domain beside the hardware device it shows. A change of the device's model
 * marks the input as having changes to save; saving writes the model and the diagram.
 */
public class HwconfigDocumentProvider extends AbstractDocumentProvider {

	protected IDocument createDocument(final Object element) throws CoreException {
		// Accepts a file input or a multi-editor input holding one; anything else fails as a
		// CoreException.
		IFile file = getFile(element);
		if (file == null) {
			throw new CoreException(new Status(IStatus.ERROR, HwconfigDiagramEditorPlugin.ID, 0,
					"Incorrect element used: " + element + " instead of a hardware configuration notation file input", null)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		TransactionalEditingDomain domain = HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(file);
		// Loaded on demand; a resource already in the domain's set is reused instead of read
		// again.
		Resource resource = domain.getResourceSet().getResource(
				URI.createPlatformResourceURI(file.getFullPath().toOSString(), false), true);
		Diagram diagram = null;
		// The first Diagram among the resource's roots is used; any further roots are ignored.
		for (EObject content : resource.getContents()) {
			if (content instanceof Diagram) {
				diagram = (Diagram) content;
				break;
			}
		}
		// A file without a diagram, or a diagram whose element is null, cannot be shown, so
		// creation fails as a CoreException.
		if (diagram == null || diagram.getElement() == null) {
			throw new CoreException(new Status(IStatus.ERROR, HwconfigDiagramEditorPlugin.ID, 0,
					"Diagram is not present in resource " + resource.getURI(), null)); //$NON-NLS-1$
		}
		// Only changes to objects in the device's resource count, so edits confined to the
		// notation do not mark the input.
		final Resource semanticResource = diagram.getElement().eResource();
		ResourceSetListenerImpl changeListener = new ResourceSetListenerImpl() {
			public void resourceSetChanged(ResourceSetChangeEvent event) {
				for (Object n : event.getNotifications()) {
					Object notifier = ((Notification) n).getNotifier();
					// Touch notifications carry no real change and are skipped; one real change is
					// enough, so the loop returns at once.
					if (notifier instanceof EObject && !((Notification) n).isTouch()
							&& ((EObject) notifier).eResource() == semanticResource) {
						setCanSaveDocument(element);
						return;
					}
				}
			}

			// Post-commit only: the listener sees the notifications of each committed transaction
			// and cannot veto or add to it.
			public boolean isPostcommitOnly() {
				return true;
			}
		};
		// One listener per created document, removed again in disconnect.
		domain.addResourceSetListener(changeListener);
		return new HwconfigDocument(diagram, domain, changeListener);
	}

	public void disconnect(Object element) {
		// Read before super.disconnect, which drops the document once the input's last connection
		// closes.
		IDocument document = getDocument(element);
		super.disconnect(element);
		// The listener is removed only when no document remains for the input, so another editor
		// still connected keeps receiving change marks.
		if (document instanceof HwconfigDocument && getDocument(element) == null) {
			((HwconfigDocument) document).editingDomain.removeResourceSetListener(((HwconfigDocument) document).changeListener);
		}
	}

	/** Writes the hardware device's model (as the project saves it) and the diagram. */
	protected void doSaveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite)
			throws CoreException {
		Diagram diagram = ((IDiagramDocument) document).getDiagram();
		// The model is saved through the project manager first, then the notation; an IOException
		// from the notation save is rethrown as a CoreException, which the editor's doSave logs.
		PlatformLogicPlugin.getProjectManager().saveResourceOf(diagram.getElement());
		try {
			diagram.eResource().save(HwconfigDiagramEditorUtil.getSaveOptions());
		} catch (IOException e) {
			throw new CoreException(new Status(IStatus.ERROR, HwconfigDiagramEditorPlugin.ID, 0,
					"Save operation failed for: " + diagram.eResource().getURI(), e)); //$NON-NLS-1$
		}
	}

	/** The notation file of the input, or null. */
	private static IFile getFile(Object element) {
		// For a multi-editor input, the first file input among its parts is used.
		if (element instanceof MultiEditorInput) {
			for (IEditorInput input : ((MultiEditorInput) element).getInput()) {
				if (input instanceof IFileEditorInput) {
					return ((IFileEditorInput) input).getFile();
				}
			}
		}
		return element instanceof IFileEditorInput ? ((IFileEditorInput) element).getFile() : null;
	}

	/** The document of one editor: the diagram in its editing domain. */
	private static final class HwconfigDocument implements IDiagramDocument {
		/**
		 * Held as Object because setContent may replace it; getDiagram casts it back.
		 */
		private Object content;
		private final TransactionalEditingDomain editingDomain;
		private final ResourceSetListenerImpl changeListener;

		HwconfigDocument(Diagram diagram, TransactionalEditingDomain editingDomain, ResourceSetListenerImpl changeListener) {
			this.content = diagram;
			this.editingDomain = editingDomain;
			this.changeListener = changeListener;
		}

		public Diagram getDiagram() {
			return (Diagram) content;
		}

		public TransactionalEditingDomain getEditingDomain() {
			return editingDomain;
		}

		public Object getContent() {
			return content;
		}

		public void setContent(Object content) {
			this.content = content;
		}
	}
}
