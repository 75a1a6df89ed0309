package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.config.bean.ModuleConfig;
import com.dravera.pas.hwconfig.model.HwconfigModelPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.PDModule;
import com.dravera.pas.hwconfig.model.PowerModule;
import com.dravera.pas.hwconfig.model.SupplyType;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class PowerModuleImpl extends ModuleImpl implements PowerModule
{
	private static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(PowerModuleImpl.class);
	}

	/**
	 * Represents the unique id in order to deserialize
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getSupplyType() <em>Supply Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSupplyType()
	 * @generated NOT
	 * @ordered
	 */
	protected static final SupplyType SUPPLY_TYPE_EDEFAULT = SupplyType.SIMPLE;

	/**
	 * The default value of the '{@link #getPeripheryCurrentProduction() <em>Periphery Current Production</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPeripheryCurrentProduction()
	 * @generated
	 * @ordered
	 */
	protected static final int PERIPHERY_CURRENT_PRODUCTION_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getPeripheryCurrentConsumptionIntegerTotal() <em>Periphery Current Consumption Integer Total</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPeripheryCurrentConsumptionIntegerTotal()
	 * @generated
	 * @ordered
	 */
	protected static final int PERIPHERY_CURRENT_CONSUMPTION_INTEGER_TOTAL_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getModuleCurrentProduction() <em>Module Current Production</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModuleCurrentProduction()
	 * @generated
	 * @ordered
	 */
	protected static final int MODULE_CURRENT_PRODUCTION_EDEFAULT = 0;

	/**
	 * The default value of the '{@link #getModuleCurrentConsumptionIntegerTotal() <em>Module Current Consumption Integer Total</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModuleCurrentConsumptionIntegerTotal()
	 * @generated
	 * @ordered
	 */
	protected static final int MODULE_CURRENT_CONSUMPTION_INTEGER_TOTAL_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getModuleCurrentConsumptionIntegerTotal() <em>Module Current Consumption Integer Total</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModuleCurrentConsumptionIntegerTotal()
	 * @generated NOT
	 * @ordered
	 */
	protected int moduleCurrentConsumptionIntegerTotal = 0;

	/**
	 * The default value of the '{@link #getPeripherySupplyConsumption() <em>Periphery Supply Consumption</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPeripherySupplyConsumption()
	 * @generated
	 * @ordered
	 */
	protected static final double PERIPHERY_SUPPLY_CONSUMPTION_EDEFAULT = 0.0;

	/**
	 * The default value of the '{@link #getModuleSupplyConsumption() <em>Module Supply Consumption</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModuleSupplyConsumption()
	 * @generated
	 * @ordered
	 */
	protected static final double MODULE_SUPPLY_CONSUMPTION_EDEFAULT = 0.0;

	@Override
	protected EClass eStaticClass()
	{
		return HwconfigPackage.Literals.POWER_MODULE;
	}

	@Override
	public SupplyType getSupplyType()
	{
		return SupplyType.getByName(getModuleConfig().getSupplyType());
	}

	@Override
	public int getPeripheryCurrentProduction()
	{
		return getModuleConfig().getPeripheryCurrentProduction();
	}

	@Override
	public int getModuleCurrentProduction()
	{
		return getModuleConfig().getCurrentProduction();
	}

	@Override
	public int getPeripheryCurrentConsumptionIntegerTotal()
	{

		int total = 0;

		// modules in the periphery current context of this power module
		EList<Module> peripheryCurrentModules = getPeripheryCurrentContextModules();
		total = 0;

		for (Module m : peripheryCurrentModules)
		{
			if (HwconfigPackage.eINSTANCE.getPDModule().isInstance(m))
			{
				total += ((PDModule) m).getPeripheryLoadCurrentConsumption();
				total += ((PDModule) m).getPeripheryModuleCurrentConsumption();
			}
			if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(m))
			{
				total += ((IOModule) m).getPeripheryLoadCurrentConsumption();
				total += ((IOModule) m).getPeripheryModuleCurrentConsumption();
			}
		}
		return total;
	}

	@Override
	public int getModuleCurrentConsumptionIntegerTotal()
	{
		return moduleCurrentConsumptionIntegerTotal;
	}

	public void setModuleCurrentConsumptionIntegerTotal(int newModuleCurrentConsumptionIntegerTotal)
	{
		int oldModuleCurrentConsumptionIntegerTotal = moduleCurrentConsumptionIntegerTotal;
		moduleCurrentConsumptionIntegerTotal = newModuleCurrentConsumptionIntegerTotal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldModuleCurrentConsumptionIntegerTotal, moduleCurrentConsumptionIntegerTotal));
	}

	@Override
	public double getPeripherySupplyConsumption()
	{
		if (HwconfigIP67Util.isPSS67((Device) HwconfigModelUtils.getHardwareDevice(this).getParent()))
		{
			Device deviceObj = HwconfigModelUtils.getDevice(hardwareDevice);
			String variant = deviceObj.getVarient();
			ModuleConfig config = HwconfigModelPlugin.getDefault().getStaticHardwareConfigProvider().getModuleConfig(this.getProductClass(), variant);
			return config.getPeripherySupplyConsumptionModule();
		}
		else
		{
			return 0;
		}
	}

	@Override
	public double getModuleSupplyConsumption()
	{
		if (HwconfigIP67Util.isPSS67((Device) HwconfigModelUtils.getHardwareDevice(this).getParent()))
		{
			Device deviceObj = HwconfigModelUtils.getDevice(hardwareDevice);
			String variant = deviceObj.getVarient();
			ModuleConfig config = HwconfigModelPlugin.getDefault().getStaticHardwareConfigProvider().getModuleConfig(this.getProductClass(), variant);
			return config.getModuleSupplyConsumptionModule();
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Returns the modules following this one up to the next wireless base, router or power module.
	 */
	public EList<Module> getPeripheryCurrentContextModules()
	{

		Assert.isNotNull(HwconfigModelUtils.getHardwareDevice(this));
		EList<Module> modules = HwconfigModelUtils.getHardwareDevice(this).getLogicalModules();

		EList<Module> result = new BasicEList<Module>();

		int indexOfThis = modules.indexOf(this);

		for (int i = indexOfThis + 1, isize = modules.size(); i < isize; i++)
		{
			Module tmp = modules.get(i);

			if ((HwconfigPackage.eINSTANCE.getBaseWirelessModule().isInstance(tmp)) || (HwconfigPackage.eINSTANCE.getRouterModule().isInstance(tmp)) || (HwconfigPackage.eINSTANCE.getPowerModule().isInstance(tmp)) || (HwconfigPackage.eINSTANCE.getBSWPowerModule().isInstance(tmp)))
			{
				break;
			}

			result.add(tmp);
		}

		getLogger().trace("finished - getPeripheryCurrentContextModules()");
		return result;

	}

	/**
	 * Returns the modules following this one up to the next wireless base, router or module current
	 * producing power module.
	 */
	public EList<Module> getModuleCurrentContextModules()
	{
		Assert.isNotNull(HwconfigModelUtils.getHardwareDevice(this));
		EList<Module> modules = HwconfigModelUtils.getHardwareDevice(this).getLogicalModules();

		EList<Module> result = new BasicEList<Module>();

		int indexOfThis = modules.indexOf(this);

		for (int i = indexOfThis + 1, isize = modules.size(); i < isize; i++)
		{
			Module tmp = modules.get(i);
			boolean shouldIgnore = false;
			if (HwconfigPackage.eINSTANCE.getPowerModule().isInstance(tmp))
			{
				// ignore PowerModules with ModuleCurrentProduction = 0
				shouldIgnore = ((PowerModule) tmp).getModuleCurrentProduction() == 0;
			}

			if (((HwconfigPackage.eINSTANCE.getBaseWirelessModule().isInstance(tmp)) || (HwconfigPackage.eINSTANCE.getRouterModule().isInstance(tmp)) || (HwconfigPackage.eINSTANCE.getPowerModule().isInstance(tmp))) && !shouldIgnore)
			{
				break;
			}

			result.add(tmp);
		}

		getLogger().trace("finished - getModuleCurrentContextModules()");
		return result;
	}

	/**
	 * Sums up the voltage drop over the module current context, starting from its last module.
	 */
	public boolean isVoltageDropExceeded()
	{
		int totalCurrent = 0;
		double totalVoltage = 0;

		EList<Module> modules = this.getModuleCurrentContextModules();
		ECollections.reverse(modules);

		for (Module module : modules)
		{
			totalCurrent += module.getModuleCurrentConsumption();

			totalVoltage += ((double) totalCurrent) * 0.008;
		}

		if (totalVoltage > 200.0)
		{
			return true;
		}
		return false;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 21:
				return getSupplyType();
			case 22:
				return getPeripheryCurrentProduction();
			case 23:
				return getPeripheryCurrentConsumptionIntegerTotal();
			case 24:
				return getModuleCurrentProduction();
			case 25:
				return getModuleCurrentConsumptionIntegerTotal();
			case 26:
				return getPeripherySupplyConsumption();
			case 27:
				return getModuleSupplyConsumption();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 25:
				setModuleCurrentConsumptionIntegerTotal((Integer) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 25:
				setModuleCurrentConsumptionIntegerTotal(MODULE_CURRENT_CONSUMPTION_INTEGER_TOTAL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 21:
				return getSupplyType() != SUPPLY_TYPE_EDEFAULT;
			case 22:
				return getPeripheryCurrentProduction() != PERIPHERY_CURRENT_PRODUCTION_EDEFAULT;
			case 23:
				return getPeripheryCurrentConsumptionIntegerTotal() != PERIPHERY_CURRENT_CONSUMPTION_INTEGER_TOTAL_EDEFAULT;
			case 24:
				return getModuleCurrentProduction() != MODULE_CURRENT_PRODUCTION_EDEFAULT;
			case 25:
				return moduleCurrentConsumptionIntegerTotal != MODULE_CURRENT_CONSUMPTION_INTEGER_TOTAL_EDEFAULT;
			case 26:
				return getPeripherySupplyConsumption() != PERIPHERY_SUPPLY_CONSUMPTION_EDEFAULT;
			case 27:
				return getModuleSupplyConsumption() != MODULE_SUPPLY_CONSUMPTION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy())
		{
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (moduleCurrentConsumptionIntegerTotal: ");
		result.append(moduleCurrentConsumptionIntegerTotal);
		result.append(')');
		return result.toString();
	}

}
