/*
 * Builds the documents of the page editors and removes their listeners again. createDocument
 * checks the input, looks up the page's diagram in the project's editing domain through
 * findDiagram and, when none is there, creates one inside an EMF operation. It then adds a
 * post-commit listener to the diagram's domain and wraps diagram, domain and listener in a
 * PageDocument. disconnect reads that PageDocument back to remove the same listener from the same
 * domain once the element has no document left.
 */
package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.edit.part.MultiDiagramEditorInput;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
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
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.emf.workspace.AbstractEMFOperation;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.AbstractDocumentProvider;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDiagramDocument;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.document.IDocument;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.osgi.util.NLS;

/**
 * The documents of the page editors: for a page's editor input, the diagram of the page that
 * PmultiDiagramEditorUtil.initializePmultiResources put into the page's diagram resource
 * ({@code <page id>.semantic.diagramRes}) in the project's editing domain; a page without one gets
 * its diagram there. A change of the page's model marks the input as having changes to save, and
 * its resource as modified, so the page's save writes it.
 */
public class PmultiDocumentProvider extends AbstractDocumentProvider {

	@Override
	protected IDocument createDocument(final Object element) throws CoreException {
		// Only a MultiDiagramEditorInput with a page definition can be opened; anything else, null
		// included, ends in a CoreException whose message gets the element and the two expected
		// class names.
		if (!(element instanceof MultiDiagramEditorInput) || ((MultiDiagramEditorInput) element).getPageDefinition() == null) {
			throw new CoreException(new Status(IStatus.ERROR, PmultiDiagramEditorPlugin.ID, 0, NLS.bind(
					Messages.PmultiDocumentProvider_IncorrectInputError, new Object[] { element,
							MultiDiagramEditorInput.class.getName(), PageDefinition.class.getName() }), null));
		}
		PageDefinition pageDef = ((MultiDiagramEditorInput) element).getPageDefinition();
		final Page page = pageDef.getPage();
		// The page definition's project supplies both the editing domain and the diagram's URI;
		// for a page definition with id P1, the URI is what the project's getSrcURI gives for
		// P1.semantic.diagramRes.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pageDef);
		final TransactionalEditingDomain domain = pasProject.getTransactionalEditingDomain();
		final URI diagramURI = pasProject.getSrcURI(pageDef.getId() + "." + "semantic.diagramRes"); //$NON-NLS-1$ //$NON-NLS-2$
		Diagram diagram = findDiagram(domain, diagramURI, page);
		if (diagram == null) {
			// A one-element array carries the new diagram out of the anonymous operation, whose
			// code can only read final locals.
			final Diagram[] created = new Diagram[1];
			try {
				// Running the creation as an AbstractEMFOperation puts the new diagram and its
				// resource into the project's domain inside a write transaction; execute gets no
				// progress monitor and no info.
				new AbstractEMFOperation(domain, "Create diagram") { //$NON-NLS-1$
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
						// The diagram is named after the page and points at it, and it goes into a
						// new resource at the diagram URI, where findDiagram finds it on the next
						// open.
						created[0] = ViewService.createDiagram(page, PageEditPart.MODEL_ID,
								PmultiDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
						created[0].setName(page.getName());
						created[0].setElement(page);
						domain.getResourceSet().createResource(diagramURI).getContents().add(created[0]);
						return Status.OK_STATUS;
					}
				}.execute(null, null);
			} catch (org.eclipse.core.commands.ExecutionException e) {
				throw new CoreException(new Status(IStatus.ERROR, PmultiDiagramEditorPlugin.ID, 0,
						Messages.PmultiDocumentProvider_DiagramLoadingError, e));
			}
			diagram = created[0];
		}
		if (diagram == null) {
			throw new CoreException(new Status(IStatus.ERROR, PmultiDiagramEditorPlugin.ID, 0,
					Messages.PmultiDocumentProvider_NoDiagramInResourceError, null));
		}
		final Diagram pageDiagram = diagram;
		// Listener and document use the domain the diagram belongs to, and fall back to the
		// project's domain when TransactionUtil finds none.
		final TransactionalEditingDomain diagramDomain = TransactionUtil.getEditingDomain(diagram) != null
				? TransactionUtil.getEditingDomain(diagram) : domain;
		final ResourceSetListenerImpl changeListener = new ResourceSetListenerImpl() {
			@Override
			public void resourceSetChanged(ResourceSetChangeEvent event) {
				// The first matching notification is enough: the return ends the loop, so the save
				// state is set at most once per event.
				for (Object n : event.getNotifications()) {
					Object notifier = ((Notification) n).getNotifier();
					// A notification counts only when its notifier is a model object in the page's
					// own resource, it is not a touch, and that resource is still modified after
					// the commit; changes to another resource, such as another page's, leave the
					// save state alone.
					if (notifier instanceof EObject && !((Notification) n).isTouch()
							&& ((EObject) notifier).eResource() != null
							&& ((EObject) notifier).eResource() == page.eResource()
							&& page.eResource().isModified()) {
						// a change the transaction saved already (a rename saves the page) leaves nothing to save
						setCanSaveDocument(element);
						return;
					}
				}
			}

			@Override
			public boolean isPostcommitOnly() {
				// Post-commit only, so the listener sees each transaction after it has been
				// committed.
				return true;
			}
		};
		diagramDomain.addResourceSetListener(changeListener);
		// the page's save (MultiModelUtils.savePage) writes its resource only when it is modified
		if (page.eResource() != null) {
			// With tracking on, the resource's isModified flag follows changes, and the listener's
			// test above reads that flag.
			page.eResource().setTrackingModification(true);
		}
		return new PageDocument(pageDiagram, diagramDomain, changeListener);
	}

