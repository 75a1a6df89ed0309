// Stand-in for org.eclipse.gmf.runtime.common.core.service.Service (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.core.service;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Runs operations on the providers registered with it. Providers come from the extensions of an
 * extension point (element attribute "class", child "Priority" with attribute "name") and are
 * created when first needed, or are added directly.
 */
public abstract class Service extends AbstractProvider implements IProviderChangeListener {

	private static final class Entry {
		final ProviderPriority priority;
		final IConfigurationElement element;
		IProvider provider;

		Entry(ProviderPriority priority, IConfigurationElement element, IProvider provider) {
			this.priority = priority;
			this.element = element;
			this.provider = provider;
		}
	}

	private final List<Entry> entries = new ArrayList<Entry>();

	protected Service() {
		this(false, true);
	}

	protected Service(boolean optimized) {
		this(optimized, true);
	}

	protected Service(boolean optimized, boolean optimistic) {
	}

	/** Reads the providers of the extension point namespace.extensionPointId. */
	protected void configureProviders(String namespace, String extensionPointId) {
		if (Platform.getExtensionRegistry() != null) {
			configureProviders(Platform.getExtensionRegistry().getConfigurationElementsFor(namespace, extensionPointId));
		}
	}

	protected void configureProviders(IConfigurationElement[] elements) {
		for (IConfigurationElement element : elements) {
			IConfigurationElement[] priorities = element.getChildren("Priority");
			ProviderPriority priority = ProviderPriority.parse(priorities.length > 0 ? priorities[0].getAttribute("name") : null);
			synchronized (entries) {
				entries.add(new Entry(priority, element, null));
			}
		}
	}

	/** Registers a provider directly. */
	public void addProvider(ProviderPriority priority, IProvider provider) {
		synchronized (entries) {
			entries.add(new Entry(priority, null, provider));
		}
		provider.addProviderChangeListener(this);
	}

	/** @return the providers that provide the operation, highest priority first */
	protected List<IProvider> getProviders(IOperation operation) {
		List<Entry> sorted;
		synchronized (entries) {
			sorted = new ArrayList<Entry>(entries);
		}
		sorted.sort((a, b) -> b.priority.compareTo(a.priority));
		List<IProvider> result = new ArrayList<IProvider>();
		for (Entry e : sorted) {
			IProvider p = provider(e);
			if (p != null && p.provides(operation)) {
				result.add(p);
			}
		}
		return result;
	}

	private IProvider provider(Entry e) {
		if (e.provider == null && e.element != null) {
			try {
				e.provider = (IProvider) e.element.createExecutableExtension("class");
				e.provider.addProviderChangeListener(this);
			} catch (CoreException ex) {
				return null;
			}
		}
		return e.provider;
	}

	protected List execute(ExecutionStrategy strategy, IOperation operation) {
		return strategy.execute(this, operation);
	}

	/** @return the first result that is not null, or null */
	protected Object executeUnique(ExecutionStrategy strategy, IOperation operation) {
		for (Object o : execute(strategy, operation)) {
			if (o != null) {
				return o;
			}
		}
		return null;
	}

	public boolean provides(IOperation operation) {
		return !getProviders(operation).isEmpty();
	}

	public void providerChanged(ProviderChangeEvent event) {
		fireProviderChange(new ProviderChangeEvent(this));
	}
}
