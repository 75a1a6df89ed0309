package com.dravera.pas.network.runtime.model.networkmanager.impl;

import com.dravera.pas.network.runtime.model.networkmanager.EventRoute;
import com.dravera.pas.network.runtime.model.networkmanager.EventRouting;
import com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse;
import com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkElementConnectionStrategy;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerFactory;
import com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage;
import com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO;
import com.dravera.pas.network.runtime.model.networkmanager.RxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO;
import com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration;
import com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer;
import com.dravera.pas.network.runtime.model.networkmanager.StandardCommunicationFrameworkInterface;
import com.dravera.pas.network.runtime.model.networkmanager.TransmitPDO;
import com.dravera.pas.network.runtime.model.networkmanager.TxSPDO;
import com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 *  NetworkManager of the Platform 
 * 
 */
public class NetworkmanagerPackageImpl extends EPackageImpl implements NetworkmanagerPackage 
{
   
	private EClass networkManagerSystemEntityEClass = null;

	private EClass networkCommonConfigurationEClass = null;

	private EClass networkStandardConfigurationEClass = null;

	private EClass pdO_ConfigurationEClass = null;

	private EClass standardCommunicationFrameworkInterfaceEClass = null;

	private EClass transmitPDOEClass = null;

	private EClass receivePDOEClass = null;

	private EClass tx_PDOEClass = null;

	private EClass rx_PDOEClass = null;

	private EClass networkFailSafeConfigurationEClass = null;

	private EClass failSafeCommunicationFrameworkInterfaceEClass = null;

	private EClass spdO_ConfigurationEClass = null;

	private EClass txSPDOEClass = null;

	private EClass rxSPDOEClass = null;

	private EClass safeHeartbeatConfigurationEClass = null;

	private EClass safeHeartbeatConsumerEClass = null;

	private EClass expectedResponseEClass = null;

	private EClass shB_ProducerConfigurationEClass = null;

	private EClass networkElementConnectionStrategyEClass = null;

	private EClass eventRoutingEClass = null;

	private EClass eventRouteEClass = null;
	
	/**
     * Creates an instance of the model <b>Package</b>, registered with
     * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
     * package URI value.
     * <p>Note: the correct way to create the package is via the static
     * factory method {@link #init init()}, which also performs
     * initialization of the package, or returns the registered package,
     * if one already exists.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see com.dravera.pas.network.runtime.model.networkmanager.NetworkmanagerPackage#eNS_URI
     * @see #init()
     * @generated
     */
	private NetworkmanagerPackageImpl() 
	{
        super("http://www.dravera.com/pas/network/runtime/model/networkmanager/1.0.0", NetworkmanagerFactory.eINSTANCE);
    }

    
    /**
     * Flag that is  <code>true</code>
     * if the package has been initialized by an invocation of {@link #init init() }, and
     * <code>false</code> otherwise.
     * 
     * @generated
     */
	private static boolean isInited = false;

	
	/**
     * Initializes the package, if it hasn't already been initialized, and registers the static
     * instance of this class in the EMF Package registry.
     * This package depends on:
     * <ul>
     * <li>{@link com.dravera.pas.platform.model.FrameworkPackage Framework.model.FrameworkPackage}</li>
     * <li>{@link com.dravera.pas.sspbuildsystem.model.ModelPackage SystemModel.model.ModelPackage}</li>
     * </ul>
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return Instance of the model <b>Package</b>
     * @generated
     */
	public static NetworkmanagerPackage init() 
	{
		if (isInited) 
		{
			return (NetworkmanagerPackage)
				EPackage.Registry.INSTANCE
					.getEPackage
						("http://www.dravera.com/pas/network/runtime/model/networkmanager/1.0.0");
		}

		// Obtain or create and register package
		NetworkmanagerPackageImpl theNetworkManagerPackage =
			(NetworkmanagerPackageImpl) 
				(EPackage.Registry.INSTANCE
					.get("http://www.dravera.com/pas/network/runtime/model/networkmanager/1.0.0") 
						instanceof NetworkmanagerPackageImpl 
							? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/network/runtime/model/networkmanager/1.0.0") 
							: new NetworkmanagerPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theNetworkManagerPackage.createPackageContents();

		// Initialize created meta-data
		theNetworkManagerPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theNetworkManagerPackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/network/runtime/model/networkmanager/1.0.0", theNetworkManagerPackage);
		
		return theNetworkManagerPackage;
	}


	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity <em>Network Manager System Entity</em>}'.
	 * @return the meta object for the class '<em>Network Manager System Entity</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity
	 * @generated
	 */
	public EClass getNetworkManagerSystemEntity() {
		return networkManagerSystemEntityEClass;
	}

