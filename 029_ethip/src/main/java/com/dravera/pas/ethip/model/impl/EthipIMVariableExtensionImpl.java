/*
 * Holds the variable features of an interface-model variable extension on top of a PObject. Each
 * feature lives in a field, and each setter raises an EMF notification carrying that feature's
 * literal id. The reflective eGet, eSet, eUnset and eIsSet switch on the same ids and pass every
 * other id to PObjectImpl. eInverseAdd and eInverseRemove keep the parent and sub-variable link
 * consistent at both ends and release the contained datatype. The two id-mapping methods translate
 * PObject's own ids to and from this class's numbering.
 */
package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.ethip.model.EthipIMVariableExtension;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;
import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * The valid-bit variable of an input assembly. Its class lists IMAbstractVariableExtension before
 * PObject, so the variable features keep their interface model IDs 3 to 18 and PObject's name and
 * dates follow at 19 to 21 (see EthipPackage).
 */
public class EthipIMVariableExtensionImpl extends PObjectImpl implements EthipIMVariableExtension {
	private static final long serialVersionUID = 1L;

	/**
	 * Each EDEFAULT constant is the field's starting value, the value eUnset restores and the
	 * value eIsSet compares against.
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;
	protected static final int ASPECT_ID_EDEFAULT = 0;
	protected int aspectID = ASPECT_ID_EDEFAULT;
	/**
	 * Safety type and extension type default to enum literals rather than null, and their setters
	 * map null back to these defaults.
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;
	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;
	protected static final String DISPLAY_NAME_EDEFAULT = null;
	protected String displayName = DISPLAY_NAME_EDEFAULT;
	/**
	 * Untyped; whatever the setter receives is stored as given.
	 */
	protected static final Object INSTANCE_TREE_EDEFAULT = null;
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;
	/**
	 * A non-contained reference that may hold a proxy until it is read through its getter.
	 */
	protected ICMInterface containingICMInterface;
	protected static final boolean IN_LIBRARY_EDEFAULT = false;
	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;
	/**
	 * The contained datatype, which setDatatype detaches from this object before taking a new one.
	 */
	protected AIfaceDataType datatype;
	protected static final boolean INPUT_EDEFAULT = false;
	protected boolean input = INPUT_EDEFAULT;
	protected static final boolean OUTPUT_EDEFAULT = false;
	protected boolean output = OUTPUT_EDEFAULT;
	protected static final String PATH_EDEFAULT = null;
	protected String path = PATH_EDEFAULT;
	/**
	 * The three lists are created on first get, so a null field means empty.
	 */
	protected EList<IMAbstractVariable> extensions;
	protected EList<IMAbstractVariable> subVariables;
	/**
	 * The opposite end of a parent's sub-variables list, kept in step by setVariableParent and
	 * eInverseAdd.
	 */
	protected IMAbstractVariable variableParent;
	protected static final ExtensionType EXTENSION_TYPE_EDEFAULT = ExtensionType.NONE;
	protected ExtensionType extensionType = EXTENSION_TYPE_EDEFAULT;
	protected EList<IMAbstractVariable> extendedFrom;

