package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.RawTCPClientConsumption;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Raw TCP Client Consumption</b></em>'. <!-- end-user-doc -->
 * <p>
 * </p>
 *
 */
public class RawTCPClientConsumptionImpl extends ClientConsumptionImpl implements RawTCPClientConsumption
{
   protected RawTCPClientConsumptionImpl()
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
      return RuntimePackage.Literals.RAW_TCP_CLIENT_CONSUMPTION;
   }

} //RawTCPClientConsumptionImpl
