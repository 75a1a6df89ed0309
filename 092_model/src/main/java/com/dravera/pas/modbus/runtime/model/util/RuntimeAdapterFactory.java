package com.dravera.pas.modbus.runtime.model.util;

import com.dravera.pas.modbus.runtime.model.ATConsumptionList;
import com.dravera.pas.modbus.runtime.model.ATProductionList;
import com.dravera.pas.modbus.runtime.model.AbstractTCPIPUDPConnection;
import com.dravera.pas.modbus.runtime.model.ClientConsumption;
import com.dravera.pas.modbus.runtime.model.ClientProduction;
import com.dravera.pas.modbus.runtime.model.CommunicationPartner;
import com.dravera.pas.modbus.runtime.model.CommunicationSettings;
import com.dravera.pas.modbus.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.modbus.runtime.model.IConnection;
import com.dravera.pas.modbus.runtime.model.IDeployedTaskResource;
import com.dravera.pas.modbus.runtime.model.IPConnection;
import com.dravera.pas.modbus.runtime.model.KeepAliveParameters;
import com.dravera.pas.modbus.runtime.model.ModbusClientConsumption;
import com.dravera.pas.modbus.runtime.model.ModbusClientProduction;
import com.dravera.pas.modbus.runtime.model.ModbusClientSettings;
import com.dravera.pas.modbus.runtime.model.ModbusMappingTable;
import com.dravera.pas.modbus.runtime.model.ModbusProtocol;
import com.dravera.pas.modbus.runtime.model.ModbusServerConsumption;
import com.dravera.pas.modbus.runtime.model.ModbusServerProduction;
import com.dravera.pas.modbus.runtime.model.ModbusTCPConnection;
import com.dravera.pas.modbus.runtime.model.ModbusTCPGlobalConfiguration;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.model.Multicast;
import com.dravera.pas.modbus.runtime.model.ProductionList;
import com.dravera.pas.modbus.runtime.model.RAWProtocol;
import com.dravera.pas.modbus.runtime.model.RawTCPClientConsumption;
import com.dravera.pas.modbus.runtime.model.RawTCPClientProduction;
import com.dravera.pas.modbus.runtime.model.RawTCPConnection;
import com.dravera.pas.modbus.runtime.model.RawUDPConnection;
import com.dravera.pas.modbus.runtime.model.RegisterRange0;
import com.dravera.pas.modbus.runtime.model.RegisterRange1;
import com.dravera.pas.modbus.runtime.model.RegisterRange3;
import com.dravera.pas.modbus.runtime.model.RegisterRange4;
import com.dravera.pas.modbus.runtime.model.RioGenericConfiguration;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.modbus.runtime.model.TCPConnection;
import com.dravera.pas.modbus.runtime.model.TCPIPConnection;
import com.dravera.pas.modbus.runtime.model.TProductionConsumption;
import com.dravera.pas.modbus.runtime.model.TimingValues;
import com.dravera.pas.modbus.runtime.model.UdpClientConsumption;
import com.dravera.pas.modbus.runtime.model.UdpClientProduction;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlockConsumption;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlockProduction;
import com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity;
import com.dravera.pas.sspbuildsystem.model.SSPSystemEntity;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage
 * @generated
 */
