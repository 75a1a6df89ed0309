/*
 * Gives every ProjectProperties object one shared ProjectPropertiesItemProvider and lets this
 * factory sit inside a composed adapter factory. The constructor fills the list of provider
 * interfaces the factory answers for. adapt(Object, Object) checks a type against that list,
 * delegates to the superclass and returns the adapter only if it fits the type. Change
 * notifications reach the local listeners first and then the parent factory, once
 * setParentAdapterFactory has given one. dispose releases the provider if one was created.
 */
package com.dravera.pas.platform.logic.internal.pasproject.provider;

import com.dravera.pas.platform.logic.internal.pasproject.util.PasProjectAdapterFactory;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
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
 * The item provider adapter factory of the project properties model, registered in plugin.xml for its
 * package: it gives a project (ProjectProperties) its ProjectPropertiesItemProvider, as the Properties
 * view's General tab asks for it. Written as the EMF item provider factories of
 * the other models are.
 */
public class PasProjectItemProviderAdapterFactory extends PasProjectAdapterFactory implements
		ComposeableAdapterFactory, IChangeNotifier, IDisposable {

	/**
	 * Null until setParentAdapterFactory is called; while null this factory is its own root and
	 * notifications stay local.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	/**
	 * Holds the listeners that addListener and removeListener manage; fireNotifyChanged informs
	 * them before the parent.
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * The five interfaces isFactoryForType accepts on top of what the superclass accepts.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<>();

	/**
	 * Created lazily by createProjectPropertiesAdapter and disposed by dispose.
	 */
	protected ProjectPropertiesItemProvider projectPropertiesItemProvider;

	public PasProjectItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	@Override
	public Adapter createProjectPropertiesAdapter() {
		// Built on first request and then returned for every ProjectProperties, so all of them
		// share this one provider.
		if (projectPropertiesItemProvider == null) {
			projectPropertiesItemProvider = new ProjectPropertiesItemProvider(this);
		}
		return projectPropertiesItemProvider;
	}

	public ComposeableAdapterFactory getRootAdapterFactory() {
		// Walks up the parents so that every nested factory reports the outermost one.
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
		// Passes this factory as the key instead of the requested interface, so a notifier gets
		// one adapter from this factory whichever supported interface is asked for.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			// A type key that is not a Class passes unchecked; a Class key needs an adapter
			// implementing it, otherwise the result is null.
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
		changeNotifier.fireNotifyChanged(notification);
		// Also tells the parent, so listeners on the composed factory see changes made through
		// this provider.
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	public void dispose() {
		// Null when no ProjectProperties was ever adapted, in which case there is nothing to
		// release.
		if (projectPropertiesItemProvider != null) {
			projectPropertiesItemProvider.dispose();
		}
	}
}
