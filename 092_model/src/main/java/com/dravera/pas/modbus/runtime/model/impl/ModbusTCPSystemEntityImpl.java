package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ModbusTCPConnection;
import com.dravera.pas.modbus.runtime.model.ModbusTCPGlobalConfiguration;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.model.RawTCPConnection;
import com.dravera.pas.modbus.runtime.model.RawUDPConnection;
import com.dravera.pas.modbus.runtime.model.RioGenericConfiguration;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection;
import com.dravera.pas.modbus.runtime.model.util.ConnectionToDataflowMap;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.sspbuildsystem.model.impl.SSPEndPointSystemEntityImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>System Entity</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusTCPSystemEntityImpl#getGlobalConfiguration
 * <em>Global Configuration</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusTCPSystemEntityImpl#getModbusTCPConnectionList
 * <em>Modbus TCP Connection List</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusTCPSystemEntityImpl#getRawUDPConnectionList
 * <em>Raw UDP Connection List</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusTCPSystemEntityImpl#getRioGenericConfiguration
 * <em>Rio Generic Configuration</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusTCPSystemEntityImpl#getRawTCPConnectionList
 * <em>Raw TCP Connection List</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusTCPSystemEntityImpl#getUdpUsingBlocksConnectionList
 * <em>Udp Using Blocks Connection List</em>}</li>
 * </ul>
 * Feature IDs: 18 global configuration, 19 Modbus TCP connection list, 20 raw
 * UDP connection list, 21 Rio generic configuration, 22 raw TCP connection
 * list, 23 UDP using blocks connection list.
 *
 * @generated NOT
 */
