/*
 * Supplies the tree, label and property item providers of the container package's model objects to
 * EMF editors, and relays their change notifications. A device container gets one shared
 * PVersionObjectItemProvider, created on first request. Its children list adds the parent-side
 * children link to the features its base class reports. Requests go through adapt:
 * isFactoryForType admits the five provider interfaces listed in the constructor, and a
 * Class-typed request returns the provider only when it implements that interface. A notification
 * fired here reaches this factory's own listeners, then the composed factory it sits in, if one
 * was set.
 */
package com.dravera.pas.device.model.container.provider;

import com.dravera.pas.device.model.container.util.ContainerAdapterFactory;
import com.dravera.pas.platform.model.FrameworkPackage;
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
 * The item providers of the container package: the device container shows as a versioned
 * platform object.
 */
public class ContainerItemProviderAdapterFactory extends ContainerAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {
	/**
	 * Set by the composed factory that holds this one; while it is null this factory is its own
	 * root and notifications stay local.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;
	protected IChangeNotifier changeNotifier = new ChangeNotifier();
	/**
	 * The provider interfaces answered for in addition to whatever the base factory accepts;
	 * filled once in the constructor and read by isFactoryForType.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();
	/**
	 * Created lazily by createDeviceContainerAdapter and shared by every device container this
	 * factory adapts; dispose releases it.
	 */
	protected PVersionObjectItemProvider deviceContainerItemProvider;

	public ContainerItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	@Override
	public Adapter createDeviceContainerAdapter() {
		if (deviceContainerItemProvider == null) {
			// its devices are the children it links to
			deviceContainerItemProvider = new PVersionObjectItemProvider(this) {
				@Override
				public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
					// The super call is relied on to create the cached list; the null test appends
					// the link feature only on the first call, so later calls return the same list
					// without a second entry.
					if (childrenFeatures == null) {
						super.getChildrenFeatures(object);
						childrenFeatures.add(FrameworkPackage.Literals.PARENT_SIDE_OF_REFERENCE__CHILDREN_LINK);
					}
					return childrenFeatures;
				}
			};
		}
		return deviceContainerItemProvider;
	}

	public ComposeableAdapterFactory getRootAdapterFactory() {
		// Walks up the chain of composed factories: a factory held by A, which is held by B,
		// yields B's root, and one with no parent yields itself.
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
		// Adapters are keyed by this factory instead of the requested type, so an adapter this
		// factory already attached to the notifier is reused whatever interface is asked for.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			// Non-Class types pass unchecked; for a Class such as IItemLabelProvider the adapter
			// is returned only if it implements it, otherwise the caller gets null.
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
		// Own listeners are told first, then the parent, so listeners on the composed factory also
		// see changes from this child factory.
		changeNotifier.fireNotifyChanged(notification);
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	public void dispose() {
		// Only the shared device container provider is released; before its first creation there
		// is nothing to dispose.
		if (deviceContainerItemProvider != null) deviceContainerItemProvider.dispose();
	}
}
