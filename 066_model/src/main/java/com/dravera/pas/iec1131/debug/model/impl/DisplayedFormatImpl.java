package com.dravera.pas.iec1131.debug.model.impl;

import com.dravera.pas.iec1131.debug.model.DisplayedFormat;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.ModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Displayed Format</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.iec1131.debug.model.impl.DisplayedFormatImpl#getFormat
 * <em>Format</em>}</li>
 * </ul>
 * </p>
 */
public class DisplayedFormatImpl extends EObjectImpl implements
		DisplayedFormat {

	/**
	 * The default value of the '{@link #getFormat() <em>Format</em>}' attribute.
	 * 
	 * @see #getFormat()
	 */
	protected static final FormatTypes FORMAT_EDEFAULT = FormatTypes.INDETERMINATE;

	/**
	 * The cached value of the '{@link #getFormat() <em>Format</em>}' attribute.
	 * 
	 * @see #getFormat()
	 */
	protected FormatTypes format = FORMAT_EDEFAULT;

	/**
	 * Protected, so instances come from ModelFactory.createDisplayedFormat.
	 */
	protected DisplayedFormatImpl() {
		super();
	}

	/**
	 * Binds this object to the DisplayedFormat EClass. Its only feature has ID 0, which is the ID
	 * the switches below use.
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.DISPLAYED_FORMAT;
	}

	/**
	 * Returns the value of the '<em><b>Format</b></em>' attribute. The literals
	 * are from the enumeration
	 * {@link com.dravera.pas.iec1131.debug.model.FormatTypes}.
	 * 
	 * @return the value of the '<em>Format</em>' attribute.
	 * @see com.dravera.pas.iec1131.debug.model.FormatTypes
	 * @see #setFormat(FormatTypes)
	 */
	@Override
	public FormatTypes getFormat() {
		return format;
	}

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.iec1131.debug.model.impl.DisplayedFormatImpl#getFormat
	 * <em>Format</em>}' attribute; <code>null</code> resets it to the default.
	 * 
	 * @param newFormat
	 *            the new value of the '<em>Format</em>' attribute.
	 * @see com.dravera.pas.iec1131.debug.model.FormatTypes
	 * @see #getFormat()
	 */
	@Override
	public void setFormat(FormatTypes newFormat) {
		FormatTypes oldFormat = format;
		// Null never reaches the field because it becomes INDETERMINATE, so getFormat never
		// returns null.
		format = newFormat == null ? FORMAT_EDEFAULT : newFormat;
		// There is no equality check, so listeners get a SET even when the new value equals the
		// old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldFormat, format));
	}


    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getFormat();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setFormat((FormatTypes)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                // Unsetting goes through setFormat. Listeners therefore see a SET back to
                // INDETERMINATE, not an UNSET event.
                setFormat(FORMAT_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // Enum literals are singletons, so identity comparison works. An explicitly set
                // INDETERMINATE also reads as not set.
                return format != FORMAT_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }


    @Override
    public String toString() {
        // A proxy has no loaded attribute state, so it prints only the base form.
        if (eIsProxy()) return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (format: ");
        result.append(format);
        result.append(')');
        return result.toString();
    }

} // DisplayedFormatImpl
