package com.dravera.pas.visu.model.VisuEngModel;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.visu.model.VisuEngModel.impl.VisuEngModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the visu engineering model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.visu.model.VisuEngModel.VisuEngModelFactory
 * @model kind="package"
 * @generated
 */
public interface VisuEngModelPackage extends EPackage {
	/**
	 * The package name.
	 * @generated
	 */
	String eNAME = "VisuEngModel";

	/**
	 * The package namespace URI.
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/visu/model/1.0.0";

	/**
	 * The package namespace name.
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.visu.model.VisuEngModel";

	/**
	 * The singleton instance of the package.
	 * @generated
	 */
	VisuEngModelPackage eINSTANCE = VisuEngModelPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuResourceImpl <em>Visu Resource</em>}' class.
	 * @generated
	 */
	int VISU_RESOURCE = 0;

	/**
	 * The feature id for the '<em><b>Visu Program</b></em>' reference: after the features of
	 * ChildSideOfReference (0 to 11) and the seven IMInterface adds (12 to 18).
	 * @generated
	 * @ordered
	 */
	int VISU_RESOURCE__VISU_PROGRAM = FrameworkPackage.CHILD_SIDE_OF_REFERENCE_FEATURE_COUNT
			+ InterfaceModelPackage.IM_INTERFACE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT;

	/**
	 * The number of structural features of the '<em>Visu Resource</em>' class.
	 * @generated
	 * @ordered
	 */
	int VISU_RESOURCE_FEATURE_COUNT = VISU_RESOURCE__VISU_PROGRAM + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuProgramImpl <em>Visu Program</em>}' class.
	 * @generated
	 */
	int VISU_PROGRAM = 1;

	/**
	 * The feature id for the '<em><b>Program Name</b></em>' attribute: after the features of PObject
	 * (0 to 5) and the seven IMInterface adds (6 to 12).
	 * @generated
	 * @ordered
	 */
	int VISU_PROGRAM__PROGRAM_NAME = FrameworkPackage.POBJECT_FEATURE_COUNT
			+ InterfaceModelPackage.IM_INTERFACE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT;

	/**
	 * The feature id for the '<em><b>Program Path</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int VISU_PROGRAM__PROGRAM_PATH = VISU_PROGRAM__PROGRAM_NAME + 1;

	/**
	 * The feature id for the '<em><b>Comment</b></em>' attribute.
	 * @generated
	 * @ordered
	 */
	int VISU_PROGRAM__COMMENT = VISU_PROGRAM__PROGRAM_NAME + 2;

	/**
	 * The number of structural features of the '<em>Visu Program</em>' class.
	 * @generated
	 * @ordered
	 */
	int VISU_PROGRAM_FEATURE_COUNT = VISU_PROGRAM__PROGRAM_NAME + 3;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.visu.model.VisuEngModel.VisuResource <em>Visu Resource</em>}'.
	 * @generated
	 */
	EClass getVisuResource();

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.visu.model.VisuEngModel.VisuResource#getVisuProgram <em>Visu Program</em>}'.
	 * @generated
	 */
	EReference getVisuResource_VisuProgram();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.visu.model.VisuEngModel.VisuProgram <em>Visu Program</em>}'.
	 * @generated
	 */
	EClass getVisuProgram();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.visu.model.VisuEngModel.VisuProgram#getProgramName <em>Program Name</em>}'.
	 * @generated
	 */
	EAttribute getVisuProgram_ProgramName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.visu.model.VisuEngModel.VisuProgram#getProgramPath <em>Program Path</em>}'.
	 * @generated
	 */
	EAttribute getVisuProgram_ProgramPath();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.visu.model.VisuEngModel.VisuProgram#getComment <em>Comment</em>}'.
	 * @generated
	 */
	EAttribute getVisuProgram_Comment();

	/**
	 * Returns the factory that creates the instances of the model.
	 * @generated
	 */
	VisuEngModelFactory getVisuEngModelFactory();

	/**
	 * Defines literals for the meta objects that represent each class and each feature of each class.
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuResourceImpl <em>Visu Resource</em>}' class.
		 * @generated
		 */
		EClass VISU_RESOURCE = eINSTANCE.getVisuResource();

		/**
		 * The meta object literal for the '<em><b>Visu Program</b></em>' reference feature.
		 * @generated
		 */
		EReference VISU_RESOURCE__VISU_PROGRAM = eINSTANCE.getVisuResource_VisuProgram();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.visu.model.VisuEngModel.impl.VisuProgramImpl <em>Visu Program</em>}' class.
		 * @generated
		 */
		EClass VISU_PROGRAM = eINSTANCE.getVisuProgram();

		/**
		 * The meta object literal for the '<em><b>Program Name</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VISU_PROGRAM__PROGRAM_NAME = eINSTANCE.getVisuProgram_ProgramName();

		/**
		 * The meta object literal for the '<em><b>Program Path</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VISU_PROGRAM__PROGRAM_PATH = eINSTANCE.getVisuProgram_ProgramPath();

		/**
		 * The meta object literal for the '<em><b>Comment</b></em>' attribute feature.
		 * @generated
		 */
		EAttribute VISU_PROGRAM__COMMENT = eINSTANCE.getVisuProgram_Comment();
	}

} // VisuEngModelPackage
