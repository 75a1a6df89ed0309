/*
 * Builds and registers the Ecore metadata for the Ddt XML format: forty-two classes, one enum and
 * one data type, with every feature's type, bounds and XML mapping. The public entry point is
 * init(), which builds the package once in the order createPackageContents,
 * initializePackageContents, freeze, registry put. The getters return cached class fields or read
 * a feature from its class at a fixed list position, so they only work after createPackageContents
 * has run. The object classes of the package return DdtPackage.Literals entries from eStaticClass
 * and switch on the matching int IDs in their reflective methods.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtFactory;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.ApplicationType;
import com.dravera.pas.platform.integration.Ddt.CodeSectionType;
import com.dravera.pas.platform.integration.Ddt.CommunicationType;
import com.dravera.pas.platform.integration.Ddt.ConnectionsType;
import com.dravera.pas.platform.integration.Ddt.ConnectionType;
import com.dravera.pas.platform.integration.Ddt.DataReceptionType;
import com.dravera.pas.platform.integration.Ddt.DataTransmissionType;
import com.dravera.pas.platform.integration.Ddt.DeploymentType;
import com.dravera.pas.platform.integration.Ddt.DeviceConfigType;
import com.dravera.pas.platform.integration.Ddt.DeviceType;
import com.dravera.pas.platform.integration.Ddt.DocumentRoot;
import com.dravera.pas.platform.integration.Ddt.GlobalVarType;
import com.dravera.pas.platform.integration.Ddt.HardwareRefType;
import com.dravera.pas.platform.integration.Ddt.Iopoint;
import com.dravera.pas.platform.integration.Ddt.IoToIoMappingType;
import com.dravera.pas.platform.integration.Ddt.KeepAliveSettingsType;
import com.dravera.pas.platform.integration.Ddt.MappingType;
import com.dravera.pas.platform.integration.Ddt.MappingType1;
import com.dravera.pas.platform.integration.Ddt.ModbusClientType;
import com.dravera.pas.platform.integration.Ddt.ModbusTableType;
import com.dravera.pas.platform.integration.Ddt.ModbusToIoMappingType;
import com.dravera.pas.platform.integration.Ddt.ModbusToVariableMappingType;
import com.dravera.pas.platform.integration.Ddt.ModuleType;
import com.dravera.pas.platform.integration.Ddt.MulticastSettingsType;
import com.dravera.pas.platform.integration.Ddt.NetworkType;
import com.dravera.pas.platform.integration.Ddt.POUType;
import com.dravera.pas.platform.integration.Ddt.ProjectsType;
import com.dravera.pas.platform.integration.Ddt.ProjectType;
import com.dravera.pas.platform.integration.Ddt.PropertyType;
import com.dravera.pas.platform.integration.Ddt.Read0xType;
import com.dravera.pas.platform.integration.Ddt.Read1xType;
import com.dravera.pas.platform.integration.Ddt.Read3xType;
import com.dravera.pas.platform.integration.Ddt.Read4xType;
import com.dravera.pas.platform.integration.Ddt.ResMappingType;
import com.dravera.pas.platform.integration.Ddt.TaskDefinitionType;
import com.dravera.pas.platform.integration.Ddt.TimeoutType;
import com.dravera.pas.platform.integration.Ddt.TimingValuesType;
import com.dravera.pas.platform.integration.Ddt.VariableToIoMappingType;
import com.dravera.pas.platform.integration.Ddt.VariableToVariableMappingType;
import com.dravera.pas.platform.integration.Ddt.VarSectionType;
import com.dravera.pas.platform.integration.Ddt.Write0xType;
import com.dravera.pas.platform.integration.Ddt.Write4xType;
import com.dravera.pas.platform.integration.Ddt.Type;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * The Ddt package: builds the metadata that {@link DdtPackage} describes. Classes are created in
 * classifier-ID order and each class gets its features in feature-ID order, so that the int IDs in
 * {@link DdtPackage} index the lists built here. The extended metadata gives every class and feature
 * its XML name and kind (element, attribute or simple content); the documents have no namespace.
 */
public class DdtPackageImpl extends EPackageImpl implements DdtPackage {
	/**
	 * Each class field stays null until createPackageContents assigns it. The class getter returns
	 * the field directly, so calling it before creation yields null, and a feature getter called
	 * then throws a NullPointerException because it dereferences the null field.
	 */
	private EClass applicationTypeEClass = null;

	private EClass codeSectionTypeEClass = null;

	private EClass communicationTypeEClass = null;

	private EClass connectionsTypeEClass = null;

	private EClass connectionTypeEClass = null;

	private EClass dataReceptionTypeEClass = null;

	private EClass dataTransmissionTypeEClass = null;

	private EClass deploymentTypeEClass = null;

	private EClass deviceConfigTypeEClass = null;

	private EClass deviceTypeEClass = null;

	/**
	 * The document root is the wrapper class for a whole XML document: it carries the mixed
	 * feature map, the namespace prefix map, the schema location map and one feature for each
	 * element name that may appear at the top of a document, 89 features in all.
	 */
	private EClass documentRootEClass = null;

	private EClass globalVarTypeEClass = null;

	private EClass hardwareRefTypeEClass = null;

	private EClass iopointEClass = null;

	private EClass ioToIoMappingTypeEClass = null;

	private EClass keepAliveSettingsTypeEClass = null;

	private EClass mappingTypeEClass = null;

	/**
	 * MappingType1 is a separate class from MappingType: it holds a DeviceResource and Program
	 * pair and is the item type of ResMappingType's mapping list, while MappingType holds the five
	 * lists of mapping entries under DeploymentType.
	 */
	private EClass mappingType1EClass = null;

	private EClass modbusClientTypeEClass = null;

	private EClass modbusTableTypeEClass = null;

	private EClass modbusToIoMappingTypeEClass = null;

	private EClass modbusToVariableMappingTypeEClass = null;

	private EClass moduleTypeEClass = null;

	private EClass multicastSettingsTypeEClass = null;

	private EClass networkTypeEClass = null;

	private EClass pOUTypeEClass = null;

	private EClass projectsTypeEClass = null;

	private EClass projectTypeEClass = null;

	private EClass propertyTypeEClass = null;

	private EClass read0xTypeEClass = null;

	private EClass read1xTypeEClass = null;

	private EClass read3xTypeEClass = null;

	private EClass read4xTypeEClass = null;

	private EClass resMappingTypeEClass = null;

	private EClass taskDefinitionTypeEClass = null;

	private EClass timeoutTypeEClass = null;

	private EClass timingValuesTypeEClass = null;

	private EClass variableToIoMappingTypeEClass = null;

	private EClass variableToVariableMappingTypeEClass = null;

	private EClass varSectionTypeEClass = null;

	private EClass write0xTypeEClass = null;

	private EClass write4xTypeEClass = null;

	/**
	 * The one enumeration of the package, filled with five literals in initializePackageContents;
	 * the type attributes of HardwareRefType and Iopoint are declared with it.
	 */
	private EEnum typeEEnum = null;

	/**
	 * A data type over the same Java class as the enum; its annotation names it "Type:Object" with
	 * Type as its base type. No feature declared in this class uses it as its type.
	 */
	private EDataType typeObjectEDataType = null;

	/**
	 * Registers the factory of the package; the contents are built by {@link #init()}.
	 */
	private DdtPackageImpl() {
		super(eNS_URI, DdtFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by every caller in the class loader: once true, init() never builds
	 * again, even if the registry entry under eNS_URI is later replaced.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, initializes and registers the package once, under eNS_URI. Later calls return the
	 * registered instance. Runs while {@link DdtPackage#eINSTANCE} is still null, so nothing here
	 * reads it or a Literals field.
	 */
	public static DdtPackage init() {
		// On later calls this returns whatever the global registry holds for eNS_URI, cast to
		// DdtPackage; if some other kind of package were registered under that URI, the cast would
		// throw ClassCastException.
		if (isInited) return (DdtPackage)EPackage.Registry.INSTANCE.getEPackage(DdtPackage.eNS_URI);

		// The raw get does not resolve descriptors. If an instance of this class is already
		// registered it is reused and filled in; anything else there, such as a descriptor, leads
		// to a fresh instance.
		Object registeredDdtPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		DdtPackageImpl theDdtPackage = registeredDdtPackage instanceof DdtPackageImpl ? (DdtPackageImpl)registeredDdtPackage : new DdtPackageImpl();

		// The flag is set before any building starts, so a call to init() made while the contents
		// are still being built takes the early return instead of starting a second build.
		isInited = true;

		// Reading XMLTypePackage.eINSTANCE forces that package to initialize and register itself;
		// initializePackageContents then fetches it from the registry by its namespace URI to get
		// the String, Integer, Boolean and AnySimpleType data types.
		XMLTypePackage.eINSTANCE.eClass();

		// Creation must come first: initializePackageContents calls the feature getters, which
		// read features by list position from the classes made in this step.
		theDdtPackage.createPackageContents();
		// After this call every class, feature, enum literal and XML annotation is in place.
		theDdtPackage.initializePackageContents();

		// freeze marks the metadata as final so that lookups on it can be cached; nothing is meant
		// to change it after this point.
		theDdtPackage.freeze();

		// Registration is the last step, so the registry entry always points at a fully built
		// package; the put also replaces a descriptor registered under the same URI.
		EPackage.Registry.INSTANCE.put(DdtPackage.eNS_URI, theDdtPackage);
		return theDdtPackage;
	}

	/**
	 * Class getters only return the cached field; they do no lookup and create nothing on demand.
	 */
	@Override
	public EClass getApplicationType() {
		return applicationTypeEClass;
	}

	/**
	 * Feature getters read a fixed position in the class's own feature list. ApplicationType was
	 * given globalVar, pOU and name in that order, so get(0), get(1) and get(2) return them. No
	 * class here is given a supertype, so each local position is also the feature ID used by the
	 * object classes' reflective switches.
	 */
	@Override
	public EReference getApplicationType_GlobalVar() {
		return (EReference)applicationTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getApplicationType_POU() {
		return (EReference)applicationTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * The cast must match the create call: name was made with createEAttribute, so it is cast to
	 * EAttribute. If the creation order changed without the positions here, the cast would throw
	 * ClassCastException or return a different feature.
	 */
	@Override
	public EAttribute getApplicationType_Name() {
		return (EAttribute)applicationTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getCodeSectionType() {
		return codeSectionTypeEClass;
	}

	@Override
	public EAttribute getCodeSectionType_Value() {
		return (EAttribute)codeSectionTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getCodeSectionType_Type() {
		return (EAttribute)codeSectionTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getCommunicationType() {
		return communicationTypeEClass;
	}

	/**
	 * CommunicationType has direction at 0 as an attribute and the two containment references at 1
	 * and 2; CommunicationTypeImpl switches on the same three IDs in eGet, eSet, eUnset and
	 * eIsSet.
	 */
	@Override
	public EAttribute getCommunicationType_Direction() {
		return (EAttribute)communicationTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getCommunicationType_DataTransmission() {
		return (EReference)communicationTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getCommunicationType_DataReception() {
		return (EReference)communicationTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getConnectionsType() {
		return connectionsTypeEClass;
	}

	/**
	 * ConnectionsType has a single feature, so its position is 0;
	 * ConnectionsTypeImpl.getConnection builds its list with
	 * DdtPackage.CONNECTIONS_TYPE__CONNECTION, which has to name this same feature.
	 */
	@Override
	public EReference getConnectionsType_Connection() {
		return (EReference)connectionsTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getConnectionType() {
		return connectionTypeEClass;
	}

	/**
	 * ConnectionType has eighteen features, positions 0 to 17, with attributes and references
	 * interleaved: get(4) is the BroadcastEnabled attribute and get(5) the MulticastSettings
	 * reference, so each getter casts to the kind its create call used, not by any pattern in the
	 * position.
	 */
	@Override
	public EAttribute getConnectionType_ConnectionID() {
		return (EAttribute)connectionTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getConnectionType_LocalPort() {
		return (EAttribute)connectionTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getConnectionType_PartnerIP() {
		return (EAttribute)connectionTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getConnectionType_PartnerPort() {
		return (EAttribute)connectionTypeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getConnectionType_BroadcastEnabled() {
		return (EAttribute)connectionTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * MulticastSettings (5), KeepAliveSettings (8), Timeout (12), TimingValues (13), ModbusClient
	 * (14) and Communication (15) are the six containment references of ConnectionType; the other
	 * twelve positions hold attributes.
	 */
	@Override
	public EReference getConnectionType_MulticastSettings() {
		return (EReference)connectionTypeEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getConnectionType_LoopbackReception() {
		return (EAttribute)connectionTypeEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getConnectionType_ReceiveInSequence() {
		return (EAttribute)connectionTypeEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getConnectionType_KeepAliveSettings() {
		return (EReference)connectionTypeEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getConnectionType_ServerMode() {
		return (EAttribute)connectionTypeEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getConnectionType_UnitID() {
		return (EAttribute)connectionTypeEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getConnectionType_DataBlockingCombinedRequests() {
		return (EAttribute)connectionTypeEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EReference getConnectionType_Timeout() {
		return (EReference)connectionTypeEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EReference getConnectionType_TimingValues() {
		return (EReference)connectionTypeEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EReference getConnectionType_ModbusClient() {
		return (EReference)connectionTypeEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EReference getConnectionType_Communication() {
		return (EReference)connectionTypeEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Positions 16 and 17, type and sendOnlyIfModified, are the two ConnectionType features that
	 * the annotations map to XML attributes; all lower positions map to child elements.
	 */
	@Override
	public EAttribute getConnectionType_Type() {
		return (EAttribute)connectionTypeEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getConnectionType_SendOnlyIfModified() {
		return (EAttribute)connectionTypeEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EClass getDataReceptionType() {
		return dataReceptionTypeEClass;
	}

	/**
	 * DataReceptionType keeps address at 0 and length at 1; DataReceptionTypeImpl switches on
	 * DATA_RECEPTION_TYPE__ADDRESS and DATA_RECEPTION_TYPE__LENGTH, which must name these two
	 * positions.
	 */
	@Override
	public EAttribute getDataReceptionType_Address() {
		return (EAttribute)dataReceptionTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDataReceptionType_Length() {
		return (EAttribute)dataReceptionTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getDataTransmissionType() {
		return dataTransmissionTypeEClass;
	}

	/**
	 * DataTransmissionType has the same two feature names at the same positions, but it is a
	 * separate class, so an object of one cannot be placed in a containment slot typed by the
	 * other.
	 */
	@Override
	public EAttribute getDataTransmissionType_Address() {
		return (EAttribute)dataTransmissionTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDataTransmissionType_Length() {
		return (EAttribute)dataTransmissionTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getDeploymentType() {
		return deploymentTypeEClass;
	}

	/**
	 * DeploymentType: resMapping at 0 holds a ResMappingType and mapping at 1 holds a MappingType,
	 * not a MappingType1.
	 */
	@Override
	public EReference getDeploymentType_ResMapping() {
		return (EReference)deploymentTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDeploymentType_Mapping() {
		return (EReference)deploymentTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getDeviceConfigType() {
		return deviceConfigTypeEClass;
	}

	@Override
	public EReference getDeviceConfigType_Property() {
		return (EReference)deviceConfigTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getDeviceType() {
		return deviceTypeEClass;
	}

	/**
	 * DeviceType has seven features: name and ipaddress are strings, module is the one list,
	 * modbusTable, connections and deviceConfig are single children, and id at position 6 is the
	 * only one written as an XML attribute.
	 */
	@Override
	public EAttribute getDeviceType_Name() {
		return (EAttribute)deviceTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getDeviceType_Ipaddress() {
		return (EAttribute)deviceTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDeviceType_Module() {
		return (EReference)deviceTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getDeviceType_ModbusTable() {
		return (EReference)deviceTypeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getDeviceType_Connections() {
		return (EReference)deviceTypeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getDeviceType_DeviceConfig() {
		return (EReference)deviceTypeEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getDeviceType_Id() {
		return (EAttribute)deviceTypeEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getDocumentRoot() {
		return documentRootEClass;
	}

	/**
	 * Position 0 is the mixed feature map that keeps the document's top-level content in order;
	 * positions 1 and 2 are the prefix map and schema-location map; the element features follow
	 * from 3 to 88.
	 */
	@Override
	public EAttribute getDocumentRoot_Mixed() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDocumentRoot_XMLNSPrefixMap() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDocumentRoot_XSISchemaLocation() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Positions 3 to 88 each stand for one element name that can appear at the top of a document;
	 * they are declared derived, volatile and transient, so no field backs them.
	 */
	@Override
	public EAttribute getDocumentRoot_ActivationTest() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getDocumentRoot_Address() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getDocumentRoot_Application() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getDocumentRoot_BroadcastEnabled() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getDocumentRoot_CodeSection() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getDocumentRoot_Comment() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Comment (8) and Comment1 (9) are both string features; the annotations give them the XML
	 * names "comment" and "Comment", so the digit suffix separates two element names that differ
	 * only by case.
	 */
	@Override
	public EAttribute getDocumentRoot_Comment1() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getDocumentRoot_Communication() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EReference getDocumentRoot_Connection() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getDocumentRoot_ConnectionID() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EReference getDocumentRoot_Connections() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getDocumentRoot_CycleMultiplier() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getDocumentRoot_CycleOffset() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getDocumentRoot_CycleTime() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EAttribute getDocumentRoot_DataBlockingCombinedRequests() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EReference getDocumentRoot_DataReception() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(18);
	}

	@Override
	public EReference getDocumentRoot_DataTransmission() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(19);
	}

	@Override
	public EAttribute getDocumentRoot_DeactivationTest() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(20);
	}

	@Override
	public EReference getDocumentRoot_Deployment() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(21);
	}

	@Override
	public EAttribute getDocumentRoot_DestinationIP() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(22);
	}

	@Override
	public EReference getDocumentRoot_Device() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(23);
	}

	@Override
	public EReference getDocumentRoot_DeviceConfig() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(24);
	}

	@Override
	public EAttribute getDocumentRoot_DeviceResource() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(25);
	}

	@Override
	public EAttribute getDocumentRoot_Direction() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(26);
	}

	@Override
	public EAttribute getDocumentRoot_FunctionCode() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(27);
	}

	@Override
	public EReference getDocumentRoot_GlobalVar() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(28);
	}

	@Override
	public EAttribute getDocumentRoot_GroupIP() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(29);
	}

	@Override
	public EReference getDocumentRoot_HardwareRef() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(30);
	}

	@Override
	public EReference getDocumentRoot_IoToIoMapping() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(31);
	}

	@Override
	public EAttribute getDocumentRoot_Iopoint() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(32);
	}

	@Override
	public EAttribute getDocumentRoot_Ipaddress() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(33);
	}

	@Override
	public EAttribute getDocumentRoot_KeepAliveEnabled() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(34);
	}

	@Override
	public EAttribute getDocumentRoot_KeepAliveInterval() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(35);
	}

	@Override
	public EReference getDocumentRoot_KeepAliveSettings() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(36);
	}

	@Override
	public EAttribute getDocumentRoot_KeepAliveTimeout() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(37);
	}

	@Override
	public EAttribute getDocumentRoot_Length() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(38);
	}

	@Override
	public EAttribute getDocumentRoot_LocalPort() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(39);
	}

	@Override
	public EAttribute getDocumentRoot_LoopbackReception() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(40);
	}

	@Override
	public EReference getDocumentRoot_Mapping() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(41);
	}

	/**
	 * Mapping (41) is typed MappingType1 and Mapping1 (42) is typed MappingType; the suffixes do
	 * not follow the type names, and their XML names are "mapping" and "Mapping".
	 */
	@Override
	public EReference getDocumentRoot_Mapping1() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(42);
	}

	@Override
	public EReference getDocumentRoot_ModbusToIoMapping() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(43);
	}

	@Override
	public EReference getDocumentRoot_ModbusToVariableMapping() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(44);
	}

	@Override
	public EReference getDocumentRoot_ModbusClient() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(45);
	}

	@Override
	public EAttribute getDocumentRoot_Modbusregister() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(46);
	}

	@Override
	public EReference getDocumentRoot_ModbusTable() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(47);
	}

	@Override
	public EReference getDocumentRoot_Module() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(48);
	}

	@Override
	public EReference getDocumentRoot_MulticastSettings() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(49);
	}

	@Override
	public EAttribute getDocumentRoot_Name() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(50);
	}

	@Override
	public EReference getDocumentRoot_Network() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(51);
	}

	@Override
	public EAttribute getDocumentRoot_NumberModules() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(52);
	}

	@Override
	public EAttribute getDocumentRoot_Offset() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(53);
	}

	@Override
	public EAttribute getDocumentRoot_PartnerIP() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(54);
	}

	@Override
	public EAttribute getDocumentRoot_PartnerPort() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(55);
	}

	@Override
	public EReference getDocumentRoot_POU() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(56);
	}

	@Override
	public EAttribute getDocumentRoot_Priority() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(57);
	}

	@Override
	public EAttribute getDocumentRoot_Program() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(58);
	}

	@Override
	public EReference getDocumentRoot_Project() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(59);
	}

	@Override
	public EReference getDocumentRoot_Projects() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(60);
	}

	@Override
	public EReference getDocumentRoot_Property() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(61);
	}

