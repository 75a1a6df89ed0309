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
	protected final IStorageEditorInput fProxied;
	private final TransactionalEditingDomain editingDomain;

	public StorageEditorInputProxy(IStorageEditorInput proxied, TransactionalEditingDomain editingDomain) {
		this.fProxied = proxied;
		this.editingDomain = editingDomain;
	}

	public IStorageEditorInput getProxiedEditorInput() {
		return fProxied;
	}

	public TransactionalEditingDomain getEditingDomain() {
		return editingDomain;
	}

	public IStorage getStorage() throws CoreException {
		return fProxied.getStorage();
	}

	public boolean exists() {
		return fProxied.exists();
	}

	public ImageDescriptor getImageDescriptor() {
		return fProxied.getImageDescriptor();
	}

	public String getName() {
		return fProxied.getName();
	}

	public IPersistableElement getPersistable() {
		return fProxied.getPersistable();
	}

	public String getToolTipText() {
		return fProxied.getToolTipText();
	}

	public <T> T getAdapter(Class<T> adapter) {
		return fProxied.getAdapter(adapter);
	}

	public boolean equals(Object obj) {
		return obj instanceof StorageEditorInputProxy && fProxied.equals(((StorageEditorInputProxy) obj).fProxied);
	}

	public int hashCode() {
		return fProxied.hashCode();
	}
}
