package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.Dimension;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Head Module</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.HeadModuleImpl#getRealWidth <em>Real Width</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.HeadModuleImpl#getFsCycleTime <em>Fs Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.HeadModuleImpl#getStCycleTime <em>St Cycle Time</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.HeadModuleImpl#isIsStCycleTimeFixed <em>Is St Cycle Time Fixed</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.HeadModuleImpl#isIsFsCycleTimeFixed <em>Is Fs Cycle Time Fixed</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.HeadModuleImpl#getDimension <em>Dimension</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.HeadModuleImpl#getMaxWidth <em>Max Width</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.HeadModuleImpl#getCabinetComment <em>Cabinet Comment</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.HeadModuleImpl#getFsOverSamplingDivisor <em>Fs Over Sampling Divisor</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.HeadModuleImpl#getStOverSamplingDivisor <em>St Over Sampling Divisor</em>}</li>
 * </ul>
 *
 * @generated
 */
public class HeadModuleImpl extends PowerModuleImpl implements HeadModule {
	private static final long serialVersionUID = 1L;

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
	 * The cached value of the '{@link #getRealWidth() <em>Real Width</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRealWidth()
	 * @generated
	 * @ordered
	 */
	protected double realWidth = REAL_WIDTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getFsCycleTime() <em>Fs Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsCycleTime()
	 * @generated
	 * @ordered
	 */
	protected static final Integer FS_CYCLE_TIME_EDEFAULT = new Integer(0);

	/**
	 * The cached value of the '{@link #getFsCycleTime() <em>Fs Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsCycleTime()
	 * @generated
	 * @ordered
	 */
	protected Integer fsCycleTime = FS_CYCLE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getStCycleTime() <em>St Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStCycleTime()
	 * @generated
	 * @ordered
	 */
	protected static final Integer ST_CYCLE_TIME_EDEFAULT = new Integer(0);

	/**
	 * The cached value of the '{@link #getStCycleTime() <em>St Cycle Time</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStCycleTime()
	 * @generated
	 * @ordered
	 */
	protected Integer stCycleTime = ST_CYCLE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #isIsStCycleTimeFixed() <em>Is St Cycle Time Fixed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsStCycleTimeFixed()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IS_ST_CYCLE_TIME_FIXED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsStCycleTimeFixed() <em>Is St Cycle Time Fixed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsStCycleTimeFixed()
	 * @generated
	 * @ordered
	 */
	protected boolean isStCycleTimeFixed = IS_ST_CYCLE_TIME_FIXED_EDEFAULT;

	/**
	 * The default value of the '{@link #isIsFsCycleTimeFixed() <em>Is Fs Cycle Time Fixed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsFsCycleTimeFixed()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IS_FS_CYCLE_TIME_FIXED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsFsCycleTimeFixed() <em>Is Fs Cycle Time Fixed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIsFsCycleTimeFixed()
	 * @generated
	 * @ordered
	 */
	protected boolean isFsCycleTimeFixed = IS_FS_CYCLE_TIME_FIXED_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDimension() <em>Dimension</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDimension()
	 * @generated
	 * @ordered
	 */
	protected Dimension dimension;

