/*
 * Holds five separate lists of mapping entries, one for each pairing of variables, I/O points and
 * Modbus sources, and exposes them through typed getters and the EMF reflective API (eGet, eSet,
 * eUnset, eIsSet). Each list is a containment list that is created lazily on first access and is
 * owned by this object, so elements added to it get this object as their container. The reflective
 * methods dispatch on the feature ID constants from DdtPackage and route each case to the matching
 * getter. Any ID they do not recognise is passed on to EObjectImpl. eInverseRemove is called by
 * EMF when a contained entry leaves one of these lists, and it keeps the list in step with that
 * move.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.IoToIoMappingType;
import com.dravera.pas.platform.integration.Ddt.MappingType;
import com.dravera.pas.platform.integration.Ddt.ModbusToIoMappingType;
import com.dravera.pas.platform.integration.Ddt.ModbusToVariableMappingType;
import com.dravera.pas.platform.integration.Ddt.VariableToIoMappingType;
import com.dravera.pas.platform.integration.Ddt.VariableToVariableMappingType;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Mapping Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.MappingTypeImpl#getVariableToVariableMapping <em>Variable To Variable Mapping</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.MappingTypeImpl#getIoToIoMapping <em>Io To Io Mapping</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.MappingTypeImpl#getModbusToIoMapping <em>Modbus To Io Mapping</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.MappingTypeImpl#getModbusToVariableMapping <em>Modbus To Variable Mapping</em>}</li>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.MappingTypeImpl#getVariableToIoMapping <em>Variable To Io Mapping</em>}</li>
 * </ul>
 */
public class MappingTypeImpl extends EObjectImpl implements MappingType {
	/**
	 * The cached value of the '{@link #getVariableToVariableMapping() <em>Variable To Variable Mapping</em>}' containment reference list.
	 * @see #getVariableToVariableMapping()
	 */
	protected EList<VariableToVariableMappingType> variableToVariableMapping;

	/**
	 * The cached value of the '{@link #getIoToIoMapping() <em>Io To Io Mapping</em>}' containment reference list.
	 * @see #getIoToIoMapping()
	 */
	protected EList<IoToIoMappingType> ioToIoMapping;

	/**
	 * The cached value of the '{@link #getModbusToIoMapping() <em>Modbus To Io Mapping</em>}' containment reference list.
	 * @see #getModbusToIoMapping()
	 */
	protected EList<ModbusToIoMappingType> modbusToIoMapping;

	/**
	 * The cached value of the '{@link #getModbusToVariableMapping() <em>Modbus To Variable Mapping</em>}' containment reference list.
	 * @see #getModbusToVariableMapping()
	 */
	protected EList<ModbusToVariableMappingType> modbusToVariableMapping;

	/**
	 * The cached value of the '{@link #getVariableToIoMapping() <em>Variable To Io Mapping</em>}' containment reference list.
	 * @see #getVariableToIoMapping()
	 */
	protected EList<VariableToIoMappingType> variableToIoMapping;

