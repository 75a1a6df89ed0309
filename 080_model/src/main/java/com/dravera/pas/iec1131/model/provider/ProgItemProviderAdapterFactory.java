/*
 * Creates and caches the item providers of the program model, one shared provider per model class.
 * It answers adapter requests for the five editing interfaces listed in the constructor. Adapt
 * calls go through the inherited switch to the createXAdapter methods, which build each provider
 * on first use with this factory as its owner. Change notifications go to this factory's listeners
 * and then up to the parent composed factory, if one was set. dispose releases only the providers
 * that were created.
 */
package com.dravera.pas.iec1131.model.provider;

import com.dravera.pas.iec1131.model.util.ProgAdapterFactory;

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
 * The factory of the item providers of the program model: one shared provider per class,
 * as the navigators, property sheets and label lookups of the model use them.
 */
public class ProgItemProviderAdapterFactory extends ProgAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {

	/**
	 * Set by the composed factory that contains this one. It is null when the factory is used
	 * alone, and then this factory is its own root.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * Holds the interface classes this factory answers for, besides the types that the superclass
	 * accepts.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	protected ProgramItemProvider programItemProvider;

	protected TypeDefinitionsItemProvider typeDefinitionsItemProvider;

	protected GlobalVariablesItemProvider globalVariablesItemProvider;

	protected POUContainerItemProvider pOUContainerItemProvider;

	protected POUContainerFolderItemProvider pOUContainerFolderItemProvider;

	protected CertifyPropertyItemProvider certifyPropertyItemProvider;

	protected LibraryInfoItemProvider libraryInfoItemProvider;

	protected IEC1131ContainerItemProvider iEC1131ContainerItemProvider;

	protected TypeContainerItemProvider typeContainerItemProvider;

	protected TypeContainerFolderItemProvider typeContainerFolderItemProvider;

	public ProgItemProviderAdapterFactory() {
		// These are the keys that adapt accepts beyond model types. Each result is checked against
		// the requested class in adapt(Object, Object).
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	@Override
	public Adapter createProgramAdapter() {
		// The provider is built once and reused. The same instance adapts every object of this
		// class, so any state it keeps is shared by all of them.
		if (programItemProvider == null) {
			programItemProvider = new ProgramItemProvider(this);
		}
		return programItemProvider;
	}

	@Override
	public Adapter createTypeDefinitionsAdapter() {
		if (typeDefinitionsItemProvider == null) {
			typeDefinitionsItemProvider = new TypeDefinitionsItemProvider(this);
		}
		return typeDefinitionsItemProvider;
	}

	@Override
	public Adapter createGlobalVariablesAdapter() {
		if (globalVariablesItemProvider == null) {
			globalVariablesItemProvider = new GlobalVariablesItemProvider(this);
		}
		return globalVariablesItemProvider;
	}

	@Override
	public Adapter createPOUContainerAdapter() {
		if (pOUContainerItemProvider == null) {
			pOUContainerItemProvider = new POUContainerItemProvider(this);
		}
		return pOUContainerItemProvider;
	}

	@Override
	public Adapter createPOUContainerFolderAdapter() {
		if (pOUContainerFolderItemProvider == null) {
			pOUContainerFolderItemProvider = new POUContainerFolderItemProvider(this);
		}
		return pOUContainerFolderItemProvider;
	}

	@Override
	public Adapter createCertifyPropertyAdapter() {
		if (certifyPropertyItemProvider == null) {
			certifyPropertyItemProvider = new CertifyPropertyItemProvider(this);
		}
		return certifyPropertyItemProvider;
	}

	@Override
	public Adapter createLibraryInfoAdapter() {
		if (libraryInfoItemProvider == null) {
			libraryInfoItemProvider = new LibraryInfoItemProvider(this);
		}
		return libraryInfoItemProvider;
	}

	@Override
	public Adapter createIEC1131ContainerAdapter() {
		if (iEC1131ContainerItemProvider == null) {
			iEC1131ContainerItemProvider = new IEC1131ContainerItemProvider(this);
		}
		return iEC1131ContainerItemProvider;
	}

	@Override
	public Adapter createTypeContainerAdapter() {
		if (typeContainerItemProvider == null) {
			typeContainerItemProvider = new TypeContainerItemProvider(this);
		}
		return typeContainerItemProvider;
	}

	@Override
	public Adapter createTypeContainerFolderAdapter() {
		if (typeContainerFolderItemProvider == null) {
			typeContainerFolderItemProvider = new TypeContainerFolderItemProvider(this);
		}
		return typeContainerFolderItemProvider;
	}

	@Override
	public ComposeableAdapterFactory getRootAdapterFactory() {
		// Walks up through the parents, so a nested factory reports the outermost one; with no
		// parent it returns itself.
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	@Override
	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		this.parentAdapterFactory = parentAdapterFactory;
	}

	@Override
	public boolean isFactoryForType(Object type) {
		// For example, IItemLabelProvider.class is found in the list here; any other type is left
		// to the superclass check.
		return supportedTypes.contains(type) || super.isFactoryForType(type);
	}

	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		// Passes this factory as the type, so the lookup of an adapter already attached to the
		// notifier matches the provider made by this factory, whatever interface was asked for. No
		// second adapter is attached.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		if (isFactoryForType(type)) {
			// When the type is a Class, the result is checked against it: asking for
			// ITreeItemContentProvider.class returns null if the provider does not implement it. A
			// key that is not a Class is returned unchecked.
			Object adapter = super.adapt(object, type);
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
		// Local listeners hear the change first; then the parent passes it on to the listeners of
		// the whole composition.
		changeNotifier.fireNotifyChanged(notification);
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	@Override
	public void dispose() {
		// Providers that were never requested are still null and are skipped.
		if (programItemProvider != null) programItemProvider.dispose();
		if (typeDefinitionsItemProvider != null) typeDefinitionsItemProvider.dispose();
		if (globalVariablesItemProvider != null) globalVariablesItemProvider.dispose();
		if (pOUContainerItemProvider != null) pOUContainerItemProvider.dispose();
		if (pOUContainerFolderItemProvider != null) pOUContainerFolderItemProvider.dispose();
		if (certifyPropertyItemProvider != null) certifyPropertyItemProvider.dispose();
		if (libraryInfoItemProvider != null) libraryInfoItemProvider.dispose();
		if (iEC1131ContainerItemProvider != null) iEC1131ContainerItemProvider.dispose();
		if (typeContainerItemProvider != null) typeContainerItemProvider.dispose();
		if (typeContainerFolderItemProvider != null) typeContainerFolderItemProvider.dispose();
	}

}
