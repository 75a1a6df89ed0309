package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.config.StaticHardwareConfigProvider;
import com.dravera.pas.hwconfig.config.VariantType;
import com.dravera.pas.hwconfig.config.bean.BaseModuleConfig;
import com.dravera.pas.hwconfig.config.bean.ModuleConfig;
import com.dravera.pas.hwconfig.model.BaseModule;
import com.dravera.pas.hwconfig.model.BaseModuleConnectorType;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigModelPlugin;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ModuleMetaData;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Module</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.ModuleImpl#getSlotNumber <em>Slot Number</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.ModuleImpl#getSyncSlotNumber <em>Sync Slot Number</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.ModuleImpl#getLogicalPosition <em>Logical Position</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.ModuleImpl#getModuleCurrentConsumption <em>Module Current
 * Consumption</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.ModuleImpl#getMetaData <em>Meta Data</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.ModuleImpl#getBaseModule <em>Base Module</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.ModuleImpl#getEquipmentID <em>Equipment ID</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.ModuleImpl#getLocationDescription <em>Location Description</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.ModuleImpl#getDeviceName <em>Device Name</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.ModuleImpl#getHardwareDevice <em>Hardware Device</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.ModuleImpl#getComment <em>Comment</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.ModuleImpl#getProductClass <em>Product Class</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.ModuleImpl#getCommunications <em>Communications</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.ModuleImpl#getSlid <em>Slid</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.ModuleImpl#getIPAddress <em>IP Address</em>}</li>
 * </ul>
 */
