package com.dravera.common.engtoolexport.pneexport_1_3.impl;

import com.dravera.common.engtoolexport.pneexport_1_3.ConnectedLocalVarsList_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Mapping_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.Pdo_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneExport_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneProject_1_3;
import com.dravera.common.engtoolexport.pneexport_1_3.PneexportFactory;
import com.dravera.common.engtoolexport.pneexport_1_3.PneexportPackage;
import com.dravera.common.engtoolexport.pneexport_1_3.SnpDevice_1_3;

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
			case PneexportPackage.PNE_EXPORT_1_3: return createPneExport_1_3();
			case PneexportPackage.PNE_PROJECT_1_3: return createPneProject_1_3();
			case PneexportPackage.SNP_DEVICE_1_3: return createSnpDevice_1_3();
			case PneexportPackage.PDO_1_3: return createPdo_1_3();
			case PneexportPackage.CONNECTED_LOCAL_VARS_LIST_1_3: return createConnectedLocalVarsList_1_3();
			case PneexportPackage.MAPPING_1_3: return createMapping_1_3();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public PneExport_1_3 createPneExport_1_3() {
		PneExport_1_3Impl pneExport_1_3 = new PneExport_1_3Impl();
		return pneExport_1_3;
	}

	/**
	 * @generated
	 */
	@Override
	public PneProject_1_3 createPneProject_1_3() {
		PneProject_1_3Impl pneProject_1_3 = new PneProject_1_3Impl();
		return pneProject_1_3;
	}

	/**
	 * @generated
	 */
	@Override
	public SnpDevice_1_3 createSnpDevice_1_3() {
		SnpDevice_1_3Impl snpDevice_1_3 = new SnpDevice_1_3Impl();
		return snpDevice_1_3;
	}

	/**
	 * @generated
	 */
	@Override
	public Pdo_1_3 createPdo_1_3() {
		Pdo_1_3Impl pdo_1_3 = new Pdo_1_3Impl();
		return pdo_1_3;
	}

	/**
	 * @generated
	 */
	@Override
	public ConnectedLocalVarsList_1_3 createConnectedLocalVarsList_1_3() {
		ConnectedLocalVarsList_1_3Impl connectedLocalVarsList_1_3 = new ConnectedLocalVarsList_1_3Impl();
		return connectedLocalVarsList_1_3;
	}

	/**
	 * @generated
	 */
	@Override
	public Mapping_1_3 createMapping_1_3() {
		Mapping_1_3Impl mapping_1_3 = new Mapping_1_3Impl();
		return mapping_1_3;
	}

	/**
	 * @generated
	 */
	@Override
	public PneexportPackage getPneexportPackage() {
		return (PneexportPackage) getEPackage();
	}

} //PneexportFactoryImpl
