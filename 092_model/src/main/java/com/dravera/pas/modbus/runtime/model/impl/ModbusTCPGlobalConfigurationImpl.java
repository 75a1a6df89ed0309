/*
 * Stores a base cycle time, a UDP receive update rate with its auto flag, and one contained
 * mapping table as an EMF model object. Unlike the connection object, this one does not create the
 * mapping table on demand, so its getter returns null until a table is set. Setting the table
 * detaches the previous one, attaches the new one and dispatches the queued notifications
 * together. The reflective methods map feature IDs 6 to 9 onto these accessors and hand every
 * other ID to PObjectImpl.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ModbusMappingTable;
import com.dravera.pas.modbus.runtime.model.ModbusTCPGlobalConfiguration;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Modbus TCP Global Configuration</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusTCPGlobalConfigurationImpl#getBaseCycleTime <em>Base Cycle Time</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusTCPGlobalConfigurationImpl#getModbusMappingTable <em>Modbus Mapping Table</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusTCPGlobalConfigurationImpl#isAutoUpdateRateUDPReceiveEnabled
 * <em>Auto Update Rate UDP Receive Enabled</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.ModbusTCPGlobalConfigurationImpl#getUpdateRateUDPReceiveValue <em>Update Rate UDP Receive Value</em>}</li>
 * </ul>
 */