	protected EthipIMVariableExtensionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Every literal id in this class counts positions in this EClass's feature list.
		return EthipPackage.Literals.ETHIP_IM_VARIABLE_EXTENSION;
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		// Id 3 must equal this feature's position in the EClass, or listeners would see a
		// different feature change.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldInterfaceName, interfaceName));
	}

	public int getAspectID() {
		return aspectID;
	}

	public void setAspectID(int newAspectID) {
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAspectID, aspectID));
	}

	public Safetytype getSafetytype() {
		return safetytype;
	}

	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		// Null becomes STANDARD, so after setSafetytype(null) the notification reports STANDARD
		// and eIsSet(5) is false.
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSafetytype, safetytype));
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDisplayName, displayName));
	}

	public Object getInstanceTree() {
		return instanceTree;
	}

	/**
	 * Returns the stored tree whatever expandArrays is.
	 */
	public Object getInstanceTree(boolean expandArrays) {
		return instanceTree;
	}

	public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInstanceTree, instanceTree));
	}

	public ICMInterface getContainingICMInterface() {
		// A proxy is resolved on first read and the result is stored; RESOLVE is sent only when
		// resolution produced a different object.
		if (containingICMInterface != null && containingICMInterface.eIsProxy()) {
			InternalEObject oldContainingICMInterface = (InternalEObject) containingICMInterface;
			containingICMInterface = (ICMInterface) eResolveProxy(oldContainingICMInterface);
			if (containingICMInterface != oldContainingICMInterface && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldContainingICMInterface, containingICMInterface));
		}
		return containingICMInterface;
	}

	public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
		ICMInterface oldContainingICMInterface = containingICMInterface;
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldContainingICMInterface, containingICMInterface));
	}

	public boolean isInLibrary() {
		return inLibrary;
	}

	public void setInLibrary(boolean newInLibrary) {
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldInLibrary, inLibrary));
	}

	public AIfaceDataType getDatatype() {
		return datatype;
	}

	/**
	 * Changes only this end and appends its SET notification to the chain, starting a chain when
	 * msgs is null; the caller dispatches it.
	 */
	public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs) {
		AIfaceDataType oldDatatype = datatype;
		datatype = newDatatype;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldDatatype, newDatatype);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * The datatype is contained; it keeps no opposite feature, so the opposite-feature base offset
	 * is used.
	 */
	public void setDatatype(AIfaceDataType newDatatype) {
		// Setting the same datatype again skips the inverse calls but still sends a SET
		// notification with old and new equal.
		if (newDatatype != datatype) {
			NotificationChain msgs = null;
			if (datatype != null)
				msgs = ((InternalEObject) datatype).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			if (newDatatype != null)
				msgs = ((InternalEObject) newDatatype).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			// The field changes after both inverse calls so that one dispatch sends all collected
			// notifications.
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newDatatype, newDatatype));
	}

	public boolean isInput() {
		return input;
	}

	public void setInput(boolean newInput) {
		boolean oldInput = input;
		input = newInput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInput, input));
	}

	public boolean isOutput() {
		return output;
	}

	public void setOutput(boolean newOutput) {
		boolean oldOutput = output;
		output = newOutput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldOutput, output));
	}

	public String getPath() {
		return path;
	}

	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldPath, path));
	}

	public EList<IMAbstractVariable> getExtensions() {
		if (extensions == null)
			extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 14);
		return extensions;
	}

	/** Feature 15; its opposite is Variable Parent, IMAbstractVariable feature 16. */
	public EList<IMAbstractVariable> getSubVariables() {
		if (subVariables == null)
			subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 15, 16);
		return subVariables;
	}

	public IMAbstractVariable getVariableParent() {
		// The same lazy proxy resolution as the containing interface, under id 16.
		if (variableParent != null && variableParent.eIsProxy()) {
			InternalEObject oldVariableParent = (InternalEObject) variableParent;
			variableParent = (IMAbstractVariable) eResolveProxy(oldVariableParent);
			if (variableParent != oldVariableParent && eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldVariableParent, variableParent));
		}
		return variableParent;
	}

	/**
	 * Changes only this end and leaves the parent's sub-variables list to the caller.
	 */
	public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs) {
		IMAbstractVariable oldVariableParent = variableParent;
		variableParent = newVariableParent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16, oldVariableParent, newVariableParent);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/** Keeps both ends in step: 15 is the Sub Variables feature of IMAbstractVariable. */
	public void setVariableParent(IMAbstractVariable newVariableParent) {
		// Example: moving from parent A to parent B removes this from A's list (id 15), adds it to
		// B's list, then sets the field, and dispatches the notifications together.
		if (newVariableParent != variableParent) {
			NotificationChain msgs = null;
			if (variableParent != null)
				msgs = ((InternalEObject) variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
			if (newVariableParent != null)
				msgs = ((InternalEObject) newVariableParent).eInverseAdd(this, 15, IMAbstractVariable.class, msgs);
			msgs = basicSetVariableParent(newVariableParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, newVariableParent, newVariableParent));
	}

	public ExtensionType getExtensionType() {
		return extensionType;
	}

	public void setExtensionType(ExtensionType newExtensionType) {
		ExtensionType oldExtensionType = extensionType;
		// Null maps to NONE, as with the safety type.
		extensionType = newExtensionType == null ? EXTENSION_TYPE_EDEFAULT : newExtensionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldExtensionType, extensionType));
	}

	/** The variables this extension belongs to, e.g. every input point of the assembly. */
	public EList<IMAbstractVariable> getExtendedFrom() {
		if (extendedFrom == null)
			extendedFrom = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 18);
		return extendedFrom;
	}

	public boolean isComplexVariable() {
		// Both checks are delegated to ComplexTypesUtilities with this variable.
		return ComplexTypesUtilities.isComplexVariable(this);
	}

	public boolean isPartOfComplexVariable() {
		return ComplexTypesUtilities.isPartOfComplexVariable(this);
	}

	public Link getLink() {
		// Finds the project wrapper for this object's project through the platform project
		// manager, then asks the link service for this variable's link; nothing is cached here.
		return GetLinkForIMInterfaceService.getInstance().getLink(
				PlatformLogicPlugin.getProjectManager().getPasProject(getProject()), this);
	}

	public void apply(IMSwitch visitor) {
		// Visitor dispatch is not supported for this type, as for the other EtherNet/IP variables.
		throw new UnsupportedOperationException();
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called by the other end of a bidirectional reference, so this side updates without
		// calling back.
		switch (featureID) {
			case 15:
				// A sub variable has set its parent to this, so it is only added to the list; that
				// variable has already set its own field.
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getSubVariables()).basicAdd(otherEnd, msgs);
			case 16:
				// Another variable added this one to its sub variables: this one first leaves the
				// old parent's list, then sets the field without calling the new parent, which
				// already holds it.
				if (variableParent != null)
					msgs = ((InternalEObject) variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
				return basicSetVariableParent((IMAbstractVariable) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Reached when the contained datatype is moved to another container; only this end is
			// cleared.
			case 10:
				return basicSetDatatype(null, msgs);
			case 15:
				// A sub variable left this parent; it is dropped from the list without a call
				// back.
				return ((InternalEList<?>) getSubVariables()).basicRemove(otherEnd, msgs);
			case 16:
				// The parent dropped this variable from its list, so only the field is cleared.
				return basicSetVariableParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Ids 19 to 21 follow the variable features, so PObject's name and dates are read here
		// through their inherited getters.
		switch (featureID) {
			case 3: return getInterfaceName();
			case 4: return getAspectID();
			case 5: return getSafetytype();
			case 6: return getDisplayName();
			case 7: return getInstanceTree();
			// With resolve false the raw field is returned, which may be an unresolved proxy.
			case 8: return resolve ? getContainingICMInterface() : containingICMInterface;
			case 9: return isInLibrary();
			case 10: return getDatatype();
			case 11: return isInput();
			case 12: return isOutput();
			case 13: return getPath();
			case 14: return getExtensions();
			case 15: return getSubVariables();
			case 16: return resolve ? getVariableParent() : variableParent;
			case 17: return getExtensionType();
			case 18: return getExtendedFrom();
			case 19: return getName();
			case 20: return getCreationDate();
			case 21: return getLastModificationDate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3: setInterfaceName((String) newValue); return;
			// Primitive features are unboxed from Integer and Boolean, so a null value cannot be
			// given for them.
			case 4: setAspectID((Integer) newValue); return;
			case 5: setSafetytype((Safetytype) newValue); return;
			case 6: setDisplayName((String) newValue); return;
			case 7: setInstanceTree(newValue); return;
			case 8: setContainingICMInterface((ICMInterface) newValue); return;
			case 9: setInLibrary((Boolean) newValue); return;
			case 10: setDatatype((AIfaceDataType) newValue); return;
			case 11: setInput((Boolean) newValue); return;
			case 12: setOutput((Boolean) newValue); return;
			case 13: setPath((String) newValue); return;
			// A list is replaced by clearing it and adding every element of the new collection.
			case 14:
				getExtensions().clear();
				getExtensions().addAll((Collection<? extends IMAbstractVariable>) newValue);
				return;
			// For sub variables the inverse list makes clear detach each old child's parent and
			// addAll set the parent of each new child.
			case 15:
				getSubVariables().clear();
				getSubVariables().addAll((Collection<? extends IMAbstractVariable>) newValue);
				return;
			case 16: setVariableParent((IMAbstractVariable) newValue); return;
			case 17: setExtensionType((ExtensionType) newValue); return;
			case 18:
				getExtendedFrom().clear();
				getExtendedFrom().addAll((Collection<? extends IMAbstractVariable>) newValue);
				return;
			case 19: setName((String) newValue); return;
			case 20: setCreationDate((Date) newValue); return;
			case 21: setLastModificationDate((Date) newValue); return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			// Unset writes each EDEFAULT, or null for references, through the setters, so the
			// usual notifications fire.
			case 3: setInterfaceName(INTERFACE_NAME_EDEFAULT); return;
			case 4: setAspectID(ASPECT_ID_EDEFAULT); return;
			case 5: setSafetytype(SAFETYTYPE_EDEFAULT); return;
			case 6: setDisplayName(DISPLAY_NAME_EDEFAULT); return;
			case 7: setInstanceTree(INSTANCE_TREE_EDEFAULT); return;
			case 8: setContainingICMInterface(null); return;
			case 9: setInLibrary(IN_LIBRARY_EDEFAULT); return;
			case 10: setDatatype(null); return;
			case 11: setInput(INPUT_EDEFAULT); return;
			case 12: setOutput(OUTPUT_EDEFAULT); return;
			case 13: setPath(PATH_EDEFAULT); return;
			case 14: getExtensions().clear(); return;
			case 15: getSubVariables().clear(); return;
			case 16: setVariableParent(null); return;
			case 17: setExtensionType(EXTENSION_TYPE_EDEFAULT); return;
			case 18: getExtendedFrom().clear(); return;
			// The superclass knows these features under PObject's own ids 3 to 5, hence the
			// translation.
			case 19: super.eUnset(3); return;
			case 20: super.eUnset(4); return;
			case 21: super.eUnset(5); return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			// Compares with the defaults, so a field explicitly set to its default counts as
			// unset; for example, aspectID set to 0.
			case 3: return interfaceName != null;
			case 4: return aspectID != ASPECT_ID_EDEFAULT;
			case 5: return safetytype != SAFETYTYPE_EDEFAULT;
			case 6: return displayName != null;
			case 7: return instanceTree != null;
			case 8: return containingICMInterface != null;
			case 9: return inLibrary != IN_LIBRARY_EDEFAULT;
			case 10: return datatype != null;
			case 11: return input != INPUT_EDEFAULT;
			case 12: return output != OUTPUT_EDEFAULT;
			case 13: return path != null;
			// The field is checked before the list, so an unused list is never created.
			case 14: return extensions != null && !extensions.isEmpty();
			case 15: return subVariables != null && !subVariables.isEmpty();
			case 16: return variableParent != null;
			case 17: return extensionType != EXTENSION_TYPE_EDEFAULT;
			case 18: return extendedFrom != null && !extendedFrom.isEmpty();
			case 19: return super.eIsSet(3);
			case 20: return super.eIsSet(4);
			case 21: return super.eIsSet(5);
		}
		return super.eIsSet(featureID);
	}

	/** PObject's features 3 to 5 (name and dates) are 19 to 21 here; the others keep their IDs. */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Ids 0 to 2 are the same in both classes; every other id of this class, 3 to 18 included,
		// has no PObject counterpart and gives -1.
		if (baseClass == PObject.class) {
			switch (derivedFeatureID) {
				case 0: return 0;
				case 1: return 1;
				case 2: return 2;
				case 19: return 3;
				case 20: return 4;
				case 21: return 5;
				default: return -1;
			}
		}
		// Any base class other than PObject is left to the superclass.
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// The inverse of the mapping above: PObject's 3 to 5 become 19 to 21, and PObject ids
		// above 5 give -1.
		if (baseClass == PObject.class) {
			switch (baseFeatureID) {
				case 0: return 0;
				case 1: return 1;
				case 2: return 2;
				case 3: return 19;
				case 4: return 20;
				case 5: return 21;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text.
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		// Only interfaceName and extensionType are appended.
		result.append(" (interfaceName: ").append(interfaceName);
		result.append(", extensionType: ").append(extensionType);
		result.append(')');
		return result.toString();
	}

} //EthipIMVariableExtensionImpl
