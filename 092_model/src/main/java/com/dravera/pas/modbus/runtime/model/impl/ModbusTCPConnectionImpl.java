/*
 * Stores the settings of one Modbus TCP connection as an EMF model object. It has three plain
 * attributes (connection ID, client flag and the auto cycle-time flag) and four contained children
 * for TCP/IP, protocol, timing and client settings. Each child getter asks RuntimeFactory for a
 * default child when its field is null, and attaches it through the matching setter. Child setters
 * keep the EMF containment links consistent and send all the resulting notifications in one
 * dispatch. The reflective eGet, eSet, eUnset and eIsSet methods map feature IDs 6 to 12 onto
 * these accessors and pass every other ID to PObjectImpl.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ModbusClientSettings;
import com.dravera.pas.modbus.runtime.model.ModbusProtocol;
import com.dravera.pas.modbus.runtime.model.ModbusTCPConnection;
import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.modbus.runtime.model.TCPIPConnection;
import com.dravera.pas.modbus.runtime.model.TimingValues;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Modbus TCP Connection</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusTCPConnectionImpl#getConnectionID <em>Connection ID</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusTCPConnectionImpl#isIsClient <em>Is Client</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusTCPConnectionImpl#getTcpIPConnection <em>Tcp IP Connection</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusTCPConnectionImpl#getModbusProtocol <em>Modbus Protocol</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusTCPConnectionImpl#getTimingValues <em>Timing Values</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusTCPConnectionImpl#getClientSettings <em>Client Settings</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusTCPConnectionImpl#isAutoCalcCycleTimeEnabled <em>Auto Calc Cycle Time Enabled</em>}</li>
 * </ul>
 */
public class ModbusTCPConnectionImpl extends PObjectImpl implements ModbusTCPConnection
{
  private static final long serialVersionUID = 1L;

