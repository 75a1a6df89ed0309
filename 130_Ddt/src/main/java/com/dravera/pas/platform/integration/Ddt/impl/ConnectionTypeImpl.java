package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.CommunicationType;
import com.dravera.pas.platform.integration.Ddt.ConnectionType;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.KeepAliveSettingsType;
import com.dravera.pas.platform.integration.Ddt.ModbusClientType;
import com.dravera.pas.platform.integration.Ddt.MulticastSettingsType;
import com.dravera.pas.platform.integration.Ddt.TimeoutType;
import com.dravera.pas.platform.integration.Ddt.TimingValuesType;

import java.math.BigInteger;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Connection Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionTypeImpl#getConnectionID <em>Connection ID</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionTypeImpl#getLocalPort <em>Local Port</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionTypeImpl#getPartnerIP <em>Partner IP</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionTypeImpl#getPartnerPort <em>Partner Port</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionTypeImpl#isBroadcastEnabled <em>Broadcast Enabled</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionTypeImpl#getMulticastSettings <em>Multicast Settings</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionTypeImpl#isLoopbackReception <em>Loopback Reception</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionTypeImpl#isReceiveInSequence <em>Receive In Sequence</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionTypeImpl#getKeepAliveSettings <em>Keep Alive Settings</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionTypeImpl#isServerMode <em>Server Mode</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionTypeImpl#getUnitID <em>Unit ID</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionTypeImpl#isDataBlockingCombinedRequests <em>Data Blocking Combined Requests</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionTypeImpl#getTimeout <em>Timeout</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionTypeImpl#getTimingValues <em>Timing Values</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionTypeImpl#getModbusClient <em>Modbus Client</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionTypeImpl#getCommunication <em>Communication</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionTypeImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ConnectionTypeImpl#isSendOnlyIfModified <em>Send Only If Modified</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ConnectionTypeImpl extends EObjectImpl implements ConnectionType {
	/**
	 * The default value of the '{@link #getConnectionID() <em>Connection ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionID()
	 * @generated
	 * @ordered
	 */
	protected static final BigInteger CONNECTION_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getConnectionID() <em>Connection ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnectionID()
	 * @generated
	 * @ordered
	 */
	protected BigInteger connectionID = CONNECTION_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocalPort() <em>Local Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocalPort()
	 * @generated
	 * @ordered
	 */
	protected static final BigInteger LOCAL_PORT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLocalPort() <em>Local Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocalPort()
	 * @generated
	 * @ordered
	 */
	protected BigInteger localPort = LOCAL_PORT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPartnerIP() <em>Partner IP</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPartnerIP()
	 * @generated
	 * @ordered
	 */
	protected static final String PARTNER_IP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPartnerIP() <em>Partner IP</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPartnerIP()
	 * @generated
	 * @ordered
	 */
	protected String partnerIP = PARTNER_IP_EDEFAULT;

	/**
	 * The default value of the '{@link #getPartnerPort() <em>Partner Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPartnerPort()
	 * @generated
	 * @ordered
	 */
	protected static final BigInteger PARTNER_PORT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPartnerPort() <em>Partner Port</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPartnerPort()
	 * @generated
	 * @ordered
	 */
	protected BigInteger partnerPort = PARTNER_PORT_EDEFAULT;

	/**
	 * The default value of the '{@link #isBroadcastEnabled() <em>Broadcast Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBroadcastEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean BROADCAST_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isBroadcastEnabled() <em>Broadcast Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isBroadcastEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean broadcastEnabled = BROADCAST_ENABLED_EDEFAULT;

	/**
	 * This is true if the Broadcast Enabled attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean broadcastEnabledESet;

	/**
	 * The cached value of the '{@link #getMulticastSettings() <em>Multicast Settings</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMulticastSettings()
	 * @generated
	 * @ordered
	 */
	protected MulticastSettingsType multicastSettings;

	/**
	 * The default value of the '{@link #isLoopbackReception() <em>Loopback Reception</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLoopbackReception()
	 * @generated
	 * @ordered
	 */
	protected static final boolean LOOPBACK_RECEPTION_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isLoopbackReception() <em>Loopback Reception</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isLoopbackReception()
	 * @generated
	 * @ordered
	 */
	protected boolean loopbackReception = LOOPBACK_RECEPTION_EDEFAULT;

	/**
	 * This is true if the Loopback Reception attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean loopbackReceptionESet;

	/**
	 * The default value of the '{@link #isReceiveInSequence() <em>Receive In Sequence</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isReceiveInSequence()
	 * @generated
	 * @ordered
	 */
	protected static final boolean RECEIVE_IN_SEQUENCE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isReceiveInSequence() <em>Receive In Sequence</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isReceiveInSequence()
	 * @generated
	 * @ordered
	 */
	protected boolean receiveInSequence = RECEIVE_IN_SEQUENCE_EDEFAULT;

	/**
	 * This is true if the Receive In Sequence attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean receiveInSequenceESet;

	/**
	 * The cached value of the '{@link #getKeepAliveSettings() <em>Keep Alive Settings</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKeepAliveSettings()
	 * @generated
	 * @ordered
	 */
	protected KeepAliveSettingsType keepAliveSettings;

	/**
	 * The default value of the '{@link #isServerMode() <em>Server Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isServerMode()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SERVER_MODE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isServerMode() <em>Server Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isServerMode()
	 * @generated
	 * @ordered
	 */
	protected boolean serverMode = SERVER_MODE_EDEFAULT;

	/**
	 * This is true if the Server Mode attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean serverModeESet;

	/**
	 * The default value of the '{@link #getUnitID() <em>Unit ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUnitID()
	 * @generated
	 * @ordered
	 */
	protected static final BigInteger UNIT_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUnitID() <em>Unit ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUnitID()
	 * @generated
	 * @ordered
	 */
	protected BigInteger unitID = UNIT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #isDataBlockingCombinedRequests() <em>Data Blocking Combined Requests</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDataBlockingCombinedRequests()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DATA_BLOCKING_COMBINED_REQUESTS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDataBlockingCombinedRequests() <em>Data Blocking Combined Requests</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDataBlockingCombinedRequests()
	 * @generated
	 * @ordered
	 */
	protected boolean dataBlockingCombinedRequests = DATA_BLOCKING_COMBINED_REQUESTS_EDEFAULT;

	/**
	 * This is true if the Data Blocking Combined Requests attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean dataBlockingCombinedRequestsESet;

	/**
	 * The cached value of the '{@link #getTimeout() <em>Timeout</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTimeout()
	 * @generated
	 * @ordered
	 */
	protected TimeoutType timeout;

	/**
	 * The cached value of the '{@link #getTimingValues() <em>Timing Values</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTimingValues()
	 * @generated
	 * @ordered
	 */
	protected TimingValuesType timingValues;

	/**
	 * The cached value of the '{@link #getModbusClient() <em>Modbus Client</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModbusClient()
	 * @generated
	 * @ordered
	 */
	protected ModbusClientType modbusClient;

	/**
	 * The cached value of the '{@link #getCommunication() <em>Communication</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCommunication()
	 * @generated
	 * @ordered
	 */
	protected CommunicationType communication;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isSendOnlyIfModified() <em>Send Only If Modified</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSendOnlyIfModified()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SEND_ONLY_IF_MODIFIED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSendOnlyIfModified() <em>Send Only If Modified</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSendOnlyIfModified()
	 * @generated
	 * @ordered
	 */
	protected boolean sendOnlyIfModified = SEND_ONLY_IF_MODIFIED_EDEFAULT;

	/**
	 * This is true if the Send Only If Modified attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean sendOnlyIfModifiedESet;

	protected ConnectionTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.CONNECTION_TYPE;
	}

	@Override
	public BigInteger getConnectionID() {
		return connectionID;
	}

	@Override
	public void setConnectionID(BigInteger newConnectionID) {
		BigInteger oldConnectionID = connectionID;
		connectionID = newConnectionID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldConnectionID, connectionID));
	}

	@Override
	public BigInteger getLocalPort() {
		return localPort;
	}

	@Override
	public void setLocalPort(BigInteger newLocalPort) {
		BigInteger oldLocalPort = localPort;
		localPort = newLocalPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLocalPort, localPort));
	}

	@Override
	public String getPartnerIP() {
		return partnerIP;
	}

	@Override
	public void setPartnerIP(String newPartnerIP) {
		String oldPartnerIP = partnerIP;
		partnerIP = newPartnerIP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPartnerIP, partnerIP));
	}

	@Override
	public BigInteger getPartnerPort() {
		return partnerPort;
	}

	@Override
	public void setPartnerPort(BigInteger newPartnerPort) {
		BigInteger oldPartnerPort = partnerPort;
		partnerPort = newPartnerPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldPartnerPort, partnerPort));
	}

	@Override
	public boolean isBroadcastEnabled() {
		return broadcastEnabled;
	}

	@Override
	public void setBroadcastEnabled(boolean newBroadcastEnabled) {
		boolean oldBroadcastEnabled = broadcastEnabled;
		broadcastEnabled = newBroadcastEnabled;
		boolean oldBroadcastEnabledESet = broadcastEnabledESet;
		broadcastEnabledESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldBroadcastEnabled, broadcastEnabled, !oldBroadcastEnabledESet));
	}

	@Override
	public void unsetBroadcastEnabled() {
		boolean oldBroadcastEnabled = broadcastEnabled;
		boolean oldBroadcastEnabledESet = broadcastEnabledESet;
		broadcastEnabled = BROADCAST_ENABLED_EDEFAULT;
		broadcastEnabledESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldBroadcastEnabled, BROADCAST_ENABLED_EDEFAULT, oldBroadcastEnabledESet));
	}

	@Override
	public boolean isSetBroadcastEnabled() {
		return broadcastEnabledESet;
	}

	@Override
	public MulticastSettingsType getMulticastSettings() {
		return multicastSettings;
	}

	public NotificationChain basicSetMulticastSettings(MulticastSettingsType newMulticastSettings, NotificationChain msgs) {
		MulticastSettingsType oldMulticastSettings = multicastSettings;
		multicastSettings = newMulticastSettings;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldMulticastSettings, newMulticastSettings);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setMulticastSettings(MulticastSettingsType newMulticastSettings) {
		if (newMulticastSettings != multicastSettings) {
			NotificationChain msgs = null;
			if (multicastSettings != null)
				msgs = ((InternalEObject)multicastSettings).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newMulticastSettings != null)
				msgs = ((InternalEObject)newMulticastSettings).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetMulticastSettings(newMulticastSettings, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newMulticastSettings, newMulticastSettings));
	}

	@Override
	public boolean isLoopbackReception() {
		return loopbackReception;
	}

	@Override
	public void setLoopbackReception(boolean newLoopbackReception) {
		boolean oldLoopbackReception = loopbackReception;
		loopbackReception = newLoopbackReception;
		boolean oldLoopbackReceptionESet = loopbackReceptionESet;
		loopbackReceptionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldLoopbackReception, loopbackReception, !oldLoopbackReceptionESet));
	}

	@Override
	public void unsetLoopbackReception() {
		boolean oldLoopbackReception = loopbackReception;
		boolean oldLoopbackReceptionESet = loopbackReceptionESet;
		loopbackReception = LOOPBACK_RECEPTION_EDEFAULT;
		loopbackReceptionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 6, oldLoopbackReception, LOOPBACK_RECEPTION_EDEFAULT, oldLoopbackReceptionESet));
	}

	@Override
	public boolean isSetLoopbackReception() {
		return loopbackReceptionESet;
	}

	@Override
	public boolean isReceiveInSequence() {
		return receiveInSequence;
	}

	@Override
	public void setReceiveInSequence(boolean newReceiveInSequence) {
		boolean oldReceiveInSequence = receiveInSequence;
		receiveInSequence = newReceiveInSequence;
		boolean oldReceiveInSequenceESet = receiveInSequenceESet;
		receiveInSequenceESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldReceiveInSequence, receiveInSequence, !oldReceiveInSequenceESet));
	}

	@Override
	public void unsetReceiveInSequence() {
		boolean oldReceiveInSequence = receiveInSequence;
		boolean oldReceiveInSequenceESet = receiveInSequenceESet;
		receiveInSequence = RECEIVE_IN_SEQUENCE_EDEFAULT;
		receiveInSequenceESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 7, oldReceiveInSequence, RECEIVE_IN_SEQUENCE_EDEFAULT, oldReceiveInSequenceESet));
	}

	@Override
	public boolean isSetReceiveInSequence() {
		return receiveInSequenceESet;
	}

	@Override
	public KeepAliveSettingsType getKeepAliveSettings() {
		return keepAliveSettings;
	}

	public NotificationChain basicSetKeepAliveSettings(KeepAliveSettingsType newKeepAliveSettings, NotificationChain msgs) {
		KeepAliveSettingsType oldKeepAliveSettings = keepAliveSettings;
		keepAliveSettings = newKeepAliveSettings;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldKeepAliveSettings, newKeepAliveSettings);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setKeepAliveSettings(KeepAliveSettingsType newKeepAliveSettings) {
		if (newKeepAliveSettings != keepAliveSettings) {
			NotificationChain msgs = null;
			if (keepAliveSettings != null)
				msgs = ((InternalEObject)keepAliveSettings).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			if (newKeepAliveSettings != null)
				msgs = ((InternalEObject)newKeepAliveSettings).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
			msgs = basicSetKeepAliveSettings(newKeepAliveSettings, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newKeepAliveSettings, newKeepAliveSettings));
	}

	@Override
	public boolean isServerMode() {
		return serverMode;
	}

	@Override
	public void setServerMode(boolean newServerMode) {
		boolean oldServerMode = serverMode;
		serverMode = newServerMode;
		boolean oldServerModeESet = serverModeESet;
		serverModeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldServerMode, serverMode, !oldServerModeESet));
	}

	@Override
	public void unsetServerMode() {
		boolean oldServerMode = serverMode;
		boolean oldServerModeESet = serverModeESet;
		serverMode = SERVER_MODE_EDEFAULT;
		serverModeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 9, oldServerMode, SERVER_MODE_EDEFAULT, oldServerModeESet));
	}

	@Override
	public boolean isSetServerMode() {
		return serverModeESet;
	}

	@Override
	public BigInteger getUnitID() {
		return unitID;
	}

	@Override
	public void setUnitID(BigInteger newUnitID) {
		BigInteger oldUnitID = unitID;
		unitID = newUnitID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldUnitID, unitID));
	}

	@Override
	public boolean isDataBlockingCombinedRequests() {
		return dataBlockingCombinedRequests;
	}

	@Override
	public void setDataBlockingCombinedRequests(boolean newDataBlockingCombinedRequests) {
		boolean oldDataBlockingCombinedRequests = dataBlockingCombinedRequests;
		dataBlockingCombinedRequests = newDataBlockingCombinedRequests;
		boolean oldDataBlockingCombinedRequestsESet = dataBlockingCombinedRequestsESet;
		dataBlockingCombinedRequestsESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldDataBlockingCombinedRequests, dataBlockingCombinedRequests, !oldDataBlockingCombinedRequestsESet));
	}

	@Override
	public void unsetDataBlockingCombinedRequests() {
		boolean oldDataBlockingCombinedRequests = dataBlockingCombinedRequests;
		boolean oldDataBlockingCombinedRequestsESet = dataBlockingCombinedRequestsESet;
		dataBlockingCombinedRequests = DATA_BLOCKING_COMBINED_REQUESTS_EDEFAULT;
		dataBlockingCombinedRequestsESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 11, oldDataBlockingCombinedRequests, DATA_BLOCKING_COMBINED_REQUESTS_EDEFAULT, oldDataBlockingCombinedRequestsESet));
	}

	@Override
	public boolean isSetDataBlockingCombinedRequests() {
		return dataBlockingCombinedRequestsESet;
	}

	@Override
	public TimeoutType getTimeout() {
		return timeout;
	}

	public NotificationChain basicSetTimeout(TimeoutType newTimeout, NotificationChain msgs) {
		TimeoutType oldTimeout = timeout;
		timeout = newTimeout;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 12, oldTimeout, newTimeout);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTimeout(TimeoutType newTimeout) {
		if (newTimeout != timeout) {
			NotificationChain msgs = null;
			if (timeout != null)
				msgs = ((InternalEObject)timeout).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
			if (newTimeout != null)
				msgs = ((InternalEObject)newTimeout).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 12, null, msgs);
			msgs = basicSetTimeout(newTimeout, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, newTimeout, newTimeout));
	}

	@Override
	public TimingValuesType getTimingValues() {
		return timingValues;
	}

	public NotificationChain basicSetTimingValues(TimingValuesType newTimingValues, NotificationChain msgs) {
		TimingValuesType oldTimingValues = timingValues;
		timingValues = newTimingValues;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldTimingValues, newTimingValues);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTimingValues(TimingValuesType newTimingValues) {
		if (newTimingValues != timingValues) {
			NotificationChain msgs = null;
			if (timingValues != null)
				msgs = ((InternalEObject)timingValues).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			if (newTimingValues != null)
				msgs = ((InternalEObject)newTimingValues).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			msgs = basicSetTimingValues(newTimingValues, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, newTimingValues, newTimingValues));
	}

	@Override
	public CommunicationType getCommunication() {
		return communication;
	}

	public NotificationChain basicSetCommunication(CommunicationType newCommunication, NotificationChain msgs) {
		CommunicationType oldCommunication = communication;
		communication = newCommunication;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldCommunication, newCommunication);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setCommunication(CommunicationType newCommunication) {
		if (newCommunication != communication) {
			NotificationChain msgs = null;
			if (communication != null)
				msgs = ((InternalEObject)communication).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
			if (newCommunication != null)
				msgs = ((InternalEObject)newCommunication).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 15, null, msgs);
			msgs = basicSetCommunication(newCommunication, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, newCommunication, newCommunication));
	}

	@Override
	public ModbusClientType getModbusClient() {
		return modbusClient;
	}

	public NotificationChain basicSetModbusClient(ModbusClientType newModbusClient, NotificationChain msgs) {
		ModbusClientType oldModbusClient = modbusClient;
		modbusClient = newModbusClient;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 14, oldModbusClient, newModbusClient);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setModbusClient(ModbusClientType newModbusClient) {
		if (newModbusClient != modbusClient) {
			NotificationChain msgs = null;
			if (modbusClient != null)
				msgs = ((InternalEObject)modbusClient).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
			if (newModbusClient != null)
				msgs = ((InternalEObject)newModbusClient).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
			msgs = basicSetModbusClient(newModbusClient, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, newModbusClient, newModbusClient));
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldType, type));
	}

	@Override
	public boolean isSendOnlyIfModified() {
		return sendOnlyIfModified;
	}

	@Override
	public void setSendOnlyIfModified(boolean newSendOnlyIfModified) {
		boolean oldSendOnlyIfModified = sendOnlyIfModified;
		sendOnlyIfModified = newSendOnlyIfModified;
		boolean oldSendOnlyIfModifiedESet = sendOnlyIfModifiedESet;
		sendOnlyIfModifiedESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldSendOnlyIfModified, sendOnlyIfModified, !oldSendOnlyIfModifiedESet));
	}

	@Override
	public void unsetSendOnlyIfModified() {
		boolean oldSendOnlyIfModified = sendOnlyIfModified;
		boolean oldSendOnlyIfModifiedESet = sendOnlyIfModifiedESet;
		sendOnlyIfModified = SEND_ONLY_IF_MODIFIED_EDEFAULT;
		sendOnlyIfModifiedESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 17, oldSendOnlyIfModified, SEND_ONLY_IF_MODIFIED_EDEFAULT, oldSendOnlyIfModifiedESet));
	}

	@Override
	public boolean isSetSendOnlyIfModified() {
		return sendOnlyIfModifiedESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return basicSetMulticastSettings(null, msgs);
			case 8:
				return basicSetKeepAliveSettings(null, msgs);
			case 12:
				return basicSetTimeout(null, msgs);
			case 13:
				return basicSetTimingValues(null, msgs);
			case 14:
				return basicSetModbusClient(null, msgs);
			case 15:
				return basicSetCommunication(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getConnectionID();
			case 1:
				return getLocalPort();
			case 2:
				return getPartnerIP();
			case 3:
				return getPartnerPort();
			case 4:
				return isBroadcastEnabled();
			case 5:
				return getMulticastSettings();
			case 6:
				return isLoopbackReception();
			case 7:
				return isReceiveInSequence();
			case 8:
				return getKeepAliveSettings();
			case 9:
				return isServerMode();
			case 10:
				return getUnitID();
			case 11:
				return isDataBlockingCombinedRequests();
			case 12:
				return getTimeout();
			case 13:
				return getTimingValues();
			case 14:
				return getModbusClient();
			case 15:
				return getCommunication();
			case 16:
				return getType();
			case 17:
				return isSendOnlyIfModified();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setConnectionID((BigInteger)newValue);
				return;
			case 1:
				setLocalPort((BigInteger)newValue);
				return;
			case 2:
				setPartnerIP((String)newValue);
				return;
			case 3:
				setPartnerPort((BigInteger)newValue);
				return;
			case 4:
				setBroadcastEnabled((Boolean)newValue);
				return;
			case 5:
				setMulticastSettings((MulticastSettingsType)newValue);
				return;
			case 6:
				setLoopbackReception((Boolean)newValue);
				return;
			case 7:
				setReceiveInSequence((Boolean)newValue);
				return;
			case 8:
				setKeepAliveSettings((KeepAliveSettingsType)newValue);
				return;
			case 9:
				setServerMode((Boolean)newValue);
				return;
			case 10:
				setUnitID((BigInteger)newValue);
				return;
			case 11:
				setDataBlockingCombinedRequests((Boolean)newValue);
				return;
			case 12:
				setTimeout((TimeoutType)newValue);
				return;
			case 13:
				setTimingValues((TimingValuesType)newValue);
				return;
			case 14:
				setModbusClient((ModbusClientType)newValue);
				return;
			case 15:
				setCommunication((CommunicationType)newValue);
				return;
			case 16:
				setType((String)newValue);
				return;
			case 17:
				setSendOnlyIfModified((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setConnectionID(CONNECTION_ID_EDEFAULT);
				return;
			case 1:
				setLocalPort(LOCAL_PORT_EDEFAULT);
				return;
			case 2:
				setPartnerIP(PARTNER_IP_EDEFAULT);
				return;
			case 3:
				setPartnerPort(PARTNER_PORT_EDEFAULT);
				return;
			case 4:
				unsetBroadcastEnabled();
				return;
			case 5:
				setMulticastSettings((MulticastSettingsType)null);
				return;
			case 6:
				unsetLoopbackReception();
				return;
			case 7:
				unsetReceiveInSequence();
				return;
			case 8:
				setKeepAliveSettings((KeepAliveSettingsType)null);
				return;
			case 9:
				unsetServerMode();
				return;
			case 10:
				setUnitID(UNIT_ID_EDEFAULT);
				return;
			case 11:
				unsetDataBlockingCombinedRequests();
				return;
			case 12:
				setTimeout((TimeoutType)null);
				return;
			case 13:
				setTimingValues((TimingValuesType)null);
				return;
			case 14:
				setModbusClient((ModbusClientType)null);
				return;
			case 15:
				setCommunication((CommunicationType)null);
				return;
			case 16:
				setType(TYPE_EDEFAULT);
				return;
			case 17:
				unsetSendOnlyIfModified();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return CONNECTION_ID_EDEFAULT == null ? connectionID != null : !CONNECTION_ID_EDEFAULT.equals(connectionID);
			case 1:
				return LOCAL_PORT_EDEFAULT == null ? localPort != null : !LOCAL_PORT_EDEFAULT.equals(localPort);
			case 2:
				return PARTNER_IP_EDEFAULT == null ? partnerIP != null : !PARTNER_IP_EDEFAULT.equals(partnerIP);
			case 3:
				return PARTNER_PORT_EDEFAULT == null ? partnerPort != null : !PARTNER_PORT_EDEFAULT.equals(partnerPort);
			case 4:
				return isSetBroadcastEnabled();
			case 5:
				return multicastSettings != null;
			case 6:
				return isSetLoopbackReception();
			case 7:
				return isSetReceiveInSequence();
			case 8:
				return keepAliveSettings != null;
			case 9:
				return isSetServerMode();
			case 10:
				return UNIT_ID_EDEFAULT == null ? unitID != null : !UNIT_ID_EDEFAULT.equals(unitID);
			case 11:
				return isSetDataBlockingCombinedRequests();
			case 12:
				return timeout != null;
			case 13:
				return timingValues != null;
			case 14:
				return modbusClient != null;
			case 15:
				return communication != null;
			case 16:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case 17:
				return isSetSendOnlyIfModified();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (connectionID: ");
		result.append(connectionID);
		result.append(", localPort: ");
		result.append(localPort);
		result.append(", partnerIP: ");
		result.append(partnerIP);
		result.append(", partnerPort: ");
		result.append(partnerPort);
		result.append(", broadcastEnabled: ");
		if (broadcastEnabledESet) result.append(broadcastEnabled); else result.append("<unset>");
		result.append(", loopbackReception: ");
		if (loopbackReceptionESet) result.append(loopbackReception); else result.append("<unset>");
		result.append(", receiveInSequence: ");
		if (receiveInSequenceESet) result.append(receiveInSequence); else result.append("<unset>");
		result.append(", serverMode: ");
		if (serverModeESet) result.append(serverMode); else result.append("<unset>");
		result.append(", unitID: ");
		result.append(unitID);
		result.append(", dataBlockingCombinedRequests: ");
		if (dataBlockingCombinedRequestsESet) result.append(dataBlockingCombinedRequests); else result.append("<unset>");
		result.append(", type: ");
		result.append(type);
		result.append(", sendOnlyIfModified: ");
		if (sendOnlyIfModifiedESet) result.append(sendOnlyIfModified); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //ConnectionTypeImpl
