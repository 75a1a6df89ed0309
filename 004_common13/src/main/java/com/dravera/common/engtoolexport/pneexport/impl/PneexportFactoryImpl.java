package com.dravera.common.engtoolexport.pneexport.impl;

import com.dravera.common.engtoolexport.pneexport.Mapping;
import com.dravera.common.engtoolexport.pneexport.Pdo;
import com.dravera.common.engtoolexport.pneexport.PneExport;
import com.dravera.common.engtoolexport.pneexport.PneProject;
import com.dravera.common.engtoolexport.pneexport.PneexportFactory;
import com.dravera.common.engtoolexport.pneexport.PneexportPackage;
import com.dravera.common.engtoolexport.pneexport.SnpDevice;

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
public class PneexportFactoryImpl extends EFactoryImpl implements PneexportFactory {
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static PneexportFactory init() {
		try {
			PneexportFactory thePneexportFactory = (PneexportFactory) EPackage.Registry.INSTANCE.getEFactory(PneexportPackage.eNS_URI);
			if (thePneexportFactory != null) {
				return thePneexportFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PneexportFactoryImpl();
	}

	/**
	 * @generated
	 */
	public PneexportFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case PneexportPackage.PNE_EXPORT: return createPneExport();
			case PneexportPackage.PNE_PROJECT: return createPneProject();
			case PneexportPackage.SNP_DEVICE: return createSnpDevice();
			case PneexportPackage.PDO: return createPdo();
			case PneexportPackage.MAPPING: return createMapping();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public PneExport createPneExport() {
		PneExportImpl pneExport = new PneExportImpl();
		return pneExport;
	}

	/**
	 * @generated
	 */
	@Override
	public PneProject createPneProject() {
		PneProjectImpl pneProject = new PneProjectImpl();
		return pneProject;
	}

	/**
	 * @generated
	 */
	@Override
	public SnpDevice createSnpDevice() {
		SnpDeviceImpl snpDevice = new SnpDeviceImpl();
		return snpDevice;
	}

	/**
	 * @generated
	 */
	@Override
	public Pdo createPdo() {
		PdoImpl pdo = new PdoImpl();
		return pdo;
	}

	/**
	 * @generated
	 */
	@Override
	public Mapping createMapping() {
		MappingImpl mapping = new MappingImpl();
		return mapping;
	}

	/**
	 * @generated
	 */
	@Override
	public PneexportPackage getPneexportPackage() {
		return (PneexportPackage) getEPackage();
	}

} //PneexportFactoryImpl
