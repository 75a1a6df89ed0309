/*
 * Holds one library element's descriptive data as an EMF model object: string attributes, four
 * enum attributes, an int value, and two containment lists of attach points and dependencies.
 * Every setter stores the new value and, when observers are attached, fires a SET notification
 * carrying the old and new value. The enum setters first turn null into that attribute's default.
 * The reflective eGet, eSet, eUnset and eIsSet methods switch on the feature IDs from
 * LibraryManagementPackage and call those same accessors, so reflective and typed access behave
 * alike and both notify. Two derived values sit outside the feature set: content, loaded through
 * LibraryElementStructureManagement and cached in a transient field, and a logical address rebuilt
 * from the element name on each call.
 */
package com.dravera.pas.librarymanagement.impl;

import com.dravera.pas.librarymanagement.AttachPoint;
import com.dravera.pas.librarymanagement.Dependency;
import com.dravera.pas.librarymanagement.ElementLocationType;
import com.dravera.pas.librarymanagement.ElementType;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagementPackage;
import com.dravera.pas.librarymanagement.PaletteVisibility;
import com.dravera.pas.librarymanagement.ProgrammingLanguageType;
import com.dravera.pas.librarymanagement.internal.LibraryElementStructureManagement;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Library Element</b></em>'. The content of the
 * element (its platform.xml) is no feature: it is read from beside the element's own file on
 * first demand and kept.
 */
public class LibraryElementImpl extends PObjectImpl implements LibraryElement {
	/**
	 * Fixed at 1 so Java serialization keeps accepting instances while the field layout stays
	 * compatible; the transient content cache is never written and comes back null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Each *_EDEFAULT constant serves twice: eUnset writes it back and eIsSet compares against it,
	 * so a field that holds its default reads as not set. Changing a default changes both
	 * behaviours at once.
	 */
	protected static final String ELEMENT_NAME_EDEFAULT = null;

	/**
	 * Null until set. The logical address is built from this name.
	 */
	protected String elementName = ELEMENT_NAME_EDEFAULT;

	protected static final String ELEMENTLOCATION_EDEFAULT = null;

	protected String elementlocation = ELEMENTLOCATION_EDEFAULT;

	/**
	 * UNDEFINED is the starting location type and also what setElementLocationType stores for
	 * null, so no path in this class leaves the field null.
	 */
	protected static final ElementLocationType ELEMENT_LOCATION_TYPE_EDEFAULT = ElementLocationType.UNDEFINED;

	/**
	 * Because no path in this class stores null here, eIsSet can compare it to the default by
	 * identity alone.
	 */
	protected ElementLocationType elementLocationType = ELEMENT_LOCATION_TYPE_EDEFAULT;

	protected static final String SAFETY_STATE_EDEFAULT = null;

	protected String safetyState = SAFETY_STATE_EDEFAULT;

	protected static final String METADATA_EDEFAULT = null;

	protected String metadata = METADATA_EDEFAULT;

	protected static final String TOOL_INTERFACE_NAME_EDEFAULT = null;

	protected String toolInterfaceName = TOOL_INTERFACE_NAME_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected static final String MANUFACTURER_NAME_EDEFAULT = null;

	protected String manufacturerName = MANUFACTURER_NAME_EDEFAULT;

	protected static final String VERSION_EDEFAULT = null;

	protected String version = VERSION_EDEFAULT;

	protected static final String MIN_PAS_VERSION_EDEFAULT = null;

	protected String minPASVersion = MIN_PAS_VERSION_EDEFAULT;

	protected static final String MIN_FIRMWARE_VERSION_EDEFAULT = null;

	protected String minFirmwareVersion = MIN_FIRMWARE_VERSION_EDEFAULT;

	protected static final String CUSTOMER_EXCLUSIVE_EDEFAULT = null;

	protected String customerExclusive = CUSTOMER_EXCLUSIVE_EDEFAULT;

	protected static final String DEPLOYMENT_RESTRICTION_EDEFAULT = null;

	protected String deploymentRestriction = DEPLOYMENT_RESTRICTION_EDEFAULT;

	protected static final String FS_CHECKSUM_EDEFAULT = null;

