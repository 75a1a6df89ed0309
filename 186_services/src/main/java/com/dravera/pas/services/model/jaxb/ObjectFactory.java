package com.dravera.pas.services.model.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.dravera.pas.services.model.jaxb package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _DDF_QNAME = new QName("", "DDF");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.dravera.pas.services.model.jaxb
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SnetMaxNoOfMappableSTVariables }
     * 
     */
    public SnetMaxNoOfMappableSTVariables createSnetMaxNoOfMappableSTVariables() {
        // Each create method returns a new, empty instance. Its return type also makes the class
        // known to a JAXBContext built from this package or this factory. Removing a method can
        // therefore drop a type from the context if nothing else refers to it.
        return new SnetMaxNoOfMappableSTVariables();
    }

    /**
     * Create an instance of {@link DataBrokerSFWComponent }
     * 
     */
    public DataBrokerSFWComponent createDataBrokerSFWComponent() {
        return new DataBrokerSFWComponent();
    }

    /**
     * Create an instance of {@link SimuIOEntity }
     * 
     */
    public SimuIOEntity createSimuIOEntity() {
        return new SimuIOEntity();
    }

    /**
     * Create an instance of {@link ReleaseInfo }
     * 
     */
    public ReleaseInfo createReleaseInfo() {
        return new ReleaseInfo();
    }

    /**
     * Create an instance of {@link Maximum1131UserTasks }
     * 
     */
    public Maximum1131UserTasks createMaximum1131UserTasks() {
        return new Maximum1131UserTasks();
    }

    /**
     * Create an instance of {@link DocumentType }
     * 
     */
    public DocumentType createDocumentType() {
        return new DocumentType();
    }

    /**
     * Create an instance of {@link SFWComponent }
     * 
     */
    public SFWComponent createSFWComponent() {
        return new SFWComponent();
    }

    /**
     * Create an instance of {@link Converter }
     * 
     */
    public Converter createConverter() {
        return new Converter();
    }

    /**
     * Create an instance of {@link SnetMaxNoOfConsumedShbs }
     * 
     */
    public SnetMaxNoOfConsumedShbs createSnetMaxNoOfConsumedShbs() {
        return new SnetMaxNoOfConsumedShbs();
    }

    /**
     * Create an instance of {@link RioMbusMaxNoOfBSWModules }
     * 
     */
    public RioMbusMaxNoOfBSWModules createRioMbusMaxNoOfBSWModules() {
        return new RioMbusMaxNoOfBSWModules();
    }

    /**
     * Create an instance of {@link ProfibusSlaveSystemEntity }
     * 
     */
    public ProfibusSlaveSystemEntity createProfibusSlaveSystemEntity() {
        return new ProfibusSlaveSystemEntity();
    }

    /**
     * Create an instance of {@link RioDPslaveMaxProcessImageInputSize }
     * 
     */
    public RioDPslaveMaxProcessImageInputSize createRioDPslaveMaxProcessImageInputSize() {
        return new RioDPslaveMaxProcessImageInputSize();
    }

    /**
     * Create an instance of {@link RioMbusMaxNoOfModules }
     * 
     */
    public RioMbusMaxNoOfModules createRioMbusMaxNoOfModules() {
        return new RioMbusMaxNoOfModules();
    }

    /**
     * Create an instance of {@link DiagnosticRtSystemEntity }
     * 
     */
    public DiagnosticRtSystemEntity createDiagnosticRtSystemEntity() {
        return new DiagnosticRtSystemEntity();
    }

    /**
     * Create an instance of {@link DocumentVersion }
     * 
     */
    public DocumentVersion createDocumentVersion() {
        return new DocumentVersion();
    }

    /**
     * Create an instance of {@link DiagnosticItemSupport }
     * 
     */
    public DiagnosticItemSupport createDiagnosticItemSupport() {
        return new DiagnosticItemSupport();
    }

    /**
     * Create an instance of {@link RioMbusMaxNoOfPIIBits }
     * 
     */
    public RioMbusMaxNoOfPIIBits createRioMbusMaxNoOfPIIBits() {
        return new RioMbusMaxNoOfPIIBits();
    }

    /**
     * Create an instance of {@link SupportedProductTypes }
     * 
     */
    public SupportedProductTypes createSupportedProductTypes() {
        return new SupportedProductTypes();
    }

    /**
     * Create an instance of {@link VWPingRateConstraints }
     * 
     */
    public VWPingRateConstraints createVWPingRateConstraints() {
        return new VWPingRateConstraints();
    }

    /**
     * Create an instance of {@link EventBrokerSFWComponent }
     * 
     */
    public EventBrokerSFWComponent createEventBrokerSFWComponent() {
        return new EventBrokerSFWComponent();
    }

    /**
     * Create an instance of {@link SnetMaxNoOfProducedShbs }
     * 
     */
    public SnetMaxNoOfProducedShbs createSnetMaxNoOfProducedShbs() {
        return new SnetMaxNoOfProducedShbs();
    }

    /**
     * Create an instance of {@link OPCServerSystemEntity.MaxBrowseRange }
     * 
     */
    public OPCServerSystemEntity.MaxBrowseRange createOPCServerSystemEntityMaxBrowseRange() {
        // The nested anonymous type gets its own factory method, named after both the outer and
        // the inner class.
        return new OPCServerSystemEntity.MaxBrowseRange();
    }

    /**
     * Create an instance of {@link MaximumDeviceCycleTimeUS }
     * 
     */
    public MaximumDeviceCycleTimeUS createMaximumDeviceCycleTimeUS() {
        return new MaximumDeviceCycleTimeUS();
    }

    /**
     * Create an instance of {@link DocumentConverters }
     * 
     */
    public DocumentConverters createDocumentConverters() {
        return new DocumentConverters();
    }

    /**
     * Create an instance of {@link PLCGatewaySystemEntity }
     * 
     */
    public PLCGatewaySystemEntity createPLCGatewaySystemEntity() {
        // The new object's long fields start at 0. Primitives are always written when marshalling,
        // so an unset limit goes out as 0 and not as an absent element.
        return new PLCGatewaySystemEntity();
    }

    /**
     * Create an instance of {@link SFWComponentList }
     * 
     */
    public SFWComponentList createSFWComponentList() {
        return new SFWComponentList();
    }

    /**
     * Create an instance of {@link DDF }
     * 
     */
    public DDF createDDF() {
        // This builds only the content object. To marshal it as the document's DDF element, wrap
        // it with createDDF(DDF).
        return new DDF();
    }

    /**
     * Create an instance of {@link DeviceInfo }
     * 
     */
    public DeviceInfo createDeviceInfo() {
        return new DeviceInfo();
    }

    /**
     * Create an instance of {@link CycleTimeConstraints }
     * 
     */
    public CycleTimeConstraints createCycleTimeConstraints() {
        return new CycleTimeConstraints();
    }

    /**
     * Create an instance of {@link ChannelInfo }
     * 
     */
    public ChannelInfo createChannelInfo() {
        return new ChannelInfo();
    }

    /**
     * Create an instance of {@link SupportedProductType }
     * 
     */
    public SupportedProductType createSupportedProductType() {
        return new SupportedProductType();
    }

    /**
     * Create an instance of {@link Command }
     * 
     */
    public Command createCommand() {
        return new Command();
    }

    /**
     * Create an instance of {@link RioMbusSupportedModules }
     * 
     */
    public RioMbusSupportedModules createRioMbusSupportedModules() {
        return new RioMbusSupportedModules();
    }

    /**
     * Create an instance of {@link SystemEntityOrdering }
     * 
     */
    public SystemEntityOrdering createSystemEntityOrdering() {
        return new SystemEntityOrdering();
    }

    /**
     * Create an instance of {@link ModbusTcpUdpSystemEntity }
     * 
     */
    public ModbusTcpUdpSystemEntity createModbusTcpUdpSystemEntity() {
        return new ModbusTcpUdpSystemEntity();
    }

    /**
     * Create an instance of {@link RioMbusMaxNoOfAnalogueModules }
     * 
     */
    public RioMbusMaxNoOfAnalogueModules createRioMbusMaxNoOfAnalogueModules() {
        return new RioMbusMaxNoOfAnalogueModules();
    }

    /**
     * Create an instance of {@link SnetMaxNoOfTxPdos }
     * 
     */
    public SnetMaxNoOfTxPdos createSnetMaxNoOfTxPdos() {
        return new SnetMaxNoOfTxPdos();
    }

    /**
     * Create an instance of {@link RioMbusProtocolVersion }
     * 
     */
    public RioMbusProtocolVersion createRioMbusProtocolVersion() {
        return new RioMbusProtocolVersion();
    }

    /**
     * Create an instance of {@link SnetMaxNoOfMappableFSVariables }
     * 
     */
    public SnetMaxNoOfMappableFSVariables createSnetMaxNoOfMappableFSVariables() {
        return new SnetMaxNoOfMappableFSVariables();
    }

    /**
     * Create an instance of {@link DocumentConverter }
     * 
     */
    public DocumentConverter createDocumentConverter() {
        return new DocumentConverter();
    }

    /**
     * Create an instance of {@link DeviceManagerSFWComponent }
     * 
     */
    public DeviceManagerSFWComponent createDeviceManagerSFWComponent() {
        return new DeviceManagerSFWComponent();
    }

    /**
     * Create an instance of {@link OPCServerSystemEntity }
     * 
     */
    public OPCServerSystemEntity createOPCServerSystemEntity() {
        // Both required children start out null, and nothing here fills them in. Set them before
        // marshalling.
        return new OPCServerSystemEntity();
    }

    /**
     * Create an instance of {@link SnetMaxNoOfRxPdos }
     * 
     */
    public SnetMaxNoOfRxPdos createSnetMaxNoOfRxPdos() {
        return new SnetMaxNoOfRxPdos();
    }

    /**
     * Create an instance of {@link NetworkManagerSystemEntity }
     * 
     */
    public NetworkManagerSystemEntity createNetworkManagerSystemEntity() {
        return new NetworkManagerSystemEntity();
    }

    /**
     * Create an instance of {@link GeneralDeviceInfo }
     * 
     */
    public GeneralDeviceInfo createGeneralDeviceInfo() {
        return new GeneralDeviceInfo();
    }

    /**
     * Create an instance of {@link CycleTimeConstraint }
     * 
     */
    public CycleTimeConstraint createCycleTimeConstraint() {
        return new CycleTimeConstraint();
    }

    /**
     * Create an instance of {@link ProjectServerSystemEntity }
     * 
     */
    public ProjectServerSystemEntity createProjectServerSystemEntity() {
        return new ProjectServerSystemEntity();
    }

    /**
     * Create an instance of {@link SnetMaxNoOfTxSpdos }
     * 
     */
    public SnetMaxNoOfTxSpdos createSnetMaxNoOfTxSpdos() {
        return new SnetMaxNoOfTxSpdos();
    }

    /**
     * Create an instance of {@link Package }
     * 
     */
    public Package createPackage() {
        return new Package();
    }

    /**
     * Create an instance of {@link SystemEntity }
     * 
     */
    public SystemEntity createSystemEntity() {
        return new SystemEntity();
    }

    /**
     * Create an instance of {@link RioMbusMaxNoOfPIOBits }
     * 
     */
    public RioMbusMaxNoOfPIOBits createRioMbusMaxNoOfPIOBits() {
        return new RioMbusMaxNoOfPIOBits();
    }

    /**
     * Create an instance of {@link NwmIccSystemEntity }
     * 
     */
    public NwmIccSystemEntity createNwmIccSystemEntity() {
        return new NwmIccSystemEntity();
    }

    /**
     * Create an instance of {@link FileInfo }
     * 
     */
    public FileInfo createFileInfo() {
        return new FileInfo();
    }

    /**
     * Create an instance of {@link RioMbtcpMaxNbrConnections }
     * 
     */
    public RioMbtcpMaxNbrConnections createRioMbtcpMaxNbrConnections() {
        return new RioMbtcpMaxNbrConnections();
    }

    /**
     * Create an instance of {@link MinimalDeviceCycleTimeUS }
     * 
     */
    public MinimalDeviceCycleTimeUS createMinimalDeviceCycleTimeUS() {
        return new MinimalDeviceCycleTimeUS();
    }

    /**
     * Create an instance of {@link Schema }
     * 
     */
    public Schema createSchema() {
        return new Schema();
    }

    /**
     * Create an instance of {@link RioDPslaveMaxNbrModules }
     * 
     */
    public RioDPslaveMaxNbrModules createRioDPslaveMaxNbrModules() {
        return new RioDPslaveMaxNbrModules();
    }

    /**
     * Create an instance of {@link DiagnosticSrvSystemEntity }
     * 
     */
    public DiagnosticSrvSystemEntity createDiagnosticSrvSystemEntity() {
        return new DiagnosticSrvSystemEntity();
    }

    /**
     * Create an instance of {@link SystemEntityList }
     * 
     */
    public SystemEntityList createSystemEntityList() {
        return new SystemEntityList();
    }

    /**
     * Create an instance of {@link VWWaitTimeConstraints }
     * 
     */
    public VWWaitTimeConstraints createVWWaitTimeConstraints() {
        return new VWWaitTimeConstraints();
    }

    /**
     * Create an instance of {@link DataFlowDependencyRule }
     * 
     */
    public DataFlowDependencyRule createDataFlowDependencyRule() {
        return new DataFlowDependencyRule();
    }

    /**
     * Create an instance of {@link ModulebusSystemEntity }
     * 
     */
    public ModulebusSystemEntity createModulebusSystemEntity() {
        return new ModulebusSystemEntity();
    }

    /**
     * Create an instance of {@link SnetRtfnMinimumCycleTimeUS }
     * 
     */
    public SnetRtfnMinimumCycleTimeUS createSnetRtfnMinimumCycleTimeUS() {
        return new SnetRtfnMinimumCycleTimeUS();
    }

    /**
     * Create an instance of {@link SnetMaxNoOfFsReceivePackages }
     * 
     */
    public SnetMaxNoOfFsReceivePackages createSnetMaxNoOfFsReceivePackages() {
        return new SnetMaxNoOfFsReceivePackages();
    }

    /**
     * Create an instance of {@link SnetMaxNoOfStaticEventRoutes }
     * 
     */
    public SnetMaxNoOfStaticEventRoutes createSnetMaxNoOfStaticEventRoutes() {
        return new SnetMaxNoOfStaticEventRoutes();
    }

    /**
     * Create an instance of {@link PLCRuntimeSystemEntity }
     * 
     */
    public PLCRuntimeSystemEntity createPLCRuntimeSystemEntity() {
        return new PLCRuntimeSystemEntity();
    }

    /**
     * Create an instance of {@link RioDPslaveMaxProcessImageOutputSize }
     * 
     */
    public RioDPslaveMaxProcessImageOutputSize createRioDPslaveMaxProcessImageOutputSize() {
        return new RioDPslaveMaxProcessImageOutputSize();
    }

    /**
     * Create an instance of {@link SnetMaxNoOfRxSpdos }
     * 
     */
    public SnetMaxNoOfRxSpdos createSnetMaxNoOfRxSpdos() {
        return new SnetMaxNoOfRxSpdos();
    }

    /**
     * Create an instance of {@link DiagnosticItem }
     * 
     */
    public DiagnosticItem createDiagnosticItem() {
        return new DiagnosticItem();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DDF }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "", name = "DDF")
    public JAXBElement<DDF> createDDF(DDF value) {
        // The JAXBElement supplies the element name, which lets the DDF be marshalled as a
        // document root. The null scope marks the declaration as global rather than local to some
        // enclosing type.
        return new JAXBElement<DDF>(_DDF_QNAME, DDF.class, null, value);
    }

	public VisuSystemEntity createVisuSystemEntity() {
        return new VisuSystemEntity();
    }

}
