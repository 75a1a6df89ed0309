package com.dravera.pas.platform.model;

import com.dravera.pas.platform.model.impl.FrameworkPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The package containing the serializable model classes of the PAS platform.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.model.FrameworkFactory
 * @generated
 */
public interface FrameworkPackage extends EPackage
{
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "model"; //$NON-NLS-1$
	
	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/platform/model/1.0.0"; //$NON-NLS-1$
	
	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.platform.model"; //$NON-NLS-1$
	
	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	FrameworkPackage eINSTANCE = FrameworkPackageImpl.init();
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.PBaseObjectImpl <em>PBase Object</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.PBaseObjectImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getPBaseObject()
	 * @generated
	 */
	int PBASE_OBJECT = 0;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.SerializableImpl <em>Serializable</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.SerializableImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getSerializable()
	 * @generated
	 */
	int SERIALIZABLE = 1;
	
	/**
	 * The number of structural features of the '<em>Serializable</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SERIALIZABLE_FEATURE_COUNT = 0;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PBASE_OBJECT__ID = SERIALIZABLE_FEATURE_COUNT + 0;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PBASE_OBJECT__CHILDREN = SERIALIZABLE_FEATURE_COUNT + 1;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PBASE_OBJECT__OBJECT_TYPE = SERIALIZABLE_FEATURE_COUNT + 2;
	
	/**
	 * The number of structural features of the '<em>PBase Object</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PBASE_OBJECT_FEATURE_COUNT = SERIALIZABLE_FEATURE_COUNT + 3;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.PObjectImpl <em>PObject</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.PObjectImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getPObject()
	 * @generated
	 */
	int POBJECT = 2;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int POBJECT__ID = PBASE_OBJECT__ID;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int POBJECT__CHILDREN = PBASE_OBJECT__CHILDREN;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int POBJECT__OBJECT_TYPE = PBASE_OBJECT__OBJECT_TYPE;
	
	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int POBJECT__NAME = PBASE_OBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int POBJECT__CREATION_DATE = PBASE_OBJECT_FEATURE_COUNT + 1;
	
	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int POBJECT__LAST_MODIFICATION_DATE = PBASE_OBJECT_FEATURE_COUNT + 2;
	
	/**
	 * The number of structural features of the '<em>PObject</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int POBJECT_FEATURE_COUNT = PBASE_OBJECT_FEATURE_COUNT + 3;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.IAdaptableImpl <em>IAdaptable</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.IAdaptableImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIAdaptable()
	 * @generated
	 */
	int IADAPTABLE = 3;
	
	/**
	 * The number of structural features of the '<em>IAdaptable</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IADAPTABLE_FEATURE_COUNT = 0;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.PVersionObjectImpl <em>PVersion Object</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.PVersionObjectImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getPVersionObject()
	 * @generated
	 */
	int PVERSION_OBJECT = 4;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__ID = POBJECT__ID;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__CHILDREN = POBJECT__CHILDREN;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__OBJECT_TYPE = POBJECT__OBJECT_TYPE;
	
	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__NAME = POBJECT__NAME;
	
	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__CREATION_DATE = POBJECT__CREATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__LAST_MODIFICATION_DATE = POBJECT__LAST_MODIFICATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__VERSION = POBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__USER = POBJECT_FEATURE_COUNT + 1;
	
	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__AUTHOR = POBJECT_FEATURE_COUNT + 2;
	
	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__VERSION_LABEL = POBJECT_FEATURE_COUNT + 3;
	
	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT__COMMENT = POBJECT_FEATURE_COUNT + 4;
	
	/**
	 * The number of structural features of the '<em>PVersion Object</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PVERSION_OBJECT_FEATURE_COUNT = POBJECT_FEATURE_COUNT + 5;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.IVersionableImpl <em>IVersionable</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.IVersionableImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIVersionable()
	 * @generated
	 */
	int IVERSIONABLE = 5;
	
	/**
	 * The number of structural features of the '<em>IVersionable</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IVERSIONABLE_FEATURE_COUNT = IADAPTABLE_FEATURE_COUNT + 0;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.UserImpl <em>User</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.UserImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getUser()
	 * @generated
	 */
	int USER = 6;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER__ID = PBASE_OBJECT__ID;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER__CHILDREN = PBASE_OBJECT__CHILDREN;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER__OBJECT_TYPE = PBASE_OBJECT__OBJECT_TYPE;
	
	/**
	 * The feature id for the '<em><b>Username</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER__USERNAME = PBASE_OBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The number of structural features of the '<em>User</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int USER_FEATURE_COUNT = PBASE_OBJECT_FEATURE_COUNT + 1;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.ProjectImpl <em>Project</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.ProjectImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getProject()
	 * @generated
	 */
	int PROJECT = 7;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__ID = PVERSION_OBJECT__ID;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__CHILDREN = PVERSION_OBJECT__CHILDREN;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__OBJECT_TYPE = PVERSION_OBJECT__OBJECT_TYPE;
	
	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__NAME = PVERSION_OBJECT__NAME;
	
	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__CREATION_DATE = PVERSION_OBJECT__CREATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__LAST_MODIFICATION_DATE = PVERSION_OBJECT__LAST_MODIFICATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__VERSION = PVERSION_OBJECT__VERSION;
	
	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__USER = PVERSION_OBJECT__USER;
	
	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__AUTHOR = PVERSION_OBJECT__AUTHOR;
	
	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__VERSION_LABEL = PVERSION_OBJECT__VERSION_LABEL;
	
	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__COMMENT = PVERSION_OBJECT__COMMENT;
	