public class RuntimeAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static RuntimePackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RuntimeAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = RuntimePackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected RuntimeSwitch<Adapter> modelSwitch =
		new RuntimeSwitch<Adapter>() {
			@Override
			public Adapter caseModbusTCPSystemEntity(ModbusTCPSystemEntity object) {
				return createModbusTCPSystemEntityAdapter();
			}
			@Override
			public Adapter caseModbusTCPGlobalConfiguration(ModbusTCPGlobalConfiguration object) {
				return createModbusTCPGlobalConfigurationAdapter();
			}
			@Override
			public Adapter caseModbusMappingTable(ModbusMappingTable object) {
				return createModbusMappingTableAdapter();
			}
			@Override
			public Adapter caseRegisterRange0(RegisterRange0 object) {
				return createRegisterRange0Adapter();
			}
			@Override
			public Adapter caseRegisterRange1(RegisterRange1 object) {
				return createRegisterRange1Adapter();
			}
			@Override
			public Adapter caseRegisterRange3(RegisterRange3 object) {
				return createRegisterRange3Adapter();
			}
			@Override
			public Adapter caseRegisterRange4(RegisterRange4 object) {
				return createRegisterRange4Adapter();
			}
			@Override
			public Adapter caseATProductionList(ATProductionList object) {
				return createATProductionListAdapter();
			}
			@Override
			public Adapter caseTProductionConsumption(TProductionConsumption object) {
				return createTProductionConsumptionAdapter();
			}
			@Override
			public Adapter caseATConsumptionList(ATConsumptionList object) {
				return createATConsumptionListAdapter();
			}
			@Override
			public Adapter caseProductionList(ProductionList object) {
				return createProductionListAdapter();
			}
			@Override
			public Adapter caseModbusTCPConnection(ModbusTCPConnection object) {
				return createModbusTCPConnectionAdapter();
			}
			@Override
			public Adapter caseModbusClientSettings(ModbusClientSettings object) {
				return createModbusClientSettingsAdapter();
			}
			@Override
			public Adapter caseTCPIPConnection(TCPIPConnection object) {
				return createTCPIPConnectionAdapter();
			}
			@Override
			public Adapter caseIPConnection(IPConnection object) {
				return createIPConnectionAdapter();
			}
			@Override
			public Adapter caseCommunicationPartner(CommunicationPartner object) {
				return createCommunicationPartnerAdapter();
			}
			@Override
			public Adapter caseMulticast(Multicast object) {
				return createMulticastAdapter();
			}
			@Override
			public Adapter caseTCPConnection(TCPConnection object) {
				return createTCPConnectionAdapter();
			}
			@Override
			public Adapter caseKeepAliveParameters(KeepAliveParameters object) {
				return createKeepAliveParametersAdapter();
			}
			@Override
			public Adapter caseModbusProtocol(ModbusProtocol object) {
				return createModbusProtocolAdapter();
			}
			@Override
			public Adapter caseTimingValues(TimingValues object) {
				return createTimingValuesAdapter();
			}
			@Override
			public Adapter caseRawUDPConnection(RawUDPConnection object) {
				return createRawUDPConnectionAdapter();
			}
			@Override
			public Adapter caseRawTCPConnection(RawTCPConnection object) {
				return createRawTCPConnectionAdapter();
			}
			@Override
			public Adapter caseAbstractTCPIPUDPConnection(AbstractTCPIPUDPConnection object) {
				return createAbstractTCPIPUDPConnectionAdapter();
			}
			@Override
			public Adapter caseCommunicationSettings(CommunicationSettings object) {
				return createCommunicationSettingsAdapter();
			}
			@Override
			public Adapter caseRAWProtocol(RAWProtocol object) {
				return createRAWProtocolAdapter();
			}
			@Override
			public Adapter caseRioGenericConfiguration(RioGenericConfiguration object) {
				return createRioGenericConfigurationAdapter();
			}
			@Override
			public Adapter caseDocumentTranslationEntry(DocumentTranslationEntry object) {
				return createDocumentTranslationEntryAdapter();
			}
			@Override
			public Adapter caseModbusServerProduction(ModbusServerProduction object) {
				return createModbusServerProductionAdapter();
			}
			@Override
			public Adapter caseClientProduction(ClientProduction object) {
				return createClientProductionAdapter();
			}
			@Override
			public Adapter caseModbusClientProduction(ModbusClientProduction object) {
				return createModbusClientProductionAdapter();
			}
			@Override
			public Adapter caseUdpClientProduction(UdpClientProduction object) {
				return createUdpClientProductionAdapter();
			}
			@Override
			public Adapter caseRawTCPClientProduction(RawTCPClientProduction object) {
				return createRawTCPClientProductionAdapter();
			}
			@Override
			public Adapter caseClientConsumption(ClientConsumption object) {
				return createClientConsumptionAdapter();
			}
			@Override
			public Adapter caseModbusClientConsumption(ModbusClientConsumption object) {
				return createModbusClientConsumptionAdapter();
			}
			@Override
			public Adapter caseUdpClientConsumption(UdpClientConsumption object) {
				return createUdpClientConsumptionAdapter();
			}
			@Override
			public Adapter caseRawTCPClientConsumption(RawTCPClientConsumption object) {
				return createRawTCPClientConsumptionAdapter();
			}
			@Override
			public Adapter caseModbusServerConsumption(ModbusServerConsumption object) {
				return createModbusServerConsumptionAdapter();
			}
			@Override
			public Adapter caseIConnection(IConnection object) {
				return createIConnectionAdapter();
			}
			@Override
			public Adapter caseUdpUsingBlocksConnection(UdpUsingBlocksConnection object) {
				return createUdpUsingBlocksConnectionAdapter();
			}
			@Override
			public Adapter caseUdpUsingBlockProduction(UdpUsingBlockProduction object) {
				return createUdpUsingBlockProductionAdapter();
			}
			@Override
			public Adapter caseUdpUsingBlockConsumption(UdpUsingBlockConsumption object) {
				return createUdpUsingBlockConsumptionAdapter();
			}
			@Override
			public Adapter caseIDeployedTaskResource(IDeployedTaskResource object) {
				return createIDeployedTaskResourceAdapter();
			}
			@Override
			public Adapter caseIEntity(IEntity object) {
				return createIEntityAdapter();
			}
			@Override
			public Adapter caseISystemEntity(ISystemEntity object) {
				return createISystemEntityAdapter();
			}
			@Override
			public Adapter caseSSPSystemEntity(SSPSystemEntity object) {
				return createSSPSystemEntityAdapter();
			}
			@Override
			public Adapter caseSSPEndPointSystemEntity(SSPEndPointSystemEntity object) {
				return createSSPEndPointSystemEntityAdapter();
			}
			@Override
			public Adapter caseSerializable(Serializable object) {
				return createSerializableAdapter();
			}
			@Override
			public Adapter casePBaseObject(PBaseObject object) {
				return createPBaseObjectAdapter();
			}
			@Override
			public Adapter caseIAdaptable(IAdaptable object) {
				return createIAdaptableAdapter();
			}
			@Override
			public Adapter casePObject(PObject object) {
				return createPObjectAdapter();
			}
			@Override
			public Adapter caseDataFlowNode(DataFlowNode object) {
				return createDataFlowNodeAdapter();
			}
			@Override
			public Adapter caseProduction(Production object) {
				return createProductionAdapter();
			}
			@Override
			public Adapter caseConsumption(Consumption object) {
				return createConsumptionAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity <em>Modbus TCP System Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity
	 * @generated
	 */
	public Adapter createModbusTCPSystemEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.ModbusTCPGlobalConfiguration <em>Modbus TCP Global Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.ModbusTCPGlobalConfiguration
	 * @generated
	 */
	public Adapter createModbusTCPGlobalConfigurationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.ModbusMappingTable <em>Modbus Mapping Table</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.ModbusMappingTable
	 * @generated
	 */
	public Adapter createModbusMappingTableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.RegisterRange0 <em>Register Range0</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.RegisterRange0
	 * @generated
	 */
	public Adapter createRegisterRange0Adapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.RegisterRange1 <em>Register Range1</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.RegisterRange1
	 * @generated
	 */
	public Adapter createRegisterRange1Adapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.RegisterRange3 <em>Register Range3</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.RegisterRange3
	 * @generated
	 */
	public Adapter createRegisterRange3Adapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.RegisterRange4 <em>Register Range4</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.RegisterRange4
	 * @generated
	 */
	public Adapter createRegisterRange4Adapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.ATProductionList <em>AT Production List</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.ATProductionList
	 * @generated
	 */
	public Adapter createATProductionListAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.TProductionConsumption <em>T Production Consumption</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.TProductionConsumption
	 * @generated
	 */
	public Adapter createTProductionConsumptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.ATConsumptionList <em>AT Consumption List</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.ATConsumptionList
	 * @generated
	 */
	public Adapter createATConsumptionListAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.ProductionList <em>Production List</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.ProductionList
	 * @generated
	 */
	public Adapter createProductionListAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.ModbusTCPConnection <em>Modbus TCP Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.ModbusTCPConnection
	 * @generated
	 */
	public Adapter createModbusTCPConnectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.ModbusClientSettings <em>Modbus Client Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.ModbusClientSettings
	 * @generated
	 */
	public Adapter createModbusClientSettingsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.TCPIPConnection <em>TCPIP Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.TCPIPConnection
	 * @generated
	 */
	public Adapter createTCPIPConnectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.IPConnection <em>IP Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.IPConnection
	 * @generated
	 */
	public Adapter createIPConnectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.CommunicationPartner <em>Communication Partner</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.CommunicationPartner
	 * @generated
	 */
	public Adapter createCommunicationPartnerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.Multicast <em>Multicast</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.Multicast
	 * @generated
	 */
	public Adapter createMulticastAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.TCPConnection <em>TCP Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.TCPConnection
	 * @generated
	 */
	public Adapter createTCPConnectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.KeepAliveParameters <em>Keep Alive Parameters</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.KeepAliveParameters
	 * @generated
	 */
	public Adapter createKeepAliveParametersAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.ModbusProtocol <em>Modbus Protocol</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.ModbusProtocol
	 * @generated
	 */
	public Adapter createModbusProtocolAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.TimingValues <em>Timing Values</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.TimingValues
	 * @generated
	 */
	public Adapter createTimingValuesAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.RawUDPConnection <em>Raw UDP Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.RawUDPConnection
	 * @generated
	 */
	public Adapter createRawUDPConnectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.RawTCPConnection <em>Raw TCP Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.RawTCPConnection
	 * @generated
	 */
	public Adapter createRawTCPConnectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.AbstractTCPIPUDPConnection <em>Abstract TCPIPUDP Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.AbstractTCPIPUDPConnection
	 * @generated
	 */
	public Adapter createAbstractTCPIPUDPConnectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.CommunicationSettings <em>Communication Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.CommunicationSettings
	 * @generated
	 */
	public Adapter createCommunicationSettingsAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.RAWProtocol <em>RAW Protocol</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.RAWProtocol
	 * @generated
	 */
	public Adapter createRAWProtocolAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.RioGenericConfiguration <em>Rio Generic Configuration</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.RioGenericConfiguration
	 * @generated
	 */
	public Adapter createRioGenericConfigurationAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.DocumentTranslationEntry <em>Document Translation Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.DocumentTranslationEntry
	 * @generated
	 */
	public Adapter createDocumentTranslationEntryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.ModbusServerProduction <em>Modbus Server Production</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.ModbusServerProduction
	 * @generated
	 */
	public Adapter createModbusServerProductionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.ClientProduction <em>Client Production</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.ClientProduction
	 * @generated
	 */
	public Adapter createClientProductionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.ModbusClientProduction <em>Modbus Client Production</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.ModbusClientProduction
	 * @generated
	 */
	public Adapter createModbusClientProductionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.UdpClientProduction <em>Udp Client Production</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.UdpClientProduction
	 * @generated
	 */
	public Adapter createUdpClientProductionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.RawTCPClientProduction <em>Raw TCP Client Production</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.RawTCPClientProduction
	 * @generated
	 */
	public Adapter createRawTCPClientProductionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.ClientConsumption <em>Client Consumption</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.ClientConsumption
	 * @generated
	 */
	public Adapter createClientConsumptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.ModbusClientConsumption <em>Modbus Client Consumption</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.ModbusClientConsumption
	 * @generated
	 */
	public Adapter createModbusClientConsumptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.UdpClientConsumption <em>Udp Client Consumption</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.UdpClientConsumption
	 * @generated
	 */
	public Adapter createUdpClientConsumptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.RawTCPClientConsumption <em>Raw TCP Client Consumption</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.RawTCPClientConsumption
	 * @generated
	 */
	public Adapter createRawTCPClientConsumptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.ModbusServerConsumption <em>Modbus Server Consumption</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.ModbusServerConsumption
	 * @generated
	 */
	public Adapter createModbusServerConsumptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.IConnection <em>IConnection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.IConnection
	 * @generated
	 */
	public Adapter createIConnectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection <em>Udp Using Blocks Connection</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.UdpUsingBlocksConnection
	 * @generated
	 */
	public Adapter createUdpUsingBlocksConnectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.UdpUsingBlockProduction <em>Udp Using Block Production</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.UdpUsingBlockProduction
	 * @generated
	 */
	public Adapter createUdpUsingBlockProductionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.UdpUsingBlockConsumption <em>Udp Using Block Consumption</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.UdpUsingBlockConsumption
	 * @generated
	 */
	public Adapter createUdpUsingBlockConsumptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.modbus.runtime.model.IDeployedTaskResource <em>IDeployed Task Resource</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.modbus.runtime.model.IDeployedTaskResource
	 * @generated
	 */
	public Adapter createIDeployedTaskResourceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.IEntity <em>IEntity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.IEntity
	 * @generated
	 */
	public Adapter createIEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.ISystemEntity <em>ISystem Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.ISystemEntity
	 * @generated
	 */
	public Adapter createISystemEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.SSPSystemEntity <em>SSP System Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.SSPSystemEntity
	 * @generated
	 */
	public Adapter createSSPSystemEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity <em>SSP End Point System Entity</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.SSPEndPointSystemEntity
	 * @generated
	 */
	public Adapter createSSPEndPointSystemEntityAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.io.Serializable <em>Serializable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.io.Serializable
	 * @generated
	 */
	public Adapter createSerializableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PBaseObject <em>PBase Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.PBaseObject
	 * @generated
	 */
	public Adapter createPBaseObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.core.runtime.IAdaptable
	 * @generated
	 */
	public Adapter createIAdaptableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PObject <em>PObject</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.PObject
	 * @generated
	 */
	public Adapter createPObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode <em>Data Flow Node</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.DataFlowNode
	 * @generated
	 */
	public Adapter createDataFlowNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.Production <em>Production</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.Production
	 * @generated
	 */
	public Adapter createProductionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.Consumption <em>Consumption</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.Consumption
	 * @generated
	 */
	public Adapter createConsumptionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