  /**
   * The default value of the '{@link #getConnectionID() <em>Connection ID</em>}' attribute.
   * @see #getConnectionID()
   */
  protected static final int CONNECTION_ID_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getConnectionID() <em>Connection ID</em>}' attribute.
   * @see #getConnectionID()
   */
  protected int connectionID = CONNECTION_ID_EDEFAULT;

  /**
   * The default value of the '{@link #isIsClient() <em>Is Client</em>}' attribute.
   * @see #isIsClient()
   */
  protected static final boolean IS_CLIENT_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isIsClient() <em>Is Client</em>}' attribute.
   * @see #isIsClient()
   */
  protected boolean isClient = IS_CLIENT_EDEFAULT;

  /**
   * The cached value of the '{@link #getTcpIPConnection() <em>Tcp IP Connection</em>}' containment reference.
   * @see #getTcpIPConnection()
   */
  protected TCPIPConnection tcpIPConnection;

  /**
   * The cached value of the '{@link #getModbusProtocol() <em>Modbus Protocol</em>}' containment reference.
   * @see #getModbusProtocol()
   */
  protected ModbusProtocol modbusProtocol;

  /**
   * The cached value of the '{@link #getTimingValues() <em>Timing Values</em>}' containment reference.
   * @see #getTimingValues()
   */
  protected TimingValues timingValues;

  /**
   * The cached value of the '{@link #getClientSettings() <em>Client Settings</em>}' containment reference.
   * @see #getClientSettings()
   */
  protected ModbusClientSettings clientSettings;

  /**
   * The default value of the '{@link #isAutoCalcCycleTimeEnabled() <em>Auto Calc Cycle Time Enabled</em>}' attribute.
   * @see #isAutoCalcCycleTimeEnabled()
   */
  protected static final boolean AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT = true;

  /**
   * The cached value of the '{@link #isAutoCalcCycleTimeEnabled() <em>Auto Calc Cycle Time Enabled</em>}' attribute.
   * @see #isAutoCalcCycleTimeEnabled()
   */
  protected boolean autoCalcCycleTimeEnabled = AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT;

  /**
   * The constructor is protected, so code outside this package and its subclasses cannot call it
   * and has to get instances some other way, such as through RuntimeFactory, which the getters
   * below also use for children.
   */
  protected ModbusTCPConnectionImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    // The feature IDs 6 to 12 used throughout this class must match the positions of the features
    // in this EClass, because EMF routes reflective calls by those numbers.
    return RuntimePackage.Literals.MODBUS_TCP_CONNECTION;
  }

  public int getConnectionID()
  {
    return connectionID;
  }

  /**
   * The setter has no equality check, so it notifies on every call: setting 5 when the value is
   * already 5 still sends a SET with old 5 and new 5.
   */
  public void setConnectionID(int newConnectionID)
  {
    int oldConnectionID = connectionID;
    connectionID = newConnectionID;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 6, oldConnectionID, connectionID));
  }

  public boolean isIsClient()
  {
    return isClient;
  }

  /**
   * Like setConnectionID, this notifies even when the flag does not change.
   */
  public void setIsClient(boolean newIsClient)
  {
    boolean oldIsClient = isClient;
    isClient = newIsClient;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 7, oldIsClient, isClient));
  }

  public TCPIPConnection getTcpIPConnection()
  {
    // Created on first read, so callers get a default object instead of null. The new object is
    // attached through the setter, and eIsSet(8) becomes true from this read alone.
    if (tcpIPConnection == null)
    {
      setTcpIPConnection(RuntimeFactory.eINSTANCE.createTCPIPConnection());
    }
    return tcpIPConnection;
  }

  /**
   * Only swaps the field and queues a notification; it never touches the child's container link.
   * This lets eInverseRemove clear the field without calling back into the child, while
   * setTcpIPConnection does the link work itself.
   */
  public NotificationChain basicSetTcpIPConnection(TCPIPConnection newTcpIPConnection, NotificationChain msgs)
  {
    TCPIPConnection oldTcpIPConnection = tcpIPConnection;
    tcpIPConnection = newTcpIPConnection;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldTcpIPConnection, newTcpIPConnection);
      // With no chain yet, the notification itself becomes the chain, so the caller dispatches
      // only once whether there was one change or several.
      if (msgs == null)
        msgs = notification;
      else
        msgs.add(notification);
    }
    return msgs;
  }

  public void setTcpIPConnection(TCPIPConnection newTcpIPConnection)
  {
    // The test is by identity, not equals. Passing the object that is already held skips all
    // containment work and only sends a SET notification whose old and new values are the same
    // object.
    if (newTcpIPConnection != tcpIPConnection)
    {
      NotificationChain msgs = null;
      // EOPPOSITE_FEATURE_BASE minus the feature ID is how EMF marks a containment with no
      // opposite feature; the old child drops this object as its container.
      if (tcpIPConnection != null)
        msgs = ((InternalEObject)tcpIPConnection).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
      // The new child records this object as its container, which in EMF also removes it from any
      // container it had before.
      if (newTcpIPConnection != null)
        msgs = ((InternalEObject)newTcpIPConnection).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
      msgs = basicSetTcpIPConnection(newTcpIPConnection, msgs);
      // Notifications from the child detach, the child attach and the field swap go out together,
      // only after the field already holds the new child.
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 8, newTcpIPConnection, newTcpIPConnection));
  }

  public ModbusProtocol getModbusProtocol()
  {
    // Same on-demand creation as getTcpIPConnection.
    if (modbusProtocol == null)
    {
      setModbusProtocol(RuntimeFactory.eINSTANCE.createModbusProtocol());
    }
    return modbusProtocol;
  }

  /**
   * Same pattern as basicSetTcpIPConnection, for feature 9.
   */
  public NotificationChain basicSetModbusProtocol(ModbusProtocol newModbusProtocol, NotificationChain msgs)
  {
    ModbusProtocol oldModbusProtocol = modbusProtocol;
    modbusProtocol = newModbusProtocol;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldModbusProtocol, newModbusProtocol);
      if (msgs == null)
        msgs = notification;
      else
        msgs.add(notification);
    }
    return msgs;
  }

  /**
   * Same detach, attach, swap and dispatch order as setTcpIPConnection; passing null leaves the
   * field empty until the next getModbusProtocol call creates a fresh default.
   */
  public void setModbusProtocol(ModbusProtocol newModbusProtocol)
  {
    if (newModbusProtocol != modbusProtocol)
    {
      NotificationChain msgs = null;
      if (modbusProtocol != null)
        msgs = ((InternalEObject)modbusProtocol).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
      if (newModbusProtocol != null)
        msgs = ((InternalEObject)newModbusProtocol).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
      msgs = basicSetModbusProtocol(newModbusProtocol, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 9, newModbusProtocol, newModbusProtocol));
  }

  /**
   * Creates a default child on demand in the same way as getTcpIPConnection, so reading this
   * getter alone makes eIsSet(10) true.
   */
  public TimingValues getTimingValues()
  {
    if (timingValues == null)
    {
      setTimingValues(RuntimeFactory.eINSTANCE.createTimingValues());
    }
    return timingValues;
  }

  public NotificationChain basicSetTimingValues(TimingValues newTimingValues, NotificationChain msgs)
  {
    TimingValues oldTimingValues = timingValues;
    timingValues = newTimingValues;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldTimingValues, newTimingValues);
      if (msgs == null)
        msgs = notification;
      else
        msgs.add(notification);
    }
    return msgs;
  }

  public void setTimingValues(TimingValues newTimingValues)
  {
    if (newTimingValues != timingValues)
    {
      NotificationChain msgs = null;
      if (timingValues != null)
        msgs = ((InternalEObject)timingValues).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
      if (newTimingValues != null)
        msgs = ((InternalEObject)newTimingValues).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
      msgs = basicSetTimingValues(newTimingValues, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 10, newTimingValues, newTimingValues));
  }

  /**
   * The client settings are created on demand whatever isClient holds, so a connection with
   * isClient false still gets a default client settings child once this getter is read.
   */
  public ModbusClientSettings getClientSettings()
  {
    if (clientSettings == null)
    {
      setClientSettings(RuntimeFactory.eINSTANCE.createModbusClientSettings());
    }
    return clientSettings;
  }

  public NotificationChain basicSetClientSettings(ModbusClientSettings newClientSettings, NotificationChain msgs)
  {
    ModbusClientSettings oldClientSettings = clientSettings;
    clientSettings = newClientSettings;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldClientSettings, newClientSettings);
      if (msgs == null)
        msgs = notification;
      else
        msgs.add(notification);
    }
    return msgs;
  }

  public void setClientSettings(ModbusClientSettings newClientSettings)
  {
    if (newClientSettings != clientSettings)
    {
      NotificationChain msgs = null;
      if (clientSettings != null)
        msgs = ((InternalEObject)clientSettings).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
      if (newClientSettings != null)
        msgs = ((InternalEObject)newClientSettings).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
      msgs = basicSetClientSettings(newClientSettings, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 11, newClientSettings, newClientSettings));
  }

  public boolean isAutoCalcCycleTimeEnabled()
  {
    return autoCalcCycleTimeEnabled;
  }

  /**
   * The default is true, so eIsSet(12) reports true only after the flag is set to false.
   */
  public void setAutoCalcCycleTimeEnabled(boolean newAutoCalcCycleTimeEnabled)
  {
    boolean oldAutoCalcCycleTimeEnabled = autoCalcCycleTimeEnabled;
    autoCalcCycleTimeEnabled = newAutoCalcCycleTimeEnabled;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 12, oldAutoCalcCycleTimeEnabled, autoCalcCycleTimeEnabled));
  }

  /**
   * A child calls this when it is detached from this object, for example when it is moved into
   * another container. The field is cleared with no further inverse call to that child. A later
   * getter then creates a fresh default child in its place.
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case 8:
        return basicSetTcpIPConnection(null, msgs);
      case 9:
        return basicSetModbusProtocol(null, msgs);
      case 10:
        return basicSetTimingValues(null, msgs);
      case 11:
        return basicSetClientSettings(null, msgs);
    }
    // IDs other than 8 to 11 belong to PObjectImpl's own containments, or have none.
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * Reflective reads go through the getters, so reading feature 8, 9, 10 or 11 creates a missing
   * child. The resolve and coreType flags make no difference for this class's features.
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 6:
        return getConnectionID();
      case 7:
        return isIsClient();
      case 8:
        return getTcpIPConnection();
      case 9:
        return getModbusProtocol();
      case 10:
        return getTimingValues();
      case 11:
        return getClientSettings();
      case 12:
        return isAutoCalcCycleTimeEnabled();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * newValue must already have the feature's boxed or model type. A null for feature 6, 7 or 12
   * throws NullPointerException when unboxed, and a wrong type throws ClassCastException.
   */
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 6:
        setConnectionID((Integer)newValue);
        return;
      case 7:
        setIsClient((Boolean)newValue);
        return;
      case 8:
        setTcpIPConnection((TCPIPConnection)newValue);
        return;
      case 9:
        setModbusProtocol((ModbusProtocol)newValue);
        return;
      case 10:
        setTimingValues((TimingValues)newValue);
        return;
      case 11:
        setClientSettings((ModbusClientSettings)newValue);
        return;
      case 12:
        setAutoCalcCycleTimeEnabled((Boolean)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * The attributes go back to their defaults and the children to null. Because the getters
   * recreate children, a reflective eGet right after eUnset(8) returns a new default child rather
   * than null.
   */
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 6:
        setConnectionID(CONNECTION_ID_EDEFAULT);
        return;
      case 7:
        setIsClient(IS_CLIENT_EDEFAULT);
        return;
      case 8:
        setTcpIPConnection((TCPIPConnection)null);
        return;
      case 9:
        setModbusProtocol((ModbusProtocol)null);
        return;
      case 10:
        setTimingValues((TimingValues)null);
        return;
      case 11:
        setClientSettings((ModbusClientSettings)null);
        return;
      case 12:
        setAutoCalcCycleTimeEnabled(AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * Attributes count as set when they differ from their default. For example, connectionID 0 gives
   * false and 5 gives true, and autoCalcCycleTimeEnabled true gives false. A child counts as set
   * whenever it is non-null, which includes children that a getter created on demand.
   */
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 6:
        return connectionID != CONNECTION_ID_EDEFAULT;
      case 7:
        return isClient != IS_CLIENT_EDEFAULT;
      case 8:
        return tcpIPConnection != null;
      case 9:
        return modbusProtocol != null;
      case 10:
        return timingValues != null;
      case 11:
        return clientSettings != null;
      case 12:
        return autoCalcCycleTimeEnabled != AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public String toString()
  {
    // A proxy prints only the base description, so its attributes, which have not been loaded, are
    // not shown.
    if (eIsProxy())
    {
      return super.toString();
    }

    // Only the three plain attributes are printed; the contained children are left out.
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (connectionID: ");
    result.append(connectionID);
    result.append(", isClient: ");
    result.append(isClient);
    result.append(", autoCalcCycleTimeEnabled: ");
    result.append(autoCalcCycleTimeEnabled);
    result.append(')');
    return result.toString();
  }

} // ModbusTCPConnectionImpl