	/**
	 * The default value of the '{@link #getMaxWidth() <em>Max Width</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxWidth()
	 * @generated
	 * @ordered
	 */
	protected static final int MAX_WIDTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getMaxWidth() <em>Max Width</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaxWidth()
	 * @generated
	 * @ordered
	 */
	protected int maxWidth = MAX_WIDTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getCabinetComment() <em>Cabinet Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCabinetComment()
	 * @generated
	 * @ordered
	 */
	protected static final String CABINET_COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCabinetComment() <em>Cabinet Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCabinetComment()
	 * @generated
	 * @ordered
	 */
	protected String cabinetComment = CABINET_COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getFsOverSamplingDivisor() <em>Fs Over Sampling Divisor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsOverSamplingDivisor()
	 * @generated
	 * @ordered
	 */
	protected static final Integer FS_OVER_SAMPLING_DIVISOR_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getFsOverSamplingDivisor() <em>Fs Over Sampling Divisor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFsOverSamplingDivisor()
	 * @generated
	 * @ordered
	 */
	protected Integer fsOverSamplingDivisor = FS_OVER_SAMPLING_DIVISOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getStOverSamplingDivisor() <em>St Over Sampling Divisor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStOverSamplingDivisor()
	 * @generated
	 * @ordered
	 */
	protected static final int ST_OVER_SAMPLING_DIVISOR_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getStOverSamplingDivisor() <em>St Over Sampling Divisor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStOverSamplingDivisor()
	 * @generated
	 * @ordered
	 */
	protected int stOverSamplingDivisor = ST_OVER_SAMPLING_DIVISOR_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return HwconfigPackage.Literals.HEAD_MODULE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public double getRealWidth() {
		return realWidth;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRealWidth(double newRealWidth) {
		double oldRealWidth = realWidth;
		realWidth = newRealWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldRealWidth, realWidth));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Integer getFsCycleTime() {
		return fsCycleTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFsCycleTime(Integer newFsCycleTime) {
		Integer oldFsCycleTime = fsCycleTime;
		fsCycleTime = newFsCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldFsCycleTime, fsCycleTime));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Integer getStCycleTime() {
		return stCycleTime;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setStCycleTime(Integer newStCycleTime) {
		Integer oldStCycleTime = stCycleTime;
		stCycleTime = newStCycleTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldStCycleTime, stCycleTime));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isIsStCycleTimeFixed() {
		return isStCycleTimeFixed;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setIsStCycleTimeFixed(boolean newIsStCycleTimeFixed) {
		boolean oldIsStCycleTimeFixed = isStCycleTimeFixed;
		isStCycleTimeFixed = newIsStCycleTimeFixed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldIsStCycleTimeFixed, isStCycleTimeFixed));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isIsFsCycleTimeFixed() {
		return isFsCycleTimeFixed;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setIsFsCycleTimeFixed(boolean newIsFsCycleTimeFixed) {
		boolean oldIsFsCycleTimeFixed = isFsCycleTimeFixed;
		isFsCycleTimeFixed = newIsFsCycleTimeFixed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldIsFsCycleTimeFixed, isFsCycleTimeFixed));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Dimension getDimension() {
		return dimension;
	}

