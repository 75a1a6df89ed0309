/*
 * Holds one project's property record as an EMF object with twenty-six attributes, all Strings
 * except the boolean active. Each attribute has a static default constant that seeds its field, is
 * restored by eUnset and is the reference value for eIsSet. Typed setters store the new value and
 * then, if listeners are attached, send a SET notification that carries a fixed feature ID from 0
 * to 25 with the old and new values. The reflective eGet, eSet, eUnset and eIsSet switch on those
 * same IDs and delegate to the typed accessors, so the numbers in the setters and in the four
 * switches must stay in step. toString prints every field and masks the password.
 */
package com.dravera.pas.platform.logic.internal.pasproject.impl;

import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * Extends EObjectImpl, so adapter lists, proxy state and the reflective handling of any feature ID
 * outside 0 to 25 come from the superclass, while this class handles only its own twenty-six
 * attributes.
 */
public class ProjectPropertiesImpl extends EObjectImpl implements ProjectProperties {
	/**
	 * A null default means the field starts null, and eIsSet reports the feature as set as soon as
	 * it holds any non-null value, including the empty string.
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * Each field is initialised from its constant, so a new object already holds every default
	 * before any setter runs, and getName returns null until a name is assigned.
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * Empty-string default: eIsSet compares with equals, so storing null here counts as set,
	 * because "".equals(null) is false.
	 */
	protected static final String COMMENT_EDEFAULT = "";

	protected String comment = COMMENT_EDEFAULT;

	/**
	 * This is the only primitive attribute, so its default false is compared with != in eIsSet
	 * rather than with equals.
	 */
	protected static final boolean ACTIVE_EDEFAULT = false;

	protected boolean active = ACTIVE_EDEFAULT;

	/**
	 * Non-empty default, so a fresh object returns "PasProject" from getObjectType while eIsSet(3)
	 * still reports false.
	 */
	protected static final String OBJECT_TYPE_EDEFAULT = "PasProject";

	protected String objectType = OBJECT_TYPE_EDEFAULT;

	protected static final String AUTHOR_EDEFAULT = "";

	protected String author = AUTHOR_EDEFAULT;

	protected static final String PROJECT_DIRECTORY_EDEFAULT = null;

	protected String projectDirectory = PROJECT_DIRECTORY_EDEFAULT;

	protected static final String BUILD_CRC_EDEFAULT = null;

	protected String buildCRC = BUILD_CRC_EDEFAULT;

	protected static final String LOCKED_BY_USER_NAME_EDEFAULT = null;

	protected String lockedByUserName = LOCKED_BY_USER_NAME_EDEFAULT;

	/**
	 * Version starts as the string "1". eIsSet(8) becomes true only when it holds something else,
	 * for example "2", and becomes false again when "1" is set back.
	 */
	protected static final String VERSION_EDEFAULT = "1";

	protected String version = VERSION_EDEFAULT;

	protected static final String APPROVED_BY_EDEFAULT = "";

	protected String approvedBy = APPROVED_BY_EDEFAULT;

	protected static final String CREATION_DATE_EDEFAULT = null;

	protected String creationDate = CREATION_DATE_EDEFAULT;

	protected static final String LAST_DOWNLOAD_DATE_EDEFAULT = null;

	protected String lastDownloadDate = LAST_DOWNLOAD_DATE_EDEFAULT;

	protected static final String FS_PROJECT_CHECKSUM_EDEFAULT = null;

	protected String fsProjectChecksum = FS_PROJECT_CHECKSUM_EDEFAULT;

	protected static final String FS_PROJECT_CHECKSUM_PARAMETERS_ONLY_EDEFAULT = null;

	protected String fsProjectChecksumParametersOnly = FS_PROJECT_CHECKSUM_PARAMETERS_ONLY_EDEFAULT;

	protected static final String FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT = null;

	protected String fsProjectChecksumExcludingParameterValues = FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT;

	protected static final String LAST_MODIFIED_DATE_EDEFAULT = null;

