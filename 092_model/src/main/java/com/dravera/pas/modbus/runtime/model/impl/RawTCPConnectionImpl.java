/*
 * Holds the settings of a raw TCP connection as an EMF model object: a server flag, a
 * short-receive flag and a contained keep-alive parameters object, on top of what
 * AbstractTCPIPUDPConnectionImpl provides. The typed setters store the value and, when listeners
 * are attached, send a SET notification tagged with feature ID 13, 14 or 15. The reflective eGet,
 * eSet, eUnset and eIsSet methods dispatch on those same IDs and hand every other ID to the
 * superclass. The keep-alive parameters and the inherited raw communication settings are built by
 * RuntimeFactory the first time they are read.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.KeepAliveParameters;
import com.dravera.pas.modbus.runtime.model.RAWProtocol;
import com.dravera.pas.modbus.runtime.model.RawTCPConnection;
import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.modbus.runtime.model.TCPConnection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Raw TCP Connection</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.RawTCPConnectionImpl#isIsServer <em>Is Server</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.RawTCPConnectionImpl#getKeepAliveParameters <em>Keep Alive Parameters</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.RawTCPConnectionImpl#isAllowReceiveShort <em>Allow Receive Short</em>}</li>
 * </ul>
 *
 */
public class RawTCPConnectionImpl extends AbstractTCPIPUDPConnectionImpl
    implements RawTCPConnection
{
  private static final long serialVersionUID = 1L;

  /**
   * The default value of the '{@link #isIsServer() <em>Is Server</em>}' attribute.
   * @see #isIsServer()
   */
  protected static final boolean IS_SERVER_EDEFAULT = false;
  /**
   * The cached value of the '{@link #isIsServer() <em>Is Server</em>}' attribute.
   * @see #isIsServer()
   */
  protected boolean isServer = IS_SERVER_EDEFAULT;
  /**
   * The cached value of the '{@link #getKeepAliveParameters() <em>Keep Alive Parameters</em>}' containment reference.
   * @see #getKeepAliveParameters()
   */
  protected KeepAliveParameters keepAliveParameters;
  /**
   * The default value of the '{@link #isAllowReceiveShort() <em>Allow Receive Short</em>}' attribute.
   * @see #isAllowReceiveShort()
   */
  protected static final boolean ALLOW_RECEIVE_SHORT_EDEFAULT = false;
  /**
   * The cached value of the '{@link #isAllowReceiveShort() <em>Allow Receive Short</em>}' attribute.
   * @see #isAllowReceiveShort()
   */
  protected boolean allowReceiveShort = ALLOW_RECEIVE_SHORT_EDEFAULT;

  /**
   * Protected, so instances come from RuntimeFactoryImpl.createRawTCPConnection in this package;
   * both flags start false and keepAliveParameters starts null.
   */
  protected RawTCPConnectionImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return RuntimePackage.Literals.RAW_TCP_CONNECTION;
  }

  public boolean isIsServer()
  {
    return isServer;
  }

  public void setIsServer(boolean newIsServer)
  {
    // The notification carries the old and new values even when they are equal, so writing false
    // over false still reaches listeners.
    boolean oldIsServer = isServer;
    isServer = newIsServer;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 13, oldIsServer, isServer));
  }

  /**
   * Returns the keep-alive parameters, creating a default instance on first access.
   */
  public KeepAliveParameters getKeepAliveParameters()
  {
    // The default is attached through setKeepAliveParameters. Once the field is non-null,
    // eIsSet(14) reports true after any read, including a reflective eGet.
    if (keepAliveParameters == null)
    {
      setKeepAliveParameters(RuntimeFactory.eINSTANCE.createKeepAliveParameters());
    }
    return keepAliveParameters;
  }

  /**
   * Swaps the field without touching the child's container link; setKeepAliveParameters and
   * eInverseRemove take care of that. Any notification is appended to msgs, or becomes the chain
   * when msgs is null, and the caller must dispatch it.
   */
  public NotificationChain basicSetKeepAliveParameters(KeepAliveParameters newKeepAliveParameters, NotificationChain msgs)
  {
    KeepAliveParameters oldKeepAliveParameters = keepAliveParameters;
    keepAliveParameters = newKeepAliveParameters;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 14, oldKeepAliveParameters, newKeepAliveParameters);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  public void setKeepAliveParameters(KeepAliveParameters newKeepAliveParameters)
  {
    // Compares references: passing the instance already held skips the inverse calls and only
    // emits a SET whose old and new values are the same object.
    if (newKeepAliveParameters != keepAliveParameters)
    {
      NotificationChain msgs = null;
      // The old child is detached before the new one is attached. Notifications from both steps
      // and from the field change collect in one chain that is dispatched once at the end.
      // EOPPOSITE_FEATURE_BASE - 14 tells the child that it is contained through feature 14 with
      // no explicit opposite reference.
      if (keepAliveParameters != null)
        msgs = ((InternalEObject)keepAliveParameters).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
      if (newKeepAliveParameters != null)
        msgs = ((InternalEObject)newKeepAliveParameters).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 14, null, msgs);
      msgs = basicSetKeepAliveParameters(newKeepAliveParameters, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 14, newKeepAliveParameters, newKeepAliveParameters));
  }

  public boolean isAllowReceiveShort()
  {
    return allowReceiveShort;
  }

  public void setAllowReceiveShort(boolean newAllowReceiveShort)
  {
    boolean oldAllowReceiveShort = allowReceiveShort;
    allowReceiveShort = newAllowReceiveShort;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 15, oldAllowReceiveShort, allowReceiveShort));
  }

  /**
   * Called when the keep-alive child leaves this container. Only the field is cleared here, so the
   * call does not go back into the child.
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case 14:
        return basicSetKeepAliveParameters(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * A reflective read of feature 14 goes through the lazy getter, so even a generic read creates
   * the default child.
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 13:
        return isIsServer();
      case 14:
        return getKeepAliveParameters();
      case 15:
        return isAllowReceiveShort();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * For features 13 and 15, a null newValue is unboxed from Boolean and throws
   * NullPointerException; for feature 14, null removes the child.
   */
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 13:
        setIsServer((Boolean)newValue);
        return;
      case 14:
        setKeepAliveParameters((KeepAliveParameters)newValue);
        return;
      case 15:
        setAllowReceiveShort((Boolean)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 13:
        setIsServer(IS_SERVER_EDEFAULT);
        return;
      // After the child is cleared, the next getKeepAliveParameters call creates a fresh default,
      // so the feature reads as set again.
      case 14:
        setKeepAliveParameters((KeepAliveParameters)null);
        return;
      case 15:
        setAllowReceiveShort(ALLOW_RECEIVE_SHORT_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      // A flag counts as set only while it is true, because its default is false.
      case 13:
        return isServer != IS_SERVER_EDEFAULT;
      case 14:
        return keepAliveParameters != null;
      case 15:
        return allowReceiveShort != ALLOW_RECEIVE_SHORT_EDEFAULT;
    }
    return super.eIsSet(featureID);
  }

  @Override
  public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass)
  {
    // Maps this class's feature IDs to TCPConnection's numbering: 13 becomes 6 and 14 becomes 7.
    // Feature 15 and any other ID give -1 because TCPConnection has no matching feature.
    if (baseClass == TCPConnection.class)
    {
      switch (derivedFeatureID)
      {
        case 13: return 6;
        case 14: return 7;
        default: return -1;
      }
    }
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
  }

  @Override
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass)
  {
    // Inverse of the mapping above: 6 becomes 13 and 7 becomes 14.
    if (baseClass == TCPConnection.class)
    {
      switch (baseFeatureID)
      {
        case 6: return 13;
        case 7: return 14;
        default: return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    // Example result suffix: " (isServer: true, allowReceiveShort: false)". The keep-alive child
    // is not printed.
    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (isServer: ");
    result.append(isServer);
    result.append(", allowReceiveShort: ");
    result.append(allowReceiveShort);
    result.append(')');
    return result.toString();
  }
  /**
   * The field comes from a superclass. It follows the same lazy-default pattern as
   * getKeepAliveParameters and is assigned through the inherited setter rather than directly.
   */
  @Override
  public RAWProtocol getRawCommunicationSettings()
  {
    if (rawCommunicationSettings == null)
    {
      setRawCommunicationSettings(RuntimeFactory.eINSTANCE.createRAWProtocol());
    }
    return rawCommunicationSettings;
  }
} // RawTCPConnectionImpl