	/**
	 * The feature id for the '<em><b>Modified Since Last Build</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__MODIFIED_SINCE_LAST_BUILD = PVERSION_OBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The feature id for the '<em><b>Build Output CRC</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__BUILD_OUTPUT_CRC = PVERSION_OBJECT_FEATURE_COUNT + 1;
	
	/**
	 * The feature id for the '<em><b>Project Licenser</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT__PROJECT_LICENSER = PVERSION_OBJECT_FEATURE_COUNT + 2;
	
	/**
	 * The number of structural features of the '<em>Project</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int PROJECT_FEATURE_COUNT = PVERSION_OBJECT_FEATURE_COUNT + 3;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.FolderImpl <em>Folder</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.FolderImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getFolder()
	 * @generated
	 */
	int FOLDER = 9;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.AspectImpl <em>Aspect</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.AspectImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getAspect()
	 * @generated
	 */
	int ASPECT = 8;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * @ordered
	 */
	int ASPECT__ID = PVERSION_OBJECT__ID;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * @ordered
	 */
	int ASPECT__CHILDREN = PVERSION_OBJECT__CHILDREN;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * @ordered
	 */
	int ASPECT__OBJECT_TYPE = PVERSION_OBJECT__OBJECT_TYPE;
	
	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @ordered
	 */
	int ASPECT__NAME = PVERSION_OBJECT__NAME;
	
	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * @ordered
	 */
	int ASPECT__CREATION_DATE = PVERSION_OBJECT__CREATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * @ordered
	 */
	int ASPECT__LAST_MODIFICATION_DATE = PVERSION_OBJECT__LAST_MODIFICATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * @ordered
	 */
	int ASPECT__VERSION = PVERSION_OBJECT__VERSION;
	
	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * @ordered
	 */
	int ASPECT__USER = PVERSION_OBJECT__USER;
	
	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * @ordered
	 */
	int ASPECT__AUTHOR = PVERSION_OBJECT__AUTHOR;
	
	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * @ordered
	 */
	int ASPECT__VERSION_LABEL = PVERSION_OBJECT__VERSION_LABEL;
	
	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * @ordered
	 */
	int ASPECT__COMMENT = PVERSION_OBJECT__COMMENT;
	
	/**
	 * The number of structural features of the '<em>Aspect</em>' class.
	 * @ordered
	 */
	int ASPECT_FEATURE_COUNT = PVERSION_OBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.StructuralFolderImpl <em>Structural Folder</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.StructuralFolderImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getStructuralFolder()
	 * @generated
	 */
	int STRUCTURAL_FOLDER = 10;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * @ordered
	 */
	int STRUCTURAL_FOLDER__ID = POBJECT__ID;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * @ordered
	 */
	int STRUCTURAL_FOLDER__CHILDREN = POBJECT__CHILDREN;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * @ordered
	 */
	int STRUCTURAL_FOLDER__OBJECT_TYPE = POBJECT__OBJECT_TYPE;
	
	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @ordered
	 */
	int STRUCTURAL_FOLDER__NAME = POBJECT__NAME;
	
	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * @ordered
	 */
	int STRUCTURAL_FOLDER__CREATION_DATE = POBJECT__CREATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * @ordered
	 */
	int STRUCTURAL_FOLDER__LAST_MODIFICATION_DATE = POBJECT__LAST_MODIFICATION_DATE;
	
	/**
	 * The number of structural features of the '<em>Structural Folder</em>' class.
	 * @ordered
	 */
	int STRUCTURAL_FOLDER_FEATURE_COUNT = POBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * @ordered
	 */
	int FOLDER__ID = POBJECT__ID;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * @ordered
	 */
	int FOLDER__CHILDREN = POBJECT__CHILDREN;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * @ordered
	 */
	int FOLDER__OBJECT_TYPE = POBJECT__OBJECT_TYPE;
	
	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @ordered
	 */
	int FOLDER__NAME = POBJECT__NAME;
	
	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * @ordered
	 */
	int FOLDER__CREATION_DATE = POBJECT__CREATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * @ordered
	 */
	int FOLDER__LAST_MODIFICATION_DATE = POBJECT__LAST_MODIFICATION_DATE;
	
	/**
	 * The number of structural features of the '<em>Folder</em>' class.
	 * @ordered
	 */
	int FOLDER_FEATURE_COUNT = POBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.IOMapDefinitionImpl <em>IO Map Definition</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.IOMapDefinitionImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIOMapDefinition()
	 * @generated
	 */
	int IO_MAP_DEFINITION = 11;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * @ordered
	 */
	int IO_MAP_DEFINITION__ID = POBJECT__ID;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * @ordered
	 */
	int IO_MAP_DEFINITION__CHILDREN = POBJECT__CHILDREN;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * @ordered
	 */
	int IO_MAP_DEFINITION__OBJECT_TYPE = POBJECT__OBJECT_TYPE;
	
	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @ordered
	 */
	int IO_MAP_DEFINITION__NAME = POBJECT__NAME;
	
	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * @ordered
	 */
	int IO_MAP_DEFINITION__CREATION_DATE = POBJECT__CREATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * @ordered
	 */
	int IO_MAP_DEFINITION__LAST_MODIFICATION_DATE = POBJECT__LAST_MODIFICATION_DATE;
	
	/**
	 * The number of structural features of the '<em>IO Map Definition</em>' class.
	 * @ordered
	 */
	int IO_MAP_DEFINITION_FEATURE_COUNT = POBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.AspectsImpl <em>Aspects</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.AspectsImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getAspects()
	 * @generated
	 */
	int ASPECTS = 12;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * @ordered
	 */
	int ASPECTS__ID = POBJECT__ID;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * @ordered
	 */
	int ASPECTS__CHILDREN = POBJECT__CHILDREN;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * @ordered
	 */
	int ASPECTS__OBJECT_TYPE = POBJECT__OBJECT_TYPE;
	
	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @ordered
	 */
	int ASPECTS__NAME = POBJECT__NAME;
	
	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * @ordered
	 */
	int ASPECTS__CREATION_DATE = POBJECT__CREATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * @ordered
	 */
	int ASPECTS__LAST_MODIFICATION_DATE = POBJECT__LAST_MODIFICATION_DATE;
	
	/**
	 * The number of structural features of the '<em>Aspects</em>' class.
	 * @ordered
	 */
	int ASPECTS_FEATURE_COUNT = POBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.UsedComponentsImpl <em>Used Components</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.UsedComponentsImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getUsedComponents()
	 * @generated
	 */
	int USED_COMPONENTS = 13;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * @ordered
	 */
	int USED_COMPONENTS__ID = POBJECT__ID;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * @ordered
	 */
	int USED_COMPONENTS__CHILDREN = POBJECT__CHILDREN;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * @ordered
	 */
	int USED_COMPONENTS__OBJECT_TYPE = POBJECT__OBJECT_TYPE;
	
	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @ordered
	 */
	int USED_COMPONENTS__NAME = POBJECT__NAME;
	
	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * @ordered
	 */
	int USED_COMPONENTS__CREATION_DATE = POBJECT__CREATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * @ordered
	 */
	int USED_COMPONENTS__LAST_MODIFICATION_DATE = POBJECT__LAST_MODIFICATION_DATE;
	