	protected String lastModifiedDate = LAST_MODIFIED_DATE_EDEFAULT;

	protected static final String VERSION_BUILT_WITH_EDEFAULT = null;

	protected String versionBuiltWith = VERSION_BUILT_WITH_EDEFAULT;

	/**
	 * Defaults that are non-null strings, such as this one, are what the getters return before any
	 * setter runs, and what eUnset writes back.
	 */
	protected static final String DIAGNOSTIC_LANGUAGE_EDEFAULT = "en";

	protected String diagnosticLanguage = DIAGNOSTIC_LANGUAGE_EDEFAULT;

	/**
	 * This flag and the next are kept as Strings rather than booleans, so eSet casts their values
	 * to String and eIsSet compares them with equals against the shared default.
	 */
	protected static final String DISABLE_ONLINE_CHANGE_EDEFAULT = "N";

	protected String disableOnlineChange = DISABLE_ONLINE_CHANGE_EDEFAULT;

	protected static final String PAS_CONNECT_SUB_PROJECT_EDEFAULT = "N";

	protected String pasConnectSubProject = PAS_CONNECT_SUB_PROJECT_EDEFAULT;

	protected static final String PAS_CONNECT_EXCHANGE_FOLDER_EDEFAULT = null;

	protected String pasConnectExchangeFolder = PAS_CONNECT_EXCHANGE_FOLDER_EDEFAULT;

	protected static final String PAS_CONNECT_VERSION_EDEFAULT = "";

	protected String pasConnectVersion = PAS_CONNECT_VERSION_EDEFAULT;

	protected static final String APPLY_DOWNLOAD_SOURCE_EDEFAULT = "";

	protected String applyDownloadSource = APPLY_DOWNLOAD_SOURCE_EDEFAULT;

	protected static final String DOWNLOAD_SOURCE_DEVICE_EDEFAULT = null;

	protected String downloadSourceDevice = DOWNLOAD_SOURCE_DEVICE_EDEFAULT;

	protected static final String DOWNLOAD_SOURCE_PASSWORD_EDEFAULT = null;

	/**
	 * The getter, eGet and the setter's notification all carry this value exactly as stored, and
	 * only toString masks it.
	 */
	protected String downloadSourcePassword = DOWNLOAD_SOURCE_PASSWORD_EDEFAULT;

	protected static final String BUILD_TIME_EDEFAULT = null;

	protected String buildTime = BUILD_TIME_EDEFAULT;

	/**
	 * The constructor is protected, so only subclasses or classes in this package can create
	 * instances. All fields already hold their defaults when it runs.
	 */
	protected ProjectPropertiesImpl() {
		super();
	}

	/**
	 * Supplies the EClass from the package's literals, which EObjectImpl reports as this object's
	 * metadata unless another class has been set on the instance.
	 */
	@Override
	protected EClass eStaticClass() {
		return PasProjectPackage.Literals.PROJECT_PROPERTIES;
	}

	@Override
	public String getName() {
		return name;
	}

