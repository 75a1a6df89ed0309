package com.dravera.pas.platform.migration.icmremoval.checksums;

import com.dravera.pas.platform.migration.icmremoval.checksums.impl.ChecksumPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumFactory
 * @model kind="package"
 * @generated
 */
public interface ChecksumPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "checksums";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://com.dravera.pas.platform.migration.core/checksums";

	/**
	 * The package namespace name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_PREFIX = "";

	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ChecksumPackage eINSTANCE = ChecksumPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.migration.icmremoval.checksums.impl.ChecksumImpl <em>Checksum</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.impl.ChecksumImpl
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.impl.ChecksumPackageImpl#getChecksum()
	 * @generated
	 */
	int CHECKSUM = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHECKSUM__NAME = 0;

	/**
	 * The feature id for the '<em><b>Crc Old</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHECKSUM__CRC_OLD = 1;

	/**
	 * The feature id for the '<em><b>Crc</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHECKSUM__CRC = 2;

	/**
	 * The number of structural features of the '<em>Checksum</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHECKSUM_FEATURE_COUNT = 3;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.migration.icmremoval.checksums.impl.GroupingImpl <em>Grouping</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.impl.GroupingImpl
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.impl.ChecksumPackageImpl#getGrouping()
	 * @generated
	 */
	int GROUPING = 1;

	/**
	 * The feature id for the '<em><b>Checksum</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUPING__CHECKSUM = 0;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUPING__NAME = 1;

	/**
	 * The number of structural features of the '<em>Grouping</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int GROUPING_FEATURE_COUNT = 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.migration.icmremoval.checksums.impl.ChecksumMapImpl <em>ChecksumMap</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.impl.ChecksumMapImpl
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.impl.ChecksumPackageImpl#getChecksumMap()
	 * @generated
	 */
	int CHECKSUM_MAP = 2;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHECKSUM_MAP__CREATION_DATE = 0;

	/**
	 * The feature id for the '<em><b>Grouping</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHECKSUM_MAP__GROUPING = 1;

	/**
	 * The number of structural features of the '<em>ChecksumMap</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int CHECKSUM_MAP_FEATURE_COUNT = 2;


	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.migration.icmremoval.checksums.Checksum <em>Checksum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Checksum</em>'.
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.Checksum
	 * @generated
	 */
	EClass getChecksum();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.migration.icmremoval.checksums.Checksum#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.Checksum#getName()
	 * @see #getChecksum()
	 * @generated
	 */
	EAttribute getChecksum_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.migration.icmremoval.checksums.Checksum#getCrcOld <em>Crc Old</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Crc Old</em>'.
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.Checksum#getCrcOld()
	 * @see #getChecksum()
	 * @generated
	 */
	EAttribute getChecksum_CrcOld();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.migration.icmremoval.checksums.Checksum#getCrc <em>Crc</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Crc</em>'.
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.Checksum#getCrc()
	 * @see #getChecksum()
	 * @generated
	 */
	EAttribute getChecksum_Crc();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.migration.icmremoval.checksums.Grouping <em>Grouping</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Grouping</em>'.
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.Grouping
	 * @generated
	 */
	EClass getGrouping();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.platform.migration.icmremoval.checksums.Grouping#getChecksum <em>Checksum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Checksum</em>'.
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.Grouping#getChecksum()
	 * @see #getGrouping()
	 * @generated
	 */
	EReference getGrouping_Checksum();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.migration.icmremoval.checksums.Grouping#getName <em>Name</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.Grouping#getName()
	 * @see #getGrouping()
	 * @generated
	 */
	EAttribute getGrouping_Name();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumMap <em>ChecksumMap</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>ChecksumMap</em>'.
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumMap
	 * @generated
	 */
	EClass getChecksumMap();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumMap#getCreationDate <em>Creation Date</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Creation Date</em>'.
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumMap#getCreationDate()
	 * @see #getChecksumMap()
	 * @generated
	 */
	EAttribute getChecksumMap_CreationDate();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumMap#getGrouping <em>Grouping</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference list '<em>Grouping</em>'.
	 * @see com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumMap#getGrouping()
	 * @see #getChecksumMap()
	 * @generated
	 */
	EReference getChecksumMap_Grouping();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ChecksumFactory getChecksumFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.migration.icmremoval.checksums.impl.ChecksumImpl <em>Checksum</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.migration.icmremoval.checksums.impl.ChecksumImpl
		 * @see com.dravera.pas.platform.migration.icmremoval.checksums.impl.ChecksumPackageImpl#getChecksum()
		 * @generated
		 */
		EClass CHECKSUM = eINSTANCE.getChecksum();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHECKSUM__NAME = eINSTANCE.getChecksum_Name();

		/**
		 * The meta object literal for the '<em><b>Crc Old</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHECKSUM__CRC_OLD = eINSTANCE.getChecksum_CrcOld();

		/**
		 * The meta object literal for the '<em><b>Crc</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHECKSUM__CRC = eINSTANCE.getChecksum_Crc();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.migration.icmremoval.checksums.impl.GroupingImpl <em>Grouping</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.migration.icmremoval.checksums.impl.GroupingImpl
		 * @see com.dravera.pas.platform.migration.icmremoval.checksums.impl.ChecksumPackageImpl#getGrouping()
		 * @generated
		 */
		EClass GROUPING = eINSTANCE.getGrouping();

		/**
		 * The meta object literal for the '<em><b>Checksum</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference GROUPING__CHECKSUM = eINSTANCE.getGrouping_Checksum();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GROUPING__NAME = eINSTANCE.getGrouping_Name();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.migration.icmremoval.checksums.impl.ChecksumMapImpl <em>ChecksumMap</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.dravera.pas.platform.migration.icmremoval.checksums.impl.ChecksumMapImpl
		 * @see com.dravera.pas.platform.migration.icmremoval.checksums.impl.ChecksumPackageImpl#getChecksumMap()
		 * @generated
		 */
		EClass CHECKSUM_MAP = eINSTANCE.getChecksumMap();

		/**
		 * The meta object literal for the '<em><b>Creation Date</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute CHECKSUM_MAP__CREATION_DATE = eINSTANCE.getChecksumMap_CreationDate();

		/**
		 * The meta object literal for the '<em><b>Grouping</b></em>' containment reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference CHECKSUM_MAP__GROUPING = eINSTANCE.getChecksumMap_Grouping();

	}

} //ChecksumPackage
