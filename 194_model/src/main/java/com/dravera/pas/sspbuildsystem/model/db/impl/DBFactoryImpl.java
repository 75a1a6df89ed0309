package com.dravera.pas.sspbuildsystem.model.db.impl;

import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency;
import com.dravera.pas.sspbuildsystem.model.db.DBFactory;
import com.dravera.pas.sspbuildsystem.model.db.DBPackage;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!-- end-user-doc -->
 * 
 * @generated
 */
public class DBFactoryImpl extends EFactoryImpl implements DBFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static DBFactory init() {
		try {
			DBFactory theDBFactory = (DBFactory) EPackage.Registry.INSTANCE.getEFactory(DBPackage.eNS_URI);
			if (theDBFactory != null) {
				return theDBFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DBFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public DBFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case DBPackage.DATA_BROKER:
			return createDataBroker();
		case DBPackage.CONSUMPTION_MAPPING:
			return createConsumptionMapping();
		case DBPackage.CONSUMPTION_MAPPING_ELEMENT:
			return createConsumptionMappingElement();
		case DBPackage.CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT:
			return createConsumptionMappingElementProductionElement();
		case DBPackage.CONSUMPTION_PRODUCTION_DEPENDENCY:
			return createConsumptionProductionDependency();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public DataBroker createDataBroker() {
		DataBrokerImpl dataBroker = new DataBrokerImpl();
		return dataBroker;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ConsumptionMapping createConsumptionMapping() {
		ConsumptionMappingImpl consumptionMapping = new ConsumptionMappingImpl();
		return consumptionMapping;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ConsumptionMappingElement createConsumptionMappingElement() {
		ConsumptionMappingElementImpl consumptionMappingElement = new ConsumptionMappingElementImpl();
		return consumptionMappingElement;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ConsumptionMappingElementProductionElement createConsumptionMappingElementProductionElement() {
		ConsumptionMappingElementProductionElementImpl consumptionMappingElementProductionElement = new ConsumptionMappingElementProductionElementImpl();
		return consumptionMappingElementProductionElement;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public ConsumptionProductionDependency createConsumptionProductionDependency() {
		ConsumptionProductionDependencyImpl consumptionProductionDependency = new ConsumptionProductionDependencyImpl();
		return consumptionProductionDependency;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public DBPackage getDBPackage() {
		return (DBPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the package
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static DBPackage getPackage() {
		return DBPackage.eINSTANCE;
	}

} // DBFactoryImpl
