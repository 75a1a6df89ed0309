/*
 * Hands out the item providers that give editors the labels, tree children and properties of the
 * module definition model. createAdapter makes one provider per model class on first demand, for
 * ProfibusModuleDefinition, PII and PIO objects, and returns that same instance for every later
 * object of the class. The adapt methods answer only for types the factory accepts. Change
 * notifications reach this factory's listeners first and then its parent composed factory, if one
 * is set, and dispose releases only the providers that were actually created.
 */
package com.dravera.pas.profibus.modules.model.provider;

import com.dravera.pas.profibus.modules.model.PII;
import com.dravera.pas.profibus.modules.model.PIO;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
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
 * The item providers of the PROFIBUS module definition package: one provider per class, shared
 * by all objects of that class.
 */
public class ProfibusModuleDefinitionItemProviderAdapterFactory extends AdapterFactoryImpl
		implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {

	/**
	 * Null until setParentAdapterFactory is called; while it is null, this factory is its own root
	 * and notifications go no further than its own listeners.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;
	protected IChangeNotifier changeNotifier = new ChangeNotifier();
	/**
	 * The provider interfaces that isFactoryForType accepts, filled once in the constructor.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	/**
	 * Each provider is created in createAdapter on first demand and stays null until then, which
	 * is why dispose checks each one for null.
	 */
	protected ProfibusModuleDefinitionItemProvider profibusModuleDefinitionItemProvider;
	protected PIIItemProvider piiItemProvider;
	protected PIOItemProvider pioItemProvider;

	public ProfibusModuleDefinitionItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	@Override
	protected Adapter createAdapter(Notifier target) {
		// Each branch creates its provider on first use and returns the shared instance
		// afterwards; any other notifier gets null, so no adapter is attached to it.
		if (target instanceof ProfibusModuleDefinition) {
			if (profibusModuleDefinitionItemProvider == null) {
				profibusModuleDefinitionItemProvider = new ProfibusModuleDefinitionItemProvider(this);
			}
			return profibusModuleDefinitionItemProvider;
		}
		if (target instanceof PII) {
			if (piiItemProvider == null) {
				piiItemProvider = new PIIItemProvider(this);
			}
			return piiItemProvider;
		}
		if (target instanceof PIO) {
			if (pioItemProvider == null) {
				pioItemProvider = new PIOItemProvider(this);
			}
			return pioItemProvider;
		}
		return null;
	}

	@Override
	public ComposeableAdapterFactory getRootAdapterFactory() {
		// Walks up through the parents: for this factory inside a composed factory that is itself
		// inside another, the outermost one is returned.
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	@Override
	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	@Override
	public boolean isFactoryForType(Object object) {
		// Accepts a provider interface, the package itself, or any EObject whose class belongs to
		// this package.
		if (supportedTypes.contains(object) || object == ProfibusModuleDefinitionPackage.eINSTANCE) {
			return true;
		}
		return object instanceof EObject && ((EObject) object).eClass().getEPackage() == ProfibusModuleDefinitionPackage.eINSTANCE;
	}

	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		// Passes this factory as the type, so each notifier gets one adapter from this factory,
		// keyed by the factory, whichever interface was asked for.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			// A type that is not a Class, such as the package, takes the adapter as it is, while a
			// Class type needs the adapter to implement it or null comes back. For example,
			// adapt(definition, IItemLabelProvider.class) returns the shared definition provider.
			if (!(type instanceof Class<?>) || ((Class<?>) type).isInstance(adapter)) {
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
		// Local listeners hear of the change first, and then the parent factory is told, if there
		// is one.
		changeNotifier.fireNotifyChanged(notification);
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	@Override
	public void dispose() {
		if (profibusModuleDefinitionItemProvider != null) profibusModuleDefinitionItemProvider.dispose();
		if (piiItemProvider != null) piiItemProvider.dispose();
		if (pioItemProvider != null) pioItemProvider.dispose();
	}
}