	protected String fsChecksum = FS_CHECKSUM_EDEFAULT;

	protected static final String SIGNATURE_EDEFAULT = null;

	protected String signature = SIGNATURE_EDEFAULT;

	protected static final String TYPE_EDEFAULT = null;

	protected String type = TYPE_EDEFAULT;

	protected static final String USED_EDITORS_EDEFAULT = null;

	protected String usedEditors = USED_EDITORS_EDEFAULT;

	protected static final String USED_PROGRAMMING_LANGUAGE_EDEFAULT = null;

	protected String usedProgrammingLanguage = USED_PROGRAMMING_LANGUAGE_EDEFAULT;

	/**
	 * IL is both the initial language type and the value stored when null is passed, so an element
	 * reads as IL until told otherwise, and eIsSet reports false while it is IL.
	 */
	protected static final ProgrammingLanguageType USED_PROGRAMMING_LANGUAGE_TYPE_EDEFAULT = ProgrammingLanguageType.IL;

	/**
	 * Kept apart from the usedProgrammingLanguage string; neither setter touches the other field,
	 * so the two can disagree.
	 */
	protected ProgrammingLanguageType usedProgrammingLanguageType = USED_PROGRAMMING_LANGUAGE_TYPE_EDEFAULT;

	protected static final String SMALL_ICON_EDEFAULT = null;

	protected String smallIcon = SMALL_ICON_EDEFAULT;

	protected static final String LARGE_ICON_EDEFAULT = null;

	protected String largeIcon = LARGE_ICON_EDEFAULT;

	/**
	 * A new element counts as FUNCTION_BLOCK until setElementType is called with another constant.
	 */
	protected static final ElementType ELEMENT_TYPE_EDEFAULT = ElementType.FUNCTION_BLOCK;

	protected ElementType elementType = ELEMENT_TYPE_EDEFAULT;

	/**
	 * DEFAULT is restored both by eUnset and by passing null to setPaletteVisibility.
	 */
	protected static final PaletteVisibility PALETTE_VISIBILITY_EDEFAULT = PaletteVisibility.DEFAULT;

	protected PaletteVisibility paletteVisibility = PALETTE_VISIBILITY_EDEFAULT;

	/**
	 * Zero is the default of value, so eIsSet cannot tell an explicit setValue(0) from a value
	 * that was never set; both report false.
	 */
	protected static final int VALUE_EDEFAULT = 0;

	protected int value = VALUE_EDEFAULT;

	protected static final String COMMENT_EDEFAULT = null;

	protected String comment = COMMENT_EDEFAULT;

	/**
	 * Created lazily by getAttachPoints and null until then. eIsSet reads this field directly, so
	 * a list that was never asked for counts as empty.
	 */
	protected EList<AttachPoint> attachPoints;

	/**
	 * Same lazy pattern as attachPoints. Each Dependency in it has this element as its container.
	 */
	protected EList<Dependency> dependencies;

	/**
	 * The objects of the element's platform.xml, once loaded.
	 */
	private transient List<EObject> content;