public class ModbusTCPSystemEntityImpl extends SSPEndPointSystemEntityImpl
        implements ModbusTCPSystemEntity {
    /**
     * The cached value of the '
     * {@link #getGlobalConfiguration() <em>Global Configuration</em>}'
     * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getGlobalConfiguration()
     * @ordered
     */
    protected ModbusTCPGlobalConfiguration globalConfiguration;

    /**
     * The cached value of the '{@link #getModbusTCPConnectionList()
     * <em>Modbus TCP Connection List</em>}' containment reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getModbusTCPConnectionList()
     * @ordered
     */
    protected EList<ModbusTCPConnection> modbusTCPConnectionList;

    /**
     * The cached value of the '{@link #getRawUDPConnectionList()
     * <em>Raw UDP Connection List</em>}' containment reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getRawUDPConnectionList()
     * @ordered
     */
    protected EList<RawUDPConnection> rawUDPConnectionList;

    /**
     * The cached value of the '
     * {@link #getRioGenericConfiguration() <em>Rio Generic Configuration</em>}'
     * containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getRioGenericConfiguration()
     * @ordered
     */
    protected RioGenericConfiguration rioGenericConfiguration;

    /**
     * The cached value of the '{@link #getRawTCPConnectionList()
     * <em>Raw TCP Connection List</em>}' containment reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getRawTCPConnectionList()
     * @ordered
     */
    protected EList<RawTCPConnection> rawTCPConnectionList;

    /**
     * The cached value of the '{@link #getUdpUsingBlocksConnectionList()
     * <em>Udp Using Blocks Connection List</em>}' containment reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @see #getUdpUsingBlocksConnectionList()
     * @ordered
     */
    protected EList<UdpUsingBlocksConnection> udpUsingBlocksConnectionList;

    /**
     * The filed for a map used to find what IConnection is connected to what
     * DataFlowNode.
     * 
     * @generated NOT
     */
    protected ConnectionToDataflowMap dataFlowNodeMap;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    protected ModbusTCPSystemEntityImpl() {
        super();
        setEntityName(SystemEntityNames.MODBUS_TCP_ENTITY);
        setInstanceName(SystemEntityMessages.ModbusTCPSystemEntityImpl_InstanceName);
        dataFlowNodeMap = new ConnectionToDataflowMap();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return RuntimePackage.Literals.MODBUS_TCP_SYSTEM_ENTITY;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public ModbusTCPGlobalConfiguration getGlobalConfiguration() {
        return globalConfiguration;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public NotificationChain basicSetGlobalConfiguration(
            ModbusTCPGlobalConfiguration newGlobalConfiguration,
            NotificationChain msgs) {
        ModbusTCPGlobalConfiguration oldGlobalConfiguration =
                globalConfiguration;
        globalConfiguration = newGlobalConfiguration;
        if (eNotificationRequired()) {
            ENotificationImpl notification =
                    new ENotificationImpl(this, Notification.SET,
                            18,
                            oldGlobalConfiguration, newGlobalConfiguration);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void setGlobalConfiguration(
            ModbusTCPGlobalConfiguration newGlobalConfiguration) {
        if (newGlobalConfiguration != globalConfiguration) {
            NotificationChain msgs = null;
            if (globalConfiguration != null)
                msgs =
                        ((InternalEObject)globalConfiguration).eInverseRemove(
                                this,
                                EOPPOSITE_FEATURE_BASE - 18,
                                null, msgs);
            if (newGlobalConfiguration != null)
                msgs =
                        ((InternalEObject)newGlobalConfiguration).eInverseAdd(
                                this,
                                EOPPOSITE_FEATURE_BASE - 18,
                                null, msgs);
            msgs = basicSetGlobalConfiguration(newGlobalConfiguration, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    18,
                    newGlobalConfiguration, newGlobalConfiguration));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public EList<ModbusTCPConnection> getModbusTCPConnectionList() {
        if (modbusTCPConnectionList == null) {
            modbusTCPConnectionList =
                    new EObjectContainmentEList<ModbusTCPConnection>(
                            ModbusTCPConnection.class,
                            this,
                            19);
        }
        return modbusTCPConnectionList;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public EList<RawUDPConnection> getRawUDPConnectionList() {
        if (rawUDPConnectionList == null) {
            rawUDPConnectionList =
                    new EObjectContainmentEList<RawUDPConnection>(
                            RawUDPConnection.class,
                            this,
                            20);
        }
        return rawUDPConnectionList;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public RioGenericConfiguration getRioGenericConfiguration() {
        return rioGenericConfiguration;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    public NotificationChain basicSetRioGenericConfiguration(
            RioGenericConfiguration newRioGenericConfiguration,
            NotificationChain msgs) {
        RioGenericConfiguration oldRioGenericConfiguration =
                rioGenericConfiguration;
        rioGenericConfiguration = newRioGenericConfiguration;
        if (eNotificationRequired()) {
            ENotificationImpl notification =
                    new ENotificationImpl(this, Notification.SET,
                            21,
                            oldRioGenericConfiguration,
                            newRioGenericConfiguration);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void setRioGenericConfiguration(
            RioGenericConfiguration newRioGenericConfiguration) {
        if (newRioGenericConfiguration != rioGenericConfiguration) {
            NotificationChain msgs = null;
            if (rioGenericConfiguration != null)
                msgs =
                        ((InternalEObject)rioGenericConfiguration)
                                .eInverseRemove(
                                        this,
                                        EOPPOSITE_FEATURE_BASE - 21,
                                        null, msgs);
            if (newRioGenericConfiguration != null)
                msgs =
                        ((InternalEObject)newRioGenericConfiguration)
                                .eInverseAdd(
                                        this,
                                        EOPPOSITE_FEATURE_BASE - 21,
                                        null, msgs);
            msgs =
                    basicSetRioGenericConfiguration(newRioGenericConfiguration,
                            msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    21,
                    newRioGenericConfiguration, newRioGenericConfiguration));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public EList<RawTCPConnection> getRawTCPConnectionList() {
        if (rawTCPConnectionList == null) {
            rawTCPConnectionList =
                    new EObjectContainmentEList<RawTCPConnection>(
                            RawTCPConnection.class,
                            this,
                            22);
        }
        return rawTCPConnectionList;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public EList<UdpUsingBlocksConnection> getUdpUsingBlocksConnectionList() {
        if (udpUsingBlocksConnectionList == null) {
            udpUsingBlocksConnectionList =
                    new EObjectContainmentEList<UdpUsingBlocksConnection>(
                            UdpUsingBlocksConnection.class,
                            this,
                            23);
        }
        return udpUsingBlocksConnectionList;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 18:
            return basicSetGlobalConfiguration(null, msgs);
        case 19:
            return ((InternalEList<?>)getModbusTCPConnectionList())
                    .basicRemove(otherEnd, msgs);
        case 20:
            return ((InternalEList<?>)getRawUDPConnectionList()).basicRemove(
                    otherEnd, msgs);
        case 21:
            return basicSetRioGenericConfiguration(null, msgs);
        case 22:
            return ((InternalEList<?>)getRawTCPConnectionList()).basicRemove(
                    otherEnd, msgs);
        case 23:
            return ((InternalEList<?>)getUdpUsingBlocksConnectionList())
                    .basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 18:
            return getGlobalConfiguration();
        case 19:
            return getModbusTCPConnectionList();
        case 20:
            return getRawUDPConnectionList();
        case 21:
            return getRioGenericConfiguration();
        case 22:
            return getRawTCPConnectionList();
        case 23:
            return getUdpUsingBlocksConnectionList();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 18:
            setGlobalConfiguration((ModbusTCPGlobalConfiguration)newValue);
            return;
        case 19:
            getModbusTCPConnectionList().clear();
            getModbusTCPConnectionList().addAll(
                    (Collection<? extends ModbusTCPConnection>)newValue);
            return;
        case 20:
            getRawUDPConnectionList().clear();
            getRawUDPConnectionList().addAll(
                    (Collection<? extends RawUDPConnection>)newValue);
            return;
        case 21:
            setRioGenericConfiguration((RioGenericConfiguration)newValue);
            return;
        case 22:
            getRawTCPConnectionList().clear();
            getRawTCPConnectionList().addAll(
                    (Collection<? extends RawTCPConnection>)newValue);
            return;
        case 23:
            getUdpUsingBlocksConnectionList().clear();
            getUdpUsingBlocksConnectionList().addAll(
                    (Collection<? extends UdpUsingBlocksConnection>)newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 18:
            setGlobalConfiguration((ModbusTCPGlobalConfiguration)null);
            return;
        case 19:
            getModbusTCPConnectionList().clear();
            return;
        case 20:
            getRawUDPConnectionList().clear();
            return;
        case 21:
            setRioGenericConfiguration((RioGenericConfiguration)null);
            return;
        case 22:
            getRawTCPConnectionList().clear();
            return;
        case 23:
            getUdpUsingBlocksConnectionList().clear();
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 18:
            return globalConfiguration != null;
        case 19:
            return modbusTCPConnectionList != null
                    && !modbusTCPConnectionList.isEmpty();
        case 20:
            return rawUDPConnectionList != null
                    && !rawUDPConnectionList.isEmpty();
        case 21:
            return rioGenericConfiguration != null;
        case 22:
            return rawTCPConnectionList != null
                    && !rawTCPConnectionList.isEmpty();
        case 23:
            return udpUsingBlocksConnectionList != null
                    && !udpUsingBlocksConnectionList.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated NOT
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer("Modbus TCP:\n"); //$NON-NLS-1$
        result.append(" (entityName: "); //$NON-NLS-1$
        result.append(entityName);
        result.append(",\ninstanceName: "); //$NON-NLS-1$
        result.append(instanceName);
        result.append(",\nlogicalId: "); //$NON-NLS-1$
        result.append(logicalId);
        result.append(",\nsystemEntityType: "); //$NON-NLS-1$
        result.append(systemEntityType);
        result.append(",\nnumberOfChannelsEntityRunsOn: "); //$NON-NLS-1$
        result.append(numberOfChannelsEntityRunsOn);
        result.append(",\nelementOfDeviceManagerBootupGroup: "); //$NON-NLS-1$
        result.append(elementOfDeviceManagerBootupGroup);
        result.append(",\ndeviceManagerBootupGroupOrdering: "); //$NON-NLS-1$
        result.append(deviceManagerBootupGroupOrdering);
        result.append(",\nelementOfDeviceManagerCommunicationsGroup: "); //$NON-NLS-1$
        result.append(elementOfDeviceManagerCommunicationsGroup);
        result.append(",\ndeviceManagerCommunicationsGroupOrdering: "); //$NON-NLS-1$
        result.append(deviceManagerCommunicationsGroupOrdering);
        result.append(')');

        /**
         * Print deviceManagerBootupGroupOrdering
         */
        result.append("\ndeviceManagerBootupGroupOrdering: "); //$NON-NLS-1$
        result.append(this.getDeviceManagerBootupGroupOrdering());

        /**
         * Print deviceManagerCommunicationsGroupOrdering
         */
        result.append("\ndeviceManagerCommunicationsGroupOrdering: "); //$NON-NLS-1$
        result.append(this.getDeviceManagerCommunicationsGroupOrdering());

        /**
         * Print elementOfDeviceManagerBootupGroup
         */
        result.append("\nelementOfDeviceManagerBootupGroup: "); //$NON-NLS-1$
        result.append(this.isElementOfDeviceManagerBootupGroup());

        /**
         * Print elementOfDeviceManagerCommunicationsGroup
         */
        result.append("\nelementOfDeviceManagerCommunicationsGroup: "); //$NON-NLS-1$
        result.append(this.isElementOfDeviceManagerCommunicationsGroup());

        return result.toString();
    }

    @Override
    public ConnectionToDataflowMap getDataFlowNodeMap() {
        return dataFlowNodeMap;
    }

} // ModbusTCPSystemEntityImpl