	/**
	 * The number of structural features of the '<em>Used Components</em>' class.
	 * @ordered
	 */
	int USED_COMPONENTS_FEATURE_COUNT = POBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.SharedVariablesImpl <em>Shared Variables</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.SharedVariablesImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getSharedVariables()
	 * @generated
	 */
	int SHARED_VARIABLES = 14;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * @ordered
	 */
	int SHARED_VARIABLES__ID = POBJECT__ID;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * @ordered
	 */
	int SHARED_VARIABLES__CHILDREN = POBJECT__CHILDREN;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * @ordered
	 */
	int SHARED_VARIABLES__OBJECT_TYPE = POBJECT__OBJECT_TYPE;
	
	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @ordered
	 */
	int SHARED_VARIABLES__NAME = POBJECT__NAME;
	
	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * @ordered
	 */
	int SHARED_VARIABLES__CREATION_DATE = POBJECT__CREATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * @ordered
	 */
	int SHARED_VARIABLES__LAST_MODIFICATION_DATE = POBJECT__LAST_MODIFICATION_DATE;
	
	/**
	 * The number of structural features of the '<em>Shared Variables</em>' class.
	 * @ordered
	 */
	int SHARED_VARIABLES_FEATURE_COUNT = POBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.IProfilesOwnerImpl <em>IProfiles Owner</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.IProfilesOwnerImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIProfilesOwner()
	 * @generated
	 */
	int IPROFILES_OWNER = 15;
	
	/**
	 * The number of structural features of the '<em>IProfiles Owner</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IPROFILES_OWNER_FEATURE_COUNT = 0;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.ProfileImpl <em>Profile</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.ProfileImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getProfile()
	 * @generated
	 */
	int PROFILE = 16;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * @ordered
	 */
	int PROFILE__ID = PVERSION_OBJECT__ID;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * @ordered
	 */
	int PROFILE__CHILDREN = PVERSION_OBJECT__CHILDREN;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * @ordered
	 */
	int PROFILE__OBJECT_TYPE = PVERSION_OBJECT__OBJECT_TYPE;
	
	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @ordered
	 */
	int PROFILE__NAME = PVERSION_OBJECT__NAME;
	
	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * @ordered
	 */
	int PROFILE__CREATION_DATE = PVERSION_OBJECT__CREATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * @ordered
	 */
	int PROFILE__LAST_MODIFICATION_DATE = PVERSION_OBJECT__LAST_MODIFICATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * @ordered
	 */
	int PROFILE__VERSION = PVERSION_OBJECT__VERSION;
	
	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * @ordered
	 */
	int PROFILE__USER = PVERSION_OBJECT__USER;
	
	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * @ordered
	 */
	int PROFILE__AUTHOR = PVERSION_OBJECT__AUTHOR;
	
	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * @ordered
	 */
	int PROFILE__VERSION_LABEL = PVERSION_OBJECT__VERSION_LABEL;
	
	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * @ordered
	 */
	int PROFILE__COMMENT = PVERSION_OBJECT__COMMENT;
	
	/**
	 * The feature id for the '<em><b>Link</b></em>' reference.
	 * @ordered
	 */
	int PROFILE__LINK = PVERSION_OBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The number of structural features of the '<em>Profile</em>' class.
	 * @ordered
	 */
	int PROFILE_FEATURE_COUNT = PVERSION_OBJECT_FEATURE_COUNT + 1;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.IResourceContainerImpl <em>IResource Container</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.IResourceContainerImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIResourceContainer()
	 * @generated
	 */
	int IRESOURCE_CONTAINER = 17;
	
	/**
	 * The number of structural features of the '<em>IResource Container</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int IRESOURCE_CONTAINER_FEATURE_COUNT = 0;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.ResourceContainerImpl <em>Resource Container</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.ResourceContainerImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getResourceContainer()
	 * @generated
	 */
	int RESOURCE_CONTAINER = 18;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * @ordered
	 */
	int RESOURCE_CONTAINER__ID = PVERSION_OBJECT__ID;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * @ordered
	 */
	int RESOURCE_CONTAINER__CHILDREN = PVERSION_OBJECT__CHILDREN;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * @ordered
	 */
	int RESOURCE_CONTAINER__OBJECT_TYPE = PVERSION_OBJECT__OBJECT_TYPE;
	
	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @ordered
	 */
	int RESOURCE_CONTAINER__NAME = PVERSION_OBJECT__NAME;
	
	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * @ordered
	 */
	int RESOURCE_CONTAINER__CREATION_DATE = PVERSION_OBJECT__CREATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * @ordered
	 */
	int RESOURCE_CONTAINER__LAST_MODIFICATION_DATE = PVERSION_OBJECT__LAST_MODIFICATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * @ordered
	 */
	int RESOURCE_CONTAINER__VERSION = PVERSION_OBJECT__VERSION;
	
	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * @ordered
	 */
	int RESOURCE_CONTAINER__USER = PVERSION_OBJECT__USER;
	
	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * @ordered
	 */
	int RESOURCE_CONTAINER__AUTHOR = PVERSION_OBJECT__AUTHOR;
	
	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * @ordered
	 */
	int RESOURCE_CONTAINER__VERSION_LABEL = PVERSION_OBJECT__VERSION_LABEL;
	
	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * @ordered
	 */
	int RESOURCE_CONTAINER__COMMENT = PVERSION_OBJECT__COMMENT;
	
	/**
	 * The feature id for the '<em><b>Link</b></em>' reference.
	 * @ordered
	 */
	int RESOURCE_CONTAINER__LINK = PVERSION_OBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The number of structural features of the '<em>Resource Container</em>' class.
	 * @ordered
	 */
	int RESOURCE_CONTAINER_FEATURE_COUNT = PVERSION_OBJECT_FEATURE_COUNT + 1;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.NotationAndSemanticResourceContainerImpl <em>Notation And Semantic Resource Container</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.NotationAndSemanticResourceContainerImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getNotationAndSemanticResourceContainer()
	 * @generated
	 */
	int NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER = 19;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * @ordered
	 */
	int NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER__ID = RESOURCE_CONTAINER__ID;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * @ordered
	 */
	int NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER__CHILDREN = RESOURCE_CONTAINER__CHILDREN;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * @ordered
	 */
	int NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER__OBJECT_TYPE = RESOURCE_CONTAINER__OBJECT_TYPE;
	
	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @ordered
	 */
	int NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER__NAME = RESOURCE_CONTAINER__NAME;
	
	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * @ordered
	 */
	int NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER__CREATION_DATE = RESOURCE_CONTAINER__CREATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * @ordered
	 */
	int NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER__LAST_MODIFICATION_DATE = RESOURCE_CONTAINER__LAST_MODIFICATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * @ordered
	 */
	int NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER__VERSION = RESOURCE_CONTAINER__VERSION;
	
	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * @ordered
	 */
	int NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER__USER = RESOURCE_CONTAINER__USER;
	
	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * @ordered
	 */
	int NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER__AUTHOR = RESOURCE_CONTAINER__AUTHOR;
	
	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * @ordered
	 */
	int NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER__VERSION_LABEL = RESOURCE_CONTAINER__VERSION_LABEL;
	
	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * @ordered
	 */
	int NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER__COMMENT = RESOURCE_CONTAINER__COMMENT;
	
