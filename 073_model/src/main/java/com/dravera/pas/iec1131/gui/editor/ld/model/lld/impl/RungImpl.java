package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithLabelName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

import java.util.Collection;

/**
 * An implementation of the model object '<em><b>Rung</b></em>'.
 *
 * @generated
 */
public class RungImpl extends PLadderDiagramElementImpl implements Rung {
	/**
	 * The cached value of the '{@link #getLabel() <em>Label</em>}' containment reference.
	 * @generated
	 */
	protected WithName label;

	/**
	 * The cached value of the '{@link #getPowerRail() <em>PowerRail</em>}' containment reference.
	 * @generated
	 */
	protected PowerRail powerRail;

	/**
	 * The default value of the '{@link #getRungComment() <em>RungComment</em>}' attribute.
	 * @generated
	 */
	protected static final String RUNG_COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRungComment() <em>RungComment</em>}' attribute.
	 * @generated
	 */
	protected String rungComment = RUNG_COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * @generated
	 */
	protected static final int NUMBER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumber() <em>Number</em>}' attribute.
	 * @generated
	 */
	protected int number = NUMBER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSuppressions() <em>Suppressions</em>}' attribute list.
	 * @generated
	 */
	protected EList<String> suppressions;

	/**
	 * @generated
	 */
	protected RungImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LldPackage.Literals.RUNG;
	}

	/**
	 * @generated
	 */
	public WithName getLabel() {
		return label;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetLabel(WithName newLabel, NotificationChain msgs) {
		WithName oldLabel = label;
		label = newLabel;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldLabel, newLabel);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setLabel(WithName newLabel) {
		if (newLabel != label) {
			NotificationChain msgs = null;
			if (label != null)
				msgs = ((InternalEObject)label).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newLabel != null)
				msgs = ((InternalEObject)newLabel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetLabel(newLabel, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newLabel, newLabel));
	}

	/**
	 * @generated
	 */
	public PowerRail getPowerRail() {
		return powerRail;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetPowerRail(PowerRail newPowerRail, NotificationChain msgs) {
		PowerRail oldPowerRail = powerRail;
		powerRail = newPowerRail;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldPowerRail, newPowerRail);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * @generated
	 */
	public void setPowerRail(PowerRail newPowerRail) {
		if (newPowerRail != powerRail) {
			NotificationChain msgs = null;
			if (powerRail != null)
				msgs = ((InternalEObject)powerRail).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newPowerRail != null)
				msgs = ((InternalEObject)newPowerRail).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetPowerRail(newPowerRail, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newPowerRail, newPowerRail));
	}

	/**
	 * @generated
	 */
	public String getRungComment() {
		return rungComment;
	}

	/**
	 * @generated
	 */
	public void setRungComment(String newRungComment) {
		String oldRungComment = rungComment;
		rungComment = newRungComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldRungComment, rungComment));
	}

	/**
	 * @generated
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * @generated
	 */
	public void setNumber(int newNumber) {
		int oldNumber = number;
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldNumber, number));
	}

	/**
	 * @generated
	 */
	public EList<String> getSuppressions() {
		if (suppressions == null) {
			suppressions = new EDataTypeEList<String>(String.class, this, 6);
		}
		return suppressions;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 2:
				return basicSetLabel(null, msgs);
			case 3:
				return basicSetPowerRail(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getLabel();
			case 3:
				return getPowerRail();
			case 4:
				return getRungComment();
			case 5:
				return getNumber();
			case 6:
				return getSuppressions();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setLabel((WithName) newValue);
				return;
			case 3:
				setPowerRail((PowerRail) newValue);
				return;
			case 4:
				setRungComment((String) newValue);
				return;
			case 5:
				setNumber((Integer) newValue);
				return;
			case 6:
				getSuppressions().clear();
				getSuppressions().addAll((Collection<? extends String>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setLabel((WithName) null);
				return;
			case 3:
				setPowerRail((PowerRail) null);
				return;
			case 4:
				setRungComment(RUNG_COMMENT_EDEFAULT);
				return;
			case 5:
				setNumber(NUMBER_EDEFAULT);
				return;
			case 6:
				getSuppressions().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return label != null;
			case 3:
				return powerRail != null;
			case 4:
				return RUNG_COMMENT_EDEFAULT == null ? rungComment != null : !RUNG_COMMENT_EDEFAULT.equals(rungComment);
			case 5:
				return number != NUMBER_EDEFAULT;
			case 6:
				return suppressions != null && !suppressions.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps the ids of the features taken over from a second supertype to that type's own ids.
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IWithLabelName.class) {
			switch (derivedFeatureID) {
				case 2: return 1;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IWithLabelName.class) {
			switch (baseFeatureID) {
				case 1: return 2;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (");
		result.append("rungComment: ");
		result.append(rungComment);
		result.append(", number: ");
		result.append(number);
		result.append(')');
		return result.toString();
	}

} //RungImpl