	@Override
	public EReference getDocumentRoot_Read0x() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(62);
	}

	@Override
	public EReference getDocumentRoot_Read1x() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(63);
	}

	@Override
	public EReference getDocumentRoot_Read3x() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(64);
	}

	@Override
	public EReference getDocumentRoot_Read4x() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(65);
	}

	@Override
	public EAttribute getDocumentRoot_ReceiveInSequence() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(66);
	}

	@Override
	public EReference getDocumentRoot_ResMapping() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(67);
	}

	@Override
	public EAttribute getDocumentRoot_Sensitivity() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(68);
	}

	@Override
	public EAttribute getDocumentRoot_ServerMode() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(69);
	}

	@Override
	public EAttribute getDocumentRoot_SourceIP() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(70);
	}

	@Override
	public EAttribute getDocumentRoot_State() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(71);
	}

	@Override
	public EReference getDocumentRoot_TaskDefinition() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(72);
	}

	@Override
	public EAttribute getDocumentRoot_TestPulseType() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(73);
	}

	@Override
	public EAttribute getDocumentRoot_Time() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(74);
	}

	@Override
	public EAttribute getDocumentRoot_Timeout() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(75);
	}

	/**
	 * Timeout (75) is an integer attribute with XML name "timeout"; Timeout1 (76) is a reference
	 * to TimeoutType with XML name "Timeout".
	 */
	@Override
	public EReference getDocumentRoot_Timeout1() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(76);
	}

	@Override
	public EAttribute getDocumentRoot_TimeoutEnabled() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(77);
	}

	@Override
	public EAttribute getDocumentRoot_TimeoutValue() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(78);
	}

	@Override
	public EReference getDocumentRoot_TimingValues() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(79);
	}

	@Override
	public EAttribute getDocumentRoot_Type() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(80);
	}

	/**
	 * Type (80) is a string element named "Type" at the root; it is not the Type enum that getType
	 * returns.
	 */
	@Override
	public EAttribute getDocumentRoot_TypeValue() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(81);
	}

	@Override
	public EAttribute getDocumentRoot_UnitID() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(82);
	}

	@Override
	public EReference getDocumentRoot_VarSection() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(83);
	}

	@Override
	public EAttribute getDocumentRoot_Variable() {
		return (EAttribute)documentRootEClass.getEStructuralFeatures().get(84);
	}

	@Override
	public EReference getDocumentRoot_VariableToIoMapping() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(85);
	}

	@Override
	public EReference getDocumentRoot_VariableToVariableMapping() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(86);
	}

	@Override
	public EReference getDocumentRoot_Write0x() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(87);
	}

	@Override
	public EReference getDocumentRoot_Write4x() {
		return (EReference)documentRootEClass.getEStructuralFeatures().get(88);
	}

	@Override
	public EClass getGlobalVarType() {
		return globalVarTypeEClass;
	}

	@Override
	public EReference getGlobalVarType_VarSection() {
		return (EReference)globalVarTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getHardwareRefType() {
		return hardwareRefTypeEClass;
	}

	/**
	 * HardwareRefType has five attributes and no references; type at position 4 is declared with
	 * the package's Type enum, not a string.
	 */
	@Override
	public EAttribute getHardwareRefType_ChannelId() {
		return (EAttribute)hardwareRefTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getHardwareRefType_DeviceName() {
		return (EAttribute)hardwareRefTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getHardwareRefType_IopointId() {
		return (EAttribute)hardwareRefTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getHardwareRefType_SlotNumber() {
		return (EAttribute)hardwareRefTypeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getHardwareRefType_Type() {
		return (EAttribute)hardwareRefTypeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getIopoint() {
		return iopointEClass;
	}

	/**
	 * Iopoint has HardwareRefType's attributes without channelId, so each sits one position lower:
	 * deviceName is 0 here but 1 in HardwareRefType, and type is 3 here but 4 there.
	 */
	@Override
	public EAttribute getIopoint_DeviceName() {
		return (EAttribute)iopointEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getIopoint_IopointId() {
		return (EAttribute)iopointEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getIopoint_SlotNumber() {
		return (EAttribute)iopointEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getIopoint_Type() {
		return (EAttribute)iopointEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getIoToIoMappingType() {
		return ioToIoMappingTypeEClass;
	}

	/**
	 * IoToIoMappingType: iopoint at 0 is a multi-valued, non-unique string attribute; cycleTime at
	 * 1 and timeout at 2 are single integers.
	 */
	@Override
	public EAttribute getIoToIoMappingType_Iopoint() {
		return (EAttribute)ioToIoMappingTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getIoToIoMappingType_CycleTime() {
		return (EAttribute)ioToIoMappingTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getIoToIoMappingType_Timeout() {
		return (EAttribute)ioToIoMappingTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getKeepAliveSettingsType() {
		return keepAliveSettingsTypeEClass;
	}

	@Override
	public EAttribute getKeepAliveSettingsType_KeepAliveEnabled() {
		return (EAttribute)keepAliveSettingsTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getKeepAliveSettingsType_KeepAliveTimeout() {
		return (EAttribute)keepAliveSettingsTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getKeepAliveSettingsType_KeepAliveInterval() {
		return (EAttribute)keepAliveSettingsTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getMappingType() {
		return mappingTypeEClass;
	}

	/**
	 * MappingType has five containment lists, positions 0 to 4, in the order variable-to-variable,
	 * io-to-io, modbus-to-io, modbus-to-variable, variable-to-io.
	 */
	@Override
	public EReference getMappingType_VariableToVariableMapping() {
		return (EReference)mappingTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMappingType_IoToIoMapping() {
		return (EReference)mappingTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getMappingType_ModbusToIoMapping() {
		return (EReference)mappingTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getMappingType_ModbusToVariableMapping() {
		return (EReference)mappingTypeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getMappingType_VariableToIoMapping() {
		return (EReference)mappingTypeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getMappingType1() {
		return mappingType1EClass;
	}

	@Override
	public EAttribute getMappingType1_DeviceResource() {
		return (EAttribute)mappingType1EClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMappingType1_Program() {
		return (EAttribute)mappingType1EClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getModbusClientType() {
		return modbusClientTypeEClass;
	}

	/**
	 * ModbusClientType reuses DataReceptionType and DataTransmissionType at positions 1 and 2, the
	 * same classes CommunicationType contains, with functionCode at 0.
	 */
	@Override
	public EAttribute getModbusClientType_FunctionCode() {
		return (EAttribute)modbusClientTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getModbusClientType_DataReception() {
		return (EReference)modbusClientTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getModbusClientType_DataTransmission() {
		return (EReference)modbusClientTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getModbusTableType() {
		return modbusTableTypeEClass;
	}

	/**
	 * ModbusTableType interleaves reads and writes as Read0x, Write0x, Read1x, Read3x, Read4x,
	 * Write4x at positions 0 to 5; the position follows this creation order, not the register
	 * numbers.
	 */
	@Override
	public EReference getModbusTableType_Read0x() {
		return (EReference)modbusTableTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getModbusTableType_Write0x() {
		return (EReference)modbusTableTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getModbusTableType_Read1x() {
		return (EReference)modbusTableTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getModbusTableType_Read3x() {
		return (EReference)modbusTableTypeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getModbusTableType_Read4x() {
		return (EReference)modbusTableTypeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getModbusTableType_Write4x() {
		return (EReference)modbusTableTypeEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getModbusToIoMappingType() {
		return modbusToIoMappingTypeEClass;
	}

	@Override
	public EAttribute getModbusToIoMappingType_Modbusregister() {
		return (EAttribute)modbusToIoMappingTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getModbusToIoMappingType_Iopoint() {
		return (EAttribute)modbusToIoMappingTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getModbusToVariableMappingType() {
		return modbusToVariableMappingTypeEClass;
	}

	@Override
	public EAttribute getModbusToVariableMappingType_Modbusregister() {
		return (EAttribute)modbusToVariableMappingTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getModbusToVariableMappingType_Variable() {
		return (EAttribute)modbusToVariableMappingTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getModuleType() {
		return moduleTypeEClass;
	}

	/**
	 * ModuleType: moduleName at position 4 is declared with AnySimpleType, so its value is not
	 * necessarily a String.
	 */
	@Override
	public EAttribute getModuleType_NumberModules() {
		return (EAttribute)moduleTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getModuleType_TestPulseType() {
		return (EAttribute)moduleTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getModuleType_ActivationTest() {
		return (EAttribute)moduleTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getModuleType_DeactivationTest() {
		return (EAttribute)moduleTypeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getModuleType_ModuleName() {
		return (EAttribute)moduleTypeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getMulticastSettingsType() {
		return multicastSettingsTypeEClass;
	}

	@Override
	public EAttribute getMulticastSettingsType_GroupIP() {
		return (EAttribute)multicastSettingsTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMulticastSettingsType_SourceIP() {
		return (EAttribute)multicastSettingsTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getMulticastSettingsType_DestinationIP() {
		return (EAttribute)multicastSettingsTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getNetworkType() {
		return networkTypeEClass;
	}

	@Override
	public EReference getNetworkType_Device() {
		return (EReference)networkTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPOUType() {
		return pOUTypeEClass;
	}

	/**
	 * POUType: name at 0, three single containment references at 1 to 3, then language at 4 and
	 * type at 5, the two written as XML attributes.
	 */
	@Override
	public EAttribute getPOUType_Name() {
		return (EAttribute)pOUTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getPOUType_VarSection() {
		return (EReference)pOUTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getPOUType_CodeSection() {
		return (EReference)pOUTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getPOUType_TaskDefinition() {
		return (EReference)pOUTypeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getPOUType_Language() {
		return (EAttribute)pOUTypeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getPOUType_Type() {
		return (EAttribute)pOUTypeEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getProjectsType() {
		return projectsTypeEClass;
	}

	@Override
	public EReference getProjectsType_Project() {
		return (EReference)projectsTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getProjectType() {
		return projectTypeEClass;
	}

	/**
	 * ProjectType has eight features: name and comment, the three single children application,
	 * network and deployment, then active, model and persistence, the three XML attributes.
	 */
	@Override
	public EAttribute getProjectType_Name() {
		return (EAttribute)projectTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getProjectType_Comment() {
		return (EAttribute)projectTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getProjectType_Application() {
		return (EReference)projectTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getProjectType_Network() {
		return (EReference)projectTypeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getProjectType_Deployment() {
		return (EReference)projectTypeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getProjectType_Active() {
		return (EAttribute)projectTypeEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getProjectType_Model() {
		return (EAttribute)projectTypeEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getProjectType_Persistence() {
		return (EAttribute)projectTypeEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getPropertyType() {
		return propertyTypeEClass;
	}

	@Override
	public EReference getPropertyType_HardwareRef() {
		return (EReference)propertyTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPropertyType_FeatureName() {
		return (EAttribute)propertyTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPropertyType_Value() {
		return (EAttribute)propertyTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getRead0xType() {
		return read0xTypeEClass;
	}

	/**
	 * The four read classes and two write classes share one layout: length at 0 and offset at 1,
	 * both XML integers.
	 */
	@Override
	public EAttribute getRead0xType_Length() {
		return (EAttribute)read0xTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRead0xType_Offset() {
		return (EAttribute)read0xTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getRead1xType() {
		return read1xTypeEClass;
	}

	@Override
	public EAttribute getRead1xType_Length() {
		return (EAttribute)read1xTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRead1xType_Offset() {
		return (EAttribute)read1xTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getRead3xType() {
		return read3xTypeEClass;
	}

	@Override
	public EAttribute getRead3xType_Length() {
		return (EAttribute)read3xTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRead3xType_Offset() {
		return (EAttribute)read3xTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getRead4xType() {
		return read4xTypeEClass;
	}

	@Override
	public EAttribute getRead4xType_Length() {
		return (EAttribute)read4xTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRead4xType_Offset() {
		return (EAttribute)read4xTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getResMappingType() {
		return resMappingTypeEClass;
	}

	/**
	 * ResMappingType has one feature, an unbounded list whose items are MappingType1.
	 */
	@Override
	public EReference getResMappingType_Mapping() {
		return (EReference)resMappingTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getTaskDefinitionType() {
		return taskDefinitionTypeEClass;
	}

	/**
	 * TaskDefinitionType has nine attributes and no references; positions 0 to 6 are child
	 * elements, and name (7) and seperateTask (8) are XML attributes.
	 */
	@Override
	public EAttribute getTaskDefinitionType_Priority() {
		return (EAttribute)taskDefinitionTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTaskDefinitionType_Comment() {
		return (EAttribute)taskDefinitionTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getTaskDefinitionType_Type() {
		return (EAttribute)taskDefinitionTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getTaskDefinitionType_TypeValue() {
		return (EAttribute)taskDefinitionTypeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getTaskDefinitionType_State() {
		return (EAttribute)taskDefinitionTypeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getTaskDefinitionType_Sensitivity() {
		return (EAttribute)taskDefinitionTypeEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getTaskDefinitionType_Time() {
		return (EAttribute)taskDefinitionTypeEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getTaskDefinitionType_Name() {
		return (EAttribute)taskDefinitionTypeEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getTaskDefinitionType_SeperateTask() {
		return (EAttribute)taskDefinitionTypeEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EClass getTimeoutType() {
		return timeoutTypeEClass;
	}

	@Override
	public EAttribute getTimeoutType_TimeoutEnabled() {
		return (EAttribute)timeoutTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTimeoutType_TimeoutValue() {
		return (EAttribute)timeoutTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getTimingValuesType() {
		return timingValuesTypeEClass;
	}

	@Override
	public EAttribute getTimingValuesType_CycleMultiplier() {
		return (EAttribute)timingValuesTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getTimingValuesType_CycleOffset() {
		return (EAttribute)timingValuesTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getVariableToIoMappingType() {
		return variableToIoMappingTypeEClass;
	}

	@Override
	public EAttribute getVariableToIoMappingType_Variable() {
		return (EAttribute)variableToIoMappingTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getVariableToIoMappingType_Iopoint() {
		return (EAttribute)variableToIoMappingTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getVariableToIoMappingType_CycleTime() {
		return (EAttribute)variableToIoMappingTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getVariableToIoMappingType_Timeout() {
		return (EAttribute)variableToIoMappingTypeEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getVariableToVariableMappingType() {
		return variableToVariableMappingTypeEClass;
	}

	@Override
	public EAttribute getVariableToVariableMappingType_Variable() {
		return (EAttribute)variableToVariableMappingTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getVariableToVariableMappingType_CycleTime() {
		return (EAttribute)variableToVariableMappingTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getVariableToVariableMappingType_Timeout() {
		return (EAttribute)variableToVariableMappingTypeEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getVarSectionType() {
		return varSectionTypeEClass;
	}

	/**
	 * VarSectionType has the same layout as CodeSectionType: value at 0 holds the element text and
	 * type at 1 holds its type attribute.
	 */
	@Override
	public EAttribute getVarSectionType_Value() {
		return (EAttribute)varSectionTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getVarSectionType_Type() {
		return (EAttribute)varSectionTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getWrite0xType() {
		return write0xTypeEClass;
	}

	@Override
	public EAttribute getWrite0xType_Length() {
		return (EAttribute)write0xTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getWrite0xType_Offset() {
		return (EAttribute)write0xTypeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getWrite4xType() {
		return write4xTypeEClass;
	}

	@Override
	public EAttribute getWrite4xType_Length() {
		return (EAttribute)write4xTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getWrite4xType_Offset() {
		return (EAttribute)write4xTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the enum classifier itself, not a feature; HardwareRefType and Iopoint declare their
	 * type attributes with it.
	 */
	@Override
	public EEnum getType() {
		return typeEEnum;
	}

	@Override
	public EDataType getTypeObject() {
		return typeObjectEDataType;
	}

	/**
	 * Casts the factory handed to the constructor; EPackageImpl keeps it as the package's factory
	 * instance.
	 */
	@Override
	public DdtFactory getDdtFactory() {
		return (DdtFactory)getEFactoryInstance();
	}

	/**
	 * Instance flag, separate from the static isInited, so this instance creates its contents at
	 * most once even when createPackageContents is called directly.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects; runs once.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Each createEClass call appends a class to the package's classifier list, and each
		// feature create call appends to that class's feature list. The int argument is stored as
		// an ID, but the getters above read by position, so it is the call order that makes the
		// two agree.
		applicationTypeEClass = createEClass(APPLICATION_TYPE);
		createEReference(applicationTypeEClass, APPLICATION_TYPE__GLOBAL_VAR);
		createEReference(applicationTypeEClass, APPLICATION_TYPE__POU);
		createEAttribute(applicationTypeEClass, APPLICATION_TYPE__NAME);

		codeSectionTypeEClass = createEClass(CODE_SECTION_TYPE);
		createEAttribute(codeSectionTypeEClass, CODE_SECTION_TYPE__VALUE);
		createEAttribute(codeSectionTypeEClass, CODE_SECTION_TYPE__TYPE);

		communicationTypeEClass = createEClass(COMMUNICATION_TYPE);
		createEAttribute(communicationTypeEClass, COMMUNICATION_TYPE__DIRECTION);
		createEReference(communicationTypeEClass, COMMUNICATION_TYPE__DATA_TRANSMISSION);
		createEReference(communicationTypeEClass, COMMUNICATION_TYPE__DATA_RECEPTION);

		connectionsTypeEClass = createEClass(CONNECTIONS_TYPE);
		createEReference(connectionsTypeEClass, CONNECTIONS_TYPE__CONNECTION);

		// ConnectionType's eighteen features are created here in exactly the order the getters'
		// positions 0 to 17 assume; inserting a feature in the middle would shift every later
		// position.
		connectionTypeEClass = createEClass(CONNECTION_TYPE);
		createEAttribute(connectionTypeEClass, CONNECTION_TYPE__CONNECTION_ID);
		createEAttribute(connectionTypeEClass, CONNECTION_TYPE__LOCAL_PORT);
		createEAttribute(connectionTypeEClass, CONNECTION_TYPE__PARTNER_IP);
		createEAttribute(connectionTypeEClass, CONNECTION_TYPE__PARTNER_PORT);
		createEAttribute(connectionTypeEClass, CONNECTION_TYPE__BROADCAST_ENABLED);
		createEReference(connectionTypeEClass, CONNECTION_TYPE__MULTICAST_SETTINGS);
		createEAttribute(connectionTypeEClass, CONNECTION_TYPE__LOOPBACK_RECEPTION);
		createEAttribute(connectionTypeEClass, CONNECTION_TYPE__RECEIVE_IN_SEQUENCE);
		createEReference(connectionTypeEClass, CONNECTION_TYPE__KEEP_ALIVE_SETTINGS);
		createEAttribute(connectionTypeEClass, CONNECTION_TYPE__SERVER_MODE);
		createEAttribute(connectionTypeEClass, CONNECTION_TYPE__UNIT_ID);
		createEAttribute(connectionTypeEClass, CONNECTION_TYPE__DATA_BLOCKING_COMBINED_REQUESTS);
		createEReference(connectionTypeEClass, CONNECTION_TYPE__TIMEOUT);
		createEReference(connectionTypeEClass, CONNECTION_TYPE__TIMING_VALUES);
		createEReference(connectionTypeEClass, CONNECTION_TYPE__MODBUS_CLIENT);
		createEReference(connectionTypeEClass, CONNECTION_TYPE__COMMUNICATION);
		createEAttribute(connectionTypeEClass, CONNECTION_TYPE__TYPE);
		createEAttribute(connectionTypeEClass, CONNECTION_TYPE__SEND_ONLY_IF_MODIFIED);

		dataReceptionTypeEClass = createEClass(DATA_RECEPTION_TYPE);
		createEAttribute(dataReceptionTypeEClass, DATA_RECEPTION_TYPE__ADDRESS);
		createEAttribute(dataReceptionTypeEClass, DATA_RECEPTION_TYPE__LENGTH);

		dataTransmissionTypeEClass = createEClass(DATA_TRANSMISSION_TYPE);
		createEAttribute(dataTransmissionTypeEClass, DATA_TRANSMISSION_TYPE__ADDRESS);
		createEAttribute(dataTransmissionTypeEClass, DATA_TRANSMISSION_TYPE__LENGTH);

		deploymentTypeEClass = createEClass(DEPLOYMENT_TYPE);
		createEReference(deploymentTypeEClass, DEPLOYMENT_TYPE__RES_MAPPING);
		createEReference(deploymentTypeEClass, DEPLOYMENT_TYPE__MAPPING);

		deviceConfigTypeEClass = createEClass(DEVICE_CONFIG_TYPE);
		createEReference(deviceConfigTypeEClass, DEVICE_CONFIG_TYPE__PROPERTY);

		deviceTypeEClass = createEClass(DEVICE_TYPE);
		createEAttribute(deviceTypeEClass, DEVICE_TYPE__NAME);
		createEAttribute(deviceTypeEClass, DEVICE_TYPE__IPADDRESS);
		createEReference(deviceTypeEClass, DEVICE_TYPE__MODULE);
		createEReference(deviceTypeEClass, DEVICE_TYPE__MODBUS_TABLE);
		createEReference(deviceTypeEClass, DEVICE_TYPE__CONNECTIONS);
		createEReference(deviceTypeEClass, DEVICE_TYPE__DEVICE_CONFIG);
		createEAttribute(deviceTypeEClass, DEVICE_TYPE__ID);

		// The document root gets 89 features, positions 0 to 88; getDocumentRoot_Write4x reads
		// get(88), the last one created below.
		documentRootEClass = createEClass(DOCUMENT_ROOT);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__MIXED);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XMLNS_PREFIX_MAP);
		createEReference(documentRootEClass, DOCUMENT_ROOT__XSI_SCHEMA_LOCATION);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__ACTIVATION_TEST);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__ADDRESS);
		createEReference(documentRootEClass, DOCUMENT_ROOT__APPLICATION);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__BROADCAST_ENABLED);
		createEReference(documentRootEClass, DOCUMENT_ROOT__CODE_SECTION);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__COMMENT);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__COMMENT1);
		createEReference(documentRootEClass, DOCUMENT_ROOT__COMMUNICATION);
		createEReference(documentRootEClass, DOCUMENT_ROOT__CONNECTION);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__CONNECTION_ID);
		createEReference(documentRootEClass, DOCUMENT_ROOT__CONNECTIONS);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__CYCLE_MULTIPLIER);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__CYCLE_OFFSET);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__CYCLE_TIME);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__DATA_BLOCKING_COMBINED_REQUESTS);
		createEReference(documentRootEClass, DOCUMENT_ROOT__DATA_RECEPTION);
		createEReference(documentRootEClass, DOCUMENT_ROOT__DATA_TRANSMISSION);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__DEACTIVATION_TEST);
		createEReference(documentRootEClass, DOCUMENT_ROOT__DEPLOYMENT);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__DESTINATION_IP);
		createEReference(documentRootEClass, DOCUMENT_ROOT__DEVICE);
		createEReference(documentRootEClass, DOCUMENT_ROOT__DEVICE_CONFIG);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__DEVICE_RESOURCE);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__DIRECTION);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__FUNCTION_CODE);
		createEReference(documentRootEClass, DOCUMENT_ROOT__GLOBAL_VAR);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__GROUP_IP);
		createEReference(documentRootEClass, DOCUMENT_ROOT__HARDWARE_REF);
		createEReference(documentRootEClass, DOCUMENT_ROOT__IO_TO_IO_MAPPING);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__IOPOINT);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__IPADDRESS);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__KEEP_ALIVE_ENABLED);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__KEEP_ALIVE_INTERVAL);
		createEReference(documentRootEClass, DOCUMENT_ROOT__KEEP_ALIVE_SETTINGS);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__KEEP_ALIVE_TIMEOUT);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__LENGTH);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__LOCAL_PORT);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__LOOPBACK_RECEPTION);
		createEReference(documentRootEClass, DOCUMENT_ROOT__MAPPING);
		createEReference(documentRootEClass, DOCUMENT_ROOT__MAPPING1);
		createEReference(documentRootEClass, DOCUMENT_ROOT__MODBUS_TO_IO_MAPPING);
		createEReference(documentRootEClass, DOCUMENT_ROOT__MODBUS_TO_VARIABLE_MAPPING);
		createEReference(documentRootEClass, DOCUMENT_ROOT__MODBUS_CLIENT);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__MODBUSREGISTER);
		createEReference(documentRootEClass, DOCUMENT_ROOT__MODBUS_TABLE);
		createEReference(documentRootEClass, DOCUMENT_ROOT__MODULE);
		createEReference(documentRootEClass, DOCUMENT_ROOT__MULTICAST_SETTINGS);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__NAME);
		createEReference(documentRootEClass, DOCUMENT_ROOT__NETWORK);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__NUMBER_MODULES);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__OFFSET);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__PARTNER_IP);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__PARTNER_PORT);
		createEReference(documentRootEClass, DOCUMENT_ROOT__POU);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__PRIORITY);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__PROGRAM);
		createEReference(documentRootEClass, DOCUMENT_ROOT__PROJECT);
		createEReference(documentRootEClass, DOCUMENT_ROOT__PROJECTS);
		createEReference(documentRootEClass, DOCUMENT_ROOT__PROPERTY);
		createEReference(documentRootEClass, DOCUMENT_ROOT__READ0X);
		createEReference(documentRootEClass, DOCUMENT_ROOT__READ1X);
		createEReference(documentRootEClass, DOCUMENT_ROOT__READ3X);
		createEReference(documentRootEClass, DOCUMENT_ROOT__READ4X);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__RECEIVE_IN_SEQUENCE);
		createEReference(documentRootEClass, DOCUMENT_ROOT__RES_MAPPING);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__SENSITIVITY);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__SERVER_MODE);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__SOURCE_IP);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__STATE);
		createEReference(documentRootEClass, DOCUMENT_ROOT__TASK_DEFINITION);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__TEST_PULSE_TYPE);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__TIME);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__TIMEOUT);
		createEReference(documentRootEClass, DOCUMENT_ROOT__TIMEOUT1);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__TIMEOUT_ENABLED);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__TIMEOUT_VALUE);
		createEReference(documentRootEClass, DOCUMENT_ROOT__TIMING_VALUES);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__TYPE);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__TYPE_VALUE);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__UNIT_ID);
		createEReference(documentRootEClass, DOCUMENT_ROOT__VAR_SECTION);
		createEAttribute(documentRootEClass, DOCUMENT_ROOT__VARIABLE);
		createEReference(documentRootEClass, DOCUMENT_ROOT__VARIABLE_TO_IO_MAPPING);
		createEReference(documentRootEClass, DOCUMENT_ROOT__VARIABLE_TO_VARIABLE_MAPPING);
		createEReference(documentRootEClass, DOCUMENT_ROOT__WRITE0X);
		createEReference(documentRootEClass, DOCUMENT_ROOT__WRITE4X);

		globalVarTypeEClass = createEClass(GLOBAL_VAR_TYPE);
		createEReference(globalVarTypeEClass, GLOBAL_VAR_TYPE__VAR_SECTION);

		hardwareRefTypeEClass = createEClass(HARDWARE_REF_TYPE);
		createEAttribute(hardwareRefTypeEClass, HARDWARE_REF_TYPE__CHANNEL_ID);
		createEAttribute(hardwareRefTypeEClass, HARDWARE_REF_TYPE__DEVICE_NAME);
		createEAttribute(hardwareRefTypeEClass, HARDWARE_REF_TYPE__IOPOINT_ID);
		createEAttribute(hardwareRefTypeEClass, HARDWARE_REF_TYPE__SLOT_NUMBER);
		createEAttribute(hardwareRefTypeEClass, HARDWARE_REF_TYPE__TYPE);

		iopointEClass = createEClass(IOPOINT);
		createEAttribute(iopointEClass, IOPOINT__DEVICE_NAME);
		createEAttribute(iopointEClass, IOPOINT__IOPOINT_ID);
		createEAttribute(iopointEClass, IOPOINT__SLOT_NUMBER);
		createEAttribute(iopointEClass, IOPOINT__TYPE);

		ioToIoMappingTypeEClass = createEClass(IO_TO_IO_MAPPING_TYPE);
		createEAttribute(ioToIoMappingTypeEClass, IO_TO_IO_MAPPING_TYPE__IOPOINT);
		createEAttribute(ioToIoMappingTypeEClass, IO_TO_IO_MAPPING_TYPE__CYCLE_TIME);
		createEAttribute(ioToIoMappingTypeEClass, IO_TO_IO_MAPPING_TYPE__TIMEOUT);

		keepAliveSettingsTypeEClass = createEClass(KEEP_ALIVE_SETTINGS_TYPE);
		createEAttribute(keepAliveSettingsTypeEClass, KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_ENABLED);
		createEAttribute(keepAliveSettingsTypeEClass, KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_TIMEOUT);
		createEAttribute(keepAliveSettingsTypeEClass, KEEP_ALIVE_SETTINGS_TYPE__KEEP_ALIVE_INTERVAL);

		mappingTypeEClass = createEClass(MAPPING_TYPE);
		createEReference(mappingTypeEClass, MAPPING_TYPE__VARIABLE_TO_VARIABLE_MAPPING);
		createEReference(mappingTypeEClass, MAPPING_TYPE__IO_TO_IO_MAPPING);
		createEReference(mappingTypeEClass, MAPPING_TYPE__MODBUS_TO_IO_MAPPING);
		createEReference(mappingTypeEClass, MAPPING_TYPE__MODBUS_TO_VARIABLE_MAPPING);
		createEReference(mappingTypeEClass, MAPPING_TYPE__VARIABLE_TO_IO_MAPPING);

		mappingType1EClass = createEClass(MAPPING_TYPE1);
		createEAttribute(mappingType1EClass, MAPPING_TYPE1__DEVICE_RESOURCE);
		createEAttribute(mappingType1EClass, MAPPING_TYPE1__PROGRAM);

		modbusClientTypeEClass = createEClass(MODBUS_CLIENT_TYPE);
		createEAttribute(modbusClientTypeEClass, MODBUS_CLIENT_TYPE__FUNCTION_CODE);
		createEReference(modbusClientTypeEClass, MODBUS_CLIENT_TYPE__DATA_RECEPTION);
		createEReference(modbusClientTypeEClass, MODBUS_CLIENT_TYPE__DATA_TRANSMISSION);

		modbusTableTypeEClass = createEClass(MODBUS_TABLE_TYPE);
		createEReference(modbusTableTypeEClass, MODBUS_TABLE_TYPE__READ0X);
		createEReference(modbusTableTypeEClass, MODBUS_TABLE_TYPE__WRITE0X);
		createEReference(modbusTableTypeEClass, MODBUS_TABLE_TYPE__READ1X);
		createEReference(modbusTableTypeEClass, MODBUS_TABLE_TYPE__READ3X);
		createEReference(modbusTableTypeEClass, MODBUS_TABLE_TYPE__READ4X);
		createEReference(modbusTableTypeEClass, MODBUS_TABLE_TYPE__WRITE4X);

		modbusToIoMappingTypeEClass = createEClass(MODBUS_TO_IO_MAPPING_TYPE);
		createEAttribute(modbusToIoMappingTypeEClass, MODBUS_TO_IO_MAPPING_TYPE__MODBUSREGISTER);
		createEAttribute(modbusToIoMappingTypeEClass, MODBUS_TO_IO_MAPPING_TYPE__IOPOINT);

		modbusToVariableMappingTypeEClass = createEClass(MODBUS_TO_VARIABLE_MAPPING_TYPE);
		createEAttribute(modbusToVariableMappingTypeEClass, MODBUS_TO_VARIABLE_MAPPING_TYPE__MODBUSREGISTER);
		createEAttribute(modbusToVariableMappingTypeEClass, MODBUS_TO_VARIABLE_MAPPING_TYPE__VARIABLE);

		moduleTypeEClass = createEClass(MODULE_TYPE);
		createEAttribute(moduleTypeEClass, MODULE_TYPE__NUMBER_MODULES);
		createEAttribute(moduleTypeEClass, MODULE_TYPE__TEST_PULSE_TYPE);
		createEAttribute(moduleTypeEClass, MODULE_TYPE__ACTIVATION_TEST);
		createEAttribute(moduleTypeEClass, MODULE_TYPE__DEACTIVATION_TEST);
		createEAttribute(moduleTypeEClass, MODULE_TYPE__MODULE_NAME);

		multicastSettingsTypeEClass = createEClass(MULTICAST_SETTINGS_TYPE);
		createEAttribute(multicastSettingsTypeEClass, MULTICAST_SETTINGS_TYPE__GROUP_IP);
		createEAttribute(multicastSettingsTypeEClass, MULTICAST_SETTINGS_TYPE__SOURCE_IP);
		createEAttribute(multicastSettingsTypeEClass, MULTICAST_SETTINGS_TYPE__DESTINATION_IP);

		networkTypeEClass = createEClass(NETWORK_TYPE);
		createEReference(networkTypeEClass, NETWORK_TYPE__DEVICE);

		pOUTypeEClass = createEClass(POU_TYPE);
		createEAttribute(pOUTypeEClass, POU_TYPE__NAME);
		createEReference(pOUTypeEClass, POU_TYPE__VAR_SECTION);
		createEReference(pOUTypeEClass, POU_TYPE__CODE_SECTION);
		createEReference(pOUTypeEClass, POU_TYPE__TASK_DEFINITION);
		createEAttribute(pOUTypeEClass, POU_TYPE__LANGUAGE);
		createEAttribute(pOUTypeEClass, POU_TYPE__TYPE);

		projectsTypeEClass = createEClass(PROJECTS_TYPE);
		createEReference(projectsTypeEClass, PROJECTS_TYPE__PROJECT);

		projectTypeEClass = createEClass(PROJECT_TYPE);
		createEAttribute(projectTypeEClass, PROJECT_TYPE__NAME);
		createEAttribute(projectTypeEClass, PROJECT_TYPE__COMMENT);
		createEReference(projectTypeEClass, PROJECT_TYPE__APPLICATION);
		createEReference(projectTypeEClass, PROJECT_TYPE__NETWORK);
		createEReference(projectTypeEClass, PROJECT_TYPE__DEPLOYMENT);
		createEAttribute(projectTypeEClass, PROJECT_TYPE__ACTIVE);
		createEAttribute(projectTypeEClass, PROJECT_TYPE__MODEL);
		createEAttribute(projectTypeEClass, PROJECT_TYPE__PERSISTENCE);

		propertyTypeEClass = createEClass(PROPERTY_TYPE);
		createEReference(propertyTypeEClass, PROPERTY_TYPE__HARDWARE_REF);
		createEAttribute(propertyTypeEClass, PROPERTY_TYPE__FEATURE_NAME);
		createEAttribute(propertyTypeEClass, PROPERTY_TYPE__VALUE);

		read0xTypeEClass = createEClass(READ0X_TYPE);
		createEAttribute(read0xTypeEClass, READ0X_TYPE__LENGTH);
		createEAttribute(read0xTypeEClass, READ0X_TYPE__OFFSET);

		read1xTypeEClass = createEClass(READ1X_TYPE);
		createEAttribute(read1xTypeEClass, READ1X_TYPE__LENGTH);
		createEAttribute(read1xTypeEClass, READ1X_TYPE__OFFSET);

		read3xTypeEClass = createEClass(READ3X_TYPE);
		createEAttribute(read3xTypeEClass, READ3X_TYPE__LENGTH);
		createEAttribute(read3xTypeEClass, READ3X_TYPE__OFFSET);

		read4xTypeEClass = createEClass(READ4X_TYPE);
		createEAttribute(read4xTypeEClass, READ4X_TYPE__LENGTH);
		createEAttribute(read4xTypeEClass, READ4X_TYPE__OFFSET);

		resMappingTypeEClass = createEClass(RES_MAPPING_TYPE);
		createEReference(resMappingTypeEClass, RES_MAPPING_TYPE__MAPPING);

		taskDefinitionTypeEClass = createEClass(TASK_DEFINITION_TYPE);
		createEAttribute(taskDefinitionTypeEClass, TASK_DEFINITION_TYPE__PRIORITY);
		createEAttribute(taskDefinitionTypeEClass, TASK_DEFINITION_TYPE__COMMENT);
		createEAttribute(taskDefinitionTypeEClass, TASK_DEFINITION_TYPE__TYPE);
		createEAttribute(taskDefinitionTypeEClass, TASK_DEFINITION_TYPE__TYPE_VALUE);
		createEAttribute(taskDefinitionTypeEClass, TASK_DEFINITION_TYPE__STATE);
		createEAttribute(taskDefinitionTypeEClass, TASK_DEFINITION_TYPE__SENSITIVITY);
		createEAttribute(taskDefinitionTypeEClass, TASK_DEFINITION_TYPE__TIME);
		createEAttribute(taskDefinitionTypeEClass, TASK_DEFINITION_TYPE__NAME);
		createEAttribute(taskDefinitionTypeEClass, TASK_DEFINITION_TYPE__SEPERATE_TASK);

		timeoutTypeEClass = createEClass(TIMEOUT_TYPE);
		createEAttribute(timeoutTypeEClass, TIMEOUT_TYPE__TIMEOUT_ENABLED);
		createEAttribute(timeoutTypeEClass, TIMEOUT_TYPE__TIMEOUT_VALUE);

		timingValuesTypeEClass = createEClass(TIMING_VALUES_TYPE);
		createEAttribute(timingValuesTypeEClass, TIMING_VALUES_TYPE__CYCLE_MULTIPLIER);
		createEAttribute(timingValuesTypeEClass, TIMING_VALUES_TYPE__CYCLE_OFFSET);

		variableToIoMappingTypeEClass = createEClass(VARIABLE_TO_IO_MAPPING_TYPE);
		createEAttribute(variableToIoMappingTypeEClass, VARIABLE_TO_IO_MAPPING_TYPE__VARIABLE);
		createEAttribute(variableToIoMappingTypeEClass, VARIABLE_TO_IO_MAPPING_TYPE__IOPOINT);
		createEAttribute(variableToIoMappingTypeEClass, VARIABLE_TO_IO_MAPPING_TYPE__CYCLE_TIME);
		createEAttribute(variableToIoMappingTypeEClass, VARIABLE_TO_IO_MAPPING_TYPE__TIMEOUT);

		variableToVariableMappingTypeEClass = createEClass(VARIABLE_TO_VARIABLE_MAPPING_TYPE);
		createEAttribute(variableToVariableMappingTypeEClass, VARIABLE_TO_VARIABLE_MAPPING_TYPE__VARIABLE);
		createEAttribute(variableToVariableMappingTypeEClass, VARIABLE_TO_VARIABLE_MAPPING_TYPE__CYCLE_TIME);
		createEAttribute(variableToVariableMappingTypeEClass, VARIABLE_TO_VARIABLE_MAPPING_TYPE__TIMEOUT);

		varSectionTypeEClass = createEClass(VAR_SECTION_TYPE);
		createEAttribute(varSectionTypeEClass, VAR_SECTION_TYPE__VALUE);
		createEAttribute(varSectionTypeEClass, VAR_SECTION_TYPE__TYPE);

		write0xTypeEClass = createEClass(WRITE0X_TYPE);
		createEAttribute(write0xTypeEClass, WRITE0X_TYPE__LENGTH);
		createEAttribute(write0xTypeEClass, WRITE0X_TYPE__OFFSET);

		write4xTypeEClass = createEClass(WRITE4X_TYPE);
		createEAttribute(write4xTypeEClass, WRITE4X_TYPE__LENGTH);
		createEAttribute(write4xTypeEClass, WRITE4X_TYPE__OFFSET);

		// The enum and the data type are created after all 42 classes, so they take the last two
		// places in the classifier list, positions 42 and 43.
		typeEEnum = createEEnum(TYPE);

		typeObjectEDataType = createEDataType(TYPE_OBJECT);
	}

	/**
	 * Guard for the second phase, kept apart from isCreated so each phase runs once on its own.
	 */
	private boolean isInitialized = false;

	/**
	 * Gives the classes, features, enum and data type their names, types and bounds, and adds
	 * the extended metadata; runs once.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Name, prefix and namespace URI come from DdtPackage constants; eNS_URI is also the key
		// init() registers the package under.
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// The XML type package supplies the data types of the attributes; the lookup expects it
		// already registered, which init() arranges before calling this method.
		XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

		// initEClass gives the class its Java interface, here ApplicationType, and its name, and
		// declares it concrete and not an interface.
		initEClass(applicationTypeEClass, ApplicationType.class, "ApplicationType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Arguments: feature, target class, opposite (null, none), name, default (null), lower 0,
		// upper 1, containing Java interface, then the flags: stored, not volatile, changeable,
		// composite, no proxy resolution, not unsettable, unique, not derived, ordered. Composite
		// makes globalVar a containment.
		initEReference(getApplicationType_GlobalVar(), this.getGlobalVarType(), null, "globalVar", null, 0, 1, ApplicationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 means unbounded, so pOU is a list of any length; with lower bound 0
		// it may also be empty.
		initEReference(getApplicationType_POU(), this.getPOUType(), null, "pOU", null, 0, -1, ApplicationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// initEAttribute takes the same leading arguments and adds IS_ID; name is an optional XML
		// string and not an ID.
		initEAttribute(getApplicationType_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, ApplicationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(codeSectionTypeEClass, CodeSectionType.class, "CodeSectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// value and type are both optional XML strings; only the annotations decide that value is
		// the element text and type an XML attribute.
		initEAttribute(getCodeSectionType_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, CodeSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCodeSectionType_Type(), theXMLTypePackage.getString(), "type", null, 0, 1, CodeSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(communicationTypeEClass, CommunicationType.class, "CommunicationType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCommunicationType_Direction(), theXMLTypePackage.getString(), "direction", null, 0, 1, CommunicationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both children of CommunicationType are single-valued containments without proxy
		// resolution, which is why CommunicationTypeImpl moves children with
		// eInverseRemove/eInverseAdd and never resolves proxies.
		initEReference(getCommunicationType_DataTransmission(), this.getDataTransmissionType(), null, "dataTransmission", null, 0, 1, CommunicationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getCommunicationType_DataReception(), this.getDataReceptionType(), null, "dataReception", null, 0, 1, CommunicationType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(connectionsTypeEClass, ConnectionsType.class, "ConnectionsType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getConnectionsType_Connection(), this.getConnectionType(), null, "connection", null, 0, -1, ConnectionsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(connectionTypeEClass, ConnectionType.class, "ConnectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// connectionID, localPort, partnerPort and unitID use the XML Integer type; partnerIP is a
		// plain string with no address format check here.
		initEAttribute(getConnectionType_ConnectionID(), theXMLTypePackage.getInteger(), "connectionID", null, 0, 1, ConnectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnectionType_LocalPort(), theXMLTypePackage.getInteger(), "localPort", null, 0, 1, ConnectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnectionType_PartnerIP(), theXMLTypePackage.getString(), "partnerIP", null, 0, 1, ConnectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnectionType_PartnerPort(), theXMLTypePackage.getInteger(), "partnerPort", null, 0, 1, ConnectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Each Boolean attribute of ConnectionType, broadcastEnabled and five more, is declared
		// unsettable, while its integer and string attributes are not; the implementing class can
		// then report "never set" apart from false.
		initEAttribute(getConnectionType_BroadcastEnabled(), theXMLTypePackage.getBoolean(), "broadcastEnabled", null, 0, 1, ConnectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConnectionType_MulticastSettings(), this.getMulticastSettingsType(), null, "multicastSettings", null, 0, 1, ConnectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnectionType_LoopbackReception(), theXMLTypePackage.getBoolean(), "loopbackReception", null, 0, 1, ConnectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnectionType_ReceiveInSequence(), theXMLTypePackage.getBoolean(), "receiveInSequence", null, 0, 1, ConnectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConnectionType_KeepAliveSettings(), this.getKeepAliveSettingsType(), null, "keepAliveSettings", null, 0, 1, ConnectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnectionType_ServerMode(), theXMLTypePackage.getBoolean(), "serverMode", null, 0, 1, ConnectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnectionType_UnitID(), theXMLTypePackage.getInteger(), "unitID", null, 0, 1, ConnectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnectionType_DataBlockingCombinedRequests(), theXMLTypePackage.getBoolean(), "dataBlockingCombinedRequests", null, 0, 1, ConnectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConnectionType_Timeout(), this.getTimeoutType(), null, "timeout", null, 0, 1, ConnectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConnectionType_TimingValues(), this.getTimingValuesType(), null, "timingValues", null, 0, 1, ConnectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConnectionType_ModbusClient(), this.getModbusClientType(), null, "modbusClient", null, 0, 1, ConnectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getConnectionType_Communication(), this.getCommunicationType(), null, "communication", null, 0, 1, ConnectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// type is an optional string; sendOnlyIfModified is a Boolean and, like the other Booleans
		// here, unsettable.
		initEAttribute(getConnectionType_Type(), theXMLTypePackage.getString(), "type", null, 0, 1, ConnectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnectionType_SendOnlyIfModified(), theXMLTypePackage.getBoolean(), "sendOnlyIfModified", null, 0, 1, ConnectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataReceptionTypeEClass, DataReceptionType.class, "DataReceptionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataReceptionType_Address(), theXMLTypePackage.getInteger(), "address", null, 0, 1, DataReceptionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataReceptionType_Length(), theXMLTypePackage.getInteger(), "length", null, 0, 1, DataReceptionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dataTransmissionTypeEClass, DataTransmissionType.class, "DataTransmissionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDataTransmissionType_Address(), theXMLTypePackage.getInteger(), "address", null, 0, 1, DataTransmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDataTransmissionType_Length(), theXMLTypePackage.getInteger(), "length", null, 0, 1, DataTransmissionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(deploymentTypeEClass, DeploymentType.class, "DeploymentType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDeploymentType_ResMapping(), this.getResMappingType(), null, "resMapping", null, 0, 1, DeploymentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDeploymentType_Mapping(), this.getMappingType(), null, "mapping", null, 0, 1, DeploymentType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(deviceConfigTypeEClass, DeviceConfigType.class, "DeviceConfigType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// DeviceConfigType.property is an unbounded containment list of PropertyType.
		initEReference(getDeviceConfigType_Property(), this.getPropertyType(), null, "property", null, 0, -1, DeviceConfigType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(deviceTypeEClass, DeviceType.class, "DeviceType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDeviceType_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, DeviceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDeviceType_Ipaddress(), theXMLTypePackage.getString(), "ipaddress", null, 0, 1, DeviceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// module is the only list among DeviceType's features; modbusTable, connections and
		// deviceConfig hold at most one child each.
		initEReference(getDeviceType_Module(), this.getModuleType(), null, "module", null, 0, -1, DeviceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDeviceType_ModbusTable(), this.getModbusTableType(), null, "modbusTable", null, 0, 1, DeviceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDeviceType_Connections(), this.getConnectionsType(), null, "connections", null, 0, 1, DeviceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDeviceType_DeviceConfig(), this.getDeviceConfigType(), null, "deviceConfig", null, 0, 1, DeviceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// id is declared not an ID, so a resource does not look devices up by it.
		initEAttribute(getDeviceType_Id(), theXMLTypePackage.getString(), "id", null, 0, 1, DeviceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(documentRootEClass, DocumentRoot.class, "DocumentRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The mixed feature map is 0..* and non-unique, with a null containing class like every
		// document-root feature; it keeps the document's top-level content in order.
		initEAttribute(getDocumentRoot_Mixed(), ecorePackage.getEFeatureMapEntry(), "mixed", null, 0, -1, null, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The two map features are transient, so they are not saved as model content; the
		// annotations bind them to xmlns declarations and xsi:schemaLocation.
		initEReference(getDocumentRoot_XMLNSPrefixMap(), ecorePackage.getEStringToStringMapEntry(), null, "xMLNSPrefixMap", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_XSISchemaLocation(), ecorePackage.getEStringToStringMapEntry(), null, "xSISchemaLocation", null, 0, -1, null, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -2 marks the multiplicity as unspecified; with transient, volatile and
		// derived, this feature has no storage of its own.
		initEAttribute(getDocumentRoot_ActivationTest(), theXMLTypePackage.getBoolean(), "activationTest", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_Address(), theXMLTypePackage.getInteger(), "address", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// Root features that hold objects are containments, so an object set through them becomes
		// a child of the document root.
		initEReference(getDocumentRoot_Application(), this.getApplicationType(), null, "application", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_BroadcastEnabled(), theXMLTypePackage.getBoolean(), "broadcastEnabled", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_CodeSection(), this.getCodeSectionType(), null, "codeSection", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_Comment(), theXMLTypePackage.getString(), "comment", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_Comment1(), theXMLTypePackage.getString(), "comment1", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Communication(), this.getCommunicationType(), null, "communication", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Connection(), this.getConnectionType(), null, "connection", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_ConnectionID(), theXMLTypePackage.getInteger(), "connectionID", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Connections(), this.getConnectionsType(), null, "connections", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_CycleMultiplier(), theXMLTypePackage.getInteger(), "cycleMultiplier", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_CycleOffset(), theXMLTypePackage.getInteger(), "cycleOffset", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_CycleTime(), theXMLTypePackage.getInteger(), "cycleTime", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_DataBlockingCombinedRequests(), theXMLTypePackage.getBoolean(), "dataBlockingCombinedRequests", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_DataReception(), this.getDataReceptionType(), null, "dataReception", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_DataTransmission(), this.getDataTransmissionType(), null, "dataTransmission", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_DeactivationTest(), theXMLTypePackage.getBoolean(), "deactivationTest", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Deployment(), this.getDeploymentType(), null, "deployment", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_DestinationIP(), theXMLTypePackage.getString(), "destinationIP", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Device(), this.getDeviceType(), null, "device", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_DeviceConfig(), this.getDeviceConfigType(), null, "deviceConfig", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_DeviceResource(), theXMLTypePackage.getString(), "deviceResource", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_Direction(), theXMLTypePackage.getString(), "direction", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_FunctionCode(), theXMLTypePackage.getInteger(), "functionCode", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_GlobalVar(), this.getGlobalVarType(), null, "globalVar", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_GroupIP(), theXMLTypePackage.getString(), "groupIP", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_HardwareRef(), this.getHardwareRefType(), null, "hardwareRef", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_IoToIoMapping(), this.getIoToIoMappingType(), null, "ioToIoMapping", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_Iopoint(), theXMLTypePackage.getString(), "iopoint", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_Ipaddress(), theXMLTypePackage.getString(), "ipaddress", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_KeepAliveEnabled(), theXMLTypePackage.getBoolean(), "keepAliveEnabled", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_KeepAliveInterval(), theXMLTypePackage.getInteger(), "keepAliveInterval", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_KeepAliveSettings(), this.getKeepAliveSettingsType(), null, "keepAliveSettings", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_KeepAliveTimeout(), theXMLTypePackage.getInteger(), "keepAliveTimeout", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_Length(), theXMLTypePackage.getInteger(), "length", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_LocalPort(), theXMLTypePackage.getInteger(), "localPort", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_LoopbackReception(), theXMLTypePackage.getBoolean(), "loopbackReception", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// mapping at the root is typed MappingType1, the same type as the items of
		// ResMappingType's mapping list.
		initEReference(getDocumentRoot_Mapping(), this.getMappingType1(), null, "mapping", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// mapping1 is typed MappingType, the type of DeploymentType.mapping; the numbered name
		// only separates it from mapping.
		initEReference(getDocumentRoot_Mapping1(), this.getMappingType(), null, "mapping1", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_ModbusToIoMapping(), this.getModbusToIoMappingType(), null, "modbusToIoMapping", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_ModbusToVariableMapping(), this.getModbusToVariableMappingType(), null, "modbusToVariableMapping", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_ModbusClient(), this.getModbusClientType(), null, "modbusClient", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_Modbusregister(), theXMLTypePackage.getString(), "modbusregister", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_ModbusTable(), this.getModbusTableType(), null, "modbusTable", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Module(), this.getModuleType(), null, "module", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_MulticastSettings(), this.getMulticastSettingsType(), null, "multicastSettings", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_Name(), theXMLTypePackage.getString(), "name", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Network(), this.getNetworkType(), null, "network", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_NumberModules(), theXMLTypePackage.getInteger(), "numberModules", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_Offset(), theXMLTypePackage.getInteger(), "offset", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_PartnerIP(), theXMLTypePackage.getString(), "partnerIP", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_PartnerPort(), theXMLTypePackage.getInteger(), "partnerPort", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_POU(), this.getPOUType(), null, "pOU", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_Priority(), theXMLTypePackage.getInteger(), "priority", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_Program(), theXMLTypePackage.getString(), "program", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Project(), this.getProjectType(), null, "project", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Projects(), this.getProjectsType(), null, "projects", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Property(), this.getPropertyType(), null, "property", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Read0x(), this.getRead0xType(), null, "read0x", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Read1x(), this.getRead1xType(), null, "read1x", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Read3x(), this.getRead3xType(), null, "read3x", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Read4x(), this.getRead4xType(), null, "read4x", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_ReceiveInSequence(), theXMLTypePackage.getBoolean(), "receiveInSequence", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_ResMapping(), this.getResMappingType(), null, "resMapping", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_Sensitivity(), theXMLTypePackage.getInteger(), "sensitivity", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_ServerMode(), theXMLTypePackage.getBoolean(), "serverMode", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_SourceIP(), theXMLTypePackage.getString(), "sourceIP", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_State(), theXMLTypePackage.getInteger(), "state", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_TaskDefinition(), this.getTaskDefinitionType(), null, "taskDefinition", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_TestPulseType(), theXMLTypePackage.getString(), "testPulseType", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_Time(), theXMLTypePackage.getString(), "time", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_Timeout(), theXMLTypePackage.getInteger(), "timeout", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// timeout1 is the TimeoutType containment; the timeout feature just above is an integer.
		initEReference(getDocumentRoot_Timeout1(), this.getTimeoutType(), null, "timeout1", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_TimeoutEnabled(), theXMLTypePackage.getBoolean(), "timeoutEnabled", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_TimeoutValue(), theXMLTypePackage.getInteger(), "timeoutValue", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_TimingValues(), this.getTimingValuesType(), null, "timingValues", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_Type(), theXMLTypePackage.getString(), "type", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_TypeValue(), theXMLTypePackage.getInteger(), "typeValue", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_UnitID(), theXMLTypePackage.getInteger(), "unitID", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_VarSection(), this.getVarSectionType(), null, "varSection", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getDocumentRoot_Variable(), theXMLTypePackage.getString(), "variable", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_VariableToIoMapping(), this.getVariableToIoMappingType(), null, "variableToIoMapping", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_VariableToVariableMapping(), this.getVariableToVariableMappingType(), null, "variableToVariableMapping", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Write0x(), this.getWrite0xType(), null, "write0x", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEReference(getDocumentRoot_Write4x(), this.getWrite4xType(), null, "write4x", null, 0, -2, null, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(globalVarTypeEClass, GlobalVarType.class, "GlobalVarType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGlobalVarType_VarSection(), this.getVarSectionType(), null, "varSection", null, 0, 1, GlobalVarType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(hardwareRefTypeEClass, HardwareRefType.class, "HardwareRefType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getHardwareRefType_ChannelId(), theXMLTypePackage.getInteger(), "channelId", null, 0, 1, HardwareRefType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHardwareRefType_DeviceName(), theXMLTypePackage.getString(), "deviceName", null, 0, 1, HardwareRefType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHardwareRefType_IopointId(), theXMLTypePackage.getInteger(), "iopointId", null, 0, 1, HardwareRefType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getHardwareRefType_SlotNumber(), theXMLTypePackage.getInteger(), "slotNumber", null, 0, 1, HardwareRefType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// HardwareRefType.type is declared with the package's Type enum and is unsettable, so a
		// missing XML attribute can be told apart from an attribute holding the enum's default
		// literal.
		initEAttribute(getHardwareRefType_Type(), this.getType(), "type", null, 0, 1, HardwareRefType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(iopointEClass, Iopoint.class, "Iopoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getIopoint_DeviceName(), theXMLTypePackage.getString(), "deviceName", null, 0, 1, Iopoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIopoint_IopointId(), theXMLTypePackage.getInteger(), "iopointId", null, 0, 1, Iopoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIopoint_SlotNumber(), theXMLTypePackage.getInteger(), "slotNumber", null, 0, 1, Iopoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIopoint_Type(), this.getType(), "type", null, 0, 1, Iopoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ioToIoMappingTypeEClass, IoToIoMappingType.class, "IoToIoMappingType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// iopoint is 0..* and non-unique, so the same string may occur more than once: two equal
		// Iopoint elements read into a list of two equal strings, in document order.
		initEAttribute(getIoToIoMappingType_Iopoint(), theXMLTypePackage.getString(), "iopoint", null, 0, -1, IoToIoMappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIoToIoMappingType_CycleTime(), theXMLTypePackage.getInteger(), "cycleTime", null, 0, 1, IoToIoMappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getIoToIoMappingType_Timeout(), theXMLTypePackage.getInteger(), "timeout", null, 0, 1, IoToIoMappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(keepAliveSettingsTypeEClass, KeepAliveSettingsType.class, "KeepAliveSettingsType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// keepAliveEnabled is unsettable like the other Booleans; keepAliveTimeout and
		// keepAliveInterval are optional integers with no bounds.
		initEAttribute(getKeepAliveSettingsType_KeepAliveEnabled(), theXMLTypePackage.getBoolean(), "keepAliveEnabled", null, 0, 1, KeepAliveSettingsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getKeepAliveSettingsType_KeepAliveTimeout(), theXMLTypePackage.getInteger(), "keepAliveTimeout", null, 0, 1, KeepAliveSettingsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getKeepAliveSettingsType_KeepAliveInterval(), theXMLTypePackage.getInteger(), "keepAliveInterval", null, 0, 1, KeepAliveSettingsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mappingTypeEClass, MappingType.class, "MappingType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The five mapping kinds are independent unbounded containment lists; a MappingType may
		// hold any mix of them, none included.
		initEReference(getMappingType_VariableToVariableMapping(), this.getVariableToVariableMappingType(), null, "variableToVariableMapping", null, 0, -1, MappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMappingType_IoToIoMapping(), this.getIoToIoMappingType(), null, "ioToIoMapping", null, 0, -1, MappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMappingType_ModbusToIoMapping(), this.getModbusToIoMappingType(), null, "modbusToIoMapping", null, 0, -1, MappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMappingType_ModbusToVariableMapping(), this.getModbusToVariableMappingType(), null, "modbusToVariableMapping", null, 0, -1, MappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMappingType_VariableToIoMapping(), this.getVariableToIoMappingType(), null, "variableToIoMapping", null, 0, -1, MappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mappingType1EClass, MappingType1.class, "MappingType1", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMappingType1_DeviceResource(), theXMLTypePackage.getString(), "deviceResource", null, 0, 1, MappingType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMappingType1_Program(), theXMLTypePackage.getString(), "program", null, 0, 1, MappingType1.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(modbusClientTypeEClass, ModbusClientType.class, "ModbusClientType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// functionCode is an optional XML integer; nothing here limits its range.
		initEAttribute(getModbusClientType_FunctionCode(), theXMLTypePackage.getInteger(), "functionCode", null, 0, 1, ModbusClientType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModbusClientType_DataReception(), this.getDataReceptionType(), null, "dataReception", null, 0, 1, ModbusClientType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModbusClientType_DataTransmission(), this.getDataTransmissionType(), null, "dataTransmission", null, 0, 1, ModbusClientType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(modbusTableTypeEClass, ModbusTableType.class, "ModbusTableType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getModbusTableType_Read0x(), this.getRead0xType(), null, "read0x", null, 0, 1, ModbusTableType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModbusTableType_Write0x(), this.getWrite0xType(), null, "write0x", null, 0, 1, ModbusTableType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModbusTableType_Read1x(), this.getRead1xType(), null, "read1x", null, 0, 1, ModbusTableType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModbusTableType_Read3x(), this.getRead3xType(), null, "read3x", null, 0, 1, ModbusTableType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModbusTableType_Read4x(), this.getRead4xType(), null, "read4x", null, 0, 1, ModbusTableType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModbusTableType_Write4x(), this.getWrite4xType(), null, "write4x", null, 0, 1, ModbusTableType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(modbusToIoMappingTypeEClass, ModbusToIoMappingType.class, "ModbusToIoMappingType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getModbusToIoMappingType_Modbusregister(), theXMLTypePackage.getString(), "modbusregister", null, 0, 1, ModbusToIoMappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModbusToIoMappingType_Iopoint(), theXMLTypePackage.getString(), "iopoint", null, 0, 1, ModbusToIoMappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(modbusToVariableMappingTypeEClass, ModbusToVariableMappingType.class, "ModbusToVariableMappingType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getModbusToVariableMappingType_Modbusregister(), theXMLTypePackage.getString(), "modbusregister", null, 0, 1, ModbusToVariableMappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModbusToVariableMappingType_Variable(), theXMLTypePackage.getString(), "variable", null, 0, 1, ModbusToVariableMappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(moduleTypeEClass, ModuleType.class, "ModuleType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getModuleType_NumberModules(), theXMLTypePackage.getInteger(), "numberModules", null, 0, 1, ModuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModuleType_TestPulseType(), theXMLTypePackage.getString(), "testPulseType", null, 0, 1, ModuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModuleType_ActivationTest(), theXMLTypePackage.getBoolean(), "activationTest", null, 0, 1, ModuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModuleType_DeactivationTest(), theXMLTypePackage.getBoolean(), "deactivationTest", null, 0, 1, ModuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// moduleName uses AnySimpleType; the annotation further down makes it an attribute of the
		// Module element.
		initEAttribute(getModuleType_ModuleName(), theXMLTypePackage.getAnySimpleType(), "moduleName", null, 0, 1, ModuleType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(multicastSettingsTypeEClass, MulticastSettingsType.class, "MulticastSettingsType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMulticastSettingsType_GroupIP(), theXMLTypePackage.getString(), "groupIP", null, 0, 1, MulticastSettingsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMulticastSettingsType_SourceIP(), theXMLTypePackage.getString(), "sourceIP", null, 0, 1, MulticastSettingsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMulticastSettingsType_DestinationIP(), theXMLTypePackage.getString(), "destinationIP", null, 0, 1, MulticastSettingsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(networkTypeEClass, NetworkType.class, "NetworkType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// NetworkType.device is an unbounded list of DeviceType children owned by the network.
		initEReference(getNetworkType_Device(), this.getDeviceType(), null, "device", null, 0, -1, NetworkType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pOUTypeEClass, POUType.class, "POUType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPOUType_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, POUType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPOUType_VarSection(), this.getVarSectionType(), null, "varSection", null, 0, 1, POUType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPOUType_CodeSection(), this.getCodeSectionType(), null, "codeSection", null, 0, 1, POUType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPOUType_TaskDefinition(), this.getTaskDefinitionType(), null, "taskDefinition", null, 0, 1, POUType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPOUType_Language(), theXMLTypePackage.getString(), "language", null, 0, 1, POUType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPOUType_Type(), theXMLTypePackage.getString(), "type", null, 0, 1, POUType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(projectsTypeEClass, ProjectsType.class, "ProjectsType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// ProjectsType holds the unbounded list of projects; each ProjectType holds application,
		// network and deployment as single children.
		initEReference(getProjectsType_Project(), this.getProjectType(), null, "project", null, 0, -1, ProjectsType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(projectTypeEClass, ProjectType.class, "ProjectType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getProjectType_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectType_Comment(), theXMLTypePackage.getString(), "comment", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProjectType_Application(), this.getApplicationType(), null, "application", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProjectType_Network(), this.getNetworkType(), null, "network", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getProjectType_Deployment(), this.getDeploymentType(), null, "deployment", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// active and persistence are unsettable Booleans; model between them is a plain string.
		initEAttribute(getProjectType_Active(), theXMLTypePackage.getBoolean(), "active", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectType_Model(), theXMLTypePackage.getString(), "model", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProjectType_Persistence(), theXMLTypePackage.getBoolean(), "persistence", null, 0, 1, ProjectType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(propertyTypeEClass, PropertyType.class, "PropertyType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// PropertyType contains at most one HardwareRefType and has two strings, featureName and
		// value.
		initEReference(getPropertyType_HardwareRef(), this.getHardwareRefType(), null, "hardwareRef", null, 0, 1, PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPropertyType_FeatureName(), theXMLTypePackage.getString(), "featureName", null, 0, 1, PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPropertyType_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, PropertyType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(read0xTypeEClass, Read0xType.class, "Read0xType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// length and offset of the register classes are XML integers with no bounds given here;
		// the same holds for all six read and write classes below.
		initEAttribute(getRead0xType_Length(), theXMLTypePackage.getInteger(), "length", null, 0, 1, Read0xType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRead0xType_Offset(), theXMLTypePackage.getInteger(), "offset", null, 0, 1, Read0xType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(read1xTypeEClass, Read1xType.class, "Read1xType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRead1xType_Length(), theXMLTypePackage.getInteger(), "length", null, 0, 1, Read1xType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRead1xType_Offset(), theXMLTypePackage.getInteger(), "offset", null, 0, 1, Read1xType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(read3xTypeEClass, Read3xType.class, "Read3xType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRead3xType_Length(), theXMLTypePackage.getInteger(), "length", null, 0, 1, Read3xType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRead3xType_Offset(), theXMLTypePackage.getInteger(), "offset", null, 0, 1, Read3xType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(read4xTypeEClass, Read4xType.class, "Read4xType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRead4xType_Length(), theXMLTypePackage.getInteger(), "length", null, 0, 1, Read4xType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRead4xType_Offset(), theXMLTypePackage.getInteger(), "offset", null, 0, 1, Read4xType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(resMappingTypeEClass, ResMappingType.class, "ResMappingType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// ResMappingType.mapping is an unbounded containment list of MappingType1 items.
		initEReference(getResMappingType_Mapping(), this.getMappingType1(), null, "mapping", null, 0, -1, ResMappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(taskDefinitionTypeEClass, TaskDefinitionType.class, "TaskDefinitionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// priority, typeValue, state and sensitivity are integers; comment, type, time, name and
		// seperateTask are strings.
		initEAttribute(getTaskDefinitionType_Priority(), theXMLTypePackage.getInteger(), "priority", null, 0, 1, TaskDefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskDefinitionType_Comment(), theXMLTypePackage.getString(), "comment", null, 0, 1, TaskDefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskDefinitionType_Type(), theXMLTypePackage.getString(), "type", null, 0, 1, TaskDefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskDefinitionType_TypeValue(), theXMLTypePackage.getInteger(), "typeValue", null, 0, 1, TaskDefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskDefinitionType_State(), theXMLTypePackage.getInteger(), "state", null, 0, 1, TaskDefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskDefinitionType_Sensitivity(), theXMLTypePackage.getInteger(), "sensitivity", null, 0, 1, TaskDefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskDefinitionType_Time(), theXMLTypePackage.getString(), "time", null, 0, 1, TaskDefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskDefinitionType_Name(), theXMLTypePackage.getString(), "name", null, 0, 1, TaskDefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTaskDefinitionType_SeperateTask(), theXMLTypePackage.getString(), "seperateTask", null, 0, 1, TaskDefinitionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(timeoutTypeEClass, TimeoutType.class, "TimeoutType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// timeoutEnabled is unsettable; timeoutValue is an optional integer.
		initEAttribute(getTimeoutType_TimeoutEnabled(), theXMLTypePackage.getBoolean(), "timeoutEnabled", null, 0, 1, TimeoutType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTimeoutType_TimeoutValue(), theXMLTypePackage.getInteger(), "timeoutValue", null, 0, 1, TimeoutType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(timingValuesTypeEClass, TimingValuesType.class, "TimingValuesType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTimingValuesType_CycleMultiplier(), theXMLTypePackage.getInteger(), "cycleMultiplier", null, 0, 1, TimingValuesType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTimingValuesType_CycleOffset(), theXMLTypePackage.getInteger(), "cycleOffset", null, 0, 1, TimingValuesType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(variableToIoMappingTypeEClass, VariableToIoMappingType.class, "VariableToIoMappingType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getVariableToIoMappingType_Variable(), theXMLTypePackage.getString(), "variable", null, 0, 1, VariableToIoMappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariableToIoMappingType_Iopoint(), theXMLTypePackage.getString(), "iopoint", null, 0, 1, VariableToIoMappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariableToIoMappingType_CycleTime(), theXMLTypePackage.getInteger(), "cycleTime", null, 0, 1, VariableToIoMappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariableToIoMappingType_Timeout(), theXMLTypePackage.getInteger(), "timeout", null, 0, 1, VariableToIoMappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(variableToVariableMappingTypeEClass, VariableToVariableMappingType.class, "VariableToVariableMappingType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// variable is 0..* and non-unique like IoToIoMappingType's iopoint, so repeated Variable
		// elements are kept in order, duplicates included.
		initEAttribute(getVariableToVariableMappingType_Variable(), theXMLTypePackage.getString(), "variable", null, 0, -1, VariableToVariableMappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariableToVariableMappingType_CycleTime(), theXMLTypePackage.getInteger(), "cycleTime", null, 0, 1, VariableToVariableMappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVariableToVariableMappingType_Timeout(), theXMLTypePackage.getInteger(), "timeout", null, 0, 1, VariableToVariableMappingType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(varSectionTypeEClass, VarSectionType.class, "VarSectionType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getVarSectionType_Value(), theXMLTypePackage.getString(), "value", null, 0, 1, VarSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVarSectionType_Type(), theXMLTypePackage.getString(), "type", null, 0, 1, VarSectionType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(write0xTypeEClass, Write0xType.class, "Write0xType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getWrite0xType_Length(), theXMLTypePackage.getInteger(), "length", null, 0, 1, Write0xType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWrite0xType_Offset(), theXMLTypePackage.getInteger(), "offset", null, 0, 1, Write0xType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(write4xTypeEClass, Write4xType.class, "Write4xType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getWrite4xType_Length(), theXMLTypePackage.getInteger(), "length", null, 0, 1, Write4xType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWrite4xType_Offset(), theXMLTypePackage.getInteger(), "offset", null, 0, 1, Write4xType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The enum takes the Java class Type; its literals are appended in the order below, which
		// becomes the order of its literal list.
		initEEnum(typeEEnum, Type.class, "Type");
		addEEnumLiteral(typeEEnum, Type.HARDWARE_DEVICE);
		addEEnumLiteral(typeEEnum, Type.HEAD_MODULE);
		addEEnumLiteral(typeEEnum, Type.MODULE);
		addEEnumLiteral(typeEEnum, Type.INPUT);
		addEEnumLiteral(typeEEnum, Type.OUTPUT);

		// The data type uses the same Java class as the enum and is serializable; its annotation
		// links it to the enum as base type.
		initEDataType(typeObjectEDataType, Type.class, "TypeObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);

		// Places the package in a resource named by its namespace URI, so references from other
		// models to its classifiers are written with that URI.
		createResource(eNS_URI);

		// The XML annotations come last, once every class and feature has its name and type.
		createExtendedMetaDataAnnotations();
	}

	/**
	 * The XML names and kinds. The package is unqualified: its elements and attributes carry no
	 * namespace in the documents.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// The key under which ExtendedMetaData looks up these annotations; every addAnnotation
		// call below uses it.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";
		addAnnotation(this, source, new String[] {
			"qualified", "false"
		});
		// kind elementOnly: the element holds child elements and no text of its own.
		addAnnotation(applicationTypeEClass, source, new String[] {
			"name", "ApplicationType",
			"kind", "elementOnly"
		});
		// The XML name Global_Var differs from the feature name globalVar; reading and writing use
		// the annotation name, so documents must contain Global_Var.
		addAnnotation(getApplicationType_GlobalVar(), source, new String[] {
			"kind", "element",
			"name", "Global_Var",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getApplicationType_POU(), source, new String[] {
			"kind", "element",
			"name", "POU",
			"namespace", "##targetNamespace"
		});
		// An application's name is a child element name, not an attribute.
		addAnnotation(getApplicationType_Name(), source, new String[] {
			"kind", "element",
			"name", "name",
			"namespace", "##targetNamespace"
		});
		// kind simple: the element holds text and no child elements.
		addAnnotation(codeSectionTypeEClass, source, new String[] {
			"name", "CodeSectionType",
			"kind", "simple"
		});
		// The name ":0" binds value to the element's text. For <code_section type="ST">x :=
		// 1;</code_section>, value becomes "x := 1;" and type becomes "ST".
		addAnnotation(getCodeSectionType_Value(), source, new String[] {
			"kind", "simple",
			"name", ":0"
		});
		// type is an XML attribute; attribute annotations carry no namespace entry.
		addAnnotation(getCodeSectionType_Type(), source, new String[] {
			"kind", "attribute",
			"name", "type"
		});
		addAnnotation(communicationTypeEClass, source, new String[] {
			"name", "CommunicationType",
			"kind", "elementOnly"
		});
		// Direction is written as a child element holding the string.
		addAnnotation(getCommunicationType_Direction(), source, new String[] {
			"kind", "element",
			"name", "Direction",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getCommunicationType_DataTransmission(), source, new String[] {
			"kind", "element",
			"name", "DataTransmission",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getCommunicationType_DataReception(), source, new String[] {
			"kind", "element",
			"name", "DataReception",
			"namespace", "##targetNamespace"
		});
		addAnnotation(connectionsTypeEClass, source, new String[] {
			"name", "ConnectionsType",
			"kind", "elementOnly"
		});
		addAnnotation(getConnectionsType_Connection(), source, new String[] {
			"kind", "element",
			"name", "Connection",
			"namespace", "##targetNamespace"
		});
		addAnnotation(connectionTypeEClass, source, new String[] {
			"name", "ConnectionType",
			"kind", "elementOnly"
		});
		addAnnotation(getConnectionType_ConnectionID(), source, new String[] {
			"kind", "element",
			"name", "ConnectionID",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getConnectionType_LocalPort(), source, new String[] {
			"kind", "element",
			"name", "LocalPort",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getConnectionType_PartnerIP(), source, new String[] {
			"kind", "element",
			"name", "PartnerIP",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getConnectionType_PartnerPort(), source, new String[] {
			"kind", "element",
			"name", "PartnerPort",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getConnectionType_BroadcastEnabled(), source, new String[] {
			"kind", "element",
			"name", "BroadcastEnabled",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getConnectionType_MulticastSettings(), source, new String[] {
			"kind", "element",
			"name", "MulticastSettings",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getConnectionType_LoopbackReception(), source, new String[] {
			"kind", "element",
			"name", "LoopbackReception",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getConnectionType_ReceiveInSequence(), source, new String[] {
			"kind", "element",
			"name", "ReceiveInSequence",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getConnectionType_KeepAliveSettings(), source, new String[] {
			"kind", "element",
			"name", "KeepAliveSettings",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getConnectionType_ServerMode(), source, new String[] {
			"kind", "element",
			"name", "ServerMode",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getConnectionType_UnitID(), source, new String[] {
			"kind", "element",
			"name", "UnitID",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getConnectionType_DataBlockingCombinedRequests(), source, new String[] {
			"kind", "element",
			"name", "DataBlockingCombinedRequests",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getConnectionType_Timeout(), source, new String[] {
			"kind", "element",
			"name", "Timeout",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getConnectionType_TimingValues(), source, new String[] {
			"kind", "element",
			"name", "TimingValues",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getConnectionType_ModbusClient(), source, new String[] {
			"kind", "element",
			"name", "ModbusClient",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getConnectionType_Communication(), source, new String[] {
			"kind", "element",
			"name", "Communication",
			"namespace", "##targetNamespace"
		});
		// type and sendOnlyIfModified are the only ConnectionType features written as attributes,
		// for example <Connection type="t"
		// sendOnlyIfModified="true"><ConnectionID>1</ConnectionID>...</Connection>.
		addAnnotation(getConnectionType_Type(), source, new String[] {
			"kind", "attribute",
			"name", "type"
		});
		addAnnotation(getConnectionType_SendOnlyIfModified(), source, new String[] {
			"kind", "attribute",
			"name", "sendOnlyIfModified"
		});
		addAnnotation(dataReceptionTypeEClass, source, new String[] {
			"name", "DataReceptionType",
			"kind", "elementOnly"
		});
		// DataReception and DataTransmission both use the child elements Address and Length.
		addAnnotation(getDataReceptionType_Address(), source, new String[] {
			"kind", "element",
			"name", "Address",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDataReceptionType_Length(), source, new String[] {
			"kind", "element",
			"name", "Length",
			"namespace", "##targetNamespace"
		});
		addAnnotation(dataTransmissionTypeEClass, source, new String[] {
			"name", "DataTransmissionType",
			"kind", "elementOnly"
		});
		addAnnotation(getDataTransmissionType_Address(), source, new String[] {
			"kind", "element",
			"name", "Address",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDataTransmissionType_Length(), source, new String[] {
			"kind", "element",
			"name", "Length",
			"namespace", "##targetNamespace"
		});
		addAnnotation(deploymentTypeEClass, source, new String[] {
			"name", "DeploymentType",
			"kind", "elementOnly"
		});
		addAnnotation(getDeploymentType_ResMapping(), source, new String[] {
			"kind", "element",
			"name", "ResMapping",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDeploymentType_Mapping(), source, new String[] {
			"kind", "element",
			"name", "Mapping",
			"namespace", "##targetNamespace"
		});
		addAnnotation(deviceConfigTypeEClass, source, new String[] {
			"name", "DeviceConfigType",
			"kind", "elementOnly"
		});
		addAnnotation(getDeviceConfigType_Property(), source, new String[] {
			"kind", "element",
			"name", "Property",
			"namespace", "##targetNamespace"
		});
		addAnnotation(deviceTypeEClass, source, new String[] {
			"name", "DeviceType",
			"kind", "elementOnly"
		});
		// DeviceType's name and ipaddress are lower-case child elements, while Module,
		// ModbusTable, Connections and DeviceConfig are capitalised.
		addAnnotation(getDeviceType_Name(), source, new String[] {
			"kind", "element",
			"name", "name",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDeviceType_Ipaddress(), source, new String[] {
			"kind", "element",
			"name", "ipaddress",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDeviceType_Module(), source, new String[] {
			"kind", "element",
			"name", "Module",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDeviceType_ModbusTable(), source, new String[] {
			"kind", "element",
			"name", "ModbusTable",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDeviceType_Connections(), source, new String[] {
			"kind", "element",
			"name", "Connections",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDeviceType_DeviceConfig(), source, new String[] {
			"kind", "element",
			"name", "DeviceConfig",
			"namespace", "##targetNamespace"
		});
		// id is the one XML attribute of a Device element.
		addAnnotation(getDeviceType_Id(), source, new String[] {
			"kind", "attribute",
			"name", "id"
		});
		// The document root has an empty XML name and kind mixed: it is the wrapper whose features
		// stand for the possible top-level elements, not an element itself.
		addAnnotation(documentRootEClass, source, new String[] {
			"name", "",
			"kind", "mixed"
		});
		// The mixed feature map takes the wildcard name ":mixed", so top-level content, text
		// included, goes into it in document order.
		addAnnotation(getDocumentRoot_Mixed(), source, new String[] {
			"kind", "elementWildcard",
			"name", ":mixed"
		});
		// The prefix map is read from and written as the document's xmlns declarations.
		addAnnotation(getDocumentRoot_XMLNSPrefixMap(), source, new String[] {
			"kind", "attribute",
			"name", "xmlns:prefix"
		});
		// The schema location map holds the namespace and location pairs of the xsi:schemaLocation
		// attribute.
		addAnnotation(getDocumentRoot_XSISchemaLocation(), source, new String[] {
			"kind", "attribute",
			"name", "xsi:schemaLocation"
		});
		addAnnotation(getDocumentRoot_ActivationTest(), source, new String[] {
			"kind", "element",
			"name", "activationTest",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Address(), source, new String[] {
			"kind", "element",
			"name", "Address",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Application(), source, new String[] {
			"kind", "element",
			"name", "Application",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_BroadcastEnabled(), source, new String[] {
			"kind", "element",
			"name", "BroadcastEnabled",
			"namespace", "##targetNamespace"
		});
		// code_section, var_section and task_definition are the underscored element names; the
		// same names are used inside POU.
		addAnnotation(getDocumentRoot_CodeSection(), source, new String[] {
			"kind", "element",
			"name", "code_section",
			"namespace", "##targetNamespace"
		});
		// Lower-case "comment" maps to Comment; the capitalised "Comment" next maps to Comment1.
		addAnnotation(getDocumentRoot_Comment(), source, new String[] {
			"kind", "element",
			"name", "comment",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Comment1(), source, new String[] {
			"kind", "element",
			"name", "Comment",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Communication(), source, new String[] {
			"kind", "element",
			"name", "Communication",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Connection(), source, new String[] {
			"kind", "element",
			"name", "Connection",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_ConnectionID(), source, new String[] {
			"kind", "element",
			"name", "ConnectionID",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Connections(), source, new String[] {
			"kind", "element",
			"name", "Connections",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_CycleMultiplier(), source, new String[] {
			"kind", "element",
			"name", "CycleMultiplier",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_CycleOffset(), source, new String[] {
			"kind", "element",
			"name", "CycleOffset",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_CycleTime(), source, new String[] {
			"kind", "element",
			"name", "CycleTime",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_DataBlockingCombinedRequests(), source, new String[] {
			"kind", "element",
			"name", "DataBlockingCombinedRequests",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_DataReception(), source, new String[] {
			"kind", "element",
			"name", "DataReception",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_DataTransmission(), source, new String[] {
			"kind", "element",
			"name", "DataTransmission",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_DeactivationTest(), source, new String[] {
			"kind", "element",
			"name", "deactivationTest",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Deployment(), source, new String[] {
			"kind", "element",
			"name", "Deployment",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_DestinationIP(), source, new String[] {
			"kind", "element",
			"name", "DestinationIP",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Device(), source, new String[] {
			"kind", "element",
			"name", "Device",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_DeviceConfig(), source, new String[] {
			"kind", "element",
			"name", "DeviceConfig",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_DeviceResource(), source, new String[] {
			"kind", "element",
			"name", "DeviceResource",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Direction(), source, new String[] {
			"kind", "element",
			"name", "Direction",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_FunctionCode(), source, new String[] {
			"kind", "element",
			"name", "FunctionCode",
			"namespace", "##targetNamespace"
		});
		// Global_Var at the root uses the same name as inside Application.
		addAnnotation(getDocumentRoot_GlobalVar(), source, new String[] {
			"kind", "element",
			"name", "Global_Var",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_GroupIP(), source, new String[] {
			"kind", "element",
			"name", "GroupIP",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_HardwareRef(), source, new String[] {
			"kind", "element",
			"name", "HardwareRef",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_IoToIoMapping(), source, new String[] {
			"kind", "element",
			"name", "IoToIoMapping",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Iopoint(), source, new String[] {
			"kind", "element",
			"name", "Iopoint",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Ipaddress(), source, new String[] {
			"kind", "element",
			"name", "ipaddress",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_KeepAliveEnabled(), source, new String[] {
			"kind", "element",
			"name", "KeepAliveEnabled",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_KeepAliveInterval(), source, new String[] {
			"kind", "element",
			"name", "KeepAliveInterval",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_KeepAliveSettings(), source, new String[] {
			"kind", "element",
			"name", "KeepAliveSettings",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_KeepAliveTimeout(), source, new String[] {
			"kind", "element",
			"name", "KeepAliveTimeout",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Length(), source, new String[] {
			"kind", "element",
			"name", "Length",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_LocalPort(), source, new String[] {
			"kind", "element",
			"name", "LocalPort",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_LoopbackReception(), source, new String[] {
			"kind", "element",
			"name", "LoopbackReception",
			"namespace", "##targetNamespace"
		});
		// Lower-case "mapping" is the MappingType1 element, the one used for items under
		// ResMapping.
		addAnnotation(getDocumentRoot_Mapping(), source, new String[] {
			"kind", "element",
			"name", "mapping",
			"namespace", "##targetNamespace"
		});
		// Capitalised "Mapping" is the MappingType element, the one used under Deployment.
		addAnnotation(getDocumentRoot_Mapping1(), source, new String[] {
			"kind", "element",
			"name", "Mapping",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_ModbusToIoMapping(), source, new String[] {
			"kind", "element",
			"name", "ModbusToIoMapping",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_ModbusToVariableMapping(), source, new String[] {
			"kind", "element",
			"name", "ModbusToVariableMapping",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_ModbusClient(), source, new String[] {
			"kind", "element",
			"name", "ModbusClient",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Modbusregister(), source, new String[] {
			"kind", "element",
			"name", "Modbusregister",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_ModbusTable(), source, new String[] {
			"kind", "element",
			"name", "ModbusTable",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Module(), source, new String[] {
			"kind", "element",
			"name", "Module",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_MulticastSettings(), source, new String[] {
			"kind", "element",
			"name", "MulticastSettings",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Name(), source, new String[] {
			"kind", "element",
			"name", "name",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Network(), source, new String[] {
			"kind", "element",
			"name", "Network",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_NumberModules(), source, new String[] {
			"kind", "element",
			"name", "numberModules",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Offset(), source, new String[] {
			"kind", "element",
			"name", "Offset",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_PartnerIP(), source, new String[] {
			"kind", "element",
			"name", "PartnerIP",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_PartnerPort(), source, new String[] {
			"kind", "element",
			"name", "PartnerPort",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_POU(), source, new String[] {
			"kind", "element",
			"name", "POU",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Priority(), source, new String[] {
			"kind", "element",
			"name", "Priority",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Program(), source, new String[] {
			"kind", "element",
			"name", "Program",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Project(), source, new String[] {
			"kind", "element",
			"name", "Project",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Projects(), source, new String[] {
			"kind", "element",
			"name", "Projects",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Property(), source, new String[] {
			"kind", "element",
			"name", "Property",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Read0x(), source, new String[] {
			"kind", "element",
			"name", "Read0x",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Read1x(), source, new String[] {
			"kind", "element",
			"name", "Read1x",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Read3x(), source, new String[] {
			"kind", "element",
			"name", "Read3x",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Read4x(), source, new String[] {
			"kind", "element",
			"name", "Read4x",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_ReceiveInSequence(), source, new String[] {
			"kind", "element",
			"name", "ReceiveInSequence",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_ResMapping(), source, new String[] {
			"kind", "element",
			"name", "ResMapping",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Sensitivity(), source, new String[] {
			"kind", "element",
			"name", "Sensitivity",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_ServerMode(), source, new String[] {
			"kind", "element",
			"name", "ServerMode",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_SourceIP(), source, new String[] {
			"kind", "element",
			"name", "SourceIP",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_State(), source, new String[] {
			"kind", "element",
			"name", "State",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_TaskDefinition(), source, new String[] {
			"kind", "element",
			"name", "task_definition",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_TestPulseType(), source, new String[] {
			"kind", "element",
			"name", "testPulseType",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Time(), source, new String[] {
			"kind", "element",
			"name", "Time",
			"namespace", "##targetNamespace"
		});
		// Lower-case "timeout" is the integer element used in the mapping types; the capitalised
		// "Timeout" next is the TimeoutType element of a connection.
		addAnnotation(getDocumentRoot_Timeout(), source, new String[] {
			"kind", "element",
			"name", "timeout",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Timeout1(), source, new String[] {
			"kind", "element",
			"name", "Timeout",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_TimeoutEnabled(), source, new String[] {
			"kind", "element",
			"name", "TimeoutEnabled",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_TimeoutValue(), source, new String[] {
			"kind", "element",
			"name", "TimeoutValue",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_TimingValues(), source, new String[] {
			"kind", "element",
			"name", "TimingValues",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Type(), source, new String[] {
			"kind", "element",
			"name", "Type",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_TypeValue(), source, new String[] {
			"kind", "element",
			"name", "TypeValue",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_UnitID(), source, new String[] {
			"kind", "element",
			"name", "UnitID",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_VarSection(), source, new String[] {
			"kind", "element",
			"name", "var_section",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Variable(), source, new String[] {
			"kind", "element",
			"name", "Variable",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_VariableToIoMapping(), source, new String[] {
			"kind", "element",
			"name", "VariableToIoMapping",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_VariableToVariableMapping(), source, new String[] {
			"kind", "element",
			"name", "VariableToVariableMapping",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Write0x(), source, new String[] {
			"kind", "element",
			"name", "Write0x",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getDocumentRoot_Write4x(), source, new String[] {
			"kind", "element",
			"name", "Write4x",
			"namespace", "##targetNamespace"
		});
		addAnnotation(globalVarTypeEClass, source, new String[] {
			"name", "GlobalVarType",
			"kind", "elementOnly"
		});
		addAnnotation(getGlobalVarType_VarSection(), source, new String[] {
			"kind", "element",
			"name", "var_section",
			"namespace", "##targetNamespace"
		});
		// kind empty: a HardwareRef element has only attributes, for example <HardwareRef
		// channelId="2" deviceName="d1" iopointId="5" slotNumber="1"/>.
		addAnnotation(hardwareRefTypeEClass, source, new String[] {
			"name", "HardwareRefType",
			"kind", "empty"
		});
		addAnnotation(getHardwareRefType_ChannelId(), source, new String[] {
			"kind", "attribute",
			"name", "channelId"
		});
		addAnnotation(getHardwareRefType_DeviceName(), source, new String[] {
			"kind", "attribute",
			"name", "deviceName"
		});
		addAnnotation(getHardwareRefType_IopointId(), source, new String[] {
			"kind", "attribute",
			"name", "iopointId"
		});
		addAnnotation(getHardwareRefType_SlotNumber(), source, new String[] {
			"kind", "attribute",
			"name", "slotNumber"
		});
		addAnnotation(getHardwareRefType_Type(), source, new String[] {
			"kind", "attribute",
			"name", "type"
		});
		// Iopoint is also empty: its four features are all attributes.
		addAnnotation(iopointEClass, source, new String[] {
			"name", "Iopoint",
			"kind", "empty"
		});
		addAnnotation(getIopoint_DeviceName(), source, new String[] {
			"kind", "attribute",
			"name", "deviceName"
		});
		addAnnotation(getIopoint_IopointId(), source, new String[] {
			"kind", "attribute",
			"name", "iopointId"
		});
		addAnnotation(getIopoint_SlotNumber(), source, new String[] {
			"kind", "attribute",
			"name", "slotNumber"
		});
		addAnnotation(getIopoint_Type(), source, new String[] {
			"kind", "attribute",
			"name", "type"
		});
		addAnnotation(ioToIoMappingTypeEClass, source, new String[] {
			"name", "IoToIoMappingType",
			"kind", "elementOnly"
		});
		// Iopoint is repeated once for each value of the multi-valued iopoint feature.
		addAnnotation(getIoToIoMappingType_Iopoint(), source, new String[] {
			"kind", "element",
			"name", "Iopoint",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getIoToIoMappingType_CycleTime(), source, new String[] {
			"kind", "element",
			"name", "CycleTime",
			"namespace", "##targetNamespace"
		});
		// Inside IoToIoMapping the timeout element is lower case while CycleTime is capitalised.
		addAnnotation(getIoToIoMappingType_Timeout(), source, new String[] {
			"kind", "element",
			"name", "timeout",
			"namespace", "##targetNamespace"
		});
		addAnnotation(keepAliveSettingsTypeEClass, source, new String[] {
			"name", "KeepAliveSettingsType",
			"kind", "elementOnly"
		});
		addAnnotation(getKeepAliveSettingsType_KeepAliveEnabled(), source, new String[] {
			"kind", "element",
			"name", "KeepAliveEnabled",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getKeepAliveSettingsType_KeepAliveTimeout(), source, new String[] {
			"kind", "element",
			"name", "KeepAliveTimeout",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getKeepAliveSettingsType_KeepAliveInterval(), source, new String[] {
			"kind", "element",
			"name", "KeepAliveInterval",
			"namespace", "##targetNamespace"
		});
		addAnnotation(mappingTypeEClass, source, new String[] {
			"name", "MappingType",
			"kind", "elementOnly"
		});
		addAnnotation(getMappingType_VariableToVariableMapping(), source, new String[] {
			"kind", "element",
			"name", "VariableToVariableMapping",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getMappingType_IoToIoMapping(), source, new String[] {
			"kind", "element",
			"name", "IoToIoMapping",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getMappingType_ModbusToIoMapping(), source, new String[] {
			"kind", "element",
			"name", "ModbusToIoMapping",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getMappingType_ModbusToVariableMapping(), source, new String[] {
			"kind", "element",
			"name", "ModbusToVariableMapping",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getMappingType_VariableToIoMapping(), source, new String[] {
			"kind", "element",
			"name", "VariableToIoMapping",
			"namespace", "##targetNamespace"
		});
		addAnnotation(mappingType1EClass, source, new String[] {
			"name", "MappingType1",
			"kind", "elementOnly"
		});
		addAnnotation(getMappingType1_DeviceResource(), source, new String[] {
			"kind", "element",
			"name", "DeviceResource",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getMappingType1_Program(), source, new String[] {
			"kind", "element",
			"name", "Program",
			"namespace", "##targetNamespace"
		});
		addAnnotation(modbusClientTypeEClass, source, new String[] {
			"name", "ModbusClientType",
			"kind", "elementOnly"
		});
		addAnnotation(getModbusClientType_FunctionCode(), source, new String[] {
			"kind", "element",
			"name", "FunctionCode",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getModbusClientType_DataReception(), source, new String[] {
			"kind", "element",
			"name", "DataReception",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getModbusClientType_DataTransmission(), source, new String[] {
			"kind", "element",
			"name", "DataTransmission",
			"namespace", "##targetNamespace"
		});
		addAnnotation(modbusTableTypeEClass, source, new String[] {
			"name", "ModbusTableType",
			"kind", "elementOnly"
		});
		addAnnotation(getModbusTableType_Read0x(), source, new String[] {
			"kind", "element",
			"name", "Read0x",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getModbusTableType_Write0x(), source, new String[] {
			"kind", "element",
			"name", "Write0x",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getModbusTableType_Read1x(), source, new String[] {
			"kind", "element",
			"name", "Read1x",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getModbusTableType_Read3x(), source, new String[] {
			"kind", "element",
			"name", "Read3x",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getModbusTableType_Read4x(), source, new String[] {
			"kind", "element",
			"name", "Read4x",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getModbusTableType_Write4x(), source, new String[] {
			"kind", "element",
			"name", "Write4x",
			"namespace", "##targetNamespace"
		});
		addAnnotation(modbusToIoMappingTypeEClass, source, new String[] {
			"name", "ModbusToIoMappingType",
			"kind", "elementOnly"
		});
		addAnnotation(getModbusToIoMappingType_Modbusregister(), source, new String[] {
			"kind", "element",
			"name", "Modbusregister",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getModbusToIoMappingType_Iopoint(), source, new String[] {
			"kind", "element",
			"name", "Iopoint",
			"namespace", "##targetNamespace"
		});
		addAnnotation(modbusToVariableMappingTypeEClass, source, new String[] {
			"name", "ModbusToVariableMappingType",
			"kind", "elementOnly"
		});
		addAnnotation(getModbusToVariableMappingType_Modbusregister(), source, new String[] {
			"kind", "element",
			"name", "Modbusregister",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getModbusToVariableMappingType_Variable(), source, new String[] {
			"kind", "element",
			"name", "Variable",
			"namespace", "##targetNamespace"
		});
		addAnnotation(moduleTypeEClass, source, new String[] {
			"name", "ModuleType",
			"kind", "elementOnly"
		});
		addAnnotation(getModuleType_NumberModules(), source, new String[] {
			"kind", "element",
			"name", "numberModules",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getModuleType_TestPulseType(), source, new String[] {
			"kind", "element",
			"name", "testPulseType",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getModuleType_ActivationTest(), source, new String[] {
			"kind", "element",
			"name", "activationTest",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getModuleType_DeactivationTest(), source, new String[] {
			"kind", "element",
			"name", "deactivationTest",
			"namespace", "##targetNamespace"
		});
		// moduleName is an attribute of Module; its other four features are child elements.
		addAnnotation(getModuleType_ModuleName(), source, new String[] {
			"kind", "attribute",
			"name", "moduleName"
		});
		addAnnotation(multicastSettingsTypeEClass, source, new String[] {
			"name", "MulticastSettingsType",
			"kind", "elementOnly"
		});
		addAnnotation(getMulticastSettingsType_GroupIP(), source, new String[] {
			"kind", "element",
			"name", "GroupIP",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getMulticastSettingsType_SourceIP(), source, new String[] {
			"kind", "element",
			"name", "SourceIP",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getMulticastSettingsType_DestinationIP(), source, new String[] {
			"kind", "element",
			"name", "DestinationIP",
			"namespace", "##targetNamespace"
		});
		addAnnotation(networkTypeEClass, source, new String[] {
			"name", "NetworkType",
			"kind", "elementOnly"
		});
		addAnnotation(getNetworkType_Device(), source, new String[] {
			"kind", "element",
			"name", "Device",
			"namespace", "##targetNamespace"
		});
		addAnnotation(pOUTypeEClass, source, new String[] {
			"name", "POUType",
			"kind", "elementOnly"
		});
		addAnnotation(getPOUType_Name(), source, new String[] {
			"kind", "element",
			"name", "name",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getPOUType_VarSection(), source, new String[] {
			"kind", "element",
			"name", "var_section",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getPOUType_CodeSection(), source, new String[] {
			"kind", "element",
			"name", "code_section",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getPOUType_TaskDefinition(), source, new String[] {
			"kind", "element",
			"name", "task_definition",
			"namespace", "##targetNamespace"
		});
		// language and type of a POU are attributes, while name is a child element.
		addAnnotation(getPOUType_Language(), source, new String[] {
			"kind", "attribute",
			"name", "language"
		});
		addAnnotation(getPOUType_Type(), source, new String[] {
			"kind", "attribute",
			"name", "type"
		});
		addAnnotation(projectsTypeEClass, source, new String[] {
			"name", "ProjectsType",
			"kind", "elementOnly"
		});
		addAnnotation(getProjectsType_Project(), source, new String[] {
			"kind", "element",
			"name", "Project",
			"namespace", "##targetNamespace"
		});
		addAnnotation(projectTypeEClass, source, new String[] {
			"name", "ProjectType",
			"kind", "elementOnly"
		});
		addAnnotation(getProjectType_Name(), source, new String[] {
			"kind", "element",
			"name", "name",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getProjectType_Comment(), source, new String[] {
			"kind", "element",
			"name", "comment",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getProjectType_Application(), source, new String[] {
			"kind", "element",
			"name", "Application",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getProjectType_Network(), source, new String[] {
			"kind", "element",
			"name", "Network",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getProjectType_Deployment(), source, new String[] {
			"kind", "element",
			"name", "Deployment",
			"namespace", "##targetNamespace"
		});
		// active, model and persistence are attributes of Project; its other features are child
		// elements.
		addAnnotation(getProjectType_Active(), source, new String[] {
			"kind", "attribute",
			"name", "active"
		});
		addAnnotation(getProjectType_Model(), source, new String[] {
			"kind", "attribute",
			"name", "model"
		});
		addAnnotation(getProjectType_Persistence(), source, new String[] {
			"kind", "attribute",
			"name", "persistence"
		});
		addAnnotation(propertyTypeEClass, source, new String[] {
			"name", "PropertyType",
			"kind", "elementOnly"
		});
		addAnnotation(getPropertyType_HardwareRef(), source, new String[] {
			"kind", "element",
			"name", "HardwareRef",
			"namespace", "##targetNamespace"
		});
		// featureName and value are attributes of Property; HardwareRef is its child element.
		addAnnotation(getPropertyType_FeatureName(), source, new String[] {
			"kind", "attribute",
			"name", "featureName"
		});
		addAnnotation(getPropertyType_Value(), source, new String[] {
			"kind", "attribute",
			"name", "value"
		});
		addAnnotation(read0xTypeEClass, source, new String[] {
			"name", "Read0xType",
			"kind", "elementOnly"
		});
		addAnnotation(getRead0xType_Length(), source, new String[] {
			"kind", "element",
			"name", "Length",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getRead0xType_Offset(), source, new String[] {
			"kind", "element",
			"name", "Offset",
			"namespace", "##targetNamespace"
		});
		addAnnotation(read1xTypeEClass, source, new String[] {
			"name", "Read1xType",
			"kind", "elementOnly"
		});
		addAnnotation(getRead1xType_Length(), source, new String[] {
			"kind", "element",
			"name", "Length",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getRead1xType_Offset(), source, new String[] {
			"kind", "element",
			"name", "Offset",
			"namespace", "##targetNamespace"
		});
		addAnnotation(read3xTypeEClass, source, new String[] {
			"name", "Read3xType",
			"kind", "elementOnly"
		});
		addAnnotation(getRead3xType_Length(), source, new String[] {
			"kind", "element",
			"name", "Length",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getRead3xType_Offset(), source, new String[] {
			"kind", "element",
			"name", "Offset",
			"namespace", "##targetNamespace"
		});
		addAnnotation(read4xTypeEClass, source, new String[] {
			"name", "Read4xType",
			"kind", "elementOnly"
		});
		addAnnotation(getRead4xType_Length(), source, new String[] {
			"kind", "element",
			"name", "Length",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getRead4xType_Offset(), source, new String[] {
			"kind", "element",
			"name", "Offset",
			"namespace", "##targetNamespace"
		});
		addAnnotation(resMappingTypeEClass, source, new String[] {
			"name", "ResMappingType",
			"kind", "elementOnly"
		});
		// The items of ResMapping are lower-case mapping elements.
		addAnnotation(getResMappingType_Mapping(), source, new String[] {
			"kind", "element",
			"name", "mapping",
			"namespace", "##targetNamespace"
		});
		addAnnotation(taskDefinitionTypeEClass, source, new String[] {
			"name", "TaskDefinitionType",
			"kind", "elementOnly"
		});
		addAnnotation(getTaskDefinitionType_Priority(), source, new String[] {
			"kind", "element",
			"name", "Priority",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getTaskDefinitionType_Comment(), source, new String[] {
			"kind", "element",
			"name", "comment",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getTaskDefinitionType_Type(), source, new String[] {
			"kind", "element",
			"name", "Type",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getTaskDefinitionType_TypeValue(), source, new String[] {
			"kind", "element",
			"name", "TypeValue",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getTaskDefinitionType_State(), source, new String[] {
			"kind", "element",
			"name", "State",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getTaskDefinitionType_Sensitivity(), source, new String[] {
			"kind", "element",
			"name", "Sensitivity",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getTaskDefinitionType_Time(), source, new String[] {
			"kind", "element",
			"name", "Time",
			"namespace", "##targetNamespace"
		});
		// name and seperateTask are attributes of task_definition; its other features are child
		// elements.
		addAnnotation(getTaskDefinitionType_Name(), source, new String[] {
			"kind", "attribute",
			"name", "name"
		});
		addAnnotation(getTaskDefinitionType_SeperateTask(), source, new String[] {
			"kind", "attribute",
			"name", "seperateTask"
		});
		addAnnotation(timeoutTypeEClass, source, new String[] {
			"name", "TimeoutType",
			"kind", "elementOnly"
		});
		addAnnotation(getTimeoutType_TimeoutEnabled(), source, new String[] {
			"kind", "element",
			"name", "TimeoutEnabled",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getTimeoutType_TimeoutValue(), source, new String[] {
			"kind", "element",
			"name", "TimeoutValue",
			"namespace", "##targetNamespace"
		});
		addAnnotation(timingValuesTypeEClass, source, new String[] {
			"name", "TimingValuesType",
			"kind", "elementOnly"
		});
		addAnnotation(getTimingValuesType_CycleMultiplier(), source, new String[] {
			"kind", "element",
			"name", "CycleMultiplier",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getTimingValuesType_CycleOffset(), source, new String[] {
			"kind", "element",
			"name", "CycleOffset",
			"namespace", "##targetNamespace"
		});
		addAnnotation(variableToIoMappingTypeEClass, source, new String[] {
			"name", "VariableToIoMappingType",
			"kind", "elementOnly"
		});
		addAnnotation(getVariableToIoMappingType_Variable(), source, new String[] {
			"kind", "element",
			"name", "Variable",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getVariableToIoMappingType_Iopoint(), source, new String[] {
			"kind", "element",
			"name", "Iopoint",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getVariableToIoMappingType_CycleTime(), source, new String[] {
			"kind", "element",
			"name", "CycleTime",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getVariableToIoMappingType_Timeout(), source, new String[] {
			"kind", "element",
			"name", "timeout",
			"namespace", "##targetNamespace"
		});
		addAnnotation(variableToVariableMappingTypeEClass, source, new String[] {
			"name", "VariableToVariableMappingType",
			"kind", "elementOnly"
		});
		addAnnotation(getVariableToVariableMappingType_Variable(), source, new String[] {
			"kind", "element",
			"name", "Variable",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getVariableToVariableMappingType_CycleTime(), source, new String[] {
			"kind", "element",
			"name", "CycleTime",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getVariableToVariableMappingType_Timeout(), source, new String[] {
			"kind", "element",
			"name", "timeout",
			"namespace", "##targetNamespace"
		});
		// VarSectionType is simple content like CodeSectionType.
		addAnnotation(varSectionTypeEClass, source, new String[] {
			"name", "VarSectionType",
			"kind", "simple"
		});
		// Binds value to the text of var_section, as ":0" does for code_section; type stays an
		// attribute.
		addAnnotation(getVarSectionType_Value(), source, new String[] {
			"kind", "simple",
			"name", ":0"
		});
		addAnnotation(getVarSectionType_Type(), source, new String[] {
			"kind", "attribute",
			"name", "type"
		});
		addAnnotation(write0xTypeEClass, source, new String[] {
			"name", "Write0xType",
			"kind", "elementOnly"
		});
		addAnnotation(getWrite0xType_Length(), source, new String[] {
			"kind", "element",
			"name", "Length",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getWrite0xType_Offset(), source, new String[] {
			"kind", "element",
			"name", "Offset",
			"namespace", "##targetNamespace"
		});
		addAnnotation(write4xTypeEClass, source, new String[] {
			"name", "Write4xType",
			"kind", "elementOnly"
		});
		addAnnotation(getWrite4xType_Length(), source, new String[] {
			"kind", "element",
			"name", "Length",
			"namespace", "##targetNamespace"
		});
		addAnnotation(getWrite4xType_Offset(), source, new String[] {
			"kind", "element",
			"name", "Offset",
			"namespace", "##targetNamespace"
		});
		// The enum is known by the XML type name Type.
		addAnnotation(typeEEnum, source, new String[] {
			"name", "Type"
		});
		// Names the object form of the enum "Type:Object" and gives Type as its base type.
		addAnnotation(typeObjectEDataType, source, new String[] {
			"name", "Type:Object",
			"baseType", "Type"
		});
	}

} //DdtPackageImpl
