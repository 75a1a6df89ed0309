package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Production;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Fail Safe Communication Framework Interface</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.FailSafeCommunicationFrameworkInterfaceImpl#getProductionList <em>Production List</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.FailSafeCommunicationFrameworkInterfaceImpl#getConsumptionList <em>Consumption List</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.FailSafeCommunicationFrameworkInterfaceImpl#getTimeOutTolerance <em>Time Out Tolerance</em>}</li>
 *   <li>{@link com.dravera.pas.network.runtime.model.networkmanager.impl.FailSafeCommunicationFrameworkInterfaceImpl#getNumberOfResends <em>Number Of Resends</em>}</li>
 * </ul>
 *
 * @generated
 */
public class FailSafeCommunicationFrameworkInterfaceImpl extends PObjectImpl implements FailSafeCommunicationFrameworkInterface
{
   /**
    * The serial version uid.
    *
    */
   private static final long serialVersionUID = 1L;
   /**
    * The cached value of the '{@link #getProductionList() <em>Production List</em>}' reference list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getProductionList()
    * @generated
    * @ordered
    */
   protected EList<Production> productionList;

   /**
    * The cached value of the '{@link #getConsumptionList() <em>Consumption List</em>}' reference list.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getConsumptionList()
    * @generated
    * @ordered
    */
   protected EList<Consumption> consumptionList;

   /**
    * The default value of the '{@link #getTimeOutTolerance() <em>Time Out Tolerance</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getTimeOutTolerance()
    * @generated
    * @ordered
    */
   protected static final long TIME_OUT_TOLERANCE_EDEFAULT = 0L;

   /**
    * The cached value of the '{@link #getTimeOutTolerance() <em>Time Out Tolerance</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getTimeOutTolerance()
    * @generated
    * @ordered
    */
   protected long timeOutTolerance = TIME_OUT_TOLERANCE_EDEFAULT;

   /**
    * The default value of the '{@link #getNumberOfResends() <em>Number Of Resends</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getNumberOfResends()
    * @generated
    * @ordered
    */
   protected static final long NUMBER_OF_RESENDS_EDEFAULT = 0L;

   /**
    * The cached value of the '{@link #getNumberOfResends() <em>Number Of Resends</em>}' attribute.
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @see #getNumberOfResends()
    * @generated
    * @ordered
    */
   protected long numberOfResends = NUMBER_OF_RESENDS_EDEFAULT;

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   protected FailSafeCommunicationFrameworkInterfaceImpl()
   {
      super();
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   protected EClass eStaticClass()
   {
      return NetworkmanagerPackage.Literals.FAIL_SAFE_COMMUNICATION_FRAMEWORK_INTERFACE;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public EList<Production> getProductionList()
   {
      if (productionList == null)
      {
         productionList = new EObjectResolvingEList<Production>(Production.class, this, 6);
      }
      return productionList;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public EList<Consumption> getConsumptionList()
   {
      if (consumptionList == null)
      {
         consumptionList = new EObjectResolvingEList<Consumption>(Consumption.class, this, 7);
      }
      return consumptionList;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public long getTimeOutTolerance()
   {
      return timeOutTolerance;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public void setTimeOutTolerance(long newTimeOutTolerance)
   {
      long oldTimeOutTolerance = timeOutTolerance;
      timeOutTolerance = newTimeOutTolerance;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 8, oldTimeOutTolerance, timeOutTolerance));
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public long getNumberOfResends()
   {
      return numberOfResends;
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   public void setNumberOfResends(long newNumberOfResends)
   {
      long oldNumberOfResends = numberOfResends;
      numberOfResends = newNumberOfResends;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 9, oldNumberOfResends, numberOfResends));
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType)
   {
      switch (featureID)
      {
         case 6:
            return getProductionList();
         case 7:
            return getConsumptionList();
         case 8:
            return getTimeOutTolerance();
         case 9:
            return getNumberOfResends();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @SuppressWarnings("unchecked")
   @Override
   public void eSet(int featureID, Object newValue)
   {
      switch (featureID)
      {
         case 6:
            getProductionList().clear();
            getProductionList().addAll((Collection<? extends Production>)newValue);
            return;
         case 7:
            getConsumptionList().clear();
            getConsumptionList().addAll((Collection<? extends Consumption>)newValue);
            return;
         case 8:
            setTimeOutTolerance((Long)newValue);
            return;
         case 9:
            setNumberOfResends((Long)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   public void eUnset(int featureID)
   {
      switch (featureID)
      {
         case 6:
            getProductionList().clear();
            return;
         case 7:
            getConsumptionList().clear();
            return;
         case 8:
            setTimeOutTolerance(TIME_OUT_TOLERANCE_EDEFAULT);
            return;
         case 9:
            setNumberOfResends(NUMBER_OF_RESENDS_EDEFAULT);
            return;
      }
      super.eUnset(featureID);
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   public boolean eIsSet(int featureID)
   {
      switch (featureID)
      {
         case 6:
            return productionList != null && !productionList.isEmpty();
         case 7:
            return consumptionList != null && !consumptionList.isEmpty();
         case 8:
            return timeOutTolerance != TIME_OUT_TOLERANCE_EDEFAULT;
         case 9:
            return numberOfResends != NUMBER_OF_RESENDS_EDEFAULT;
      }
      return super.eIsSet(featureID);
   }

   /**
    * <!-- begin-user-doc -->
    * <!-- end-user-doc -->
    * @generated
    */
   @Override
   public String toString()
   {
      if (eIsProxy()) return super.toString();

      StringBuilder result = new StringBuilder(super.toString());
      result.append(" (timeOutTolerance: ");
      result.append(timeOutTolerance);
      result.append(", numberOfResends: ");
      result.append(numberOfResends);
      result.append(')');
      return result.toString();
   }

} //FailSafeCommunicationFrameworkInterfaceImpl
