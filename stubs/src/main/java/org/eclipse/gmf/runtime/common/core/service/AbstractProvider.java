// Stand-in for org.eclipse.gmf.runtime.common.core.service.AbstractProvider (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.core.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the providers: keeps the change listeners.
 */
public abstract class AbstractProvider implements IProvider {
	private final List<IProviderChangeListener> listeners = new CopyOnWriteArrayList<IProviderChangeListener>();

	public void addProviderChangeListener(IProviderChangeListener listener) {
		listeners.add(listener);
	}

	public void removeProviderChangeListener(IProviderChangeListener listener) {
		listeners.remove(listener);
	}

	protected void fireProviderChange(ProviderChangeEvent event) {
		for (IProviderChangeListener l : listeners) {
			l.providerChanged(event);
		}
	}

	public void setConfiguration(org.eclipse.core.runtime.IConfigurationElement config) {
	}
}
