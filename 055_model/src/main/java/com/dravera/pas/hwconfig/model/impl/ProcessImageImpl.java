package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Process Image</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.ProcessImageImpl#getPii <em>Pii</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.ProcessImageImpl#getPio <em>Pio</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.ProcessImageImpl#getStatus <em>Status</em>}</li>
 *   <li>{@link com.dravera.pas.hwconfig.model.impl.ProcessImageImpl#getControl <em>Control</em>}</li>
 * </ul>
 *
 * @extends PObjectImpl
 * @implements ProcessImage
 */
public class ProcessImageImpl extends PObjectImpl implements ProcessImage {
	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getPii() <em>Pii</em>}' containment reference list.
	 * @see #getPii()
	 * @generated
	 * @ordered
	 */
	protected EList<HwconfigIMVariable> pii;

	/**
	 * The cached value of the '{@link #getPio() <em>Pio</em>}' containment reference list.
	 * @see #getPio()
	 * @generated
	 * @ordered
	 */
	protected EList<HwconfigIMVariable> pio;

	/**
	 * The cached value of the '{@link #getStatus() <em>Status</em>}' containment reference list.
	 * @see #getStatus()
	 * @generated
	 * @ordered
	 */
	protected EList<HwconfigIMVariable> status;

	/**
	 * The cached value of the '{@link #getControl() <em>Control</em>}' containment reference list.
	 * @see #getControl()
	 * @generated
	 * @ordered
	 */
	protected EList<HwconfigIMVariable> control;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return HwconfigPackage.Literals.PROCESS_IMAGE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<HwconfigIMVariable> getPii() {
		if (pii == null) {
			pii = new EObjectContainmentEList<HwconfigIMVariable>(HwconfigIMVariable.class, this, 6);
		}
		return pii;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<HwconfigIMVariable> getPio() {
		if (pio == null) {
			pio = new EObjectContainmentEList<HwconfigIMVariable>(HwconfigIMVariable.class, this, 7);
		}
		return pio;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<HwconfigIMVariable> getStatus() {
		if (status == null) {
			status = new EObjectContainmentEList<HwconfigIMVariable>(HwconfigIMVariable.class, this, 8);
		}
		return status;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<HwconfigIMVariable> getControl() {
		if (control == null) {
			control = new EObjectContainmentEList<HwconfigIMVariable>(HwconfigIMVariable.class, this, 9);
		}
		return control;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 6:
				return ((InternalEList<?>)getPii()).basicRemove(otherEnd, msgs);
			case 7:
				return ((InternalEList<?>)getPio()).basicRemove(otherEnd, msgs);
			case 8:
				return ((InternalEList<?>)getStatus()).basicRemove(otherEnd, msgs);
			case 9:
				return ((InternalEList<?>)getControl()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getPii();
			case 7:
				return getPio();
			case 8:
				return getStatus();
			case 9:
				return getControl();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				getPii().clear();
				getPii().addAll((Collection<? extends HwconfigIMVariable>)newValue);
				return;
			case 7:
				getPio().clear();
				getPio().addAll((Collection<? extends HwconfigIMVariable>)newValue);
				return;
			case 8:
				getStatus().clear();
				getStatus().addAll((Collection<? extends HwconfigIMVariable>)newValue);
				return;
			case 9:
				getControl().clear();
				getControl().addAll((Collection<? extends HwconfigIMVariable>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				getPii().clear();
				return;
			case 7:
				getPio().clear();
				return;
			case 8:
				getStatus().clear();
				return;
			case 9:
				getControl().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return pii != null && !pii.isEmpty();
			case 7:
				return pio != null && !pio.isEmpty();
			case 8:
				return status != null && !status.isEmpty();
			case 9:
				return control != null && !control.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ProcessImageImpl