	/**
	 * Starts with all five list fields null. No list exists until its getter or a reflective call
	 * that goes through the getter runs.
	 */
	protected MappingTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF uses this metaclass to resolve the feature IDs that the reflective methods below
		// switch on, so it must match the DdtPackage constants used in those cases.
		return DdtPackage.Literals.MAPPING_TYPE;
	}

	public EList<VariableToVariableMappingType> getVariableToVariableMapping() {
		// Creates the list lazily. eIsSet reads the field directly, so null and empty both count
		// as unset and no list is created just to answer that query.
		if (variableToVariableMapping == null) {
			// A containment list makes this object the container of every element added to it, and
			// the feature ID tells the list which feature to name in its notifications. The same
			// pattern holds for the other four getters.
			variableToVariableMapping = new EObjectContainmentEList<VariableToVariableMappingType>(VariableToVariableMappingType.class, this, DdtPackage.MAPPING_TYPE__VARIABLE_TO_VARIABLE_MAPPING);
		}
		return variableToVariableMapping;
	}

	public EList<IoToIoMappingType> getIoToIoMapping() {
		if (ioToIoMapping == null) {
			ioToIoMapping = new EObjectContainmentEList<IoToIoMappingType>(IoToIoMappingType.class, this, DdtPackage.MAPPING_TYPE__IO_TO_IO_MAPPING);
		}
		return ioToIoMapping;
	}

	public EList<ModbusToIoMappingType> getModbusToIoMapping() {
		if (modbusToIoMapping == null) {
			modbusToIoMapping = new EObjectContainmentEList<ModbusToIoMappingType>(ModbusToIoMappingType.class, this, DdtPackage.MAPPING_TYPE__MODBUS_TO_IO_MAPPING);
		}
		return modbusToIoMapping;
	}

	public EList<ModbusToVariableMappingType> getModbusToVariableMapping() {
		if (modbusToVariableMapping == null) {
			modbusToVariableMapping = new EObjectContainmentEList<ModbusToVariableMappingType>(ModbusToVariableMappingType.class, this, DdtPackage.MAPPING_TYPE__MODBUS_TO_VARIABLE_MAPPING);
		}
		return modbusToVariableMapping;
	}

	public EList<VariableToIoMappingType> getVariableToIoMapping() {
		if (variableToIoMapping == null) {
			variableToIoMapping = new EObjectContainmentEList<VariableToIoMappingType>(VariableToIoMappingType.class, this, DdtPackage.MAPPING_TYPE__VARIABLE_TO_IO_MAPPING);
		}
		return variableToIoMapping;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// EMF calls this when a contained entry is being detached, for example because it was
		// added to another container. basicRemove takes it out of the matching list without
		// calling back into the entry, and it appends any notification to msgs.
		switch (featureID) {
			case DdtPackage.MAPPING_TYPE__VARIABLE_TO_VARIABLE_MAPPING:
				return ((InternalEList<?>)getVariableToVariableMapping()).basicRemove(otherEnd, msgs);
			case DdtPackage.MAPPING_TYPE__IO_TO_IO_MAPPING:
				return ((InternalEList<?>)getIoToIoMapping()).basicRemove(otherEnd, msgs);
			case DdtPackage.MAPPING_TYPE__MODBUS_TO_IO_MAPPING:
				return ((InternalEList<?>)getModbusToIoMapping()).basicRemove(otherEnd, msgs);
			case DdtPackage.MAPPING_TYPE__MODBUS_TO_VARIABLE_MAPPING:
				return ((InternalEList<?>)getModbusToVariableMapping()).basicRemove(otherEnd, msgs);
			case DdtPackage.MAPPING_TYPE__VARIABLE_TO_IO_MAPPING:
				return ((InternalEList<?>)getVariableToIoMapping()).basicRemove(otherEnd, msgs);
		}
		// Any feature ID not handled here is left to the superclass.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// resolve and coreType play no part for these features. The live list is returned, and
		// calling this creates the list if it did not yet exist.
		switch (featureID) {
			case DdtPackage.MAPPING_TYPE__VARIABLE_TO_VARIABLE_MAPPING:
				return getVariableToVariableMapping();
			case DdtPackage.MAPPING_TYPE__IO_TO_IO_MAPPING:
				return getIoToIoMapping();
			case DdtPackage.MAPPING_TYPE__MODBUS_TO_IO_MAPPING:
				return getModbusToIoMapping();
			case DdtPackage.MAPPING_TYPE__MODBUS_TO_VARIABLE_MAPPING:
				return getModbusToVariableMapping();
			case DdtPackage.MAPPING_TYPE__VARIABLE_TO_IO_MAPPING:
				return getVariableToIoMapping();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// eSet replaces a whole list. newValue must be a Collection of the element type, or the
		// unchecked cast fails.
		switch (featureID) {
			case DdtPackage.MAPPING_TYPE__VARIABLE_TO_VARIABLE_MAPPING:
				// The list is cleared before addAll, so after eSet its contents are exactly
				// newValue. For example, if the list holds [c] and newValue is [a, b], c is
				// removed first and then a and b are added with this object as their container.
				getVariableToVariableMapping().clear();
				getVariableToVariableMapping().addAll((Collection<? extends VariableToVariableMappingType>)newValue);
				return;
			case DdtPackage.MAPPING_TYPE__IO_TO_IO_MAPPING:
				getIoToIoMapping().clear();
				getIoToIoMapping().addAll((Collection<? extends IoToIoMappingType>)newValue);
				return;
			case DdtPackage.MAPPING_TYPE__MODBUS_TO_IO_MAPPING:
				getModbusToIoMapping().clear();
				getModbusToIoMapping().addAll((Collection<? extends ModbusToIoMappingType>)newValue);
				return;
			case DdtPackage.MAPPING_TYPE__MODBUS_TO_VARIABLE_MAPPING:
				getModbusToVariableMapping().clear();
				getModbusToVariableMapping().addAll((Collection<? extends ModbusToVariableMappingType>)newValue);
				return;
			case DdtPackage.MAPPING_TYPE__VARIABLE_TO_IO_MAPPING:
				getVariableToIoMapping().clear();
				getVariableToIoMapping().addAll((Collection<? extends VariableToIoMappingType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting only clears the list. The list object stays allocated, and eIsSet then reports
		// false because the list is empty.
		switch (featureID) {
			case DdtPackage.MAPPING_TYPE__VARIABLE_TO_VARIABLE_MAPPING:
				getVariableToVariableMapping().clear();
				return;
			case DdtPackage.MAPPING_TYPE__IO_TO_IO_MAPPING:
				getIoToIoMapping().clear();
				return;
			case DdtPackage.MAPPING_TYPE__MODBUS_TO_IO_MAPPING:
				getModbusToIoMapping().clear();
				return;
			case DdtPackage.MAPPING_TYPE__MODBUS_TO_VARIABLE_MAPPING:
				getModbusToVariableMapping().clear();
				return;
			case DdtPackage.MAPPING_TYPE__VARIABLE_TO_IO_MAPPING:
				getVariableToIoMapping().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.MAPPING_TYPE__VARIABLE_TO_VARIABLE_MAPPING:
				// Returns true only when the list exists and holds at least one element. A list
				// that was created by a getter but left empty still reports false.
				return variableToVariableMapping != null && !variableToVariableMapping.isEmpty();
			case DdtPackage.MAPPING_TYPE__IO_TO_IO_MAPPING:
				return ioToIoMapping != null && !ioToIoMapping.isEmpty();
			case DdtPackage.MAPPING_TYPE__MODBUS_TO_IO_MAPPING:
				return modbusToIoMapping != null && !modbusToIoMapping.isEmpty();
			case DdtPackage.MAPPING_TYPE__MODBUS_TO_VARIABLE_MAPPING:
				return modbusToVariableMapping != null && !modbusToVariableMapping.isEmpty();
			case DdtPackage.MAPPING_TYPE__VARIABLE_TO_IO_MAPPING:
				return variableToIoMapping != null && !variableToIoMapping.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //MappingTypeImpl
