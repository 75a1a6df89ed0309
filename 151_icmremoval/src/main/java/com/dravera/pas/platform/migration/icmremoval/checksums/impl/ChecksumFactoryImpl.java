package com.dravera.pas.platform.migration.icmremoval.checksums.impl;

import com.dravera.pas.platform.migration.icmremoval.checksums.Checksum;
import com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumFactory;
import com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumMap;
import com.dravera.pas.platform.migration.icmremoval.checksums.ChecksumPackage;
import com.dravera.pas.platform.migration.icmremoval.checksums.Grouping;

import org.eclipse.emf.ecore.EClass;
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
public class ChecksumFactoryImpl extends EFactoryImpl implements ChecksumFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ChecksumFactory init() {
		try {
			ChecksumFactory theChecksumFactory = (ChecksumFactory)EPackage.Registry.INSTANCE.getEFactory(ChecksumPackage.eNS_URI);
			if (theChecksumFactory != null) {
				return theChecksumFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ChecksumFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ChecksumFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ChecksumPackage.CHECKSUM: return createChecksum();
			case ChecksumPackage.GROUPING: return createGrouping();
			case ChecksumPackage.CHECKSUM_MAP: return createChecksumMap();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Checksum createChecksum() {
		ChecksumImpl checksum = new ChecksumImpl();
		return checksum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Grouping createGrouping() {
		GroupingImpl grouping = new GroupingImpl();
		return grouping;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ChecksumMap createChecksumMap() {
		ChecksumMapImpl checksumMap = new ChecksumMapImpl();
		return checksumMap;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ChecksumPackage getChecksumPackage() {
		return (ChecksumPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Deprecated
	public static ChecksumPackage getPackage() {
		return ChecksumPackage.eINSTANCE;
	}

} //ChecksumFactoryImpl