public class ModuleImpl extends PObjectImpl implements Module {
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getSlotNumber() <em>Slot Number</em>}' attribute.
	 * 
	 * @see #getSlotNumber()
	 */
	protected static final int SLOT_NUMBER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSlotNumber() <em>Slot Number</em>}' attribute.
	 * 
	 * @see #getSlotNumber()
	 */
	protected int slotNumber = SLOT_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getSyncSlotNumber() <em>Sync Slot Number</em>}' attribute.
	 * 
	 * @see #getSyncSlotNumber()
	 */
	protected static final int SYNC_SLOT_NUMBER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getSyncSlotNumber() <em>Sync Slot Number</em>}' attribute.
	 * 
	 * @see #getSyncSlotNumber()
	 */
	protected int syncSlotNumber = SYNC_SLOT_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogicalPosition() <em>Logical Position</em>}' attribute.
	 * 
	 * @see #getLogicalPosition()
	 */
	protected static final int LOGICAL_POSITION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLogicalPosition() <em>Logical Position</em>}' attribute.
	 * 
	 * @see #getLogicalPosition()
	 */
	protected int logicalPosition = LOGICAL_POSITION_EDEFAULT;

	/**
	 * The default value of the '{@link #getModuleCurrentConsumption() <em>Module Current Consumption</em>}' attribute.
	 * 
	 * @see #getModuleCurrentConsumption()
	 */
	protected static final int MODULE_CURRENT_CONSUMPTION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMetaData() <em>Meta Data</em>}' containment reference.
	 * 
	 * @see #getMetaData()
	 */
	protected ModuleMetaData metaData;

	/**
	 * The cached value of the '{@link #getBaseModule() <em>Base Module</em>}' containment reference.
	 * 
	 * @see #getBaseModule()
	 */
	protected BaseModule baseModule;

	/**
	 * The default value of the '{@link #getEquipmentID() <em>Equipment ID</em>}' attribute.
	 * 
	 * @see #getEquipmentID()
	 */
	protected static final String EQUIPMENT_ID_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getEquipmentID() <em>Equipment ID</em>}' attribute.
	 * 
	 * @see #getEquipmentID()
	 */
	protected String equipmentID = EQUIPMENT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocationDescription() <em>Location Description</em>}' attribute.
	 * 
	 * @see #getLocationDescription()
	 */
	protected static final String LOCATION_DESCRIPTION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getLocationDescription() <em>Location Description</em>}' attribute.
	 * 
	 * @see #getLocationDescription()
	 */
	protected String locationDescription = LOCATION_DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceName() <em>Device Name</em>}' attribute.
	 * 
	 * @see #getDeviceName()
	 */
	protected static final String DEVICE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeviceName() <em>Device Name</em>}' attribute.
	 * 
	 * @see #getDeviceName()
	 */
	protected String deviceName = DEVICE_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getHardwareDevice() <em>Hardware Device</em>}' reference.
	 * 
	 * @see #getHardwareDevice()
	 */
	protected HardwareDevice hardwareDevice;

	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * 
	 * @see #getComment()
	 */
	protected static final String COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * 
	 * @see #getComment()
	 */
	protected String comment = COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getProductClass() <em>Product Class</em>}' attribute.
	 * 
	 * @see #getProductClass()
	 */
	protected static final String PRODUCT_CLASS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProductClass() <em>Product Class</em>}' attribute.
	 * 
	 * @see #getProductClass()
	 */
	protected String productClass = PRODUCT_CLASS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCommunications() <em>Communications</em>}' containment reference list.
	 * 
	 * @see #getCommunications()
	 */
	protected EList<Communication> communications;

	/**
	 * The default value of the '{@link #getSlid() <em>Slid</em>}' attribute.
	 * 
	 * @see #getSlid()
	 */
	protected static final String SLID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSlid() <em>Slid</em>}' attribute.
	 * 
	 * @see #getSlid()
	 */
	protected String slid = SLID_EDEFAULT;

	/**
	 * The default value of the '{@link #getIPAddress() <em>IP Address</em>}' attribute.
	 * 
	 * @see #getIPAddress()
	 */
	protected static final String IP_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIPAddress() <em>IP Address</em>}' attribute.
	 * 
	 * @see #getIPAddress()
	 */
	protected String ipAddress = IP_ADDRESS_EDEFAULT;

	/**
	 * The cached list of '{@link #getSupportedBaseModules() <em>Supported Base Modules</em>}', built from the module
	 * config.
	 * 
	 * @see #getSupportedBaseModules()
	 */
	protected EList<BaseModule> supportedBaseModules;

	/**
	 * Features with IDs 6 to 20 are handled in the switch statements below. Any other ID falls
	 * through to PObjectImpl, so these numbers must stay in line with the MODULE class in
	 * HwconfigPackage.
	 */
	protected EClass eStaticClass() {
		return HwconfigPackage.Literals.MODULE;
	}

	/**
	 * Gets the variant of the module.
	 * 
	 * @return the variant of the module.
	 */
	protected String getVariant() {
		// The device variant is used only when both the hardware device and its Device are found.
		// Otherwise the default variant literal is used, so config lookups still get a non-null
		// variant when the module is detached.
		HardwareDevice hwDevice = HwconfigModelUtils.getHardwareDevice(this);
		Device device = HwconfigModelUtils.getDevice(hwDevice);
		String variant = null;
		if (hwDevice != null && device != null) {
			variant = device.getVarient();
		} else {
			variant = VariantType.DEFAULT_VARIANT.getLiteral();
		}
		return variant;
	}

	/**
	 * Get the module config of the module
	 * 
	 * @return the module config of the module
	 */
	protected ModuleConfig getModuleConfig() {
		// This is looked up on every call and keyed by the current product class and variant, so
		// it reflects changes to either without any cache to clear.
		return HwconfigModelPlugin.getDefault()
				.getStaticHardwareConfigProvider()
				.getModuleConfig(getProductClass(), getVariant());
	}

	/**
	 * Get the base module config of the module
	 * 
	 * @return the base module config of the module
	 */
	protected BaseModuleConfig getBaseModuleConfig(String productClass) {
		return HwconfigModelPlugin.getDefault()
				.getStaticHardwareConfigProvider()
				.getBaseModuleConfig(productClass, getVariant());
	}

	@Override
	public int getSlotNumber() {
		return slotNumber;
	}

	@Override
	public void setSlotNumber(int newSlotNumber) {
		int oldSlotNumber = slotNumber;
		slotNumber = newSlotNumber;
		// A SET notification goes out even when the new value equals the old one, as it does for
		// the other plain attributes below.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldSlotNumber,
					slotNumber));
	}

	@Override
	public int getSyncSlotNumber() {
		return syncSlotNumber;
	}

	@Override
	public void setSyncSlotNumber(int newSyncSlotNumber) {
		int oldSyncSlotNumber = syncSlotNumber;
		syncSlotNumber = newSyncSlotNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7,
					oldSyncSlotNumber, syncSlotNumber));
	}

	@Override
	public int getLogicalPosition() {
		return logicalPosition;
	}

	@Override
	public void setLogicalPosition(int newLogicalPosition) {
		int oldLogicalPosition = logicalPosition;
		logicalPosition = newLogicalPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8,
					oldLogicalPosition, logicalPosition));
	}

	@Override
	public int getModuleCurrentConsumption() {
		// This is derived and has no backing field. It is recomputed from the static module config
		// on each call, so eSet and eUnsetGen have no case 9 and it is not printed by toString.
		return getModuleConfig().getCurrentConsumption();
	}

	@Override
	public ModuleMetaData getMetaData() {
		return metaData;
	}

	/**
	 * This only swaps the field and queues the notification. Keeping the contained object's
	 * container link in step is left to the caller (setMetaData or eInverseRemove).
	 */
	public NotificationChain basicSetMetaData(ModuleMetaData newMetaData, NotificationChain msgs) {
		ModuleMetaData oldMetaData = metaData;
		metaData = newMetaData;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					10, oldMetaData, newMetaData);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setMetaData(ModuleMetaData newMetaData) {
		if (newMetaData != metaData) {
			NotificationChain msgs = null;
			// Detach the old meta data before attaching the new one. The opposite ID
			// EOPPOSITE_FEATURE_BASE - 10 marks a containment with no declared opposite feature.
			if (metaData != null)
				msgs = ((InternalEObject) metaData).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newMetaData != null)
				msgs = ((InternalEObject) newMetaData).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			msgs = basicSetMetaData(newMetaData, msgs);
			// The queued notifications are dispatched together only after the field has changed,
			// so listeners see the final state.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newMetaData,
					newMetaData));
	}

	@Override
	public BaseModule getBaseModule() {
		return baseModule;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// The contained child is being removed from this container from its side. Clear the field
		// or list entry without calling back into the child.
		switch (featureID) {
		case 10:
			return basicSetMetaData(null, msgs);
		case 11:
			return basicSetBaseModule(null, msgs);
		case 18:
			return ((InternalEList<?>) getCommunications()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 6:
			return getSlotNumber();
		case 7:
			return getSyncSlotNumber();
		case 8:
			return getLogicalPosition();
		case 9:
			return getModuleCurrentConsumption();
		case 10:
			return getMetaData();
		case 11:
			return getBaseModule();
		case 12:
			return getEquipmentID();
		case 13:
			return getLocationDescription();
		case 14:
			return getDeviceName();
		case 15:
			// When resolve is false, a proxy is returned as is instead of being resolved.
			if (resolve)
				return getHardwareDevice();
			return basicGetHardwareDevice();
		case 16:
			return getComment();
		case 17:
			return getProductClass();
		case 18:
			return getCommunications();
		case 19:
			return getSlid();
		case 20:
			return getIPAddress();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 6:
			// The value is cast to Integer and unboxed, so a null value here throws
			// NullPointerException.
			setSlotNumber((Integer) newValue);
			return;
		case 7:
			setSyncSlotNumber((Integer) newValue);
			return;
		case 8:
			setLogicalPosition((Integer) newValue);
			return;
		case 10:
			setMetaData((ModuleMetaData) newValue);
			return;
		case 11:
			setBaseModule((BaseModule) newValue);
			return;
		case 12:
			setEquipmentID((String) newValue);
			return;
		case 13:
			setLocationDescription((String) newValue);
			return;
		case 14:
			setDeviceName((String) newValue);
			return;
		case 15:
			setHardwareDevice((HardwareDevice) newValue);
			return;
		case 16:
			setComment((String) newValue);
			return;
		case 17:
			setProductClass((String) newValue);
			return;
		case 18:
			// The list contents are replaced. Adding to a containment list moves each
			// Communication into this module.
			getCommunications().clear();
			getCommunications().addAll((Collection<? extends Communication>) newValue);
			return;
		case 19:
			setSlid((String) newValue);
			return;
		case 20:
			setIPAddress((String) newValue);
			return;
		}
		// Feature 9 is derived and not settable here, so it is passed on to the superclass.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// the hardware device reference is never unset
		if (featureID == 15) {
			return;
		}
		// Only feature 15 is blocked. eUnsetGen still clears it if it is called directly.
		eUnsetGen(featureID);
	}

	public void eUnsetGen(int featureID) {
		switch (featureID) {
		case 6:
			setSlotNumber(SLOT_NUMBER_EDEFAULT);
			return;
		case 7:
			setSyncSlotNumber(SYNC_SLOT_NUMBER_EDEFAULT);
			return;
		case 8:
			setLogicalPosition(LOGICAL_POSITION_EDEFAULT);
			return;
		case 10:
			setMetaData((ModuleMetaData) null);
			return;
		case 11:
			setBaseModule((BaseModule) null);
			return;
		case 12:
			setEquipmentID(EQUIPMENT_ID_EDEFAULT);
			return;
		case 13:
			setLocationDescription(LOCATION_DESCRIPTION_EDEFAULT);
			return;
		case 14:
			setDeviceName(DEVICE_NAME_EDEFAULT);
			return;
		case 15:
			setHardwareDevice((HardwareDevice) null);
			return;
		case 16:
			setComment(COMMENT_EDEFAULT);
			return;
		case 17:
			setProductClass(PRODUCT_CLASS_EDEFAULT);
			return;
		case 18:
			getCommunications().clear();
			return;
		case 19:
			setSlid(SLID_EDEFAULT);
			return;
		case 20:
			setIPAddress(IP_ADDRESS_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 6:
			return slotNumber != SLOT_NUMBER_EDEFAULT;
		case 7:
			return syncSlotNumber != SYNC_SLOT_NUMBER_EDEFAULT;
		case 8:
			return logicalPosition != LOGICAL_POSITION_EDEFAULT;
		case 9:
			// This calls the config lookup, so eIsSet for 9 depends on the config provider and on
			// this module's product class.
			return getModuleCurrentConsumption() != MODULE_CURRENT_CONSUMPTION_EDEFAULT;
		case 10:
			return metaData != null;
		case 11:
			return baseModule != null;
		case 12:
			return EQUIPMENT_ID_EDEFAULT == null ? equipmentID != null : !EQUIPMENT_ID_EDEFAULT.equals(equipmentID);
		case 13:
			return LOCATION_DESCRIPTION_EDEFAULT == null ? locationDescription != null
					: !LOCATION_DESCRIPTION_EDEFAULT.equals(locationDescription);
		case 14:
			return DEVICE_NAME_EDEFAULT == null ? deviceName != null : !DEVICE_NAME_EDEFAULT.equals(deviceName);
		case 15:
			return hardwareDevice != null;
		case 16:
			return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
		case 17:
			return PRODUCT_CLASS_EDEFAULT == null ? productClass != null : !PRODUCT_CLASS_EDEFAULT.equals(productClass);
		case 18:
			return communications != null && !communications.isEmpty();
		case 19:
			return SLID_EDEFAULT == null ? slid != null : !SLID_EDEFAULT.equals(slid);
		case 20:
			return IP_ADDRESS_EDEFAULT == null ? ipAddress != null : !IP_ADDRESS_EDEFAULT.equals(ipAddress);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For an unresolved proxy only the proxy URI form from the superclass is printed, and the
		// attributes are not.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (slotNumber: ");
		result.append(slotNumber);
		result.append(", syncSlotNumber: ");
		result.append(syncSlotNumber);
		result.append(", logicalPosition: ");
		result.append(logicalPosition);
		result.append(", equipmentID: ");
		result.append(equipmentID);
		result.append(", locationDescription: ");
		result.append(locationDescription);
		result.append(", deviceName: ");
		result.append(deviceName);
		result.append(", comment: ");
		result.append(comment);
		result.append(", productClass: ");
		result.append(productClass);
		result.append(", slid: ");
		result.append(slid);
		result.append(", IPAddress: ");
		result.append(ipAddress);
		result.append(')');
		return result.toString();
	}

	public NotificationChain basicSetBaseModule(BaseModule newBaseModule, NotificationChain msgs) {
		BaseModule oldBaseModule = baseModule;
		baseModule = newBaseModule;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					11, oldBaseModule, newBaseModule);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setBaseModule(BaseModule newBaseModule) {
		// Setting the same base module again sends a SET notification with old equal to new
		// instead of redoing the containment handoff.
		if (newBaseModule != baseModule) {
			NotificationChain msgs = null;
			// Same handoff order as setMetaData, here with opposite ID EOPPOSITE_FEATURE_BASE -
			// 11.
			if (baseModule != null)
				msgs = ((InternalEObject) baseModule).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			if (newBaseModule != null)
				msgs = ((InternalEObject) newBaseModule).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			msgs = basicSetBaseModule(newBaseModule, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, newBaseModule,
					newBaseModule));
	}

	@Override
	public EList<BaseModule> getSupportedBaseModules() {
		// The list is built once and cached. Later changes to product class or variant are not
		// reflected until resetSupportedBaseModules is called.
		if (supportedBaseModules == null) {
			supportedBaseModules = new BasicEList<BaseModule>();
			ModuleConfig config = getModuleConfig();
			// Recommended base modules come first, followed by the not-recommended ones. Callers
			// that show the list rely on this order.
			initializeSupportedBaseModules(config.getRecommendedBaseModules());
			initializeSupportedBaseModules(config.getNotRecommendedBaseModules());
		}
		return supportedBaseModules;
	}

	@Override
	public void resetSupportedBaseModules() {
		// Dropping the cache makes the next getSupportedBaseModules call rebuild it from the
		// current config.
		supportedBaseModules = null;
	}

	private void initializeSupportedBaseModules(String[] products) {
		// A config with no entry for either group adds nothing.
		if (products == null) {
			return;
		}
		for (String product : products) {
			// Each entry is a new BaseModule that only has its product class set. These objects
			// are not contained by this module.
			BaseModule baseModule = HwconfigFactory.eINSTANCE.createBaseModule();
			baseModule.setProductClass(product);
			supportedBaseModules.add(baseModule);
		}
	}

	@Override
	public String getEquipmentID() {
		return equipmentID;
	}

	@Override
	public void setEquipmentID(String newEquipmentID) {
		String oldEquipmentID = equipmentID;
		equipmentID = newEquipmentID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldEquipmentID,
					equipmentID));
	}

	@Override
	public String getLocationDescription() {
		return locationDescription;
	}

	@Override
	public void setLocationDescription(String newLocationDescription) {
		String oldLocationDescription = locationDescription;
		locationDescription = newLocationDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13,
					oldLocationDescription, locationDescription));
	}

	@Override
	public String getDeviceName() {
		return deviceName;
	}

	@Override
	public void setDeviceName(String newDeviceName) {
		String oldDeviceName = deviceName;
		deviceName = newDeviceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldDeviceName,
					deviceName));
	}

	@Override
	public HardwareDevice getHardwareDevice() {
		// A proxy is resolved lazily and the result is stored back into the field. A RESOLVE
		// notification is sent only if resolution produced a different object.
		if (hardwareDevice != null && hardwareDevice.eIsProxy()) {
			InternalEObject oldHardwareDevice = (InternalEObject) hardwareDevice;
			hardwareDevice = (HardwareDevice) eResolveProxy(oldHardwareDevice);
			if (hardwareDevice != oldHardwareDevice) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 15,
							oldHardwareDevice, hardwareDevice));
			}
		}
		return hardwareDevice;
	}

	/**
	 * This returns the stored reference without resolving a proxy.
	 */
	public HardwareDevice basicGetHardwareDevice() {
		return hardwareDevice;
	}

	@Override
	public void setHardwareDevice(HardwareDevice newHardwareDevice) {
		HardwareDevice oldHardwareDevice = hardwareDevice;
		// This is a plain reference, not containment, so no inverse add or remove is done.
		hardwareDevice = newHardwareDevice;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15,
					oldHardwareDevice, hardwareDevice));
	}

	@Override
	public String getComment() {
		return comment;
	}

	@Override
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldComment, comment));
	}

	@Override
	public String getProductClass() {
		return productClass;
	}

	@Override
	public void setProductClass(String newProductClass) {
		String oldProductClass = productClass;
		productClass = newProductClass;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17,
					oldProductClass, productClass));
	}

	@Override
	public EList<Communication> getCommunications() {
		if (communications == null) {
			communications = new EObjectContainmentEList<Communication>(Communication.class, this,
					18);
		}
		return communications;
	}

	@Override
	public String getSlid() {
		return slid;
	}

	@Override
	public void setSlid(String newSlid) {
		String oldSlid = slid;
		slid = newSlid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldSlid, slid));
	}

	@Override
	public String getIPAddress() {
		return ipAddress;
	}

	@Override
	public void setIPAddress(String newIPAddress) {
		String oldIPAddress = ipAddress;
		ipAddress = newIPAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldIPAddress,
					ipAddress));
	}

	@Override
	public boolean isModulePlacedCorrectly() {
		// with screw terminals, a compact module requires the modules from position 1 up to it to be compact as well
		if (((HardwareDevice) getParent().getParent()).getConnectorTypeHint() == BaseModuleConnectorType.SCREW_TERMINAL
				&& HwconfigModelUtils.isCompactModule(this)) {
			// The parent of this module's parent is cast to HardwareDevice, so the module must sit
			// two levels below a HardwareDevice when this is called.
			ModuleContainer modCon = HwconfigModelUtils.getModuleContainer(this);
			List<Module> modules = modCon.getModules();
			// If this module is not in the list, indexOf gives -1, the loop does not run, and the
			// module counts as placed correctly.
			int location = modules.indexOf(this);
			// For a module at index 2, indexes 2 and 1 are checked, and index 0 is never tested.
			for (int i = location; i > 0; i--) {
				if (!HwconfigModelUtils.isCompactModule(modules.get(i))) {
					return false;
				}
			}
			return true;
		}
		return true;
	}

	@Override
	public int getCurrentVariant() {
		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(this);
		// The default value is kept when there is no hardware device, no Device, or a variant
		// literal that VariantType does not know.
		int variant = VariantType.DEFAULT_VARIANT.getValue();
		if (hardwareDevice != null) {
			Device device = HwconfigModelUtils.getDevice(hardwareDevice);
			if (device != null && VariantType.get(device.getVarient()) != null) {
				variant = VariantType.get(device.getVarient()).getValue();
			}
		}

		return variant;
	}

	@Override
	public boolean isModuleAvailableInCurrentVariant() {
		boolean rc = false;
		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice(this);
		if (hardwareDevice != null) {
			Device device = HwconfigModelUtils.getDevice(hardwareDevice);
			// The default literal is used only when the hardware device exists but has no Device.
			// Without a hardware device the result stays false.
			String variant = VariantType.DEFAULT_VARIANT.getLiteral();
			if (device != null) {
				variant = device.getVarient();
			}
			// M12 variants are looked up under their base variant
			if (variant.equals(VariantType.M12_RAIL_VARIANT.getLiteral()))
				variant = VariantType.RAIL_VARIANT.getLiteral();
			else if (variant.equals(VariantType.M12_RUGGED_VARIANT.getLiteral()))
				variant = VariantType.RUGGED_VARIANT.getLiteral();
			// A new provider instance is created here instead of using the plugin's shared
			// provider. The lookup uses the productClass field directly.
			StaticHardwareConfigProvider config = new StaticHardwareConfigProvider();
			if (config.isModuleVariantAvailable(productClass, variant))
				rc = true;
		}
		return rc;
	}

	@Override
	public boolean isModuleSupported() {
		return HwconfigModelUtils.isModuleSupportedByDevice(this);
	}

	@Override
	public boolean isMultipleEvaluationWarningRequired() {
		return HwconfigModelUtils.isMultipleEvaluationSetWarningRequired(this);
	}

	@Override
	public boolean isRecommended(BaseModule baseModule) {
		// A null base module is never recommended. Otherwise its product class is matched against
		// the recommended list of this module's config.
		if (baseModule == null)
			return false;
		String[] recommended = getModuleConfig().getRecommendedBaseModules();
		return recommended != null && Arrays.asList(recommended).contains(baseModule.getProductClass());
	}

} //ModuleImpl
