package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.LibraryInfo;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerInstanceExtension;
import com.dravera.pas.iec1131.model.POUMarkerSubVariable;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.POUMarkerTypeExtension;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.TaskType;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.iec1131.model.TypeDefinitions;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ProgFactoryImpl extends EFactoryImpl implements ProgFactory
{
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ProgFactory init()
	{
		try
		{
			ProgFactory theProgFactory = (ProgFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/tools/prog/model/1.0.0"); 
			if (theProgFactory != null)
			{
				return theProgFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ProgFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProgFactoryImpl()
	{
		super();
	}

	public EObject create(EClass eClass)
	{
		switch (eClass.getClassifierID())
		{
			case ProgPackage.PROGRAM: return createProgram();
			case ProgPackage.TYPE_DEFINITIONS: return createTypeDefinitions();
			case ProgPackage.GLOBAL_VARIABLES: return createGlobalVariables();
			case ProgPackage.POU_CONTAINER: return createPOUContainer();
			case ProgPackage.POU_CONTAINER_FOLDER: return createPOUContainerFolder();
			case ProgPackage.CERTIFY_PROPERTY: return createCertifyProperty();
			case ProgPackage.LIBRARY_INFO: return createLibraryInfo();
			case ProgPackage.IEC1131_CONTAINER: return createIEC1131Container();
			case ProgPackage.TYPE_CONTAINER: return createTypeContainer();
			case ProgPackage.TYPE_CONTAINER_FOLDER: return createTypeContainerFolder();
			case ProgPackage.POU_MARKER_INSTANCE: return createPOUMarkerInstance();
			case ProgPackage.POU_MARKER_INSTANCE_EXTENSION: return createPOUMarkerInstanceExtension();
			case ProgPackage.POU_MARKER_SUB_VARIABLE: return createPOUMarkerSubVariable();
			case ProgPackage.POU_MARKER_TYPE: return createPOUMarkerType();
			case ProgPackage.POU_MARKER_TYPE_EXTENSION: return createPOUMarkerTypeExtension();
			case ProgPackage.RUNTIME_PROGRAM: return createRuntimeProgram();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Object createFromString(EDataType eDataType, String initialValue)
	{
		switch (eDataType.getClassifierID())
		{
			case ProgPackage.PROGRAM_TYPE:
				return createProgramTypeFromString(eDataType, initialValue);
			case ProgPackage.TASK_TYPE:
				return createTaskTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue)
	{
		switch (eDataType.getClassifierID())
		{
			case ProgPackage.PROGRAM_TYPE:
				return convertProgramTypeToString(eDataType, instanceValue);
			case ProgPackage.TASK_TYPE:
				return convertTaskTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public Program createProgram()
	{
		ProgramImpl program = new ProgramImpl();
		return program;
	}

	public TypeDefinitions createTypeDefinitions()
	{
		TypeDefinitionsImpl typeDefinitions = new TypeDefinitionsImpl();
		return typeDefinitions;
	}

	public GlobalVariables createGlobalVariables()
	{
		GlobalVariablesImpl globalVariables = new GlobalVariablesImpl();
		return globalVariables;
	}

	public POUContainer createPOUContainer()
	{
		POUContainerImpl pouContainer = new POUContainerImpl();
		return pouContainer;
	}

	public POUContainerFolder createPOUContainerFolder()
	{
		POUContainerFolderImpl pouContainerFolder = new POUContainerFolderImpl();
		return pouContainerFolder;
	}

	public CertifyProperty createCertifyProperty()
	{
		CertifyPropertyImpl certifyProperty = new CertifyPropertyImpl();
		return certifyProperty;
	}

	public LibraryInfo createLibraryInfo()
	{
		LibraryInfoImpl libraryInfo = new LibraryInfoImpl();
		return libraryInfo;
	}

	public IEC1131Container createIEC1131Container()
	{
		IEC1131ContainerImpl iec1131Container = new IEC1131ContainerImpl();
		return iec1131Container;
	}

	public TypeContainer createTypeContainer()
	{
		TypeContainerImpl typeContainer = new TypeContainerImpl();
		return typeContainer;
	}

	public TypeContainerFolder createTypeContainerFolder()
	{
		TypeContainerFolderImpl typeContainerFolder = new TypeContainerFolderImpl();
		return typeContainerFolder;
	}

	public POUMarkerInstance createPOUMarkerInstance()
	{
		POUMarkerInstanceImpl pOUMarkerInstance = new POUMarkerInstanceImpl();
		return pOUMarkerInstance;
	}

	public POUMarkerInstanceExtension createPOUMarkerInstanceExtension()
	{
		POUMarkerInstanceExtensionImpl pOUMarkerInstanceExtension = new POUMarkerInstanceExtensionImpl();
		return pOUMarkerInstanceExtension;
	}

	public POUMarkerSubVariable createPOUMarkerSubVariable()
	{
		POUMarkerSubVariableImpl pOUMarkerSubVariable = new POUMarkerSubVariableImpl();
		return pOUMarkerSubVariable;
	}

	public POUMarkerType createPOUMarkerType()
	{
		POUMarkerTypeImpl pOUMarkerType = new POUMarkerTypeImpl();
		return pOUMarkerType;
	}

	public POUMarkerTypeExtension createPOUMarkerTypeExtension()
	{
		POUMarkerTypeExtensionImpl pOUMarkerTypeExtension = new POUMarkerTypeExtensionImpl();
		return pOUMarkerTypeExtension;
	}

	public RuntimeProgram createRuntimeProgram()
	{
		RuntimeProgramImpl runtimeProgram = new RuntimeProgramImpl();
		return runtimeProgram;
	}

	public ProgramType createProgramTypeFromString(EDataType eDataType, String initialValue)
	{
		ProgramType result = ProgramType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertProgramTypeToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TaskType createTaskTypeFromString(EDataType eDataType, String initialValue)
	{
		TaskType result = TaskType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTaskTypeToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ProgPackage getProgPackage()
	{
		return (ProgPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ProgPackage getPackage()
	{
		return ProgPackage.eINSTANCE;
	}

} //ProgFactoryImpl
