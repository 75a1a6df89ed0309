/*
 * Stores the data of a hardware-configuration variable extension as an EMF object. Each feature is
 * reachable through typed getters and setters and through the reflective eGet, eSet, eUnset and
 * eIsSet switches, keyed by feature IDs 6 to 23; other IDs go to PObjectImpl. Most setters store
 * the value and, when listeners are attached, send a SET notification with the old and new values.
 * The sub-variable list and the variable-parent reference form a two-way link, kept in step
 * through eInverseAdd and eInverseRemove. Two translation methods map IDs between this class and
 * the interface model types it implements, so generic code that addresses their features reaches
 * the right field here.
 */
package com.dravera.pas.hwconfig.model.impl;

import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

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
 * Feature values live in plain fields that start from the *_EDEFAULT constants. eIsSet counts a
 * feature as set only when its field differs from that constant, or, for a list, when the list
 * exists and is non-empty.
 */
public class HwconfigIMVariableExtensionImpl extends PObjectImpl
		implements HwconfigIMVariableExtension {
	
	private static final long serialVersionUID = 1L;

	protected HwconfigIMVariableExtensionImpl() {
		super();
	}

	/**
	 * Names the metaclass from the package literals; EMF uses it to resolve feature IDs for
	 * reflective access.
	 */
	protected EClass eStaticClass() {
		return HwconfigPackage.Literals.HWCONFIG_IM_VARIABLE_EXTENSION;
	}

	/**
	 * The interface the variable belongs to; this package's version of the variable has no
	 * feature for it, so it is kept as plain state.
	 */
	protected ICMInterface containingICMInterface;

	/**
	 * If the stored interface is an unresolved proxy, the resolved object replaces the field, so
	 * later calls skip resolution. Unlike getVariableParent, no RESOLVE notification is sent here.
	 */
	@Override
	public ICMInterface getContainingICMInterface() {
		// loaded from the file it is a proxy until resolved in the interface model's resource
		if (containingICMInterface != null && containingICMInterface.eIsProxy()) {
			containingICMInterface = (ICMInterface) eResolveProxy((InternalEObject) containingICMInterface);
		}
		return containingICMInterface;
	}

	/**
	 * Stores the reference with no notification and no update of any other end, so listeners never
	 * see this change. eIsSet reports feature 11 as set whenever the field is non-null.
	 */
	@Override
	public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
		containingICMInterface = newContainingICMInterface;
	}

	protected static final String INTERFACE_NAME_EDEFAULT = null;

	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	@Override
	public String getInterfaceName() {
		return interfaceName;
	}

	@Override
	public void setInterfaceName(String newInterfaceName) {
		// The old value is captured before assignment so the notification for feature 6 can carry
		// both values. The notification object is built only when eNotificationRequired reports
		// listeners; the other plain setters follow the same pattern.
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					6, oldInterfaceName,
					interfaceName));
	}

	/**
	 * Because 0 is the default, eIsSet reports an explicit 0 the same as a value that was never
	 * set.
	 */
	protected static final int ASPECT_ID_EDEFAULT = 0;

	protected int aspectID = ASPECT_ID_EDEFAULT;

	public int getAspectID() {
		return aspectID;
	}

	@Override
	public void setAspectID(int newAspectID) {
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					7, oldAspectID, aspectID));
	}

	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

	@Override
	public Safetytype getSafetytype() {
		return safetytype;
	}

	@Override
	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		// A null argument falls back to STANDARD, so the field never holds null and eIsSet can
		// compare it by identity.
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8, oldSafetytype, safetytype));
	}

	protected static final String DISPLAY_NAME_EDEFAULT = null;

	protected String displayName = DISPLAY_NAME_EDEFAULT;

	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9, oldDisplayName, displayName));
	}

	protected static final Object INSTANCE_TREE_EDEFAULT = null;

	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

	public Object getInstanceTree(boolean expandArrays) {
		return instanceTree;
	}

	public Object getInstanceTree() {
		// The no-argument form delegates with expandArrays set to true.
		return this.getInstanceTree(true);
	}

	public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					10, oldInstanceTree, instanceTree));
	}

	protected static final boolean IN_LIBRARY_EDEFAULT = false;

	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

	public boolean isInLibrary() {
		return inLibrary;
	}

	public void setInLibrary(boolean newInLibrary) {
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					12, oldInLibrary, inLibrary));
	}

	/**
	 * A plain reference with no containment; eIsSet treats any non-null value as set.
	 */
	protected AIfaceDataType datatype;

	@Override
	public AIfaceDataType getDatatype() {
		return datatype;
	}

	/**
	 * Assigns the field without touching the other end and appends its SET notification to the
	 * chain, starting a new chain when msgs is null. The caller dispatches the chain, so nothing
	 * is sent from here.
	 */
	public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs) {
		AIfaceDataType oldDatatype = datatype;
		datatype = newDatatype;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					13, oldDatatype, newDatatype);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDatatype(AIfaceDataType newDatatype) {
		// When the value changes, the old datatype is told to drop its link and the new one to add
		// it, both with EOPPOSITE_FEATURE_BASE - 13. All notifications gathered in one chain are
		// dispatched together after the field is set. Setting the same datatype again still
		// notifies listeners, with equal old and new values.
		if (newDatatype != datatype) {
			NotificationChain msgs = null;
			// the datatype reference has no opposite, so the opposite-feature form of feature 12 is used
			if (datatype != null)
				msgs = ((InternalEObject) datatype).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			if (newDatatype != null)
				msgs = ((InternalEObject) newDatatype).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 13, null, msgs);
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					13, newDatatype, newDatatype));
	}

	/**
	 * Input and output are independent flags; nothing here stops both from being true or both from
	 * being false.
	 */
	protected static final boolean INPUT_EDEFAULT = false;

	protected boolean input = INPUT_EDEFAULT;

	@Override
	public boolean isInput() {
		return input;
	}

	@Override
	public void setInput(boolean newInput) {
		boolean oldInput = input;
		input = newInput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14, oldInput, input));
	}

	protected static final boolean OUTPUT_EDEFAULT = false;

	protected boolean output = OUTPUT_EDEFAULT;

	public boolean isOutput() {
		return output;
	}

	@Override
	public void setOutput(boolean newOutput) {
		boolean oldOutput = output;
		output = newOutput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					15, oldOutput, output));
	}

	protected static final String PATH_EDEFAULT = null;

	protected String path = PATH_EDEFAULT;

	public String getPath() {
		return path;
	}

	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					16, oldPath, path));
	}

	/**
	 * A one-way resolving list: proxies are resolved on access, and adding or removing elements
	 * changes nothing on the referenced variables.
	 */
	protected EList<IMAbstractVariable> extensions;

	@Override
	public EList<IMAbstractVariable> getExtensions() {
		// Created on first access, so eIsSet checks for null before checking emptiness, and a list
		// that is never read costs nothing.
		if (extensions == null) {
			extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this,
					17);
		}
		return extensions;
	}

	/**
	 * A two-way list. Each added member is notified on IMAbstractVariable feature 16, which
	 * eDerivedStructuralFeatureID maps to variableParent (19) in this class. So adding a variable
	 * here sets its parent to this object, and removing it clears that parent.
	 */
	protected EList<IMAbstractVariable> subVariables;

	@Override
	public EList<IMAbstractVariable> getSubVariables() {
		if (subVariables == null) {
			subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this,
					18,
					16);
		}
		return subVariables;
	}

	/**
	 * The other end of a parent's subVariables list. It may hold an unresolved proxy until
	 * getVariableParent is called.
	 */
	protected IMAbstractVariable variableParent;

	@Override
	public IMAbstractVariable getVariableParent() {
		// A proxy is resolved in place. A RESOLVE notification for feature 19 is sent only when
		// resolution returned a different object, so a proxy that cannot be resolved stays as it
		// is and produces no event.
		if (variableParent != null && variableParent.eIsProxy()) {
			InternalEObject oldVariableParent = (InternalEObject) variableParent;
			variableParent = (IMAbstractVariable) eResolveProxy(oldVariableParent);
			if (variableParent != oldVariableParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							19, oldVariableParent,
							variableParent));
			}
		}
		return variableParent;
	}

	/**
	 * Returns the field without resolving proxies; eGet uses it when resolve is false, which
	 * avoids loading other resources.
	 */
	public IMAbstractVariable basicGetVariableParent() {
		return variableParent;
	}

	public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs) {
		IMAbstractVariable oldVariableParent = variableParent;
		variableParent = newVariableParent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					19, oldVariableParent,
					newVariableParent);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Keeps both ends in step. The old parent drops this object from its subVariables and the new
	 * parent adds it, both addressed by IMAbstractVariable feature 15, the base ID of
	 * subVariables. The field is set last and the gathered notifications are dispatched together.
	 * Example: moving from parent A to B removes this object from A's list, adds it to B's, and
	 * fires a SET for feature 19 from A to B.
	 */
	public void setVariableParent(IMAbstractVariable newVariableParent) {
		if (newVariableParent != variableParent) {
			NotificationChain msgs = null;
			if (variableParent != null)
				msgs = ((InternalEObject) variableParent).eInverseRemove(this,
						15, IMAbstractVariable.class, msgs);
			if (newVariableParent != null)
				msgs = ((InternalEObject) newVariableParent).eInverseAdd(this,
						15, IMAbstractVariable.class, msgs);
			msgs = basicSetVariableParent(newVariableParent, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					19, newVariableParent,
					newVariableParent));
	}

	protected static final ExtensionType EXTENSION_TYPE_EDEFAULT = ExtensionType.NONE;

	protected ExtensionType extensionType = EXTENSION_TYPE_EDEFAULT;

	public ExtensionType getExtensionType() {
		return extensionType;
	}

	@Override
	public void setExtensionType(ExtensionType newExtensionType) {
		ExtensionType oldExtensionType = extensionType;
		// A null argument falls back to NONE, so eIsSet can compare the field by identity.
		extensionType = newExtensionType == null ? EXTENSION_TYPE_EDEFAULT : newExtensionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					20, oldExtensionType, extensionType));
	}

	/**
	 * One-way like extensions: the referenced variables are not updated when this list changes.
	 */
	protected EList<IMAbstractVariable> extendedFrom;

	@Override
	public EList<IMAbstractVariable> getExtendedFrom() {
		if (extendedFrom == null) {
			extendedFrom = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this,
					21);
		}
		return extendedFrom;
	}

	protected static final String DEFINED_NAME_NAMESPACE_EDEFAULT = null;

	protected String definedNameNamespace = DEFINED_NAME_NAMESPACE_EDEFAULT;

	@Override
	public String getDefinedNameNamespace() {
		return definedNameNamespace;
	}

	@Override
	public void setDefinedNameNamespace(String newDefinedNameNamespace) {
		String oldDefinedNameNamespace = definedNameNamespace;
		definedNameNamespace = newDefinedNameNamespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					22, oldDefinedNameNamespace,
					definedNameNamespace));
	}

	protected static final String DEFINED_NAME_PAS_APPLICATION_EDEFAULT = null;

	protected String definedNamePASApplication = DEFINED_NAME_PAS_APPLICATION_EDEFAULT;

	@Override
	public String getDefinedNamePASApplication() {
		return definedNamePASApplication;
	}

	@Override
	public void setDefinedNamePASApplication(String newDefinedNamePASApplication) {
		String oldDefinedNamePASApplication = definedNamePASApplication;
		definedNamePASApplication = newDefinedNamePASApplication;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					23,
					oldDefinedNamePASApplication, definedNamePASApplication));
	}

	public boolean isComplexVariable() {
		return ComplexTypesUtilities.isComplexVariable(this);
	}

	@Override
	public boolean isPartOfComplexVariable() {
		return ComplexTypesUtilities.isPartOfComplexVariable(this);
	}

	/**
	 * Looks up the platform project for the project returned by getProject through the project
	 * manager, then asks the shared link service for this object's link within it. Every call
	 * repeats both lookups; nothing is cached.
	 */
	public Link getLink() {
		final GetLinkForIMInterfaceService service = GetLinkForIMInterfaceService.getInstance();
		return service
				.getLink(PlatformLogicPlugin.getProjectManager().getPasProject(this.getProject()), this);
	}

	// visiting is not supported for this extension
	public void apply(IMSwitch sw) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Called by the other end of a two-way link. For 18, the member goes into the list's raw
	 * storage without being notified again, which stops an endless back-and-forth. For 19, the
	 * current parent is first told to drop this object so it does not stay listed there, then the
	 * field is set.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 18:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getSubVariables()).basicAdd(otherEnd, msgs);
		case 19:
			if (variableParent != null)
				msgs = ((InternalEObject) variableParent).eInverseRemove(this,
						15, IMAbstractVariable.class, msgs);
			return basicSetVariableParent((IMAbstractVariable) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Mirrors eInverseAdd: each case clears only this side and returns the chain for the
		// caller to dispatch. Feature 13 is handled so a datatype that detaches itself sets the
		// field to null.
		switch (featureID) {
		case 13:
			return basicSetDatatype(null, msgs);
		case 18:
			return ((InternalEList<?>) getSubVariables()).basicRemove(otherEnd, msgs);
		case 19:
			return basicSetVariableParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature 11 always resolves a proxy; only feature 19 honors the resolve flag. Primitive
		// features come back boxed, for example an aspectID of 5 as Integer 5.
		switch (featureID) {
		case 11:
			return getContainingICMInterface();
		case 6:
			return getInterfaceName();
		case 7:
			return getAspectID();
		case 8:
			return getSafetytype();
		case 9:
			return getDisplayName();
		case 10:
			return getInstanceTree();
		case 12:
			return isInLibrary();
		case 13:
			return getDatatype();
		case 14:
			return isInput();
		case 15:
			return isOutput();
		case 16:
			return getPath();
		case 17:
			return getExtensions();
		case 18:
			return getSubVariables();
		case 19:
			if (resolve)
				return getVariableParent();
			return basicGetVariableParent();
		case 20:
			return getExtensionType();
		case 21:
			return getExtendedFrom();
		case 22:
			return getDefinedNameNamespace();
		case 23:
			return getDefinedNamePASApplication();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		// List features are replaced whole, by clearing and then adding all. For 18, each removed
		// member loses its parent and each added member gains this object as parent. The cases for
		// 7, 12, 14 and 15 unbox their argument, so passing null throws NullPointerException.
		switch (featureID) {
		case 11:
			setContainingICMInterface((ICMInterface) newValue);
			return;
		case 6:
			setInterfaceName((String) newValue);
			return;
		case 7:
			setAspectID((Integer) newValue);
			return;
		case 8:
			setSafetytype((Safetytype) newValue);
			return;
		case 9:
			setDisplayName((String) newValue);
			return;
		case 10:
			setInstanceTree(newValue);
			return;
		case 12:
			setInLibrary((Boolean) newValue);
			return;
		case 13:
			setDatatype((AIfaceDataType) newValue);
			return;
		case 14:
			setInput((Boolean) newValue);
			return;
		case 15:
			setOutput((Boolean) newValue);
			return;
		case 16:
			setPath((String) newValue);
			return;
		case 17:
			getExtensions().clear();
			getExtensions().addAll((Collection<? extends IMAbstractVariable>) newValue);
			return;
		case 18:
			getSubVariables().clear();
			getSubVariables().addAll((Collection<? extends IMAbstractVariable>) newValue);
			return;
		case 19:
			setVariableParent((IMAbstractVariable) newValue);
			return;
		case 20:
			setExtensionType((ExtensionType) newValue);
			return;
		case 21:
			getExtendedFrom().clear();
			getExtendedFrom().addAll((Collection<? extends IMAbstractVariable>) newValue);
			return;
		case 22:
			setDefinedNameNamespace((String) newValue);
			return;
		case 23:
			setDefinedNamePASApplication((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Restores each feature to its default or empties its list. For 13 and 19 this goes
		// through the setters, so the other end is updated as well.
		switch (featureID) {
		case 11:
			setContainingICMInterface(null);
			return;
		case 6:
			setInterfaceName(INTERFACE_NAME_EDEFAULT);
			return;
		case 7:
			setAspectID(ASPECT_ID_EDEFAULT);
			return;
		case 8:
			setSafetytype(SAFETYTYPE_EDEFAULT);
			return;
		case 9:
			setDisplayName(DISPLAY_NAME_EDEFAULT);
			return;
		case 10:
			setInstanceTree(INSTANCE_TREE_EDEFAULT);
			return;
		case 12:
			setInLibrary(IN_LIBRARY_EDEFAULT);
			return;
		case 13:
			setDatatype((AIfaceDataType) null);
			return;
		case 14:
			setInput(INPUT_EDEFAULT);
			return;
		case 15:
			setOutput(OUTPUT_EDEFAULT);
			return;
		case 16:
			setPath(PATH_EDEFAULT);
			return;
		case 17:
			getExtensions().clear();
			return;
		case 18:
			getSubVariables().clear();
			return;
		case 19:
			setVariableParent((IMAbstractVariable) null);
			return;
		case 20:
			setExtensionType(EXTENSION_TYPE_EDEFAULT);
			return;
		case 21:
			getExtendedFrom().clear();
			return;
		case 22:
			setDefinedNameNamespace(DEFINED_NAME_NAMESPACE_EDEFAULT);
			return;
		case 23:
			setDefinedNamePASApplication(DEFINED_NAME_PAS_APPLICATION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A feature counts as set only when it differs from its default. For example, aspectID 0
		// gives false and 3 gives true, and safetytype STANDARD or extensionType NONE give false
		// even when set explicitly.
		switch (featureID) {
		case 11:
			return containingICMInterface != null;
		case 6:
			return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null
					: !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
		case 7:
			return aspectID != ASPECT_ID_EDEFAULT;
		case 8:
			return safetytype != SAFETYTYPE_EDEFAULT;
		case 9:
			return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
		case 10:
			return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null
					: !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
		case 12:
			return inLibrary != IN_LIBRARY_EDEFAULT;
		case 13:
			return datatype != null;
		case 14:
			return input != INPUT_EDEFAULT;
		case 15:
			return output != OUTPUT_EDEFAULT;
		case 16:
			return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
		case 17:
			return extensions != null && !extensions.isEmpty();
		case 18:
			return subVariables != null && !subVariables.isEmpty();
		case 19:
			return variableParent != null;
		case 20:
			return extensionType != EXTENSION_TYPE_EDEFAULT;
		case 21:
			return extendedFrom != null && !extendedFrom.isEmpty();
		case 22:
			return DEFINED_NAME_NAMESPACE_EDEFAULT == null ? definedNameNamespace != null
					: !DEFINED_NAME_NAMESPACE_EDEFAULT.equals(definedNameNamespace);
		case 23:
			return DEFINED_NAME_PAS_APPLICATION_EDEFAULT == null ? definedNamePASApplication != null
					: !DEFINED_NAME_PAS_APPLICATION_EDEFAULT.equals(definedNamePASApplication);
		}
		return super.eIsSet(featureID);
	}

	// maps this class's feature IDs to the feature IDs of the implemented interface model types
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// IMVisitable and ILinkable have no features to map, so both return -1. Example: datatype,
		// feature 13 here, is feature 10 of IMAbstractVariable. An ID missing from a type's table
		// gives -1, and any other type is passed to PObjectImpl.
		if (baseClass == IMVisitable.class)
			return -1;
		if (baseClass == ILinkable.class)
			return -1;
		if (baseClass == IMInterface.class) {
			switch (derivedFeatureID) {
			case 11:
				return 8;
			case 6:
				return 3;
			case 7:
				return 4;
			case 8:
				return 5;
			case 9:
				return 6;
			case 10:
				return 7;
			case 12:
				return 9;
			default:
				return -1;
			}
		}
		if (baseClass == IMAbstractVariable.class) {
			switch (derivedFeatureID) {
			case 13:
				return 10;
			case 14:
				return 11;
			case 15:
				return 12;
			case 16:
				return 13;
			case 17:
				return 14;
			case 18:
				return 15;
			case 19:
				return 16;
			default:
				return -1;
			}
		}
		if (baseClass == IMAbstractVariableExtension.class) {
			switch (derivedFeatureID) {
			case 20:
				return 17;
			case 21:
				return 18;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	// maps feature IDs of the implemented interface model types back to this class's feature IDs
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// The reverse of the table above: IMAbstractVariable feature 16, for instance, gives 19
		// (variableParent). This is how another variable's sub-variable list reaches this object's
		// parent field. Both tables must stay exact mirrors, or reflective access through the
		// interface types lands on the wrong field.
		if (baseClass == IMVisitable.class)
			return -1;
		if (baseClass == ILinkable.class)
			return -1;
		if (baseClass == IMInterface.class) {
			switch (baseFeatureID) {
			case 8:
				return 11;
			case 3:
				return 6;
			case 4:
				return 7;
			case 5:
				return 8;
			case 6:
				return 9;
			case 7:
				return 10;
			case 9:
				return 12;
			default:
				return -1;
			}
		}
		if (baseClass == IMAbstractVariable.class) {
			switch (baseFeatureID) {
			case 10:
				return 13;
			case 11:
				return 14;
			case 12:
				return 15;
			case 13:
				return 16;
			case 14:
				return 17;
			case 15:
				return 18;
			case 16:
				return 19;
			default:
				return -1;
			}
		}
		if (baseClass == IMAbstractVariableExtension.class) {
			switch (baseFeatureID) {
			case 17:
				return 20;
			case 18:
				return 21;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy has no loaded values, so only the base description is printed. Otherwise the
		// attributes are appended, while references such as the datatype, the parent and the lists
		// are left out.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (interfaceName: ");
		result.append(interfaceName);
		result.append(", aspectID: ");
		result.append(aspectID);
		result.append(", safetytype: ");
		result.append(safetytype);
		result.append(", displayName: ");
		result.append(displayName);
		result.append(", instanceTree: ");
		result.append(instanceTree);
		result.append(", inLibrary: ");
		result.append(inLibrary);
		result.append(", input: ");
		result.append(input);
		result.append(", output: ");
		result.append(output);
		result.append(", path: ");
		result.append(path);
		result.append(", extensionType: ");
		result.append(extensionType);
		result.append(", definedNameNamespace: ");
		result.append(definedNameNamespace);
		result.append(", definedNamePASApplication: ");
		result.append(definedNamePASApplication);
		result.append(')');
		return result.toString();
	}

}
