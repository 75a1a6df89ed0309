package com.dravera.pas.diagnostic.model.impl;

import com.dravera.pas.diagnostic.model.DiagnosticPOU;
import com.dravera.pas.diagnostic.model.DiagnosticPackage;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Diagnostic POU</b></em>'.
 */
public class DiagnosticPOUImpl
		extends PBaseObjectImpl
        implements DiagnosticPOU {
	
	private static final long serialVersionUID = 1L;
	/**
     * The default value of the '{@link #getSource() <em>Source</em>}' attribute.
     */
    protected static final byte[] SOURCE_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getSource() <em>Source</em>}' attribute.
     */
    protected byte[] source = SOURCE_EDEFAULT;

    protected DiagnosticPOUImpl() {
        super();
    }
    
	@Override
	protected EClass eStaticClass() {
		return DiagnosticPackage.Literals.DIAGNOSTIC_POU;
	}

    /**
	 * Returns the value of the '
	 * <em><b>Source</b></em>' attribute.
	 */
	public byte[] getSource() {
        return source;
    }

	/**
     * Sets the '{@link #getSource() <em>Source</em>}' attribute.
     */
    public void setSource(byte[] newSource) {
        byte[] oldSource = source;
        // The array is stored by reference, so later changes by the caller show through.
        source = newSource;
        // Notifications are built only when a listener needs one. Feature ID 3 must match the ID
        // used in eGet, eSet, eUnset and eIsSet.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSource, source));
    }

	/**
     * Dynamic access to the model attributes.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            // Feature 3 is source; every other ID goes to the base class.
            case 3:
                return getSource();
        }
        return super.eGet(featureID, resolve, coreType);
    }

	/**
     * Dynamic access to the model attributes.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 3:
                // A non-byte[] value throws ClassCastException; null is accepted.
                setSource((byte[])newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

	@Override
	public void eUnset(int featureID) {
        switch (featureID) {
            case 3:
                setSource(SOURCE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

	/**
     * Dynamically test for model feature setting.
	 */
	@Override
	public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 3:
                // The default is null, so any non-null array counts as set, even an empty one.
                return SOURCE_EDEFAULT == null ? source != null : !SOURCE_EDEFAULT.equals(source);
        }
        return super.eIsSet(featureID);
    }

	/**
     * Returns a string representation of the model object.
	 */
	@Override
	public String toString() {
        // A proxy prints only the base description, without its attribute values.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (source: ");
        // Prints the array's type and identity hash, not its bytes.
        result.append(source);
        result.append(')');
        return result.toString();
    }
}