	public boolean isOverSize()
	{
		if (this.getMaxWidth() == 0 || this.getDimension() == null) return false;
		else if (this.getDimension().getWidth() > this.getMaxWidth()) return true;
		else return false;
	}


	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetDimension(Dimension newDimension, NotificationChain msgs) {
		Dimension oldDimension = dimension;
		dimension = newDimension;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 33, oldDimension, newDimension);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDimension(Dimension newDimension) {
		if (newDimension != dimension) {
			NotificationChain msgs = null;
			if (dimension != null)
				msgs = ((InternalEObject)dimension).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 33, null, msgs);
			if (newDimension != null)
				msgs = ((InternalEObject)newDimension).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 33, null, msgs);
			msgs = basicSetDimension(newDimension, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, newDimension, newDimension));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getMaxWidth() {
		return maxWidth;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMaxWidth(int newMaxWidth) {
		int oldMaxWidth = maxWidth;
		maxWidth = newMaxWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldMaxWidth, maxWidth));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCabinetComment() {
		return cabinetComment;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCabinetComment(String newCabinetComment) {
		String oldCabinetComment = cabinetComment;
		cabinetComment = newCabinetComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 35, oldCabinetComment, cabinetComment));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Integer getFsOverSamplingDivisor() {
		return fsOverSamplingDivisor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFsOverSamplingDivisor(Integer newFsOverSamplingDivisor) {
		Integer oldFsOverSamplingDivisor = fsOverSamplingDivisor;
		fsOverSamplingDivisor = newFsOverSamplingDivisor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 36, oldFsOverSamplingDivisor, fsOverSamplingDivisor));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getStOverSamplingDivisor() {
		return stOverSamplingDivisor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setStOverSamplingDivisor(int newStOverSamplingDivisor) {
		int oldStOverSamplingDivisor = stOverSamplingDivisor;
		stOverSamplingDivisor = newStOverSamplingDivisor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 37, oldStOverSamplingDivisor, stOverSamplingDivisor));
	}

	public int getStandardProcessImageInputBitsCount()
	{
		// returns always 0
		return 0;
		
		
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 33:
				return basicSetDimension(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 28:
				return getRealWidth();
			case 29:
				return getFsCycleTime();
			case 30:
				return getStCycleTime();
			case 31:
				return isIsStCycleTimeFixed();
			case 32:
				return isIsFsCycleTimeFixed();
			case 33:
				return getDimension();
			case 34:
				return getMaxWidth();
			case 35:
				return getCabinetComment();
			case 36:
				return getFsOverSamplingDivisor();
			case 37:
				return getStOverSamplingDivisor();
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
			case 28:
				setRealWidth((Double)newValue);
				return;
			case 29:
				setFsCycleTime((Integer)newValue);
				return;
			case 30:
				setStCycleTime((Integer)newValue);
				return;
			case 31:
				setIsStCycleTimeFixed((Boolean)newValue);
				return;
			case 32:
				setIsFsCycleTimeFixed((Boolean)newValue);
				return;
			case 33:
				setDimension((Dimension)newValue);
				return;
			case 34:
				setMaxWidth((Integer)newValue);
				return;
			case 35:
				setCabinetComment((String)newValue);
				return;
			case 36:
				setFsOverSamplingDivisor((Integer)newValue);
				return;
			case 37:
				setStOverSamplingDivisor((Integer)newValue);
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
			case 28:
				setRealWidth(REAL_WIDTH_EDEFAULT);
				return;
			case 29:
				setFsCycleTime(FS_CYCLE_TIME_EDEFAULT);
				return;
			case 30:
				setStCycleTime(ST_CYCLE_TIME_EDEFAULT);
				return;
			case 31:
				setIsStCycleTimeFixed(IS_ST_CYCLE_TIME_FIXED_EDEFAULT);
				return;
			case 32:
				setIsFsCycleTimeFixed(IS_FS_CYCLE_TIME_FIXED_EDEFAULT);
				return;
			case 33:
				setDimension((Dimension)null);
				return;
			case 34:
				setMaxWidth(MAX_WIDTH_EDEFAULT);
				return;
			case 35:
				setCabinetComment(CABINET_COMMENT_EDEFAULT);
				return;
			case 36:
				setFsOverSamplingDivisor(FS_OVER_SAMPLING_DIVISOR_EDEFAULT);
				return;
			case 37:
				setStOverSamplingDivisor(ST_OVER_SAMPLING_DIVISOR_EDEFAULT);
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
			case 28:
				return realWidth != REAL_WIDTH_EDEFAULT;
			case 29:
				return FS_CYCLE_TIME_EDEFAULT == null ? fsCycleTime != null : !FS_CYCLE_TIME_EDEFAULT.equals(fsCycleTime);
			case 30:
				return ST_CYCLE_TIME_EDEFAULT == null ? stCycleTime != null : !ST_CYCLE_TIME_EDEFAULT.equals(stCycleTime);
			case 31:
				return isStCycleTimeFixed != IS_ST_CYCLE_TIME_FIXED_EDEFAULT;
			case 32:
				return isFsCycleTimeFixed != IS_FS_CYCLE_TIME_FIXED_EDEFAULT;
			case 33:
				return dimension != null;
			case 34:
				return maxWidth != MAX_WIDTH_EDEFAULT;
			case 35:
				return CABINET_COMMENT_EDEFAULT == null ? cabinetComment != null : !CABINET_COMMENT_EDEFAULT.equals(cabinetComment);
			case 36:
				return FS_OVER_SAMPLING_DIVISOR_EDEFAULT == null ? fsOverSamplingDivisor != null : !FS_OVER_SAMPLING_DIVISOR_EDEFAULT.equals(fsOverSamplingDivisor);
			case 37:
				return stOverSamplingDivisor != ST_OVER_SAMPLING_DIVISOR_EDEFAULT;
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
		result.append(" (realWidth: ");
		result.append(realWidth);
		result.append(", fsCycleTime: ");
		result.append(fsCycleTime);
		result.append(", stCycleTime: ");
		result.append(stCycleTime);
		result.append(", isStCycleTimeFixed: ");
		result.append(isStCycleTimeFixed);
		result.append(", isFsCycleTimeFixed: ");
		result.append(isFsCycleTimeFixed);
		result.append(", maxWidth: ");
		result.append(maxWidth);
		result.append(", cabinetComment: ");
		result.append(cabinetComment);
		result.append(", fsOverSamplingDivisor: ");
		result.append(fsOverSamplingDivisor);
		result.append(", stOverSamplingDivisor: ");
		result.append(stOverSamplingDivisor);
		result.append(')');
		return result.toString();
	}

} //HeadModuleImpl
