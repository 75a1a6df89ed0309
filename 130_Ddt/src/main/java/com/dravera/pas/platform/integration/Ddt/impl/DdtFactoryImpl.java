package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.ApplicationType;
import com.dravera.pas.platform.integration.Ddt.CodeSectionType;
import com.dravera.pas.platform.integration.Ddt.CommunicationType;
import com.dravera.pas.platform.integration.Ddt.ConnectionType;
import com.dravera.pas.platform.integration.Ddt.ConnectionsType;
import com.dravera.pas.platform.integration.Ddt.DataReceptionType;
import com.dravera.pas.platform.integration.Ddt.DataTransmissionType;
import com.dravera.pas.platform.integration.Ddt.DdtFactory;
import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.DeploymentType;
import com.dravera.pas.platform.integration.Ddt.DeviceConfigType;
import com.dravera.pas.platform.integration.Ddt.DeviceType;
import com.dravera.pas.platform.integration.Ddt.DocumentRoot;
import com.dravera.pas.platform.integration.Ddt.GlobalVarType;
import com.dravera.pas.platform.integration.Ddt.HardwareRefType;
import com.dravera.pas.platform.integration.Ddt.IoToIoMappingType;
import com.dravera.pas.platform.integration.Ddt.Iopoint;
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
import com.dravera.pas.platform.integration.Ddt.ProjectType;
import com.dravera.pas.platform.integration.Ddt.ProjectsType;
import com.dravera.pas.platform.integration.Ddt.PropertyType;
import com.dravera.pas.platform.integration.Ddt.Read0xType;
import com.dravera.pas.platform.integration.Ddt.Read1xType;
import com.dravera.pas.platform.integration.Ddt.Read3xType;
import com.dravera.pas.platform.integration.Ddt.Read4xType;
import com.dravera.pas.platform.integration.Ddt.ResMappingType;
import com.dravera.pas.platform.integration.Ddt.TaskDefinitionType;
import com.dravera.pas.platform.integration.Ddt.TimeoutType;
import com.dravera.pas.platform.integration.Ddt.TimingValuesType;
import com.dravera.pas.platform.integration.Ddt.Type;
import com.dravera.pas.platform.integration.Ddt.VarSectionType;
import com.dravera.pas.platform.integration.Ddt.VariableToIoMappingType;
import com.dravera.pas.platform.integration.Ddt.VariableToVariableMappingType;
import com.dravera.pas.platform.integration.Ddt.Write0xType;
import com.dravera.pas.platform.integration.Ddt.Write4xType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DdtFactoryImpl extends EFactoryImpl implements DdtFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static DdtFactory init() {
		try {
			DdtFactory theDdtFactory = (DdtFactory)EPackage.Registry.INSTANCE.getEFactory("platform:/resource/com.dravera.pas.platform.interaspect.mapping.gui/schema/ddt.xsd"); 
			if (theDdtFactory != null) {
				return theDdtFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DdtFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DdtFactoryImpl() {
		super();
	}

	// Classifier IDs as assigned by the Ddt package
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createApplicationType();
			case 1: return createCodeSectionType();
			case 2: return createCommunicationType();
			case 3: return createConnectionsType();
			case 4: return createConnectionType();
			case 5: return createDataReceptionType();
			case 6: return createDataTransmissionType();
			case 7: return createDeploymentType();
			case 8: return createDeviceConfigType();
			case 9: return createDeviceType();
			case 10: return createDocumentRoot();
			case 11: return createGlobalVarType();
			case 12: return createHardwareRefType();
			case 13: return createIopoint();
			case 14: return createIoToIoMappingType();
			case 15: return createKeepAliveSettingsType();
			case 16: return createMappingType();
			case 17: return createMappingType1();
			case 18: return createModbusClientType();
			case 19: return createModbusTableType();
			case 20: return createModbusToIoMappingType();
			case 21: return createModbusToVariableMappingType();
			case 22: return createModuleType();
			case 23: return createMulticastSettingsType();
			case 24: return createNetworkType();
			case 25: return createPOUType();
			case 26: return createProjectsType();
			case 27: return createProjectType();
			case 28: return createPropertyType();
			case 29: return createRead0xType();
			case 30: return createRead1xType();
			case 31: return createRead3xType();
			case 32: return createRead4xType();
			case 33: return createResMappingType();
			case 34: return createTaskDefinitionType();
			case 35: return createTimeoutType();
			case 36: return createTimingValuesType();
			case 37: return createVariableToIoMappingType();
			case 38: return createVariableToVariableMappingType();
			case 39: return createVarSectionType();
			case 40: return createWrite0xType();
			case 41: return createWrite4xType();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	// 42 = Type, 43 = TypeObject
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 42:
				return createTypeFromString(eDataType, initialValue);
			case 43:
				return createTypeObjectFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 42:
				return convertTypeToString(eDataType, instanceValue);
			case 43:
				return convertTypeObjectToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public ApplicationType createApplicationType() {
		ApplicationTypeImpl applicationType = new ApplicationTypeImpl();
		return applicationType;
	}

	@Override
	public CodeSectionType createCodeSectionType() {
		CodeSectionTypeImpl codeSectionType = new CodeSectionTypeImpl();
		return codeSectionType;
	}

	@Override
	public CommunicationType createCommunicationType() {
		CommunicationTypeImpl communicationType = new CommunicationTypeImpl();
		return communicationType;
	}

	@Override
	public ConnectionsType createConnectionsType() {
		ConnectionsTypeImpl connectionsType = new ConnectionsTypeImpl();
		return connectionsType;
	}

	@Override
	public ConnectionType createConnectionType() {
		ConnectionTypeImpl connectionType = new ConnectionTypeImpl();
		return connectionType;
	}

	@Override
	public DataReceptionType createDataReceptionType() {
		DataReceptionTypeImpl dataReceptionType = new DataReceptionTypeImpl();
		return dataReceptionType;
	}

	@Override
	public DataTransmissionType createDataTransmissionType() {
		DataTransmissionTypeImpl dataTransmissionType = new DataTransmissionTypeImpl();
		return dataTransmissionType;
	}

	@Override
	public DeploymentType createDeploymentType() {
		DeploymentTypeImpl deploymentType = new DeploymentTypeImpl();
		return deploymentType;
	}

	@Override
	public DeviceConfigType createDeviceConfigType() {
		DeviceConfigTypeImpl deviceConfigType = new DeviceConfigTypeImpl();
		return deviceConfigType;
	}

	@Override
	public DeviceType createDeviceType() {
		DeviceTypeImpl deviceType = new DeviceTypeImpl();
		return deviceType;
	}

	@Override
	public DocumentRoot createDocumentRoot() {
		DocumentRootImpl documentRoot = new DocumentRootImpl();
		return documentRoot;
	}

	@Override
	public GlobalVarType createGlobalVarType() {
		GlobalVarTypeImpl globalVarType = new GlobalVarTypeImpl();
		return globalVarType;
	}

	@Override
	public HardwareRefType createHardwareRefType() {
		HardwareRefTypeImpl hardwareRefType = new HardwareRefTypeImpl();
		return hardwareRefType;
	}

	@Override
	public Iopoint createIopoint() {
		IopointImpl iopoint = new IopointImpl();
		return iopoint;
	}

	@Override
	public IoToIoMappingType createIoToIoMappingType() {
		IoToIoMappingTypeImpl ioToIoMappingType = new IoToIoMappingTypeImpl();
		return ioToIoMappingType;
	}

	@Override
	public KeepAliveSettingsType createKeepAliveSettingsType() {
		KeepAliveSettingsTypeImpl keepAliveSettingsType = new KeepAliveSettingsTypeImpl();
		return keepAliveSettingsType;
	}

	@Override
	public MappingType createMappingType() {
		MappingTypeImpl mappingType = new MappingTypeImpl();
		return mappingType;
	}

	@Override
	public MappingType1 createMappingType1() {
		MappingType1Impl mappingType1 = new MappingType1Impl();
		return mappingType1;
	}

	@Override
	public ModbusClientType createModbusClientType() {
		ModbusClientTypeImpl modbusClientType = new ModbusClientTypeImpl();
		return modbusClientType;
	}

	@Override
	public ModbusTableType createModbusTableType() {
		ModbusTableTypeImpl modbusTableType = new ModbusTableTypeImpl();
		return modbusTableType;
	}

	@Override
	public ModbusToIoMappingType createModbusToIoMappingType() {
		ModbusToIoMappingTypeImpl modbusToIoMappingType = new ModbusToIoMappingTypeImpl();
		return modbusToIoMappingType;
	}

	@Override
	public ModbusToVariableMappingType createModbusToVariableMappingType() {
		ModbusToVariableMappingTypeImpl modbusToVariableMappingType = new ModbusToVariableMappingTypeImpl();
		return modbusToVariableMappingType;
	}

	@Override
	public ModuleType createModuleType() {
		ModuleTypeImpl moduleType = new ModuleTypeImpl();
		return moduleType;
	}

	@Override
	public MulticastSettingsType createMulticastSettingsType() {
		MulticastSettingsTypeImpl multicastSettingsType = new MulticastSettingsTypeImpl();
		return multicastSettingsType;
	}

	@Override
	public NetworkType createNetworkType() {
		NetworkTypeImpl networkType = new NetworkTypeImpl();
		return networkType;
	}

	@Override
	public POUType createPOUType() {
		POUTypeImpl pouType = new POUTypeImpl();
		return pouType;
	}

	@Override
	public ProjectsType createProjectsType() {
		ProjectsTypeImpl projectsType = new ProjectsTypeImpl();
		return projectsType;
	}

	@Override
	public ProjectType createProjectType() {
		ProjectTypeImpl projectType = new ProjectTypeImpl();
		return projectType;
	}

	@Override
	public PropertyType createPropertyType() {
		PropertyTypeImpl propertyType = new PropertyTypeImpl();
		return propertyType;
	}

	@Override
	public Read0xType createRead0xType() {
		Read0xTypeImpl read0xType = new Read0xTypeImpl();
		return read0xType;
	}

	@Override
	public Read1xType createRead1xType() {
		Read1xTypeImpl read1xType = new Read1xTypeImpl();
		return read1xType;
	}

	@Override
	public Read3xType createRead3xType() {
		Read3xTypeImpl read3xType = new Read3xTypeImpl();
		return read3xType;
	}

	@Override
	public Read4xType createRead4xType() {
		Read4xTypeImpl read4xType = new Read4xTypeImpl();
		return read4xType;
	}

	@Override
	public ResMappingType createResMappingType() {
		ResMappingTypeImpl resMappingType = new ResMappingTypeImpl();
		return resMappingType;
	}

	@Override
	public TaskDefinitionType createTaskDefinitionType() {
		TaskDefinitionTypeImpl taskDefinitionType = new TaskDefinitionTypeImpl();
		return taskDefinitionType;
	}

	@Override
	public TimeoutType createTimeoutType() {
		TimeoutTypeImpl timeoutType = new TimeoutTypeImpl();
		return timeoutType;
	}

	@Override
	public TimingValuesType createTimingValuesType() {
		TimingValuesTypeImpl timingValuesType = new TimingValuesTypeImpl();
		return timingValuesType;
	}

	@Override
	public VariableToIoMappingType createVariableToIoMappingType() {
		VariableToIoMappingTypeImpl variableToIoMappingType = new VariableToIoMappingTypeImpl();
		return variableToIoMappingType;
	}

	@Override
	public VariableToVariableMappingType createVariableToVariableMappingType() {
		VariableToVariableMappingTypeImpl variableToVariableMappingType = new VariableToVariableMappingTypeImpl();
		return variableToVariableMappingType;
	}

	@Override
	public VarSectionType createVarSectionType() {
		VarSectionTypeImpl varSectionType = new VarSectionTypeImpl();
		return varSectionType;
	}

	@Override
	public Write0xType createWrite0xType() {
		Write0xTypeImpl write0xType = new Write0xTypeImpl();
		return write0xType;
	}

	@Override
	public Write4xType createWrite4xType() {
		Write4xTypeImpl write4xType = new Write4xTypeImpl();
		return write4xType;
	}

	public Type createTypeFromString(EDataType eDataType, String initialValue) {
		Type result = Type.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Type createTypeObjectFromString(EDataType eDataType, String initialValue) {
		return createTypeFromString(DdtPackage.Literals.TYPE, initialValue);
	}

	public String convertTypeObjectToString(EDataType eDataType, Object instanceValue) {
		return convertTypeToString(DdtPackage.Literals.TYPE, instanceValue);
	}

	@Override
	public DdtPackage getDdtPackage() {
		return (DdtPackage)getEPackage();
	}

	@Deprecated
	public static DdtPackage getPackage() {
		return DdtPackage.eINSTANCE;
	}

} //DdtFactoryImpl
