package com.dravera.pas.network.online.networkmanager;

import com.dravera.pas.network.online.internal.resources.Messages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The input of the network online editor: the network as scanned online; there is one such editor
 * at a time.
 */
public class NetworkManagerOnlineEditorInput implements IEditorInput {

	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return ImageDescriptor.getMissingImageDescriptor();
	}

	public String getName() {
		return Messages.networkOnline;
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return Messages.networkOnline;
	}

	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof NetworkManagerOnlineEditorInput;
	}

	@Override
	public int hashCode() {
		return NetworkManagerOnlineEditorInput.class.hashCode();
	}
}