	/**
	 * The feature id for the '<em><b>Link</b></em>' reference.
	 * @ordered
	 */
	int NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER__LINK = RESOURCE_CONTAINER__LINK;
	
	/**
	 * The feature id for the '<em><b>Notation</b></em>' attribute.
	 * @ordered
	 */
	int NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER__NOTATION = RESOURCE_CONTAINER_FEATURE_COUNT + 0;
	
	/**
	 * The feature id for the '<em><b>Semantic</b></em>' attribute.
	 * @ordered
	 */
	int NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER__SEMANTIC = RESOURCE_CONTAINER_FEATURE_COUNT + 1;
	
	/**
	 * The number of structural features of the '<em>Notation And Semantic Resource Container</em>' class.
	 * @ordered
	 */
	int NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER_FEATURE_COUNT = RESOURCE_CONTAINER_FEATURE_COUNT + 2;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.IProfileLinkerImpl <em>IProfile Linker</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.IProfileLinkerImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIProfileLinker()
	 * @generated
	 */
	int IPROFILE_LINKER = 20;
	
	/**
	 * The feature id for the '<em><b>Profiles</b></em>' reference.
	 * @ordered
	 */
	int IPROFILE_LINKER__PROFILES = 0;
	
	/**
	 * The number of structural features of the '<em>IProfile Linker</em>' class.
	 * @ordered
	 */
	int IPROFILE_LINKER_FEATURE_COUNT = 1;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.IPlatformTaskObjectImpl <em>IPlatform Task Object</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.IPlatformTaskObjectImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIPlatformTaskObject()
	 * @generated
	 */
	int IPLATFORM_TASK_OBJECT = 21;
	
	/**
	 * The number of structural features of the '<em>IPlatform Task Object</em>' class.
	 * @ordered
	 */
	int IPLATFORM_TASK_OBJECT_FEATURE_COUNT = 0;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.IPlatformProgramObjectImpl <em>IPlatform Program Object</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.IPlatformProgramObjectImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIPlatformProgramObject()
	 * @generated
	 */
	int IPLATFORM_PROGRAM_OBJECT = 22;
	
	/**
	 * The number of structural features of the '<em>IPlatform Program Object</em>' class.
	 * @ordered
	 */
	int IPLATFORM_PROGRAM_OBJECT_FEATURE_COUNT = 0;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.ParentSideOfReferenceImpl <em>Parent Side Of Reference</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.ParentSideOfReferenceImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getParentSideOfReference()
	 * @generated
	 */
	int PARENT_SIDE_OF_REFERENCE = 23;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * @ordered
	 */
	int PARENT_SIDE_OF_REFERENCE__ID = POBJECT__ID;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * @ordered
	 */
	int PARENT_SIDE_OF_REFERENCE__CHILDREN = POBJECT__CHILDREN;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * @ordered
	 */
	int PARENT_SIDE_OF_REFERENCE__OBJECT_TYPE = POBJECT__OBJECT_TYPE;
	
	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @ordered
	 */
	int PARENT_SIDE_OF_REFERENCE__NAME = POBJECT__NAME;
	
	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * @ordered
	 */
	int PARENT_SIDE_OF_REFERENCE__CREATION_DATE = POBJECT__CREATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * @ordered
	 */
	int PARENT_SIDE_OF_REFERENCE__LAST_MODIFICATION_DATE = POBJECT__LAST_MODIFICATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Children Link</b></em>' reference.
	 * @ordered
	 */
	int PARENT_SIDE_OF_REFERENCE__CHILDREN_LINK = POBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The number of structural features of the '<em>Parent Side Of Reference</em>' class.
	 * @ordered
	 */
	int PARENT_SIDE_OF_REFERENCE_FEATURE_COUNT = POBJECT_FEATURE_COUNT + 1;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl <em>Child Side Of Reference</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getChildSideOfReference()
	 * @generated
	 */
	int CHILD_SIDE_OF_REFERENCE = 24;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__ID = PVERSION_OBJECT__ID;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__CHILDREN = PVERSION_OBJECT__CHILDREN;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__OBJECT_TYPE = PVERSION_OBJECT__OBJECT_TYPE;
	
	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__NAME = PVERSION_OBJECT__NAME;
	
	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__CREATION_DATE = PVERSION_OBJECT__CREATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__LAST_MODIFICATION_DATE = PVERSION_OBJECT__LAST_MODIFICATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__VERSION = PVERSION_OBJECT__VERSION;
	
	/**
	 * The feature id for the '<em><b>User</b></em>' reference.
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__USER = PVERSION_OBJECT__USER;
	
	/**
	 * The feature id for the '<em><b>Author</b></em>' attribute.
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__AUTHOR = PVERSION_OBJECT__AUTHOR;
	
	/**
	 * The feature id for the '<em><b>Version Label</b></em>' attribute.
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__VERSION_LABEL = PVERSION_OBJECT__VERSION_LABEL;
	
	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__COMMENT = PVERSION_OBJECT__COMMENT;
	
	/**
	 * The feature id for the '<em><b>Parent Link</b></em>' reference.
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE__PARENT_LINK = PVERSION_OBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The number of structural features of the '<em>Child Side Of Reference</em>' class.
	 * @ordered
	 */
	int CHILD_SIDE_OF_REFERENCE_FEATURE_COUNT = PVERSION_OBJECT_FEATURE_COUNT + 1;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.ProjectLicenserImpl <em>Project Licenser</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.ProjectLicenserImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getProjectLicenser()
	 * @generated
	 */
	int PROJECT_LICENSER = 25;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * @ordered
	 */
	int PROJECT_LICENSER__ID = PBASE_OBJECT__ID;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * @ordered
	 */
	int PROJECT_LICENSER__CHILDREN = PBASE_OBJECT__CHILDREN;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * @ordered
	 */
	int PROJECT_LICENSER__OBJECT_TYPE = PBASE_OBJECT__OBJECT_TYPE;
	
	/**
	 * The feature id for the '<em><b>Downloaded</b></em>' attribute.
	 * @ordered
	 */
	int PROJECT_LICENSER__DOWNLOADED = PBASE_OBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The feature id for the '<em><b>Paid</b></em>' attribute.
	 * @ordered
	 */
	int PROJECT_LICENSER__PAID = PBASE_OBJECT_FEATURE_COUNT + 1;
	
