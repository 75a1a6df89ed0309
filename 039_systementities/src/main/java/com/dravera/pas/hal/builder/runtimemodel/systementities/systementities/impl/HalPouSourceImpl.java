/*
 * Abstract model object for a POU source that holds a var file location, a source file location, a
 * language and a protection property, under feature IDs 6 to 9. The typed setters store the value
 * and, when listeners are attached, emit a SET notification. The reflective eGet, eSet, eUnset and
 * eIsSet methods route these IDs to the typed accessors and pass any other ID to the superclass.
 * The protection property is wired as a containment. Setting it detaches the old object, attaches
 * the new one to this object, and collects every notification into one chain that is dispatched at
 * the end.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Hal Pou Source</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalPouSourceImpl#getVarFileLocation <em>Var File Location</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalPouSourceImpl#getSourceFileLocation <em>Source File Location</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalPouSourceImpl#getLanguage <em>Language</em>}</li>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl.HalPouSourceImpl#getPouProtectionProperty <em>Pou Protection Property</em>}</li>
 * </ul>
 */
public abstract class HalPouSourceImpl extends PObjectImpl implements HalPouSource {
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getVarFileLocation() <em>Var File Location</em>}' attribute.
	 * @see #getVarFileLocation()
	 */
	protected static final String VAR_FILE_LOCATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVarFileLocation() <em>Var File Location</em>}' attribute.
	 * @see #getVarFileLocation()
	 */
	protected String varFileLocation = VAR_FILE_LOCATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceFileLocation() <em>Source File Location</em>}' attribute.
	 * @see #getSourceFileLocation()
	 */
	protected static final String SOURCE_FILE_LOCATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceFileLocation() <em>Source File Location</em>}' attribute.
	 * @see #getSourceFileLocation()
	 */
	protected String sourceFileLocation = SOURCE_FILE_LOCATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getLanguage() <em>Language</em>}' attribute.
	 * @see #getLanguage()
	 */
	protected static final POULanguage LANGUAGE_EDEFAULT = POULanguage.IL;

	/**
	 * The cached value of the '{@link #getLanguage() <em>Language</em>}' attribute.
	 * @see #getLanguage()
	 */
	protected POULanguage language = LANGUAGE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPouProtectionProperty() <em>Pou Protection Property</em>}' reference.
	 * @see #getPouProtectionProperty()
	 */
	protected POUProtectionProperty pouProtectionProperty;

	protected HalPouSourceImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return SystementitiesPackage.Literals.HAL_POU_SOURCE;
	}

	@Override
	public String getVarFileLocation() {
		return varFileLocation;
	}

	@Override
	public void setVarFileLocation(String newVarFileLocation) {
		String oldVarFileLocation = varFileLocation;
		varFileLocation = newVarFileLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldVarFileLocation, varFileLocation));
	}

	@Override
	public String getSourceFileLocation() {
		return sourceFileLocation;
	}

	@Override
	public void setSourceFileLocation(String newSourceFileLocation) {
		String oldSourceFileLocation = sourceFileLocation;
		sourceFileLocation = newSourceFileLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldSourceFileLocation, sourceFileLocation));
	}

	@Override
	public POULanguage getLanguage() {
		return language;
	}

	@Override
	public void setLanguage(POULanguage newLanguage) {
		POULanguage oldLanguage = language;
		// A null argument falls back to IL, so this setter never leaves language null. Because of
		// that, eIsSet can compare the field to the default by identity.
		language = newLanguage == null ? LANGUAGE_EDEFAULT : newLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldLanguage, language));
	}

	@Override
	public POUProtectionProperty getPouProtectionProperty() {
		return pouProtectionProperty;
	}

	/**
	 * Updates only this side of the link: it assigns the field and queues a notification. It never
	 * calls the other end, so setPouProtectionProperty and eInverseRemove can use it without
	 * recursing. It returns the chain it was given, or the new notification if none was passed.
	 */
	public NotificationChain basicSetPouProtectionProperty(POUProtectionProperty newPouProtectionProperty, NotificationChain msgs) {
		POUProtectionProperty oldPouProtectionProperty = pouProtectionProperty;
		pouProtectionProperty = newPouProtectionProperty;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldPouProtectionProperty, newPouProtectionProperty);
			// ENotificationImpl is itself a NotificationChain, so the first notification can start
			// the chain.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setPouProtectionProperty(POUProtectionProperty newPouProtectionProperty) {
		// The comparison is by identity. Passing the current object, or null when the field is
		// already null, skips the relinking. It still sends a SET with equal old and new values.
		if (newPouProtectionProperty != pouProtectionProperty) {
			NotificationChain msgs = null;
			// The negative ID from EOPPOSITE_FEATURE_BASE - 9 tells EMF that this is a container
			// link rather than a named opposite. The old property therefore clears its container.
			if (pouProtectionProperty != null)
				msgs = ((InternalEObject)pouProtectionProperty).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			// The new property takes this object as its container. EMF first removes it from any
			// container it had before.
			if (newPouProtectionProperty != null)
				msgs = ((InternalEObject)newPouProtectionProperty).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			msgs = basicSetPouProtectionProperty(newPouProtectionProperty, msgs);
			// Dispatching only after both ends and the field are updated means listeners see a
			// consistent state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newPouProtectionProperty, newPouProtectionProperty));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				// Runs when the contained property is removed through the inverse mechanism. Only
				// the field is cleared here, because the other end is already handling its own
				// side.
				return basicSetPouProtectionProperty(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * The resolve and coreType flags do not affect features 6 to 9 and only reach the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getVarFileLocation();
			case 7:
				return getSourceFileLocation();
			case 8:
				return getLanguage();
			case 9:
				return getPouProtectionProperty();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				// The value is cast without a check, so a value of the wrong type throws
				// ClassCastException.
				setVarFileLocation((String)newValue);
				return;
			case 7:
				setSourceFileLocation((String)newValue);
				return;
			case 8:
				setLanguage((POULanguage)newValue);
				return;
			case 9:
				setPouProtectionProperty((POUProtectionProperty)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setVarFileLocation(VAR_FILE_LOCATION_EDEFAULT);
				return;
			case 7:
				setSourceFileLocation(SOURCE_FILE_LOCATION_EDEFAULT);
				return;
			case 8:
				setLanguage(LANGUAGE_EDEFAULT);
				return;
			case 9:
				// Unsetting goes through the full setter, so the old property is also detached
				// from this container.
				setPouProtectionProperty((POUProtectionProperty)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return VAR_FILE_LOCATION_EDEFAULT == null ? varFileLocation != null : !VAR_FILE_LOCATION_EDEFAULT.equals(varFileLocation);
			case 7:
				return SOURCE_FILE_LOCATION_EDEFAULT == null ? sourceFileLocation != null : !SOURCE_FILE_LOCATION_EDEFAULT.equals(sourceFileLocation);
			case 8:
				// Enum literals are singletons, so identity comparison is enough here. An
				// explicitly stored IL still reports false, the same as never set.
				return language != LANGUAGE_EDEFAULT;
			case 9:
				// This reference has no default value, so any non-null object counts as set.
				return pouProtectionProperty != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the attribute values below.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (varFileLocation: ");
		result.append(varFileLocation);
		result.append(", sourceFileLocation: ");
		result.append(sourceFileLocation);
		result.append(", language: ");
		result.append(language);
		// The protection property is left out of this text; only the three attributes are shown.
		result.append(')');
		return result.toString();
	}

} //HalPouSourceImpl
