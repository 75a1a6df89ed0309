package com.dravera.pas.sspbuildsystem.model.db;

import com.dravera.pas.sspbuildsystem.model.db.impl.DBPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.db.DBFactory
 * @model kind="package"
 * @generated
 */
public interface DBPackage extends EPackage {
    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "db";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "http://www.dravera.com/pas/sspbuildsystem/model/db/1.0.0";

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "com.dravera.pas.sspbuildsystem.model.db";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    DBPackage eINSTANCE = DBPackageImpl.init();

    /**
     * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.db.impl.DataBrokerImpl <em>Data Broker</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.sspbuildsystem.model.db.impl.DataBrokerImpl
     * @see com.dravera.pas.sspbuildsystem.model.db.impl.DBPackageImpl#getDataBroker()
     * @generated
     */
    int DATA_BROKER = 0;

    /**
     * The feature id for the '<em><b>Entity Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER__ENTITY_NAME = 0;

    /**
     * The feature id for the '<em><b>Instance Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER__INSTANCE_NAME = 1;

    /**
     * The feature id for the '<em><b>Logical ID</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER__LOGICAL_ID = 2;

    /**
     * The feature id for the '<em><b>System Entity Type</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER__SYSTEM_ENTITY_TYPE = 3;

    /**
     * The feature id for the '<em><b>Number Of Channels Entity Runs On</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

    /**
     * The feature id for the '<em><b>Parent Device</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER__PARENT_DEVICE = 5;

    /**
     * The feature id for the '<em><b>Element Of Device Manager Bootup Group</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

    /**
     * The feature id for the '<em><b>Device Manager Bootup Group Ordering</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

    /**
     * The feature id for the '<em><b>Element Of Device Manager Communications Group</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

    /**
     * The feature id for the '<em><b>Device Manager Communications Group Ordering</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

    /**
     * The feature id for the '<em><b>Services</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER__SERVICES = 10;

    /**
     * The feature id for the '<em><b>Configuration Document Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER__CONFIGURATION_DOCUMENT_NAME = 11;

    /**
     * The feature id for the '<em><b>Channel Information</b></em>' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER__CHANNEL_INFORMATION = 12;

    /**
     * The feature id for the '<em><b>Consumption Production Dependencies</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER__CONSUMPTION_PRODUCTION_DEPENDENCIES = 13;

    /**
     * The feature id for the '<em><b>Consumption Mappings</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER__CONSUMPTION_MAPPINGS = 14;

    /**
     * The feature id for the '<em><b>Productions</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER__PRODUCTIONS = 15;

    /**
     * The feature id for the '<em><b>Consumptions</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER__CONSUMPTIONS = 16;

    /**
     * The feature id for the '<em><b>Contains Fail Safe Data</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER__CONTAINS_FAIL_SAFE_DATA = 17;

    /**
     * The number of structural features of the '<em>Data Broker</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int DATA_BROKER_FEATURE_COUNT = 18;

    /**
     * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionMappingImpl <em>Consumption Mapping</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionMappingImpl
     * @see com.dravera.pas.sspbuildsystem.model.db.impl.DBPackageImpl#getConsumptionMapping()
     * @generated
     */
    int CONSUMPTION_MAPPING = 1;

    /**
     * The feature id for the '<em><b>Consumption</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSUMPTION_MAPPING__CONSUMPTION = 0;

    /**
     * The feature id for the '<em><b>Consumption Mapping Elements</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSUMPTION_MAPPING__CONSUMPTION_MAPPING_ELEMENTS = 1;

    /**
     * The number of structural features of the '<em>Consumption Mapping</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSUMPTION_MAPPING_FEATURE_COUNT = 2;

    /**
     * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionMappingElementImpl <em>Consumption Mapping Element</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionMappingElementImpl
     * @see com.dravera.pas.sspbuildsystem.model.db.impl.DBPackageImpl#getConsumptionMappingElement()
     * @generated
     */
    int CONSUMPTION_MAPPING_ELEMENT = 2;

