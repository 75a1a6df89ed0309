package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Document Translation Entry</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.DocumentTranslationEntryImpl#getExternalID <em>External ID</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.DocumentTranslationEntryImpl#getInternalID <em>Internal ID</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.DocumentTranslationEntryImpl#getChid <em>Chid</em>}</li>
 *   <li>{@link com.dravera.pas.modbus.runtime.model.impl.DocumentTranslationEntryImpl#getNumChannels <em>Num Channels</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DocumentTranslationEntryImpl extends PObjectImpl implements DocumentTranslationEntry {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getExternalID() <em>External ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExternalID()
	 * @generated
	 * @ordered
	 */
	protected static final String EXTERNAL_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExternalID() <em>External ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExternalID()
	 * @generated
	 * @ordered
	 */
	protected String externalID = EXTERNAL_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getInternalID() <em>Internal ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInternalID()
	 * @generated
	 * @ordered
	 */
	protected static final String INTERNAL_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInternalID() <em>Internal ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInternalID()
	 * @generated
	 * @ordered
	 */
	protected String internalID = INTERNAL_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getChid() <em>Chid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChid()
	 * @generated
	 * @ordered
	 */
	protected static final int CHID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getChid() <em>Chid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChid()
	 * @generated
	 * @ordered
	 */
	protected int chid = CHID_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumChannels() <em>Num Channels</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumChannels()
	 * @generated
	 * @ordered
	 */
	protected static final int NUM_CHANNELS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumChannels() <em>Num Channels</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNumChannels()
	 * @generated
	 * @ordered
	 */
	protected int numChannels = NUM_CHANNELS_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DocumentTranslationEntryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RuntimePackage.Literals.DOCUMENT_TRANSLATION_ENTRY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getExternalID() {
		return externalID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setExternalID(String newExternalID) {
		String oldExternalID = externalID;
		externalID = newExternalID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldExternalID, externalID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getInternalID() {
		return internalID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInternalID(String newInternalID) {
		String oldInternalID = internalID;
		internalID = newInternalID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInternalID, internalID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getChid() {
		return chid;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setChid(int newChid) {
		int oldChid = chid;
		chid = newChid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldChid, chid));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public int getNumChannels() {
		return numChannels;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setNumChannels(int newNumChannels) {
		int oldNumChannels = numChannels;
		numChannels = newNumChannels;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldNumChannels, numChannels));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getExternalID();
			case 7:
				return getInternalID();
			case 8:
				return getChid();
			case 9:
				return getNumChannels();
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
			case 6:
				setExternalID((String)newValue);
				return;
			case 7:
				setInternalID((String)newValue);
				return;
			case 8:
				setChid((Integer)newValue);
				return;
			case 9:
				setNumChannels((Integer)newValue);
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
			case 6:
				setExternalID(EXTERNAL_ID_EDEFAULT);
				return;
			case 7:
				setInternalID(INTERNAL_ID_EDEFAULT);
				return;
			case 8:
				setChid(CHID_EDEFAULT);
				return;
			case 9:
				setNumChannels(NUM_CHANNELS_EDEFAULT);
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
			case 6:
				return EXTERNAL_ID_EDEFAULT == null ? externalID != null : !EXTERNAL_ID_EDEFAULT.equals(externalID);
			case 7:
				return INTERNAL_ID_EDEFAULT == null ? internalID != null : !INTERNAL_ID_EDEFAULT.equals(internalID);
			case 8:
				return chid != CHID_EDEFAULT;
			case 9:
				return numChannels != NUM_CHANNELS_EDEFAULT;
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
		result.append(" (externalID: ");
		result.append(externalID);
		result.append(", internalID: ");
		result.append(internalID);
		result.append(", chid: ");
		result.append(chid);
		result.append(", numChannels: ");
		result.append(numChannels);
		result.append(')');
		return result.toString();
	}

} //DocumentTranslationEntryImpl
