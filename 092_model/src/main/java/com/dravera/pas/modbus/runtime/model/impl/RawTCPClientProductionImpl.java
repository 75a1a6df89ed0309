package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.RawTCPClientProduction;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Raw TCP Client Production</b></em>'. <!-- end-user-doc -->
 * <p>
 * </p>
 *
 */
public class RawTCPClientProductionImpl extends ClientProductionImpl implements RawTCPClientProduction
{
   protected RawTCPClientProductionImpl()
   {
      super();
   }

   /**
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    * @generated
    */
   @Override
   protected EClass eStaticClass()
   {
      return RuntimePackage.Literals.RAW_TCP_CLIENT_PRODUCTION;
   }

} //RawTCPClientProductionImpl
