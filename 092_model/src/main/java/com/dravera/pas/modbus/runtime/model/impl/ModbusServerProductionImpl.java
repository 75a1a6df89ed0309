package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ModbusServerProduction;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.sspbuildsystem.model.impl.ProductionImpl;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Modbus Server Production</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class ModbusServerProductionImpl extends ProductionImpl implements ModbusServerProduction {
	protected ModbusServerProductionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.MODBUS_SERVER_PRODUCTION;
	}

} //ModbusServerProductionImpl