public class ModbusTCPGlobalConfigurationImpl extends PObjectImpl implements ModbusTCPGlobalConfiguration
  {
  private static final long serialVersionUID = 1L;

  /**
   * The default value of the '{@link #getBaseCycleTime() <em>Base Cycle Time</em>}' attribute.
   * @see #getBaseCycleTime()
   */
  protected static final long BASE_CYCLE_TIME_EDEFAULT = 0L;

  /**
   * The cached value of the '{@link #getBaseCycleTime() <em>Base Cycle Time</em>}' attribute.
   * @see #getBaseCycleTime()
   */
  protected long baseCycleTime = BASE_CYCLE_TIME_EDEFAULT;

  /**
   * The cached value of the '{@link #getModbusMappingTable() <em>Modbus Mapping Table</em>}' containment reference.
   * @see #getModbusMappingTable()
   */
  protected ModbusMappingTable modbusMappingTable;

  /**
   * The default value of the '{@link #isAutoUpdateRateUDPReceiveEnabled() <em>Auto Update Rate UDP Receive
   * Enabled</em>}' attribute.
   * @see #isAutoUpdateRateUDPReceiveEnabled()
   */
  protected static final boolean AUTO_UPDATE_RATE_UDP_RECEIVE_ENABLED_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isAutoUpdateRateUDPReceiveEnabled() <em>Auto Update Rate UDP Receive
   * Enabled</em>}' attribute.
   * @see #isAutoUpdateRateUDPReceiveEnabled()
   */
  protected boolean autoUpdateRateUDPReceiveEnabled = AUTO_UPDATE_RATE_UDP_RECEIVE_ENABLED_EDEFAULT;

  /**
   * The default value of the '{@link #getUpdateRateUDPReceiveValue() <em>Update Rate UDP Receive Value</em>}'
   * attribute.
   * @see #getUpdateRateUDPReceiveValue()
   */
  protected static final int UPDATE_RATE_UDP_RECEIVE_VALUE_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getUpdateRateUDPReceiveValue() <em>Update Rate UDP Receive Value</em>}' attribute.
   * @see #getUpdateRateUDPReceiveValue()
   */
  protected int updateRateUDPReceiveValue = UPDATE_RATE_UDP_RECEIVE_VALUE_EDEFAULT;

  /**
   * The constructor is protected, so code outside this package and its subclasses must get
   * instances some other way.
   */
  protected ModbusTCPGlobalConfigurationImpl()
    {
    super();
    }

  @Override
  protected EClass eStaticClass()
    {
    // Feature IDs 6 to 9 in the switches below must match the feature order of this EClass.
    return RuntimePackage.Literals.MODBUS_TCP_GLOBAL_CONFIGURATION;
    }

  public long getBaseCycleTime()
    {
    return baseCycleTime;
    }

  /**
   * There is no equality check, so an unchanged value still produces a SET notification when
   * listeners are present.
   */
  public void setBaseCycleTime(long newBaseCycleTime)
    {
    long oldBaseCycleTime = baseCycleTime;
    baseCycleTime = newBaseCycleTime;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
              6, oldBaseCycleTime, baseCycleTime));
    }

  /**
   * There is no on-demand creation, so callers must handle null here, and reading this does not
   * change eIsSet(7).
   */
  public ModbusMappingTable getModbusMappingTable()
    {
    return modbusMappingTable;
    }

  /**
   * Swaps the field and queues a notification without touching the table's container link; that
   * link is handled by setModbusMappingTable or by the table itself through eInverseRemove.
   */
  public NotificationChain basicSetModbusMappingTable(ModbusMappingTable newModbusMappingTable, NotificationChain msgs)
    {
    ModbusMappingTable oldModbusMappingTable = modbusMappingTable;
    modbusMappingTable = newModbusMappingTable;
    if (eNotificationRequired())
      {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
              7, oldModbusMappingTable,
              newModbusMappingTable);
      if (msgs == null)
        msgs = notification;
      else
        msgs.add(notification);
      }
    return msgs;
    }

  public void setModbusMappingTable(ModbusMappingTable newModbusMappingTable)
    {
    // The test is by identity. Setting the table already held only sends a SET whose old and new
    // values are that same table.
    if (newModbusMappingTable != modbusMappingTable)
      {
      NotificationChain msgs = null;
      // The old table loses this object as its container, through the no-opposite containment
      // encoding EOPPOSITE_FEATURE_BASE minus 7.
      if (modbusMappingTable != null)
        msgs = ((InternalEObject) modbusMappingTable).eInverseRemove(this,
                EOPPOSITE_FEATURE_BASE - 7, null,
                msgs);
      // The new table takes this object as its container; EMF detaches it from any earlier
      // container first.
      if (newModbusMappingTable != null)
        msgs = ((InternalEObject) newModbusMappingTable).eInverseAdd(this,
                EOPPOSITE_FEATURE_BASE - 7, null,
                msgs);
      msgs = basicSetModbusMappingTable(newModbusMappingTable, msgs);
      // All notifications from the detach, attach and field swap are sent here in one dispatch,
      // after the field holds the new table.
      if (msgs != null)
        msgs.dispatch();
      }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
              7, newModbusMappingTable,
              newModbusMappingTable));
    }

  public boolean isAutoUpdateRateUDPReceiveEnabled()
    {
    return autoUpdateRateUDPReceiveEnabled;
    }

  /**
   * Like the other attribute setters, this notifies on every call, even when the flag does not
   * change.
   */
  public void setAutoUpdateRateUDPReceiveEnabled(boolean newAutoUpdateRateUDPReceiveEnabled)
    {
    boolean oldAutoUpdateRateUDPReceiveEnabled = autoUpdateRateUDPReceiveEnabled;
    autoUpdateRateUDPReceiveEnabled = newAutoUpdateRateUDPReceiveEnabled;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
              8,
              oldAutoUpdateRateUDPReceiveEnabled, autoUpdateRateUDPReceiveEnabled));
    }

  public int getUpdateRateUDPReceiveValue()
    {
    return updateRateUDPReceiveValue;
    }

  /**
   * Any int is accepted, including zero and negative values; no range is enforced here.
   */
  public void setUpdateRateUDPReceiveValue(int newUpdateRateUDPReceiveValue)
    {
    int oldUpdateRateUDPReceiveValue = updateRateUDPReceiveValue;
    updateRateUDPReceiveValue = newUpdateRateUDPReceiveValue;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET,
              9,
              oldUpdateRateUDPReceiveValue, updateRateUDPReceiveValue));
    }

  /**
   * Called when the table is detached from this object elsewhere. It clears the field without
   * calling back into the table, and the getter then returns null.
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
    switch (featureID)
      {
      case 7:
        return basicSetModbusMappingTable(null, msgs);
      }
    return super.eInverseRemove(otherEnd, featureID, msgs);
    }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
    switch (featureID)
      {
      case 6:
        // The long value is returned boxed as a Long.
        return getBaseCycleTime();
      case 7:
        return getModbusMappingTable();
      case 8:
        return isAutoUpdateRateUDPReceiveEnabled();
      case 9:
        return getUpdateRateUDPReceiveValue();
      }
    return super.eGet(featureID, resolve, coreType);
    }

  /**
   * Feature 6 needs a Long: passing an Integer throws ClassCastException, and null for feature 6,
   * 8 or 9 throws NullPointerException when unboxed.
   */
  @Override
  public void eSet(int featureID, Object newValue)
    {
    switch (featureID)
      {
      case 6:
        setBaseCycleTime((Long) newValue);
        return;
      case 7:
        setModbusMappingTable((ModbusMappingTable) newValue);
        return;
      case 8:
        setAutoUpdateRateUDPReceiveEnabled((Boolean) newValue);
        return;
      case 9:
        setUpdateRateUDPReceiveValue((Integer) newValue);
        return;
      }
    super.eSet(featureID, newValue);
    }

  /**
   * Attributes return to their defaults (0, false, 0) and the table becomes null. Unlike the
   * connection's children, the table stays null afterwards.
   */
  @Override
  public void eUnset(int featureID)
    {
    switch (featureID)
      {
      case 6:
        setBaseCycleTime(BASE_CYCLE_TIME_EDEFAULT);
        return;
      case 7:
        setModbusMappingTable((ModbusMappingTable) null);
        return;
      case 8:
        setAutoUpdateRateUDPReceiveEnabled(AUTO_UPDATE_RATE_UDP_RECEIVE_ENABLED_EDEFAULT);
        return;
      case 9:
        setUpdateRateUDPReceiveValue(UPDATE_RATE_UDP_RECEIVE_VALUE_EDEFAULT);
        return;
      }
    super.eUnset(featureID);
    }

  @Override
  public boolean eIsSet(int featureID)
    {
    // Attributes count as set when they differ from their default. For example, baseCycleTime 0
    // gives false and 100 gives true, and the auto flag counts only when true. The table counts
    // only when non-null.
    switch (featureID)
      {
      case 6:
        return baseCycleTime != BASE_CYCLE_TIME_EDEFAULT;
      case 7:
        return modbusMappingTable != null;
      case 8:
        return autoUpdateRateUDPReceiveEnabled != AUTO_UPDATE_RATE_UDP_RECEIVE_ENABLED_EDEFAULT;
      case 9:
        return updateRateUDPReceiveValue != UPDATE_RATE_UDP_RECEIVE_VALUE_EDEFAULT;
      }
    return super.eIsSet(featureID);
    }

  @Override
  public String toString()
    {
    if (eIsProxy())
      return super.toString();

    // Only the three attribute values are printed, not the mapping table.
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (baseCycleTime: ");
    result.append(baseCycleTime);
    result.append(", autoUpdateRateUDPReceiveEnabled: ");
    result.append(autoUpdateRateUDPReceiveEnabled);
    result.append(", updateRateUDPReceiveValue: ");
    result.append(updateRateUDPReceiveValue);
    result.append(')');
    return result.toString();
    }

  } // ModbusTCPGlobalConfigurationImpl
