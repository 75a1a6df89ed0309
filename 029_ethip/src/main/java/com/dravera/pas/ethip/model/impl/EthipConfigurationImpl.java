package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.useage.util.EthipConfiguredState;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Configuration</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipConfigurationImpl#isAutoCalcCycleTimeEnabled
 * <em>Auto Calc Cycle Time Enabled</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipConfigurationImpl#getConfigCycleTime
 * <em>Config Cycle Time</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipConfigurationImpl#getStInputAssemblyList
 * <em>St Input Assembly List</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipConfigurationImpl#getStOutputAssemblyList
 * <em>St Output Assembly List</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipConfigurationImpl#isProductDefault
 * <em>Product Default</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class EthipConfigurationImpl extends ChildSideOfReferenceImpl
		implements EthipConfiguration {

	private static final long serialVersionUID = 1L;
	/**
	 * The default value of the '{@link #isAutoCalcCycleTimeEnabled()
	 * <em>Auto Calc Cycle Time Enabled</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #isAutoCalcCycleTimeEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isAutoCalcCycleTimeEnabled()
	 * <em>Auto Calc Cycle Time Enabled</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #isAutoCalcCycleTimeEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean autoCalcCycleTimeEnabled = AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #getConfigCycleTime()
	 * <em>Config Cycle Time</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getConfigCycleTime()
	 * @generated
	 * @ordered
	 */
	protected static final int CONFIG_CYCLE_TIME_EDEFAULT = 100;

	/**
	 * The cached value of the '{@link #getConfigCycleTime()
	 * <em>Config Cycle Time</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getConfigCycleTime()
	 * @generated
	 * @ordered
	 */
	protected int configCycleTime = CONFIG_CYCLE_TIME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getStInputAssemblyList()
	 * <em>St Input Assembly List</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getStInputAssemblyList()
	 * @generated
	 * @ordered
	 */
	protected EList<StInputAssembly> stInputAssemblyList;

	/**
	 * The cached value of the '{@link #getStOutputAssemblyList()
	 * <em>St Output Assembly List</em>}' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getStOutputAssemblyList()
	 * @generated
	 * @ordered
	 */
	protected EList<StOutputAssembly> stOutputAssemblyList;

	/**
	 * The default value of the '{@link #isProductDefault()
	 * <em>Product Default</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #isProductDefault()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PRODUCT_DEFAULT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isProductDefault() <em>Product
	 * Default</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isProductDefault()
	 * @generated
	 * @ordered
	 */
	protected boolean productDefault = PRODUCT_DEFAULT_EDEFAULT;

	protected EthipConfigurationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EthipPackage.Literals.ETHIP_CONFIGURATION;
	}

	@Override
	public boolean isAutoCalcCycleTimeEnabled() {
		return autoCalcCycleTimeEnabled;
	}

	@Override
	public void setAutoCalcCycleTimeEnabled(boolean newAutoCalcCycleTimeEnabled) {
		boolean oldAutoCalcCycleTimeEnabled = autoCalcCycleTimeEnabled;
		autoCalcCycleTimeEnabled = newAutoCalcCycleTimeEnabled;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					12,
					oldAutoCalcCycleTimeEnabled, autoCalcCycleTimeEnabled));
		}
	}

	@Override
	public int getConfigCycleTime() {
		return configCycleTime;
	}

	@Override
	public void setConfigCycleTime(int newConfigCycleTime) {
		int oldConfigCycleTime = configCycleTime;
		configCycleTime = newConfigCycleTime;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					13,
					oldConfigCycleTime, configCycleTime));
		}
	}

	/**
	 * Returns the last four digits of the device order number as product
	 * code.
	 */
	@Override
	public int getProductCode() {
		if (isProductDefault()) {
			return 1;
		} else {
			Device device = EthipModelUtils.getDevice(this);
			if (device != null) {
				String orderNo = device.getOrderNo();
				int length = orderNo.length();
				int last4begin = length - 4;
				orderNo = orderNo.substring(last4begin, length);
				return Integer.valueOf(orderNo);
			}
		}
		return -1;
	}

	@Override
	public String getProductName() {
		if (isProductDefault()) {
			return "PSS 4000";
		} else {
			Device device = EthipModelUtils.getDevice(this);
			if (device != null) {
				return EthipDDFUtils.getProductType(device.getOrderNo());
			}
		}
		return "---";
	}

	@Override
	public EthipConfiguredState getConfiguredState() {
		EthipConfiguredState result = null;
		boolean hasOutputs = false;
		boolean hasInputs = false;

		hasOutputs = !getStOutputAssemblyList().isEmpty();
		hasInputs = !getStInputAssemblyList().isEmpty();
		if (hasOutputs && hasInputs) {
			result = EthipConfiguredState.CONFIGURED;
		} else if (hasInputs) {
			result = EthipConfiguredState.OUTPUT_ASSEMBLY_NOT_CONFIGURED;
		} else if (hasOutputs) {
			result = EthipConfiguredState.INPUT_ASSEMBLY_NOT_CONFIGURED;
		} else {
			result = EthipConfiguredState.NOT_CONFIGURED;
		}
		return result;
	}

	@Override
	public EList<StInputAssembly> getStInputAssemblyList() {
		if (stInputAssemblyList == null) {
			stInputAssemblyList = new EObjectContainmentEList<StInputAssembly>(
					StInputAssembly.class, this,
					14);
		}
		return stInputAssemblyList;
	}

	@Override
	public EList<StOutputAssembly> getStOutputAssemblyList() {
		if (stOutputAssemblyList == null) {
			stOutputAssemblyList = new EObjectContainmentEList<StOutputAssembly>(
					StOutputAssembly.class, this,
					15);
		}
		return stOutputAssemblyList;
	}

	@Override
	public boolean isProductDefault() {
		return productDefault;
	}

	@Override
	public void setProductDefault(boolean newProductDefault) {
		boolean oldProductDefault = productDefault;
		productDefault = newProductDefault;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					16,
					oldProductDefault, productDefault));
		}
	}

	/**
	 * Returns the highest instance number of all input and output assemblies.
	 */
	public int getMaxAssemblyInstanceNbr() {
		int newMaxInstanceNbr = 0;

		for (StInputAssembly stInAssembly : getStInputAssemblyList()) {
			if (stInAssembly.getInstanceNbr() > newMaxInstanceNbr) {
				newMaxInstanceNbr = stInAssembly.getInstanceNbr();
			}
		}

		for (StOutputAssembly stOutAssembly : getStOutputAssemblyList()) {
			if (stOutAssembly.getInstanceNbr() > newMaxInstanceNbr) {
				newMaxInstanceNbr = stOutAssembly.getInstanceNbr();
			}
		}
		return newMaxInstanceNbr;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 14:
			return ((InternalEList<?>) getStInputAssemblyList()).basicRemove(
					otherEnd, msgs);
		case 15:
			return ((InternalEList<?>) getStOutputAssemblyList()).basicRemove(
					otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 12:
			return isAutoCalcCycleTimeEnabled();
		case 13:
			return getConfigCycleTime();
		case 14:
			return getStInputAssemblyList();
		case 15:
			return getStOutputAssemblyList();
		case 16:
			return isProductDefault();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 12:
			setAutoCalcCycleTimeEnabled((Boolean) newValue);
			return;
		case 13:
			setConfigCycleTime((Integer) newValue);
			return;
		case 14:
			getStInputAssemblyList().clear();
			getStInputAssemblyList().addAll(
					(Collection<? extends StInputAssembly>) newValue);
			return;
		case 15:
			getStOutputAssemblyList().clear();
			getStOutputAssemblyList().addAll(
					(Collection<? extends StOutputAssembly>) newValue);
			return;
		case 16:
			setProductDefault((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 12:
			setAutoCalcCycleTimeEnabled(AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT);
			return;
		case 13:
			setConfigCycleTime(CONFIG_CYCLE_TIME_EDEFAULT);
			return;
		case 14:
			getStInputAssemblyList().clear();
			return;
		case 15:
			getStOutputAssemblyList().clear();
			return;
		case 16:
			setProductDefault(PRODUCT_DEFAULT_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 12:
			return autoCalcCycleTimeEnabled != AUTO_CALC_CYCLE_TIME_ENABLED_EDEFAULT;
		case 13:
			return configCycleTime != CONFIG_CYCLE_TIME_EDEFAULT;
		case 14:
			return stInputAssemblyList != null
					&& !stInputAssemblyList.isEmpty();
		case 15:
			return stOutputAssemblyList != null
					&& !stOutputAssemblyList.isEmpty();
		case 16:
			return productDefault != PRODUCT_DEFAULT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (autoCalcCycleTimeEnabled: ");
		result.append(autoCalcCycleTimeEnabled);
		result.append(", configCycleTime: ");
		result.append(configCycleTime);
		result.append(", productDefault: ");
		result.append(productDefault);
		result.append(')');
		return result.toString();
	}

	@Override
	public PBaseObject getParent() {
		if (getParentLink() != null) {
			return getParentLink();
		}
		return super.getParent();
	}

} // EthipConfigurationImpl
