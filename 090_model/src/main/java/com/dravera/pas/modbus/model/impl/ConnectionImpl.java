package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.util.ModbusModelUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Connection</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.modbus.model.impl.ConnectionImpl#getConnectionName
 * <em>Connection Name</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ConnectionImpl#getLocalPort <em>Local Port</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ConnectionImpl#getPartnerIP <em>Partner IP</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ConnectionImpl#getPartnerPort <em>Partner Port</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ConnectionImpl#isBroadcastReceptionEnabled <em>Broadcast Reception Enabled</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ConnectionImpl#isMulticastReceptionEnabled <em>Multicast Reception Enabled</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ConnectionImpl#getMulticastGroupIP <em>Multicast Group IP</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ConnectionImpl#getMulticastSourceIP <em>Multicast Source IP</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ConnectionImpl#getMulticastDestinationIP <em>Multicast Destination IP</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ConnectionImpl#isLoopbackReceptionEnabled <em>Loopback Reception Enabled</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ConnectionImpl#isTimeoutEnabled <em>Timeout Enabled</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ConnectionImpl#getTimeoutValue <em>Timeout Value</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ConnectionImpl#getCycleMultiplier <em>Cycle Multiplier</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ConnectionImpl#getCycleOffset <em>Cycle Offset</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ConnectionImpl#isActive <em>Active</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ConnectionImpl#getConnectionCycleTime <em>Connection Cycle Time</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ConnectionImpl#isAutoCalcCycleTimeEnabled <em>Auto Calc Cycle Time Enabled</em>}</li>
 * <li>{@link com.dravera.pas.modbus.model.impl.ConnectionImpl#isServerMode <em>Server Mode</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public abstract class ConnectionImpl extends ModbusRegisterContainerImpl implements Connection {
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getConnectionName() <em>Connection Name</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getConnectionName()
	 * @generated
	 * @ordered
	 */
	protected static final String CONNECTION_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getConnectionName() <em>Connection Name</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getConnectionName()
	 * @generated
	 * @ordered
	 */
	protected String connectionName = CONNECTION_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocalPort() <em>Local Port</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getLocalPort()
	 * @generated
	 * @ordered
	 */
	protected static final int LOCAL_PORT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLocalPort() <em>Local Port</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getLocalPort()
	 * @generated
	 * @ordered
	 */
	protected int localPort = LOCAL_PORT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPartnerIP() <em>Partner IP</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPartnerIP()
	 * @generated
	 * @ordered
	 */
	protected static final String PARTNER_IP_EDEFAULT = "0.0.0.0";

	/**
	 * The cached value of the '{@link #getPartnerIP() <em>Partner IP</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPartnerIP()
	 * @generated
	 * @ordered
	 */
	protected String partnerIP = PARTNER_IP_EDEFAULT;

	/**
	 * The default value of the '{@link #getPartnerPort() <em>Partner Port</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPartnerPort()
	 * @generated
	 * @ordered
	 */
	protected static final int PARTNER_PORT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPartnerPort() <em>Partner Port</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPartnerPort()
	 * @generated
	 * @ordered
	 */
	protected int partnerPort = PARTNER_PORT_EDEFAULT;

	/**
	 * The default value of the '{@link #isBroadcastReceptionEnabled() <em>Broadcast Reception Enabled</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isBroadcastReceptionEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean BROADCAST_RECEPTION_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isBroadcastReceptionEnabled() <em>Broadcast Reception
	 * Enabled</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isBroadcastReceptionEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean broadcastReceptionEnabled = BROADCAST_RECEPTION_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #isMulticastReceptionEnabled() <em>Multicast Reception Enabled</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isMulticastReceptionEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MULTICAST_RECEPTION_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isMulticastReceptionEnabled() <em>Multicast Reception
	 * Enabled</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isMulticastReceptionEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean multicastReceptionEnabled = MULTICAST_RECEPTION_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getMulticastGroupIP() <em>Multicast Group IP</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getMulticastGroupIP()
	 * @generated
	 * @ordered
	 */
	protected static final String MULTICAST_GROUP_IP_EDEFAULT = "0.0.0.0";

	/**
	 * The cached value of the '{@link #getMulticastGroupIP() <em>Multicast Group IP</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getMulticastGroupIP()
	 * @generated
	 * @ordered
	 */
	protected String multicastGroupIP = MULTICAST_GROUP_IP_EDEFAULT;

	/**
	 * The default value of the '{@link #getMulticastSourceIP() <em>Multicast Source IP</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getMulticastSourceIP()
	 * @generated
	 * @ordered
	 */
	protected static final String MULTICAST_SOURCE_IP_EDEFAULT = "0.0.0.0";

	/**
	 * The cached value of the '{@link #getMulticastSourceIP() <em>Multicast Source IP</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getMulticastSourceIP()
	 * @generated
	 * @ordered
	 */
	protected String multicastSourceIP = MULTICAST_SOURCE_IP_EDEFAULT;

	/**
	 * The default value of the '{@link #getMulticastDestinationIP() <em>Multicast Destination
	 * IP</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getMulticastDestinationIP()
	 * @generated
	 * @ordered
	 */
	protected static final String MULTICAST_DESTINATION_IP_EDEFAULT = "0.0.0.0";

	/**
	 * The cached value of the '{@link #getMulticastDestinationIP() <em>Multicast Destination
	 * IP</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getMulticastDestinationIP()
	 * @generated
	 * @ordered
	 */
	protected String multicastDestinationIP = MULTICAST_DESTINATION_IP_EDEFAULT;

	/**
	 * The default value of the '{@link #isLoopbackReceptionEnabled() <em>Loopback Reception Enabled</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isLoopbackReceptionEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean LOOPBACK_RECEPTION_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isLoopbackReceptionEnabled() <em>Loopback Reception Enabled</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isLoopbackReceptionEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean loopbackReceptionEnabled = LOOPBACK_RECEPTION_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #isTimeoutEnabled() <em>Timeout Enabled</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isTimeoutEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean TIMEOUT_ENABLED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isTimeoutEnabled() <em>Timeout Enabled</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isTimeoutEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean timeoutEnabled = TIMEOUT_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getTimeoutValue() <em>Timeout Value</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTimeoutValue()
	 * @generated
	 * @ordered
	 */
	protected static final int TIMEOUT_VALUE_EDEFAULT = 10;

	/**
	 * The cached value of the '{@link #getTimeoutValue() <em>Timeout Value</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getTimeoutValue()
	 * @generated
	 * @ordered
	 */
	protected int timeoutValue = TIMEOUT_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getCycleMultiplier() <em>Cycle Multiplier</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCycleMultiplier()
	 * @generated
	 * @ordered
	 */
	protected static final int CYCLE_MULTIPLIER_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getCycleMultiplier() <em>Cycle Multiplier</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCycleMultiplier()
	 * @generated
	 * @ordered
	 */
	protected int cycleMultiplier = CYCLE_MULTIPLIER_EDEFAULT;

	/**
	 * The default value of the '{@link #getCycleOffset() <em>Cycle Offset</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCycleOffset()
	 * @generated
	 * @ordered
	 */
	protected static final int CYCLE_OFFSET_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getCycleOffset() <em>Cycle Offset</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCycleOffset()
	 * @generated
	 * @ordered
	 */
	protected int cycleOffset = CYCLE_OFFSET_EDEFAULT;

	/**
	 * The default value of the '{@link #isActive() <em>Active</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isActive()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ACTIVE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isActive() <em>Active</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isActive()
	 * @generated
	 * @ordered
	 */
	protected boolean active = ACTIVE_EDEFAULT;

	/**
	 * The default value of the '{@link #getConnectionCycleTime() <em>Connection Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getConnectionCycleTime()
	 * @generated
	 * @ordered
	 */
	protected static final int CONNECTION_CYCLE_TIME_EDEFAULT = 100;

	/**
	 * The cached value of the '{@link #getConnectionCycleTime() <em>Connection Cycle Time</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getConnectionCycleTime()
	 * @generated
	 * @ordered
	 */
	protected int connectionCycleTime = CONNECTION_CYCLE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #isAutoCalcCycleTimeEnabled() <em>Auto Calc Cycle Time Enabled</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isAutoCalcCycleTimeEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isAutoCalcCycleTimeEnabled() <em>Auto Calc Cycle Time
	 * Enabled</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isAutoCalcCycleTimeEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean autoCalcCycleTimeEnabled = AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #isServerMode() <em>Server Mode</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isServerMode()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SERVER_MODE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isServerMode() <em>Server Mode</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isServerMode()
	 * @generated
	 * @ordered
	 */
	protected boolean serverMode = SERVER_MODE_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ConnectionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.CONNECTION;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getConnectionName() {
		return connectionName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setConnectionName(String newConnectionName) {
		String oldConnectionName = connectionName;
		connectionName = newConnectionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldConnectionName, connectionName));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int getLocalPort() {
		return localPort;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setLocalPort(int newLocalPort) {
		int oldLocalPort = localPort;
		localPort = newLocalPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldLocalPort, localPort));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getPartnerIP() {
		return partnerIP;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setPartnerIP(String newPartnerIP) {
		String oldPartnerIP = partnerIP;
		partnerIP = newPartnerIP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldPartnerIP, partnerIP));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int getPartnerPort() {
		return partnerPort;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setPartnerPort(int newPartnerPort) {
		int oldPartnerPort = partnerPort;
		partnerPort = newPartnerPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldPartnerPort, partnerPort));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isBroadcastReceptionEnabled() {
		return broadcastReceptionEnabled;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setBroadcastReceptionEnabled(boolean newBroadcastReceptionEnabled) {
		boolean oldBroadcastReceptionEnabled = broadcastReceptionEnabled;
		broadcastReceptionEnabled = newBroadcastReceptionEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldBroadcastReceptionEnabled,
					broadcastReceptionEnabled));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isMulticastReceptionEnabled() {
		return multicastReceptionEnabled;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setMulticastReceptionEnabled(boolean newMulticastReceptionEnabled) {
		boolean oldMulticastReceptionEnabled = multicastReceptionEnabled;
		multicastReceptionEnabled = newMulticastReceptionEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldMulticastReceptionEnabled,
					multicastReceptionEnabled));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getMulticastGroupIP() {
		return multicastGroupIP;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setMulticastGroupIP(String newMulticastGroupIP) {
		String oldMulticastGroupIP = multicastGroupIP;
		multicastGroupIP = newMulticastGroupIP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldMulticastGroupIP, multicastGroupIP));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getMulticastSourceIP() {
		return multicastSourceIP;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setMulticastSourceIP(String newMulticastSourceIP) {
		String oldMulticastSourceIP = multicastSourceIP;
		multicastSourceIP = newMulticastSourceIP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldMulticastSourceIP,
					multicastSourceIP));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String getMulticastDestinationIP() {
		return multicastDestinationIP;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setMulticastDestinationIP(String newMulticastDestinationIP) {
		String oldMulticastDestinationIP = multicastDestinationIP;
		multicastDestinationIP = newMulticastDestinationIP;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31,
					oldMulticastDestinationIP, multicastDestinationIP));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isLoopbackReceptionEnabled() {
		return loopbackReceptionEnabled;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setLoopbackReceptionEnabled(boolean newLoopbackReceptionEnabled) {
		boolean oldLoopbackReceptionEnabled = loopbackReceptionEnabled;
		loopbackReceptionEnabled = newLoopbackReceptionEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldLoopbackReceptionEnabled,
					loopbackReceptionEnabled));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int getConnectionCycleTime() {
		return connectionCycleTime;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setConnectionCycleTime(int newConnectionCycleTime) {
		int oldConnectionCycleTime = connectionCycleTime;
		connectionCycleTime = newConnectionCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 38, oldConnectionCycleTime, connectionCycleTime));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isAutoCalcCycleTimeEnabled() {
		return autoCalcCycleTimeEnabled;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setAutoCalcCycleTimeEnabled(boolean newAutoCalcCycleTimeEnabled) {
		boolean oldAutoCalcCycleTimeEnabled = autoCalcCycleTimeEnabled;
		autoCalcCycleTimeEnabled = newAutoCalcCycleTimeEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 39, oldAutoCalcCycleTimeEnabled,
					autoCalcCycleTimeEnabled));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isServerMode() {
		return serverMode;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setServerMode(boolean newServerMode) {
		boolean oldServerMode = serverMode;
		serverMode = newServerMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 40, oldServerMode, serverMode));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isTimeoutEnabled() {
		return timeoutEnabled;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setTimeoutEnabled(boolean newTimeoutEnabled) {
		boolean oldTimeoutEnabled = timeoutEnabled;
		timeoutEnabled = newTimeoutEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldTimeoutEnabled, timeoutEnabled));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int getTimeoutValue() {
		return timeoutValue;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setTimeoutValue(int newTimeoutValue) {
		int oldTimeoutValue = timeoutValue;
		timeoutValue = newTimeoutValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldTimeoutValue, timeoutValue));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int getCycleMultiplier() {
		return cycleMultiplier;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setCycleMultiplier(int newCycleMultiplier) {
		int oldCycleMultiplier = cycleMultiplier;
		cycleMultiplier = newCycleMultiplier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 35, oldCycleMultiplier, cycleMultiplier));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public int getCycleOffset() {
		return cycleOffset;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setCycleOffset(int newCycleOffset) {
		int oldCycleOffset = cycleOffset;
		cycleOffset = newCycleOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 36, oldCycleOffset, cycleOffset));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isActive() {
		return active;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void setActive(boolean newActive) {
		boolean oldActive = active;
		active = newActive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 37, oldActive, active));
	}

	/**
	 * Returns the IP address of the device that owns this connection's configuration, or null if it
	 * cannot be determined.
	 */
	@Override
	public String getLocalDeviceIP() {
		try {
			Device device = ModbusModelUtils.getDevice((ModbusConfiguration) this.getParent());
			return device.getIpAddress();
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			return null;
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 23:
			return getConnectionName();
		case 24:
			return getLocalPort();
		case 25:
			return getPartnerIP();
		case 26:
			return getPartnerPort();
		case 27:
			return isBroadcastReceptionEnabled();
		case 28:
			return isMulticastReceptionEnabled();
		case 29:
			return getMulticastGroupIP();
		case 30:
			return getMulticastSourceIP();
		case 31:
			return getMulticastDestinationIP();
		case 32:
			return isLoopbackReceptionEnabled();
		case 33:
			return isTimeoutEnabled();
		case 34:
			return getTimeoutValue();
		case 35:
			return getCycleMultiplier();
		case 36:
			return getCycleOffset();
		case 37:
			return isActive();
		case 38:
			return getConnectionCycleTime();
		case 39:
			return isAutoCalcCycleTimeEnabled();
		case 40:
			return isServerMode();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 23:
			setConnectionName((String) newValue);
			return;
		case 24:
			setLocalPort((Integer) newValue);
			return;
		case 25:
			setPartnerIP((String) newValue);
			return;
		case 26:
			setPartnerPort((Integer) newValue);
			return;
		case 27:
			setBroadcastReceptionEnabled((Boolean) newValue);
			return;
		case 28:
			setMulticastReceptionEnabled((Boolean) newValue);
			return;
		case 29:
			setMulticastGroupIP((String) newValue);
			return;
		case 30:
			setMulticastSourceIP((String) newValue);
			return;
		case 31:
			setMulticastDestinationIP((String) newValue);
			return;
		case 32:
			setLoopbackReceptionEnabled((Boolean) newValue);
			return;
		case 33:
			setTimeoutEnabled((Boolean) newValue);
			return;
		case 34:
			setTimeoutValue((Integer) newValue);
			return;
		case 35:
			setCycleMultiplier((Integer) newValue);
			return;
		case 36:
			setCycleOffset((Integer) newValue);
			return;
		case 37:
			setActive((Boolean) newValue);
			return;
		case 38:
			setConnectionCycleTime((Integer) newValue);
			return;
		case 39:
			setAutoCalcCycleTimeEnabled((Boolean) newValue);
			return;
		case 40:
			setServerMode((Boolean) newValue);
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
		case 23:
			setConnectionName(CONNECTION_NAME_EDEFAULT);
			return;
		case 24:
			setLocalPort(LOCAL_PORT_EDEFAULT);
			return;
		case 25:
			setPartnerIP(PARTNER_IP_EDEFAULT);
			return;
		case 26:
			setPartnerPort(PARTNER_PORT_EDEFAULT);
			return;
		case 27:
			setBroadcastReceptionEnabled(BROADCAST_RECEPTION_ENABLED_EDEFAULT);
			return;
		case 28:
			setMulticastReceptionEnabled(MULTICAST_RECEPTION_ENABLED_EDEFAULT);
			return;
		case 29:
			setMulticastGroupIP(MULTICAST_GROUP_IP_EDEFAULT);
			return;
		case 30:
			setMulticastSourceIP(MULTICAST_SOURCE_IP_EDEFAULT);
			return;
		case 31:
			setMulticastDestinationIP(MULTICAST_DESTINATION_IP_EDEFAULT);
			return;
		case 32:
			setLoopbackReceptionEnabled(LOOPBACK_RECEPTION_ENABLED_EDEFAULT);
			return;
		case 33:
			setTimeoutEnabled(TIMEOUT_ENABLED_EDEFAULT);
			return;
		case 34:
			setTimeoutValue(TIMEOUT_VALUE_EDEFAULT);
			return;
		case 35:
			setCycleMultiplier(CYCLE_MULTIPLIER_EDEFAULT);
			return;
		case 36:
			setCycleOffset(CYCLE_OFFSET_EDEFAULT);
			return;
		case 37:
			setActive(ACTIVE_EDEFAULT);
			return;
		case 38:
			setConnectionCycleTime(CONNECTION_CYCLE_TIME_EDEFAULT);
			return;
		case 39:
			setAutoCalcCycleTimeEnabled(AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT);
			return;
		case 40:
			setServerMode(SERVER_MODE_EDEFAULT);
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
		case 23:
			return CONNECTION_NAME_EDEFAULT == null ? connectionName != null : !CONNECTION_NAME_EDEFAULT.equals(connectionName);
		case 24:
			return localPort != LOCAL_PORT_EDEFAULT;
		case 25:
			return PARTNER_IP_EDEFAULT == null ? partnerIP != null : !PARTNER_IP_EDEFAULT.equals(partnerIP);
		case 26:
			return partnerPort != PARTNER_PORT_EDEFAULT;
		case 27:
			return broadcastReceptionEnabled != BROADCAST_RECEPTION_ENABLED_EDEFAULT;
		case 28:
			return multicastReceptionEnabled != MULTICAST_RECEPTION_ENABLED_EDEFAULT;
		case 29:
			return MULTICAST_GROUP_IP_EDEFAULT == null ? multicastGroupIP != null : !MULTICAST_GROUP_IP_EDEFAULT.equals(multicastGroupIP);
		case 30:
			return MULTICAST_SOURCE_IP_EDEFAULT == null ? multicastSourceIP != null : !MULTICAST_SOURCE_IP_EDEFAULT.equals(multicastSourceIP);
		case 31:
			return MULTICAST_DESTINATION_IP_EDEFAULT == null ? multicastDestinationIP != null : !MULTICAST_DESTINATION_IP_EDEFAULT
					.equals(multicastDestinationIP);
		case 32:
			return loopbackReceptionEnabled != LOOPBACK_RECEPTION_ENABLED_EDEFAULT;
		case 33:
			return timeoutEnabled != TIMEOUT_ENABLED_EDEFAULT;
		case 34:
			return timeoutValue != TIMEOUT_VALUE_EDEFAULT;
		case 35:
			return cycleMultiplier != CYCLE_MULTIPLIER_EDEFAULT;
		case 36:
			return cycleOffset != CYCLE_OFFSET_EDEFAULT;
		case 37:
			return active != ACTIVE_EDEFAULT;
		case 38:
			return connectionCycleTime != CONNECTION_CYCLE_TIME_EDEFAULT;
		case 39:
			return autoCalcCycleTimeEnabled != AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT;
		case 40:
			return serverMode != SERVER_MODE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (connectionName: ");
		result.append(connectionName);
		result.append(", localPort: ");
		result.append(localPort);
		result.append(", partnerIP: ");
		result.append(partnerIP);
		result.append(", partnerPort: ");
		result.append(partnerPort);
		result.append(", broadcastReceptionEnabled: ");
		result.append(broadcastReceptionEnabled);
		result.append(", multicastReceptionEnabled: ");
		result.append(multicastReceptionEnabled);
		result.append(", multicastGroupIP: ");
		result.append(multicastGroupIP);
		result.append(", multicastSourceIP: ");
		result.append(multicastSourceIP);
		result.append(", multicastDestinationIP: ");
		result.append(multicastDestinationIP);
		result.append(", loopbackReceptionEnabled: ");
		result.append(loopbackReceptionEnabled);
		result.append(", timeoutEnabled: ");
		result.append(timeoutEnabled);
		result.append(", timeoutValue: ");
		result.append(timeoutValue);
		result.append(", cycleMultiplier: ");
		result.append(cycleMultiplier);
		result.append(", cycleOffset: ");
		result.append(cycleOffset);
		result.append(", active: ");
		result.append(active);
		result.append(", connectionCycleTime: ");
		result.append(connectionCycleTime);
		result.append(", autoCalcCycleTimeEnabled: ");
		result.append(autoCalcCycleTimeEnabled);
		result.append(", serverMode: ");
		result.append(serverMode);
		result.append(')');
		return result.toString();
	}

} // ConnectionImpl
