/*
 * Stores each setting of a visualization configuration in its own field and makes the fields
 * reachable both through typed getters and setters and through EMF's reflective eGet, eSet, eUnset
 * and eIsSet, which switch on the feature IDs from VisuRtModelPackage and forward to the typed
 * accessors. Each setter assigns first and then, if eNotificationRequired() is true, sends a SET
 * notification with the feature ID and the old and new values. Defaults are 0 for the six sizes
 * and null for the five strings, and the language list is created lazily. eIsSet counts a feature
 * as set only when its value differs from the default.
 */
package com.dravera.pas.visu.runtime.model.runtimemodel.impl;

import com.dravera.pas.visu.runtime.model.runtimemodel.VisuConfiguration;
import com.dravera.pas.visu.runtime.model.runtimemodel.VisuRtModelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class VisuConfigurationImpl extends EObjectImpl implements VisuConfiguration {
	
	/**
	 * Each *_EDEFAULT constant is the value its field starts with, the value eUnset restores and
	 * the value eIsSet compares against.
	 */
	protected static final int WINDOW_WIDTH_EDEFAULT = 0;

	
	protected int windowWidth = WINDOW_WIDTH_EDEFAULT;

	
	protected static final int WINDOW_HEIGHT_EDEFAULT = 0;

	
	protected int windowHeight = WINDOW_HEIGHT_EDEFAULT;

	
	protected static final int MAX_WINDOW_WIDTH_EDEFAULT = 0;

	
	protected int maxWindowWidth = MAX_WINDOW_WIDTH_EDEFAULT;

	
	protected static final int MAX_WINDOW_HEIGHT_EDEFAULT = 0;

	
	protected int maxWindowHeight = MAX_WINDOW_HEIGHT_EDEFAULT;

	
	protected static final int MIN_WINDOW_WIDTH_EDEFAULT = 0;

	
	protected int minWindowWidth = MIN_WINDOW_WIDTH_EDEFAULT;

	
	protected static final int MIN_WINDOW_HEIGHT_EDEFAULT = 0;

	
	protected int minWindowHeight = MIN_WINDOW_HEIGHT_EDEFAULT;

	
	/**
	 * With null string defaults, a new object reports every string feature as unset.
	 */
	protected static final String CHECKSUM_EDEFAULT = null;

	
	protected String checksum = CHECKSUM_EDEFAULT;

	
	/**
	 * Stays null until getVisuLanguages first runs; eIsSet and toString read the field directly,
	 * so they never create it.
	 */
	protected EList<String> visuLanguages;

	
	protected static final String DEFAULT_VISU_LANGUAGE_EDEFAULT = null;

	
	protected String defaultVisuLanguage = DEFAULT_VISU_LANGUAGE_EDEFAULT;

	
	protected static final String COMMENT_EDEFAULT = null;

	
	protected String comment = COMMENT_EDEFAULT;

	
	protected static final String PROGRAM_NAME_EDEFAULT = null;

	
	protected String programName = PROGRAM_NAME_EDEFAULT;

	
	protected static final String POSITION_EDEFAULT = null;

	
	protected String position = POSITION_EDEFAULT;

	
	/**
	 * Protected, so code outside this package that is not a subclass gets instances through
	 * VisuRtModelFactory.createVisuConfiguration().
	 */
	protected VisuConfigurationImpl() {
		super();
	}

	
	/**
	 * Gives the EClass this object reports by default, taken from the package Literals.
	 */
	@Override
	protected EClass eStaticClass() {
		return VisuRtModelPackage.Literals.VISU_CONFIGURATION;
	}

	
	public int getWindowWidth() {
		return windowWidth;
	}

	
	/**
	 * The old value is kept before the assignment so the notification can carry both; changing 0
	 * to 800 sends SET with old 0 and new 800. Setting the same value again still notifies, since
	 * no equality check is made.
	 */
	public void setWindowWidth(int newWindowWidth) {
		int oldWindowWidth = windowWidth;
		windowWidth = newWindowWidth;
		// When eNotificationRequired() is false, the setter does nothing beyond the assignment.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_CONFIGURATION__WINDOW_WIDTH, oldWindowWidth, windowWidth));
	}

	
	public int getWindowHeight() {
		return windowHeight;
	}

	
	public void setWindowHeight(int newWindowHeight) {
		int oldWindowHeight = windowHeight;
		windowHeight = newWindowHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_CONFIGURATION__WINDOW_HEIGHT, oldWindowHeight, windowHeight));
	}

	
	public int getMaxWindowWidth() {
		return maxWindowWidth;
	}

	
	/**
	 * Nothing here ties the max and min sizes to each other or to the window size; any int,
	 * negatives included, is stored as given.
	 */
	public void setMaxWindowWidth(int newMaxWindowWidth) {
		int oldMaxWindowWidth = maxWindowWidth;
		maxWindowWidth = newMaxWindowWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_CONFIGURATION__MAX_WINDOW_WIDTH, oldMaxWindowWidth, maxWindowWidth));
	}

	
	public int getMaxWindowHeight() {
		return maxWindowHeight;
	}

	
	public void setMaxWindowHeight(int newMaxWindowHeight) {
		int oldMaxWindowHeight = maxWindowHeight;
		maxWindowHeight = newMaxWindowHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_CONFIGURATION__MAX_WINDOW_HEIGHT, oldMaxWindowHeight, maxWindowHeight));
	}

	
	public int getMinWindowWidth() {
		return minWindowWidth;
	}

	
	public void setMinWindowWidth(int newMinWindowWidth) {
		int oldMinWindowWidth = minWindowWidth;
		minWindowWidth = newMinWindowWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_CONFIGURATION__MIN_WINDOW_WIDTH, oldMinWindowWidth, minWindowWidth));
	}

	
	public int getMinWindowHeight() {
		return minWindowHeight;
	}

	
	public void setMinWindowHeight(int newMinWindowHeight) {
		int oldMinWindowHeight = minWindowHeight;
		minWindowHeight = newMinWindowHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_CONFIGURATION__MIN_WINDOW_HEIGHT, oldMinWindowHeight, minWindowHeight));
	}

	
	public String getChecksum() {
		return checksum;
	}

	
	/**
	 * Stores the string as given, null included; its format is not checked here.
	 */
	public void setChecksum(String newChecksum) {
		String oldChecksum = checksum;
		checksum = newChecksum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_CONFIGURATION__CHECKSUM, oldChecksum, checksum));
	}

	
	/**
	 * Creates the list on the first call and returns that same instance after that. The list is
	 * bound to this object and to VISU_CONFIGURATION__VISU_LANGUAGES, so changes to it are
	 * reported through this object, and as a unique list it refuses to add a language that is
	 * already present.
	 */
	public EList<String> getVisuLanguages() {
		if (visuLanguages == null) {
			visuLanguages = new EDataTypeUniqueEList<String>(String.class, this, VisuRtModelPackage.VISU_CONFIGURATION__VISU_LANGUAGES);
		}
		return visuLanguages;
	}

	
	public String getDefaultVisuLanguage() {
		return defaultVisuLanguage;
	}

	
	/**
	 * Nothing checks that the value appears in getVisuLanguages(); the two are kept independently.
	 */
	public void setDefaultVisuLanguage(String newDefaultVisuLanguage) {
		String oldDefaultVisuLanguage = defaultVisuLanguage;
		defaultVisuLanguage = newDefaultVisuLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_CONFIGURATION__DEFAULT_VISU_LANGUAGE, oldDefaultVisuLanguage, defaultVisuLanguage));
	}

	
	public String getComment() {
		return comment;
	}

	
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_CONFIGURATION__COMMENT, oldComment, comment));
	}

	
	public String getProgramName() {
		return programName;
	}

	
	public void setProgramName(String newProgramName) {
		String oldProgramName = programName;
		programName = newProgramName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_CONFIGURATION__PROGRAM_NAME, oldProgramName, programName));
	}

	
	public String getPosition() {
		return position;
	}

	
	public void setPosition(String newPosition) {
		String oldPosition = position;
		position = newPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, VisuRtModelPackage.VISU_CONFIGURATION__POSITION, oldPosition, position));
	}

	
	/**
	 * Int values come back boxed as Integer. The resolve and coreType flags matter only for IDs
	 * outside these twelve, which go to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case VisuRtModelPackage.VISU_CONFIGURATION__WINDOW_WIDTH:
				return getWindowWidth();
			case VisuRtModelPackage.VISU_CONFIGURATION__WINDOW_HEIGHT:
				return getWindowHeight();
			case VisuRtModelPackage.VISU_CONFIGURATION__MAX_WINDOW_WIDTH:
				return getMaxWindowWidth();
			case VisuRtModelPackage.VISU_CONFIGURATION__MAX_WINDOW_HEIGHT:
				return getMaxWindowHeight();
			case VisuRtModelPackage.VISU_CONFIGURATION__MIN_WINDOW_WIDTH:
				return getMinWindowWidth();
			case VisuRtModelPackage.VISU_CONFIGURATION__MIN_WINDOW_HEIGHT:
				return getMinWindowHeight();
			case VisuRtModelPackage.VISU_CONFIGURATION__CHECKSUM:
				return getChecksum();
			case VisuRtModelPackage.VISU_CONFIGURATION__VISU_LANGUAGES:
				// Returns the list itself, creating it if needed, not a copy.
				return getVisuLanguages();
			case VisuRtModelPackage.VISU_CONFIGURATION__DEFAULT_VISU_LANGUAGE:
				return getDefaultVisuLanguage();
			case VisuRtModelPackage.VISU_CONFIGURATION__COMMENT:
				return getComment();
			case VisuRtModelPackage.VISU_CONFIGURATION__PROGRAM_NAME:
				return getProgramName();
			case VisuRtModelPackage.VISU_CONFIGURATION__POSITION:
				return getPosition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	
	/**
	 * newValue must match the feature's type: an Integer for the sizes, a String for the text
	 * features and a Collection of String for the languages. A null Integer fails with
	 * NullPointerException on unboxing, and any wrong type fails with ClassCastException.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case VisuRtModelPackage.VISU_CONFIGURATION__WINDOW_WIDTH:
				setWindowWidth((Integer)newValue);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__WINDOW_HEIGHT:
				setWindowHeight((Integer)newValue);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__MAX_WINDOW_WIDTH:
				setMaxWindowWidth((Integer)newValue);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__MAX_WINDOW_HEIGHT:
				setMaxWindowHeight((Integer)newValue);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__MIN_WINDOW_WIDTH:
				setMinWindowWidth((Integer)newValue);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__MIN_WINDOW_HEIGHT:
				setMinWindowHeight((Integer)newValue);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__CHECKSUM:
				setChecksum((String)newValue);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__VISU_LANGUAGES:
				// The whole list is replaced by clearing it and then adding the new values, so a
				// value of [de, en, de] ends up as [de, en] because the unique list drops the
				// repeat.
				getVisuLanguages().clear();
				getVisuLanguages().addAll((Collection<? extends String>)newValue);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__DEFAULT_VISU_LANGUAGE:
				setDefaultVisuLanguage((String)newValue);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__COMMENT:
				setComment((String)newValue);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__PROGRAM_NAME:
				setProgramName((String)newValue);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__POSITION:
				setPosition((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	
	/**
	 * Each single-valued feature is reset through its setter, so listeners get a SET notification
	 * back to the default.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case VisuRtModelPackage.VISU_CONFIGURATION__WINDOW_WIDTH:
				setWindowWidth(WINDOW_WIDTH_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__WINDOW_HEIGHT:
				setWindowHeight(WINDOW_HEIGHT_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__MAX_WINDOW_WIDTH:
				setMaxWindowWidth(MAX_WINDOW_WIDTH_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__MAX_WINDOW_HEIGHT:
				setMaxWindowHeight(MAX_WINDOW_HEIGHT_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__MIN_WINDOW_WIDTH:
				setMinWindowWidth(MIN_WINDOW_WIDTH_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__MIN_WINDOW_HEIGHT:
				setMinWindowHeight(MIN_WINDOW_HEIGHT_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__CHECKSUM:
				setChecksum(CHECKSUM_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__VISU_LANGUAGES:
				// If the list was never accessed, this call creates it before clearing it.
				getVisuLanguages().clear();
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__DEFAULT_VISU_LANGUAGE:
				setDefaultVisuLanguage(DEFAULT_VISU_LANGUAGE_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__PROGRAM_NAME:
				setProgramName(PROGRAM_NAME_EDEFAULT);
				return;
			case VisuRtModelPackage.VISU_CONFIGURATION__POSITION:
				setPosition(POSITION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	
	/**
	 * Compares the fields with their defaults instead of recording whether a setter ran. Setting
	 * windowWidth to 0 explicitly still reports false, and setting it to 1024 reports true.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case VisuRtModelPackage.VISU_CONFIGURATION__WINDOW_WIDTH:
				return windowWidth != WINDOW_WIDTH_EDEFAULT;
			case VisuRtModelPackage.VISU_CONFIGURATION__WINDOW_HEIGHT:
				return windowHeight != WINDOW_HEIGHT_EDEFAULT;
			case VisuRtModelPackage.VISU_CONFIGURATION__MAX_WINDOW_WIDTH:
				return maxWindowWidth != MAX_WINDOW_WIDTH_EDEFAULT;
			case VisuRtModelPackage.VISU_CONFIGURATION__MAX_WINDOW_HEIGHT:
				return maxWindowHeight != MAX_WINDOW_HEIGHT_EDEFAULT;
			case VisuRtModelPackage.VISU_CONFIGURATION__MIN_WINDOW_WIDTH:
				return minWindowWidth != MIN_WINDOW_WIDTH_EDEFAULT;
			case VisuRtModelPackage.VISU_CONFIGURATION__MIN_WINDOW_HEIGHT:
				return minWindowHeight != MIN_WINDOW_HEIGHT_EDEFAULT;
			case VisuRtModelPackage.VISU_CONFIGURATION__CHECKSUM:
				// With a null default this reduces to checksum != null; the equals branch runs
				// only when the default is non-null.
				return CHECKSUM_EDEFAULT == null ? checksum != null : !CHECKSUM_EDEFAULT.equals(checksum);
			case VisuRtModelPackage.VISU_CONFIGURATION__VISU_LANGUAGES:
				// Reads the field instead of calling getVisuLanguages, so this check never creates
				// the list; an empty list counts as unset.
				return visuLanguages != null && !visuLanguages.isEmpty();
			case VisuRtModelPackage.VISU_CONFIGURATION__DEFAULT_VISU_LANGUAGE:
				return DEFAULT_VISU_LANGUAGE_EDEFAULT == null ? defaultVisuLanguage != null : !DEFAULT_VISU_LANGUAGE_EDEFAULT.equals(defaultVisuLanguage);
			case VisuRtModelPackage.VISU_CONFIGURATION__COMMENT:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case VisuRtModelPackage.VISU_CONFIGURATION__PROGRAM_NAME:
				return PROGRAM_NAME_EDEFAULT == null ? programName != null : !PROGRAM_NAME_EDEFAULT.equals(programName);
			case VisuRtModelPackage.VISU_CONFIGURATION__POSITION:
				return POSITION_EDEFAULT == null ? position != null : !POSITION_EDEFAULT.equals(position);
		}
		return super.eIsSet(featureID);
	}

	
	@Override
	public String toString() {
		// A proxy prints only the base form, since its fields hold no loaded values.
		if (eIsProxy()) return super.toString();

		// All twelve values follow in declaration order. Null strings and a language list that was
		// never created print as null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (windowWidth: ");
		result.append(windowWidth);
		result.append(", windowHeight: ");
		result.append(windowHeight);
		result.append(", maxWindowWidth: ");
		result.append(maxWindowWidth);
		result.append(", maxWindowHeight: ");
		result.append(maxWindowHeight);
		result.append(", minWindowWidth: ");
		result.append(minWindowWidth);
		result.append(", minWindowHeight: ");
		result.append(minWindowHeight);
		result.append(", checksum: ");
		result.append(checksum);
		result.append(", visuLanguages: ");
		result.append(visuLanguages);
		result.append(", defaultVisuLanguage: ");
		result.append(defaultVisuLanguage);
		result.append(", comment: ");
		result.append(comment);
		result.append(", programName: ");
		result.append(programName);
		result.append(", position: ");
		result.append(position);
		result.append(')');
		return result.toString();
	}

	
} //VisuConfigurationImpl
