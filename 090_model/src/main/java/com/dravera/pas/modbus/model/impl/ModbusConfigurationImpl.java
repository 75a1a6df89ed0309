package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.IModbusRegisterContainer;
import com.dravera.pas.modbus.model.ModbusRegister;
import com.dravera.pas.modbus.model.controller.ModbusRegisterController;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class ModbusConfigurationImpl extends ChildSideOfReferenceImpl implements ModbusConfiguration {
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getModbusServerTable() <em>Modbus Server Table</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModbusServerTable()
	 * @generated
	 * @ordered
	 */
	protected ModbusServerTable modbusServerTable;

	/**
	 * The cached value of the '{@link #getConnections() <em>Connections</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnections()
	 * @generated
	 * @ordered
	 */
	protected EList<Connection> connections;

	/**
	 * The default value of the '{@link #isAutoUpdateRateUDPReceiveEnabled() <em>Auto Update Rate UDP Receive Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAutoUpdateRateUDPReceiveEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean AUTO_UPDATE_RATE_UDP_RECEIVE_ENABLED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isAutoUpdateRateUDPReceiveEnabled() <em>Auto Update Rate UDP Receive Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAutoUpdateRateUDPReceiveEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean autoUpdateRateUDPReceiveEnabled = AUTO_UPDATE_RATE_UDP_RECEIVE_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getUpdateRateValueUDPReceive() <em>Update Rate Value UDP Receive</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUpdateRateValueUDPReceive()
	 * @generated
	 * @ordered
	 */
	protected static final int UPDATE_RATE_VALUE_UDP_RECEIVE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getUpdateRateValueUDPReceive() <em>Update Rate Value UDP Receive</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUpdateRateValueUDPReceive()
	 * @generated
	 * @ordered
	 */
	protected int updateRateValueUDPReceive = UPDATE_RATE_VALUE_UDP_RECEIVE_EDEFAULT;

	protected ModbusConfigurationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.MODBUS_CONFIGURATION;
	}

	public ModbusServerTable getModbusServerTable() {
		return modbusServerTable;
	}

	public NotificationChain basicSetModbusServerTable(ModbusServerTable newModbusServerTable, NotificationChain msgs) {
		ModbusServerTable oldModbusServerTable = modbusServerTable;
		modbusServerTable = newModbusServerTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 12, oldModbusServerTable, newModbusServerTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setModbusServerTable(ModbusServerTable newModbusServerTable) {
		if (newModbusServerTable != modbusServerTable) {
			NotificationChain msgs = null;
			if (modbusServerTable != null)
				msgs = ((InternalEObject)modbusServerTable).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
			if (newModbusServerTable != null)
				msgs = ((InternalEObject)newModbusServerTable).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
			msgs = basicSetModbusServerTable(newModbusServerTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, newModbusServerTable, newModbusServerTable));
	}

	public EList<Connection> getConnections() {
		if (connections == null) {
			connections = new EObjectContainmentEList<Connection>(Connection.class, this, 13);
		}
		return connections;
	}

	public boolean isAutoUpdateRateUDPReceiveEnabled() {
		return autoUpdateRateUDPReceiveEnabled;
	}

	public void setAutoUpdateRateUDPReceiveEnabled(boolean newAutoUpdateRateUDPReceiveEnabled) {
		boolean oldAutoUpdateRateUDPReceiveEnabled = autoUpdateRateUDPReceiveEnabled;
		autoUpdateRateUDPReceiveEnabled = newAutoUpdateRateUDPReceiveEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldAutoUpdateRateUDPReceiveEnabled, autoUpdateRateUDPReceiveEnabled));
	}

	public int getUpdateRateValueUDPReceive() {
		return updateRateValueUDPReceive;
	}

	public void setUpdateRateValueUDPReceive(int newUpdateRateValueUDPReceive) {
		int oldUpdateRateValueUDPReceive = updateRateValueUDPReceive;
		updateRateValueUDPReceive = newUpdateRateValueUDPReceive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldUpdateRateValueUDPReceive, updateRateValueUDPReceive));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 12:
				return basicSetModbusServerTable(null, msgs);
			case 13:
				return ((InternalEList<?>)getConnections()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 12:
				return getModbusServerTable();
			case 13:
				return getConnections();
			case 14:
				return isAutoUpdateRateUDPReceiveEnabled();
			case 15:
				return getUpdateRateValueUDPReceive();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 12:
				setModbusServerTable((ModbusServerTable)newValue);
				return;
			case 13:
				getConnections().clear();
				getConnections().addAll((Collection<? extends Connection>)newValue);
				return;
			case 14:
				setAutoUpdateRateUDPReceiveEnabled((Boolean)newValue);
				return;
			case 15:
				setUpdateRateValueUDPReceive((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 12:
				setModbusServerTable((ModbusServerTable)null);
				return;
			case 13:
				getConnections().clear();
				return;
			case 14:
				setAutoUpdateRateUDPReceiveEnabled(AUTO_UPDATE_RATE_UDP_RECEIVE_ENABLED_EDEFAULT);
				return;
			case 15:
				setUpdateRateValueUDPReceive(UPDATE_RATE_VALUE_UDP_RECEIVE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 12:
				return modbusServerTable != null;
			case 13:
				return connections != null && !connections.isEmpty();
			case 14:
				return autoUpdateRateUDPReceiveEnabled != AUTO_UPDATE_RATE_UDP_RECEIVE_ENABLED_EDEFAULT;
			case 15:
				return updateRateValueUDPReceive != UPDATE_RATE_VALUE_UDP_RECEIVE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (autoUpdateRateUDPReceiveEnabled: ");
		result.append(autoUpdateRateUDPReceiveEnabled);
		result.append(", updateRateValueUDPReceive: ");
		result.append(updateRateValueUDPReceive);
		result.append(')');
		return result.toString();
	}

	/**
	 * Returns the containing device when the parent link lies in a device, otherwise the default parent.
	 */
	@Override
	public PBaseObject getParent() {
		if (getParentLink() != null && getParentLink().eContainer() != null && DevicePackage.eINSTANCE.getDevice().isInstance(getParentLink().eContainer())) {
			return (PBaseObject) getParentLink().eContainer();
		}
		return super.getParent();
	}

	/**
	 * Not a feature: created on first use and not saved.
	 */
	private ModbusRegisterController modbusController;

	@Override
	public ModbusRegisterController getModbusController() {
		if (modbusController == null) {
			modbusController = new ModbusRegisterController();
		}
		return modbusController;
	}

	@Override
	public void updateServerTable() {
		getModbusController().triggerRegistersUpdate(this);
	}

	@Override
	public EList<IModbusRegisterContainer> getModbusRegisterContainers() {
		EList<IModbusRegisterContainer> containers = new BasicEList<IModbusRegisterContainer>();
		if (getModbusServerTable() != null) {
			containers.addAll(getModbusServerTable().getModbusServerRanges());
		}
		containers.addAll(getConnections());
		return containers;
	}

	@Override
	public EList<ModbusRegister> getModbusRegisters() {
		EList<ModbusRegister> registers = new BasicEList<ModbusRegister>();
		for (IModbusRegisterContainer container : getModbusRegisterContainers()) {
			registers.addAll(container.getModbusRegisters());
		}
		return registers;
	}
}
