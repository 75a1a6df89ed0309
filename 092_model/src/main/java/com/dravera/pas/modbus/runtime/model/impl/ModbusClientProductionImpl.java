/*
 * Marks a client production as the Modbus kind: it adds no state and only reports the
 * MODBUS_CLIENT_PRODUCTION class, so every feature and its handling comes from
 * ClientProductionImpl.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ModbusClientProduction;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Client Production</b></em>'.
 */
public class ModbusClientProductionImpl extends ClientProductionImpl implements ModbusClientProduction {
   protected ModbusClientProductionImpl() {
      super();
   }

   @Override
   protected EClass eStaticClass() {
      return RuntimePackage.Literals.MODBUS_CLIENT_PRODUCTION;
   }

} //ModbusClientProductionImpl
