package com.dravera.pas.platform.integration.Ddt.util;

import com.dravera.pas.platform.integration.Ddt.ApplicationType;
import com.dravera.pas.platform.integration.Ddt.CodeSectionType;
import com.dravera.pas.platform.integration.Ddt.CommunicationType;
import com.dravera.pas.platform.integration.Ddt.ConnectionType;
import com.dravera.pas.platform.integration.Ddt.ConnectionsType;
import com.dravera.pas.platform.integration.Ddt.DataReceptionType;
import com.dravera.pas.platform.integration.Ddt.DataTransmissionType;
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
import com.dravera.pas.platform.integration.Ddt.VarSectionType;
import com.dravera.pas.platform.integration.Ddt.VariableToIoMappingType;
import com.dravera.pas.platform.integration.Ddt.VariableToVariableMappingType;
import com.dravera.pas.platform.integration.Ddt.Write0xType;
import com.dravera.pas.platform.integration.Ddt.Write4xType;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 * @see com.dravera.pas.platform.integration.Ddt.DdtPackage
 * @generated
 */
public class DdtAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected static DdtPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public DdtAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = DdtPackage.eINSTANCE;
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
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected DdtSwitch<Adapter> modelSwitch =
		new DdtSwitch<Adapter>() {
			@Override
			public Adapter caseApplicationType(ApplicationType object) {
				return createApplicationTypeAdapter();
			}
			@Override
			public Adapter caseCodeSectionType(CodeSectionType object) {
				return createCodeSectionTypeAdapter();
			}
			@Override
			public Adapter caseCommunicationType(CommunicationType object) {
				return createCommunicationTypeAdapter();
			}
			@Override
			public Adapter caseConnectionsType(ConnectionsType object) {
				return createConnectionsTypeAdapter();
			}
			@Override
			public Adapter caseConnectionType(ConnectionType object) {
				return createConnectionTypeAdapter();
			}
			@Override
			public Adapter caseDataReceptionType(DataReceptionType object) {
				return createDataReceptionTypeAdapter();
			}
			@Override
			public Adapter caseDataTransmissionType(DataTransmissionType object) {
				return createDataTransmissionTypeAdapter();
			}
			@Override
			public Adapter caseDeploymentType(DeploymentType object) {
				return createDeploymentTypeAdapter();
			}
			@Override
			public Adapter caseDeviceConfigType(DeviceConfigType object) {
				return createDeviceConfigTypeAdapter();
			}
			@Override
			public Adapter caseDeviceType(DeviceType object) {
				return createDeviceTypeAdapter();
			}
			@Override
			public Adapter caseDocumentRoot(DocumentRoot object) {
				return createDocumentRootAdapter();
			}
			@Override
			public Adapter caseGlobalVarType(GlobalVarType object) {
				return createGlobalVarTypeAdapter();
			}
			@Override
			public Adapter caseHardwareRefType(HardwareRefType object) {
				return createHardwareRefTypeAdapter();
			}
			@Override
			public Adapter caseIopoint(Iopoint object) {
				return createIopointAdapter();
			}
			@Override
			public Adapter caseIoToIoMappingType(IoToIoMappingType object) {
				return createIoToIoMappingTypeAdapter();
			}
			@Override
			public Adapter caseKeepAliveSettingsType(KeepAliveSettingsType object) {
				return createKeepAliveSettingsTypeAdapter();
			}
			@Override
			public Adapter caseMappingType(MappingType object) {
				return createMappingTypeAdapter();
			}
			@Override
			public Adapter caseMappingType1(MappingType1 object) {
				return createMappingType1Adapter();
			}
			@Override
			public Adapter caseModbusClientType(ModbusClientType object) {
				return createModbusClientTypeAdapter();
			}
			@Override
			public Adapter caseModbusTableType(ModbusTableType object) {
				return createModbusTableTypeAdapter();
			}
			@Override
			public Adapter caseModbusToIoMappingType(ModbusToIoMappingType object) {
				return createModbusToIoMappingTypeAdapter();
			}
			@Override
			public Adapter caseModbusToVariableMappingType(ModbusToVariableMappingType object) {
				return createModbusToVariableMappingTypeAdapter();
			}
			@Override
			public Adapter caseModuleType(ModuleType object) {
				return createModuleTypeAdapter();
			}
			@Override
			public Adapter caseMulticastSettingsType(MulticastSettingsType object) {
				return createMulticastSettingsTypeAdapter();
			}
			@Override
			public Adapter caseNetworkType(NetworkType object) {
				return createNetworkTypeAdapter();
			}
			@Override
			public Adapter casePOUType(POUType object) {
				return createPOUTypeAdapter();
			}
			@Override
			public Adapter caseProjectsType(ProjectsType object) {
				return createProjectsTypeAdapter();
			}
			@Override
			public Adapter caseProjectType(ProjectType object) {
				return createProjectTypeAdapter();
			}
			@Override
			public Adapter casePropertyType(PropertyType object) {
				return createPropertyTypeAdapter();
			}
			@Override
			public Adapter caseRead0xType(Read0xType object) {
				return createRead0xTypeAdapter();
			}
			@Override
			public Adapter caseRead1xType(Read1xType object) {
				return createRead1xTypeAdapter();
			}
			@Override
			public Adapter caseRead3xType(Read3xType object) {
				return createRead3xTypeAdapter();
			}
			@Override
			public Adapter caseRead4xType(Read4xType object) {
				return createRead4xTypeAdapter();
			}
			@Override
			public Adapter caseResMappingType(ResMappingType object) {
				return createResMappingTypeAdapter();
			}
			@Override
			public Adapter caseTaskDefinitionType(TaskDefinitionType object) {
				return createTaskDefinitionTypeAdapter();
			}
			@Override
			public Adapter caseTimeoutType(TimeoutType object) {
				return createTimeoutTypeAdapter();
			}
			@Override
			public Adapter caseTimingValuesType(TimingValuesType object) {
				return createTimingValuesTypeAdapter();
			}
			@Override
			public Adapter caseVariableToIoMappingType(VariableToIoMappingType object) {
				return createVariableToIoMappingTypeAdapter();
			}
			@Override
			public Adapter caseVariableToVariableMappingType(VariableToVariableMappingType object) {
				return createVariableToVariableMappingTypeAdapter();
			}
			@Override
			public Adapter caseVarSectionType(VarSectionType object) {
				return createVarSectionTypeAdapter();
			}
			@Override
			public Adapter caseWrite0xType(Write0xType object) {
				return createWrite0xTypeAdapter();
			}
			@Override
			public Adapter caseWrite4xType(Write4xType object) {
				return createWrite4xTypeAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.ApplicationType <em>Application Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.ApplicationType
	 * @generated
	 */
	public Adapter createApplicationTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.CodeSectionType <em>Code Section Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.CodeSectionType
	 * @generated
	 */
	public Adapter createCodeSectionTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.CommunicationType <em>Communication Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.CommunicationType
	 * @generated
	 */
	public Adapter createCommunicationTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.ConnectionsType <em>Connections Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.ConnectionsType
	 * @generated
	 */
	public Adapter createConnectionsTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.ConnectionType <em>Connection Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.ConnectionType
	 * @generated
	 */
	public Adapter createConnectionTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.DataReceptionType <em>Data Reception Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.DataReceptionType
	 * @generated
	 */
	public Adapter createDataReceptionTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.DataTransmissionType <em>Data Transmission Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.DataTransmissionType
	 * @generated
	 */
	public Adapter createDataTransmissionTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.DeploymentType <em>Deployment Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.DeploymentType
	 * @generated
	 */
	public Adapter createDeploymentTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.DeviceConfigType <em>Device Config Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.DeviceConfigType
	 * @generated
	 */
	public Adapter createDeviceConfigTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.DeviceType <em>Device Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.DeviceType
	 * @generated
	 */
	public Adapter createDeviceTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.DocumentRoot <em>Document Root</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.DocumentRoot
	 * @generated
	 */
	public Adapter createDocumentRootAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.GlobalVarType <em>Global Var Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.GlobalVarType
	 * @generated
	 */
	public Adapter createGlobalVarTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.HardwareRefType <em>Hardware Ref Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.HardwareRefType
	 * @generated
	 */
	public Adapter createHardwareRefTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.Iopoint <em>Iopoint</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.Iopoint
	 * @generated
	 */
	public Adapter createIopointAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.IoToIoMappingType <em>Io To Io Mapping Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.IoToIoMappingType
	 * @generated
	 */
	public Adapter createIoToIoMappingTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.KeepAliveSettingsType <em>Keep Alive Settings Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.KeepAliveSettingsType
	 * @generated
	 */
	public Adapter createKeepAliveSettingsTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.MappingType <em>Mapping Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.MappingType
	 * @generated
	 */
	public Adapter createMappingTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.MappingType1 <em>Mapping Type1</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.MappingType1
	 * @generated
	 */
	public Adapter createMappingType1Adapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.ModbusClientType <em>Modbus Client Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.ModbusClientType
	 * @generated
	 */
	public Adapter createModbusClientTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.ModbusTableType <em>Modbus Table Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.ModbusTableType
	 * @generated
	 */
	public Adapter createModbusTableTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.ModbusToIoMappingType <em>Modbus To Io Mapping Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.ModbusToIoMappingType
	 * @generated
	 */
	public Adapter createModbusToIoMappingTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.ModbusToVariableMappingType <em>Modbus To Variable Mapping Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.ModbusToVariableMappingType
	 * @generated
	 */
	public Adapter createModbusToVariableMappingTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.ModuleType <em>Module Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.ModuleType
	 * @generated
	 */
	public Adapter createModuleTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.MulticastSettingsType <em>Multicast Settings Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.MulticastSettingsType
	 * @generated
	 */
	public Adapter createMulticastSettingsTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.NetworkType <em>Network Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.NetworkType
	 * @generated
	 */
	public Adapter createNetworkTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.POUType <em>POU Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.POUType
	 * @generated
	 */
	public Adapter createPOUTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.ProjectsType <em>Projects Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.ProjectsType
	 * @generated
	 */
	public Adapter createProjectsTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.ProjectType <em>Project Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.ProjectType
	 * @generated
	 */
	public Adapter createProjectTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.PropertyType <em>Property Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.PropertyType
	 * @generated
	 */
	public Adapter createPropertyTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.Read0xType <em>Read0x Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.Read0xType
	 * @generated
	 */
	public Adapter createRead0xTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.Read1xType <em>Read1x Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.Read1xType
	 * @generated
	 */
	public Adapter createRead1xTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.Read3xType <em>Read3x Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.Read3xType
	 * @generated
	 */
	public Adapter createRead3xTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.Read4xType <em>Read4x Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.Read4xType
	 * @generated
	 */
	public Adapter createRead4xTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.ResMappingType <em>Res Mapping Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.ResMappingType
	 * @generated
	 */
	public Adapter createResMappingTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.TaskDefinitionType <em>Task Definition Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.TaskDefinitionType
	 * @generated
	 */
	public Adapter createTaskDefinitionTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.TimeoutType <em>Timeout Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.TimeoutType
	 * @generated
	 */
	public Adapter createTimeoutTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.TimingValuesType <em>Timing Values Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.TimingValuesType
	 * @generated
	 */
	public Adapter createTimingValuesTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.VariableToIoMappingType <em>Variable To Io Mapping Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.VariableToIoMappingType
	 * @generated
	 */
	public Adapter createVariableToIoMappingTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.VariableToVariableMappingType <em>Variable To Variable Mapping Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.VariableToVariableMappingType
	 * @generated
	 */
	public Adapter createVariableToVariableMappingTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.VarSectionType <em>Var Section Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.VarSectionType
	 * @generated
	 */
	public Adapter createVarSectionTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.Write0xType <em>Write0x Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.Write0xType
	 * @generated
	 */
	public Adapter createWrite0xTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.integration.Ddt.Write4xType <em>Write4x Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.integration.Ddt.Write4xType
	 * @generated
	 */
	public Adapter createWrite4xTypeAdapter() {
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

} //DdtAdapterFactory