    /**
     * The feature id for the '<em><b>Consumption Element Index</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSUMPTION_MAPPING_ELEMENT__CONSUMPTION_ELEMENT_INDEX = 0;

    /**
     * The feature id for the '<em><b>Production Elements</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSUMPTION_MAPPING_ELEMENT__PRODUCTION_ELEMENTS = 1;

    /**
     * The feature id for the '<em><b>Part Of Agree</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSUMPTION_MAPPING_ELEMENT__PART_OF_AGREE = 2;

    /**
     * The number of structural features of the '<em>Consumption Mapping Element</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSUMPTION_MAPPING_ELEMENT_FEATURE_COUNT = 3;

    /**
     * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionMappingElementProductionElementImpl <em>Consumption Mapping Element Production Element</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionMappingElementProductionElementImpl
     * @see com.dravera.pas.sspbuildsystem.model.db.impl.DBPackageImpl#getConsumptionMappingElementProductionElement()
     * @generated
     */
    int CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT = 3;

    /**
     * The feature id for the '<em><b>Production Element Index</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION_ELEMENT_INDEX = 0;

    /**
     * The feature id for the '<em><b>Production</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION = 1;

    /**
     * The number of structural features of the '<em>Consumption Mapping Element Production Element</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT_FEATURE_COUNT = 2;

    /**
     * The meta object id for the '{@link com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionProductionDependencyImpl <em>Consumption Production Dependency</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionProductionDependencyImpl
     * @see com.dravera.pas.sspbuildsystem.model.db.impl.DBPackageImpl#getConsumptionProductionDependency()
     * @generated
     */
    int CONSUMPTION_PRODUCTION_DEPENDENCY = 4;

    /**
     * The feature id for the '<em><b>Consumption</b></em>' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSUMPTION_PRODUCTION_DEPENDENCY__CONSUMPTION = 0;

    /**
     * The feature id for the '<em><b>Productions</b></em>' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSUMPTION_PRODUCTION_DEPENDENCY__PRODUCTIONS = 1;

    /**
     * The number of structural features of the '<em>Consumption Production Dependency</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int CONSUMPTION_PRODUCTION_DEPENDENCY_FEATURE_COUNT = 2;


    /**
     * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker <em>Data Broker</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Data Broker</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.DataBroker
     * @generated
     */
    EClass getDataBroker();

    /**
     * Returns the meta object for the reference list '{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker#getConsumptionProductionDependencies <em>Consumption Production Dependencies</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference list '<em>Consumption Production Dependencies</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.DataBroker#getConsumptionProductionDependencies()
     * @see #getDataBroker()
     * @generated
     */
    EReference getDataBroker_ConsumptionProductionDependencies();

    /**
     * Returns the meta object for the reference list '{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker#getConsumptionMappings <em>Consumption Mappings</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference list '<em>Consumption Mappings</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.DataBroker#getConsumptionMappings()
     * @see #getDataBroker()
     * @generated
     */
    EReference getDataBroker_ConsumptionMappings();

    /**
     * Returns the meta object for the reference list '{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker#getProductions <em>Productions</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference list '<em>Productions</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.DataBroker#getProductions()
     * @see #getDataBroker()
     * @generated
     */
    EReference getDataBroker_Productions();

    /**
     * Returns the meta object for the reference list '{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker#getConsumptions <em>Consumptions</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference list '<em>Consumptions</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.DataBroker#getConsumptions()
     * @see #getDataBroker()
     * @generated
     */
    EReference getDataBroker_Consumptions();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.db.DataBroker#isContainsFailSafeData <em>Contains Fail Safe Data</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Contains Fail Safe Data</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.DataBroker#isContainsFailSafeData()
     * @see #getDataBroker()
     * @generated
     */
    EAttribute getDataBroker_ContainsFailSafeData();

    /**
     * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping <em>Consumption Mapping</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Consumption Mapping</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping
     * @generated
     */
    EClass getConsumptionMapping();

    /**
     * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping#getConsumption <em>Consumption</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Consumption</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping#getConsumption()
     * @see #getConsumptionMapping()
     * @generated
     */
    EReference getConsumptionMapping_Consumption();

