/*
 * Gives each EtherNet/IP model class its item provider, creating each provider on first request
 * and then sharing it. Both scanner assembly classes get the one assembly provider. Adapters are
 * keyed by this factory, not by the requested interface, and lookups are filtered by the supported
 * interfaces. Change notifications reach this factory's listeners and then the parent composed
 * factory, and dispose releases every provider created so far.
 */
package com.dravera.pas.ethip.model.provider;

import com.dravera.pas.ethip.model.util.EthipAdapterFactory;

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
 * Makes the item providers of the EtherNet/IP model, one shared instance per class. Both scanner
 * assemblies are served by the assembly item provider.
 */
public class EthipItemProviderAdapterFactory extends EthipAdapterFactory
		implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {

	/**
	 * This stays null until a composed factory adopts this one. While it is null, this factory is
	 * its own root.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;
	/**
	 * It holds the listeners registered through addListener.
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();
	/**
	 * These are the five edit interfaces answered in addition to the package types the base
	 * factory accepts.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	protected EthipConfigurationItemProvider ethipConfigurationItemProvider;
	protected EthipAssemblyItemProvider ethipAssemblyItemProvider;
	protected EthipIOPointItemProvider ethipIOPointItemProvider;
	protected EthipIMVariableItemProvider ethipIMVariableItemProvider;

	public EthipItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	@Override
	public Adapter createEthipConfigurationAdapter() {
		// The provider is created lazily and reused, so all configurations share one instance.
		if (ethipConfigurationItemProvider == null) {
			ethipConfigurationItemProvider = new EthipConfigurationItemProvider(this);
		}
		return ethipConfigurationItemProvider;
	}

	@Override
	public Adapter createEthipAssemblyAdapter() {
		if (ethipAssemblyItemProvider == null) {
			ethipAssemblyItemProvider = new EthipAssemblyItemProvider(this);
		}
		return ethipAssemblyItemProvider;
	}

	/**
	 * Input and output assemblies both delegate here, so they share one assembly provider and its
	 * cached field.
	 */
	@Override
	public Adapter createStInputAssemblyAdapter() {
		return createEthipAssemblyAdapter();
	}

	@Override
	public Adapter createStOutputAssemblyAdapter() {
		return createEthipAssemblyAdapter();
	}

	@Override
	public Adapter createEthipIOPointAdapter() {
		if (ethipIOPointItemProvider == null) {
			ethipIOPointItemProvider = new EthipIOPointItemProvider(this);
		}
		return ethipIOPointItemProvider;
	}

	@Override
	public Adapter createEthipIMVariableAdapter() {
		if (ethipIMVariableItemProvider == null) {
			ethipIMVariableItemProvider = new EthipIMVariableItemProvider(this);
		}
		return ethipIMVariableItemProvider;
	}

	public ComposeableAdapterFactory getRootAdapterFactory() {
		// The call climbs parent by parent until it reaches a factory with no parent.
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	@Override
	public boolean isFactoryForType(Object type) {
		// Both the edit interfaces and the base class's package check count as a match.
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		// This factory is passed as the key, so one adapter per object serves every requested
		// interface.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			// A type that is a Class must be implemented by the adapter, otherwise the result is
			// null. A type that is not a Class gets the adapter as it is.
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
		// Local listeners are told first, then the notification is passed up the parent chain.
		changeNotifier.fireNotifyChanged(notification);
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	public void dispose() {
		// Only providers created so far are disposed; fields still null were never requested. The
		// shared assembly provider appears once, so it is disposed once.
		for (Object provider : new Object[] { ethipConfigurationItemProvider, ethipAssemblyItemProvider,
				ethipIOPointItemProvider, ethipIMVariableItemProvider }) {
			if (provider != null) {
				((IDisposable) provider).dispose();
			}
		}
	}
}
