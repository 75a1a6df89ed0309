package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.config.VariantType;
import com.dravera.pas.hwconfig.config.bean.BaseModuleConfig;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.BaseModuleCRailType;
import com.dravera.pas.hwconfig.model.BaseModuleConnectorType;
import com.dravera.pas.hwconfig.model.BaseModuleExtendedType;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigModelPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Base Module</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.BaseModuleImpl#getBaseModuleName <em>Base Module Name</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.BaseModuleImpl#getBaseModulePartNumber <em>Base Module Part Number</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.BaseModuleImpl#getBaseModuleImage <em>Base Module Image</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.BaseModuleImpl#getConnector <em>Connector</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.BaseModuleImpl#getCrail <em>Crail</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.BaseModuleImpl#getExtended <em>Extended</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.BaseModuleImpl#getRealHeight <em>Real Height</em>}</li>
 * </ul>
 *
 * @generated
 */
public class BaseModuleImpl extends PBaseObjectImpl implements BaseModule {
	/**
	 * Overriding default serialVersionUID
	 * @generated not
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getBaseModuleName() <em>Base Module Name</em>}' attribute.
	 * @see #getBaseModuleName()
	 * @generated
	 * @ordered
	 */
	protected static final String BASE_MODULE_NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getBaseModulePartNumber() <em>Base Module Part Number</em>}' attribute.
	 * @see #getBaseModulePartNumber()
	 * @generated
	 * @ordered
	 */
	protected static final int BASE_MODULE_PART_NUMBER_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getBaseModuleImage() <em>Base Module Image</em>}' attribute.
	 * @see #getBaseModuleImage()
	 * @generated
	 * @ordered
	 */
	protected static final String BASE_MODULE_IMAGE_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getConnector() <em>Connector</em>}' attribute.
	 * @see #getConnector()
	 * @generated
	 * @ordered
	 */
	protected static final BaseModuleConnectorType CONNECTOR_EDEFAULT = BaseModuleConnectorType.CAGE_CLAMP;

	/**
	 * The default value of the '{@link #getCrail() <em>Crail</em>}' attribute.
	 * @see #getCrail()
	 * @generated
	 * @ordered
	 */
	protected static final BaseModuleCRailType CRAIL_EDEFAULT = BaseModuleCRailType.WITHOUT_CRAIL;

	/**
	 * The default value of the '{@link #getExtended() <em>Extended</em>}' attribute.
	 * @see #getExtended()
	 * @generated
	 * @ordered
	 */
	protected static final BaseModuleExtendedType EXTENDED_EDEFAULT = BaseModuleExtendedType.NOT_EXTENDED;

	/**
	 * The default value of the '{@link #getRealHeight() <em>Real Height</em>}' attribute.
	 * @see #getRealHeight()
	 * @generated
	 * @ordered
	 */
	protected static final double REAL_HEIGHT_EDEFAULT = 0.0;

	/**
	 * The default value of the '{@link #getProductClass() <em>Product Class</em>}' attribute.
	 * @see #getProductClass()
	 * @generated
	 * @ordered
	 */
	protected static final String PRODUCT_CLASS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProductClass() <em>Product Class</em>}' attribute.
	 * @see #getProductClass()
	 * @generated
	 * @ordered
	 */
	protected String productClass = PRODUCT_CLASS_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return HwconfigPackage.Literals.BASE_MODULE;
	}

	private BaseModuleConfig getBaseModuleConfig() {
		if(getParent() == null) {
			//Without a parent, look up the config for the default variant
			return HwconfigModelPlugin.getDefault().getStaticHardwareConfigProvider().getBaseModuleConfig(getProductClass(),
					VariantType.DEFAULT_VARIANT.getLiteral());
		}
		//Hosted: use the device's variant, falling back to the default variant
		HardwareDevice hwDevice =  HwconfigModelUtils.getHardwareDevice((Module)getParent());
		Assert.isNotNull(hwDevice);
		Device device = HwconfigModelUtils.getDevice(hwDevice);
		String variant = VariantType.DEFAULT_VARIANT.getLiteral();
		if(device != null)
			variant = device.getVarient();
		Assert.isNotNull(variant);
		return HwconfigModelPlugin.getDefault().getStaticHardwareConfigProvider().getBaseModuleConfig(getProductClass(),
				variant);
		
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getBaseModuleName() {
		return getBaseModuleConfig().getName();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public int getBaseModulePartNumber() {
		return getBaseModuleConfig().getPartNumber();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getBaseModuleImage() {
		return getBaseModuleConfig().getImage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public BaseModuleConnectorType getConnector() {
		return BaseModuleConnectorType.getByName(getBaseModuleConfig().getConnectorType());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public BaseModuleCRailType getCrail() {
		return BaseModuleCRailType.getByName(getBaseModuleConfig().getCrailType());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public BaseModuleExtendedType getExtended() {
		return BaseModuleExtendedType.getByName(getBaseModuleConfig().getExtendedType());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public double getRealHeight() {
		return getBaseModuleConfig().getRealHeight();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getProductClass() {
		return productClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProductClass(String newProductClass) {
		String oldProductClass = productClass;
		productClass = newProductClass;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldProductClass, productClass));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getBaseModuleName();
			case 4:
				return getBaseModulePartNumber();
			case 5:
				return getBaseModuleImage();
			case 6:
				return getConnector();
			case 7:
				return getCrail();
			case 8:
				return getExtended();
			case 9:
				return getRealHeight();
			case 10:
				return getProductClass();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 10:
				setProductClass((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 10:
				setProductClass(PRODUCT_CLASS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return BASE_MODULE_NAME_EDEFAULT == null ? getBaseModuleName() != null : !BASE_MODULE_NAME_EDEFAULT.equals(getBaseModuleName());
			case 4:
				return getBaseModulePartNumber() != BASE_MODULE_PART_NUMBER_EDEFAULT;
			case 5:
				return BASE_MODULE_IMAGE_EDEFAULT == null ? getBaseModuleImage() != null : !BASE_MODULE_IMAGE_EDEFAULT.equals(getBaseModuleImage());
			case 6:
				return getConnector() != CONNECTOR_EDEFAULT;
			case 7:
				return getCrail() != CRAIL_EDEFAULT;
			case 8:
				return getExtended() != EXTENDED_EDEFAULT;
			case 9:
				return getRealHeight() != REAL_HEIGHT_EDEFAULT;
			case 10:
				return PRODUCT_CLASS_EDEFAULT == null ? productClass != null : !PRODUCT_CLASS_EDEFAULT.equals(productClass);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (productClass: ");
		result.append(productClass);
		result.append(')');
		return result.toString();
	}

} //BaseModuleImpl