	/**
	 * Returns the Meta-Object for the containment reference '{@link com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity#getNetworkCommonConfiguration <em>Network Common Configuration</em>}'.
	 * 
	 * @return the meta object for the containment reference '<em>Network Common Configuration</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity#getNetworkCommonConfiguration()
	 * @see #getNetworkManagerSystemEntity()
	 * @generated
	 */
	public EReference getNetworkManagerSystemEntity_NetworkCommonConfiguration() {
		return (EReference)networkManagerSystemEntityEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the Meta-Object for the reference '{@link com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity#getSchedulingStrategy <em>Scheduling Strategy</em>}'.
	 * 
	 * @return the meta object for the reference '<em>Scheduling Strategy</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.NetworkManagerSystemEntity#getSchedulingStrategy()
	 * @see #getNetworkManagerSystemEntity()
	 * @generated
	 */
	public EReference getNetworkManagerSystemEntity_SchedulingStrategy() {
		return (EReference)networkManagerSystemEntityEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration <em>Network Common Configuration</em>}'.
	 * @return the meta object for the class '<em>Network Common Configuration</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration
	 * @generated
	 */
	public EClass getNetworkCommonConfiguration() {
		return networkCommonConfigurationEClass;
	}

	/**
	 * Returns the Meta-Object for the containment reference '{@link com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration#getNetworkStandardConfiguration <em>Network Standard Configuration</em>}'.
	 * 
	 * @return the meta object for the containment reference '<em>Network Standard Configuration</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration#getNetworkStandardConfiguration()
	 * @see #getNetworkCommonConfiguration()
	 * @generated
	 */
	public EReference getNetworkCommonConfiguration_NetworkStandardConfiguration() {
		return (EReference)networkCommonConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the Meta-Object for the containment reference '{@link com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration#getNetworkFailSafeConfiguration <em>Network Fail Safe Configuration</em>}'.
	 * 
	 * @return the meta object for the containment reference '<em>Network Fail Safe Configuration</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.NetworkCommonConfiguration#getNetworkFailSafeConfiguration()
	 * @see #getNetworkCommonConfiguration()
	 * @generated
	 */
	public EReference getNetworkCommonConfiguration_NetworkFailSafeConfiguration() {
		return (EReference)networkCommonConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration <em>Network Standard Configuration</em>}'.
	 * @return the meta object for the class '<em>Network Standard Configuration</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration
	 * @generated
	 */
	public EClass getNetworkStandardConfiguration() {
		return networkStandardConfigurationEClass;
	}

	/**
	 * Returns the Meta-Object for the containment reference '{@link com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration#getPdo_Configuration <em>Pdo Configuration</em>}'.
	 * 
	 * @return the meta object for the containment reference '<em>Pdo Configuration</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration#getPdo_Configuration()
	 * @see #getNetworkStandardConfiguration()
	 * @generated
	 */
	public EReference getNetworkStandardConfiguration_Pdo_Configuration() {
		return (EReference)networkStandardConfigurationEClass.getEStructuralFeatures().get(0);
	}

	public EReference getNetworkStandardConfiguration_EventRouting()
	{
		return (EReference)networkStandardConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the Meta-Object for the containment reference '{@link com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration#getStandardCommunicationFrameworkInterface <em>Standard Communication Framework Interface</em>}'.
	 * 
	 * @return the meta object for the containment reference '<em>Standard Communication Framework Interface</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.NetworkStandardConfiguration#getStandardCommunicationFrameworkInterface()
	 * @see #getNetworkStandardConfiguration()
	 * @generated
	 */
	public EReference getNetworkStandardConfiguration_StandardCommunicationFrameworkInterface() {
		return (EReference)networkStandardConfigurationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration <em>PDO Configuration</em>}'.
	 * @return the meta object for the class '<em>PDO Configuration</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration
	 * @generated
	 */
	public EClass getPDO_Configuration() {
		return pdO_ConfigurationEClass;
	}

	/**
	 * Returns the Meta-Object for the containment reference '{@link com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration#getSt_tx_pdo_list <em>St tx pdo list</em>}'.
	 * 
	 * @return the meta object for the containment reference '<em>St tx pdo list</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration#getSt_tx_pdo_list()
	 * @see #getPDO_Configuration()
	 * @generated
	 */
	public EReference getPDO_Configuration_St_tx_pdo_list() {
		return (EReference)pdO_ConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the Meta-Object for the containment reference '{@link com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration#getSt_rx_pdo_list <em>St rx pdo list</em>}'.
	 * 
	 * @return the meta object for the containment reference '<em>St rx pdo list</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.PDO_Configuration#getSt_rx_pdo_list()
	 * @see #getPDO_Configuration()
	 * @generated
	 */
	public EReference getPDO_Configuration_St_rx_pdo_list() {
		return (EReference)pdO_ConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.StandardCommunicationFrameworkInterface <em>Standard Communication Framework Interface</em>}'.
	 * @return the meta object for the class '<em>Standard Communication Framework Interface</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.StandardCommunicationFrameworkInterface
	 * @generated
	 */
	public EClass getStandardCommunicationFrameworkInterface() {
		return standardCommunicationFrameworkInterfaceEClass;
	}

	/**
	 * Returns the Meta-Object for the reference list '{@link com.dravera.pas.network.runtime.model.networkmanager.StandardCommunicationFrameworkInterface#getProductionList <em>Production List</em>}'.
	 * 
	 * @return the meta object for the reference list '<em>Production List</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.StandardCommunicationFrameworkInterface#getProductionList()
	 * @see #getStandardCommunicationFrameworkInterface()
	 * @generated
	 */
	public EReference getStandardCommunicationFrameworkInterface_ProductionList() {
		return (EReference)standardCommunicationFrameworkInterfaceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the Meta-Object for the reference list '{@link com.dravera.pas.network.runtime.model.networkmanager.StandardCommunicationFrameworkInterface#getConsumptionList <em>Consumption List</em>}'.
	 * 
	 * @return the meta object for the reference list '<em>Consumption List</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.StandardCommunicationFrameworkInterface#getConsumptionList()
	 * @see #getStandardCommunicationFrameworkInterface()
	 * @generated
	 */
	public EReference getStandardCommunicationFrameworkInterface_ConsumptionList() {
		return (EReference)standardCommunicationFrameworkInterfaceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.StandardCommunicationFrameworkInterface#getTimeOutTolerance <em>Time Out Tolerance</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Time Out Tolerance</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.StandardCommunicationFrameworkInterface#getTimeOutTolerance()
	 * @see #getStandardCommunicationFrameworkInterface()
	 * @generated
	 */
	public EAttribute getStandardCommunicationFrameworkInterface_TimeOutTolerance() {
		return (EAttribute)standardCommunicationFrameworkInterfaceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.TransmitPDO <em>Transmit PDO</em>}'.
	 * @return the meta object for the class '<em>Transmit PDO</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.TransmitPDO
	 * @generated
	 */
	public EClass getTransmitPDO() {
		return transmitPDOEClass;
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.TransmitPDO#getPid <em>Pid</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Pid</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.TransmitPDO#getPid()
	 * @see #getTransmitPDO()
	 * @generated
	 */
	public EAttribute getTransmitPDO_Pid() {
		return (EAttribute)transmitPDOEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.TransmitPDO#getConsumptionID <em>Consumption ID</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Consumption ID</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.TransmitPDO#getConsumptionID()
	 * @see #getTransmitPDO()
	 * @generated
	 */
	public EAttribute getTransmitPDO_ConsumptionID() {
		return (EAttribute)transmitPDOEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.TransmitPDO#getIsExternal <em>Is External</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Is External</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.TransmitPDO#getIsExternal()
	 * @see #getTransmitPDO()
	 * @generated
	 */
	public EAttribute getTransmitPDO_IsExternal() {
		return (EAttribute)transmitPDOEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO <em>Receive PDO</em>}'.
	 * @return the meta object for the class '<em>Receive PDO</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO
	 * @generated
	 */
	public EClass getReceivePDO() {
		return receivePDOEClass;
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO#getIpAddress <em>Ip Address</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Ip Address</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO#getIpAddress()
	 * @see #getReceivePDO()
	 * @generated
	 */
	public EAttribute getReceivePDO_IpAddress() {
		return (EAttribute)receivePDOEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO#getPid <em>Pid</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Pid</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO#getPid()
	 * @see #getReceivePDO()
	 * @generated
	 */
	public EAttribute getReceivePDO_Pid() {
		return (EAttribute)receivePDOEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO#getProductionID <em>Production ID</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Production ID</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO#getProductionID()
	 * @see #getReceivePDO()
	 * @generated
	 */
	public EAttribute getReceivePDO_ProductionID() {
		return (EAttribute)receivePDOEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO#getSenderConsumptionID <em>Sender Consumption ID</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Sender Consumption ID</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO#getSenderConsumptionID()
	 * @see #getReceivePDO()
	 * @generated
	 */
	public EAttribute getReceivePDO_SenderConsumptionID() {
		return (EAttribute)receivePDOEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the Meta-Object for the reference  '{@link com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO#getSenderConsumption <em>Sender Consumption</em>}'.
	 * 
	 * @return the meta object for the reference  '<em>Sender Consumption</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO#getSenderConsumption()
	 * @see #getReceivePDO()
	 * @generated
	 */
	public EReference getReceivePDO_SenderConsumption() {
		return (EReference)receivePDOEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO#getIsExternal <em>Is External</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Is External</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO#getIsExternal()
	 * @see #getReceivePDO()
	 * @generated
	 */
	public EAttribute getReceivePDO_IsExternal() {
		return (EAttribute)receivePDOEClass.getEStructuralFeatures().get(5);
	}

    
	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.ReceivePDO#getTimeOutMultiplier <em>Time Out Multiplier</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Time Out Multiplier</em>'
	 */
	public EAttribute getReceivePDO_TimeOutMultiplier() {
		return (EAttribute)receivePDOEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO <em>Tx PDO</em>}'.
	 * @return the meta object for the class '<em>Tx PDO</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO
	 * @generated
	 */
	public EClass getTx_PDO() {
		return tx_PDOEClass;
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO#getPdoNumber <em>Pdo Number</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Pdo Number</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.Tx_PDO#getPdoNumber()
	 * @see #getTx_PDO()
	 * @generated
	 */
	public EAttribute getTx_PDO_PdoNumber() {
		return (EAttribute)tx_PDOEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO <em>Rx PDO</em>}'.
	 * @return the meta object for the class '<em>Rx PDO</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO
	 * @generated
	 */
	public EClass getRx_PDO() {
		return rx_PDOEClass;
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO#getPdoNumber <em>Pdo Number</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Pdo Number</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.Rx_PDO#getPdoNumber()
	 * @see #getRx_PDO()
	 * @generated
	 */
	public EAttribute getRx_PDO_PdoNumber() {
		return (EAttribute)rx_PDOEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration <em>Network Fail Safe Configuration</em>}'.
	 * @return the meta object for the class '<em>Network Fail Safe Configuration</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration
	 * @generated
	 */
	public EClass getNetworkFailSafeConfiguration() {
		return networkFailSafeConfigurationEClass;
	}

	/**
	 * Returns the Meta-Object for the containment reference '{@link com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration#getFailSafeCommunicationFrameworkInterface <em>Fail Safe Communication Framework Interface</em>}'.
	 * 
	 * @return the meta object for the containment reference '<em>Fail Safe Communication Framework Interface</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration#getFailSafeCommunicationFrameworkInterface()
	 * @see #getNetworkFailSafeConfiguration()
	 * @generated
	 */
	public EReference getNetworkFailSafeConfiguration_FailSafeCommunicationFrameworkInterface() {
		return (EReference)networkFailSafeConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the Meta-Object for the containment reference '{@link com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration#getSpdo_Configuration <em>Spdo Configuration</em>}'.
	 * 
	 * @return the meta object for the containment reference '<em>Spdo Configuration</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration#getSpdo_Configuration()
	 * @see #getNetworkFailSafeConfiguration()
	 * @generated
	 */
	public EReference getNetworkFailSafeConfiguration_Spdo_Configuration() {
		return (EReference)networkFailSafeConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the Meta-Object for the containment reference '{@link com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration#getSafeHeartbeatConfiguration <em>Safe Heartbeat Configuration</em>}'.
	 * 
	 * @return the meta object for the containment reference '<em>Safe Heartbeat Configuration</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.NetworkFailSafeConfiguration#getSafeHeartbeatConfiguration()
	 * @see #getNetworkFailSafeConfiguration()
	 * @generated
	 */
	public EReference getNetworkFailSafeConfiguration_SafeHeartbeatConfiguration() {
		return (EReference)networkFailSafeConfigurationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface <em>Fail Safe Communication Framework Interface</em>}'.
	 * @return the meta object for the class '<em>Fail Safe Communication Framework Interface</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface
	 * @generated
	 */
	public EClass getFailSafeCommunicationFrameworkInterface() {
		return failSafeCommunicationFrameworkInterfaceEClass;
	}

	/**
	 * Returns the Meta-Object for the reference list '{@link com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface#getProductionList <em>Production List</em>}'.
	 * 
	 * @return the meta object for the reference list '<em>Production List</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface#getProductionList()
	 * @see #getFailSafeCommunicationFrameworkInterface()
	 * @generated
	 */
	public EReference getFailSafeCommunicationFrameworkInterface_ProductionList() {
		return (EReference)failSafeCommunicationFrameworkInterfaceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the Meta-Object for the reference list '{@link com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface#getConsumptionList <em>Consumption List</em>}'.
	 * 
	 * @return the meta object for the reference list '<em>Consumption List</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface#getConsumptionList()
	 * @see #getFailSafeCommunicationFrameworkInterface()
	 * @generated
	 */
	public EReference getFailSafeCommunicationFrameworkInterface_ConsumptionList() {
		return (EReference)failSafeCommunicationFrameworkInterfaceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface#getTimeOutTolerance <em>Time Out Tolerance</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Time Out Tolerance</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface#getTimeOutTolerance()
	 * @see #getFailSafeCommunicationFrameworkInterface()
	 * @generated
	 */
	public EAttribute getFailSafeCommunicationFrameworkInterface_TimeOutTolerance() {
		return (EAttribute)failSafeCommunicationFrameworkInterfaceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface#getNumberOfResends <em>Number Of Resends</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Number Of Resends</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.FailSafeCommunicationFrameworkInterface#getNumberOfResends()
	 * @see #getFailSafeCommunicationFrameworkInterface()
	 * @generated
	 */
	public EAttribute getFailSafeCommunicationFrameworkInterface_NumberOfResends() {
		return (EAttribute)failSafeCommunicationFrameworkInterfaceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration <em>SPDO Configuration</em>}'.
	 * @return the meta object for the class '<em>SPDO Configuration</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration
	 * @generated
	 */
	public EClass getSPDO_Configuration() {
		return spdO_ConfigurationEClass;
	}

	/**
	 * Returns the Meta-Object for the containment reference '{@link com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration#getFs_rx_spdo_list <em>Fs rx spdo list</em>}'.
	 * 
	 * @return the meta object for the containment reference '<em>Fs rx spdo list</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration#getFs_rx_spdo_list()
	 * @see #getSPDO_Configuration()
	 * @generated
	 */
	public EReference getSPDO_Configuration_Fs_rx_spdo_list() {
		return (EReference)spdO_ConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the Meta-Object for the containment reference '{@link com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration#getFs_tx_spdo_list <em>Fs tx spdo list</em>}'.
	 * 
	 * @return the meta object for the containment reference '<em>Fs tx spdo list</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SPDO_Configuration#getFs_tx_spdo_list()
	 * @see #getSPDO_Configuration()
	 * @generated
	 */
	public EReference getSPDO_Configuration_Fs_tx_spdo_list() {
		return (EReference)spdO_ConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.TxSPDO <em>Tx SPDO</em>}'.
	 * @return the meta object for the class '<em>Tx SPDO</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.TxSPDO
	 * @generated
	 */
	public EClass getTxSPDO() {
		return txSPDOEClass;
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.TxSPDO#getSpdoNumber <em>Spdo Number</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Spdo Number</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.TxSPDO#getSpdoNumber()
	 * @see #getTxSPDO()
	 * @generated
	 */
	public EAttribute getTxSPDO_SpdoNumber() {
		return (EAttribute)txSPDOEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.RxSPDO <em>Rx SPDO</em>}'.
	 * @return the meta object for the class '<em>Rx SPDO</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.RxSPDO
	 * @generated
	 */
	public EClass getRxSPDO() {
		return rxSPDOEClass;
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.RxSPDO#getSpdoNumber <em>Spdo Number</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Spdo Number</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.RxSPDO#getSpdoNumber()
	 * @see #getRxSPDO()
	 * @generated
	 */
	public EAttribute getRxSPDO_SpdoNumber() {
		return (EAttribute)rxSPDOEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.RxSPDO#getProducerSid <em>Producer Sid</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Producer Sid</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.RxSPDO#getProducerSid()
	 * @see #getRxSPDO()
	 * @generated
	 */
	public EAttribute getRxSPDO_ProducerSid() {
		return (EAttribute)rxSPDOEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration <em>Safe Heartbeat Configuration</em>}'.
	 * @return the meta object for the class '<em>Safe Heartbeat Configuration</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration
	 * @generated
	 */
	public EClass getSafeHeartbeatConfiguration() {
		return safeHeartbeatConfigurationEClass;
	}

	/**
	 * Returns the Meta-Object for the containment reference list '{@link com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration#getSafeHeartbeatConsumerList <em>Safe Heartbeat Consumer List</em>}'.
	 * 
	 * @return the meta object for the containment reference list '<em>Safe Heartbeat Consumer List</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration#getSafeHeartbeatConsumerList()
	 * @see #getSafeHeartbeatConfiguration()
	 * @generated
	 */
	public EReference getSafeHeartbeatConfiguration_SafeHeartbeatConsumerList() {
		return (EReference)safeHeartbeatConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the Meta-Object for the containment reference list '{@link com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration#getExpectedResponseList <em>Expected Response List</em>}'.
	 * 
	 * @return the meta object for the containment reference list '<em>Expected Response List</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration#getExpectedResponseList()
	 * @see #getSafeHeartbeatConfiguration()
	 * @generated
	 */
	public EReference getSafeHeartbeatConfiguration_ExpectedResponseList() {
		return (EReference)safeHeartbeatConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the Meta-Object for the containment reference '{@link com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration#getShbProducerConfiguration <em>Shb Producer Configuration</em>}'.
	 * 
	 * @return the meta object for the containment reference '<em>Shb Producer Configuration</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration#getShbProducerConfiguration()
	 * @see #getSafeHeartbeatConfiguration()
	 * @generated
	 */
	public EReference getSafeHeartbeatConfiguration_ShbProducerConfiguration() {
		return (EReference)safeHeartbeatConfigurationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration#getTimerTolerance <em>Timer Tolerance</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Timer Tolerance</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConfiguration#getTimerTolerance()
	 * @see #getSafeHeartbeatConfiguration()
	 * @generated
	 */
	public EAttribute getSafeHeartbeatConfiguration_TimerTolerance() {
		return (EAttribute)safeHeartbeatConfigurationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer <em>Safe Heartbeat Consumer</em>}'.
	 * @return the meta object for the class '<em>Safe Heartbeat Consumer</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer
	 * @generated
	 */
	public EClass getSafeHeartbeatConsumer() {
		return safeHeartbeatConsumerEClass;
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer#getShbPacketNumber <em>Shb Packet Number</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Shb Packet Number</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer#getShbPacketNumber()
	 * @see #getSafeHeartbeatConsumer()
	 * @generated
	 */
	public EAttribute getSafeHeartbeatConsumer_ShbPacketNumber() {
		return (EAttribute)safeHeartbeatConsumerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer#getProducerSid <em>Producer Sid</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Producer Sid</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer#getProducerSid()
	 * @see #getSafeHeartbeatConsumer()
	 * @generated
	 */
	public EAttribute getSafeHeartbeatConsumer_ProducerSid() {
		return (EAttribute)safeHeartbeatConsumerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer#getShbPid <em>Shb Pid</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Shb Pid</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer#getShbPid()
	 * @see #getSafeHeartbeatConsumer()
	 * @generated
	 */
	public EAttribute getSafeHeartbeatConsumer_ShbPid() {
		return (EAttribute)safeHeartbeatConsumerEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer#getIpAddress <em>Ip Address</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Ip Address</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer#getIpAddress()
	 * @see #getSafeHeartbeatConsumer()
	 * @generated
	 */
	public EAttribute getSafeHeartbeatConsumer_IpAddress() {
		return (EAttribute)safeHeartbeatConsumerEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer#getTimeout <em>Timeout</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Timeout</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer#getTimeout()
	 * @see #getSafeHeartbeatConsumer()
	 * @generated
	 */
	public EAttribute getSafeHeartbeatConsumer_Timeout() {
		return (EAttribute)safeHeartbeatConsumerEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer#getResponsePid <em>Response Pid</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Response Pid</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer#getResponsePid()
	 * @see #getSafeHeartbeatConsumer()
	 * @generated
	 */
	public EAttribute getSafeHeartbeatConsumer_ResponsePid() {
		return (EAttribute)safeHeartbeatConsumerEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer#getIsExternal <em>Is External</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Is External</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SafeHeartbeatConsumer#getIsExternal()
	 * @see #getSafeHeartbeatConsumer()
	 * @generated
	 */
	public EAttribute getSafeHeartbeatConsumer_IsExternal() {
		return (EAttribute)safeHeartbeatConsumerEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse <em>Expected Response</em>}'.
	 * @return the meta object for the class '<em>Expected Response</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse
	 * @generated
	 */
	public EClass getExpectedResponse() {
		return expectedResponseEClass;
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse#getShbPacketNumber <em>Shb Packet Number</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Shb Packet Number</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse#getShbPacketNumber()
	 * @see #getExpectedResponse()
	 * @generated
	 */
	public EAttribute getExpectedResponse_ShbPacketNumber() {
		return (EAttribute)expectedResponseEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse#getMaximumDelay <em>Maximum Delay</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Maximum Delay</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse#getMaximumDelay()
	 * @see #getExpectedResponse()
	 * @generated
	 */
	public EAttribute getExpectedResponse_MaximumDelay() {
		return (EAttribute)expectedResponseEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse#getResponsePid <em>Response Pid</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Response Pid</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse#getResponsePid()
	 * @see #getExpectedResponse()
	 * @generated
	 */
	public EAttribute getExpectedResponse_ResponsePid() {
		return (EAttribute)expectedResponseEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse#getResponseSenderSid <em>Response Sender Sid</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Response Sender Sid</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse#getResponseSenderSid()
	 * @see #getExpectedResponse()
	 * @generated
	 */
	public EAttribute getExpectedResponse_ResponseSenderSid() {
		return (EAttribute)expectedResponseEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse#getSenderIpAddress <em>Sender Ip Address</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Sender Ip Address</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.ExpectedResponse#getSenderIpAddress()
	 * @see #getExpectedResponse()
	 * @generated
	 */
	public EAttribute getExpectedResponse_SenderIpAddress() {
		return (EAttribute)expectedResponseEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration <em>SHB Producer Configuration</em>}'.
	 * @return the meta object for the class '<em>SHB Producer Configuration</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration
	 * @generated
	 */
	public EClass getSHB_ProducerConfiguration() {
		return shB_ProducerConfigurationEClass;
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration#getPid <em>Pid</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Pid</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration#getPid()
	 * @see #getSHB_ProducerConfiguration()
	 * @generated
	 */
	public EAttribute getSHB_ProducerConfiguration_Pid() {
		return (EAttribute)shB_ProducerConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration#getCycleMultiplier <em>Cycle Multiplier</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Cycle Multiplier</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.SHB_ProducerConfiguration#getCycleMultiplier()
	 * @see #getSHB_ProducerConfiguration()
	 * @generated
	 */
	public EAttribute getSHB_ProducerConfiguration_CycleMultiplier() {
		return (EAttribute)shB_ProducerConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the Meta-Object for class '{@link com.dravera.pas.network.runtime.model.networkmanager.NetworkElementConnectionStrategy <em>Network Element Connection Strategy</em>}'.
	 * @return the meta object for the class '<em>Network Element Connection Strategy</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.NetworkElementConnectionStrategy
	 * @generated
	 */
	public EClass getNetworkElementConnectionStrategy() {
		return networkElementConnectionStrategyEClass;
	}

	/**
	 * Returns the Meta-Object for the attribute '{@link com.dravera.pas.network.runtime.model.networkmanager.NetworkElementConnectionStrategy#isElementsBeenFound <em>Elements Been Found</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Elements Been Found</em>'
	 * @see com.dravera.pas.network.runtime.model.networkmanager.NetworkElementConnectionStrategy#isElementsBeenFound()
	 * @see #getNetworkElementConnectionStrategy()
	 * @generated
	 */
	public EAttribute getNetworkElementConnectionStrategy_ElementsBeenFound() {
		return (EAttribute)networkElementConnectionStrategyEClass.getEStructuralFeatures().get(0);
	}

	public EClass getEventRouting()
	{
		return eventRoutingEClass;
	}

	public EReference getEventRouting_EventRouteList()
	{
		return (EReference)eventRoutingEClass.getEStructuralFeatures().get(0);
	}

	public EClass getEventRoute()
	{
		return eventRouteEClass;
	}

	public EAttribute getEventRoute_EventBrokerID()
	{
		return (EAttribute)eventRouteEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEventRoute_IpAddress()
	{
		return (EAttribute)eventRouteEClass.getEStructuralFeatures().get(1);
	}

	/**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model
     * @generated
     */
	public NetworkmanagerFactory getNetworkmanagerFactory() 
	{
		return (NetworkmanagerFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void createPackageContents() 
	{
		if (isCreated) 
		{
			return;
		}
		isCreated = true;

		// Create classes and their features
		networkManagerSystemEntityEClass = createEClass(0);
		createEReference(networkManagerSystemEntityEClass, 17);
		createEReference(networkManagerSystemEntityEClass, 18);

		networkCommonConfigurationEClass = createEClass(1);
		createEReference(networkCommonConfigurationEClass, 6);
		createEReference(networkCommonConfigurationEClass, 7);

		networkStandardConfigurationEClass = createEClass(2);
		createEReference(networkStandardConfigurationEClass, 6);
		createEReference(networkStandardConfigurationEClass, 7);
		createEReference(networkStandardConfigurationEClass, 8);

		pdO_ConfigurationEClass = createEClass(3);
		createEReference(pdO_ConfigurationEClass, 6);
		createEReference(pdO_ConfigurationEClass, 7);

		standardCommunicationFrameworkInterfaceEClass = createEClass(4);
		createEReference(standardCommunicationFrameworkInterfaceEClass, 6);
		createEReference(standardCommunicationFrameworkInterfaceEClass, 7);
		createEAttribute(standardCommunicationFrameworkInterfaceEClass, 8);

		transmitPDOEClass = createEClass(5);
		createEAttribute(transmitPDOEClass, 6);
		createEAttribute(transmitPDOEClass, 7);
		createEAttribute(transmitPDOEClass, 8);

		receivePDOEClass = createEClass(6);
		createEAttribute(receivePDOEClass, 6);
		createEAttribute(receivePDOEClass, 7);
		createEAttribute(receivePDOEClass, 8);
		createEAttribute(receivePDOEClass, 9);
		createEReference(receivePDOEClass, 10);
		createEAttribute(receivePDOEClass, 11);
		createEAttribute(receivePDOEClass, 12);

		tx_PDOEClass = createEClass(7);
		createEAttribute(tx_PDOEClass, 9);

		rx_PDOEClass = createEClass(8);
		createEAttribute(rx_PDOEClass, 13);

		networkFailSafeConfigurationEClass = createEClass(9);
		createEReference(networkFailSafeConfigurationEClass, 6);
		createEReference(networkFailSafeConfigurationEClass, 7);
		createEReference(networkFailSafeConfigurationEClass, 8);

		failSafeCommunicationFrameworkInterfaceEClass = createEClass(10);
		createEReference(failSafeCommunicationFrameworkInterfaceEClass, 6);
		createEReference(failSafeCommunicationFrameworkInterfaceEClass, 7);
		createEAttribute(failSafeCommunicationFrameworkInterfaceEClass, 8);
		createEAttribute(failSafeCommunicationFrameworkInterfaceEClass, 9);

		spdO_ConfigurationEClass = createEClass(11);
		createEReference(spdO_ConfigurationEClass, 6);
		createEReference(spdO_ConfigurationEClass, 7);

		txSPDOEClass = createEClass(12);
		createEAttribute(txSPDOEClass, 9);

		rxSPDOEClass = createEClass(13);
		createEAttribute(rxSPDOEClass, 13);
		createEAttribute(rxSPDOEClass, 14);

		safeHeartbeatConfigurationEClass = createEClass(14);
		createEReference(safeHeartbeatConfigurationEClass, 6);
		createEReference(safeHeartbeatConfigurationEClass, 7);
		createEReference(safeHeartbeatConfigurationEClass, 8);
		createEAttribute(safeHeartbeatConfigurationEClass, 9);

		safeHeartbeatConsumerEClass = createEClass(15);
		createEAttribute(safeHeartbeatConsumerEClass, 6);
		createEAttribute(safeHeartbeatConsumerEClass, 7);
		createEAttribute(safeHeartbeatConsumerEClass, 8);
		createEAttribute(safeHeartbeatConsumerEClass, 9);
		createEAttribute(safeHeartbeatConsumerEClass, 10);
		createEAttribute(safeHeartbeatConsumerEClass, 11);
		createEAttribute(safeHeartbeatConsumerEClass, 12);

		expectedResponseEClass = createEClass(16);
		createEAttribute(expectedResponseEClass, 6);
		createEAttribute(expectedResponseEClass, 7);
		createEAttribute(expectedResponseEClass, 8);
		createEAttribute(expectedResponseEClass, 9);
		createEAttribute(expectedResponseEClass, 10);

		shB_ProducerConfigurationEClass = createEClass(17);
		createEAttribute(shB_ProducerConfigurationEClass, 6);
		createEAttribute(shB_ProducerConfigurationEClass, 7);

		networkElementConnectionStrategyEClass = createEClass(18);
		createEAttribute(networkElementConnectionStrategyEClass, 2);

		eventRoutingEClass = createEClass(19);
		createEReference(eventRoutingEClass, 6);

		eventRouteEClass = createEClass(20);
		createEAttribute(eventRouteEClass, 6);
		createEAttribute(eventRouteEClass, 7);
	}

	private boolean isInitialized = false;

	/**
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public void initializePackageContents() 
	{
		if (isInitialized) 
		{
			return;
		}
		isInitialized = true;

		// Initialize package
		setName("networkmanager");
		setNsPrefix("com.dravera.pas.network.runtime.model.networkmanager");
		setNsURI("http://www.dravera.com/pas/network/runtime/model/networkmanager/1.0.0");

		// Obtain other dependent packages
		ModelPackage modelPackage = (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Add supertypes to classes
		networkManagerSystemEntityEClass.getESuperTypes().add(modelPackage.getSSPSystemEntity());
		networkCommonConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		networkStandardConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		pdO_ConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		standardCommunicationFrameworkInterfaceEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		transmitPDOEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		receivePDOEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		tx_PDOEClass.getESuperTypes().add(this.getTransmitPDO());
		rx_PDOEClass.getESuperTypes().add(this.getReceivePDO());
		networkFailSafeConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		failSafeCommunicationFrameworkInterfaceEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		spdO_ConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		txSPDOEClass.getESuperTypes().add(this.getTransmitPDO());
		rxSPDOEClass.getESuperTypes().add(this.getReceivePDO());
		safeHeartbeatConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		safeHeartbeatConsumerEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		expectedResponseEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		shB_ProducerConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		networkElementConnectionStrategyEClass.getESuperTypes().add(modelPackage.getIElementConnectionStrategy());
		eventRoutingEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		eventRouteEClass.getESuperTypes().add(theFrameworkPackage.getPObject());

		// Initializing classes and features; add operations and parameters
		initEClass(networkManagerSystemEntityEClass, NetworkManagerSystemEntity.class, "NetworkManagerSystemEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNetworkManagerSystemEntity_NetworkCommonConfiguration(), this.getNetworkCommonConfiguration(), null, "networkCommonConfiguration", null, 1, 1, NetworkManagerSystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNetworkManagerSystemEntity_SchedulingStrategy(), modelPackage.getISchedulingStrategy(), null, "schedulingStrategy", null, 0, 1, NetworkManagerSystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(networkCommonConfigurationEClass, NetworkCommonConfiguration.class, "NetworkCommonConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNetworkCommonConfiguration_NetworkStandardConfiguration(), this.getNetworkStandardConfiguration(), null, "networkStandardConfiguration", null, 1, 1, NetworkCommonConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNetworkCommonConfiguration_NetworkFailSafeConfiguration(), this.getNetworkFailSafeConfiguration(), null, "networkFailSafeConfiguration", null, 1, 1, NetworkCommonConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(networkStandardConfigurationEClass, NetworkStandardConfiguration.class, "NetworkStandardConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNetworkStandardConfiguration_Pdo_Configuration(), this.getPDO_Configuration(), null, "pdo_Configuration", null, 1, 1, NetworkStandardConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNetworkStandardConfiguration_EventRouting(), this.getEventRouting(), null, "eventRouting", null, 1, 1, NetworkStandardConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNetworkStandardConfiguration_StandardCommunicationFrameworkInterface(), this.getStandardCommunicationFrameworkInterface(), null, "standardCommunicationFrameworkInterface", null, 1, 1, NetworkStandardConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pdO_ConfigurationEClass, PDO_Configuration.class, "PDO_Configuration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPDO_Configuration_St_tx_pdo_list(), this.getTx_PDO(), null, "st_tx_pdo_list", null, 0, -1, PDO_Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPDO_Configuration_St_rx_pdo_list(), this.getRx_PDO(), null, "st_rx_pdo_list", null, 0, -1, PDO_Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(standardCommunicationFrameworkInterfaceEClass, StandardCommunicationFrameworkInterface.class, "StandardCommunicationFrameworkInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getStandardCommunicationFrameworkInterface_ProductionList(), modelPackage.getProduction(), null, "productionList", null, 0, -1, StandardCommunicationFrameworkInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStandardCommunicationFrameworkInterface_ConsumptionList(), modelPackage.getConsumption(), null, "consumptionList", null, 0, -1, StandardCommunicationFrameworkInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStandardCommunicationFrameworkInterface_TimeOutTolerance(), ecorePackage.getELong(), "timeOutTolerance", null, 0, 1, StandardCommunicationFrameworkInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(transmitPDOEClass, TransmitPDO.class, "TransmitPDO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTransmitPDO_Pid(), ecorePackage.getEInt(), "pid", "0", 0, 1, TransmitPDO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransmitPDO_ConsumptionID(), ecorePackage.getEString(), "consumptionID", null, 0, 1, TransmitPDO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTransmitPDO_IsExternal(), ecorePackage.getEBoolean(), "isExternal", "false", 0, 1, TransmitPDO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(receivePDOEClass, ReceivePDO.class, "ReceivePDO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getReceivePDO_IpAddress(), ecorePackage.getEString(), "ipAddress", null, 0, 1, ReceivePDO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReceivePDO_Pid(), ecorePackage.getEInt(), "pid", "0", 0, 1, ReceivePDO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReceivePDO_ProductionID(), ecorePackage.getEString(), "productionID", null, 0, 1, ReceivePDO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReceivePDO_SenderConsumptionID(), theEcorePackage.getEString(), "senderConsumptionID", null, 0, 1, ReceivePDO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getReceivePDO_SenderConsumption(), modelPackage.getConsumption(), null, "senderConsumption", null, 0, 1, ReceivePDO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReceivePDO_IsExternal(), ecorePackage.getEBoolean(), "isExternal", "false", 0, 1, ReceivePDO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getReceivePDO_TimeOutMultiplier(), ecorePackage.getEInt(), "timeOutMultiplier", null, 0, 1, ReceivePDO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tx_PDOEClass, Tx_PDO.class, "Tx_PDO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTx_PDO_PdoNumber(), ecorePackage.getEInt(), "pdoNumber", "0", 0, 1, Tx_PDO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rx_PDOEClass, Rx_PDO.class, "Rx_PDO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRx_PDO_PdoNumber(), ecorePackage.getEInt(), "pdoNumber", "0", 0, 1, Rx_PDO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(networkFailSafeConfigurationEClass, NetworkFailSafeConfiguration.class, "NetworkFailSafeConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNetworkFailSafeConfiguration_FailSafeCommunicationFrameworkInterface(), this.getFailSafeCommunicationFrameworkInterface(), null, "failSafeCommunicationFrameworkInterface", null, 1, 1, NetworkFailSafeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNetworkFailSafeConfiguration_Spdo_Configuration(), this.getSPDO_Configuration(), null, "spdo_Configuration", null, 1, 1, NetworkFailSafeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNetworkFailSafeConfiguration_SafeHeartbeatConfiguration(), this.getSafeHeartbeatConfiguration(), null, "safeHeartbeatConfiguration", null, 1, 1, NetworkFailSafeConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(failSafeCommunicationFrameworkInterfaceEClass, FailSafeCommunicationFrameworkInterface.class, "FailSafeCommunicationFrameworkInterface", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFailSafeCommunicationFrameworkInterface_ProductionList(), modelPackage.getProduction(), null, "productionList", null, 0, -1, FailSafeCommunicationFrameworkInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getFailSafeCommunicationFrameworkInterface_ConsumptionList(), modelPackage.getConsumption(), null, "consumptionList", null, 0, -1, FailSafeCommunicationFrameworkInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFailSafeCommunicationFrameworkInterface_TimeOutTolerance(), ecorePackage.getELong(), "timeOutTolerance", null, 0, 1, FailSafeCommunicationFrameworkInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFailSafeCommunicationFrameworkInterface_NumberOfResends(), theEcorePackage.getELong(), "numberOfResends", null, 0, 1, FailSafeCommunicationFrameworkInterface.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(spdO_ConfigurationEClass, SPDO_Configuration.class, "SPDO_Configuration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSPDO_Configuration_Fs_rx_spdo_list(), this.getRxSPDO(), null, "fs_rx_spdo_list", null, 0, -1, SPDO_Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSPDO_Configuration_Fs_tx_spdo_list(), this.getTxSPDO(), null, "fs_tx_spdo_list", null, 0, -1, SPDO_Configuration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(txSPDOEClass, TxSPDO.class, "TxSPDO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTxSPDO_SpdoNumber(), ecorePackage.getEInt(), "spdoNumber", "0", 1, 1, TxSPDO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rxSPDOEClass, RxSPDO.class, "RxSPDO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRxSPDO_SpdoNumber(), ecorePackage.getEInt(), "spdoNumber", "0", 1, 1, RxSPDO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRxSPDO_ProducerSid(), ecorePackage.getEInt(), "producerSid", "0", 1, 1, RxSPDO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safeHeartbeatConfigurationEClass, SafeHeartbeatConfiguration.class, "SafeHeartbeatConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getSafeHeartbeatConfiguration_SafeHeartbeatConsumerList(), this.getSafeHeartbeatConsumer(), null, "safeHeartbeatConsumerList", null, 0, -1, SafeHeartbeatConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSafeHeartbeatConfiguration_ExpectedResponseList(), this.getExpectedResponse(), null, "expectedResponseList", null, 0, -1, SafeHeartbeatConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getSafeHeartbeatConfiguration_ShbProducerConfiguration(), this.getSHB_ProducerConfiguration(), null, "shbProducerConfiguration", null, 1, 1, SafeHeartbeatConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafeHeartbeatConfiguration_TimerTolerance(), ecorePackage.getELong(), "timerTolerance", "0", 1, 1, SafeHeartbeatConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(safeHeartbeatConsumerEClass, SafeHeartbeatConsumer.class, "SafeHeartbeatConsumer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSafeHeartbeatConsumer_ShbPacketNumber(), ecorePackage.getEInt(), "shbPacketNumber", "0", 1, 1, SafeHeartbeatConsumer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafeHeartbeatConsumer_ProducerSid(), ecorePackage.getEInt(), "producerSid", "0", 1, 1, SafeHeartbeatConsumer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafeHeartbeatConsumer_ShbPid(), ecorePackage.getEInt(), "shbPid", "0", 1, 1, SafeHeartbeatConsumer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafeHeartbeatConsumer_IpAddress(), ecorePackage.getEString(), "ipAddress", "", 1, 1, SafeHeartbeatConsumer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafeHeartbeatConsumer_Timeout(), ecorePackage.getELong(), "timeout", "0", 1, 1, SafeHeartbeatConsumer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafeHeartbeatConsumer_ResponsePid(), ecorePackage.getEInt(), "responsePid", "0", 1, 1, SafeHeartbeatConsumer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSafeHeartbeatConsumer_IsExternal(), ecorePackage.getEBoolean(), "isExternal", "false", 0, 1, SafeHeartbeatConsumer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(expectedResponseEClass, ExpectedResponse.class, "ExpectedResponse", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getExpectedResponse_ShbPacketNumber(), ecorePackage.getEInt(), "shbPacketNumber", "0", 1, 1, ExpectedResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExpectedResponse_MaximumDelay(), ecorePackage.getELong(), "maximumDelay", "0", 1, 1, ExpectedResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExpectedResponse_ResponsePid(), ecorePackage.getEInt(), "responsePid", "0", 1, 1, ExpectedResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExpectedResponse_ResponseSenderSid(), ecorePackage.getEInt(), "responseSenderSid", "0", 1, 1, ExpectedResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getExpectedResponse_SenderIpAddress(), ecorePackage.getEString(), "senderIpAddress", null, 1, 1, ExpectedResponse.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(shB_ProducerConfigurationEClass, SHB_ProducerConfiguration.class, "SHB_ProducerConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSHB_ProducerConfiguration_Pid(), ecorePackage.getEInt(), "pid", "0", 1, 1, SHB_ProducerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSHB_ProducerConfiguration_CycleMultiplier(), ecorePackage.getEInt(), "cycleMultiplier", "0", 1, 1, SHB_ProducerConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(networkElementConnectionStrategyEClass, NetworkElementConnectionStrategy.class, "NetworkElementConnectionStrategy", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNetworkElementConnectionStrategy_ElementsBeenFound(), ecorePackage.getEBoolean(), "elementsBeenFound", null, 0, 1, NetworkElementConnectionStrategy.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eventRoutingEClass, EventRouting.class, "EventRouting", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEventRouting_EventRouteList(), this.getEventRoute(), null, "eventRouteList", null, 0, -1, EventRouting.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(eventRouteEClass, EventRoute.class, "EventRoute", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEventRoute_EventBrokerID(), theEcorePackage.getEString(), "eventBrokerID", null, 0, 1, EventRoute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEventRoute_IpAddress(), theEcorePackage.getEString(), "ipAddress", null, 0, 1, EventRoute.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Create resource
		createResource("http://www.dravera.com/pas/network/runtime/model/networkmanager/1.0.0");
	}

}