    /**
     * Returns the meta object for the containment reference list '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping#getConsumptionMappingElements <em>Consumption Mapping Elements</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Consumption Mapping Elements</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping#getConsumptionMappingElements()
     * @see #getConsumptionMapping()
     * @generated
     */
    EReference getConsumptionMapping_ConsumptionMappingElements();

    /**
     * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement <em>Consumption Mapping Element</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Consumption Mapping Element</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement
     * @generated
     */
    EClass getConsumptionMappingElement();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement#getConsumptionElementIndex <em>Consumption Element Index</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Consumption Element Index</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement#getConsumptionElementIndex()
     * @see #getConsumptionMappingElement()
     * @generated
     */
    EAttribute getConsumptionMappingElement_ConsumptionElementIndex();

    /**
     * Returns the meta object for the reference list '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement#getProductionElements <em>Production Elements</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference list '<em>Production Elements</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement#getProductionElements()
     * @see #getConsumptionMappingElement()
     * @generated
     */
    EReference getConsumptionMappingElement_ProductionElements();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement#isPartOfAgree <em>Part Of Agree</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Part Of Agree</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement#isPartOfAgree()
     * @see #getConsumptionMappingElement()
     * @generated
     */
    EAttribute getConsumptionMappingElement_PartOfAgree();

    /**
     * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement <em>Consumption Mapping Element Production Element</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Consumption Mapping Element Production Element</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement
     * @generated
     */
    EClass getConsumptionMappingElementProductionElement();

    /**
     * Returns the meta object for the attribute '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement#getProductionElementIndex <em>Production Element Index</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Production Element Index</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement#getProductionElementIndex()
     * @see #getConsumptionMappingElementProductionElement()
     * @generated
     */
    EAttribute getConsumptionMappingElementProductionElement_ProductionElementIndex();

    /**
     * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement#getProduction <em>Production</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Production</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement#getProduction()
     * @see #getConsumptionMappingElementProductionElement()
     * @generated
     */
    EReference getConsumptionMappingElementProductionElement_Production();

    /**
     * Returns the meta object for class '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency <em>Consumption Production Dependency</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Consumption Production Dependency</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency
     * @generated
     */
    EClass getConsumptionProductionDependency();

    /**
     * Returns the meta object for the reference '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency#getConsumption <em>Consumption</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference '<em>Consumption</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency#getConsumption()
     * @see #getConsumptionProductionDependency()
     * @generated
     */
    EReference getConsumptionProductionDependency_Consumption();

    /**
     * Returns the meta object for the reference list '{@link com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency#getProductions <em>Productions</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the reference list '<em>Productions</em>'.
     * @see com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency#getProductions()
     * @see #getConsumptionProductionDependency()
     * @generated
     */
    EReference getConsumptionProductionDependency_Productions();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    DBFactory getDBFactory();

    /**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each operation of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     */
    interface Literals {
        /**
         * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.db.impl.DataBrokerImpl <em>Data Broker</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.dravera.pas.sspbuildsystem.model.db.impl.DataBrokerImpl
         * @see com.dravera.pas.sspbuildsystem.model.db.impl.DBPackageImpl#getDataBroker()
         * @generated
         */
        EClass DATA_BROKER = eINSTANCE.getDataBroker();

        /**
         * The meta object literal for the '<em><b>Consumption Production Dependencies</b></em>' reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference DATA_BROKER__CONSUMPTION_PRODUCTION_DEPENDENCIES = eINSTANCE.getDataBroker_ConsumptionProductionDependencies();

        /**
         * The meta object literal for the '<em><b>Consumption Mappings</b></em>' reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference DATA_BROKER__CONSUMPTION_MAPPINGS = eINSTANCE.getDataBroker_ConsumptionMappings();

        /**
         * The meta object literal for the '<em><b>Productions</b></em>' reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference DATA_BROKER__PRODUCTIONS = eINSTANCE.getDataBroker_Productions();

        /**
         * The meta object literal for the '<em><b>Consumptions</b></em>' reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference DATA_BROKER__CONSUMPTIONS = eINSTANCE.getDataBroker_Consumptions();

        /**
         * The meta object literal for the '<em><b>Contains Fail Safe Data</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute DATA_BROKER__CONTAINS_FAIL_SAFE_DATA = eINSTANCE.getDataBroker_ContainsFailSafeData();

        /**
         * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionMappingImpl <em>Consumption Mapping</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionMappingImpl
         * @see com.dravera.pas.sspbuildsystem.model.db.impl.DBPackageImpl#getConsumptionMapping()
         * @generated
         */
        EClass CONSUMPTION_MAPPING = eINSTANCE.getConsumptionMapping();

