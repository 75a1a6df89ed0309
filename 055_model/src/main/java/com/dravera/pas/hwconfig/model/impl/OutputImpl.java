package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.SwitchOnType;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Output</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#getClamp <em>Clamp</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#isManufacturerScaling <em>Manufacturer Scaling</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#isUserScaling <em>User Scaling</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#isSignPresentation <em>Sign Presentation</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#getSwitchonValue <em>Switchon Value</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#isFormationOfMagnitude <em>Formation Of Magnitude</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#isDACRawValue <em>DAC Raw Value</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#getManufacturerScalingOffset <em>Manufacturer Scaling Offset</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#getManufacturerScalingGain <em>Manufacturer Scaling Gain</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#getUserScalingOffset <em>User Scaling Offset</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#getUserScalingGain <em>User Scaling Gain</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#getManufacturerSwitchonValue <em>Manufacturer Switchon Value</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#getUserSwitchonValue <em>User Switchon Value</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#isOnTest <em>On Test</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#isOffTest <em>Off Test</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#getEquipmentID <em>Equipment ID</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#getLocationDescription <em>Location Description</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#getComment <em>Comment</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#getActuatorSymbol <em>Actuator Symbol</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#getDeviceName <em>Device Name</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#isFastSwitchOffEnabled <em>Fast Switch Off Enabled</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#isListResultLogicOp <em>List Result Logic Op</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#isActivateFuncSTO <em>Activate Func STO</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#getDelayTimeSTO <em>Delay Time STO</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#isActivated <em>Activated</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.OutputImpl#getMappingVariable <em>Mapping Variable</em>}</li>
 * </ul>
 * This class can be overridden if you want to customize its behavior.
 *
 */
public class OutputImpl extends IOPointImpl implements Output {