	@Override
	public void disconnect(Object element) {
		// The document is fetched before super.disconnect, which can drop it.
		IDocument document = getDocument(element);
		super.disconnect(element);
		// The listener is removed only when the element has no document after this call, so a
		// disconnect that leaves other connections open keeps it listening.
		if (document instanceof PageDocument && getDocument(element) == null) {
			((PageDocument) document).editingDomain.removeResourceSetListener(((PageDocument) document).changeListener);
		}
	}

	/** The last diagram of the page in the resources of the URI (the page's latest), or null. */
	private static Diagram findDiagram(TransactionalEditingDomain domain, URI diagramURI, Page page) {
		// A copy of the resource list is walked from last to first, so the newest resource at the
		// URI wins; with resources [A, B] both at the URI and both holding a diagram of the page,
		// B's diagram is returned.
		List<Resource> resources = new ArrayList<Resource>(domain.getResourceSet().getResources());
		for (int i = resources.size() - 1; i >= 0; i--) {
			Resource resource = resources.get(i);
			if (diagramURI.equals(resource.getURI())) {
				for (EObject content : resource.getContents()) {
					// The page is compared by identity, so a diagram of another Page object with
					// the same content does not match.
					if (content instanceof Diagram && ((Diagram) content).getElement() == page) {
						return (Diagram) content;
					}
				}
			}
		}
		return null;
	}

	/** The document of one page editor: the page's diagram in its editing domain. */
	private static final class PageDocument implements IDiagramDocument {
		/**
		 * content starts as the diagram, but setContent can replace it with any object; getDiagram
		 * casts it, so anything but a Diagram there makes getDiagram throw ClassCastException.
		 */
		private Object content;
		/**
		 * editingDomain and changeListener are the pair disconnect reads to take the listener off
		 * the domain it was added to.
		 */
		private final TransactionalEditingDomain editingDomain;
		private final ResourceSetListenerImpl changeListener;

		PageDocument(Diagram diagram, TransactionalEditingDomain editingDomain, ResourceSetListenerImpl changeListener) {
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
