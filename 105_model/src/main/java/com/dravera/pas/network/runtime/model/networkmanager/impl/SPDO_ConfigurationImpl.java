/*
 * Owns two containment lists, one of RxSPDO and one of TxSPDO elements. Each list is allocated
 * only when first read and then kept for the object's lifetime. Adding an element to either list
 * makes this object its container. The reflective methods give generic code access by feature ID.
 * eInverseRemove takes an element out of the proper list when it is removed from this container.
 */
package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>SPDO Configuration</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.SPDO_ConfigurationImpl#getFs_rx_spdo_list <em>Fs Rx Spdo List</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.SPDO_ConfigurationImpl#getFs_tx_spdo_list <em>Fs Tx Spdo List</em>}</li>
 * </ul>
 */
public class SPDO_ConfigurationImpl extends PObjectImpl implements SPDO_Configuration
{
   private static final long serialVersionUID = 1L;

   /**
    * The cached value of the '{@link #getFs_rx_spdo_list() <em>Fs Rx Spdo List</em>}' containment reference list.
    */
   protected EList<RxSPDO> fs_rx_spdo_list;

   /**
    * The cached value of the '{@link #getFs_tx_spdo_list() <em>Fs Tx Spdo List</em>}' containment reference list.
    */
   protected EList<TxSPDO> fs_tx_spdo_list;

   protected SPDO_ConfigurationImpl()
   {
      super();
   }

   @Override
   protected EClass eStaticClass()
   {
      return NetworkmanagerPackage.Literals.SPDO_CONFIGURATION;
   }

   /**
    * Allocates the receive list lazily and binds it to SPDO_CONFIGURATION__FS_RX_SPDO_LIST, so
    * notifications raised by the list carry that feature ID.
    */
   public EList<RxSPDO> getFs_rx_spdo_list()
   {
      if (fs_rx_spdo_list == null)
      {
         fs_rx_spdo_list = new EObjectContainmentEList<RxSPDO>(RxSPDO.class, this, NetworkmanagerPackage.SPDO_CONFIGURATION__FS_RX_SPDO_LIST);
      }
      return fs_rx_spdo_list;
   }

   /**
    * Same lazy allocation for the transmit list; once created, the same list instance is returned
    * on every later call.
    */
   public EList<TxSPDO> getFs_tx_spdo_list()
   {
      if (fs_tx_spdo_list == null)
      {
         fs_tx_spdo_list = new EObjectContainmentEList<TxSPDO>(TxSPDO.class, this, NetworkmanagerPackage.SPDO_CONFIGURATION__FS_TX_SPDO_LIST);
      }
      return fs_tx_spdo_list;
   }

   /**
    * A re-parented element calls this with the ID of the list it sits in; basicRemove takes it out
    * and appends the removal notification to msgs, which the caller dispatches.
    */
   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.SPDO_CONFIGURATION__FS_RX_SPDO_LIST:
            return ((InternalEList<?>)getFs_rx_spdo_list()).basicRemove(otherEnd, msgs);
         case NetworkmanagerPackage.SPDO_CONFIGURATION__FS_TX_SPDO_LIST:
            return ((InternalEList<?>)getFs_tx_spdo_list()).basicRemove(otherEnd, msgs);
      }
      // IDs of neither list fall through to PObjectImpl.
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   /**
    * Returns the live list for either feature; no copy is made, and resolve has no effect here.
    */
   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.SPDO_CONFIGURATION__FS_RX_SPDO_LIST:
            return getFs_rx_spdo_list();
         case NetworkmanagerPackage.SPDO_CONFIGURATION__FS_TX_SPDO_LIST:
            return getFs_tx_spdo_list();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * Clear-then-addAll, so listeners see the removal of the old content before the additions.
    * newValue must be a non-null collection of the matching element type, otherwise the cast or
    * addAll fails.
    */
   @SuppressWarnings("unchecked")
   @Override
   public void eSet(int featureID, Object newValue)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.SPDO_CONFIGURATION__FS_RX_SPDO_LIST:
            getFs_rx_spdo_list().clear();
            getFs_rx_spdo_list().addAll((Collection<? extends RxSPDO>)newValue);
            return;
         case NetworkmanagerPackage.SPDO_CONFIGURATION__FS_TX_SPDO_LIST:
            getFs_tx_spdo_list().clear();
            getFs_tx_spdo_list().addAll((Collection<? extends TxSPDO>)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   /**
    * Empties the list through the getter; if the list was never created, this allocates it first.
    */
   @Override
   public void eUnset(int featureID)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.SPDO_CONFIGURATION__FS_RX_SPDO_LIST:
            getFs_rx_spdo_list().clear();
            return;
         case NetworkmanagerPackage.SPDO_CONFIGURATION__FS_TX_SPDO_LIST:
            getFs_tx_spdo_list().clear();
            return;
      }
      super.eUnset(featureID);
   }

   /**
    * Reads the fields directly so the check allocates nothing; null and empty both mean unset.
    */
   @Override
   public boolean eIsSet(int featureID)
   {
      switch (featureID)
      {
         case NetworkmanagerPackage.SPDO_CONFIGURATION__FS_RX_SPDO_LIST:
            return fs_rx_spdo_list != null && !fs_rx_spdo_list.isEmpty();
         case NetworkmanagerPackage.SPDO_CONFIGURATION__FS_TX_SPDO_LIST:
            return fs_tx_spdo_list != null && !fs_tx_spdo_list.isEmpty();
      }
      return super.eIsSet(featureID);
   }

} //SPDO_ConfigurationImpl