	private static final long serialVersionUID = 1L;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OutputImpl() {
		super();
		setObjectType("Output");
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return HwconfigPackage.Literals.OUTPUT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getClamp() {
		return clamp;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setClamp(String newClamp) {
		String oldClamp = clamp;
		clamp = newClamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldClamp, clamp));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isManufacturerScaling() {
		return manufacturerScaling;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setManufacturerScaling(boolean newManufacturerScaling) {
		boolean oldManufacturerScaling = manufacturerScaling;
		manufacturerScaling = newManufacturerScaling;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldManufacturerScaling, manufacturerScaling));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isUserScaling() {
		return userScaling;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setUserScaling(boolean newUserScaling) {
		boolean oldUserScaling = userScaling;
		userScaling = newUserScaling;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldUserScaling, userScaling));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSignPresentation() {
		return signPresentation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSignPresentation(boolean newSignPresentation) {
		boolean oldSignPresentation = signPresentation;
		signPresentation = newSignPresentation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldSignPresentation, signPresentation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SwitchOnType getSwitchonValue() {
		return switchonValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSwitchonValue(SwitchOnType newSwitchonValue) {
		SwitchOnType oldSwitchonValue = switchonValue;
		switchonValue = newSwitchonValue == null ? SWITCHON_VALUE_EDEFAULT : newSwitchonValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldSwitchonValue, switchonValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isFormationOfMagnitude() {
		return formationOfMagnitude;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFormationOfMagnitude(boolean newFormationOfMagnitude) {
		boolean oldFormationOfMagnitude = formationOfMagnitude;
		formationOfMagnitude = newFormationOfMagnitude;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldFormationOfMagnitude, formationOfMagnitude));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isDACRawValue() {
		return dacRawValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDACRawValue(boolean newDACRawValue) {
		boolean oldDACRawValue = dacRawValue;
		dacRawValue = newDACRawValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldDACRawValue, dacRawValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getManufacturerScalingOffset() {
		return manufacturerScalingOffset;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setManufacturerScalingOffset(int newManufacturerScalingOffset) {
		int oldManufacturerScalingOffset = manufacturerScalingOffset;
		manufacturerScalingOffset = newManufacturerScalingOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldManufacturerScalingOffset, manufacturerScalingOffset));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getManufacturerScalingGain() {
		return manufacturerScalingGain;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setManufacturerScalingGain(int newManufacturerScalingGain) {
		int oldManufacturerScalingGain = manufacturerScalingGain;
		manufacturerScalingGain = newManufacturerScalingGain;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldManufacturerScalingGain, manufacturerScalingGain));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getUserScalingOffset() {
		return userScalingOffset;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setUserScalingOffset(int newUserScalingOffset) {
		int oldUserScalingOffset = userScalingOffset;
		userScalingOffset = newUserScalingOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldUserScalingOffset, userScalingOffset));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getUserScalingGain() {
		return userScalingGain;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setUserScalingGain(int newUserScalingGain) {
		int oldUserScalingGain = userScalingGain;
		userScalingGain = newUserScalingGain;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldUserScalingGain, userScalingGain));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getManufacturerSwitchonValue() {
		return manufacturerSwitchonValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setManufacturerSwitchonValue(int newManufacturerSwitchonValue) {
		int oldManufacturerSwitchonValue = manufacturerSwitchonValue;
		manufacturerSwitchonValue = newManufacturerSwitchonValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldManufacturerSwitchonValue, manufacturerSwitchonValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getUserSwitchonValue() {
		return userSwitchonValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setUserSwitchonValue(int newUserSwitchonValue) {
		int oldUserSwitchonValue = userSwitchonValue;
		userSwitchonValue = newUserSwitchonValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldUserSwitchonValue, userSwitchonValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isOnTest() {
		return onTest;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOnTest(boolean newOnTest) {
		boolean oldOnTest = onTest;
		onTest = newOnTest;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldOnTest, onTest));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isOffTest() {
		return offTest;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOffTest(boolean newOffTest) {
		boolean oldOffTest = offTest;
		offTest = newOffTest;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldOffTest, offTest));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getEquipmentID() {
		return equipmentID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEquipmentID(String newEquipmentID) {
		String oldEquipmentID = equipmentID;
		equipmentID = newEquipmentID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldEquipmentID, equipmentID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getLocationDescription() {
		return locationDescription;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLocationDescription(String newLocationDescription) {
		String oldLocationDescription = locationDescription;
		locationDescription = newLocationDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldLocationDescription, locationDescription));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getComment() {
		return comment;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldComment, comment));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getActuatorSymbol() {
		return actuatorSymbol;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setActuatorSymbol(String newActuatorSymbol) {
		String oldActuatorSymbol = actuatorSymbol;
		actuatorSymbol = newActuatorSymbol;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldActuatorSymbol, actuatorSymbol));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getDeviceName() {
		return deviceName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDeviceName(String newDeviceName) {
		String oldDeviceName = deviceName;
		deviceName = newDeviceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldDeviceName, deviceName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isFastSwitchOffEnabled() {
		return fastSwitchOffEnabled;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFastSwitchOffEnabled(boolean newFastSwitchOffEnabled) {
		boolean oldFastSwitchOffEnabled = fastSwitchOffEnabled;
		fastSwitchOffEnabled = newFastSwitchOffEnabled;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldFastSwitchOffEnabled, fastSwitchOffEnabled));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isListResultLogicOp() {
		return listResultLogicOp;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setListResultLogicOp(boolean newListResultLogicOp) {
		boolean oldListResultLogicOp = listResultLogicOp;
		listResultLogicOp = newListResultLogicOp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldListResultLogicOp, listResultLogicOp));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isActivateFuncSTO() {
		return activateFuncSTO;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setActivateFuncSTO(boolean newActivateFuncSTO) {
		boolean oldActivateFuncSTO = activateFuncSTO;
		activateFuncSTO = newActivateFuncSTO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldActivateFuncSTO, activateFuncSTO));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getDelayTimeSTO() {
		return delayTimeSTO;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDelayTimeSTO(long newDelayTimeSTO) {
		long oldDelayTimeSTO = delayTimeSTO;
		delayTimeSTO = newDelayTimeSTO;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldDelayTimeSTO, delayTimeSTO));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isActivated() {
		return activated;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setActivated(boolean newActivated) {
		boolean oldActivated = activated;
		activated = newActivated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldActivated, activated));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getMappingVariable() {
		return mappingVariable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMappingVariable(String newMappingVariable) {
		String oldMappingVariable = mappingVariable;
		mappingVariable = newMappingVariable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldMappingVariable, mappingVariable));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isFailSafeIOPoint() {
		if (HwconfigModelUtils.getModule(this) != null) {
			return HwconfigDeviceIDUtils.isFSModule(HwconfigModelUtils.getModule(this).getMetaData().getDeviceId());
		}
		return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getIOPointType() {
		return getObjectType();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public String getIOPointName() {
		return getName();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 8:
			return getClamp();
		case 9:
			return isManufacturerScaling();
		case 10:
			return isUserScaling();
		case 11:
			return isSignPresentation();
		case 12:
			return getSwitchonValue();
		case 13:
			return isFormationOfMagnitude();
		case 14:
			return isDACRawValue();
		case 15:
			return getManufacturerScalingOffset();
		case 16:
			return getManufacturerScalingGain();
		case 17:
			return getUserScalingOffset();
		case 18:
			return getUserScalingGain();
		case 19:
			return getManufacturerSwitchonValue();
		case 20:
			return getUserSwitchonValue();
		case 21:
			return isOnTest();
		case 22:
			return isOffTest();
		case 23:
			return getEquipmentID();
		case 24:
			return getLocationDescription();
		case 25:
			return getComment();
		case 26:
			return getActuatorSymbol();
		case 27:
			return getDeviceName();
		case 28:
			return isFastSwitchOffEnabled();
		case 29:
			return isListResultLogicOp();
		case 30:
			return isActivateFuncSTO();
		case 31:
			return getDelayTimeSTO();
		case 32:
			return isActivated();
		case 33:
			return getMappingVariable();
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
		case 8:
			setClamp((String)newValue);
			return;
		case 9:
			setManufacturerScaling((Boolean)newValue);
			return;
		case 10:
			setUserScaling((Boolean)newValue);
			return;
		case 11:
			setSignPresentation((Boolean)newValue);
			return;
		case 12:
			setSwitchonValue((SwitchOnType)newValue);
			return;
		case 13:
			setFormationOfMagnitude((Boolean)newValue);
			return;
		case 14:
			setDACRawValue((Boolean)newValue);
			return;
		case 15:
			setManufacturerScalingOffset((Integer)newValue);
			return;
		case 16:
			setManufacturerScalingGain((Integer)newValue);
			return;
		case 17:
			setUserScalingOffset((Integer)newValue);
			return;
		case 18:
			setUserScalingGain((Integer)newValue);
			return;
		case 19:
			setManufacturerSwitchonValue((Integer)newValue);
			return;
		case 20:
			setUserSwitchonValue((Integer)newValue);
			return;
		case 21:
			setOnTest((Boolean)newValue);
			return;
		case 22:
			setOffTest((Boolean)newValue);
			return;
		case 23:
			setEquipmentID((String)newValue);
			return;
		case 24:
			setLocationDescription((String)newValue);
			return;
		case 25:
			setComment((String)newValue);
			return;
		case 26:
			setActuatorSymbol((String)newValue);
			return;
		case 27:
			setDeviceName((String)newValue);
			return;
		case 28:
			setFastSwitchOffEnabled((Boolean)newValue);
			return;
		case 29:
			setListResultLogicOp((Boolean)newValue);
			return;
		case 30:
			setActivateFuncSTO((Boolean)newValue);
			return;
		case 31:
			setDelayTimeSTO((Long)newValue);
			return;
		case 32:
			setActivated((Boolean)newValue);
			return;
		case 33:
			setMappingVariable((String)newValue);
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
		case 8:
			setClamp(CLAMP_EDEFAULT);
			return;
		case 9:
			setManufacturerScaling(MANUFACTURER_SCALING_EDEFAULT);
			return;
		case 10:
			setUserScaling(USER_SCALING_EDEFAULT);
			return;
		case 11:
			setSignPresentation(SIGN_PRESENTATION_EDEFAULT);
			return;
		case 12:
			setSwitchonValue(SWITCHON_VALUE_EDEFAULT);
			return;
		case 13:
			setFormationOfMagnitude(FORMATION_OF_MAGNITUDE_EDEFAULT);
			return;
		case 14:
			setDACRawValue(DAC_RAW_VALUE_EDEFAULT);
			return;
		case 15:
			setManufacturerScalingOffset(MANUFACTURER_SCALING_OFFSET_EDEFAULT);
			return;
		case 16:
			setManufacturerScalingGain(MANUFACTURER_SCALING_GAIN_EDEFAULT);
			return;
		case 17:
			setUserScalingOffset(USER_SCALING_OFFSET_EDEFAULT);
			return;
		case 18:
			setUserScalingGain(USER_SCALING_GAIN_EDEFAULT);
			return;
		case 19:
			setManufacturerSwitchonValue(MANUFACTURER_SWITCHON_VALUE_EDEFAULT);
			return;
		case 20:
			setUserSwitchonValue(USER_SWITCHON_VALUE_EDEFAULT);
			return;
		case 21:
			setOnTest(ON_TEST_EDEFAULT);
			return;
		case 22:
			setOffTest(OFF_TEST_EDEFAULT);
			return;
		case 23:
			setEquipmentID(EQUIPMENT_ID_EDEFAULT);
			return;
		case 24:
			setLocationDescription(LOCATION_DESCRIPTION_EDEFAULT);
			return;
		case 25:
			setComment(COMMENT_EDEFAULT);
			return;
		case 26:
			setActuatorSymbol(ACTUATOR_SYMBOL_EDEFAULT);
			return;
		case 27:
			setDeviceName(DEVICE_NAME_EDEFAULT);
			return;
		case 28:
			setFastSwitchOffEnabled(FAST_SWITCH_OFF_ENABLED_EDEFAULT);
			return;
		case 29:
			setListResultLogicOp(LIST_RESULT_LOGIC_OP_EDEFAULT);
			return;
		case 30:
			setActivateFuncSTO(ACTIVATE_FUNC_STO_EDEFAULT);
			return;
		case 31:
			setDelayTimeSTO(DELAY_TIME_STO_EDEFAULT);
			return;
		case 32:
			setActivated(ACTIVATED_EDEFAULT);
			return;
		case 33:
			setMappingVariable(MAPPING_VARIABLE_EDEFAULT);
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
		case 8:
			return CLAMP_EDEFAULT == null ? clamp != null : !CLAMP_EDEFAULT.equals(clamp);
		case 9:
			return manufacturerScaling != MANUFACTURER_SCALING_EDEFAULT;
		case 10:
			return userScaling != USER_SCALING_EDEFAULT;
		case 11:
			return signPresentation != SIGN_PRESENTATION_EDEFAULT;
		case 12:
			return switchonValue != SWITCHON_VALUE_EDEFAULT;
		case 13:
			return formationOfMagnitude != FORMATION_OF_MAGNITUDE_EDEFAULT;
		case 14:
			return dacRawValue != DAC_RAW_VALUE_EDEFAULT;
		case 15:
			return manufacturerScalingOffset != MANUFACTURER_SCALING_OFFSET_EDEFAULT;
		case 16:
			return manufacturerScalingGain != MANUFACTURER_SCALING_GAIN_EDEFAULT;
		case 17:
			return userScalingOffset != USER_SCALING_OFFSET_EDEFAULT;
		case 18:
			return userScalingGain != USER_SCALING_GAIN_EDEFAULT;
		case 19:
			return manufacturerSwitchonValue != MANUFACTURER_SWITCHON_VALUE_EDEFAULT;
		case 20:
			return userSwitchonValue != USER_SWITCHON_VALUE_EDEFAULT;
		case 21:
			return onTest != ON_TEST_EDEFAULT;
		case 22:
			return offTest != OFF_TEST_EDEFAULT;
		case 23:
			return EQUIPMENT_ID_EDEFAULT == null ? equipmentID != null : !EQUIPMENT_ID_EDEFAULT.equals(equipmentID);
		case 24:
			return LOCATION_DESCRIPTION_EDEFAULT == null ? locationDescription != null : !LOCATION_DESCRIPTION_EDEFAULT.equals(locationDescription);
		case 25:
			return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
		case 26:
			return ACTUATOR_SYMBOL_EDEFAULT == null ? actuatorSymbol != null : !ACTUATOR_SYMBOL_EDEFAULT.equals(actuatorSymbol);
		case 27:
			return DEVICE_NAME_EDEFAULT == null ? deviceName != null : !DEVICE_NAME_EDEFAULT.equals(deviceName);
		case 28:
			return fastSwitchOffEnabled != FAST_SWITCH_OFF_ENABLED_EDEFAULT;
		case 29:
			return listResultLogicOp != LIST_RESULT_LOGIC_OP_EDEFAULT;
		case 30:
			return activateFuncSTO != ACTIVATE_FUNC_STO_EDEFAULT;
		case 31:
			return delayTimeSTO != DELAY_TIME_STO_EDEFAULT;
		case 32:
			return activated != ACTIVATED_EDEFAULT;
		case 33:
			return MAPPING_VARIABLE_EDEFAULT == null ? mappingVariable != null : !MAPPING_VARIABLE_EDEFAULT.equals(mappingVariable);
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
		result.append(" (clamp: ");
		result.append(clamp);
		result.append(", ManufacturerScaling: ");
		result.append(manufacturerScaling);
		result.append(", UserScaling: ");
		result.append(userScaling);
		result.append(", SignPresentation: ");
		result.append(signPresentation);
		result.append(", SwitchonValue: ");
		result.append(switchonValue);
		result.append(", FormationOfMagnitude: ");
		result.append(formationOfMagnitude);
		result.append(", DACRawValue: ");
		result.append(dacRawValue);
		result.append(", ManufacturerScalingOffset: ");
		result.append(manufacturerScalingOffset);
		result.append(", ManufacturerScalingGain: ");
		result.append(manufacturerScalingGain);
		result.append(", UserScalingOffset: ");
		result.append(userScalingOffset);
		result.append(", UserScalingGain: ");
		result.append(userScalingGain);
		result.append(", ManufacturerSwitchonValue: ");
		result.append(manufacturerSwitchonValue);
		result.append(", UserSwitchonValue: ");
		result.append(userSwitchonValue);
		result.append(", onTest: ");
		result.append(onTest);
		result.append(", offTest: ");
		result.append(offTest);
		result.append(", EquipmentID: ");
		result.append(equipmentID);
		result.append(", LocationDescription: ");
		result.append(locationDescription);
		result.append(", comment: ");
		result.append(comment);
		result.append(", actuatorSymbol: ");
		result.append(actuatorSymbol);
		result.append(", deviceName: ");
		result.append(deviceName);
		result.append(", fastSwitchOffEnabled: ");
		result.append(fastSwitchOffEnabled);
		result.append(", listResultLogicOp: ");
		result.append(listResultLogicOp);
		result.append(", activateFuncSTO: ");
		result.append(activateFuncSTO);
		result.append(", delayTimeSTO: ");
		result.append(delayTimeSTO);
		result.append(", activated: ");
		result.append(activated);
		result.append(", MappingVariable: ");
		result.append(mappingVariable);
		result.append(')');
		return result.toString();
	}

	/**
	 * The default value of the '{@link #getClamp() <em>Clamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getClamp()
	 * @generated
	 * @ordered
	 */
	protected static final String CLAMP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getClamp() <em>Clamp</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getClamp()
	 * @generated
	 * @ordered
	 */
	protected String clamp = CLAMP_EDEFAULT;

	/**
	 * The default value of the '{@link #isManufacturerScaling() <em>Manufacturer Scaling</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isManufacturerScaling()
	 * @generated
	 * @ordered
	 */
	protected static final boolean MANUFACTURER_SCALING_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isManufacturerScaling() <em>Manufacturer Scaling</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isManufacturerScaling()
	 * @generated
	 * @ordered
	 */
	protected boolean manufacturerScaling = MANUFACTURER_SCALING_EDEFAULT;

	/**
	 * The default value of the '{@link #isUserScaling() <em>User Scaling</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUserScaling()
	 * @generated
	 * @ordered
	 */
	protected static final boolean USER_SCALING_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isUserScaling() <em>User Scaling</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isUserScaling()
	 * @generated
	 * @ordered
	 */
	protected boolean userScaling = USER_SCALING_EDEFAULT;

	/**
	 * The default value of the '{@link #isSignPresentation() <em>Sign Presentation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSignPresentation()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SIGN_PRESENTATION_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSignPresentation() <em>Sign Presentation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSignPresentation()
	 * @generated
	 * @ordered
	 */
	protected boolean signPresentation = SIGN_PRESENTATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSwitchonValue() <em>Switchon Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSwitchonValue()
	 * @generated
	 * @ordered
	 */
	protected static final SwitchOnType SWITCHON_VALUE_EDEFAULT = SwitchOnType.MANUFACTURER_SWITCHON;

	/**
	 * The cached value of the '{@link #getSwitchonValue() <em>Switchon Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSwitchonValue()
	 * @generated
	 * @ordered
	 */
	protected SwitchOnType switchonValue = SWITCHON_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #isFormationOfMagnitude() <em>Formation Of Magnitude</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isFormationOfMagnitude()
	 * @generated
	 * @ordered
	 */
	protected static final boolean FORMATION_OF_MAGNITUDE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isFormationOfMagnitude() <em>Formation Of Magnitude</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isFormationOfMagnitude()
	 * @generated
	 * @ordered
	 */
	protected boolean formationOfMagnitude = FORMATION_OF_MAGNITUDE_EDEFAULT;

	/**
	 * The default value of the '{@link #isDACRawValue() <em>DAC Raw Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDACRawValue()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DAC_RAW_VALUE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDACRawValue() <em>DAC Raw Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDACRawValue()
	 * @generated
	 * @ordered
	 */
	protected boolean dacRawValue = DAC_RAW_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getManufacturerScalingOffset() <em>Manufacturer Scaling Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getManufacturerScalingOffset()
	 * @generated
	 * @ordered
	 */
	protected static final int MANUFACTURER_SCALING_OFFSET_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getManufacturerScalingOffset() <em>Manufacturer Scaling Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getManufacturerScalingOffset()
	 * @generated
	 * @ordered
	 */
	protected int manufacturerScalingOffset = MANUFACTURER_SCALING_OFFSET_EDEFAULT;

	/**
	 * The default value of the '{@link #getManufacturerScalingGain() <em>Manufacturer Scaling Gain</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getManufacturerScalingGain()
	 * @generated
	 * @ordered
	 */
	protected static final int MANUFACTURER_SCALING_GAIN_EDEFAULT = 32;

	/**
	 * The cached value of the '{@link #getManufacturerScalingGain() <em>Manufacturer Scaling Gain</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getManufacturerScalingGain()
	 * @generated
	 * @ordered
	 */
	protected int manufacturerScalingGain = MANUFACTURER_SCALING_GAIN_EDEFAULT;

	/**
	 * The default value of the '{@link #getUserScalingOffset() <em>User Scaling Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserScalingOffset()
	 * @generated
	 * @ordered
	 */
	protected static final int USER_SCALING_OFFSET_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getUserScalingOffset() <em>User Scaling Offset</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserScalingOffset()
	 * @generated
	 * @ordered
	 */
	protected int userScalingOffset = USER_SCALING_OFFSET_EDEFAULT;

	/**
	 * The default value of the '{@link #getUserScalingGain() <em>User Scaling Gain</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserScalingGain()
	 * @generated
	 * @ordered
	 */
	protected static final int USER_SCALING_GAIN_EDEFAULT = 256;

	/**
	 * The cached value of the '{@link #getUserScalingGain() <em>User Scaling Gain</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserScalingGain()
	 * @generated
	 * @ordered
	 */
	protected int userScalingGain = USER_SCALING_GAIN_EDEFAULT;

	/**
	 * The default value of the '{@link #getManufacturerSwitchonValue() <em>Manufacturer Switchon Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getManufacturerSwitchonValue()
	 * @generated
	 * @ordered
	 */
	protected static final int MANUFACTURER_SWITCHON_VALUE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getManufacturerSwitchonValue() <em>Manufacturer Switchon Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getManufacturerSwitchonValue()
	 * @generated
	 * @ordered
	 */
	protected int manufacturerSwitchonValue = MANUFACTURER_SWITCHON_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getUserSwitchonValue() <em>User Switchon Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserSwitchonValue()
	 * @generated
	 * @ordered
	 */
	protected static final int USER_SWITCHON_VALUE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getUserSwitchonValue() <em>User Switchon Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserSwitchonValue()
	 * @generated
	 * @ordered
	 */
	protected int userSwitchonValue = USER_SWITCHON_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #isOnTest() <em>On Test</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOnTest()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ON_TEST_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isOnTest() <em>On Test</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOnTest()
	 * @generated
	 * @ordered
	 */
	protected boolean onTest = ON_TEST_EDEFAULT;

	/**
	 * The default value of the '{@link #isOffTest() <em>Off Test</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOffTest()
	 * @generated
	 * @ordered
	 */
	protected static final boolean OFF_TEST_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isOffTest() <em>Off Test</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOffTest()
	 * @generated
	 * @ordered
	 */
	protected boolean offTest = OFF_TEST_EDEFAULT;

	/**
	 * The default value of the '{@link #getEquipmentID() <em>Equipment ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEquipmentID()
	 * @generated
	 * @ordered
	 */
	protected static final String EQUIPMENT_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEquipmentID() <em>Equipment ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEquipmentID()
	 * @generated
	 * @ordered
	 */
	protected String equipmentID = EQUIPMENT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocationDescription() <em>Location Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocationDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String LOCATION_DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLocationDescription() <em>Location Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocationDescription()
	 * @generated
	 * @ordered
	 */
	protected String locationDescription = LOCATION_DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComment()
	 * @generated
	 * @ordered
	 */
	protected static final String COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComment()
	 * @generated
	 * @ordered
	 */
	protected String comment = COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getActuatorSymbol() <em>Actuator Symbol</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getActuatorSymbol()
	 * @generated
	 * @ordered
	 */
	protected static final String ACTUATOR_SYMBOL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getActuatorSymbol() <em>Actuator Symbol</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getActuatorSymbol()
	 * @generated
	 * @ordered
	 */
	protected String actuatorSymbol = ACTUATOR_SYMBOL_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeviceName() <em>Device Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceName()
	 * @generated
	 * @ordered
	 */
	protected static final String DEVICE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDeviceName() <em>Device Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDeviceName()
	 * @generated
	 * @ordered
	 */
	protected String deviceName = DEVICE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isFastSwitchOffEnabled() <em>Fast Switch Off Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isFastSwitchOffEnabled()
	 * @generated
	 * @ordered
	 */
	protected static final boolean FAST_SWITCH_OFF_ENABLED_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isFastSwitchOffEnabled() <em>Fast Switch Off Enabled</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isFastSwitchOffEnabled()
	 * @generated
	 * @ordered
	 */
	protected boolean fastSwitchOffEnabled = FAST_SWITCH_OFF_ENABLED_EDEFAULT;

	/**
	 * The default value of the '{@link #isListResultLogicOp() <em>List Result Logic Op</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isListResultLogicOp()
	 * @generated
	 * @ordered
	 */
	protected static final boolean LIST_RESULT_LOGIC_OP_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isListResultLogicOp() <em>List Result Logic Op</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isListResultLogicOp()
	 * @generated
	 * @ordered
	 */
	protected boolean listResultLogicOp = LIST_RESULT_LOGIC_OP_EDEFAULT;

	/**
	 * The default value of the '{@link #isActivateFuncSTO() <em>Activate Func STO</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isActivateFuncSTO()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ACTIVATE_FUNC_STO_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isActivateFuncSTO() <em>Activate Func STO</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isActivateFuncSTO()
	 * @generated
	 * @ordered
	 */
	protected boolean activateFuncSTO = ACTIVATE_FUNC_STO_EDEFAULT;

	/**
	 * The default value of the '{@link #getDelayTimeSTO() <em>Delay Time STO</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDelayTimeSTO()
	 * @generated
	 * @ordered
	 */
	protected static final long DELAY_TIME_STO_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getDelayTimeSTO() <em>Delay Time STO</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDelayTimeSTO()
	 * @generated
	 * @ordered
	 */
	protected long delayTimeSTO = DELAY_TIME_STO_EDEFAULT;

	/**
	 * The default value of the '{@link #isActivated() <em>Activated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isActivated()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ACTIVATED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isActivated() <em>Activated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isActivated()
	 * @generated
	 * @ordered
	 */
	protected boolean activated = ACTIVATED_EDEFAULT;

	/**
	 * The default value of the '{@link #getMappingVariable() <em>Mapping Variable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMappingVariable()
	 * @generated
	 * @ordered
	 */
	protected static final String MAPPING_VARIABLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMappingVariable() <em>Mapping Variable</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMappingVariable()
	 * @generated
	 * @ordered
	 */
	protected String mappingVariable = MAPPING_VARIABLE_EDEFAULT;

} //OutputImpl
