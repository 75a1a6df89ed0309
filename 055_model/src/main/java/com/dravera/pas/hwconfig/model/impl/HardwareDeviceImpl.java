package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.BaseModuleCRailType;
import com.dravera.pas.hwconfig.model.BaseModuleConnectorType;
import com.dravera.pas.hwconfig.model.BaseModuleExtendedType;
import com.dravera.pas.hwconfig.model.BaseModuleRecommendedType;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IContainCabinetSize;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleCoatingType;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.impl.ChildSideOfReferenceImpl;

import java.util.Collection;

import org.eclipse.core.runtime.Assert;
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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Hardware Device</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.HardwareDeviceImpl#getConnectorTypeHint <em>Connector
 * Type Hint</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.HardwareDeviceImpl#getCrailTypeHint <em>Crail Type
 * Hint</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.HardwareDeviceImpl#getExtendedTypeHint <em>Extended
 * Type Hint</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.HardwareDeviceImpl#getCoatedType <em>Coated Type</em>}
 * </li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.HardwareDeviceImpl#getRecommendedType <em>Recommended
 * Type</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.HardwareDeviceImpl#getDeviceParts <em>Device Parts</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.HardwareDeviceImpl#getValidityBits <em>Validity Bits</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.HardwareDeviceImpl#getLedBits <em>Led Bits</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.HardwareDeviceImpl#getFsSimuIO <em>Fs Simu IO</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.HardwareDeviceImpl#getStSimuIO <em>St Simu IO</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.HardwareDeviceImpl#getWidth <em>Width</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.HardwareDeviceImpl#getHeight <em>Height</em>}</li>
 * <li>{@link com.dravera.pas.hwconfig.model.impl.HardwareDeviceImpl#getDepth <em>Depth</em>}</li>
 * </ul>
 * </p>
 *
 */
public class HardwareDeviceImpl extends ChildSideOfReferenceImpl implements HardwareDevice {

	private static final long serialVersionUID = 1L;
	private static double DEVICE_VERTICAL_SPACING = 3.5 * 10.0;
	private static double END_BRACKET_WIDTH = 1.3 * 10.0;

	/**
	 * The default value of the '{@link #getConnectorTypeHint() <em>Connector Type Hint</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getConnectorTypeHint()
	 */
	protected static final BaseModuleConnectorType CONNECTOR_TYPE_HINT_EDEFAULT =
			BaseModuleConnectorType.CAGE_CLAMP;

	/**
	 * The cached value of the '{@link #getConnectorTypeHint() <em>Connector Type Hint</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getConnectorTypeHint()
	 */
	protected BaseModuleConnectorType connectorTypeHint = CONNECTOR_TYPE_HINT_EDEFAULT;

	/**
	 * The default value of the '{@link #getCrailTypeHint() <em>Crail Type Hint</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCrailTypeHint()
	 */
	protected static final BaseModuleCRailType CRAIL_TYPE_HINT_EDEFAULT =
			BaseModuleCRailType.WITHOUT_CRAIL;

	/**
	 * The cached value of the '{@link #getCrailTypeHint() <em>Crail Type Hint</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCrailTypeHint()
	 */
	protected BaseModuleCRailType crailTypeHint = CRAIL_TYPE_HINT_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtendedTypeHint() <em>Extended Type Hint</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getExtendedTypeHint()
	 */
	protected static final BaseModuleExtendedType EXTENDED_TYPE_HINT_EDEFAULT =
			BaseModuleExtendedType.NOT_EXTENDED;

	/**
	 * The cached value of the '{@link #getExtendedTypeHint() <em>Extended Type Hint</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getExtendedTypeHint()
	 */
	protected BaseModuleExtendedType extendedTypeHint = EXTENDED_TYPE_HINT_EDEFAULT;

	/**
	 * The default value of the '{@link #getCoatedType() <em>Coated Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCoatedType()
	 */
	protected static final ModuleCoatingType COATED_TYPE_EDEFAULT = ModuleCoatingType.UNCOATED;

	/**
	 * The cached value of the '{@link #getCoatedType() <em>Coated Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCoatedType()
	 */
	protected ModuleCoatingType coatedType = COATED_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRecommendedType() <em>Recommended Type</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRecommendedType()
	 */
	protected static final BaseModuleRecommendedType RECOMMENDED_TYPE_EDEFAULT =
			BaseModuleRecommendedType.RECOMMENDED;

	/**
	 * The cached value of the '{@link #getRecommendedType() <em>Recommended Type</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getRecommendedType()
	 */
	protected BaseModuleRecommendedType recommendedType = RECOMMENDED_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDeviceParts() <em>Device Parts</em>}' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDeviceParts()
	 * @ordered
	 */
	protected EList<ModuleContainer> deviceParts;

	/**
	 * The cached value of the '{@link #getValidityBits() <em>Validity Bits</em>}' containment
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getValidityBits()
	 * @ordered
	 */
	protected EList<HwconfigIMVariableExtension> validityBits;

	/**
	 * The cached value of the '{@link #getLedBits() <em>Led Bits</em>}' containment reference
	 * list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getLedBits()
	 * @ordered
	 */
	protected EList<HwconfigIMVariableExtension> ledBits;

	/**
	 * The cached value of the '{@link #getFsSimuIO() <em>Fs Simu IO</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getFsSimuIO()
	 * @ordered
	 */
	protected IOModule fsSimuIO;

	/**
	 * The cached value of the '{@link #getStSimuIO() <em>St Simu IO</em>}' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getStSimuIO()
	 * @ordered
	 */
	protected IOModule stSimuIO;

	/**
	 * The default value of the '{@link #getWidth() <em>Width</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getWidth()
	 * @ordered
	 */
	protected static final double WIDTH_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getWidth() <em>Width</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getWidth()
	 * @ordered
	 */
	protected double width = WIDTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getHeight() <em>Height</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getHeight()
	 * @ordered
	 */
	protected static final double HEIGHT_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getHeight() <em>Height</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getHeight()
	 * @ordered
	 */
	protected double height = HEIGHT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDepth() <em>Depth</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getDepth()
	 * @ordered
	 */
	protected static final double DEPTH_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getDepth() <em>Depth</em>}' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see #getDepth()
	 * @ordered
	 */
	protected double depth = DEPTH_EDEFAULT;


	/**
	 * Naming convention for {@link IOModule}.
	 */
	private static final String IO_NAME_CONVENTION = "%s(%s:%s)"; //$NON-NLS-1$
	/**
	 * Naming convention for process image names.
	 */
	private static final String PROCESS_IMAGE_NAME_CONVENTION = "%s %s.%s"; //$NON-NLS-1$

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return HwconfigPackage.Literals.HARDWARE_DEVICE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<ModuleContainer> getDeviceParts() {
		if (deviceParts == null) {
			deviceParts = new EObjectContainmentEList<ModuleContainer>(ModuleContainer.class, this,
					17);
		}
		return deviceParts;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return
	 * @generated
	 */
	public BaseModuleConnectorType getConnectorTypeHint() {
		return connectorTypeHint;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newConnectorTypeHint
	 * @generated
	 */
	public void setConnectorTypeHint(BaseModuleConnectorType newConnectorTypeHint) {
		final BaseModuleConnectorType oldConnectorTypeHint = connectorTypeHint;
		connectorTypeHint =
				newConnectorTypeHint == null ? CONNECTOR_TYPE_HINT_EDEFAULT : newConnectorTypeHint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					12, oldConnectorTypeHint,
					connectorTypeHint));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return
	 * @generated
	 */
	public BaseModuleCRailType getCrailTypeHint() {
		return crailTypeHint;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newCrailTypeHint
	 * @generated
	 */
	public void setCrailTypeHint(BaseModuleCRailType newCrailTypeHint) {
		final BaseModuleCRailType oldCrailTypeHint = crailTypeHint;
		crailTypeHint = newCrailTypeHint == null ? CRAIL_TYPE_HINT_EDEFAULT : newCrailTypeHint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					13, oldCrailTypeHint,
					crailTypeHint));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return
	 * @generated
	 */
	public BaseModuleExtendedType getExtendedTypeHint() {
		return extendedTypeHint;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newExtendedTypeHint
	 * @generated
	 */
	public void setExtendedTypeHint(BaseModuleExtendedType newExtendedTypeHint) {
		final BaseModuleExtendedType oldExtendedTypeHint = extendedTypeHint;
		extendedTypeHint =
				newExtendedTypeHint == null ? EXTENDED_TYPE_HINT_EDEFAULT : newExtendedTypeHint;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14, oldExtendedTypeHint,
					extendedTypeHint));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return
	 * @generated
	 */
	public ModuleCoatingType getCoatedType() {
		return coatedType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newCoatedType
	 * @generated
	 */
	public void setCoatedType(ModuleCoatingType newCoatedType) {
		final ModuleCoatingType oldCoatedType = coatedType;
		coatedType = newCoatedType == null ? COATED_TYPE_EDEFAULT : newCoatedType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					15, oldCoatedType, coatedType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return
	 * @generated
	 */
	public BaseModuleRecommendedType getRecommendedType() {
		return recommendedType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newRecommendedType
	 * @generated
	 */
	public void setRecommendedType(BaseModuleRecommendedType newRecommendedType) {
		final BaseModuleRecommendedType oldRecommendedType = recommendedType;
		recommendedType =
				newRecommendedType == null ? RECOMMENDED_TYPE_EDEFAULT : newRecommendedType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					16, oldRecommendedType,
					recommendedType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<HwconfigIMVariableExtension> getValidityBits() {
		if (validityBits == null) {
			validityBits = new EObjectContainmentEList<HwconfigIMVariableExtension>(
					HwconfigIMVariableExtension.class, this,
					18);
		}
		return validityBits;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<HwconfigIMVariableExtension> getLedBits() {
		if (ledBits == null) {
			ledBits = new EObjectContainmentEList<HwconfigIMVariableExtension>(
					HwconfigIMVariableExtension.class, this,
					19);
		}
		return ledBits;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return
	 * @generated
	 */
	public IOModule getFsSimuIO() {
		return fsSimuIO;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newFsSimuIO
	 * @param msgs
	 * @return
	 * @generated
	 */
	public NotificationChain basicSetFsSimuIO(IOModule newFsSimuIO, NotificationChain msgs) {
		IOModule oldFsSimuIO = fsSimuIO;
		fsSimuIO = newFsSimuIO;
		if (eNotificationRequired()) {
			ENotificationImpl notification =
					new ENotificationImpl(this, Notification.SET,
							20, oldFsSimuIO, newFsSimuIO);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newFsSimuIO
	 * @generated
	 */
	public void setFsSimuIO(IOModule newFsSimuIO) {
		if (newFsSimuIO != fsSimuIO) {
			NotificationChain msgs = null;
			if (fsSimuIO != null)
				msgs = ((InternalEObject) fsSimuIO).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 20, null,
						msgs);
			if (newFsSimuIO != null)
				msgs = ((InternalEObject) newFsSimuIO).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 20, null,
						msgs);
			msgs = basicSetFsSimuIO(newFsSimuIO, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					20, newFsSimuIO, newFsSimuIO));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return
	 * @generated
	 */
	public IOModule getStSimuIO() {
		return stSimuIO;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newStSimuIO
	 * @param msgs
	 * @return
	 * @generated
	 */
	public NotificationChain basicSetStSimuIO(IOModule newStSimuIO, NotificationChain msgs) {
		IOModule oldStSimuIO = stSimuIO;
		stSimuIO = newStSimuIO;
		if (eNotificationRequired()) {
			ENotificationImpl notification =
					new ENotificationImpl(this, Notification.SET,
							21, oldStSimuIO, newStSimuIO);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newStSimuIO
	 * @generated
	 */
	public void setStSimuIO(IOModule newStSimuIO) {
		if (newStSimuIO != stSimuIO) {
			NotificationChain msgs = null;
			if (stSimuIO != null)
				msgs = ((InternalEObject) stSimuIO).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 21, null,
						msgs);
			if (newStSimuIO != null)
				msgs = ((InternalEObject) newStSimuIO).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 21, null,
						msgs);
			msgs = basicSetStSimuIO(newStSimuIO, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					21, newStSimuIO, newStSimuIO));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return
	 * @generated
	 */
	public double getWidth() {
		return width;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newWidth
	 * @generated
	 */
	public void setWidth(double newWidth) {
		final double oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					22, oldWidth, width));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return
	 * @generated
	 */
	public double getHeight() {
		return height;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newHeight
	 * @generated
	 */
	public void setHeight(double newHeight) {
		final double oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					23, oldHeight, height));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return
	 * @generated
	 */
	public double getDepth() {
		return depth;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param newDepth
	 * @generated
	 */
	public void setDepth(double newDepth) {
		final double oldDepth = depth;
		depth = newDepth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					24, oldDepth, depth));
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Returns the list of logical modules of the head container of this
	 * {@link HardwareDevice}; the list is empty if there is no head container.</p>
	 *
	 * @see com.dravera.pas.hwconfig.model.HardwareDevice#getLogicalModules()
	 */
	public EList<Module> getLogicalModules() {
		EList<Module> logicalModules = new BasicEList<Module>();
		for (final ModuleContainer container : getDeviceParts()) {
			if (container.isHeadContainer()) {
				container.populateLogicalModules(logicalModules, true);
				break;
			}
		}
		return logicalModules;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	@Override
	public boolean isSTOnlyDevice() {
		if (((IMInterface) getParent()).getSafetytype() == Safetytype.STANDARD) {
			return true;
		}
		return false;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 17:
			return ((InternalEList<?>) getDeviceParts()).basicRemove(otherEnd, msgs);
		case 18:
			return ((InternalEList<?>) getValidityBits()).basicRemove(otherEnd, msgs);
		case 19:
			return ((InternalEList<?>) getLedBits()).basicRemove(otherEnd, msgs);
		case 20:
			return basicSetFsSimuIO(null, msgs);
		case 21:
			return basicSetStSimuIO(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 12:
			return getConnectorTypeHint();
		case 13:
			return getCrailTypeHint();
		case 14:
			return getExtendedTypeHint();
		case 15:
			return getCoatedType();
		case 16:
			return getRecommendedType();
		case 17:
			return getDeviceParts();
		case 18:
			return getValidityBits();
		case 19:
			return getLedBits();
		case 20:
			return getFsSimuIO();
		case 21:
			return getStSimuIO();
		case 22:
			return getWidth();
		case 23:
			return getHeight();
		case 24:
			return getDepth();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 12:
			setConnectorTypeHint((BaseModuleConnectorType) newValue);
			return;
		case 13:
			setCrailTypeHint((BaseModuleCRailType) newValue);
			return;
		case 14:
			setExtendedTypeHint((BaseModuleExtendedType) newValue);
			return;
		case 15:
			setCoatedType((ModuleCoatingType) newValue);
			return;
		case 16:
			setRecommendedType((BaseModuleRecommendedType) newValue);
			return;
		case 17:
			getDeviceParts().clear();
			getDeviceParts().addAll((Collection<? extends ModuleContainer>) newValue);
			return;
		case 18:
			getValidityBits().clear();
			getValidityBits().addAll((Collection<? extends HwconfigIMVariableExtension>) newValue);
			return;
		case 19:
			getLedBits().clear();
			getLedBits().addAll((Collection<? extends HwconfigIMVariableExtension>) newValue);
			return;
		case 20:
			setFsSimuIO((IOModule) newValue);
			return;
		case 21:
			setStSimuIO((IOModule) newValue);
			return;
		case 22:
			setWidth((Double) newValue);
			return;
		case 23:
			setHeight((Double) newValue);
			return;
		case 24:
			setDepth((Double) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 12:
			setConnectorTypeHint(CONNECTOR_TYPE_HINT_EDEFAULT);
			return;
		case 13:
			setCrailTypeHint(CRAIL_TYPE_HINT_EDEFAULT);
			return;
		case 14:
			setExtendedTypeHint(EXTENDED_TYPE_HINT_EDEFAULT);
			return;
		case 15:
			setCoatedType(COATED_TYPE_EDEFAULT);
			return;
		case 16:
			setRecommendedType(RECOMMENDED_TYPE_EDEFAULT);
			return;
		case 17:
			getDeviceParts().clear();
			return;
		case 18:
			getValidityBits().clear();
			return;
		case 19:
			getLedBits().clear();
			return;
		case 20:
			setFsSimuIO((IOModule) null);
			return;
		case 21:
			setStSimuIO((IOModule) null);
			return;
		case 22:
			setWidth(WIDTH_EDEFAULT);
			return;
		case 23:
			setHeight(HEIGHT_EDEFAULT);
			return;
		case 24:
			setDepth(DEPTH_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 12:
			return connectorTypeHint != CONNECTOR_TYPE_HINT_EDEFAULT;
		case 13:
			return crailTypeHint != CRAIL_TYPE_HINT_EDEFAULT;
		case 14:
			return extendedTypeHint != EXTENDED_TYPE_HINT_EDEFAULT;
		case 15:
			return coatedType != COATED_TYPE_EDEFAULT;
		case 16:
			return recommendedType != RECOMMENDED_TYPE_EDEFAULT;
		case 17:
			return deviceParts != null && !deviceParts.isEmpty();
		case 18:
			return validityBits != null && !validityBits.isEmpty();
		case 19:
			return ledBits != null && !ledBits.isEmpty();
		case 20:
			return fsSimuIO != null;
		case 21:
			return stSimuIO != null;
		case 22:
			return width != WIDTH_EDEFAULT;
		case 23:
			return height != HEIGHT_EDEFAULT;
		case 24:
			return depth != DEPTH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (connectorTypeHint: "); //$NON-NLS-1$
		result.append(connectorTypeHint);
		result.append(", crailTypeHint: "); //$NON-NLS-1$
		result.append(crailTypeHint);
		result.append(", extendedTypeHint: "); //$NON-NLS-1$
		result.append(extendedTypeHint);
		result.append(", coatedType: "); //$NON-NLS-1$
		result.append(coatedType);
		result.append(", recommendedType: "); //$NON-NLS-1$
		result.append(recommendedType);
		result.append(", width: "); //$NON-NLS-1$
		result.append(width);
		result.append(", height: "); //$NON-NLS-1$
		result.append(height);
		result.append(", depth: "); //$NON-NLS-1$
		result.append(depth);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param containerType
	 *            the Container type
	 * @return number of Containers of type <code>containerType</code>
	 * @generated NOT
	 */
	@Override
	public int countContainersOfType(final int containerType) {
		int count = 0;
		EList<ModuleContainer> containers = getDeviceParts();
		for (ModuleContainer container : containers) {
			if (container.getContainerTypeId() == containerType) {
				count++;
			}
		}
		return count;
	}


	/**
	 * {@inheritDoc}
	 * <p>
	 * Counts the device parts holding a remote wireless module. Returns true only while fewer
	 * than 4 such parts are found.</p>
	 * 
	 * @generated NOT
	 */
	@Override
	public final boolean canAddMoreRemoteWirelessModules() {
		final int WIRELESS_REMOTE_MODULE_DEVICEID = 0x00B;
		int remoteWirelessModuleCount = 0;
		EList<ModuleContainer> moduleContainers = getDeviceParts();

		for (final ModuleContainer moduleContainer : moduleContainers) {
			// Return the module count for moduleDeviceId
			final int count = moduleContainer
					.countModulesOfType(WIRELESS_REMOTE_MODULE_DEVICEID);
			Assert.isLegal(count == 0 || count == 1);
			if (count == 1) {
				remoteWirelessModuleCount++;
			}
		}

		Assert.isLegal(remoteWirelessModuleCount >= 0);
		if (remoteWirelessModuleCount < 4) {
			return true;
		}

		return false;
	}


	/**
	 * {@inheritDoc}
	 * <p>
	 * Returns false as soon as more than 2 base extension modules are found within one cabinet;
	 * the count restarts at every module carrying a cabinet size.</p>
	 * 
	 * @generated NOT
	 */
	@Override
	public final boolean canAddMoreXBXRModules() {
		EList<ModuleContainer> moduleContainers = getDeviceParts();

		// Now iterates the DeviceParts for all SB1s and checks for each part if the module
		// fits again.

		int totalmodulecount = 0;
		for (final ModuleContainer moduleContainer : moduleContainers) {
			EList<Module> modules = moduleContainer.getModules();
			for (Module mod : modules) {
				if (mod instanceof IContainCabinetSize) {// reset for every new SB1
					totalmodulecount = 0;
				}
				if (HwconfigPackage.eINSTANCE.getBaseExtensionModule()
						.isInstance(mod)) {// check for every XBX Module
					totalmodulecount++;
				}
				if (totalmodulecount > 2) {
					return false;
				}
			}
		}

		return true;
	}


	/**
	 * {@inheritDoc}
	 * <p>
	 * Counts the KFE modules (device IDs 0x0F20 and 0x0F24) across all device parts and returns
	 * false if more than 8 are found.</p>
	 * 
	 * @generated NOT
	 */
	@Override
	public boolean canAddMoreKFEIModules() {
		final int KFEI_DEVICE_ID = 0x0F20;
		final int KFEO_DEVICE_ID = 0x0F24;
		boolean allowed = true; // default allowed
		EList<ModuleContainer> moduleContainers = getDeviceParts();

		// Now iterates the DeviceParts for all SB1s and checks for each part if the module
		// fits again.
		int kfeiTypecount = 0;

		for (final ModuleContainer moduleContainer : moduleContainers) {
			EList<Module> modules = moduleContainer.getModules();
			for (Module mod : modules) {
				if ((mod.getMetaData().getDeviceId()) == KFEI_DEVICE_ID
						|| (mod.getMetaData().getDeviceId()) == KFEO_DEVICE_ID) {
					kfeiTypecount += 1;
				}
				if (kfeiTypecount > 8) {
					allowed = false;
				}
			}
		}
		return allowed;
	}


	/**
	 * {@inheritDoc}
	 * <p>
	 * Counts the KFEO modules (device ID 0x0F24) across all device parts and returns false as
	 * soon as more than 4 are found.</p>
	 * 
	 * @generated NOT
	 */
	@Override
	public boolean canAddMoreKFEICVModules() {
		final int KFEO_DEVICE_ID = 0x0F24;
		EList<ModuleContainer> moduleContainers = getDeviceParts();

		// Now iterates the DeviceParts for all SB1s and checks for each part if the module
		// fits again.
		int count = 0;
		for (final ModuleContainer moduleContainer : moduleContainers) {
			EList<Module> modules = moduleContainer.getModules();
			for (Module mod : modules) {
				if ((mod.getMetaData().getDeviceId()) == KFEO_DEVICE_ID) {
					count += 1;
				}
				if (count > 4) {
					return false;
				}
			}
		}
		return true;
	}


	/**
	 * {@inheritDoc}
	 * <p>
	 * Counts the FAU modules across all device parts and returns false as soon as more than 2
	 * are found.</p>
	 * 
	 * @generated NOT
	 */
	@Override
	public final boolean canAddMoreFAUModules() {
		EList<ModuleContainer> moduleContainers = getDeviceParts();

		int totalmodulecount = 0;
		for (final ModuleContainer moduleContainer : moduleContainers) {
			EList<Module> modules = moduleContainer.getModules();
			for (Module module : modules) {
				if (HwconfigDeviceIDUtils.isFAUModule(module.getMetaData().getDeviceId())) {
					totalmodulecount++;
				}
				if (totalmodulecount > 2) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @generated NOT
	 */
	@Override
	public void assignSlots() {
		// First identify Head containers
		int baseNumber = 0;
		EList<ModuleContainer> containers = getDeviceParts();
		for (ModuleContainer container : containers) {
			if (container.isHeadContainer()) {
				baseNumber = container.assignSlots(baseNumber);
				break;
			}
		}
	}


	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param baseModuleConnectorType
	 * @generated NOT
	 */
	@Override
	public void setAllBaseModulesToConnectorType(
			final BaseModuleConnectorType baseModuleConnectorType) {
		Assert.isNotNull(baseModuleConnectorType);
		EList<ModuleContainer> containers = getDeviceParts();
		for (ModuleContainer container : containers) {
			container.setAllBaseModulesToConnectorType(baseModuleConnectorType);
		}
	}


	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param baseModuleCRailType
	 * @generated NOT
	 */
	@Override
	public void setAllBaseModulesToCRailType(final BaseModuleCRailType baseModuleCRailType) {
		Assert.isNotNull(baseModuleCRailType);
		EList<ModuleContainer> containers = getDeviceParts();
		for (ModuleContainer container : containers) {
			container.setAllBaseModulesToCRailType(baseModuleCRailType);
		}
	}


	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param baseModuleExtendedType
	 * @generated NOT
	 */
	@Override
	public void setAllBaseModulesToExtendedType(
			final BaseModuleExtendedType baseModuleExtendedType) {
		Assert.isNotNull(baseModuleExtendedType);
		EList<ModuleContainer> containers = getDeviceParts();
		for (ModuleContainer container : containers) {
			container.setAllBaseModulesToExtendedType(baseModuleExtendedType);
		}
	}


	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.hwconfig.model.HardwareDevice#assignLogicalPositions()
	 */
	public void assignLogicalPositions() {

		// First identify Head containers
		int baseNumber = 0;
		EList<ModuleContainer> containers = getDeviceParts();
		for (ModuleContainer container : containers) {
			if (container.isHeadContainer()) {
				baseNumber = container.assignLogicalPostions(baseNumber);
				break;
			}
		}

	}


	/**
	 * {@inheritDoc}
	 * 
	 * @generated NOT
	 */
	@Override
	public String getName() {
		if (getParent() != null) {
			return ((PObject) getParent()).getName();
		}

		return ""; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @generated NOT
	 */
	@Override
	public PBaseObject getParent() {
		if ((getParentLink() != null) && (getParentLink().eContainer() != null)) {
			return (PBaseObject) getParentLink().eContainer();
		}

		return super.getParent();
	}


	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.hwconfig.model.HardwareDevice#calculateDimensions()
	 * @generated NOT
	 */
	public void calculateDimensions() {

		double subUnitwidth = END_BRACKET_WIDTH;
		double totalheightPerCabinet = 0;
		IContainCabinetSize sizeModule = null;
		for (ModuleContainer moduleContainer : getDeviceParts()) {
			// Visual View calculation logic
			double localwidth = END_BRACKET_WIDTH;
			double localheight = 0;
			for (Module module : (Module[]) moduleContainer.getModules().toArray()) {
				if (module instanceof IContainCabinetSize) {
					if ((sizeModule != null) && (sizeModule.getDimension() != null)) {
						if (sizeModule.getDimension().getHeight() != truncate(
								totalheightPerCabinet)) {
							sizeModule.getDimension().setHeight(truncate(totalheightPerCabinet));
						}
						if (sizeModule.getDimension().getWidth() != truncate(subUnitwidth)) {
							sizeModule.getDimension().setWidth(truncate(subUnitwidth));
						}
						double depth = (HwconfigIP67Util
								.isPSS67(sizeModule.getMetaData().getOrderNumber())) ? 52 : 72.7;
						if (sizeModule.getDimension().getDepth() != depth) {
							sizeModule.getDimension().setDepth(depth);
						}
					}
					subUnitwidth = END_BRACKET_WIDTH;
					totalheightPerCabinet = 0;
					sizeModule = ((IContainCabinetSize) module);
				}
				localwidth = localwidth + module.getMetaData().getRealWidth();
				double moduleHeight = module.getMetaData().getRealHeight();
				if ((module.getBaseModule() != null) && (module.getBaseModule()
						.getExtended() == BaseModuleExtendedType.EXTENDED)) {
					moduleHeight = 154.6;
				}
				if (localheight < moduleHeight) {
					localheight = moduleHeight;
				}
			}

			if (localwidth > subUnitwidth) {
				subUnitwidth = localwidth;

			}

			if (totalheightPerCabinet != 0) {
				totalheightPerCabinet += DEVICE_VERTICAL_SPACING;
			}
			totalheightPerCabinet = totalheightPerCabinet + localheight;

		}
		// apply the computed dimensions to the last cabinet
		if ((sizeModule != null) && (sizeModule.getDimension() != null)) {
			if (sizeModule.getDimension().getHeight() != truncate(totalheightPerCabinet)) {
				sizeModule.getDimension().setHeight(truncate(totalheightPerCabinet));
			}
			if (sizeModule.getDimension().getWidth() != truncate(subUnitwidth)) {
				sizeModule.getDimension().setWidth(truncate(subUnitwidth));
			}
			double depth = (HwconfigIP67Util.isPSS67(sizeModule.getMetaData().getOrderNumber()))
					? 52 : 72.7;
			if (sizeModule.getDimension().getDepth() != depth) {
				sizeModule.getDimension().setDepth(depth);
			}

		}

	}


	/**
	 * Truncate the double value till 2 decimal point.
	 * 
	 * @param width
	 * @return double
	 */
	private static double truncate(double width) {
		long truncatedWidth = (long) (width * 100);
		return ((double) truncatedWidth / 100);
	}

} // HardwareDeviceImpl