	/**
	 * Protected, so only subclasses and code in the same package can construct it; every field
	 * starts at its EDEFAULT value and both lists start as null.
	 */
	protected LibraryElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective access resolves feature IDs against this EClass. The switch cases below match
		// IDs from the same package class.
		return LibraryManagementPackage.Literals.LIBRARY_ELEMENT;
	}

	@Override
	public String getElementName() {
		// Returns null until a name is set, because the default is null; getLogicalAddress reads
		// the name through this getter.
		return elementName;
	}

	@Override
	public void setElementName(String newElementName) {
		// The old value is captured before the write so that the notification can report the
		// change from old to new.
		String oldElementName = elementName;
		elementName = newElementName;
		// The notification is built only when eNotificationRequired says someone is listening. It
		// is sent even when the new name equals the old one, because no comparison is made first.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENT_NAME, oldElementName, elementName));
	}

	@Override
	public String getElementlocation() {
		// Returned as stored, null included. The matching enum for this field is held separately
		// in elementLocationType.
		return elementlocation;
	}

	@Override
	public void setElementlocation(String newElementlocation) {
		String oldElementlocation = elementlocation;
		elementlocation = newElementlocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENTLOCATION, oldElementlocation, elementlocation));
	}

	@Override
	public ElementLocationType getElementLocationType() {
		return elementLocationType;
	}

	@Override
	public void setElementLocationType(ElementLocationType newElementLocationType) {
		ElementLocationType oldElementLocationType = elementLocationType;
		// Null becomes UNDEFINED before it is stored, so the notification's new value is the
		// default and never null. For example, after some other value,
		// setElementLocationType(null) notifies that value changing to UNDEFINED.
		elementLocationType = newElementLocationType == null ? ELEMENT_LOCATION_TYPE_EDEFAULT : newElementLocationType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENT_LOCATION_TYPE, oldElementLocationType, elementLocationType));
	}

	@Override
	public String getSafetyState() {
		return safetyState;
	}

	@Override
	public void setSafetyState(String newSafetyState) {
		String oldSafetyState = safetyState;
		// Stored as given; nothing in this class checks or interprets the string.
		safetyState = newSafetyState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__SAFETY_STATE, oldSafetyState, safetyState));
	}

	@Override
	public String getMetadata() {
		return metadata;
	}

	@Override
	public void setMetadata(String newMetadata) {
		String oldMetadata = metadata;
		metadata = newMetadata;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__METADATA, oldMetadata, metadata));
	}

	@Override
	public String getToolInterfaceName() {
		return toolInterfaceName;
	}

	@Override
	public void setToolInterfaceName(String newToolInterfaceName) {
		String oldToolInterfaceName = toolInterfaceName;
		toolInterfaceName = newToolInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__TOOL_INTERFACE_NAME, oldToolInterfaceName, toolInterfaceName));
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__DESCRIPTION, oldDescription, description));
	}

	@Override
	public String getManufacturerName() {
		return manufacturerName;
	}

	@Override
	public void setManufacturerName(String newManufacturerName) {
		String oldManufacturerName = manufacturerName;
		manufacturerName = newManufacturerName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__MANUFACTURER_NAME, oldManufacturerName, manufacturerName));
	}

	@Override
	public String getVersion() {
		return version;
	}

	@Override
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__VERSION, oldVersion, version));
	}

	@Override
	public String getMinPASVersion() {
		return minPASVersion;
	}

	@Override
	public void setMinPASVersion(String newMinPASVersion) {
		String oldMinPASVersion = minPASVersion;
		// Version strings are stored as raw text and never parsed or compared here.
		minPASVersion = newMinPASVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__MIN_PAS_VERSION, oldMinPASVersion, minPASVersion));
	}

	@Override
	public String getMinFirmwareVersion() {
		return minFirmwareVersion;
	}

	@Override
	public void setMinFirmwareVersion(String newMinFirmwareVersion) {
		String oldMinFirmwareVersion = minFirmwareVersion;
		minFirmwareVersion = newMinFirmwareVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__MIN_FIRMWARE_VERSION, oldMinFirmwareVersion, minFirmwareVersion));
	}

	@Override
	public String getCustomerExclusive() {
		return customerExclusive;
	}

	@Override
	public void setCustomerExclusive(String newCustomerExclusive) {
		String oldCustomerExclusive = customerExclusive;
		customerExclusive = newCustomerExclusive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__CUSTOMER_EXCLUSIVE, oldCustomerExclusive, customerExclusive));
	}

	@Override
	public String getDeploymentRestriction() {
		return deploymentRestriction;
	}

	@Override
	public void setDeploymentRestriction(String newDeploymentRestriction) {
		String oldDeploymentRestriction = deploymentRestriction;
		deploymentRestriction = newDeploymentRestriction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__DEPLOYMENT_RESTRICTION, oldDeploymentRestriction, deploymentRestriction));
	}

	@Override
	public String getFsChecksum() {
		return fsChecksum;
	}

	@Override
	public void setFsChecksum(String newFsChecksum) {
		String oldFsChecksum = fsChecksum;
		// Stored as given. Nothing in this class computes this value or checks it against the
		// element's content.
		fsChecksum = newFsChecksum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__FS_CHECKSUM, oldFsChecksum, fsChecksum));
	}

	@Override
	public String getSignature() {
		return signature;
	}

	@Override
	public void setSignature(String newSignature) {
		String oldSignature = signature;
		// Like fsChecksum, this is kept as an opaque string and not verified here.
		signature = newSignature;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__SIGNATURE, oldSignature, signature));
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__TYPE, oldType, type));
	}

	@Override
	public String getUsedEditors() {
		return usedEditors;
	}

	@Override
	public void setUsedEditors(String newUsedEditors) {
		String oldUsedEditors = usedEditors;
		usedEditors = newUsedEditors;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__USED_EDITORS, oldUsedEditors, usedEditors));
	}

	@Override
	public String getUsedProgrammingLanguage() {
		// A plain string, separate from usedProgrammingLanguageType; see that field for how the
		// two relate.
		return usedProgrammingLanguage;
	}

	@Override
	public void setUsedProgrammingLanguage(String newUsedProgrammingLanguage) {
		String oldUsedProgrammingLanguage = usedProgrammingLanguage;
		usedProgrammingLanguage = newUsedProgrammingLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE, oldUsedProgrammingLanguage, usedProgrammingLanguage));
	}

	@Override
	public ProgrammingLanguageType getUsedProgrammingLanguageType() {
		return usedProgrammingLanguageType;
	}

	@Override
	public void setUsedProgrammingLanguageType(ProgrammingLanguageType newUsedProgrammingLanguageType) {
		ProgrammingLanguageType oldUsedProgrammingLanguageType = usedProgrammingLanguageType;
		// Null is mapped to IL, so a caller that clears the type through this setter gets IL back
		// from the getter.
		usedProgrammingLanguageType = newUsedProgrammingLanguageType == null ? USED_PROGRAMMING_LANGUAGE_TYPE_EDEFAULT : newUsedProgrammingLanguageType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE_TYPE, oldUsedProgrammingLanguageType, usedProgrammingLanguageType));
	}

	@Override
	public String getSmallIcon() {
		return smallIcon;
	}

	@Override
	public void setSmallIcon(String newSmallIcon) {
		String oldSmallIcon = smallIcon;
		smallIcon = newSmallIcon;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__SMALL_ICON, oldSmallIcon, smallIcon));
	}

	@Override
	public String getLargeIcon() {
		return largeIcon;
	}

	@Override
	public void setLargeIcon(String newLargeIcon) {
		String oldLargeIcon = largeIcon;
		largeIcon = newLargeIcon;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__LARGE_ICON, oldLargeIcon, largeIcon));
	}

	@Override
	public ElementType getElementType() {
		return elementType;
	}

	@Override
	public void setElementType(ElementType newElementType) {
		ElementType oldElementType = elementType;
		// Null is mapped to FUNCTION_BLOCK, so getElementType never returns null through this
		// path.
		elementType = newElementType == null ? ELEMENT_TYPE_EDEFAULT : newElementType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENT_TYPE, oldElementType, elementType));
	}

	@Override
	public PaletteVisibility getPaletteVisibility() {
		return paletteVisibility;
	}

	@Override
	public void setPaletteVisibility(PaletteVisibility newPaletteVisibility) {
		PaletteVisibility oldPaletteVisibility = paletteVisibility;
		// Null is mapped to DEFAULT, matching what eUnset restores.
		paletteVisibility = newPaletteVisibility == null ? PALETTE_VISIBILITY_EDEFAULT : newPaletteVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__PALETTE_VISIBILITY, oldPaletteVisibility, paletteVisibility));
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public void setValue(int newValue) {
		int oldValue = value;
		// A primitive int, so there is no null case to map as the enum setters do; any int,
		// including negatives, is stored unchanged.
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__VALUE, oldValue, value));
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
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.LIBRARY_ELEMENT__COMMENT, oldComment, comment));
	}

	@Override
	public EList<AttachPoint> getAttachPoints() {
		// Creates the containment list on first call, so callers always get a non-null list.
		// Because the list is bound to this object and feature ID, adding an AttachPoint makes
		// this element its container.
		if (attachPoints == null) {
			attachPoints = new EObjectContainmentEList<AttachPoint>(AttachPoint.class, this, LibraryManagementPackage.LIBRARY_ELEMENT__ATTACH_POINTS);
		}
		return attachPoints;
	}

	@Override
	public EList<Dependency> getDependencies() {
		// Same lazy creation as getAttachPoints; the list is bound to the dependencies feature ID,
		// so its notifications report that feature.
		if (dependencies == null) {
			dependencies = new EObjectContainmentEList<Dependency>(Dependency.class, this, LibraryManagementPackage.LIBRARY_ELEMENT__DEPENDENCIES);
		}
		return dependencies;
	}

	/**
	 * Loaded once; an element that has no element.xml of its own yields null, and stays
	 * unloaded so a later call tries again.
	 */
	@Override
	public List<EObject> getContent() {
		// The field is transient and has no feature ID, so eGet, eSet, eUnset and eIsSet never
		// touch it. A deserialized element starts with it null and loads again here.
		if (content == null) {
			// Whatever the loader returns is cached as is. Later calls hand out that same list
			// object, so changes a caller makes to it are seen by every later caller.
			content = LibraryElementStructureManagement.loadElementContent(this, true);
		}
		return content;
	}

	/**
	 * The element's POU is named like the element, so its address is the IEC 1131 link with the
	 * element name as instance and type, e.g. "FS_Timer" gives the link of FS_Timer:FS_Timer.
	 */
	@Override
	public String getLogicalAddress() {
		// Built fresh on each call with no caching, so it follows setElementName at once. The name
		// goes into both arguments of add, and a null name is passed on to LinkBuilder unchecked.
		return new LinkBuilder(Link.Domain.IEC1131).add(getElementName(), getElementName()).toLink().toString();
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// EMF calls this when a contained AttachPoint or Dependency is detached from the child's
		// side. basicRemove drops the child from the list without calling back into the child,
		// which would otherwise recurse.
		switch (featureID) {
			case LibraryManagementPackage.LIBRARY_ELEMENT__ATTACH_POINTS:
				return ((InternalEList<?>)getAttachPoints()).basicRemove(otherEnd, msgs);
			case LibraryManagementPackage.LIBRARY_ELEMENT__DEPENDENCIES:
				return ((InternalEList<?>)getDependencies()).basicRemove(otherEnd, msgs);
		}
		// Feature IDs that are not matched here are handled by PObjectImpl.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// resolve and coreType are ignored for this class's own features. The lists are returned
		// live, so a caller editing the returned list edits this element.
		switch (featureID) {
			case LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENT_NAME:
				return getElementName();
			case LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENTLOCATION:
				return getElementlocation();
			case LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENT_LOCATION_TYPE:
				return getElementLocationType();
			case LibraryManagementPackage.LIBRARY_ELEMENT__SAFETY_STATE:
				return getSafetyState();
			case LibraryManagementPackage.LIBRARY_ELEMENT__METADATA:
				return getMetadata();
			case LibraryManagementPackage.LIBRARY_ELEMENT__TOOL_INTERFACE_NAME:
				return getToolInterfaceName();
			case LibraryManagementPackage.LIBRARY_ELEMENT__DESCRIPTION:
				return getDescription();
			case LibraryManagementPackage.LIBRARY_ELEMENT__MANUFACTURER_NAME:
				return getManufacturerName();
			case LibraryManagementPackage.LIBRARY_ELEMENT__VERSION:
				return getVersion();
			case LibraryManagementPackage.LIBRARY_ELEMENT__MIN_PAS_VERSION:
				return getMinPASVersion();
			case LibraryManagementPackage.LIBRARY_ELEMENT__MIN_FIRMWARE_VERSION:
				return getMinFirmwareVersion();
			case LibraryManagementPackage.LIBRARY_ELEMENT__CUSTOMER_EXCLUSIVE:
				return getCustomerExclusive();
			case LibraryManagementPackage.LIBRARY_ELEMENT__DEPLOYMENT_RESTRICTION:
				return getDeploymentRestriction();
			case LibraryManagementPackage.LIBRARY_ELEMENT__FS_CHECKSUM:
				return getFsChecksum();
			case LibraryManagementPackage.LIBRARY_ELEMENT__SIGNATURE:
				return getSignature();
			case LibraryManagementPackage.LIBRARY_ELEMENT__TYPE:
				return getType();
			case LibraryManagementPackage.LIBRARY_ELEMENT__USED_EDITORS:
				return getUsedEditors();
			case LibraryManagementPackage.LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE:
				return getUsedProgrammingLanguage();
			case LibraryManagementPackage.LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE_TYPE:
				return getUsedProgrammingLanguageType();
			case LibraryManagementPackage.LIBRARY_ELEMENT__SMALL_ICON:
				return getSmallIcon();
			case LibraryManagementPackage.LIBRARY_ELEMENT__LARGE_ICON:
				return getLargeIcon();
			case LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENT_TYPE:
				return getElementType();
			case LibraryManagementPackage.LIBRARY_ELEMENT__PALETTE_VISIBILITY:
				return getPaletteVisibility();
			case LibraryManagementPackage.LIBRARY_ELEMENT__VALUE:
				// The int is autoboxed to Integer to fit the Object return type.
				return getValue();
			case LibraryManagementPackage.LIBRARY_ELEMENT__COMMENT:
				return getComment();
			case LibraryManagementPackage.LIBRARY_ELEMENT__ATTACH_POINTS:
				return getAttachPoints();
			case LibraryManagementPackage.LIBRARY_ELEMENT__DEPENDENCIES:
				return getDependencies();
		}
		// IDs outside this class's cases go to PObjectImpl's eGet.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		// Each case casts newValue to the feature's type, so a value of the wrong class throws
		// ClassCastException before any field changes.
		switch (featureID) {
			case LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENT_NAME:
				setElementName((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENTLOCATION:
				setElementlocation((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENT_LOCATION_TYPE:
				setElementLocationType((ElementLocationType)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__SAFETY_STATE:
				setSafetyState((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__METADATA:
				setMetadata((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__TOOL_INTERFACE_NAME:
				setToolInterfaceName((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__MANUFACTURER_NAME:
				setManufacturerName((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__VERSION:
				setVersion((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__MIN_PAS_VERSION:
				setMinPASVersion((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__MIN_FIRMWARE_VERSION:
				setMinFirmwareVersion((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__CUSTOMER_EXCLUSIVE:
				setCustomerExclusive((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__DEPLOYMENT_RESTRICTION:
				setDeploymentRestriction((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__FS_CHECKSUM:
				setFsChecksum((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__SIGNATURE:
				setSignature((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__TYPE:
				setType((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__USED_EDITORS:
				setUsedEditors((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE:
				setUsedProgrammingLanguage((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE_TYPE:
				setUsedProgrammingLanguageType((ProgrammingLanguageType)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__SMALL_ICON:
				setSmallIcon((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__LARGE_ICON:
				setLargeIcon((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENT_TYPE:
				setElementType((ElementType)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__PALETTE_VISIBILITY:
				setPaletteVisibility((PaletteVisibility)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__VALUE:
				// Unboxing a null Integer throws NullPointerException, so value cannot be cleared
				// by passing null here; eUnset resets it to 0 instead.
				setValue((Integer)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__COMMENT:
				setComment((String)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__ATTACH_POINTS:
				// Replacing the list clears it first, which detaches every current child. Then the
				// new children are added in the collection's order, and each one becomes contained
				// by this element; each step sends its own notification.
				getAttachPoints().clear();
				getAttachPoints().addAll((Collection<? extends AttachPoint>)newValue);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__DEPENDENCIES:
				// Same clear-then-add replacement as for attach points, applied to the
				// dependencies list.
				getDependencies().clear();
				getDependencies().addAll((Collection<? extends Dependency>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Resets go through the public setters, so each reset notifies exactly as a normal set
		// would. For example, the element type returns to FUNCTION_BLOCK and value returns to 0.
		switch (featureID) {
			case LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENT_NAME:
				setElementName(ELEMENT_NAME_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENTLOCATION:
				setElementlocation(ELEMENTLOCATION_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENT_LOCATION_TYPE:
				setElementLocationType(ELEMENT_LOCATION_TYPE_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__SAFETY_STATE:
				setSafetyState(SAFETY_STATE_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__METADATA:
				setMetadata(METADATA_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__TOOL_INTERFACE_NAME:
				setToolInterfaceName(TOOL_INTERFACE_NAME_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__MANUFACTURER_NAME:
				setManufacturerName(MANUFACTURER_NAME_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__MIN_PAS_VERSION:
				setMinPASVersion(MIN_PAS_VERSION_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__MIN_FIRMWARE_VERSION:
				setMinFirmwareVersion(MIN_FIRMWARE_VERSION_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__CUSTOMER_EXCLUSIVE:
				setCustomerExclusive(CUSTOMER_EXCLUSIVE_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__DEPLOYMENT_RESTRICTION:
				setDeploymentRestriction(DEPLOYMENT_RESTRICTION_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__FS_CHECKSUM:
				setFsChecksum(FS_CHECKSUM_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__SIGNATURE:
				setSignature(SIGNATURE_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__USED_EDITORS:
				setUsedEditors(USED_EDITORS_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE:
				setUsedProgrammingLanguage(USED_PROGRAMMING_LANGUAGE_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE_TYPE:
				setUsedProgrammingLanguageType(USED_PROGRAMMING_LANGUAGE_TYPE_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__SMALL_ICON:
				setSmallIcon(SMALL_ICON_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__LARGE_ICON:
				setLargeIcon(LARGE_ICON_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENT_TYPE:
				setElementType(ELEMENT_TYPE_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__PALETTE_VISIBILITY:
				setPaletteVisibility(PALETTE_VISIBILITY_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__ATTACH_POINTS:
				// A list is unset by emptying it. The list object itself remains, and eIsSet then
				// reports false because the list is empty.
				getAttachPoints().clear();
				return;
			case LibraryManagementPackage.LIBRARY_ELEMENT__DEPENDENCIES:
				getDependencies().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Answers whether each feature differs from its EDEFAULT, so reflective callers can tell
		// an explicit value from a default.
		switch (featureID) {
			case LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENT_NAME:
				// With a null default this reduces to a non-null test; the equals branch runs only
				// if the default is made non-null.
				return ELEMENT_NAME_EDEFAULT == null ? elementName != null : !ELEMENT_NAME_EDEFAULT.equals(elementName);
			case LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENTLOCATION:
				return ELEMENTLOCATION_EDEFAULT == null ? elementlocation != null : !ELEMENTLOCATION_EDEFAULT.equals(elementlocation);
			case LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENT_LOCATION_TYPE:
				// Identity comparison is enough for enum constants. Since the setter maps null to
				// UNDEFINED, an explicit UNDEFINED and a field that was never set both read as
				// unset.
				return elementLocationType != ELEMENT_LOCATION_TYPE_EDEFAULT;
			case LibraryManagementPackage.LIBRARY_ELEMENT__SAFETY_STATE:
				return SAFETY_STATE_EDEFAULT == null ? safetyState != null : !SAFETY_STATE_EDEFAULT.equals(safetyState);
			case LibraryManagementPackage.LIBRARY_ELEMENT__METADATA:
				return METADATA_EDEFAULT == null ? metadata != null : !METADATA_EDEFAULT.equals(metadata);
			case LibraryManagementPackage.LIBRARY_ELEMENT__TOOL_INTERFACE_NAME:
				return TOOL_INTERFACE_NAME_EDEFAULT == null ? toolInterfaceName != null : !TOOL_INTERFACE_NAME_EDEFAULT.equals(toolInterfaceName);
			case LibraryManagementPackage.LIBRARY_ELEMENT__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case LibraryManagementPackage.LIBRARY_ELEMENT__MANUFACTURER_NAME:
				return MANUFACTURER_NAME_EDEFAULT == null ? manufacturerName != null : !MANUFACTURER_NAME_EDEFAULT.equals(manufacturerName);
			case LibraryManagementPackage.LIBRARY_ELEMENT__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case LibraryManagementPackage.LIBRARY_ELEMENT__MIN_PAS_VERSION:
				return MIN_PAS_VERSION_EDEFAULT == null ? minPASVersion != null : !MIN_PAS_VERSION_EDEFAULT.equals(minPASVersion);
			case LibraryManagementPackage.LIBRARY_ELEMENT__MIN_FIRMWARE_VERSION:
				return MIN_FIRMWARE_VERSION_EDEFAULT == null ? minFirmwareVersion != null : !MIN_FIRMWARE_VERSION_EDEFAULT.equals(minFirmwareVersion);
			case LibraryManagementPackage.LIBRARY_ELEMENT__CUSTOMER_EXCLUSIVE:
				return CUSTOMER_EXCLUSIVE_EDEFAULT == null ? customerExclusive != null : !CUSTOMER_EXCLUSIVE_EDEFAULT.equals(customerExclusive);
			case LibraryManagementPackage.LIBRARY_ELEMENT__DEPLOYMENT_RESTRICTION:
				return DEPLOYMENT_RESTRICTION_EDEFAULT == null ? deploymentRestriction != null : !DEPLOYMENT_RESTRICTION_EDEFAULT.equals(deploymentRestriction);
			case LibraryManagementPackage.LIBRARY_ELEMENT__FS_CHECKSUM:
				return FS_CHECKSUM_EDEFAULT == null ? fsChecksum != null : !FS_CHECKSUM_EDEFAULT.equals(fsChecksum);
			case LibraryManagementPackage.LIBRARY_ELEMENT__SIGNATURE:
				return SIGNATURE_EDEFAULT == null ? signature != null : !SIGNATURE_EDEFAULT.equals(signature);
			case LibraryManagementPackage.LIBRARY_ELEMENT__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case LibraryManagementPackage.LIBRARY_ELEMENT__USED_EDITORS:
				return USED_EDITORS_EDEFAULT == null ? usedEditors != null : !USED_EDITORS_EDEFAULT.equals(usedEditors);
			case LibraryManagementPackage.LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE:
				return USED_PROGRAMMING_LANGUAGE_EDEFAULT == null ? usedProgrammingLanguage != null : !USED_PROGRAMMING_LANGUAGE_EDEFAULT.equals(usedProgrammingLanguage);
			case LibraryManagementPackage.LIBRARY_ELEMENT__USED_PROGRAMMING_LANGUAGE_TYPE:
				return usedProgrammingLanguageType != USED_PROGRAMMING_LANGUAGE_TYPE_EDEFAULT;
			case LibraryManagementPackage.LIBRARY_ELEMENT__SMALL_ICON:
				return SMALL_ICON_EDEFAULT == null ? smallIcon != null : !SMALL_ICON_EDEFAULT.equals(smallIcon);
			case LibraryManagementPackage.LIBRARY_ELEMENT__LARGE_ICON:
				return LARGE_ICON_EDEFAULT == null ? largeIcon != null : !LARGE_ICON_EDEFAULT.equals(largeIcon);
			case LibraryManagementPackage.LIBRARY_ELEMENT__ELEMENT_TYPE:
				return elementType != ELEMENT_TYPE_EDEFAULT;
			case LibraryManagementPackage.LIBRARY_ELEMENT__PALETTE_VISIBILITY:
				return paletteVisibility != PALETTE_VISIBILITY_EDEFAULT;
			case LibraryManagementPackage.LIBRARY_ELEMENT__VALUE:
				// For example, setValue(5) makes this true, while setValue(0) makes it false
				// again.
				return value != VALUE_EDEFAULT;
			case LibraryManagementPackage.LIBRARY_ELEMENT__COMMENT:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case LibraryManagementPackage.LIBRARY_ELEMENT__ATTACH_POINTS:
				// Checks the field instead of calling getAttachPoints, so asking does not create
				// the list. A list that was never created and one that has been emptied both read
				// as unset.
				return attachPoints != null && !attachPoints.isEmpty();
			case LibraryManagementPackage.LIBRARY_ELEMENT__DEPENDENCIES:
				return dependencies != null && !dependencies.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy's own fields hold no loaded data, so only the base form is returned for it.
		if (eIsProxy()) return super.toString();

		// Only the name and version are appended, for example the base form followed by "
		// (elementName: FS_Timer, version: 1.0)". StringBuffer writes a null field as the text
		// null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (elementName: ");
		result.append(elementName);
		result.append(", version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}

} //LibraryElementImpl