	/**
	 * The setter accepts null and performs no validation. It sends a notification even when the
	 * new value equals the old one, so listeners cannot rely on a change having taken place.
	 */
	@Override
	public void setName(String newName) {
		// The old value is captured before the field is overwritten, so the notification can
		// report both values.
		String oldName = name;
		name = newName;
		// The check comes after the store, so listeners that read getName during the notification
		// see the new value. When delivery is off or no adapters are attached, no
		// ENotificationImpl is built at all.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	@Override
	public String getComment() {
		return comment;
	}

	@Override
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldComment, comment));
	}

	@Override
	public boolean isActive() {
		return active;
	}

	/**
	 * The boolean setter follows the same order as the String setters but uses the primitive
	 * overload of ENotificationImpl.
	 */
	@Override
	public void setActive(boolean newActive) {
		boolean oldActive = active;
		active = newActive;
		// Because the primitive pair goes to the boolean constructor, listeners can read the
		// values with getOldBooleanValue and getNewBooleanValue.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldActive, active));
	}

	@Override
	public String getObjectType() {
		return objectType;
	}

	@Override
	public void setObjectType(String newObjectType) {
		String oldObjectType = objectType;
		objectType = newObjectType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldObjectType, objectType));
	}

	@Override
	public String getAuthor() {
		return author;
	}

	@Override
	public void setAuthor(String newAuthor) {
		String oldAuthor = author;
		author = newAuthor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAuthor, author));
	}

	@Override
	public String getProjectDirectory() {
		return projectDirectory;
	}

	@Override
	public void setProjectDirectory(String newProjectDirectory) {
		String oldProjectDirectory = projectDirectory;
		projectDirectory = newProjectDirectory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldProjectDirectory, projectDirectory));
	}

	@Override
	public String getBuildCRC() {
		return buildCRC;
	}

	@Override
	public void setBuildCRC(String newBuildCRC) {
		String oldBuildCRC = buildCRC;
		buildCRC = newBuildCRC;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldBuildCRC, buildCRC));
	}

	@Override
	public String getLockedByUserName() {
		return lockedByUserName;
	}

	@Override
	public void setLockedByUserName(String newLockedByUserName) {
		String oldLockedByUserName = lockedByUserName;
		lockedByUserName = newLockedByUserName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldLockedByUserName, lockedByUserName));
	}

	@Override
	public String getVersion() {
		return version;
	}

	/**
	 * Feature ID 8 here must match case 8 in eGet, eSet, eUnset and eIsSet. A mismatch would route
	 * reflective access to a different field.
	 */
	@Override
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldVersion, version));
	}

	@Override
	public String getApprovedBy() {
		return approvedBy;
	}

	@Override
	public void setApprovedBy(String newApprovedBy) {
		String oldApprovedBy = approvedBy;
		approvedBy = newApprovedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldApprovedBy, approvedBy));
	}

	@Override
	public String getCreationDate() {
		return creationDate;
	}

	@Override
	public void setCreationDate(String newCreationDate) {
		String oldCreationDate = creationDate;
		creationDate = newCreationDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldCreationDate, creationDate));
	}

	@Override
	public String getLastDownloadDate() {
		return lastDownloadDate;
	}

	@Override
	public void setLastDownloadDate(String newLastDownloadDate) {
		String oldLastDownloadDate = lastDownloadDate;
		lastDownloadDate = newLastDownloadDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldLastDownloadDate, lastDownloadDate));
	}

	@Override
	public String getFsProjectChecksum() {
		return fsProjectChecksum;
	}

	@Override
	public void setFsProjectChecksum(String newFsProjectChecksum) {
		String oldFsProjectChecksum = fsProjectChecksum;
		fsProjectChecksum = newFsProjectChecksum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldFsProjectChecksum, fsProjectChecksum));
	}

	@Override
	public String getFsProjectChecksumParametersOnly() {
		return fsProjectChecksumParametersOnly;
	}

	/**
	 * The long setter works the same way as the short ones. ID 13 is what listeners and the
	 * reflective switches use to tell this checksum apart from the two neighbouring checksum
	 * attributes.
	 */
	@Override
	public void setFsProjectChecksumParametersOnly(String newFsProjectChecksumParametersOnly) {
		String oldFsProjectChecksumParametersOnly = fsProjectChecksumParametersOnly;
		fsProjectChecksumParametersOnly = newFsProjectChecksumParametersOnly;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldFsProjectChecksumParametersOnly,
					fsProjectChecksumParametersOnly));
	}

	@Override
	public String getFsProjectChecksumExcludingParameterValues() {
		return fsProjectChecksumExcludingParameterValues;
	}

	@Override
	public void setFsProjectChecksumExcludingParameterValues(String newFsProjectChecksumExcludingParameterValues) {
		String oldFsProjectChecksumExcludingParameterValues = fsProjectChecksumExcludingParameterValues;
		fsProjectChecksumExcludingParameterValues = newFsProjectChecksumExcludingParameterValues;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldFsProjectChecksumExcludingParameterValues,
					fsProjectChecksumExcludingParameterValues));
	}

	@Override
	public String getLastModifiedDate() {
		return lastModifiedDate;
	}

	@Override
	public void setLastModifiedDate(String newLastModifiedDate) {
		String oldLastModifiedDate = lastModifiedDate;
		lastModifiedDate = newLastModifiedDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldLastModifiedDate, lastModifiedDate));
	}

	@Override
	public String getVersionBuiltWith() {
		return versionBuiltWith;
	}

	@Override
	public void setVersionBuiltWith(String newVersionBuiltWith) {
		String oldVersionBuiltWith = versionBuiltWith;
		versionBuiltWith = newVersionBuiltWith;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldVersionBuiltWith, versionBuiltWith));
	}

	@Override
	public String getDiagnosticLanguage() {
		return diagnosticLanguage;
	}

	@Override
	public void setDiagnosticLanguage(String newDiagnosticLanguage) {
		String oldDiagnosticLanguage = diagnosticLanguage;
		diagnosticLanguage = newDiagnosticLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldDiagnosticLanguage, diagnosticLanguage));
	}

	@Override
	public String getDisableOnlineChange() {
		return disableOnlineChange;
	}

	@Override
	public void setDisableOnlineChange(String newDisableOnlineChange) {
		String oldDisableOnlineChange = disableOnlineChange;
		disableOnlineChange = newDisableOnlineChange;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldDisableOnlineChange, disableOnlineChange));
	}

	@Override
	public String getPasConnectSubProject() {
		return pasConnectSubProject;
	}

	@Override
	public void setPasConnectSubProject(String newPasConnectSubProject) {
		String oldPasConnectSubProject = pasConnectSubProject;
		pasConnectSubProject = newPasConnectSubProject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldPasConnectSubProject, pasConnectSubProject));
	}

	@Override
	public String getPasConnectExchangeFolder() {
		return pasConnectExchangeFolder;
	}

	@Override
	public void setPasConnectExchangeFolder(String newPasConnectExchangeFolder) {
		String oldPasConnectExchangeFolder = pasConnectExchangeFolder;
		pasConnectExchangeFolder = newPasConnectExchangeFolder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldPasConnectExchangeFolder, pasConnectExchangeFolder));
	}

	@Override
	public String getPasConnectVersion() {
		return pasConnectVersion;
	}

	@Override
	public void setPasConnectVersion(String newPasConnectVersion) {
		String oldPasConnectVersion = pasConnectVersion;
		pasConnectVersion = newPasConnectVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldPasConnectVersion, pasConnectVersion));
	}

	@Override
	public String getApplyDownloadSource() {
		return applyDownloadSource;
	}

	@Override
	public void setApplyDownloadSource(String newApplyDownloadSource) {
		String oldApplyDownloadSource = applyDownloadSource;
		applyDownloadSource = newApplyDownloadSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldApplyDownloadSource, applyDownloadSource));
	}

	@Override
	public String getDownloadSourceDevice() {
		return downloadSourceDevice;
	}

	@Override
	public void setDownloadSourceDevice(String newDownloadSourceDevice) {
		String oldDownloadSourceDevice = downloadSourceDevice;
		downloadSourceDevice = newDownloadSourceDevice;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldDownloadSourceDevice, downloadSourceDevice));
	}

	@Override
	public String getDownloadSourcePassword() {
		return downloadSourcePassword;
	}

	/**
	 * The notification hands the unmasked old and new password values to every attached listener.
	 */
	@Override
	public void setDownloadSourcePassword(String newDownloadSourcePassword) {
		String oldDownloadSourcePassword = downloadSourcePassword;
		downloadSourcePassword = newDownloadSourcePassword;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldDownloadSourcePassword, downloadSourcePassword));
	}

	@Override
	public String getBuildTime() {
		return buildTime;
	}

	/**
	 * ID 25 is the highest feature ID this class handles, and every larger ID falls through to
	 * EObjectImpl in each switch.
	 */
	@Override
	public void setBuildTime(String newBuildTime) {
		String oldBuildTime = buildTime;
		buildTime = newBuildTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldBuildTime, buildTime));
	}

	/**
	 * Maps each feature ID to its typed getter. resolve and coreType are ignored because every
	 * feature here holds a plain value with nothing to resolve.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getName();
		case 1:
			return getComment();
		case 2:
			// The boolean is autoboxed, so reflective callers receive a Boolean object for ID 2
			// and never null.
			return isActive();
		case 3:
			return getObjectType();
		case 4:
			return getAuthor();
		case 5:
			return getProjectDirectory();
		case 6:
			return getBuildCRC();
		case 7:
			return getLockedByUserName();
		case 8:
			return getVersion();
		case 9:
			return getApprovedBy();
		case 10:
			return getCreationDate();
		case 11:
			return getLastDownloadDate();
		case 12:
			return getFsProjectChecksum();
		case 13:
			return getFsProjectChecksumParametersOnly();
		case 14:
			return getFsProjectChecksumExcludingParameterValues();
		case 15:
			return getLastModifiedDate();
		case 16:
			return getVersionBuiltWith();
		case 17:
			return getDiagnosticLanguage();
		case 18:
			return getDisableOnlineChange();
		case 19:
			return getPasConnectSubProject();
		case 20:
			return getPasConnectExchangeFolder();
		case 21:
			return getPasConnectVersion();
		case 22:
			return getApplyDownloadSource();
		case 23:
			return getDownloadSourceDevice();
		case 24:
			return getDownloadSourcePassword();
		case 25:
			return getBuildTime();
		}
		// IDs this class does not know are passed to EObjectImpl, which handles them for its own
		// features or rejects them.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Writes go through the typed setters, so a reflective write sends the same notification as a
	 * direct call, and a feature ID passes through only one case.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			// A String cast lets null through, which stores null. A value of any other type throws
			// ClassCastException before the field changes.
			setName((String) newValue);
			return;
		case 1:
			setComment((String) newValue);
			return;
		case 2:
			// The cast and the automatic unboxing mean that a null value throws
			// NullPointerException and a non-Boolean value throws ClassCastException, and in both
			// cases active keeps its old value.
			setActive((Boolean) newValue);
			return;
		case 3:
			setObjectType((String) newValue);
			return;
		case 4:
			setAuthor((String) newValue);
			return;
		case 5:
			setProjectDirectory((String) newValue);
			return;
		case 6:
			setBuildCRC((String) newValue);
			return;
		case 7:
			setLockedByUserName((String) newValue);
			return;
		case 8:
			setVersion((String) newValue);
			return;
		case 9:
			setApprovedBy((String) newValue);
			return;
		case 10:
			setCreationDate((String) newValue);
			return;
		case 11:
			setLastDownloadDate((String) newValue);
			return;
		case 12:
			setFsProjectChecksum((String) newValue);
			return;
		case 13:
			setFsProjectChecksumParametersOnly((String) newValue);
			return;
		case 14:
			setFsProjectChecksumExcludingParameterValues((String) newValue);
			return;
		case 15:
			setLastModifiedDate((String) newValue);
			return;
		case 16:
			setVersionBuiltWith((String) newValue);
			return;
		case 17:
			setDiagnosticLanguage((String) newValue);
			return;
		case 18:
			setDisableOnlineChange((String) newValue);
			return;
		case 19:
			setPasConnectSubProject((String) newValue);
			return;
		case 20:
			setPasConnectExchangeFolder((String) newValue);
			return;
		case 21:
			setPasConnectVersion((String) newValue);
			return;
		case 22:
			setApplyDownloadSource((String) newValue);
			return;
		case 23:
			setDownloadSourceDevice((String) newValue);
			return;
		case 24:
			setDownloadSourcePassword((String) newValue);
			return;
		case 25:
			setBuildTime((String) newValue);
			return;
		}
		// Unmatched IDs are delegated, so inherited features remain writable through the same
		// entry point.
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets a feature by calling its setter with the default constant rather than assigning the
	 * field. An unset therefore sends a SET notification, not an UNSET one, and eIsSet for that ID
	 * then returns false.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setName(NAME_EDEFAULT);
			return;
		case 1:
			setComment(COMMENT_EDEFAULT);
			return;
		case 2:
			// For the boolean, the reset writes false through setActive, so listeners see the old
			// value as the notification's old boolean.
			setActive(ACTIVE_EDEFAULT);
			return;
		case 3:
			setObjectType(OBJECT_TYPE_EDEFAULT);
			return;
		case 4:
			setAuthor(AUTHOR_EDEFAULT);
			return;
		case 5:
			setProjectDirectory(PROJECT_DIRECTORY_EDEFAULT);
			return;
		case 6:
			setBuildCRC(BUILD_CRC_EDEFAULT);
			return;
		case 7:
			setLockedByUserName(LOCKED_BY_USER_NAME_EDEFAULT);
			return;
		case 8:
			// For example, eUnset(8) sets version back to "1", not to null, and getVersion returns
			// "1" afterwards.
			setVersion(VERSION_EDEFAULT);
			return;
		case 9:
			setApprovedBy(APPROVED_BY_EDEFAULT);
			return;
		case 10:
			setCreationDate(CREATION_DATE_EDEFAULT);
			return;
		case 11:
			setLastDownloadDate(LAST_DOWNLOAD_DATE_EDEFAULT);
			return;
		case 12:
			setFsProjectChecksum(FS_PROJECT_CHECKSUM_EDEFAULT);
			return;
		case 13:
			setFsProjectChecksumParametersOnly(FS_PROJECT_CHECKSUM_PARAMETERS_ONLY_EDEFAULT);
			return;
		case 14:
			setFsProjectChecksumExcludingParameterValues(FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT);
			return;
		case 15:
			setLastModifiedDate(LAST_MODIFIED_DATE_EDEFAULT);
			return;
		case 16:
			setVersionBuiltWith(VERSION_BUILT_WITH_EDEFAULT);
			return;
		case 17:
			setDiagnosticLanguage(DIAGNOSTIC_LANGUAGE_EDEFAULT);
			return;
		case 18:
			setDisableOnlineChange(DISABLE_ONLINE_CHANGE_EDEFAULT);
			return;
		case 19:
			setPasConnectSubProject(PAS_CONNECT_SUB_PROJECT_EDEFAULT);
			return;
		case 20:
			setPasConnectExchangeFolder(PAS_CONNECT_EXCHANGE_FOLDER_EDEFAULT);
			return;
		case 21:
			setPasConnectVersion(PAS_CONNECT_VERSION_EDEFAULT);
			return;
		case 22:
			setApplyDownloadSource(APPLY_DOWNLOAD_SOURCE_EDEFAULT);
			return;
		case 23:
			setDownloadSourceDevice(DOWNLOAD_SOURCE_DEVICE_EDEFAULT);
			return;
		case 24:
			setDownloadSourcePassword(DOWNLOAD_SOURCE_PASSWORD_EDEFAULT);
			return;
		case 25:
			setBuildTime(BUILD_TIME_EDEFAULT);
			return;
		}
		// Unknown IDs are left to EObjectImpl, in the same way as in eGet and eSet.
		super.eUnset(featureID);
	}

	/**
	 * A feature counts as set when its value differs from its default, not when a setter has been
	 * called. Setting a field to its own default therefore leaves it reported as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// The null test on the constant chooses the comparison. With a null default only a
			// non-null value counts, and otherwise equals decides, which also treats a null value
			// as set.
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case 1:
			// Example: comment defaults to "", so after setComment(null) the check is
			// !"".equals(null), which is true, while after setComment("") it is false.
			return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
		case 2:
			// The primitive comparison needs no null handling, so active counts as set exactly
			// when it is true.
			return active != ACTIVE_EDEFAULT;
		case 3:
			return OBJECT_TYPE_EDEFAULT == null ? objectType != null : !OBJECT_TYPE_EDEFAULT.equals(objectType);
		case 4:
			return AUTHOR_EDEFAULT == null ? author != null : !AUTHOR_EDEFAULT.equals(author);
		case 5:
			return PROJECT_DIRECTORY_EDEFAULT == null ? projectDirectory != null : !PROJECT_DIRECTORY_EDEFAULT.equals(projectDirectory);
		case 6:
			return BUILD_CRC_EDEFAULT == null ? buildCRC != null : !BUILD_CRC_EDEFAULT.equals(buildCRC);
		case 7:
			return LOCKED_BY_USER_NAME_EDEFAULT == null ? lockedByUserName != null : !LOCKED_BY_USER_NAME_EDEFAULT.equals(lockedByUserName);
		case 8:
			// Example: after setVersion("2") this returns true, and after setVersion("1") or
			// eUnset(8) it returns false again.
			return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		case 9:
			return APPROVED_BY_EDEFAULT == null ? approvedBy != null : !APPROVED_BY_EDEFAULT.equals(approvedBy);
		case 10:
			return CREATION_DATE_EDEFAULT == null ? creationDate != null : !CREATION_DATE_EDEFAULT.equals(creationDate);
		case 11:
			return LAST_DOWNLOAD_DATE_EDEFAULT == null ? lastDownloadDate != null : !LAST_DOWNLOAD_DATE_EDEFAULT.equals(lastDownloadDate);
		case 12:
			return FS_PROJECT_CHECKSUM_EDEFAULT == null ? fsProjectChecksum != null : !FS_PROJECT_CHECKSUM_EDEFAULT.equals(fsProjectChecksum);
		case 13:
			return FS_PROJECT_CHECKSUM_PARAMETERS_ONLY_EDEFAULT == null ? fsProjectChecksumParametersOnly != null : !FS_PROJECT_CHECKSUM_PARAMETERS_ONLY_EDEFAULT.equals(fsProjectChecksumParametersOnly);
		case 14:
			return FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT == null ? fsProjectChecksumExcludingParameterValues != null
					: !FS_PROJECT_CHECKSUM_EXCLUDING_PARAMETER_VALUES_EDEFAULT.equals(fsProjectChecksumExcludingParameterValues);
		case 15:
			return LAST_MODIFIED_DATE_EDEFAULT == null ? lastModifiedDate != null : !LAST_MODIFIED_DATE_EDEFAULT.equals(lastModifiedDate);
		case 16:
			return VERSION_BUILT_WITH_EDEFAULT == null ? versionBuiltWith != null : !VERSION_BUILT_WITH_EDEFAULT.equals(versionBuiltWith);
		case 17:
			return DIAGNOSTIC_LANGUAGE_EDEFAULT == null ? diagnosticLanguage != null : !DIAGNOSTIC_LANGUAGE_EDEFAULT.equals(diagnosticLanguage);
		case 18:
			return DISABLE_ONLINE_CHANGE_EDEFAULT == null ? disableOnlineChange != null : !DISABLE_ONLINE_CHANGE_EDEFAULT.equals(disableOnlineChange);
		case 19:
			return PAS_CONNECT_SUB_PROJECT_EDEFAULT == null ? pasConnectSubProject != null : !PAS_CONNECT_SUB_PROJECT_EDEFAULT.equals(pasConnectSubProject);
		case 20:
			return PAS_CONNECT_EXCHANGE_FOLDER_EDEFAULT == null ? pasConnectExchangeFolder != null : !PAS_CONNECT_EXCHANGE_FOLDER_EDEFAULT.equals(pasConnectExchangeFolder);
		case 21:
			return PAS_CONNECT_VERSION_EDEFAULT == null ? pasConnectVersion != null : !PAS_CONNECT_VERSION_EDEFAULT.equals(pasConnectVersion);
		case 22:
			return APPLY_DOWNLOAD_SOURCE_EDEFAULT == null ? applyDownloadSource != null : !APPLY_DOWNLOAD_SOURCE_EDEFAULT.equals(applyDownloadSource);
		case 23:
			return DOWNLOAD_SOURCE_DEVICE_EDEFAULT == null ? downloadSourceDevice != null : !DOWNLOAD_SOURCE_DEVICE_EDEFAULT.equals(downloadSourceDevice);
		case 24:
			// The password counts as set whenever it is non-null, even if it is an empty string.
			return DOWNLOAD_SOURCE_PASSWORD_EDEFAULT == null ? downloadSourcePassword != null : !DOWNLOAD_SOURCE_PASSWORD_EDEFAULT.equals(downloadSourcePassword);
		case 25:
			return BUILD_TIME_EDEFAULT == null ? buildTime != null : !BUILD_TIME_EDEFAULT.equals(buildTime);
		}
		// Unknown IDs are delegated, so the superclass answers for any feature outside this
		// class's twenty-six attributes.
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy returns only the superclass text, without the field list.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// Fields are printed in feature-ID order, the password masked, and null fields appear as the text null.
		StringBuffer result = new StringBuffer(super.toString());
		// Each label is appended before its value, so the output reads "(name: x, comment: y,
		// ...", and the closing parenthesis is appended last.
		result.append(" (name: ");
		result.append(name);
		result.append(", comment: ");
		result.append(comment);
		result.append(", active: ");
		// StringBuffer prints the boolean as the text true or false.
		result.append(active);
		result.append(", objectType: ");
		result.append(objectType);
		result.append(", author: ");
		result.append(author);
		result.append(", projectDirectory: ");
		result.append(projectDirectory);
		result.append(", buildCRC: ");
		result.append(buildCRC);
		result.append(", lockedByUserName: ");
		result.append(lockedByUserName);
		result.append(", version: ");
		result.append(version);
		result.append(", approvedBy: ");
		result.append(approvedBy);
		result.append(", creationDate: ");
		result.append(creationDate);
		result.append(", lastDownloadDate: ");
		result.append(lastDownloadDate);
		result.append(", fsProjectChecksum: ");
		result.append(fsProjectChecksum);
		result.append(", fsProjectChecksumParametersOnly: ");
		result.append(fsProjectChecksumParametersOnly);
		result.append(", fsProjectChecksumExcludingParameterValues: ");
		result.append(fsProjectChecksumExcludingParameterValues);
		result.append(", lastModifiedDate: ");
		result.append(lastModifiedDate);
		result.append(", versionBuiltWith: ");
		result.append(versionBuiltWith);
		result.append(", diagnosticLanguage: ");
		result.append(diagnosticLanguage);
		result.append(", disableOnlineChange: ");
		result.append(disableOnlineChange);
		result.append(", pasConnectSubProject: ");
		result.append(pasConnectSubProject);
		result.append(", pasConnectExchangeFolder: ");
		result.append(pasConnectExchangeFolder);
		result.append(", pasConnectVersion: ");
		result.append(pasConnectVersion);
		result.append(", applyDownloadSource: ");
		result.append(applyDownloadSource);
		result.append(", downloadSourceDevice: ");
		result.append(downloadSourceDevice);
		result.append(", downloadSourcePassword: ");
		// Any non-null password, even an empty one, becomes the same eight asterisks, so the
		// printed text does not vary with the stored value.
		result.append(downloadSourcePassword == null ? null : "********");
		result.append(", buildTime: ");
		result.append(buildTime);
		// The closing parenthesis pairs with the " (" opened before name, after the superclass
		// text.
		result.append(')');
		return result.toString();
	}

}
