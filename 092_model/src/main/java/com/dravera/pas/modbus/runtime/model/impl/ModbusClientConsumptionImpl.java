/*
 * Marks a client consumption as the Modbus kind: it adds no state of its own and only reports the
 * MODBUS_CLIENT_CONSUMPTION class, so every feature and its handling comes from
 * ClientConsumptionImpl.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ModbusClientConsumption;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Client Consumption</b></em>'.
 */
public class ModbusClientConsumptionImpl extends ClientConsumptionImpl implements ModbusClientConsumption {
   protected ModbusClientConsumptionImpl() {
      super();
   }

   @Override
   protected EClass eStaticClass() {
      return RuntimePackage.Literals.MODBUS_CLIENT_CONSUMPTION;
   }

} //ModbusClientConsumptionImpl
