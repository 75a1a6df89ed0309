/*
 * Builds and registers an Ecore metamodel of 43 classes and 2 enums for runtime communication
 * configuration. The classes cover a root system entity, a global configuration with register
 * mapping tables, Modbus, raw TCP/UDP and block-based UDP connections, and client and server
 * production and consumption entries. init() is the entry point: it reuses or constructs the
 * single package object and forces the dependent ModelPackage to load. It then calls
 * createPackageContents() to allocate empty classes and features by numeric ID, and
 * initializePackageContents() to name and type them, link supertypes and add enum literals. The
 * accessors return objects made in those two steps, mostly by position in each class's own feature
 * list, so they depend on creation having run first.
 */
package com.dravera.pas.modbus.runtime.model.impl;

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
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class RuntimePackageImpl extends EPackageImpl implements RuntimePackage {
    /**
     * Creates an instance of the model <b>Package</b> for the package URI.
     * <p>Note: the correct way to create the package is via the static
     * factory method {@link #init init()}, which also performs
     * initialization of the package, or returns the registered package,
     * if one already exists.
     * @see #init()
     */
    private RuntimePackageImpl() {
        // Only init() constructs an instance, and only on a first run in which the registry does
        // not already hold a RuntimePackageImpl under this namespace URI. The factory singleton
        // passed here becomes the package's factory instance, which getRuntimeFactory() later
        // returns.
        super("http://www.dravera.com/pas/modbus/runtime/model/1.0.0", RuntimeFactory.eINSTANCE);
    }

    /**
     * Static flag shared by every caller of init(). Once it is true, init() skips all building and
     * answers from the registry. It is set before the build steps run and is never cleared
     * afterwards.
     */
    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model, or returns
     * the registered package if this was already done.
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    public static RuntimePackage init() {
        // Every call after the first looks the package up by namespace URI instead of reading a
        // field. The caller therefore gets whatever the registry maps that URI to, normally the
        // instance stored at the end of the first run, and the cast assumes that entry is a
        // RuntimePackage.
        if (isInited) return (RuntimePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/modbus/runtime/model/1.0.0");

        // Obtain or create and register package
        RuntimePackageImpl theRuntimePackage = (RuntimePackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/modbus/runtime/model/1.0.0") instanceof RuntimePackageImpl ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/modbus/runtime/model/1.0.0") : new RuntimePackageImpl());

        // The flag is set before the dependent package is touched and before any build step. If
        // loading ModelPackage leads back into init(), that nested call takes the early return and
        // does not construct and populate a second copy of this package.
        isInited = true;

        // Make sure the dependent package is initialized
        ModelPackage.eINSTANCE.eClass();

        // Create package meta-data objects
        theRuntimePackage.createPackageContents();

        // Initialize created meta-data
        theRuntimePackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theRuntimePackage.freeze();

        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/modbus/runtime/model/1.0.0", theRuntimePackage);
        // The object returned is the one just stored in the registry. A later init() call, which
        // reads the registry, yields this same instance as long as nothing replaces that entry.
        return theRuntimePackage;
    }


    /**
     * Each EClass field stays null until createPackageContents() assigns it. It is not reassigned
     * afterwards, because the isCreated guard makes later calls return at once. The class getters
     * return these fields directly, and the feature getters dereference them, so using either
     * before creation gives null or a NullPointerException. This field backs the root class, whose
     * six local features are all containment references.
     */
    private EClass modbusTCPSystemEntityEClass = null;

    private EClass modbusTCPGlobalConfigurationEClass = null;

    private EClass modbusMappingTableEClass = null;

    private EClass registerRange0EClass = null;

    private EClass registerRange1EClass = null;

    private EClass registerRange3EClass = null;

    private EClass registerRange4EClass = null;

    private EClass atProductionListEClass = null;

    private EClass tProductionConsumptionEClass = null;

    private EClass atConsumptionListEClass = null;

    private EClass productionListEClass = null;

    /**
     * Holds the Modbus connection class, whose own features start at ID 7 rather than 6 because it
     * also inherits the single feature of the IConnection class held in iConnectionEClass.
     */
    private EClass modbusTCPConnectionEClass = null;

    private EClass modbusClientSettingsEClass = null;

    private EClass tcpipConnectionEClass = null;

    private EClass ipConnectionEClass = null;

    private EClass communicationPartnerEClass = null;

    private EClass multicastEClass = null;

    private EClass tcpConnectionEClass = null;

    private EClass keepAliveParametersEClass = null;

    private EClass modbusProtocolEClass = null;

    private EClass timingValuesEClass = null;

    private EClass rawUDPConnectionEClass = null;

    private EClass rawTCPConnectionEClass = null;

    /**
     * Holds the abstract base of the raw UDP and raw TCP connection classes;
     * initializePackageContents() marks it abstract, and its six local features are inherited by
     * both subclasses.
     */
    private EClass abstractTCPIPUDPConnectionEClass = null;

    private EClass communicationSettingsEClass = null;

    private EClass rawProtocolEClass = null;

    private EClass rioGenericConfigurationEClass = null;

    private EClass documentTranslationEntryEClass = null;

    private EClass modbusServerProductionEClass = null;

    private EClass clientProductionEClass = null;

    private EClass modbusClientProductionEClass = null;

    private EClass udpClientProductionEClass = null;

    private EClass rawTCPClientProductionEClass = null;

    private EClass clientConsumptionEClass = null;

    private EClass modbusClientConsumptionEClass = null;

    private EClass udpClientConsumptionEClass = null;

    private EClass rawTCPClientConsumptionEClass = null;

    private EClass modbusServerConsumptionEClass = null;

    /**
     * Holds the class that initializePackageContents() marks both abstract and interface. It
     * contributes the connectionID attribute to the Modbus TCP, abstract TCP/IP/UDP and
     * UDP-using-blocks connection classes.
     */
    private EClass iConnectionEClass = null;

    private EClass udpUsingBlocksConnectionEClass = null;

    private EClass udpUsingBlockProductionEClass = null;

    private EClass udpUsingBlockConsumptionEClass = null;

    private EClass iDeployedTaskResourceEClass = null;

    /**
     * The two enum classifiers are created after all 43 classes, with classifier IDs 43 and 44.
     * Their literals are added only in initializePackageContents().
     */
    private EEnum modbusFunctionCodesEEnum = null;

    private EEnum rawCommunicationTypeEEnum = null;

    public EClass getModbusTCPSystemEntity() {
        return modbusTCPSystemEntityEClass;
    }

    public EReference getModbusTCPSystemEntity_GlobalConfiguration() {
        // Index 0 of the local feature list is the first createEReference call on this class,
        // whose feature ID is 18. The index counts only features declared on this class, not
        // inherited ones, so it differs from the ID. initializePackageContents() types this
        // feature as a single-valued containment of ModbusTCPGlobalConfiguration.
        return (EReference)modbusTCPSystemEntityEClass.getEStructuralFeatures().get(0);
    }

    public EReference getModbusTCPSystemEntity_ModbusTCPConnectionList() {
        // Index 1 is the second creation call on the class (ID 19). Its upper bound of -1 makes it
        // an unbounded, ordered list, so through this feature the entity owns any number of
        // contained ModbusTCPConnection objects.
        return (EReference)modbusTCPSystemEntityEClass.getEStructuralFeatures().get(1);
    }

    public EReference getModbusTCPSystemEntity_RawUDPConnectionList() {
        return (EReference)modbusTCPSystemEntityEClass.getEStructuralFeatures().get(2);
    }

    public EReference getModbusTCPSystemEntity_RioGenericConfiguration() {
        // Index 3 is a single-valued containment (upper bound 1), unlike its neighbours at indices
        // 1, 2, 4 and 5, which are all lists. A maintainer adding features must keep these index
        // positions aligned with the creation order.
        return (EReference)modbusTCPSystemEntityEClass.getEStructuralFeatures().get(3);
    }

    public EReference getModbusTCPSystemEntity_RawTCPConnectionList() {
        return (EReference)modbusTCPSystemEntityEClass.getEStructuralFeatures().get(4);
    }

    public EReference getModbusTCPSystemEntity_UdpUsingBlocksConnectionList() {
        return (EReference)modbusTCPSystemEntityEClass.getEStructuralFeatures().get(5);
    }

    public EClass getModbusTCPGlobalConfiguration() {
        return modbusTCPGlobalConfigurationEClass;
    }

    public EAttribute getModbusTCPGlobalConfiguration_BaseCycleTime() {
        // The cast to EAttribute is correct only because the first creation call for this class is
        // createEAttribute (ID 6). The class mixes kinds: index 1 is a reference and indices 2 and
        // 3 are attributes. Reordering the creation calls without updating these indices and casts
        // would make the getters throw ClassCastException or return the wrong feature.
        return (EAttribute)modbusTCPGlobalConfigurationEClass.getEStructuralFeatures().get(0);
    }

    public EReference getModbusTCPGlobalConfiguration_ModbusMappingTable() {
        return (EReference)modbusTCPGlobalConfigurationEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getModbusTCPGlobalConfiguration_AutoUpdateRateUDPReceiveEnabled() {
        return (EAttribute)modbusTCPGlobalConfigurationEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getModbusTCPGlobalConfiguration_UpdateRateUDPReceiveValue() {
        // Index 3 is the last of the four features created for the global configuration (ID 9), an
        // EInt attribute whose default is null and so falls back to 0.
        return (EAttribute)modbusTCPGlobalConfigurationEClass.getEStructuralFeatures().get(3);
    }

    public EClass getModbusMappingTable() {
        return modbusMappingTableEClass;
    }

    public EReference getModbusMappingTable_RegisterRange0() {
        // Indices 0 to 3 are the four register-range containments and indices 4 and 5 are the
        // update-rate attributes, matching creation IDs 6 to 11.
        return (EReference)modbusMappingTableEClass.getEStructuralFeatures().get(0);
    }

    public EReference getModbusMappingTable_RegisterRange1() {
        return (EReference)modbusMappingTableEClass.getEStructuralFeatures().get(1);
    }

    public EReference getModbusMappingTable_RegisterRange3() {
        // The register ranges are numbered 0, 1, 3 and 4, with no 2, so local index 2 returns the
        // RegisterRange3 reference and index 3 returns RegisterRange4. The index and the range
        // number do not coincide after the first two.
        return (EReference)modbusMappingTableEClass.getEStructuralFeatures().get(2);
    }

    public EReference getModbusMappingTable_RegisterRange4() {
        return (EReference)modbusMappingTableEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getModbusMappingTable_AutoUpdateRateEnabled() {
        return (EAttribute)modbusMappingTableEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getModbusMappingTable_UpdateRateValue() {
        return (EAttribute)modbusMappingTableEClass.getEStructuralFeatures().get(5);
    }

    public EClass getRegisterRange0() {
        return registerRange0EClass;
    }

    public EReference getRegisterRange0_ProductionList() {
        // RegisterRange0 and RegisterRange4 each have a production list at index 0 and a
        // consumption list at index 1. Both are unbounded containments of TProductionConsumption.
        return (EReference)registerRange0EClass.getEStructuralFeatures().get(0);
    }

    public EReference getRegisterRange0_ConsumptionList() {
        return (EReference)registerRange0EClass.getEStructuralFeatures().get(1);
    }

    public EClass getRegisterRange1() {
        return registerRange1EClass;
    }

    public EReference getRegisterRange1_ConsumptionList() {
        // RegisterRange1 and RegisterRange3 declare only a consumption list. For them the
        // consumption list sits at index 0, not index 1 as in RegisterRange0 and RegisterRange4.
        return (EReference)registerRange1EClass.getEStructuralFeatures().get(0);
    }

    public EClass getRegisterRange3() {
        return registerRange3EClass;
    }

    public EReference getRegisterRange3_ConsumptionList() {
        return (EReference)registerRange3EClass.getEStructuralFeatures().get(0);
    }

    public EClass getRegisterRange4() {
        return registerRange4EClass;
    }

    public EReference getRegisterRange4_ProductionList() {
        return (EReference)registerRange4EClass.getEStructuralFeatures().get(0);
    }

    public EReference getRegisterRange4_ConsumptionList() {
        return (EReference)registerRange4EClass.getEStructuralFeatures().get(1);
    }

    public EClass getATProductionList() {
        return atProductionListEClass;
    }

    public EReference getATProductionList_TProductionConsumption() {
        // The AT list classes hold a single TProductionConsumption (upper bound 1), whereas the
        // register ranges hold lists of the same type.
        return (EReference)atProductionListEClass.getEStructuralFeatures().get(0);
    }

    public EClass getTProductionConsumption() {
        return tProductionConsumptionEClass;
    }

    public EAttribute getTProductionConsumption_SspID() {
        // TProductionConsumption carries one EString attribute followed by two EInt attributes, at
        // indices 0, 1 and 2 (IDs 6 to 8). It has no references, so every getter here casts to
        // EAttribute.
        return (EAttribute)tProductionConsumptionEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getTProductionConsumption_DataLength() {
        return (EAttribute)tProductionConsumptionEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getTProductionConsumption_DataOffset() {
        return (EAttribute)tProductionConsumptionEClass.getEStructuralFeatures().get(2);
    }

    public EClass getATConsumptionList() {
        return atConsumptionListEClass;
    }

    public EReference getATConsumptionList_TProductionConsumption() {
        return (EReference)atConsumptionListEClass.getEStructuralFeatures().get(0);
    }

    public EClass getProductionList() {
        // ProductionList declares no features of its own, so this class getter has no matching
        // feature getters.
        return productionListEClass;
    }

    public EClass getModbusTCPConnection() {
        return modbusTCPConnectionEClass;
    }

    public EAttribute getModbusTCPConnection_IsClient() {
        // Index 0 here has feature ID 7. The local index stays 0-based even though the inherited
        // connectionID occupies ID 6.
        return (EAttribute)modbusTCPConnectionEClass.getEStructuralFeatures().get(0);
    }

    public EReference getModbusTCPConnection_TcpIPConnection() {
        return (EReference)modbusTCPConnectionEClass.getEStructuralFeatures().get(1);
    }

    public EReference getModbusTCPConnection_ModbusProtocol() {
        return (EReference)modbusTCPConnectionEClass.getEStructuralFeatures().get(2);
    }

    public EReference getModbusTCPConnection_TimingValues() {
        return (EReference)modbusTCPConnectionEClass.getEStructuralFeatures().get(3);
    }

    public EReference getModbusTCPConnection_ClientSettings() {
        return (EReference)modbusTCPConnectionEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getModbusTCPConnection_AutoCalcCycleTimeEnabled() {
        // Index 5 (ID 12) is the only attribute in this file initialized with a non-null default,
        // "true". Because it is not unsettable, a new ModbusTCPConnection reports true until it is
        // changed.
        return (EAttribute)modbusTCPConnectionEClass.getEStructuralFeatures().get(5);
    }

    public EClass getModbusClientSettings() {
        return modbusClientSettingsEClass;
    }

    public EAttribute getModbusClientSettings_FunctionCode() {
        // ModbusClientSettings has no supertype, so its feature IDs 0 to 4 equal these local
        // indices. Index 0 is typed by the ModbusFunctionCodes enum rather than an Ecore data
        // type.
        return (EAttribute)modbusClientSettingsEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getModbusClientSettings_TransmissionAddress() {
        return (EAttribute)modbusClientSettingsEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getModbusClientSettings_TransmissionLength() {
        return (EAttribute)modbusClientSettingsEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getModbusClientSettings_ReceptionAddress() {
        return (EAttribute)modbusClientSettingsEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getModbusClientSettings_ReceptionLength() {
        return (EAttribute)modbusClientSettingsEClass.getEStructuralFeatures().get(4);
    }

    public EClass getTCPIPConnection() {
        return tcpipConnectionEClass;
    }

    public EReference getTCPIPConnection_IpConnection() {
        // TCPIPConnection is just a pair of single-valued containments, an IPConnection at index 0
        // and a TCPConnection at index 1. The Modbus connection reaches its IP settings through
        // this pair.
        return (EReference)tcpipConnectionEClass.getEStructuralFeatures().get(0);
    }

    public EReference getTCPIPConnection_TcpConnection() {
        return (EReference)tcpipConnectionEClass.getEStructuralFeatures().get(1);
    }

    public EClass getIPConnection() {
        return ipConnectionEClass;
    }

    public EAttribute getIPConnection_IpAddress() {
        // IPConnection interleaves kinds: indices 0, 1, 2 and 4 are attributes, while 3
        // (Multicast) and 5 (CommunicationPartner) are containment references. Each getter's cast
        // must match the kind at its position.
        return (EAttribute)ipConnectionEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getIPConnection_LocalPort() {
        return (EAttribute)ipConnectionEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getIPConnection_BroadcastReceptionEnabled() {
        return (EAttribute)ipConnectionEClass.getEStructuralFeatures().get(2);
    }

    public EReference getIPConnection_Multicast() {
        return (EReference)ipConnectionEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getIPConnection_LoopbackReceptionEnabled() {
        return (EAttribute)ipConnectionEClass.getEStructuralFeatures().get(4);
    }

    public EReference getIPConnection_CommunicationPartner() {
        return (EReference)ipConnectionEClass.getEStructuralFeatures().get(5);
    }

    public EClass getCommunicationPartner() {
        return communicationPartnerEClass;
    }

    public EAttribute getCommunicationPartner_IpAddress() {
        return (EAttribute)communicationPartnerEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getCommunicationPartner_Port() {
        return (EAttribute)communicationPartnerEClass.getEStructuralFeatures().get(1);
    }

    public EClass getMulticast() {
        return multicastEClass;
    }

    public EAttribute getMulticast_MulticastReceptionEnabled() {
        // Multicast has five attributes at indices 0 to 4: an EBoolean switch followed by three
        // EString addresses and an EShort time-to-live.
        return (EAttribute)multicastEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getMulticast_GroupIP() {
        return (EAttribute)multicastEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getMulticast_SourceIP() {
        return (EAttribute)multicastEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getMulticast_DestIP() {
        return (EAttribute)multicastEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getMulticast_TimeToLive() {
        // Index 4 is an EShort with default literal "1". A fresh Multicast therefore reports a
        // time-to-live of 1, not 0, before anything is set.
        return (EAttribute)multicastEClass.getEStructuralFeatures().get(4);
    }

    public EClass getTCPConnection() {
        return tcpConnectionEClass;
    }

    public EAttribute getTCPConnection_IsServer() {
        // TCPConnection has an EBoolean at index 0 and a KeepAliveParameters containment at index
        // 1. RawTCPConnection inherits both, at IDs 13 and 14.
        return (EAttribute)tcpConnectionEClass.getEStructuralFeatures().get(0);
    }

    public EReference getTCPConnection_KeepAliveParameters() {
        return (EReference)tcpConnectionEClass.getEStructuralFeatures().get(1);
    }

    public EClass getKeepAliveParameters() {
        return keepAliveParametersEClass;
    }

    public EAttribute getKeepAliveParameters_KeepAliveEnabled() {
        // KeepAliveParameters holds an EBoolean switch followed by two EInt values, at local
        // indices 0 to 2, with no defaults, so the numbers read 0 until set.
        return (EAttribute)keepAliveParametersEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getKeepAliveParameters_KeepAliveTimeout() {
        return (EAttribute)keepAliveParametersEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getKeepAliveParameters_KeepAliveInterval() {
        return (EAttribute)keepAliveParametersEClass.getEStructuralFeatures().get(2);
    }

    public EClass getModbusProtocol() {
        return modbusProtocolEClass;
    }

    public EAttribute getModbusProtocol_UnitID() {
        // ModbusProtocol's four attributes alternate types: EInt, EBoolean, EInt, EBoolean, at
        // indices 0 to 3.
        return (EAttribute)modbusProtocolEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getModbusProtocol_MultipleFramesBurstRequests() {
        return (EAttribute)modbusProtocolEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getModbusProtocol_TimeoutValue() {
        return (EAttribute)modbusProtocolEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getModbusProtocol_TimeoutEnabled() {
        return (EAttribute)modbusProtocolEClass.getEStructuralFeatures().get(3);
    }

    public EClass getTimingValues() {
        return timingValuesEClass;
    }

    public EAttribute getTimingValues_CycleOffset() {
        // TimingValues holds two ELong attributes. The same class is contained by
        // ModbusTCPConnection, AbstractTCPIPUDPConnection and UdpUsingBlocksConnection, each
        // through its own timingValues reference.
        return (EAttribute)timingValuesEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getTimingValues_CycleTime() {
        return (EAttribute)timingValuesEClass.getEStructuralFeatures().get(1);
    }

    public EClass getRawUDPConnection() {
        // RawUDPConnection declares nothing itself; all of its features come from
        // AbstractTCPIPUDPConnection and, through it, IConnection.
        return rawUDPConnectionEClass;
    }

    public EClass getRawTCPConnection() {
        return rawTCPConnectionEClass;
    }

    public EAttribute getRawTCPConnection_AllowReceiveShort() {
        // This is RawTCPConnection's only local feature, so it is at index 0 even though its
        // feature ID is 15, after 15 inherited features from its two supertypes.
        return (EAttribute)rawTCPConnectionEClass.getEStructuralFeatures().get(0);
    }

    public EClass getAbstractTCPIPUDPConnection() {
        return abstractTCPIPUDPConnectionEClass;
    }

    public EReference getAbstractTCPIPUDPConnection_IpConnectionSettings() {
        // Unlike ModbusTCPConnection, which reaches an IPConnection through TCPIPConnection, this
        // abstract class contains an IPConnection directly at index 0.
        return (EReference)abstractTCPIPUDPConnectionEClass.getEStructuralFeatures().get(0);
    }

    public EReference getAbstractTCPIPUDPConnection_TimingValues() {
        return (EReference)abstractTCPIPUDPConnectionEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getAbstractTCPIPUDPConnection_ReceiveInSequence() {
        return (EAttribute)abstractTCPIPUDPConnectionEClass.getEStructuralFeatures().get(2);
    }

    public EReference getAbstractTCPIPUDPConnection_RawCommunicationSettings() {
        // Index 3 is a containment typed RAWProtocol, the concrete subclass of the abstract
        // CommunicationSettings, so the contained object is always a RAWProtocol.
        return (EReference)abstractTCPIPUDPConnectionEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getAbstractTCPIPUDPConnection_AutoCalcCycleTimeEnabled() {
        // This attribute shares its name with the one on ModbusTCPConnection, but it has no
        // default literal, so raw TCP and UDP connections start as false while Modbus connections
        // start as true.
        return (EAttribute)abstractTCPIPUDPConnectionEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getAbstractTCPIPUDPConnection_SendOnlyIfModified() {
        return (EAttribute)abstractTCPIPUDPConnectionEClass.getEStructuralFeatures().get(5);
    }

    public EClass getCommunicationSettings() {
        return communicationSettingsEClass;
    }

    public EAttribute getCommunicationSettings_TransmissionAddress() {
        // CommunicationSettings is abstract and holds four EInt attributes (IDs 6 to 9).
        // RAWProtocol inherits them and appends its own three starting at ID 10.
        return (EAttribute)communicationSettingsEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getCommunicationSettings_TransmissionLength() {
        return (EAttribute)communicationSettingsEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getCommunicationSettings_ReceptionAddress() {
        return (EAttribute)communicationSettingsEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getCommunicationSettings_ReceptionLength() {
        return (EAttribute)communicationSettingsEClass.getEStructuralFeatures().get(3);
    }

    public EClass getRAWProtocol() {
        return rawProtocolEClass;
    }

    public EAttribute getRAWProtocol_CommunicationDirection() {
        // Local index 0 on RAWProtocol has feature ID 10, after the 6 base IDs and the 4 inherited
        // CommunicationSettings attributes. It is typed by the RawCommunicationType enum.
        return (EAttribute)rawProtocolEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getRAWProtocol_TimeoutEnabled() {
        return (EAttribute)rawProtocolEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getRAWProtocol_TimeoutValue() {
        return (EAttribute)rawProtocolEClass.getEStructuralFeatures().get(2);
    }

    public EClass getRioGenericConfiguration() {
        return rioGenericConfigurationEClass;
    }

    public EReference getRioGenericConfiguration_DocumentTranslationList() {
        // Index 0 is an unbounded containment of DocumentTranslationEntry objects, and index 1 is
        // an ELong attribute.
        return (EReference)rioGenericConfigurationEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getRioGenericConfiguration_CycleTimeTicker() {
        return (EAttribute)rioGenericConfigurationEClass.getEStructuralFeatures().get(1);
    }

    public EClass getDocumentTranslationEntry() {
        return documentTranslationEntryEClass;
    }

    public EAttribute getDocumentTranslationEntry_ExternalID() {
        return (EAttribute)documentTranslationEntryEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getDocumentTranslationEntry_InternalID() {
        return (EAttribute)documentTranslationEntryEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getDocumentTranslationEntry_Chid() {
        // Index 2 of DocumentTranslationEntry is an EInt attribute (ID 8), between two EString
        // identifiers and a final EInt.
        return (EAttribute)documentTranslationEntryEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getDocumentTranslationEntry_NumChannels() {
        return (EAttribute)documentTranslationEntryEClass.getEStructuralFeatures().get(3);
    }

    public EClass getModbusServerProduction() {
        // ModbusServerProduction, and likewise the Modbus, UDP and raw TCP client production and
        // consumption classes below, declare no features and inherit all of them from their
        // supertypes.
        return modbusServerProductionEClass;
    }

    public EClass getClientProduction() {
        return clientProductionEClass;
    }

    public EAttribute getClientProduction_ConnectionCycleTime() {
        // ClientProduction's three attributes have IDs 14 to 16, continuing after the features of
        // its ModelPackage Production supertype. The three client production subclasses add no
        // features of their own.
        return (EAttribute)clientProductionEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getClientProduction_TimeoutEnabled() {
        return (EAttribute)clientProductionEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getClientProduction_TimeoutValue() {
        return (EAttribute)clientProductionEClass.getEStructuralFeatures().get(2);
    }

    public EClass getModbusClientProduction() {
        return modbusClientProductionEClass;
    }

    public EClass getUdpClientProduction() {
        return udpClientProductionEClass;
    }

    public EClass getRawTCPClientProduction() {
        return rawTCPClientProductionEClass;
    }

    public EClass getClientConsumption() {
        return clientConsumptionEClass;
    }

    public EAttribute getClientConsumption_ConnectionCycleTime() {
        // ClientConsumption's single attribute has ID 13. Its ModelPackage Consumption supertype
        // therefore ends one ID earlier than Production, which ends at 13.
        return (EAttribute)clientConsumptionEClass.getEStructuralFeatures().get(0);
    }

    public EClass getModbusClientConsumption() {
        return modbusClientConsumptionEClass;
    }

    public EClass getUdpClientConsumption() {
        return udpClientConsumptionEClass;
    }

    public EClass getRawTCPClientConsumption() {
        return rawTCPClientConsumptionEClass;
    }

    public EClass getModbusServerConsumption() {
        return modbusServerConsumptionEClass;
    }

    public EClass getIConnection() {
        return iConnectionEClass;
    }

    public EAttribute getIConnection_ConnectionID() {
        // connectionID has ID 6 on IConnection. Every class whose first supertype is IConnection
        // starts its own features at 7.
        return (EAttribute)iConnectionEClass.getEStructuralFeatures().get(0);
    }

    public EClass getUdpUsingBlocksConnection() {
        return udpUsingBlocksConnectionEClass;
    }

    public EAttribute getUdpUsingBlocksConnection_TaskID() {
        // UdpUsingBlocksConnection has eight local features at indices 0 to 7 (IDs 7 to 14). Only
        // index 3, its TimingValues containment, is a reference; the rest are attributes.
        return (EAttribute)udpUsingBlocksConnectionEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getUdpUsingBlocksConnection_FsResource() {
        return (EAttribute)udpUsingBlocksConnectionEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getUdpUsingBlocksConnection_TaskName() {
        return (EAttribute)udpUsingBlocksConnectionEClass.getEStructuralFeatures().get(2);
    }

    public EReference getUdpUsingBlocksConnection_TimingValues() {
        return (EReference)udpUsingBlocksConnectionEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getUdpUsingBlocksConnection_BufferSendSize() {
        return (EAttribute)udpUsingBlocksConnectionEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getUdpUsingBlocksConnection_BufferReceiveSize() {
        return (EAttribute)udpUsingBlocksConnectionEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getUdpUsingBlocksConnection_HasProduction() {
        return (EAttribute)udpUsingBlocksConnectionEClass.getEStructuralFeatures().get(6);
    }

    public EAttribute getUdpUsingBlocksConnection_HasConsumption() {
        return (EAttribute)udpUsingBlocksConnectionEClass.getEStructuralFeatures().get(7);
    }

    public EClass getUdpUsingBlockProduction() {
        return udpUsingBlockProductionEClass;
    }

    public EAttribute getUdpUsingBlockProduction_TaskPOUCycleTime() {
        // UdpUsingBlockProduction has one local ELong at index 0 but ID 16, because it follows
        // Production's 14 features and IDeployedTaskResource's 2.
        return (EAttribute)udpUsingBlockProductionEClass.getEStructuralFeatures().get(0);
    }

    public EClass getUdpUsingBlockConsumption() {
        return udpUsingBlockConsumptionEClass;
    }

    public EAttribute getUdpUsingBlockConsumption_TaskPOUCycleTime() {
        // The consumption counterpart's attribute has ID 15: Consumption's 13 features plus
        // IDeployedTaskResource's 2. The local index is still 0.
        return (EAttribute)udpUsingBlockConsumptionEClass.getEStructuralFeatures().get(0);
    }

    public EClass getIDeployedTaskResource() {
        return iDeployedTaskResourceEClass;
    }

    public EAttribute getIDeployedTaskResource_FsResource() {
        // IDeployedTaskResource has no supertype, so its feature IDs 0 and 1 equal its local
        // indices. This is the same numbering as ModbusClientSettings.
        return (EAttribute)iDeployedTaskResourceEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getIDeployedTaskResource_NumberOfElements() {
        return (EAttribute)iDeployedTaskResourceEClass.getEStructuralFeatures().get(1);
    }

    public EEnum getModbusFunctionCodes() {
        // Returns the enum classifier whose literals are added in initializePackageContents().
        // Until then it is an empty EEnum.
        return modbusFunctionCodesEEnum;
    }

    public EEnum getRawCommunicationType() {
        return rawCommunicationTypeEEnum;
    }

    public RuntimeFactory getRuntimeFactory() {
        // Returns the package's factory instance cast to the interface. That is the RuntimeFactory
        // passed to the constructor unless setEFactoryInstance has replaced it since.
        return (RuntimeFactory)getEFactoryInstance();
    }

    /**
     * Instance flag, separate from the static isInited, so that creation is guarded per package
     * object rather than per class.
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no effect on any invocation but its first.
     */
    public void createPackageContents() {
        if (isCreated) return;
        // The flag is set before any class is built, so a repeated or nested call returns
        // immediately and does not append duplicate classes and features.
        isCreated = true;

        // Create classes and their features
        modbusTCPSystemEntityEClass = createEClass(0);
        // The second argument is the feature ID. IDs are counted over all features, inherited ones
        // included, so these six references take IDs 18 to 23 after the root supertype's features.
        // The order of these calls fixes the local indices that the getters read with get(0) to
        // get(5).
        createEReference(modbusTCPSystemEntityEClass, 18);
        createEReference(modbusTCPSystemEntityEClass, 19);
        createEReference(modbusTCPSystemEntityEClass, 20);
        createEReference(modbusTCPSystemEntityEClass, 21);
        createEReference(modbusTCPSystemEntityEClass, 22);
        createEReference(modbusTCPSystemEntityEClass, 23);

        // createEClass IDs run from 0 to 42 in call order, matching the order in which classes are
        // appended to the package's classifier list. Inserting a class in the middle would require
        // renumbering every later class and both enums.
        modbusTCPGlobalConfigurationEClass = createEClass(1);
        // Attribute and reference calls share one ID sequence per class. Here they go attribute 6,
        // reference 7, attributes 8 and 9, matching the casts in the corresponding getters.
        createEAttribute(modbusTCPGlobalConfigurationEClass, 6);
        createEReference(modbusTCPGlobalConfigurationEClass, 7);
        createEAttribute(modbusTCPGlobalConfigurationEClass, 8);
        createEAttribute(modbusTCPGlobalConfigurationEClass, 9);

        modbusMappingTableEClass = createEClass(2);
        createEReference(modbusMappingTableEClass, 6);
        createEReference(modbusMappingTableEClass, 7);
        createEReference(modbusMappingTableEClass, 8);
        createEReference(modbusMappingTableEClass, 9);
        // The two attributes follow the four references, with IDs 10 and 11. They are read through
        // get(4) and get(5).
        createEAttribute(modbusMappingTableEClass, 10);
        createEAttribute(modbusMappingTableEClass, 11);

        registerRange0EClass = createEClass(3);
        createEReference(registerRange0EClass, 6);
        createEReference(registerRange0EClass, 7);

        registerRange1EClass = createEClass(4);
        createEReference(registerRange1EClass, 6);

        registerRange3EClass = createEClass(5);
        createEReference(registerRange3EClass, 6);

        registerRange4EClass = createEClass(6);
        createEReference(registerRange4EClass, 6);
        createEReference(registerRange4EClass, 7);

        atProductionListEClass = createEClass(7);
        createEReference(atProductionListEClass, 6);

        tProductionConsumptionEClass = createEClass(8);
        createEAttribute(tProductionConsumptionEClass, 6);
        createEAttribute(tProductionConsumptionEClass, 7);
        createEAttribute(tProductionConsumptionEClass, 8);

        atConsumptionListEClass = createEClass(9);
        createEReference(atConsumptionListEClass, 6);

        // ProductionList is created with no features, so its later initEClass call only names the
        // class and binds its Java type.
        productionListEClass = createEClass(10);

        modbusTCPConnectionEClass = createEClass(11);
        // Numbering starts at 7 rather than 6 because ModbusTCPConnection's first supertype is
        // IConnection, whose connectionID takes ID 6. PObject is reached both directly and through
        // IConnection, yet the numbering shows it is counted only once.
        createEAttribute(modbusTCPConnectionEClass, 7);
        createEReference(modbusTCPConnectionEClass, 8);
        createEReference(modbusTCPConnectionEClass, 9);
        createEReference(modbusTCPConnectionEClass, 10);
        createEReference(modbusTCPConnectionEClass, 11);
        createEAttribute(modbusTCPConnectionEClass, 12);

        modbusClientSettingsEClass = createEClass(12);
        // Numbering starts at 0 because initializePackageContents() gives ModbusClientSettings no
        // supertype, so there are no inherited features ahead of its own.
        createEAttribute(modbusClientSettingsEClass, 0);
        createEAttribute(modbusClientSettingsEClass, 1);
        createEAttribute(modbusClientSettingsEClass, 2);
        createEAttribute(modbusClientSettingsEClass, 3);
        createEAttribute(modbusClientSettingsEClass, 4);

        tcpipConnectionEClass = createEClass(13);
        createEReference(tcpipConnectionEClass, 6);
        createEReference(tcpipConnectionEClass, 7);

        ipConnectionEClass = createEClass(14);
        createEAttribute(ipConnectionEClass, 6);
        createEAttribute(ipConnectionEClass, 7);
        createEAttribute(ipConnectionEClass, 8);
        createEReference(ipConnectionEClass, 9);
        createEAttribute(ipConnectionEClass, 10);
        createEReference(ipConnectionEClass, 11);

        communicationPartnerEClass = createEClass(15);
        createEAttribute(communicationPartnerEClass, 6);
        createEAttribute(communicationPartnerEClass, 7);

        multicastEClass = createEClass(16);
        createEAttribute(multicastEClass, 6);
        createEAttribute(multicastEClass, 7);
        createEAttribute(multicastEClass, 8);
        createEAttribute(multicastEClass, 9);
        createEAttribute(multicastEClass, 10);

        tcpConnectionEClass = createEClass(17);
        createEAttribute(tcpConnectionEClass, 6);
        createEReference(tcpConnectionEClass, 7);

        keepAliveParametersEClass = createEClass(18);
        createEAttribute(keepAliveParametersEClass, 6);
        createEAttribute(keepAliveParametersEClass, 7);
        createEAttribute(keepAliveParametersEClass, 8);

        modbusProtocolEClass = createEClass(19);
        createEAttribute(modbusProtocolEClass, 6);
        createEAttribute(modbusProtocolEClass, 7);
        createEAttribute(modbusProtocolEClass, 8);
        createEAttribute(modbusProtocolEClass, 9);

        timingValuesEClass = createEClass(20);
        createEAttribute(timingValuesEClass, 6);
        createEAttribute(timingValuesEClass, 7);

        // No feature calls follow, because RawUDPConnection takes all its features from
        // AbstractTCPIPUDPConnection.
        rawUDPConnectionEClass = createEClass(21);

        rawTCPConnectionEClass = createEClass(22);
        // Worked numbering: the first supertype, AbstractTCPIPUDPConnection, covers IDs 0 to 12,
        // and the second, TCPConnection, adds its two local features as IDs 13 and 14. That leaves
        // 15 for this attribute, and swapping the supertype order would change it.
        createEAttribute(rawTCPConnectionEClass, 15);

        abstractTCPIPUDPConnectionEClass = createEClass(23);
        // Like the Modbus connection, this abstract class starts at ID 7 because IConnection comes
        // first among its supertypes.
        createEReference(abstractTCPIPUDPConnectionEClass, 7);
        createEReference(abstractTCPIPUDPConnectionEClass, 8);
        createEAttribute(abstractTCPIPUDPConnectionEClass, 9);
        createEReference(abstractTCPIPUDPConnectionEClass, 10);
        createEAttribute(abstractTCPIPUDPConnectionEClass, 11);
        createEAttribute(abstractTCPIPUDPConnectionEClass, 12);

        communicationSettingsEClass = createEClass(24);
        createEAttribute(communicationSettingsEClass, 6);
        createEAttribute(communicationSettingsEClass, 7);
        createEAttribute(communicationSettingsEClass, 8);
        createEAttribute(communicationSettingsEClass, 9);

        rawProtocolEClass = createEClass(25);
        // RAWProtocol continues after its abstract supertype's IDs 6 to 9, so its three attributes
        // take 10 to 12.
        createEAttribute(rawProtocolEClass, 10);
        createEAttribute(rawProtocolEClass, 11);
        createEAttribute(rawProtocolEClass, 12);

        rioGenericConfigurationEClass = createEClass(26);
        createEReference(rioGenericConfigurationEClass, 6);
        createEAttribute(rioGenericConfigurationEClass, 7);

        documentTranslationEntryEClass = createEClass(27);
        createEAttribute(documentTranslationEntryEClass, 6);
        createEAttribute(documentTranslationEntryEClass, 7);
        createEAttribute(documentTranslationEntryEClass, 8);
        createEAttribute(documentTranslationEntryEClass, 9);

        modbusServerProductionEClass = createEClass(28);

        clientProductionEClass = createEClass(29);
        // IDs 14 to 16 continue after the ModelPackage Production supertype. These numbers must
        // stay in step with that package, because they are counted across its features.
        createEAttribute(clientProductionEClass, 14);
        createEAttribute(clientProductionEClass, 15);
        createEAttribute(clientProductionEClass, 16);

        modbusClientProductionEClass = createEClass(30);

        udpClientProductionEClass = createEClass(31);

        rawTCPClientProductionEClass = createEClass(32);

        clientConsumptionEClass = createEClass(33);
        // ClientConsumption has a single attribute, ID 13, placed after the Consumption
        // supertype's features.
        createEAttribute(clientConsumptionEClass, 13);

        modbusClientConsumptionEClass = createEClass(34);

        udpClientConsumptionEClass = createEClass(35);

        rawTCPClientConsumptionEClass = createEClass(36);

        modbusServerConsumptionEClass = createEClass(37);

        iConnectionEClass = createEClass(38);
        // This single feature, ID 6, is what pushes the first local ID of every class that has
        // IConnection as its first supertype up to 7.
        createEAttribute(iConnectionEClass, 6);

        udpUsingBlocksConnectionEClass = createEClass(39);
        // Eight features, IDs 7 to 14. The single createEReference in the middle (ID 10) is the
        // TimingValues containment read through get(3).
        createEAttribute(udpUsingBlocksConnectionEClass, 7);
        createEAttribute(udpUsingBlocksConnectionEClass, 8);
        createEAttribute(udpUsingBlocksConnectionEClass, 9);
        createEReference(udpUsingBlocksConnectionEClass, 10);
        createEAttribute(udpUsingBlocksConnectionEClass, 11);
        createEAttribute(udpUsingBlocksConnectionEClass, 12);
        createEAttribute(udpUsingBlocksConnectionEClass, 13);
        createEAttribute(udpUsingBlocksConnectionEClass, 14);

        udpUsingBlockProductionEClass = createEClass(40);
        // ID 16 = 14 Production features + 2 IDeployedTaskResource features. The consumption class
        // below gets 15 = 13 + 2.
        createEAttribute(udpUsingBlockProductionEClass, 16);

        udpUsingBlockConsumptionEClass = createEClass(41);
        createEAttribute(udpUsingBlockConsumptionEClass, 15);

        iDeployedTaskResourceEClass = createEClass(42);
        // IDs 0 and 1, since this abstract interface class has no supertypes of its own.
        createEAttribute(iDeployedTaskResourceEClass, 0);
        createEAttribute(iDeployedTaskResourceEClass, 1);

        // Create enums
        modbusFunctionCodesEEnum = createEEnum(43);
        // Enum IDs continue the shared classifier numbering right after the last class, 42.
        rawCommunicationTypeEEnum = createEEnum(44);
    }

    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no effect on any invocation but its first.
     */
    public void initializePackageContents() {
        if (isInitialized) return;
        // Like isCreated, this flag is set first, so that supertypes are not added twice and
        // literals are not appended again on a second call. This method must run after
        // createPackageContents(), because every getter it calls indexes into the features that
        // method created.
        isInitialized = true;

        // Initialize package
        setName("model");
        // The namespace prefix is the dotted Java package name. Ecore uses it as the XML prefix
        // when model instances are serialized.
        setNsPrefix("com.dravera.pas.modbus.runtime.model");
        // This must be the same namespace URI that init() uses to look the package up and register
        // it, or later init() calls would not find this instance.
        setNsURI("http://www.dravera.com/pas/modbus/runtime/model/1.0.0");

        // Obtain other dependent packages
        ModelPackage theModelPackage = (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/sspbuildsystem/model/1.0.0");
        // FrameworkPackage and ModelPackage are fetched from the global registry by namespace URI.
        // ModelPackage has already been forced to load by init(), and FrameworkPackage supplies
        // PObject, which most classes here extend.
        FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/model/1.0.0");
        // The Ecore package supplies every primitive data type used below: EInt, ELong, EBoolean,
        // EString and EShort.
        EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.eclipse.org/emf/2002/Ecore");

        // Add supertypes to classes
        modbusTCPSystemEntityEClass.getESuperTypes().add(theModelPackage.getSSPEndPointSystemEntity());
        modbusTCPGlobalConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        modbusMappingTableEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        registerRange0EClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        registerRange1EClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        registerRange3EClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        registerRange4EClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        atProductionListEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        tProductionConsumptionEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        atConsumptionListEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        productionListEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        // Supertype order matters: inherited features are numbered in the order supertypes are
        // added. IConnection comes first, so its connectionID is ID 6 and this class's own
        // features start at 7.
        modbusTCPConnectionEClass.getESuperTypes().add(this.getIConnection());
        modbusTCPConnectionEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        tcpipConnectionEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        ipConnectionEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        communicationPartnerEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        multicastEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        tcpConnectionEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        keepAliveParametersEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        modbusProtocolEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        timingValuesEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        // RawUDPConnection has only the abstract base as supertype, so its whole feature set is
        // the base's 13 features.
        rawUDPConnectionEClass.getESuperTypes().add(this.getAbstractTCPIPUDPConnection());
        rawTCPConnectionEClass.getESuperTypes().add(this.getAbstractTCPIPUDPConnection());
        // Added second, after the abstract base, so TCPConnection's isServer and
        // keepAliveParameters become IDs 13 and 14. This is the basis for ID 15 in
        // createPackageContents().
        rawTCPConnectionEClass.getESuperTypes().add(this.getTCPConnection());
        abstractTCPIPUDPConnectionEClass.getESuperTypes().add(this.getIConnection());
        abstractTCPIPUDPConnectionEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        communicationSettingsEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        // RAWProtocol extends CommunicationSettings, which is abstract and cannot be created
        // itself. The rawCommunicationSettings reference therefore always holds a RAWProtocol.
        rawProtocolEClass.getESuperTypes().add(this.getCommunicationSettings());
        rioGenericConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        documentTranslationEntryEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        // The production and consumption classes split into two kinds. Server ones extend the
        // ModelPackage Production or Consumption directly, while the Modbus, UDP and raw TCP
        // client ones go through ClientProduction or ClientConsumption and so inherit the
        // connection cycle time attribute.
        modbusServerProductionEClass.getESuperTypes().add(theModelPackage.getProduction());
        clientProductionEClass.getESuperTypes().add(theModelPackage.getProduction());
        modbusClientProductionEClass.getESuperTypes().add(this.getClientProduction());
        udpClientProductionEClass.getESuperTypes().add(this.getClientProduction());
        rawTCPClientProductionEClass.getESuperTypes().add(this.getClientProduction());
        clientConsumptionEClass.getESuperTypes().add(theModelPackage.getConsumption());
        modbusClientConsumptionEClass.getESuperTypes().add(this.getClientConsumption());
        udpClientConsumptionEClass.getESuperTypes().add(this.getClientConsumption());
        rawTCPClientConsumptionEClass.getESuperTypes().add(this.getClientConsumption());
        modbusServerConsumptionEClass.getESuperTypes().add(theModelPackage.getConsumption());
        iConnectionEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
        udpUsingBlocksConnectionEClass.getESuperTypes().add(this.getIConnection());
        udpUsingBlockProductionEClass.getESuperTypes().add(theModelPackage.getProduction());
        // The block-based production class has two supertypes, Production first and
        // IDeployedTaskResource second. That order gives the 14 + 2 numbering behind its ID 16.
        udpUsingBlockProductionEClass.getESuperTypes().add(this.getIDeployedTaskResource());
        udpUsingBlockConsumptionEClass.getESuperTypes().add(theModelPackage.getConsumption());
        udpUsingBlockConsumptionEClass.getESuperTypes().add(this.getIDeployedTaskResource());

        // Initialize classes and features
        initEClass(modbusTCPSystemEntityEClass, ModbusTCPSystemEntity.class, "ModbusTCPSystemEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Arguments after the name, in order: default null, lower bound 0, upper bound 1, then the
        // flags. Not transient, so the feature is serialized. Composite, so the referenced object
        // is contained by this one. Proxies are not resolved, and the feature is not unsettable,
        // so an empty value is simply null. The opposite is null, so no back-reference is kept.
        initEReference(getModbusTCPSystemEntity_GlobalConfiguration(), this.getModbusTCPGlobalConfiguration(), null, "globalConfiguration", null, 0, 1, ModbusTCPSystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // An upper bound of -1 means unbounded. The feature is a list rather than a single value,
        // ordered and unique, so the same connection object cannot appear twice in it.
        initEReference(getModbusTCPSystemEntity_ModbusTCPConnectionList(), this.getModbusTCPConnection(), null, "modbusTCPConnectionList", null, 0, -1, ModbusTCPSystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getModbusTCPSystemEntity_RawUDPConnectionList(), this.getRawUDPConnection(), null, "rawUDPConnectionList", null, 0, -1, ModbusTCPSystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getModbusTCPSystemEntity_RioGenericConfiguration(), this.getRioGenericConfiguration(), null, "rioGenericConfiguration", null, 0, 1, ModbusTCPSystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getModbusTCPSystemEntity_RawTCPConnectionList(), this.getRawTCPConnection(), null, "rawTCPConnectionList", null, 0, -1, ModbusTCPSystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getModbusTCPSystemEntity_UdpUsingBlocksConnectionList(), this.getUdpUsingBlocksConnection(), null, "udpUsingBlocksConnectionList", null, 0, -1, ModbusTCPSystemEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(modbusTCPGlobalConfigurationEClass, ModbusTCPGlobalConfiguration.class, "ModbusTCPGlobalConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The attribute arguments mirror the reference form without an opposite. The fourth
        // argument is the default literal, here null, so this ELong reads 0 until set. !IS_ID
        // means the value is not used as the object's identifier.
        initEAttribute(getModbusTCPGlobalConfiguration_BaseCycleTime(), theEcorePackage.getELong(), "baseCycleTime", null, 0, 1, ModbusTCPGlobalConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getModbusTCPGlobalConfiguration_ModbusMappingTable(), this.getModbusMappingTable(), null, "modbusMappingTable", null, 0, 1, ModbusTCPGlobalConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModbusTCPGlobalConfiguration_AutoUpdateRateUDPReceiveEnabled(), theEcorePackage.getEBoolean(), "autoUpdateRateUDPReceiveEnabled", null, 0, 1, ModbusTCPGlobalConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModbusTCPGlobalConfiguration_UpdateRateUDPReceiveValue(), theEcorePackage.getEInt(), "updateRateUDPReceiveValue", null, 0, 1, ModbusTCPGlobalConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(modbusMappingTableEClass, ModbusMappingTable.class, "ModbusMappingTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getModbusMappingTable_RegisterRange0(), this.getRegisterRange0(), null, "registerRange0", null, 0, 1, ModbusMappingTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getModbusMappingTable_RegisterRange1(), this.getRegisterRange1(), null, "registerRange1", null, 0, 1, ModbusMappingTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getModbusMappingTable_RegisterRange3(), this.getRegisterRange3(), null, "registerRange3", null, 0, 1, ModbusMappingTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getModbusMappingTable_RegisterRange4(), this.getRegisterRange4(), null, "registerRange4", null, 0, 1, ModbusMappingTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModbusMappingTable_AutoUpdateRateEnabled(), theEcorePackage.getEBoolean(), "autoUpdateRateEnabled", null, 0, 1, ModbusMappingTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModbusMappingTable_UpdateRateValue(), theEcorePackage.getEInt(), "updateRateValue", null, 0, 1, ModbusMappingTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(registerRange0EClass, RegisterRange0.class, "RegisterRange0", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Both lists in RegisterRange0 hold TProductionConsumption entries. Because each is a
        // containment, an entry moved from one list to another is removed from the first.
        initEReference(getRegisterRange0_ProductionList(), this.getTProductionConsumption(), null, "productionList", null, 0, -1, RegisterRange0.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRegisterRange0_ConsumptionList(), this.getTProductionConsumption(), null, "consumptionList", null, 0, -1, RegisterRange0.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(registerRange1EClass, RegisterRange1.class, "RegisterRange1", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getRegisterRange1_ConsumptionList(), this.getTProductionConsumption(), null, "consumptionList", null, 0, -1, RegisterRange1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(registerRange3EClass, RegisterRange3.class, "RegisterRange3", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getRegisterRange3_ConsumptionList(), this.getTProductionConsumption(), null, "consumptionList", null, 0, -1, RegisterRange3.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(registerRange4EClass, RegisterRange4.class, "RegisterRange4", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getRegisterRange4_ProductionList(), this.getTProductionConsumption(), null, "productionList", null, 0, -1, RegisterRange4.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getRegisterRange4_ConsumptionList(), this.getTProductionConsumption(), null, "consumptionList", null, 0, -1, RegisterRange4.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(atProductionListEClass, ATProductionList.class, "ATProductionList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // A single TProductionConsumption is contained here (upper bound 1), unlike the lists in
        // the register ranges.
        initEReference(getATProductionList_TProductionConsumption(), this.getTProductionConsumption(), null, "tProductionConsumption", null, 0, 1, ATProductionList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(tProductionConsumptionEClass, TProductionConsumption.class, "TProductionConsumption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getTProductionConsumption_SspID(), theEcorePackage.getEString(), "sspID", null, 0, 1, TProductionConsumption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTProductionConsumption_DataLength(), theEcorePackage.getEInt(), "dataLength", null, 0, 1, TProductionConsumption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTProductionConsumption_DataOffset(), theEcorePackage.getEInt(), "dataOffset", null, 0, 1, TProductionConsumption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(atConsumptionListEClass, ATConsumptionList.class, "ATConsumptionList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getATConsumptionList_TProductionConsumption(), this.getTProductionConsumption(), null, "tProductionConsumption", null, 0, 1, ATConsumptionList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // ProductionList gets only its class definition and no features, matching the empty
        // creation step.
        initEClass(productionListEClass, ProductionList.class, "ProductionList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(modbusTCPConnectionEClass, ModbusTCPConnection.class, "ModbusTCPConnection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getModbusTCPConnection_IsClient(), theEcorePackage.getEBoolean(), "isClient", null, 0, 1, ModbusTCPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getModbusTCPConnection_TcpIPConnection(), this.getTCPIPConnection(), null, "tcpIPConnection", null, 0, 1, ModbusTCPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getModbusTCPConnection_ModbusProtocol(), this.getModbusProtocol(), null, "modbusProtocol", null, 0, 1, ModbusTCPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getModbusTCPConnection_TimingValues(), this.getTimingValues(), null, "timingValues", null, 0, 1, ModbusTCPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getModbusTCPConnection_ClientSettings(), this.getModbusClientSettings(), null, "clientSettings", null, 0, 1, ModbusTCPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Default literal "true": a new ModbusTCPConnection starts with automatic cycle-time
        // calculation on. Because the attribute is not unsettable, a value equal to this default
        // counts as not set and is not written out when the model is saved.
        initEAttribute(getModbusTCPConnection_AutoCalcCycleTimeEnabled(), theEcorePackage.getEBoolean(), "autoCalcCycleTimeEnabled", "true", 0, 1, ModbusTCPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(modbusClientSettingsEClass, ModbusClientSettings.class, "ModbusClientSettings", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The attribute is typed by this package's enum and has no default literal, so it starts
        // at the enum's first literal, READ_DISCRETE_INPUTS1X, the first one added further down.
        initEAttribute(getModbusClientSettings_FunctionCode(), this.getModbusFunctionCodes(), "functionCode", null, 0, 1, ModbusClientSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModbusClientSettings_TransmissionAddress(), theEcorePackage.getEInt(), "transmissionAddress", null, 0, 1, ModbusClientSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModbusClientSettings_TransmissionLength(), theEcorePackage.getEInt(), "transmissionLength", null, 0, 1, ModbusClientSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModbusClientSettings_ReceptionAddress(), theEcorePackage.getEInt(), "receptionAddress", null, 0, 1, ModbusClientSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModbusClientSettings_ReceptionLength(), theEcorePackage.getEInt(), "receptionLength", null, 0, 1, ModbusClientSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(tcpipConnectionEClass, TCPIPConnection.class, "TCPIPConnection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The two parts of a TCPIPConnection are single-valued containments, each created as its
        // own object under the connection.
        initEReference(getTCPIPConnection_IpConnection(), this.getIPConnection(), null, "ipConnection", null, 0, 1, TCPIPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getTCPIPConnection_TcpConnection(), this.getTCPConnection(), null, "tcpConnection", null, 0, 1, TCPIPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(ipConnectionEClass, IPConnection.class, "IPConnection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // The IP address is a plain EString, so nothing in the metamodel checks its format. The
        // port is an EInt, so the type itself allows any int value.
        initEAttribute(getIPConnection_IpAddress(), theEcorePackage.getEString(), "ipAddress", null, 0, 1, IPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIPConnection_LocalPort(), theEcorePackage.getEInt(), "localPort", null, 0, 1, IPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIPConnection_BroadcastReceptionEnabled(), theEcorePackage.getEBoolean(), "broadcastReceptionEnabled", null, 0, 1, IPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getIPConnection_Multicast(), this.getMulticast(), null, "multicast", null, 0, 1, IPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIPConnection_LoopbackReceptionEnabled(), theEcorePackage.getEBoolean(), "loopbackReceptionEnabled", null, 0, 1, IPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getIPConnection_CommunicationPartner(), this.getCommunicationPartner(), null, "communicationPartner", null, 0, 1, IPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(communicationPartnerEClass, CommunicationPartner.class, "CommunicationPartner", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getCommunicationPartner_IpAddress(), theEcorePackage.getEString(), "ipAddress", null, 0, 1, CommunicationPartner.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCommunicationPartner_Port(), theEcorePackage.getEInt(), "port", null, 0, 1, CommunicationPartner.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(multicastEClass, Multicast.class, "Multicast", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getMulticast_MulticastReceptionEnabled(), theEcorePackage.getEBoolean(), "multicastReceptionEnabled", null, 0, 1, Multicast.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMulticast_GroupIP(), theEcorePackage.getEString(), "groupIP", null, 0, 1, Multicast.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMulticast_SourceIP(), theEcorePackage.getEString(), "sourceIP", null, 0, 1, Multicast.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getMulticast_DestIP(), theEcorePackage.getEString(), "destIP", null, 0, 1, Multicast.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // "1" is converted through the EShort data type, so an unset timeToLive reads as 1.
        initEAttribute(getMulticast_TimeToLive(), theEcorePackage.getEShort(), "timeToLive", "1", 0, 1, Multicast.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(tcpConnectionEClass, TCPConnection.class, "TCPConnection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getTCPConnection_IsServer(), theEcorePackage.getEBoolean(), "isServer", null, 0, 1, TCPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getTCPConnection_KeepAliveParameters(), this.getKeepAliveParameters(), null, "keepAliveParameters", null, 0, 1, TCPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(keepAliveParametersEClass, KeepAliveParameters.class, "KeepAliveParameters", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getKeepAliveParameters_KeepAliveEnabled(), theEcorePackage.getEBoolean(), "keepAliveEnabled", null, 0, 1, KeepAliveParameters.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getKeepAliveParameters_KeepAliveTimeout(), theEcorePackage.getEInt(), "keepAliveTimeout", null, 0, 1, KeepAliveParameters.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getKeepAliveParameters_KeepAliveInterval(), theEcorePackage.getEInt(), "keepAliveInterval", null, 0, 1, KeepAliveParameters.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(modbusProtocolEClass, ModbusProtocol.class, "ModbusProtocol", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getModbusProtocol_UnitID(), theEcorePackage.getEInt(), "unitID", null, 0, 1, ModbusProtocol.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModbusProtocol_MultipleFramesBurstRequests(), theEcorePackage.getEBoolean(), "multipleFramesBurstRequests", null, 0, 1, ModbusProtocol.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModbusProtocol_TimeoutValue(), theEcorePackage.getEInt(), "timeoutValue", null, 0, 1, ModbusProtocol.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getModbusProtocol_TimeoutEnabled(), theEcorePackage.getEBoolean(), "timeoutEnabled", null, 0, 1, ModbusProtocol.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(timingValuesEClass, TimingValues.class, "TimingValues", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getTimingValues_CycleOffset(), theEcorePackage.getELong(), "cycleOffset", null, 0, 1, TimingValues.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getTimingValues_CycleTime(), theEcorePackage.getELong(), "cycleTime", null, 0, 1, TimingValues.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(rawUDPConnectionEClass, RawUDPConnection.class, "RawUDPConnection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(rawTCPConnectionEClass, RawTCPConnection.class, "RawTCPConnection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getRawTCPConnection_AllowReceiveShort(), theEcorePackage.getEBoolean(), "allowReceiveShort", null, 0, 1, RawTCPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // IS_ABSTRACT marks this class as not instantiable in the metamodel. Only RawUDPConnection
        // and RawTCPConnection stand for concrete objects of it.
        initEClass(abstractTCPIPUDPConnectionEClass, AbstractTCPIPUDPConnection.class, "AbstractTCPIPUDPConnection", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getAbstractTCPIPUDPConnection_IpConnectionSettings(), this.getIPConnection(), null, "ipConnectionSettings", null, 0, 1, AbstractTCPIPUDPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAbstractTCPIPUDPConnection_TimingValues(), this.getTimingValues(), null, "timingValues", null, 0, 1, AbstractTCPIPUDPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAbstractTCPIPUDPConnection_ReceiveInSequence(), theEcorePackage.getEBoolean(), "receiveInSequence", null, 0, 1, AbstractTCPIPUDPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAbstractTCPIPUDPConnection_RawCommunicationSettings(), this.getRAWProtocol(), null, "rawCommunicationSettings", null, 0, 1, AbstractTCPIPUDPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // No default literal is given here, so the same-named attribute that is "true" on
        // ModbusTCPConnection starts as false on raw connections.
        initEAttribute(getAbstractTCPIPUDPConnection_AutoCalcCycleTimeEnabled(), theEcorePackage.getEBoolean(), "autoCalcCycleTimeEnabled", null, 0, 1, AbstractTCPIPUDPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAbstractTCPIPUDPConnection_SendOnlyIfModified(), theEcorePackage.getEBoolean(), "sendOnlyIfModified", null, 0, 1, AbstractTCPIPUDPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Abstract; its four EInt attributes exist in instances only through RAWProtocol.
        initEClass(communicationSettingsEClass, CommunicationSettings.class, "CommunicationSettings", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getCommunicationSettings_TransmissionAddress(), theEcorePackage.getEInt(), "transmissionAddress", null, 0, 1, CommunicationSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCommunicationSettings_TransmissionLength(), theEcorePackage.getEInt(), "transmissionLength", null, 0, 1, CommunicationSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCommunicationSettings_ReceptionAddress(), theEcorePackage.getEInt(), "receptionAddress", null, 0, 1, CommunicationSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCommunicationSettings_ReceptionLength(), theEcorePackage.getEInt(), "receptionLength", null, 0, 1, CommunicationSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(rawProtocolEClass, RAWProtocol.class, "RAWProtocol", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // This enum-typed attribute has no default, so it starts at TRANSMISSION, the first
        // RawCommunicationType literal added below.
        initEAttribute(getRAWProtocol_CommunicationDirection(), this.getRawCommunicationType(), "communicationDirection", null, 0, 1, RAWProtocol.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRAWProtocol_TimeoutEnabled(), theEcorePackage.getEBoolean(), "timeoutEnabled", null, 0, 1, RAWProtocol.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRAWProtocol_TimeoutValue(), theEcorePackage.getEInt(), "timeoutValue", null, 0, 1, RAWProtocol.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(rioGenericConfigurationEClass, RioGenericConfiguration.class, "RioGenericConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // An unbounded containment list of entries, kept in insertion order.
        initEReference(getRioGenericConfiguration_DocumentTranslationList(), this.getDocumentTranslationEntry(), null, "documentTranslationList", null, 0, -1, RioGenericConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getRioGenericConfiguration_CycleTimeTicker(), theEcorePackage.getELong(), "cycleTimeTicker", null, 0, 1, RioGenericConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(documentTranslationEntryEClass, DocumentTranslationEntry.class, "DocumentTranslationEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getDocumentTranslationEntry_ExternalID(), theEcorePackage.getEString(), "externalID", null, 0, 1, DocumentTranslationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDocumentTranslationEntry_InternalID(), theEcorePackage.getEString(), "internalID", null, 0, 1, DocumentTranslationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDocumentTranslationEntry_Chid(), theEcorePackage.getEInt(), "chid", null, 0, 1, DocumentTranslationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDocumentTranslationEntry_NumChannels(), theEcorePackage.getEInt(), "numChannels", null, 0, 1, DocumentTranslationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Server production and consumption classes are concrete but carry nothing beyond what the
        // ModelPackage supertype provides.
        initEClass(modbusServerProductionEClass, ModbusServerProduction.class, "ModbusServerProduction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(clientProductionEClass, ClientProduction.class, "ClientProduction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Connection cycle time is an ELong, while the timeout value beside it is an EInt.
        initEAttribute(getClientProduction_ConnectionCycleTime(), theEcorePackage.getELong(), "connectionCycleTime", null, 0, 1, ClientProduction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getClientProduction_TimeoutEnabled(), theEcorePackage.getEBoolean(), "timeoutEnabled", null, 0, 1, ClientProduction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getClientProduction_TimeoutValue(), theEcorePackage.getEInt(), "timeoutValue", null, 0, 1, ClientProduction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(modbusClientProductionEClass, ModbusClientProduction.class, "ModbusClientProduction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(udpClientProductionEClass, UdpClientProduction.class, "UdpClientProduction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(rawTCPClientProductionEClass, RawTCPClientProduction.class, "RawTCPClientProduction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(clientConsumptionEClass, ClientConsumption.class, "ClientConsumption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getClientConsumption_ConnectionCycleTime(), theEcorePackage.getELong(), "connectionCycleTime", null, 0, 1, ClientConsumption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(modbusClientConsumptionEClass, ModbusClientConsumption.class, "ModbusClientConsumption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(udpClientConsumptionEClass, UdpClientConsumption.class, "UdpClientConsumption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(rawTCPClientConsumptionEClass, RawTCPClientConsumption.class, "RawTCPClientConsumption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(modbusServerConsumptionEClass, ModbusServerConsumption.class, "ModbusServerConsumption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        // Both abstract and interface: IConnection contributes its attribute to the classes that
        // list it as a supertype, and no instances of it alone are expected.
        initEClass(iConnectionEClass, IConnection.class, "IConnection", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getIConnection_ConnectionID(), theEcorePackage.getEInt(), "connectionID", null, 0, 1, IConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(udpUsingBlocksConnectionEClass, UdpUsingBlocksConnection.class, "UdpUsingBlocksConnection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getUdpUsingBlocksConnection_TaskID(), theEcorePackage.getEInt(), "taskID", null, 0, 1, UdpUsingBlocksConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // UdpUsingBlocksConnection declares its own fsResource instead of inheriting the one on
        // IDeployedTaskResource. That interface is a supertype only of the block production and
        // consumption classes, so the two attributes are distinct features.
        initEAttribute(getUdpUsingBlocksConnection_FsResource(), theEcorePackage.getEBoolean(), "fsResource", null, 0, 1, UdpUsingBlocksConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUdpUsingBlocksConnection_TaskName(), theEcorePackage.getEString(), "taskName", null, 0, 1, UdpUsingBlocksConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getUdpUsingBlocksConnection_TimingValues(), this.getTimingValues(), null, "timingValues", null, 0, 1, UdpUsingBlocksConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUdpUsingBlocksConnection_BufferSendSize(), theEcorePackage.getEInt(), "bufferSendSize", null, 0, 1, UdpUsingBlocksConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUdpUsingBlocksConnection_BufferReceiveSize(), theEcorePackage.getEInt(), "bufferReceiveSize", null, 0, 1, UdpUsingBlocksConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUdpUsingBlocksConnection_HasProduction(), theEcorePackage.getEBoolean(), "hasProduction", null, 0, 1, UdpUsingBlocksConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getUdpUsingBlocksConnection_HasConsumption(), theEcorePackage.getEBoolean(), "hasConsumption", null, 0, 1, UdpUsingBlocksConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(udpUsingBlockProductionEClass, UdpUsingBlockProduction.class, "UdpUsingBlockProduction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getUdpUsingBlockProduction_TaskPOUCycleTime(), theEcorePackage.getELong(), "taskPOUCycleTime", null, 0, 1, UdpUsingBlockProduction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(udpUsingBlockConsumptionEClass, UdpUsingBlockConsumption.class, "UdpUsingBlockConsumption", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getUdpUsingBlockConsumption_TaskPOUCycleTime(), theEcorePackage.getELong(), "taskPOUCycleTime", null, 0, 1, UdpUsingBlockConsumption.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Abstract interface with two attributes, mixed into UdpUsingBlockProduction and
        // UdpUsingBlockConsumption as their second supertype.
        initEClass(iDeployedTaskResourceEClass, IDeployedTaskResource.class, "IDeployedTaskResource", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getIDeployedTaskResource_FsResource(), theEcorePackage.getEBoolean(), "fsResource", null, 0, 1, IDeployedTaskResource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIDeployedTaskResource_NumberOfElements(), theEcorePackage.getELong(), "numberOfElements", null, 0, 1, IDeployedTaskResource.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Initialize enums and add enum literals
        initEEnum(modbusFunctionCodesEEnum, ModbusFunctionCodes.class, "ModbusFunctionCodes");
        // The literals are added in this order, which becomes their order in the enum's literal
        // list; the first one added is also the default for unset attributes of this type. Their
        // numeric values come from the Java enum constants.
        addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.READ_DISCRETE_INPUTS1X);
        addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.READ_COILS0X);
        addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.WRITE_SINGLE_COIL0X);
        addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.WRITE_MULTIPLE_COILS0X);
        addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.READ_INPUT_REGISTERS3X);
        addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.READ_HOLDING_REGISTERS4X);
        addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.WRITE_SINGLE_REGISTER4X);
        addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.WRITE_MULTIPLE_REGISTERS4X);
        addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.READ_WRITE_MULTIPLE_REGISTERS4X);

        initEEnum(rawCommunicationTypeEEnum, RawCommunicationType.class, "RawCommunicationType");
        addEEnumLiteral(rawCommunicationTypeEEnum, RawCommunicationType.TRANSMISSION);
        addEEnumLiteral(rawCommunicationTypeEEnum, RawCommunicationType.RECEPTION);
        // The third RawCommunicationType literal is the last added. The call after it creates a
        // resource for the package under its namespace URI, so serialized models can refer to
        // these classifiers by that URI.
        addEEnumLiteral(rawCommunicationTypeEEnum, RawCommunicationType.TRANSMISSION_RECEPTION);

        // Create resource
        createResource("http://www.dravera.com/pas/modbus/runtime/model/1.0.0");
    }

} //RuntimePackageImpl
