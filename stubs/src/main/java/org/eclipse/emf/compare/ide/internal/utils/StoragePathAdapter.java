// Stand-in for org.eclipse.emf.compare.ide.internal.utils.StoragePathAdapter (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.ide.internal.utils;

import org.eclipse.emf.common.notify.impl.AdapterImpl;

/** Tells the path a compared resource was loaded from, and whether it is the local side. */
public class StoragePathAdapter extends AdapterImpl {
	private final String storagePath;
	private final boolean isLocal;

	public StoragePathAdapter(String storagePath, boolean isLocal) {
		this.storagePath = storagePath;
		this.isLocal = isLocal;
	}

	public String getStoragePath() {
		return storagePath;
	}

	public boolean isLocal() {
		return isLocal;
	}

	public boolean isAdapterForType(Object type) {
		return type == StoragePathAdapter.class;
	}
}