        /**
         * The meta object literal for the '<em><b>Consumption</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference CONSUMPTION_MAPPING__CONSUMPTION = eINSTANCE.getConsumptionMapping_Consumption();

        /**
         * The meta object literal for the '<em><b>Consumption Mapping Elements</b></em>' containment reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference CONSUMPTION_MAPPING__CONSUMPTION_MAPPING_ELEMENTS = eINSTANCE.getConsumptionMapping_ConsumptionMappingElements();

        /**
         * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionMappingElementImpl <em>Consumption Mapping Element</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionMappingElementImpl
         * @see com.dravera.pas.sspbuildsystem.model.db.impl.DBPackageImpl#getConsumptionMappingElement()
         * @generated
         */
        EClass CONSUMPTION_MAPPING_ELEMENT = eINSTANCE.getConsumptionMappingElement();

        /**
         * The meta object literal for the '<em><b>Consumption Element Index</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute CONSUMPTION_MAPPING_ELEMENT__CONSUMPTION_ELEMENT_INDEX = eINSTANCE.getConsumptionMappingElement_ConsumptionElementIndex();

        /**
         * The meta object literal for the '<em><b>Production Elements</b></em>' reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference CONSUMPTION_MAPPING_ELEMENT__PRODUCTION_ELEMENTS = eINSTANCE.getConsumptionMappingElement_ProductionElements();

        /**
         * The meta object literal for the '<em><b>Part Of Agree</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute CONSUMPTION_MAPPING_ELEMENT__PART_OF_AGREE = eINSTANCE.getConsumptionMappingElement_PartOfAgree();

        /**
         * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionMappingElementProductionElementImpl <em>Consumption Mapping Element Production Element</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionMappingElementProductionElementImpl
         * @see com.dravera.pas.sspbuildsystem.model.db.impl.DBPackageImpl#getConsumptionMappingElementProductionElement()
         * @generated
         */
        EClass CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT = eINSTANCE.getConsumptionMappingElementProductionElement();

        /**
         * The meta object literal for the '<em><b>Production Element Index</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION_ELEMENT_INDEX = eINSTANCE.getConsumptionMappingElementProductionElement_ProductionElementIndex();

        /**
         * The meta object literal for the '<em><b>Production</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference CONSUMPTION_MAPPING_ELEMENT_PRODUCTION_ELEMENT__PRODUCTION = eINSTANCE.getConsumptionMappingElementProductionElement_Production();

        /**
         * The meta object literal for the '{@link com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionProductionDependencyImpl <em>Consumption Production Dependency</em>}' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see com.dravera.pas.sspbuildsystem.model.db.impl.ConsumptionProductionDependencyImpl
         * @see com.dravera.pas.sspbuildsystem.model.db.impl.DBPackageImpl#getConsumptionProductionDependency()
         * @generated
         */
        EClass CONSUMPTION_PRODUCTION_DEPENDENCY = eINSTANCE.getConsumptionProductionDependency();

        /**
         * The meta object literal for the '<em><b>Consumption</b></em>' reference feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference CONSUMPTION_PRODUCTION_DEPENDENCY__CONSUMPTION = eINSTANCE.getConsumptionProductionDependency_Consumption();

        /**
         * The meta object literal for the '<em><b>Productions</b></em>' reference list feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EReference CONSUMPTION_PRODUCTION_DEPENDENCY__PRODUCTIONS = eINSTANCE.getConsumptionProductionDependency_Productions();

    }

} // DBPackage
