package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.config.VariantType;
import com.dravera.pas.hwconfig.config.bean.ModuleConfig;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigModelPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.model.ModuleType;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EClass;

public class ModuleMetaDataImpl extends PBaseObjectImpl implements ModuleMetaData
{
	/**
	 * Represents the unique id in order to deserialize
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getModuleName() <em>Module Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModuleName()
	 * @generated
	 * @ordered
	 */
	protected static final String MODULE_NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getModuleType() <em>Module Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModuleType()
	 */
	protected static final ModuleType MODULE_TYPE_EDEFAULT = ModuleType.FS_ALG;

	/**
	 * The default value of the '{@link #getModuleImage() <em>Module Image</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModuleImage()
	 * @generated
	 * @ordered
	 */
	protected static final String MODULE_IMAGE_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getDeviceId() <em>Device Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceId()
	 * @generated
	 * @ordered
	 */
	protected static final int DEVICE_ID_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getFactSheet() <em>Fact Sheet</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFactSheet()
	 * @generated
	 * @ordered
	 */
	protected static final String FACT_SHEET_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getSlotWeight() <em>Slot Weight</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSlotWeight()
	 * @generated
	 * @ordered
	 */
	protected static final int SLOT_WEIGHT_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getMaxPeripheryCurrentConsumption() <em>Max Periphery Current Consumption</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxPeripheryCurrentConsumption()
	 * @generated
	 * @ordered
	 */
	protected static final int MAX_PERIPHERY_CURRENT_CONSUMPTION_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getRealHeight() <em>Real Height</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRealHeight()
	 * @generated
	 * @ordered
	 */
	protected static final double REAL_HEIGHT_EDEFAULT = 0.0;

	/**
	 * The default value of the '{@link #getRealWidth() <em>Real Width</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRealWidth()
	 * @generated
	 * @ordered
	 */
	protected static final double REAL_WIDTH_EDEFAULT = 0.0;

	/**
	 * The default value of the '{@link #getOrderNumber() <em>Order Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOrderNumber()
	 * @generated
	 * @ordered
	 */
	protected static final String ORDER_NUMBER_EDEFAULT = "";

	/**
	 * The default value of the '{@link #getDefaultPeripheryCurrentConsumption() <em>Default Periphery Current Consumption</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultPeripheryCurrentConsumption()
	 */
	protected static final int DEFAULT_PERIPHERY_CURRENT_CONSUMPTION_EDEFAULT = -1;

	protected ModuleMetaDataImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return HwconfigPackage.Literals.MODULE_META_DATA;
	}

	/**
	 * Looks up the static module configuration for the parent module, using the device variant if
	 * available and the default variant otherwise.
	 */
	private ModuleConfig getModuleConfig()
	{
		Module parentModule = (Module) this.getParent();

		Assert.isNotNull(parentModule);
		HardwareDevice hwDevice = HwconfigModelUtils.getHardwareDevice(parentModule);
		Device deviceObj = HwconfigModelUtils.getDevice(hwDevice);
		if (hwDevice != null && deviceObj != null)
		{
			String variant = deviceObj.getVarient();
			Assert.isNotNull(variant);

			return HwconfigModelPlugin.getDefault().getStaticHardwareConfigProvider().getModuleConfig(parentModule.getProductClass(), variant);
		}

		return HwconfigModelPlugin.getDefault().getStaticHardwareConfigProvider().getModuleConfig(parentModule.getProductClass(), VariantType.DEFAULT_VARIANT.getLiteral());
	}

	@Override
	public String getModuleName()
	{
		return getModuleConfig().getName();
	}

	public ModuleType getModuleType()
	{
		return ModuleType.getByName(getModuleConfig().getType());
	}

	public String getModuleImage()
	{
		return getModuleConfig().getImage();
	}

	public int getDeviceId()
	{
		return getModuleConfig().getDeviceId();
	}

	public String getFactSheet()
	{
		return getModuleConfig().getDescriptionKey();
	}

	public int getSlotWeight()
	{
		return getModuleConfig().getSlotWeight();
	}

	public int getMaxPeripheryCurrentConsumption()
	{
		return getModuleConfig().getMaxPeripheryLoadCurrentConsumption();
	}

	public double getRealHeight()
	{
		return getModuleConfig().getRealHeight();
	}

	public double getRealWidth()
	{
		return getModuleConfig().getRealWidth();
	}

	public String getOrderNumber()
	{
		return getModuleConfig().getPartNumber();
	}

	public int getDefaultPeripheryCurrentConsumption()
	{
		return getModuleConfig().getDefaultPeripheryLoadCurrentConsumption();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 3:
				return getModuleName();
			case 4:
				return getModuleType();
			case 5:
				return getModuleImage();
			case 6:
				return getDeviceId();
			case 7:
				return getFactSheet();
			case 8:
				return getSlotWeight();
			case 9:
				return getMaxPeripheryCurrentConsumption();
			case 10:
				return getRealHeight();
			case 11:
				return getRealWidth();
			case 12:
				return getOrderNumber();
			case 13:
				return getDefaultPeripheryCurrentConsumption();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 3:
				return MODULE_NAME_EDEFAULT == null ? getModuleName() != null : !MODULE_NAME_EDEFAULT.equals(getModuleName());
			case 4:
				return getModuleType() != MODULE_TYPE_EDEFAULT;
			case 5:
				return MODULE_IMAGE_EDEFAULT == null ? getModuleImage() != null : !MODULE_IMAGE_EDEFAULT.equals(getModuleImage());
			case 6:
				return getDeviceId() != DEVICE_ID_EDEFAULT;
			case 7:
				return FACT_SHEET_EDEFAULT == null ? getFactSheet() != null : !FACT_SHEET_EDEFAULT.equals(getFactSheet());
			case 8:
				return getSlotWeight() != SLOT_WEIGHT_EDEFAULT;
			case 9:
				return getMaxPeripheryCurrentConsumption() != MAX_PERIPHERY_CURRENT_CONSUMPTION_EDEFAULT;
			case 10:
				return getRealHeight() != REAL_HEIGHT_EDEFAULT;
			case 11:
				return getRealWidth() != REAL_WIDTH_EDEFAULT;
			case 12:
				return ORDER_NUMBER_EDEFAULT == null ? getOrderNumber() != null : !ORDER_NUMBER_EDEFAULT.equals(getOrderNumber());
			case 13:
				return getDefaultPeripheryCurrentConsumption() != DEFAULT_PERIPHERY_CURRENT_CONSUMPTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

}
