/*
 * Creates the runtime model objects and converts the model's two enumeration datatypes to and from
 * text. init first asks EMF's global package registry for a factory registered under the package
 * namespace URI, and it builds a new RuntimeFactoryImpl only if none is found or the lookup fails.
 * create picks the implementation class from the classifier ID of the requested EClass;
 * createFromString and convertToString do the same for datatype IDs 43 and 44. Each typed create
 * method just calls the no-argument constructor of its implementation class, leaving every feature
 * at its default.
 */
package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ATConsumptionList;
import com.dravera.pas.modbus.runtime.model.ATProductionList;
import com.dravera.pas.modbus.runtime.model.ClientConsumption;
import com.dravera.pas.modbus.runtime.model.ClientProduction;
import com.dravera.pas.modbus.runtime.model.CommunicationPartner;
import com.dravera.pas.modbus.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.modbus.runtime.model.IPConnection;
import com.dravera.pas.modbus.runtime.model.KeepAliveParameters;
import com.dravera.pas.modbus.runtime.model.ModbusClientConsumption;
import com.dravera.pas.modbus.runtime.model.ModbusClientProduction;
import com.dravera.pas.modbus.runtime.model.ModbusClientSettings;
import com.dravera.pas.modbus.runtime.model.ModbusFunctionCodes;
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
import com.dravera.pas.modbus.runtime.model.RawCommunicationType;
import com.dravera.pas.modbus.runtime.model.RawTCPClientConsumption;
import com.dravera.pas.modbus.runtime.model.RawTCPClientProduction;
import com.dravera.pas.modbus.runtime.model.RawTCPConnection;
import com.dravera.pas.modbus.runtime.model.RawUDPConnection;
import com.dravera.pas.modbus.runtime.model.RegisterRange0;
import com.dravera.pas.modbus.runtime.model.RegisterRange1;
import com.dravera.pas.modbus.runtime.model.RegisterRange3;
import com.dravera.pas.modbus.runtime.model.RegisterRange4;
import com.dravera.pas.modbus.runtime.model.RioGenericConfiguration;
import com.dravera.pas.modbus.runtime.model.RuntimeFactory;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class RuntimeFactoryImpl extends EFactoryImpl implements RuntimeFactory {
  /**
   * Creates the default factory implementation.
   */
  public static RuntimeFactory init()
  {
    // Any exception from the lookup or the cast is logged rather than thrown, including a
    // ClassCastException when a different factory type is registered under that URI. A null lookup
    // result falls through to the same fallback.
    try
    {
      RuntimeFactory theRuntimeFactory = (RuntimeFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/modbus/runtime/model/1.0.0"); 
      if (theRuntimeFactory != null)
      {
        return theRuntimeFactory;
      }
    }
    catch (Exception exception)
    {
      EcorePlugin.INSTANCE.log(exception);
    }
    // The fallback instance is made directly and is not entered into the registry here.
    return new RuntimeFactoryImpl();
  }
  /**
   * Creates an instance of the factory.
   */
  public RuntimeFactoryImpl()
  {
    super();
  }

  public EObject create(EClass eClass)
  {
    // The case numbers are the classifier IDs the package assigns, so they must stay in step with
    // it. For example, an EClass whose getClassifierID() is 22 yields a new RawTCPConnectionImpl.
    // IDs with no case, such as 23, 24 or 38, reach the default branch and throw
    // IllegalArgumentException naming the class. A null eClass fails earlier with
    // NullPointerException.
    switch (eClass.getClassifierID())
    {
      case 0: return createModbusTCPSystemEntity();
      case 1: return createModbusTCPGlobalConfiguration();
      case 2: return createModbusMappingTable();
      case 3: return createRegisterRange0();
      case 4: return createRegisterRange1();
      case 5: return createRegisterRange3();
      case 6: return createRegisterRange4();
      case 7: return createATProductionList();
      case 8: return createTProductionConsumption();
      case 9: return createATConsumptionList();
      case 10: return createProductionList();
      case 11: return createModbusTCPConnection();
      case 12: return createModbusClientSettings();
      case 13: return createTCPIPConnection();
      case 14: return createIPConnection();
      case 15: return createCommunicationPartner();
      case 16: return createMulticast();
      case 17: return createTCPConnection();
      case 18: return createKeepAliveParameters();
      case 19: return createModbusProtocol();
      case 20: return createTimingValues();
      case 21: return createRawUDPConnection();
      case 22: return createRawTCPConnection();
      case 25: return createRAWProtocol();
      case 26: return createRioGenericConfiguration();
      case 27: return createDocumentTranslationEntry();
      case 28: return createModbusServerProduction();
      case 29: return createClientProduction();
      case 30: return createModbusClientProduction();
      case 31: return createUdpClientProduction();
      case 32: return createRawTCPClientProduction();
      case 33: return createClientConsumption();
      case 34: return createModbusClientConsumption();
      case 35: return createUdpClientConsumption();
      case 36: return createRawTCPClientConsumption();
      case 37: return createModbusServerConsumption();
      case 39: return createUdpUsingBlocksConnection();
      case 40: return createUdpUsingBlockProduction();
      case 41: return createUdpUsingBlockConsumption();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  public Object createFromString(EDataType eDataType, String initialValue)
  {
    // Only datatype IDs 43 and 44 are handled, each passed to its enumerator parser below. Every
    // other datatype ID throws IllegalArgumentException with the datatype name.
    switch (eDataType.getClassifierID())
    {
      case 43:
        return createModbusFunctionCodesFromString(eDataType, initialValue);
      case 44:
        return createRawCommunicationTypeFromString(eDataType, initialValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  public String convertToString(EDataType eDataType, Object instanceValue)
  {
    // Mirrors createFromString for the same two IDs, turning an enumerator back into text.
    switch (eDataType.getClassifierID())
    {
      case 43:
        return convertModbusFunctionCodesToString(eDataType, instanceValue);
      case 44:
        return convertRawCommunicationTypeToString(eDataType, instanceValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
    }
  }

  /**
   * Returns a new, unattached instance on every call; nothing is cached or shared, and the caller
   * decides where the object is contained.
   */
  public ModbusTCPSystemEntity createModbusTCPSystemEntity() {
    ModbusTCPSystemEntityImpl modbusTCPSystemEntity = new ModbusTCPSystemEntityImpl();
    return modbusTCPSystemEntity;
  }

  public ModbusTCPGlobalConfiguration createModbusTCPGlobalConfiguration() {
    ModbusTCPGlobalConfigurationImpl modbusTCPGlobalConfiguration = new ModbusTCPGlobalConfigurationImpl();
    return modbusTCPGlobalConfiguration;
  }

  public ModbusMappingTable createModbusMappingTable() {
    ModbusMappingTableImpl modbusMappingTable = new ModbusMappingTableImpl();
    return modbusMappingTable;
  }

  public RegisterRange0 createRegisterRange0() {
    RegisterRange0Impl registerRange0 = new RegisterRange0Impl();
    return registerRange0;
  }

  public RegisterRange1 createRegisterRange1() {
    RegisterRange1Impl registerRange1 = new RegisterRange1Impl();
    return registerRange1;
  }

  public RegisterRange3 createRegisterRange3() {
    RegisterRange3Impl registerRange3 = new RegisterRange3Impl();
    return registerRange3;
  }

  public RegisterRange4 createRegisterRange4() {
    RegisterRange4Impl registerRange4 = new RegisterRange4Impl();
    return registerRange4;
  }

  public ATProductionList createATProductionList() {
    ATProductionListImpl atProductionList = new ATProductionListImpl();
    return atProductionList;
  }

  public TProductionConsumption createTProductionConsumption() {
    TProductionConsumptionImpl tProductionConsumption = new TProductionConsumptionImpl();
    return tProductionConsumption;
  }

  public ATConsumptionList createATConsumptionList() {
    ATConsumptionListImpl atConsumptionList = new ATConsumptionListImpl();
    return atConsumptionList;
  }

  public ProductionList createProductionList() {
    ProductionListImpl productionList = new ProductionListImpl();
    return productionList;
  }

  public ModbusTCPConnection createModbusTCPConnection() {
    ModbusTCPConnectionImpl modbusTCPConnection = new ModbusTCPConnectionImpl();
    return modbusTCPConnection;
  }

  public ModbusClientSettings createModbusClientSettings() {
    ModbusClientSettingsImpl modbusClientSettings = new ModbusClientSettingsImpl();
    return modbusClientSettings;
  }

  public TCPIPConnection createTCPIPConnection() {
    TCPIPConnectionImpl tcpipConnection = new TCPIPConnectionImpl();
    return tcpipConnection;
  }

  public IPConnection createIPConnection() {
    IPConnectionImpl ipConnection = new IPConnectionImpl();
    return ipConnection;
  }

  public CommunicationPartner createCommunicationPartner() {
    CommunicationPartnerImpl communicationPartner = new CommunicationPartnerImpl();
    return communicationPartner;
  }

  public Multicast createMulticast() {
    MulticastImpl multicast = new MulticastImpl();
    return multicast;
  }

  public TCPConnection createTCPConnection() {
    TCPConnectionImpl tcpConnection = new TCPConnectionImpl();
    return tcpConnection;
  }

  /**
   * RawTCPConnectionImpl.getKeepAliveParameters calls this through RuntimeFactory.eINSTANCE to
   * build its default child, so every lazily created keep-alive object starts with whatever
   * defaults KeepAliveParametersImpl sets.
   */
  public KeepAliveParameters createKeepAliveParameters() {
    KeepAliveParametersImpl keepAliveParameters = new KeepAliveParametersImpl();
    return keepAliveParameters;
  }

  public ModbusProtocol createModbusProtocol() {
    ModbusProtocolImpl modbusProtocol = new ModbusProtocolImpl();
    return modbusProtocol;
  }

  public TimingValues createTimingValues() {
    TimingValuesImpl timingValues = new TimingValuesImpl();
    return timingValues;
  }

  public RawUDPConnection createRawUDPConnection() {
    RawUDPConnectionImpl rawUDPConnection = new RawUDPConnectionImpl();
    return rawUDPConnection;
  }

  /**
   * RawTCPConnectionImpl's constructor is protected; this factory can call it only because both
   * classes are in the same package.
   */
  public RawTCPConnection createRawTCPConnection() {
    RawTCPConnectionImpl rawTCPConnection = new RawTCPConnectionImpl();
    return rawTCPConnection;
  }

  /**
   * RawTCPConnectionImpl.getRawCommunicationSettings also calls this through
   * RuntimeFactory.eINSTANCE when its setting is still empty.
   */
  public RAWProtocol createRAWProtocol() {
    RAWProtocolImpl rawProtocol = new RAWProtocolImpl();
    return rawProtocol;
  }

  public RioGenericConfiguration createRioGenericConfiguration() {
    RioGenericConfigurationImpl rioGenericConfiguration = new RioGenericConfigurationImpl();
    return rioGenericConfiguration;
  }

  public DocumentTranslationEntry createDocumentTranslationEntry() {
    DocumentTranslationEntryImpl documentTranslationEntry = new DocumentTranslationEntryImpl();
    return documentTranslationEntry;
  }

  public ModbusServerProduction createModbusServerProduction() {
    ModbusServerProductionImpl modbusServerProduction = new ModbusServerProductionImpl();
    return modbusServerProduction;
  }

  public ClientProduction createClientProduction() {
    ClientProductionImpl clientProduction = new ClientProductionImpl();
    return clientProduction;
  }

  public ModbusClientProduction createModbusClientProduction() {
    ModbusClientProductionImpl modbusClientProduction = new ModbusClientProductionImpl();
    return modbusClientProduction;
  }

  public UdpClientProduction createUdpClientProduction() {
    UdpClientProductionImpl udpClientProduction = new UdpClientProductionImpl();
    return udpClientProduction;
  }

  public RawTCPClientProduction createRawTCPClientProduction() {
    RawTCPClientProductionImpl rawTCPClientProduction = new RawTCPClientProductionImpl();
    return rawTCPClientProduction;
  }

  public ClientConsumption createClientConsumption() {
    ClientConsumptionImpl clientConsumption = new ClientConsumptionImpl();
    return clientConsumption;
  }

  public ModbusClientConsumption createModbusClientConsumption() {
    ModbusClientConsumptionImpl modbusClientConsumption = new ModbusClientConsumptionImpl();
    return modbusClientConsumption;
  }

  public UdpClientConsumption createUdpClientConsumption() {
    UdpClientConsumptionImpl udpClientConsumption = new UdpClientConsumptionImpl();
    return udpClientConsumption;
  }

  public RawTCPClientConsumption createRawTCPClientConsumption() {
    RawTCPClientConsumptionImpl rawTCPClientConsumption = new RawTCPClientConsumptionImpl();
    return rawTCPClientConsumption;
  }

  public ModbusServerConsumption createModbusServerConsumption() {
    ModbusServerConsumptionImpl modbusServerConsumption = new ModbusServerConsumptionImpl();
    return modbusServerConsumption;
  }

  /**
   * Classifier ID 39 in create leads here, while IDs 40 and 41 lead to the two block-based
   * production and consumption methods that follow.
   */
  public UdpUsingBlocksConnection createUdpUsingBlocksConnection() {
    UdpUsingBlocksConnectionImpl udpUsingBlocksConnection = new UdpUsingBlocksConnectionImpl();
    return udpUsingBlocksConnection;
  }

  public UdpUsingBlockProduction createUdpUsingBlockProduction() {
    UdpUsingBlockProductionImpl udpUsingBlockProduction = new UdpUsingBlockProductionImpl();
    return udpUsingBlockProduction;
  }

  public UdpUsingBlockConsumption createUdpUsingBlockConsumption() {
    UdpUsingBlockConsumptionImpl udpUsingBlockConsumption = new UdpUsingBlockConsumptionImpl();
    return udpUsingBlockConsumption;
  }

  public ModbusFunctionCodes createModbusFunctionCodesFromString(EDataType eDataType, String initialValue)
  {
    // Looks the text up with the enumeration's static get(String). A null result is treated as an
    // invalid value and becomes an IllegalArgumentException quoting both the value and the
    // datatype name, so this method never returns null.
    ModbusFunctionCodes result = ModbusFunctionCodes.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertModbusFunctionCodesToString(EDataType eDataType, Object instanceValue)
  {
    // Null stays null, and any other object, whatever its type, is rendered with its toString. The
    // eDataType argument is not used.
    return instanceValue == null ? null : instanceValue.toString();
  }

  public RawCommunicationType createRawCommunicationTypeFromString(EDataType eDataType, String initialValue)
  {
    // Same scheme as the ModbusFunctionCodes parser: a null lookup result is rejected with an
    // IllegalArgumentException that names the value and the datatype.
    RawCommunicationType result = RawCommunicationType.get(initialValue);
    if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
    return result;
  }

  public String convertRawCommunicationTypeToString(EDataType eDataType, Object instanceValue)
  {
    // Same as the ModbusFunctionCodes conversion: null passes through and everything else uses
    // toString.
    return instanceValue == null ? null : instanceValue.toString();
  }

  public RuntimePackage getRuntimePackage() {
    // Casts the package this factory belongs to, as held by the EFactoryImpl base, to
    // RuntimePackage. Unlike getPackage, the answer depends on the package this instance is
    // attached to.
    return (RuntimePackage)getEPackage();
  }

  @Deprecated
  public static RuntimePackage getPackage() {
    // Static route to the package singleton that needs no factory instance.
    return RuntimePackage.eINSTANCE;
  }
} //RuntimeFactoryImpl
