// Stand-in for org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.document.StorageEditorInputProxy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.resources.editor.ide.document;

import org.eclipse.core.resources.IStorage;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.IStorageEditorInput;

/**
 * An editor input standing for another, with the editing domain to load it in.
 */
public class StorageEditorInputProxy implements IStorageEditorInput {
	private final IStorageEditorInput proxied;
	private final TransactionalEditingDomain editingDomain;

	public StorageEditorInputProxy(IStorageEditorInput proxied, TransactionalEditingDomain editingDomain) {
		this.proxied = proxied;
		this.editingDomain = editingDomain;
	}

	public IStorageEditorInput getProxiedEditorInput() {
		return proxied;
	}

	public TransactionalEditingDomain getEditingDomain() {
		return editingDomain;
	}

	public IStorage getStorage() throws CoreException {
		return proxied.getStorage();
	}

	public boolean exists() {
		return proxied.exists();
	}

	public ImageDescriptor getImageDescriptor() {
		return proxied.getImageDescriptor();
	}

	public String getName() {
		return proxied.getName();
	}

	public IPersistableElement getPersistable() {
		return proxied.getPersistable();
	}

	public String getToolTipText() {
		return proxied.getToolTipText();
	}

	public <T> T getAdapter(Class<T> adapter) {
		return proxied.getAdapter(adapter);
	}

	public boolean equals(Object obj) {
		return obj instanceof StorageEditorInputProxy && proxied.equals(((StorageEditorInputProxy) obj).proxied);
	}

	public int hashCode() {
		return proxied.hashCode();
	}
}
