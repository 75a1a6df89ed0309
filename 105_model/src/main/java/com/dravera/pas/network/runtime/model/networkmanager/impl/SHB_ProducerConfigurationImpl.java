/*
 * Holds two int attributes, pid and cycle multiplier, both defaulting to 0. Their setters notify
 * listeners, and the reflective accessors are keyed by feature ID. toString appends both values
 * unless the object is a proxy.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SHB Producer Configuration</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.SHB_ProducerConfigurationImpl#getPid <em>Pid</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.SHB_ProducerConfigurationImpl#getCycleMultiplier <em>Cycle Multiplier</em>}</li>
 * </ul>
 */
public class SHB_ProducerConfigurationImpl extends PObjectImpl implements SHB_ProducerConfiguration
{
   private static final long serialVersionUID = 1L;

   /**
    * The default value of the '{@link #getPid() <em>Pid</em>}' attribute.
    */
   protected static final int PID_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getPid() <em>Pid</em>}' attribute.
    */
   protected int pid = PID_EDEFAULT;

   /**
    * The default value of the '{@link #getCycleMultiplier() <em>Cycle Multiplier</em>}' attribute.
    */
   protected static final int CYCLE_MULTIPLIER_EDEFAULT = 0;

   /**
    * The cached value of the '{@link #getCycleMultiplier() <em>Cycle Multiplier</em>}' attribute.
    */
   protected int cycleMultiplier = CYCLE_MULTIPLIER_EDEFAULT;

   protected SHB_ProducerConfigurationImpl()
   {
      super();
   }

   @Override
   protected EClass eStaticClass()
   {
      return NetworkmanagerPackage.Literals.SHB_PRODUCER_CONFIGURATION;
   }

   public int getPid()
   {
      return pid;
   }

   /**
    * Assigns without comparing old and new, so setting the current value still sends a SET
    * notification whose old and new values are equal.
    */
   public void setPid(int newPid)
   {
      int oldPid = pid;
      pid = newPid;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, NetworkmanagerPackage.SHB_PRODUCER_CONFIGURATION__PID, oldPid, pid));
   }

   public int getCycleMultiplier()
   {
      return cycleMultiplier;
   }

   /**
    * Accepts any int, including zero and negative values, and notifies whenever listeners are
    * attached.
    */
   public void setCycleMultiplier(int newCycleMultiplier)
   {
      int oldCycleMultiplier = cycleMultiplier;
      cycleMultiplier = newCycleMultiplier;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, NetworkmanagerPackage.SHB_PRODUCER_CONFIGURATION__CYCLE_MULTIPLIER, oldCycleMultiplier, cycleMultiplier));
   }

   /**
    * Ints are returned boxed as Integer.
    */
   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.SHB_PRODUCER_CONFIGURATION__PID:
            return getPid();
         case NetworkmanagerPackage.SHB_PRODUCER_CONFIGURATION__CYCLE_MULTIPLIER:
            return getCycleMultiplier();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   @Override
   public void eSet(int featureID, Object newValue)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.SHB_PRODUCER_CONFIGURATION__PID:
            // newValue must be a non-null Integer; the cast and auto-unboxing throw for anything
            // else.
            setPid((Integer)newValue);
            return;
         case NetworkmanagerPackage.SHB_PRODUCER_CONFIGURATION__CYCLE_MULTIPLIER:
            setCycleMultiplier((Integer)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   @Override
   public void eUnset(int featureID)
   {
      switch (featureID)
      {
         // Unset writes the default back through the setter, so listeners receive a SET to 0
         // rather than a separate unset event.
         case NetworkmanagerPackage.SHB_PRODUCER_CONFIGURATION__PID:
            setPid(PID_EDEFAULT);
            return;
         case NetworkmanagerPackage.SHB_PRODUCER_CONFIGURATION__CYCLE_MULTIPLIER:
            setCycleMultiplier(CYCLE_MULTIPLIER_EDEFAULT);
            return;
      }
      super.eUnset(featureID);
   }

   @Override
   public boolean eIsSet(int featureID)
   {
      switch (featureID)
      {
         // Example: after setPid(0), eIsSet returns false, the same as on a fresh object; an
         // explicit 0 cannot be told apart from the default.
         case NetworkmanagerPackage.SHB_PRODUCER_CONFIGURATION__PID:
            return pid != PID_EDEFAULT;
         case NetworkmanagerPackage.SHB_PRODUCER_CONFIGURATION__CYCLE_MULTIPLIER:
            return cycleMultiplier != CYCLE_MULTIPLIER_EDEFAULT;
      }
      return super.eIsSet(featureID);
   }

   @Override
   public String toString()
   {
      // A proxy prints only the inherited form, without reading the attributes.
      if (eIsProxy()) return super.toString();

      // Non-proxy output is the inherited string followed by, for example, " (pid: 5,
      // cycleMultiplier: 2)".
      StringBuilder result = new StringBuilder(super.toString());
      result.append(" (pid: ");
      result.append(pid);
      result.append(", cycleMultiplier: ");
      result.append(cycleMultiplier);
      result.append(')');
      return result.toString();
   }

} //SHB_ProducerConfigurationImpl
