/*
 * Supplies the item providers that let editors show and edit device-package objects: one provider
 * per class, built on first request and reused for every object of that class. Devices and their
 * configuration containers use the platform's versioned-object provider, the device one extended
 * to show resources as children; SNTP configurations and resources get dedicated providers. The
 * factory can sit inside a composed factory, forwarding change notifications to it and reporting
 * its root, and dispose releases only the providers that were actually created.
 */
package com.dravera.pas.device.model.device.provider;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.util.DeviceAdapterFactory;
import com.dravera.pas.platform.model.provider.PVersionObjectItemProvider;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * The item providers of the device package: devices and their configuration containers show as
 * versioned platform objects; SNTP configurations and resources have their own providers.
 */
public class DeviceItemProviderAdapterFactory extends DeviceAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {
	protected ComposedAdapterFactory parentAdapterFactory;
	protected IChangeNotifier changeNotifier = new ChangeNotifier();
	/**
	 * Item-provider interfaces this factory answers for, in addition to the package itself, which
	 * the superclass checks.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();
	protected PVersionObjectItemProvider deviceItemProvider;
	protected PVersionObjectItemProvider deviceConfigContainerItemProvider;
	protected SntpConfigurationItemProvider sntpConfigurationItemProvider;
	protected ResourceItemProvider resourceItemProvider;

	public DeviceItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	@Override
	public Adapter createDeviceAdapter() {
		// Built lazily, then shared by every device adapted through this factory.
		if (deviceItemProvider == null) {
			// a device shows its resources beneath it, as a resource shows its tasks
			deviceItemProvider = new PVersionObjectItemProvider(this) {
				@Override
				public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
					// childrenFeatures is cached after the first call: the superclass fills it,
					// then the resources feature is appended once, after the inherited children.
					if (childrenFeatures == null) {
						super.getChildrenFeatures(object);
						childrenFeatures.add(DevicePackage.Literals.DEVICE__RESOURCES);
					}
					return childrenFeatures;
				}

				// a device is the root of its own file; its parent is the container listing it,
				// whose children link the delete removes it from
				@Override
				public Object getParent(Object object) {
					return ((Device) object).getParentLink();
				}
			};
		}
		return deviceItemProvider;
	}

	@Override
	public Adapter createDeviceConfigContainerAdapter() {
		if (deviceConfigContainerItemProvider == null) {
			deviceConfigContainerItemProvider = new PVersionObjectItemProvider(this);
		}
		return deviceConfigContainerItemProvider;
	}

	@Override
	public Adapter createSntpConfigurationAdapter() {
		if (sntpConfigurationItemProvider == null) {
			sntpConfigurationItemProvider = new SntpConfigurationItemProvider(this);
		}
		return sntpConfigurationItemProvider;
	}

	@Override
	public Adapter createResourceAdapter() {
		if (resourceItemProvider == null) {
			resourceItemProvider = new ResourceItemProvider(this);
		}
		return resourceItemProvider;
	}

	public ComposeableAdapterFactory getRootAdapterFactory() {
		// Walks up to the outermost composed factory; a standalone factory is its own root.
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	@Override
	public boolean isFactoryForType(Object type) {
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		// Passes the factory itself as the type key, so a single adapter per object serves all the
		// supported interfaces.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			// The adapter is returned only if it implements the requested interface; a type that
			// is not a Class skips that check.
			if (!(type instanceof Class<?>) || ((Class<?>) type).isInstance(adapter)) {
				return adapter;
			}
		}
		return null;
	}

	public void addListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.addListener(notifyChangedListener);
	}

	public void removeListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.removeListener(notifyChangedListener);
	}

	public void fireNotifyChanged(Notification notification) {
		// This factory's listeners hear the change first, then the parent factory's listeners.
		changeNotifier.fireNotifyChanged(notification);
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	public void dispose() {
		// Providers that were never requested are still null and are skipped.
		if (deviceItemProvider != null) deviceItemProvider.dispose();
		if (deviceConfigContainerItemProvider != null) deviceConfigContainerItemProvider.dispose();
		if (sntpConfigurationItemProvider != null) sntpConfigurationItemProvider.dispose();
		if (resourceItemProvider != null) resourceItemProvider.dispose();
	}
}