	/**
	 * The feature id for the '<em><b>Priced Item Entry</b></em>' reference.
	 * @ordered
	 */
	int PROJECT_LICENSER__PRICED_ITEM_ENTRY = PBASE_OBJECT_FEATURE_COUNT + 2;
	
	/**
	 * The feature id for the '<em><b>Download Success</b></em>' attribute.
	 * @ordered
	 */
	int PROJECT_LICENSER__DOWNLOAD_SUCCESS = PBASE_OBJECT_FEATURE_COUNT + 3;
	
	/**
	 * The number of structural features of the '<em>Project Licenser</em>' class.
	 * @ordered
	 */
	int PROJECT_LICENSER_FEATURE_COUNT = PBASE_OBJECT_FEATURE_COUNT + 4;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.PricedItemImpl <em>Priced Item</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.impl.PricedItemImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getPricedItem()
	 * @generated
	 */
	int PRICED_ITEM = 26;
	
	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 * @ordered
	 */
	int PRICED_ITEM__ID = POBJECT__ID;
	
	/**
	 * The feature id for the '<em><b>Children</b></em>' reference list.
	 * @ordered
	 */
	int PRICED_ITEM__CHILDREN = POBJECT__CHILDREN;
	
	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 * @ordered
	 */
	int PRICED_ITEM__OBJECT_TYPE = POBJECT__OBJECT_TYPE;
	
	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * @ordered
	 */
	int PRICED_ITEM__NAME = POBJECT__NAME;
	
	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * @ordered
	 */
	int PRICED_ITEM__CREATION_DATE = POBJECT__CREATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 * @ordered
	 */
	int PRICED_ITEM__LAST_MODIFICATION_DATE = POBJECT__LAST_MODIFICATION_DATE;
	
	/**
	 * The feature id for the '<em><b>Item Name</b></em>' attribute.
	 * @ordered
	 */
	int PRICED_ITEM__ITEM_NAME = POBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The feature id for the '<em><b>Amount</b></em>' attribute.
	 * @ordered
	 */
	int PRICED_ITEM__AMOUNT = POBJECT_FEATURE_COUNT + 1;
	
