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
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.modbus.runtime.model.RuntimePackage
 * @generated
 */
public class RuntimeSwitch<T> extends Switch<T>
{
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static RuntimePackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public RuntimeSwitch()
	{
		if (modelPackage == null)
		{
			modelPackage = RuntimePackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage)
	{
		if (ePackage == modelPackage)
		{
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject)
	{
		switch (classifierID)
		{
		case 0:
		{
			ModbusTCPSystemEntity modbusTCPSystemEntity = (ModbusTCPSystemEntity)theEObject;
			T result = caseModbusTCPSystemEntity(modbusTCPSystemEntity);
			if (result == null) result = caseSSPEndPointSystemEntity(modbusTCPSystemEntity);
			if (result == null) result = caseSSPSystemEntity(modbusTCPSystemEntity);
			if (result == null) result = caseISystemEntity(modbusTCPSystemEntity);
			if (result == null) result = caseIEntity(modbusTCPSystemEntity);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 1:
		{
			ModbusTCPGlobalConfiguration modbusTCPGlobalConfiguration = (ModbusTCPGlobalConfiguration)theEObject;
			T result = caseModbusTCPGlobalConfiguration(modbusTCPGlobalConfiguration);
			if (result == null) result = casePObject(modbusTCPGlobalConfiguration);
			if (result == null) result = casePBaseObject(modbusTCPGlobalConfiguration);
			if (result == null) result = caseIAdaptable(modbusTCPGlobalConfiguration);
			if (result == null) result = caseSerializable(modbusTCPGlobalConfiguration);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 2:
		{
			ModbusMappingTable modbusMappingTable = (ModbusMappingTable)theEObject;
			T result = caseModbusMappingTable(modbusMappingTable);
			if (result == null) result = casePObject(modbusMappingTable);
			if (result == null) result = casePBaseObject(modbusMappingTable);
			if (result == null) result = caseIAdaptable(modbusMappingTable);
			if (result == null) result = caseSerializable(modbusMappingTable);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 3:
		{
			RegisterRange0 registerRange0 = (RegisterRange0)theEObject;
			T result = caseRegisterRange0(registerRange0);
			if (result == null) result = casePObject(registerRange0);
			if (result == null) result = casePBaseObject(registerRange0);
			if (result == null) result = caseIAdaptable(registerRange0);
			if (result == null) result = caseSerializable(registerRange0);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 4:
		{
			RegisterRange1 registerRange1 = (RegisterRange1)theEObject;
			T result = caseRegisterRange1(registerRange1);
			if (result == null) result = casePObject(registerRange1);
			if (result == null) result = casePBaseObject(registerRange1);
			if (result == null) result = caseIAdaptable(registerRange1);
			if (result == null) result = caseSerializable(registerRange1);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 5:
		{
			RegisterRange3 registerRange3 = (RegisterRange3)theEObject;
			T result = caseRegisterRange3(registerRange3);
			if (result == null) result = casePObject(registerRange3);
			if (result == null) result = casePBaseObject(registerRange3);
			if (result == null) result = caseIAdaptable(registerRange3);
			if (result == null) result = caseSerializable(registerRange3);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 6:
		{
			RegisterRange4 registerRange4 = (RegisterRange4)theEObject;
			T result = caseRegisterRange4(registerRange4);
			if (result == null) result = casePObject(registerRange4);
			if (result == null) result = casePBaseObject(registerRange4);
			if (result == null) result = caseIAdaptable(registerRange4);
			if (result == null) result = caseSerializable(registerRange4);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 7:
		{
			ATProductionList atProductionList = (ATProductionList)theEObject;
			T result = caseATProductionList(atProductionList);
			if (result == null) result = casePObject(atProductionList);
			if (result == null) result = casePBaseObject(atProductionList);
			if (result == null) result = caseIAdaptable(atProductionList);
			if (result == null) result = caseSerializable(atProductionList);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 8:
		{
			TProductionConsumption tProductionConsumption = (TProductionConsumption)theEObject;
			T result = caseTProductionConsumption(tProductionConsumption);
			if (result == null) result = casePObject(tProductionConsumption);
			if (result == null) result = casePBaseObject(tProductionConsumption);
			if (result == null) result = caseIAdaptable(tProductionConsumption);
			if (result == null) result = caseSerializable(tProductionConsumption);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 9:
		{
			ATConsumptionList atConsumptionList = (ATConsumptionList)theEObject;
			T result = caseATConsumptionList(atConsumptionList);
			if (result == null) result = casePObject(atConsumptionList);
			if (result == null) result = casePBaseObject(atConsumptionList);
			if (result == null) result = caseIAdaptable(atConsumptionList);
			if (result == null) result = caseSerializable(atConsumptionList);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 10:
		{
			ProductionList productionList = (ProductionList)theEObject;
			T result = caseProductionList(productionList);
			if (result == null) result = casePObject(productionList);
			if (result == null) result = casePBaseObject(productionList);
			if (result == null) result = caseIAdaptable(productionList);
			if (result == null) result = caseSerializable(productionList);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 11:
		{
			ModbusTCPConnection modbusTCPConnection = (ModbusTCPConnection)theEObject;
			T result = caseModbusTCPConnection(modbusTCPConnection);
			if (result == null) result = caseIConnection(modbusTCPConnection);
			if (result == null) result = casePObject(modbusTCPConnection);
			if (result == null) result = casePBaseObject(modbusTCPConnection);
			if (result == null) result = caseIAdaptable(modbusTCPConnection);
			if (result == null) result = caseSerializable(modbusTCPConnection);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 12:
		{
			ModbusClientSettings modbusClientSettings = (ModbusClientSettings)theEObject;
			T result = caseModbusClientSettings(modbusClientSettings);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 13:
		{
			TCPIPConnection tcpipConnection = (TCPIPConnection)theEObject;
			T result = caseTCPIPConnection(tcpipConnection);
			if (result == null) result = casePObject(tcpipConnection);
			if (result == null) result = casePBaseObject(tcpipConnection);
			if (result == null) result = caseIAdaptable(tcpipConnection);
			if (result == null) result = caseSerializable(tcpipConnection);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 14:
		{
			IPConnection ipConnection = (IPConnection)theEObject;
			T result = caseIPConnection(ipConnection);
			if (result == null) result = casePObject(ipConnection);
			if (result == null) result = casePBaseObject(ipConnection);
			if (result == null) result = caseIAdaptable(ipConnection);
			if (result == null) result = caseSerializable(ipConnection);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 15:
		{
			CommunicationPartner communicationPartner = (CommunicationPartner)theEObject;
			T result = caseCommunicationPartner(communicationPartner);
			if (result == null) result = casePObject(communicationPartner);
			if (result == null) result = casePBaseObject(communicationPartner);
			if (result == null) result = caseIAdaptable(communicationPartner);
			if (result == null) result = caseSerializable(communicationPartner);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 16:
		{
			Multicast multicast = (Multicast)theEObject;
			T result = caseMulticast(multicast);
			if (result == null) result = casePObject(multicast);
			if (result == null) result = casePBaseObject(multicast);
			if (result == null) result = caseIAdaptable(multicast);
			if (result == null) result = caseSerializable(multicast);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 17:
		{
			TCPConnection tcpConnection = (TCPConnection)theEObject;
			T result = caseTCPConnection(tcpConnection);
			if (result == null) result = casePObject(tcpConnection);
			if (result == null) result = casePBaseObject(tcpConnection);
			if (result == null) result = caseIAdaptable(tcpConnection);
			if (result == null) result = caseSerializable(tcpConnection);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 18:
		{
			KeepAliveParameters keepAliveParameters = (KeepAliveParameters)theEObject;
			T result = caseKeepAliveParameters(keepAliveParameters);
			if (result == null) result = casePObject(keepAliveParameters);
			if (result == null) result = casePBaseObject(keepAliveParameters);
			if (result == null) result = caseIAdaptable(keepAliveParameters);
			if (result == null) result = caseSerializable(keepAliveParameters);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 19:
		{
			ModbusProtocol modbusProtocol = (ModbusProtocol)theEObject;
			T result = caseModbusProtocol(modbusProtocol);
			if (result == null) result = casePObject(modbusProtocol);
			if (result == null) result = casePBaseObject(modbusProtocol);
			if (result == null) result = caseIAdaptable(modbusProtocol);
			if (result == null) result = caseSerializable(modbusProtocol);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 20:
		{
			TimingValues timingValues = (TimingValues)theEObject;
			T result = caseTimingValues(timingValues);
			if (result == null) result = casePObject(timingValues);
			if (result == null) result = casePBaseObject(timingValues);
			if (result == null) result = caseIAdaptable(timingValues);
			if (result == null) result = caseSerializable(timingValues);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 21:
		{
			RawUDPConnection rawUDPConnection = (RawUDPConnection)theEObject;
			T result = caseRawUDPConnection(rawUDPConnection);
			if (result == null) result = caseAbstractTCPIPUDPConnection(rawUDPConnection);
			if (result == null) result = caseIConnection(rawUDPConnection);
			if (result == null) result = casePObject(rawUDPConnection);
			if (result == null) result = casePBaseObject(rawUDPConnection);
			if (result == null) result = caseIAdaptable(rawUDPConnection);
			if (result == null) result = caseSerializable(rawUDPConnection);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 22:
		{
			RawTCPConnection rawTCPConnection = (RawTCPConnection)theEObject;
			T result = caseRawTCPConnection(rawTCPConnection);
			if (result == null) result = caseAbstractTCPIPUDPConnection(rawTCPConnection);
			if (result == null) result = caseTCPConnection(rawTCPConnection);
			if (result == null) result = caseIConnection(rawTCPConnection);
			if (result == null) result = casePObject(rawTCPConnection);
			if (result == null) result = casePBaseObject(rawTCPConnection);
			if (result == null) result = caseIAdaptable(rawTCPConnection);
			if (result == null) result = caseSerializable(rawTCPConnection);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 23:
		{
			AbstractTCPIPUDPConnection abstractTCPIPUDPConnection = (AbstractTCPIPUDPConnection)theEObject;
			T result = caseAbstractTCPIPUDPConnection(abstractTCPIPUDPConnection);
			if (result == null) result = caseIConnection(abstractTCPIPUDPConnection);
			if (result == null) result = casePObject(abstractTCPIPUDPConnection);
			if (result == null) result = casePBaseObject(abstractTCPIPUDPConnection);
			if (result == null) result = caseIAdaptable(abstractTCPIPUDPConnection);
			if (result == null) result = caseSerializable(abstractTCPIPUDPConnection);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 24:
		{
			CommunicationSettings communicationSettings = (CommunicationSettings)theEObject;
			T result = caseCommunicationSettings(communicationSettings);
			if (result == null) result = casePObject(communicationSettings);
			if (result == null) result = casePBaseObject(communicationSettings);
			if (result == null) result = caseIAdaptable(communicationSettings);
			if (result == null) result = caseSerializable(communicationSettings);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 25:
		{
			RAWProtocol rawProtocol = (RAWProtocol)theEObject;
			T result = caseRAWProtocol(rawProtocol);
			if (result == null) result = caseCommunicationSettings(rawProtocol);
			if (result == null) result = casePObject(rawProtocol);
			if (result == null) result = casePBaseObject(rawProtocol);
			if (result == null) result = caseIAdaptable(rawProtocol);
			if (result == null) result = caseSerializable(rawProtocol);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 26:
		{
			RioGenericConfiguration rioGenericConfiguration = (RioGenericConfiguration)theEObject;
			T result = caseRioGenericConfiguration(rioGenericConfiguration);
			if (result == null) result = casePObject(rioGenericConfiguration);
			if (result == null) result = casePBaseObject(rioGenericConfiguration);
			if (result == null) result = caseIAdaptable(rioGenericConfiguration);
			if (result == null) result = caseSerializable(rioGenericConfiguration);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 27:
		{
			DocumentTranslationEntry documentTranslationEntry = (DocumentTranslationEntry)theEObject;
			T result = caseDocumentTranslationEntry(documentTranslationEntry);
			if (result == null) result = casePObject(documentTranslationEntry);
			if (result == null) result = casePBaseObject(documentTranslationEntry);
			if (result == null) result = caseIAdaptable(documentTranslationEntry);
			if (result == null) result = caseSerializable(documentTranslationEntry);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 28:
		{
			ModbusServerProduction modbusServerProduction = (ModbusServerProduction)theEObject;
			T result = caseModbusServerProduction(modbusServerProduction);
			if (result == null) result = caseProduction(modbusServerProduction);
			if (result == null) result = caseDataFlowNode(modbusServerProduction);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 29:
		{
			ClientProduction clientProduction = (ClientProduction)theEObject;
			T result = caseClientProduction(clientProduction);
			if (result == null) result = caseProduction(clientProduction);
			if (result == null) result = caseDataFlowNode(clientProduction);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 30:
		{
			ModbusClientProduction modbusClientProduction = (ModbusClientProduction)theEObject;
			T result = caseModbusClientProduction(modbusClientProduction);
			if (result == null) result = caseClientProduction(modbusClientProduction);
			if (result == null) result = caseProduction(modbusClientProduction);
			if (result == null) result = caseDataFlowNode(modbusClientProduction);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 31:
		{
			UdpClientProduction udpClientProduction = (UdpClientProduction)theEObject;
			T result = caseUdpClientProduction(udpClientProduction);
			if (result == null) result = caseClientProduction(udpClientProduction);
			if (result == null) result = caseProduction(udpClientProduction);
			if (result == null) result = caseDataFlowNode(udpClientProduction);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 32:
		{
			RawTCPClientProduction rawTCPClientProduction = (RawTCPClientProduction)theEObject;
			T result = caseRawTCPClientProduction(rawTCPClientProduction);
			if (result == null) result = caseClientProduction(rawTCPClientProduction);
			if (result == null) result = caseProduction(rawTCPClientProduction);
			if (result == null) result = caseDataFlowNode(rawTCPClientProduction);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 33:
		{
			ClientConsumption clientConsumption = (ClientConsumption)theEObject;
			T result = caseClientConsumption(clientConsumption);
			if (result == null) result = caseConsumption(clientConsumption);
			if (result == null) result = caseDataFlowNode(clientConsumption);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 34:
		{
			ModbusClientConsumption modbusClientConsumption = (ModbusClientConsumption)theEObject;
			T result = caseModbusClientConsumption(modbusClientConsumption);
			if (result == null) result = caseClientConsumption(modbusClientConsumption);
			if (result == null) result = caseConsumption(modbusClientConsumption);
			if (result == null) result = caseDataFlowNode(modbusClientConsumption);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 35:
		{
			UdpClientConsumption udpClientConsumption = (UdpClientConsumption)theEObject;
			T result = caseUdpClientConsumption(udpClientConsumption);
			if (result == null) result = caseClientConsumption(udpClientConsumption);
			if (result == null) result = caseConsumption(udpClientConsumption);
			if (result == null) result = caseDataFlowNode(udpClientConsumption);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 36:
		{
			RawTCPClientConsumption rawTCPClientConsumption = (RawTCPClientConsumption)theEObject;
			T result = caseRawTCPClientConsumption(rawTCPClientConsumption);
			if (result == null) result = caseClientConsumption(rawTCPClientConsumption);
			if (result == null) result = caseConsumption(rawTCPClientConsumption);
			if (result == null) result = caseDataFlowNode(rawTCPClientConsumption);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 37:
		{
			ModbusServerConsumption modbusServerConsumption = (ModbusServerConsumption)theEObject;
			T result = caseModbusServerConsumption(modbusServerConsumption);
			if (result == null) result = caseConsumption(modbusServerConsumption);
			if (result == null) result = caseDataFlowNode(modbusServerConsumption);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 38:
		{
			IConnection iConnection = (IConnection)theEObject;
			T result = caseIConnection(iConnection);
			if (result == null) result = casePObject(iConnection);
			if (result == null) result = casePBaseObject(iConnection);
			if (result == null) result = caseIAdaptable(iConnection);
			if (result == null) result = caseSerializable(iConnection);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 39:
		{
			UdpUsingBlocksConnection udpUsingBlocksConnection = (UdpUsingBlocksConnection)theEObject;
			T result = caseUdpUsingBlocksConnection(udpUsingBlocksConnection);
			if (result == null) result = caseIConnection(udpUsingBlocksConnection);
			if (result == null) result = casePObject(udpUsingBlocksConnection);
			if (result == null) result = casePBaseObject(udpUsingBlocksConnection);
			if (result == null) result = caseIAdaptable(udpUsingBlocksConnection);
			if (result == null) result = caseSerializable(udpUsingBlocksConnection);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 40:
		{
			UdpUsingBlockProduction udpUsingBlockProduction = (UdpUsingBlockProduction)theEObject;
			T result = caseUdpUsingBlockProduction(udpUsingBlockProduction);
			if (result == null) result = caseProduction(udpUsingBlockProduction);
			if (result == null) result = caseIDeployedTaskResource(udpUsingBlockProduction);
			if (result == null) result = caseDataFlowNode(udpUsingBlockProduction);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 41:
		{
			UdpUsingBlockConsumption udpUsingBlockConsumption = (UdpUsingBlockConsumption)theEObject;
			T result = caseUdpUsingBlockConsumption(udpUsingBlockConsumption);
			if (result == null) result = caseConsumption(udpUsingBlockConsumption);
			if (result == null) result = caseIDeployedTaskResource(udpUsingBlockConsumption);
			if (result == null) result = caseDataFlowNode(udpUsingBlockConsumption);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		case 42:
		{
			IDeployedTaskResource iDeployedTaskResource = (IDeployedTaskResource)theEObject;
			T result = caseIDeployedTaskResource(iDeployedTaskResource);
			if (result == null) result = defaultCase(theEObject);
			return result;
		}
		default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Modbus TCP System Entity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Modbus TCP System Entity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModbusTCPSystemEntity(ModbusTCPSystemEntity object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Modbus TCP Global Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Modbus TCP Global Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModbusTCPGlobalConfiguration(ModbusTCPGlobalConfiguration object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Modbus Mapping Table</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Modbus Mapping Table</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModbusMappingTable(ModbusMappingTable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Register Range0</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Register Range0</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRegisterRange0(RegisterRange0 object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Register Range1</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Register Range1</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRegisterRange1(RegisterRange1 object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Register Range3</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Register Range3</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRegisterRange3(RegisterRange3 object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Register Range4</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Register Range4</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRegisterRange4(RegisterRange4 object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>AT Production List</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>AT Production List</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseATProductionList(ATProductionList object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TProduction Consumption</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TProduction Consumption</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTProductionConsumption(TProductionConsumption object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>AT Consumption List</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>AT Consumption List</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseATConsumptionList(ATConsumptionList object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Production List</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Production List</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseProductionList(ProductionList object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Modbus TCP Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Modbus TCP Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModbusTCPConnection(ModbusTCPConnection object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Modbus Client Settings</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Modbus Client Settings</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModbusClientSettings(ModbusClientSettings object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TCPIP Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TCPIP Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTCPIPConnection(TCPIPConnection object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IP Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IP Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIPConnection(IPConnection object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Communication Partner</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Communication Partner</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCommunicationPartner(CommunicationPartner object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Multicast</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Multicast</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseMulticast(Multicast object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TCP Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>TCP Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTCPConnection(TCPConnection object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Keep Alive Parameters</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Keep Alive Parameters</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseKeepAliveParameters(KeepAliveParameters object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Modbus Protocol</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Modbus Protocol</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModbusProtocol(ModbusProtocol object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Timing Values</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Timing Values</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseTimingValues(TimingValues object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Raw UDP Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Raw UDP Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRawUDPConnection(RawUDPConnection object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Raw TCP Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Raw TCP Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRawTCPConnection(RawTCPConnection object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract TCPIPUDP Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract TCPIPUDP Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAbstractTCPIPUDPConnection(AbstractTCPIPUDPConnection object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Communication Settings</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Communication Settings</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseCommunicationSettings(CommunicationSettings object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>RAW Protocol</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>RAW Protocol</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRAWProtocol(RAWProtocol object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Rio Generic Configuration</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Rio Generic Configuration</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRioGenericConfiguration(RioGenericConfiguration object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Document Translation Entry</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Document Translation Entry</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDocumentTranslationEntry(DocumentTranslationEntry object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Modbus Server Production</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Modbus Server Production</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModbusServerProduction(ModbusServerProduction object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Client Production</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Client Production</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseClientProduction(ClientProduction object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Modbus Client Production</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Modbus Client Production</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModbusClientProduction(ModbusClientProduction object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Udp Client Production</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Udp Client Production</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUdpClientProduction(UdpClientProduction object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Raw TCP Client Production</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Raw TCP Client Production</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRawTCPClientProduction(RawTCPClientProduction object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Client Consumption</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Client Consumption</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseClientConsumption(ClientConsumption object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Modbus Client Consumption</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Modbus Client Consumption</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModbusClientConsumption(ModbusClientConsumption object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Udp Client Consumption</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Udp Client Consumption</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUdpClientConsumption(UdpClientConsumption object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Raw TCP Client Consumption</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Raw TCP Client Consumption</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseRawTCPClientConsumption(RawTCPClientConsumption object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Modbus Server Consumption</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Modbus Server Consumption</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseModbusServerConsumption(ModbusServerConsumption object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IConnection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IConnection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIConnection(IConnection object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Udp Using Blocks Connection</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Udp Using Blocks Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUdpUsingBlocksConnection(UdpUsingBlocksConnection object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Udp Using Block Production</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Udp Using Block Production</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUdpUsingBlockProduction(UdpUsingBlockProduction object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Udp Using Block Consumption</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Udp Using Block Consumption</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseUdpUsingBlockConsumption(UdpUsingBlockConsumption object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IDeployed Task Resource</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IDeployed Task Resource</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIDeployedTaskResource(IDeployedTaskResource object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IEntity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IEntity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIEntity(IEntity object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ISystem Entity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ISystem Entity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseISystemEntity(ISystemEntity object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SSP System Entity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SSP System Entity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSSPSystemEntity(SSPSystemEntity object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>SSP End Point System Entity</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>SSP End Point System Entity</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSSPEndPointSystemEntity(SSPEndPointSystemEntity object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseSerializable(Serializable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PBase Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePBaseObject(PBaseObject object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseIAdaptable(IAdaptable object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T casePObject(PObject object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Data Flow Node</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Data Flow Node</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseDataFlowNode(DataFlowNode object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Production</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Production</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseProduction(Production object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Consumption</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Consumption</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseConsumption(Consumption object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object)
	{
		return null;
	}

} //RuntimeSwitch
