/*
 * Hands out item providers for Modbus model objects, creating each lazily and caching it in a
 * field so later requests reuse it. createAdapter checks four types itself before falling back to
 * the base factory, which reaches the create methods here. When the factory sits inside a
 * ComposedAdapterFactory, change notifications go both to its own listeners and up to the parent,
 * and getRootAdapterFactory walks to the top of that chain. dispose releases only the providers
 * that have been created.
 */
package com.dravera.pas.modbus.model.provider;

import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusIMVariableExtension;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.util.ModbusAdapterFactory;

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
 * The item providers of the Modbus model: one provider per class, shared by all its objects. The
 * raw, UDP and TCP connections show through the connection provider, the producing data access
 * and server range through the providers of their base classes.
 */
public class ModbusItemProviderAdapterFactory extends ModbusAdapterFactory
		implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {

	/**
	 * Null while the factory stands alone; once set, it is used both to find the root factory and
	 * to forward change notifications.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;
	protected IChangeNotifier changeNotifier = new ChangeNotifier();
	/**
	 * The provider interfaces this factory answers for; isFactoryForType checks this list before
	 * deferring to the base class.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	protected ModbusConfigurationItemProvider modbusConfigurationItemProvider;
	protected ModbusServerTableItemProvider modbusServerTableItemProvider;
	protected ModbusServerRangeItemProvider modbusServerRangeItemProvider;
	protected ConnectionItemProvider connectionItemProvider;
	protected ModbusConnectionItemProvider modbusConnectionItemProvider;
	protected ModbusClientSettingsItemProvider modbusClientSettingsItemProvider;
	protected ModbusDataAccessItemProvider modbusDataAccessItemProvider;
	protected ModbusRegisterItemProvider modbusRegisterItemProvider;
	protected ModbusIMVariableExtensionItemProvider modbusIMVariableExtensionItemProvider;

	public ModbusItemProviderAdapterFactory() {
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	@Override
	public Adapter createAdapter(Notifier target) {
		// the classes the model switch does not know
		if (target instanceof ModbusRegister) {
			if (modbusRegisterItemProvider == null) {
				modbusRegisterItemProvider = new ModbusRegisterItemProvider(this);
			}
			return modbusRegisterItemProvider;
		}
		if (target instanceof ModbusIMVariableExtension) {
			if (modbusIMVariableExtensionItemProvider == null) {
				modbusIMVariableExtensionItemProvider = new ModbusIMVariableExtensionItemProvider(this);
			}
			return modbusIMVariableExtensionItemProvider;
		}
		// instanceof also matches subclasses, so a producing data access or producing server range
		// receives the same cached provider as the plain class. These checks run before the base
		// switch and so take precedence over it.
		if (target instanceof ModbusDataAccess) {
			return createModbusDataAccessAdapter();
		}
		if (target instanceof ModbusServerRange) {
			return createModbusServerRangeAdapter();
		}
		// Other objects go through the base factory, which reaches the create methods below.
		return super.createAdapter(target);
	}

	@Override
	public Adapter createModbusConfigurationAdapter() {
		if (modbusConfigurationItemProvider == null) {
			modbusConfigurationItemProvider = new ModbusConfigurationItemProvider(this);
		}
		return modbusConfigurationItemProvider;
	}

	@Override
	public Adapter createModbusServerTableAdapter() {
		if (modbusServerTableItemProvider == null) {
			modbusServerTableItemProvider = new ModbusServerTableItemProvider(this);
		}
		return modbusServerTableItemProvider;
	}

	@Override
	public Adapter createModbusServerRangeAdapter() {
		if (modbusServerRangeItemProvider == null) {
			modbusServerRangeItemProvider = new ModbusServerRangeItemProvider(this);
		}
		return modbusServerRangeItemProvider;
	}

	@Override
	public Adapter createConnectionAdapter() {
		if (connectionItemProvider == null) {
			connectionItemProvider = new ConnectionItemProvider(this);
		}
		return connectionItemProvider;
	}

	@Override
	public Adapter createModbusConnectionAdapter() {
		if (modbusConnectionItemProvider == null) {
			modbusConnectionItemProvider = new ModbusConnectionItemProvider(this);
		}
		return modbusConnectionItemProvider;
	}

	@Override
	public Adapter createRawConnectionAdapter() {
		// Because all three kinds return the one shared connection provider, dispose releases it
		// once for all of them.
		return createConnectionAdapter();
	}

	@Override
	public Adapter createUDPConnectionAdapter() {
		return createConnectionAdapter();
	}

	@Override
	public Adapter createTCPConnectionAdapter() {
		return createConnectionAdapter();
	}

	@Override
	public Adapter createModbusClientSettingsAdapter() {
		if (modbusClientSettingsItemProvider == null) {
			modbusClientSettingsItemProvider = new ModbusClientSettingsItemProvider(this);
		}
		return modbusClientSettingsItemProvider;
	}

	@Override
	public Adapter createModbusDataAccessAdapter() {
		if (modbusDataAccessItemProvider == null) {
			modbusDataAccessItemProvider = new ModbusDataAccessItemProvider(this);
		}
		return modbusDataAccessItemProvider;
	}

	public ComposeableAdapterFactory getRootAdapterFactory() {
		// Example: inside composed factory A, which itself sits in B, this returns B's root;
		// standalone it returns this factory.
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
		// Ignores the requested type and uses the factory itself as the key, so an object gets a
		// single provider from this factory whichever interface is asked for.
		return super.adapt(notifier, this);
	}

	@Override
	public Object adapt(Object object, Object type) {
		// Unsupported types yield null. For a Class type the adapter must also implement that
		// class, which the test's cast to IItemLabelProvider relies on.
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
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
		// Own listeners are notified first, then the parent, so a listener on the composed factory
		// also sees changes reported by this one.
		changeNotifier.fireNotifyChanged(notification);
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	public void dispose() {
		for (Object provider : new Object[] { modbusConfigurationItemProvider, modbusServerTableItemProvider,
				modbusServerRangeItemProvider, connectionItemProvider, modbusConnectionItemProvider,
				modbusClientSettingsItemProvider, modbusDataAccessItemProvider, modbusRegisterItemProvider,
				modbusIMVariableExtensionItemProvider }) {
			// Providers are created only on first request, so fields never requested are still
			// null and are skipped.
			if (provider != null) {
				((IDisposable) provider).dispose();
			}
		}
	}
}
