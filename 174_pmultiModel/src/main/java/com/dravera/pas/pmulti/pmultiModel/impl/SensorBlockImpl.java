package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Sensor Block</b></em>'. <!-- end-user-doc -->
 * <p>
 * </p>
 * @generated
 */
public class SensorBlockImpl extends AbstractBlockImpl implements SensorBlock {
	private static final long		serialVersionUID	= 1L;

	/**
	 * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #getSafetytype()
	 * @generated NOT
	 * @ordered
	 */
	protected static final Safetytype	SAFETYTYPE_EDEFAULT	= Safetytype.SAFE;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected SensorBlockImpl() {
		super();
		this.setSafetytype(SAFETYTYPE_EDEFAULT);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.SENSOR_BLOCK;
	}

	@Override
	public String getVersionLabel() {
		String version = null;
		final PilzBlockType pilzBlockType = (PilzBlockType) this.getType();

		if (pilzBlockType != null && pilzBlockType.isPresentInProjectLibrary()
				&& pilzBlockType.getVersionNumber() != null && !pilzBlockType.getVersionNumber().isEmpty()) {
			version = pilzBlockType.getVersionNumber();
		}
		else if (versionLabel != null && !versionLabel.isEmpty()) {
			version = versionLabel;
		}

		return version;
	}
} // SensorBlockImpl
