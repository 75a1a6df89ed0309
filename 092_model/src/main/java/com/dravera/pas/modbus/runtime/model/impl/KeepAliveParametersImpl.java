package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.KeepAliveParameters;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Keep Alive Parameters</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.KeepAliveParametersImpl#isKeepAliveEnabled <em>Keep Alive
 * Enabled</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.KeepAliveParametersImpl#getKeepAliveTimeout <em>Keep Alive
 * Timeout</em>}</li>
 * <li>{@link com.dravera.pas.modbus.runtime.model.impl.KeepAliveParametersImpl#getKeepAliveInterval <em>Keep Alive
 * Interval</em>}</li>
 * </ul>
 * </p>
 */
public class KeepAliveParametersImpl extends PObjectImpl implements KeepAliveParameters {

   /**
    * serialVersionUID is fixed at 1, so changing the serializable fields does not change it on its
    * own.
    */
   private static final long serialVersionUID = 1L;

   /**
    * The default value of the '{@link #isKeepAliveEnabled() <em>Keep Alive Enabled</em>}' attribute.
    *
    * @see #isKeepAliveEnabled()
    */
   protected static final boolean KEEP_ALIVE_ENABLED_EDEFAULT = false;

   /**
    * The cached value of the '{@link #isKeepAliveEnabled() <em>Keep Alive Enabled</em>}' attribute.
    *
    * @see #isKeepAliveEnabled()
    */
   protected boolean keepAliveEnabled = KEEP_ALIVE_ENABLED_EDEFAULT;

   /**
    * The default value of the '{@link #getKeepAliveTimeout() <em>Keep Alive Timeout</em>}' attribute.
    *
    * @see #getKeepAliveTimeout()
    */
   protected static final int KEEP_ALIVE_TIMEOUT_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getKeepAliveTimeout() <em>Keep Alive Timeout</em>}' attribute.
    *
    * @see #getKeepAliveTimeout()
    */
   protected int keepAliveTimeout = KEEP_ALIVE_TIMEOUT_EDEFAULT;

   /**
    * The default value of the '{@link #getKeepAliveInterval() <em>Keep Alive Interval</em>}' attribute.
    *
    * @see #getKeepAliveInterval()
    */
   protected static final int KEEP_ALIVE_INTERVAL_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getKeepAliveInterval() <em>Keep Alive Interval</em>}' attribute.
    *
    * @see #getKeepAliveInterval()
    */
   protected int keepAliveInterval = KEEP_ALIVE_INTERVAL_EDEFAULT;

   protected KeepAliveParametersImpl() {
      super();
   }

   @Override
   protected EClass eStaticClass() {
      return RuntimePackage.Literals.KEEP_ALIVE_PARAMETERS;
   }

   @Override
   public boolean isKeepAliveEnabled() {
      return keepAliveEnabled;
   }

   @Override
   public void setKeepAliveEnabled(boolean newKeepAliveEnabled) {
      boolean oldKeepAliveEnabled = keepAliveEnabled;
      keepAliveEnabled = newKeepAliveEnabled;
      // Feature IDs 6 to 8 are handled here, and lower or unknown IDs fall through to PObjectImpl.
      // Each ID must match the same case in eGet, eSet, eUnset and eIsSet.
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 6,
               oldKeepAliveEnabled, keepAliveEnabled));
   }

   @Override
   public int getKeepAliveTimeout() {
      return keepAliveTimeout;
   }

   @Override
   public void setKeepAliveTimeout(int newKeepAliveTimeout) {
      int oldKeepAliveTimeout = keepAliveTimeout;
      keepAliveTimeout = newKeepAliveTimeout;
      // There is no range check, so negative or zero values are stored and notified like any other
      // value.
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 7,
               oldKeepAliveTimeout, keepAliveTimeout));
   }

   @Override
   public int getKeepAliveInterval() {
      return keepAliveInterval;
   }

   @Override
   public void setKeepAliveInterval(int newKeepAliveInterval) {
      int oldKeepAliveInterval = keepAliveInterval;
      keepAliveInterval = newKeepAliveInterval;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 8,
               oldKeepAliveInterval, keepAliveInterval));
   }

   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      // Primitive values are returned boxed.
      switch (featureID) {
         case 6:
            return isKeepAliveEnabled();
         case 7:
            return getKeepAliveTimeout();
         case 8:
            return getKeepAliveInterval();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   @Override
   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
         case 6:
            // newValue must be a non-null Boolean for 6 and a non-null Integer for 7 and 8,
            // because null fails on unboxing.
            setKeepAliveEnabled((Boolean)newValue);
            return;
         case 7:
            setKeepAliveTimeout((Integer)newValue);
            return;
         case 8:
            setKeepAliveInterval((Integer)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   @Override
   public void eUnset(int featureID) {
      switch (featureID) {
         case 6:
            // Unset writes the defaults through the setters, so a SET notification is sent as for
            // any other change.
            setKeepAliveEnabled(KEEP_ALIVE_ENABLED_EDEFAULT);
            return;
         case 7:
            setKeepAliveTimeout(KEEP_ALIVE_TIMEOUT_EDEFAULT);
            return;
         case 8:
            setKeepAliveInterval(KEEP_ALIVE_INTERVAL_EDEFAULT);
            return;
      }
      super.eUnset(featureID);
   }

   @Override
   public boolean eIsSet(int featureID) {
      switch (featureID) {
         case 6:
            // The defaults are false and 0, so an explicit false or 0 reports as not set. For
            // example, setKeepAliveTimeout(0) leaves eIsSet(7) false.
            return keepAliveEnabled != KEEP_ALIVE_ENABLED_EDEFAULT;
         case 7:
            return keepAliveTimeout != KEEP_ALIVE_TIMEOUT_EDEFAULT;
         case 8:
            return keepAliveInterval != KEEP_ALIVE_INTERVAL_EDEFAULT;
      }
      return super.eIsSet(featureID);
   }

   @Override
   public String toString() {
      // Proxies print only the inherited form, with no attribute values.
      if (eIsProxy())
         return super.toString();

      StringBuffer result = new StringBuffer(super.toString());
      result.append(" (keepAliveEnabled: ");
      result.append(keepAliveEnabled);
      result.append(", keepAliveTimeout: ");
      result.append(keepAliveTimeout);
      result.append(", keepAliveInterval: ");
      result.append(keepAliveInterval);
      result.append(')');
      return result.toString();
   }

} //KeepAliveParametersImpl