	/**
	 * The number of structural features of the '<em>Priced Item</em>' class.
	 * @ordered
	 */
	int PRICED_ITEM_FEATURE_COUNT = POBJECT_FEATURE_COUNT + 2;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.ApplicationImpl <em>Application</em>}' class.
	 * @see com.dravera.pas.platform.model.impl.ApplicationImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getApplication()
	 */
	int APPLICATION = 27;
	
	/**
	 * The number of structural features of the '<em>Application</em>' class.
	 * @ordered
	 */
	int APPLICATION_FEATURE_COUNT = PVERSION_OBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.ApplicationsImpl <em>Applications</em>}' class.
	 * @see com.dravera.pas.platform.model.impl.ApplicationsImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getApplications()
	 */
	int APPLICATIONS = 28;
	
	/**
	 * The number of structural features of the '<em>Applications</em>' class.
	 * @ordered
	 */
	int APPLICATIONS_FEATURE_COUNT = STRUCTURAL_FOLDER_FEATURE_COUNT + 0;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.ComponentImpl <em>Component</em>}' class.
	 * @see com.dravera.pas.platform.model.impl.ComponentImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getComponent()
	 */
	int COMPONENT = 29;
	
	/**
	 * The number of structural features of the '<em>Component</em>' class. Its dependencies are a
	 * plain field, not a feature.
	 * @ordered
	 */
	int COMPONENT_FEATURE_COUNT = PVERSION_OBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.ComponentIOImpl <em>Component IO</em>}' class.
	 * @see com.dravera.pas.platform.model.impl.ComponentIOImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getComponentIO()
	 */
	int COMPONENT_IO = 30;
	
	/**
	 * The number of structural features of the '<em>Component IO</em>' class.
	 * @ordered
	 */
	int COMPONENT_IO_FEATURE_COUNT = STRUCTURAL_FOLDER_FEATURE_COUNT + 0;
	
	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.model.impl.ProjectProtectionImpl <em>Project Protection</em>}' class.
	 * @see com.dravera.pas.platform.model.impl.ProjectProtectionImpl
	 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getProjectProtection()
	 */
	int PROJECT_PROTECTION = 31;
	
	/**
	 * The feature id for the '<em><b>Access Level</b></em>' attribute.
	 * @ordered
	 */
	int PROJECT_PROTECTION__ACCESS_LEVEL = PBASE_OBJECT_FEATURE_COUNT + 0;
	
	/**
	 * The number of structural features of the '<em>Project Protection</em>' class.
	 * @ordered
	 */
	int PROJECT_PROTECTION_FEATURE_COUNT = PBASE_OBJECT_FEATURE_COUNT + 1;
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.PBaseObject <em>PBase Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.PBaseObject
	 * @generated
	 */
	EClass getPBaseObject();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PBaseObject#getId <em>Id</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.PBaseObject#getId()
	 * @see #getPBaseObject()
	 * @generated
	 */
	EAttribute getPBaseObject_Id();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PBaseObject#getObjectType <em>Object Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.PBaseObject#getObjectType()
	 * @see #getPBaseObject()
	 * @generated
	 */
	EAttribute getPBaseObject_ObjectType();
	
	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.platform.model.PBaseObject#getChildren <em>Children</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.PBaseObject#getChildren()
	 * @see #getPBaseObject()
	 * @generated
	 */
	EReference getPBaseObject_Children();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.Serializable <em>Serializable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.Serializable
	 * @generated
	 */
	EClass getSerializable();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.PObject <em>PObject</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.PObject
	 * @generated
	 */
	EClass getPObject();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PObject#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.PObject#getName()
	 * @see #getPObject()
	 * @generated
	 */
	EAttribute getPObject_Name();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PObject#getCreationDate <em>Creation Date</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.PObject#getCreationDate()
	 * @see #getPObject()
	 * @generated
	 */
	EAttribute getPObject_CreationDate();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PObject#getLastModificationDate <em>Last Modification Date</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.PObject#getLastModificationDate()
	 * @see #getPObject()
	 * @generated
	 */
	EAttribute getPObject_LastModificationDate();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.IAdaptable <em>IAdaptable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.IAdaptable
	 * @generated
	 */
	EClass getIAdaptable();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.PVersionObject <em>PVersion Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.PVersionObject
	 * @generated
	 */
	EClass getPVersionObject();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PVersionObject#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.PVersionObject#getVersion()
	 * @see #getPVersionObject()
	 * @generated
	 */
	EAttribute getPVersionObject_Version();
	
	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.model.PVersionObject#getUser <em>User</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.PVersionObject#getUser()
	 * @see #getPVersionObject()
	 * @generated
	 */
	EReference getPVersionObject_User();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PVersionObject#getAuthor <em>Author</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.PVersionObject#getAuthor()
	 * @see #getPVersionObject()
	 * @generated
	 */
	EAttribute getPVersionObject_Author();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PVersionObject#getVersionLabel <em>Version Label</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.PVersionObject#getVersionLabel()
	 * @see #getPVersionObject()
	 * @generated
	 */
	EAttribute getPVersionObject_VersionLabel();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PVersionObject#getComment <em>Comment</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.PVersionObject#getComment()
	 * @see #getPVersionObject()
	 * @generated
	 */
	EAttribute getPVersionObject_Comment();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.IVersionable <em>IVersionable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.IVersionable
	 * @generated
	 */
	EClass getIVersionable();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.User <em>User</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.User
	 * @generated
	 */
	EClass getUser();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.User#getUsername <em>Username</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.User#getUsername()
	 * @see #getUser()
	 * @generated
	 */
	EAttribute getUser_Username();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.Project <em>Project</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.Project
	 * @generated
	 */
	EClass getProject();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.Project#getModifiedSinceLastBuild <em>Modified Since Last Build</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.Project#getModifiedSinceLastBuild()
	 * @see #getProject()
	 * @generated
	 */
	EAttribute getProject_ModifiedSinceLastBuild();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.Project#getBuildOutputCRC <em>Build Output CRC</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.Project#getBuildOutputCRC()
	 * @see #getProject()
	 * @generated
	 */
	EAttribute getProject_BuildOutputCRC();
	
	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.model.Project#getProjectLicenser <em>Project Licenser</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.Project#getProjectLicenser()
	 * @see #getProject()
	 * @generated
	 */
	EReference getProject_ProjectLicenser();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.Folder <em>Folder</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.Folder
	 * @generated
	 */
	EClass getFolder();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.Aspect <em>Aspect</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.Aspect
	 * @generated
	 */
	EClass getAspect();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.StructuralFolder <em>Structural Folder</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.StructuralFolder
	 * @generated
	 */
	EClass getStructuralFolder();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.IOMapDefinition <em>IO Map Definition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.IOMapDefinition
	 * @generated
	 */
	EClass getIOMapDefinition();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.Aspects <em>Aspects</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.Aspects
	 * @generated
	 */
	EClass getAspects();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.UsedComponents <em>Used Components</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.UsedComponents
	 * @generated
	 */
	EClass getUsedComponents();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.SharedVariables <em>Shared Variables</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.SharedVariables
	 * @generated
	 */
	EClass getSharedVariables();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.IProfilesOwner <em>IProfiles Owner</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.IProfilesOwner
	 * @generated
	 */
	EClass getIProfilesOwner();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.Profile <em>Profile</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.Profile
	 * @generated
	 */
	EClass getProfile();
	
	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.model.Profile#getLink <em>Link</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.Profile#getLink()
	 * @see #getProfile()
	 * @generated
	 */
	EReference getProfile_Link();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.IResourceContainer <em>IResource Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.IResourceContainer
	 * @generated
	 */
	EClass getIResourceContainer();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.ResourceContainer <em>Resource Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.ResourceContainer
	 * @generated
	 */
	EClass getResourceContainer();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.NotationAndSemanticResourceContainer <em>Notation And Semantic Resource Container</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.NotationAndSemanticResourceContainer
	 * @generated
	 */
	EClass getNotationAndSemanticResourceContainer();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.NotationAndSemanticResourceContainer#getNotation <em>Notation</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.NotationAndSemanticResourceContainer#getNotation()
	 * @see #getNotationAndSemanticResourceContainer()
	 * @generated
	 */
	EAttribute getNotationAndSemanticResourceContainer_Notation();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.NotationAndSemanticResourceContainer#getSemantic <em>Semantic</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.NotationAndSemanticResourceContainer#getSemantic()
	 * @see #getNotationAndSemanticResourceContainer()
	 * @generated
	 */
	EAttribute getNotationAndSemanticResourceContainer_Semantic();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.IProfileLinker <em>IProfile Linker</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.IProfileLinker
	 * @generated
	 */
	EClass getIProfileLinker();
	
	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.model.IProfileLinker#getProfiles <em>Profiles</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.IProfileLinker#getProfiles()
	 * @see #getIProfileLinker()
	 * @generated
	 */
	EReference getIProfileLinker_Profiles();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.IPlatformTaskObject <em>IPlatform Task Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.IPlatformTaskObject
	 * @generated
	 */
	EClass getIPlatformTaskObject();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.IPlatformProgramObject <em>IPlatform Program Object</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.IPlatformProgramObject
	 * @generated
	 */
	EClass getIPlatformProgramObject();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.ParentSideOfReference <em>Parent Side Of Reference</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.ParentSideOfReference
	 * @generated
	 */
	EClass getParentSideOfReference();
	
	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.model.ParentSideOfReference#getChildrenLink <em>Children Link</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.ParentSideOfReference#getChildrenLink()
	 * @see #getParentSideOfReference()
	 * @generated
	 */
	EReference getParentSideOfReference_ChildrenLink();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.ChildSideOfReference <em>Child Side Of Reference</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.ChildSideOfReference
	 * @generated
	 */
	EClass getChildSideOfReference();
	
	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.model.ChildSideOfReference#getParentLink <em>Parent Link</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.ChildSideOfReference#getParentLink()
	 * @see #getChildSideOfReference()
	 * @generated
	 */
	EReference getChildSideOfReference_ParentLink();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.ProjectLicenser <em>Project Licenser</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.ProjectLicenser
	 * @generated
	 */
	EClass getProjectLicenser();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.ProjectLicenser#getDownloaded <em>Downloaded</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.ProjectLicenser#getDownloaded()
	 * @see #getProjectLicenser()
	 * @generated
	 */
	EAttribute getProjectLicenser_Downloaded();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.ProjectLicenser#getPaid <em>Paid</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.ProjectLicenser#getPaid()
	 * @see #getProjectLicenser()
	 * @generated
	 */
	EAttribute getProjectLicenser_Paid();
	
	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.model.ProjectLicenser#getPricedItemEntry <em>Priced Item Entry</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.ProjectLicenser#getPricedItemEntry()
	 * @see #getProjectLicenser()
	 * @generated
	 */
	EReference getProjectLicenser_PricedItemEntry();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.ProjectLicenser#isDownloadSuccess <em>Download Success</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.ProjectLicenser#isDownloadSuccess()
	 * @see #getProjectLicenser()
	 * @generated
	 */
	EAttribute getProjectLicenser_DownloadSuccess();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.PricedItem <em>Priced Item</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.PricedItem
	 * @generated
	 */
	EClass getPricedItem();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PricedItem#getItemName <em>Item Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.PricedItem#getItemName()
	 * @see #getPricedItem()
	 * @generated
	 */
	EAttribute getPricedItem_ItemName();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.PricedItem#getAmount <em>Amount</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.model.PricedItem#getAmount()
	 * @see #getPricedItem()
	 * @generated
	 */
	EAttribute getPricedItem_Amount();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.Application <em>Application</em>}'.
	 * @see com.dravera.pas.platform.model.Application
	 */
	EClass getApplication();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.Applications <em>Applications</em>}'.
	 * @see com.dravera.pas.platform.model.Applications
	 */
	EClass getApplications();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.Component <em>Component</em>}'.
	 * @see com.dravera.pas.platform.model.Component
	 */
	EClass getComponent();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.ComponentIO <em>Component IO</em>}'.
	 * @see com.dravera.pas.platform.model.ComponentIO
	 */
	EClass getComponentIO();
	
	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.model.ProjectProtection <em>Project Protection</em>}'.
	 * @see com.dravera.pas.platform.model.ProjectProtection
	 */
	EClass getProjectProtection();
	
	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.model.ProjectProtection#getAccessLevel <em>Access Level</em>}'.
	 * @see com.dravera.pas.platform.model.ProjectProtection#getAccessLevel()
	 * @see #getProjectProtection()
	 */
	EAttribute getProjectProtection_AccessLevel();
	
	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	FrameworkFactory getFrameworkFactory();
	
	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals
	{
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.PBaseObjectImpl <em>PBase Object</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.PBaseObjectImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getPBaseObject()
		 * @generated
		 */
		EClass PBASE_OBJECT = eINSTANCE.getPBaseObject();
		
		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PBASE_OBJECT__ID = eINSTANCE.getPBaseObject_Id();
		
		/**
		 * The meta object literal for the '<em><b>Object Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PBASE_OBJECT__OBJECT_TYPE = eINSTANCE.getPBaseObject_ObjectType();
		
		/**
		 * The meta object literal for the '<em><b>Children</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PBASE_OBJECT__CHILDREN = eINSTANCE.getPBaseObject_Children();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.SerializableImpl <em>Serializable</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.SerializableImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getSerializable()
		 * @generated
		 */
		EClass SERIALIZABLE = eINSTANCE.getSerializable();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.PObjectImpl <em>PObject</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.PObjectImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getPObject()
		 * @generated
		 */
		EClass POBJECT = eINSTANCE.getPObject();
		
		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute POBJECT__NAME = eINSTANCE.getPObject_Name();
		
		/**
		 * The meta object literal for the '<em><b>Creation Date</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute POBJECT__CREATION_DATE = eINSTANCE.getPObject_CreationDate();
		
		/**
		 * The meta object literal for the '<em><b>Last Modification Date</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute POBJECT__LAST_MODIFICATION_DATE = eINSTANCE.getPObject_LastModificationDate();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.IAdaptableImpl <em>IAdaptable</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.IAdaptableImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIAdaptable()
		 * @generated
		 */
		EClass IADAPTABLE = eINSTANCE.getIAdaptable();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.PVersionObjectImpl <em>PVersion Object</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.PVersionObjectImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getPVersionObject()
		 * @generated
		 */
		EClass PVERSION_OBJECT = eINSTANCE.getPVersionObject();
		
		/**
		 * The meta object literal for the '<em><b>Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PVERSION_OBJECT__VERSION = eINSTANCE.getPVersionObject_Version();
		
		/**
		 * The meta object literal for the '<em><b>User</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PVERSION_OBJECT__USER = eINSTANCE.getPVersionObject_User();
		
		/**
		 * The meta object literal for the '<em><b>Author</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PVERSION_OBJECT__AUTHOR = eINSTANCE.getPVersionObject_Author();
		
		/**
		 * The meta object literal for the '<em><b>Version Label</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PVERSION_OBJECT__VERSION_LABEL = eINSTANCE.getPVersionObject_VersionLabel();
		
		/**
		 * The meta object literal for the '<em><b>Comment</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PVERSION_OBJECT__COMMENT = eINSTANCE.getPVersionObject_Comment();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.IVersionableImpl <em>IVersionable</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.IVersionableImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIVersionable()
		 * @generated
		 */
		EClass IVERSIONABLE = eINSTANCE.getIVersionable();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.UserImpl <em>User</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.UserImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getUser()
		 * @generated
		 */
		EClass USER = eINSTANCE.getUser();
		
		/**
		 * The meta object literal for the '<em><b>Username</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute USER__USERNAME = eINSTANCE.getUser_Username();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.ProjectImpl <em>Project</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.ProjectImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getProject()
		 * @generated
		 */
		EClass PROJECT = eINSTANCE.getProject();
		
		/**
		 * The meta object literal for the '<em><b>Modified Since Last Build</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PROJECT__MODIFIED_SINCE_LAST_BUILD = eINSTANCE.getProject_ModifiedSinceLastBuild();
		
		/**
		 * The meta object literal for the '<em><b>Build Output CRC</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PROJECT__BUILD_OUTPUT_CRC = eINSTANCE.getProject_BuildOutputCRC();
		
		/**
		 * The meta object literal for the '<em><b>Project Licenser</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PROJECT__PROJECT_LICENSER = eINSTANCE.getProject_ProjectLicenser();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.FolderImpl <em>Folder</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.FolderImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getFolder()
		 * @generated
		 */
		EClass FOLDER = eINSTANCE.getFolder();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.AspectImpl <em>Aspect</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.AspectImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getAspect()
		 * @generated
		 */
		EClass ASPECT = eINSTANCE.getAspect();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.StructuralFolderImpl <em>Structural Folder</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.StructuralFolderImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getStructuralFolder()
		 * @generated
		 */
		EClass STRUCTURAL_FOLDER = eINSTANCE.getStructuralFolder();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.IOMapDefinitionImpl <em>IO Map Definition</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.IOMapDefinitionImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIOMapDefinition()
		 * @generated
		 */
		EClass IO_MAP_DEFINITION = eINSTANCE.getIOMapDefinition();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.AspectsImpl <em>Aspects</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.AspectsImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getAspects()
		 * @generated
		 */
		EClass ASPECTS = eINSTANCE.getAspects();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.UsedComponentsImpl <em>Used Components</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.UsedComponentsImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getUsedComponents()
		 * @generated
		 */
		EClass USED_COMPONENTS = eINSTANCE.getUsedComponents();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.SharedVariablesImpl <em>Shared Variables</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.SharedVariablesImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getSharedVariables()
		 * @generated
		 */
		EClass SHARED_VARIABLES = eINSTANCE.getSharedVariables();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.IProfilesOwnerImpl <em>IProfiles Owner</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.IProfilesOwnerImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIProfilesOwner()
		 * @generated
		 */
		EClass IPROFILES_OWNER = eINSTANCE.getIProfilesOwner();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.ProfileImpl <em>Profile</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.ProfileImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getProfile()
		 * @generated
		 */
		EClass PROFILE = eINSTANCE.getProfile();
		
		/**
		 * The meta object literal for the '<em><b>Link</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PROFILE__LINK = eINSTANCE.getProfile_Link();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.IResourceContainerImpl <em>IResource Container</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.IResourceContainerImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIResourceContainer()
		 * @generated
		 */
		EClass IRESOURCE_CONTAINER = eINSTANCE.getIResourceContainer();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.ResourceContainerImpl <em>Resource Container</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.ResourceContainerImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getResourceContainer()
		 * @generated
		 */
		EClass RESOURCE_CONTAINER = eINSTANCE.getResourceContainer();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.NotationAndSemanticResourceContainerImpl <em>Notation And Semantic Resource Container</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.NotationAndSemanticResourceContainerImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getNotationAndSemanticResourceContainer()
		 * @generated
		 */
		EClass NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER = eINSTANCE.getNotationAndSemanticResourceContainer();
		
		/**
		 * The meta object literal for the '<em><b>Notation</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER__NOTATION = eINSTANCE.getNotationAndSemanticResourceContainer_Notation();
		
		/**
		 * The meta object literal for the '<em><b>Semantic</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute NOTATION_AND_SEMANTIC_RESOURCE_CONTAINER__SEMANTIC = eINSTANCE.getNotationAndSemanticResourceContainer_Semantic();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.IProfileLinkerImpl <em>IProfile Linker</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.IProfileLinkerImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIProfileLinker()
		 * @generated
		 */
		EClass IPROFILE_LINKER = eINSTANCE.getIProfileLinker();
		
		/**
		 * The meta object literal for the '<em><b>Profiles</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference IPROFILE_LINKER__PROFILES = eINSTANCE.getIProfileLinker_Profiles();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.IPlatformTaskObjectImpl <em>IPlatform Task Object</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.IPlatformTaskObjectImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIPlatformTaskObject()
		 * @generated
		 */
		EClass IPLATFORM_TASK_OBJECT = eINSTANCE.getIPlatformTaskObject();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.IPlatformProgramObjectImpl <em>IPlatform Program Object</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.IPlatformProgramObjectImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getIPlatformProgramObject()
		 * @generated
		 */
		EClass IPLATFORM_PROGRAM_OBJECT = eINSTANCE.getIPlatformProgramObject();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.ParentSideOfReferenceImpl <em>Parent Side Of Reference</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.ParentSideOfReferenceImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getParentSideOfReference()
		 * @generated
		 */
		EClass PARENT_SIDE_OF_REFERENCE = eINSTANCE.getParentSideOfReference();
		
		/**
		 * The meta object literal for the '<em><b>Children Link</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PARENT_SIDE_OF_REFERENCE__CHILDREN_LINK = eINSTANCE.getParentSideOfReference_ChildrenLink();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl <em>Child Side Of Reference</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getChildSideOfReference()
		 * @generated
		 */
		EClass CHILD_SIDE_OF_REFERENCE = eINSTANCE.getChildSideOfReference();
		
		/**
		 * The meta object literal for the '<em><b>Parent Link</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CHILD_SIDE_OF_REFERENCE__PARENT_LINK = eINSTANCE.getChildSideOfReference_ParentLink();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.ProjectLicenserImpl <em>Project Licenser</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.ProjectLicenserImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getProjectLicenser()
		 * @generated
		 */
		EClass PROJECT_LICENSER = eINSTANCE.getProjectLicenser();
		
		/**
		 * The meta object literal for the '<em><b>Downloaded</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PROJECT_LICENSER__DOWNLOADED = eINSTANCE.getProjectLicenser_Downloaded();
		
		/**
		 * The meta object literal for the '<em><b>Paid</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PROJECT_LICENSER__PAID = eINSTANCE.getProjectLicenser_Paid();
		
		/**
		 * The meta object literal for the '<em><b>Priced Item Entry</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PROJECT_LICENSER__PRICED_ITEM_ENTRY = eINSTANCE.getProjectLicenser_PricedItemEntry();
		
		/**
		 * The meta object literal for the '<em><b>Download Success</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PROJECT_LICENSER__DOWNLOAD_SUCCESS = eINSTANCE.getProjectLicenser_DownloadSuccess();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.PricedItemImpl <em>Priced Item</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.model.impl.PricedItemImpl
		 * @see com.dravera.pas.platform.model.impl.FrameworkPackageImpl#getPricedItem()
		 * @generated
		 */
		EClass PRICED_ITEM = eINSTANCE.getPricedItem();
		
		/**
		 * The meta object literal for the '<em><b>Item Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PRICED_ITEM__ITEM_NAME = eINSTANCE.getPricedItem_ItemName();
		
		/**
		 * The meta object literal for the '<em><b>Amount</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PRICED_ITEM__AMOUNT = eINSTANCE.getPricedItem_Amount();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.ApplicationImpl <em>Application</em>}' class.
		 */
		EClass APPLICATION = eINSTANCE.getApplication();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.ApplicationsImpl <em>Applications</em>}' class.
		 */
		EClass APPLICATIONS = eINSTANCE.getApplications();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.ComponentImpl <em>Component</em>}' class.
		 */
		EClass COMPONENT = eINSTANCE.getComponent();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.ComponentIOImpl <em>Component IO</em>}' class.
		 */
		EClass COMPONENT_IO = eINSTANCE.getComponentIO();
		
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.model.impl.ProjectProtectionImpl <em>Project Protection</em>}' class.
		 */
		EClass PROJECT_PROTECTION = eINSTANCE.getProjectProtection();
		
		/**
		 * The meta object literal for the '<em><b>Access Level</b></em>' attribute feature.
		 */
		EAttribute PROJECT_PROTECTION__ACCESS_LEVEL = eINSTANCE.getProjectProtection_AccessLevel();
		
	}
	
} //FrameworkPackage
