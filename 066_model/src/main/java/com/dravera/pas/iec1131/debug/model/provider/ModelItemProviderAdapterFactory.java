/*
 * Hands out one lazily created item provider per watch list model class and shares it among all
 * objects of that class. Requests are accepted for the five edit-provider interfaces registered in
 * the constructor, plus whatever the base factory accepts. Change notifications reach this
 * factory's own listeners and are then passed up to the parent composed factory, if
 * setParentAdapterFactory gave one. dispose releases only the providers that were actually
 * created.
 */
package com.dravera.pas.iec1131.debug.model.provider;

import com.dravera.pas.iec1131.debug.model.util.ModelAdapterFactory;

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
 * The factory of the item providers of the watch list model: one shared provider per
 * class, as the tree navigators and property sheets use them.
 */
public class ModelItemProviderAdapterFactory extends ModelAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {

	/**
	 * Stays null until setParentAdapterFactory sets it. While it is null, this factory is its own
	 * root and notifications go no further.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	/**
	 * Holds the listeners added and removed through addListener and removeListener.
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * Filled once in the constructor. isFactoryForType accepts these types as well as the base
	 * factory's.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	/**
	 * Null until createWatchedVariableAdapter first runs, which is why dispose checks it.
	 */
	protected WatchedVariableItemProvider watchedVariableItemProvider;

	protected WatchListItemProvider watchListItemProvider;

	protected WatchListRootItemProvider watchListRootItemProvider;

	public ModelItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	@Override
	public Adapter createWatchedVariableAdapter() {
		// Created on first use and then returned every time, so this one instance serves every
		// watched variable adapted through this factory.
		if (watchedVariableItemProvider == null) {
			watchedVariableItemProvider = new WatchedVariableItemProvider(this);
		}
		return watchedVariableItemProvider;
	}

	@Override
	public Adapter createWatchListAdapter() {
		if (watchListItemProvider == null) {
			watchListItemProvider = new WatchListItemProvider(this);
		}
		return watchListItemProvider;
	}

	@Override
	public Adapter createWatchListRootAdapter() {
		if (watchListRootItemProvider == null) {
			watchListRootItemProvider = new WatchListRootItemProvider(this);
		}
		return watchListRootItemProvider;
	}

	@Override
	public ComposeableAdapterFactory getRootAdapterFactory() {
		// Walks up the chain: with a parent whose root is R this returns R, and with no parent it
		// returns this factory.
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	@Override
	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	@Override
	public boolean isFactoryForType(Object type) {
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		// Uses this factory as the key instead of the requested interface, so a notifier gets one
		// adapter that serves all supported interfaces.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			// A supported Class type must also be implemented by the adapter, otherwise the result
			// is null. A non-Class type only needs to be supported.
			if (!(type instanceof Class<?>) || (((Class<?>) type).isInstance(adapter))) {
				return adapter;
			}
		}
		return null;
	}

	@Override
	public void addListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.addListener(notifyChangedListener);
	}

	@Override
	public void removeListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.removeListener(notifyChangedListener);
	}

	@Override
	public void fireNotifyChanged(Notification notification) {
		// Local listeners hear the change first, then the parent does, so listeners on the
		// composed factory also see it.
		changeNotifier.fireNotifyChanged(notification);
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	@Override
	public void dispose() {
		if (watchedVariableItemProvider != null) watchedVariableItemProvider.dispose();
		if (watchListItemProvider != null) watchListItemProvider.dispose();
		if (watchListRootItemProvider != null) watchListRootItemProvider.dispose();
	}

}
