/*
 * Holds one Modbus data access entry as an EMF model object: interface attributes (name, aspect
 * ID, safety type, display name, instance tree, library flag), variable attributes (datatype,
 * input/output flags, path) and the Modbus address and length. Typed getters and setters keep the
 * values in fields and send an EMF notification only when a listener needs one. The reflective
 * eGet, eSet, eUnset and eIsSet methods route feature IDs 6 to 23 to those same accessors, so both
 * ways of editing behave alike. eInverseAdd and eInverseRemove keep the two-way links consistent:
 * the owned datatype, and the variable parent with its sub-variable list. eBaseStructuralFeatureID
 * and eDerivedStructuralFeatureID translate these IDs to and from the numbering used by the
 * implemented interfaces.
 */
package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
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
 * An implementation of the model object '<em><b>Modbus Data Access</b></em>'.
 */
public class ModbusDataAccessImpl extends PObjectImpl implements ModbusDataAccess {

	/**
	 * Fixed serial version, so a later edit to the class does not by itself change the serialized
	 * form's identity.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * 
	 * @see #getInterfaceName()
	 */
	protected ICMInterface containingICMInterface;

	/**
	 * Plain reference to the variable type, feature ID 20; it has no inverse, so setting it never
	 * touches the referenced type object.
	 */
	protected IMVariableType typeRef;

	/**
	 * Null default, so eIsSet treats the interface name as set whenever it is non-null, and eUnset
	 * puts it back to null.
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * 
	 * @see #getInterfaceName()
	 */
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * 
	 * @see #getAspectID()
	 */
	protected static final int ASPECT_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * 
	 * @see #getAspectID()
	 */
	protected int aspectID = ASPECT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * 
	 * @see #getSafetytype()
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

	/**
	 * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * 
	 * @see #getSafetytype()
	 */
	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * 
	 * @see #getDisplayName()
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * 
	 * @see #getDisplayName()
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 * 
	 * @see #getInstanceTree()
	 */
	protected static final Object INSTANCE_TREE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 * 
	 * @see #getInstanceTree()
	 */
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

	/**
	 * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * 
	 * @see #isInLibrary()
	 */
	protected static final boolean IN_LIBRARY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * 
	 * @see #isInLibrary()
	 */
	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDatatype() <em>Datatype</em>}' containment reference.
	 * 
	 * @see #getDatatype()
	 */
	protected AIfaceDataType datatype;

	/**
	 * The default value of the '{@link #isInput() <em>Input</em>}' attribute.
	 * 
	 * @see #isInput()
	 */
	protected static final boolean INPUT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInput() <em>Input</em>}' attribute.
	 * 
	 * @see #isInput()
	 */
	protected boolean input = INPUT_EDEFAULT;

	/**
	 * The default value of the '{@link #isOutput() <em>Output</em>}' attribute.
	 * 
	 * @see #isOutput()
	 */
	protected static final boolean OUTPUT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOutput() <em>Output</em>}' attribute.
	 * 
	 * @see #isOutput()
	 */
	protected boolean output = OUTPUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * 
	 * @see #getPath()
	 */
	protected static final String PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * 
	 * @see #getPath()
	 */
	protected String path = PATH_EDEFAULT;

	/**
	 * The cached value of the '{@link #getExtensions() <em>Extensions</em>}' reference list.
	 * 
	 * @see #getExtensions()
	 */
	protected EList<IMAbstractVariable> extensions;

	/**
	 * The cached value of the '{@link #getSubVariables() <em>Sub Variables</em>}' reference list.
	 * 
	 * @see #getSubVariables()
	 */
	protected EList<IMAbstractVariable> subVariables;

	/**
	 * The cached value of the '{@link #getVariableParent() <em>Variable Parent</em>}' reference.
	 * 
	 * @see #getVariableParent()
	 */
	protected IMAbstractVariable variableParent;

	/**
	 * The cached value of the '{@link #getReferencedExec() <em>Referenced Exec</em>}' reference.
	 * 
	 * @see #getReferencedExec()
	 */
	protected IMExecution referencedExec;

	/**
	 * The default value of the '{@link #getAddress() <em>Address</em>}' attribute.
	 * 
	 * @see #getAddress()
	 */
	protected static final int ADDRESS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getAddress() <em>Address</em>}' attribute.
	 * 
	 * @see #getAddress()
	 */
	protected int address = ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * 
	 * @see #getLength()
	 */
	protected static final int LENGTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getLength() <em>Length</em>}' attribute.
	 * 
	 * @see #getLength()
	 */
	protected int length = LENGTH_EDEFAULT;

	/**
	 * Protected, so code outside this package and its subclasses cannot construct the object
	 * directly; every field starts at its EDEFAULT value or null.
	 */
	protected ModbusDataAccessImpl() {
	}

	/**
	 * Binds this object to the MODBUS_DATA_ACCESS metaclass; the integer feature IDs used
	 * throughout the class are positions in that metaclass's feature list.
	 */
	@Override
	protected EClass eStaticClass() {
		return ModbusPackage.Literals.MODBUS_DATA_ACCESS;
	}

	@Override
	public String getInterfaceName() {
		return interfaceName;
	}

	@Override
	public void setInterfaceName(String newInterfaceName) {
		// The old value is saved before the assignment so the SET notification can carry both the
		// old and the new name; no equality check is made, so setting the same value still
		// notifies.
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldInterfaceName, interfaceName));
	}

	@Override
	public int getAspectID() {
		return aspectID;
	}

	@Override
	public void setAspectID(int newAspectID) {
		// The int values are passed straight into ENotificationImpl, which keeps them as
		// primitives, so listeners read them as ints rather than as boxed objects.
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(
				new ENotificationImpl(this, Notification.SET, 7, oldAspectID,
						aspectID));
	}

	@Override
	public Safetytype getSafetytype() {
		return safetytype;
	}

	@Override
	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		// A null argument falls back to STANDARD, so the field is never null and toString and
		// eIsSet can use it without a null check.
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(
				new ENotificationImpl(this, Notification.SET, 8,
						oldSafetytype, safetytype));
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9,
					oldDisplayName, displayName));
	}

	/**
	 * Returns the same cached field as the no-argument getInstanceTree.
	 */
	public Object getInstanceTree(boolean expandArrays) {
		return instanceTree;
	}

	@Override
	public Object getInstanceTree() {
		return instanceTree;
	}

	@Override
	public void setInstanceTree(Object newInstanceTree) {
		// The instance tree is stored as a plain Object attribute; it is neither copied nor
		// contained, so listeners see the caller's own object.
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10,
					oldInstanceTree, instanceTree));
	}

	@Override
	public boolean isInLibrary() {
		return inLibrary;
	}

	@Override
	public void setInLibrary(boolean newInLibrary) {
		// Feature ID 12 is the last of the interface-level features; it maps to IMInterface
		// feature 9 in eBaseStructuralFeatureID.
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12,
					oldInLibrary, inLibrary));
	}

	@Override
	public AIfaceDataType getDatatype() {
		return datatype;
	}

	/**
	 * Changes only this side of the containment and appends the notification to msgs, or starts a
	 * new chain when msgs is null. The caller dispatches the chain and handles the datatype's own
	 * container link; eInverseRemove case 13 and setDatatype both call it this way.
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
		// Only a change of object walks the containment steps; passing the current datatype again
		// skips them and sends a touch notification whose old and new values are the same object.
		if (newDatatype != datatype) {
			NotificationChain msgs = null;
			// The old datatype is detached first, so it no longer names this object as its
			// container, before the new one is attached; EOPPOSITE_FEATURE_BASE minus 13 marks the
			// container side of feature 13.
			if (datatype != null)
				msgs = ((InternalEObject) datatype).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
						- 13, null, msgs);
			if (newDatatype != null)
				msgs = ((InternalEObject) newDatatype).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
						- 13, null, msgs);
			// All notifications from the detach, the attach and the field change are collected in
			// one chain and sent together at the end, so listeners never observe a half-moved
			// datatype.
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13,
					newDatatype, newDatatype));
	}

	@Override
	public boolean isInput() {
		return input;
	}

	@Override
	public void setInput(boolean newInput) {
		// Input and output are independent flags; nothing here stops both being true or both
		// false.
		boolean oldInput = input;
		input = newInput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldInput,
					input));
	}

	@Override
	public boolean isOutput() {
		return output;
	}

	@Override
	public void setOutput(boolean newOutput) {
		boolean oldOutput = output;
		output = newOutput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldOutput,
					output));
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public void setPath(String newPath) {
		// The path is stored as given; nothing here checks or normalizes it.
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldPath,
					path));
	}

	@Override
	public EList<IMAbstractVariable> getExtensions() {
		// The list is created on first access and the field stays null until then, which lets
		// eIsSet report unset without creating it. EObjectResolvingEList holds plain references
		// with no inverse and resolves proxies when elements are read.
		if (extensions == null) {
			extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this,
					17);
		}
		return extensions;
	}

	@Override
	public EList<IMAbstractVariable> getSubVariables() {
		// The list is created lazily. Feature 18 is this list; 16 is the IMAbstractVariable
		// feature ID of variable parent, so adding a child here also sets that child's parent to
		// this object, and removing it clears that parent.
		if (subVariables == null) {
			// inverse of the variable parent reference
			subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this,
					18,
					16);
		}
		return subVariables;
	}

	@Override
	public IMAbstractVariable getVariableParent() {
		// A proxy parent is resolved on first read and the resolved object replaces the cached
		// proxy, so later reads skip resolution. A RESOLVE notification goes out only if
		// resolution actually produced a different object.
		if (variableParent != null && variableParent.eIsProxy()) {
			InternalEObject oldVariableParent = (InternalEObject) variableParent;
			variableParent = (IMAbstractVariable) eResolveProxy(oldVariableParent);
			if (variableParent != oldVariableParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							19, oldVariableParent, variableParent));
			}
		}
		return variableParent;
	}

	/**
	 * Returns the stored reference without resolving a proxy; eGet uses it when resolve is false.
	 */
	public IMAbstractVariable basicGetVariableParent() {
		return variableParent;
	}

	/**
	 * Mirrors basicSetDatatype for the parent link: it updates only this side and leaves the
	 * parent's sub-variable list to the caller.
	 */
	public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs) {
		IMAbstractVariable oldVariableParent = variableParent;
		variableParent = newVariableParent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					19, oldVariableParent, newVariableParent);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setVariableParent(IMAbstractVariable newVariableParent) {
		// Feature 15 with IMAbstractVariable.class names the sub-variable list on the other
		// variable (IMAbstractVariable feature 15 maps to derived 18). This object therefore
		// leaves the old parent's list before joining the new parent's list, and one chain then
		// carries every notification.
		if (newVariableParent != variableParent) {
			NotificationChain msgs = null;
			if (variableParent != null)
				msgs = ((InternalEObject) variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
			if (newVariableParent != null)
				msgs = ((InternalEObject) newVariableParent).eInverseAdd(this, 15, IMAbstractVariable.class, msgs);
			msgs = basicSetVariableParent(newVariableParent, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19,
					newVariableParent, newVariableParent));
	}

	@Override
	public IMExecution getReferencedExec() {
		// Resolves a proxy execution lazily in the same way as getVariableParent, using feature ID
		// 21 for the RESOLVE notification.
		if (referencedExec != null && referencedExec.eIsProxy()) {
			InternalEObject oldReferencedExec = (InternalEObject) referencedExec;
			referencedExec = (IMExecution) eResolveProxy(oldReferencedExec);
			if (referencedExec != oldReferencedExec) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							21, oldReferencedExec, referencedExec));
			}
		}
		return referencedExec;
	}

	public IMExecution basicGetReferencedExec() {
		return referencedExec;
	}

	@Override
	public void setReferencedExec(IMExecution newReferencedExec) {
		// Plain one-way reference: no inverse bookkeeping and no equality check, so assigning the
		// current value still sends a SET notification.
		IMExecution oldReferencedExec = referencedExec;
		referencedExec = newReferencedExec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21,
					oldReferencedExec, referencedExec));
	}

	@Override
	public int getAddress() {
		return address;
	}

	@Override
	public void setAddress(int newAddress) {
		int oldAddress = address;
		// Any int is accepted; no range check against Modbus register limits is made here.
		address = newAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldAddress,
					address));
	}

	@Override
	public int getLength() {
		return length;
	}

	@Override
	public void setLength(int newLength) {
		int oldLength = length;
		// Length is stored unchecked, like address; zero is the default and also the value eUnset
		// restores.
		length = newLength;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldLength,
					length));
	}

	@Override
	public boolean isComplexVariable() {
		// Both complex-type queries delegate to ComplexTypesUtilities and pass this object, so
		// their answers depend on that utility and not on any field here.
		return ComplexTypesUtilities.isComplexVariable(this);
	}

	@Override
	public boolean isPartOfComplexVariable() {
		return ComplexTypesUtilities.isPartOfComplexVariable(this);
	}

	public Link getLink() {
		// The PAS project is looked up through the platform project manager using this object's
		// project, and the link service singleton then finds the link for this interface in that
		// project.
		return GetLinkForIMInterfaceService.getInstance().getLink(
			PlatformLogicPlugin.getProjectManager().getPasProject(getProject()), this);
	}

	@Override
	public void apply(IMSwitch visitor_p) {
		// Any visit through an IMSwitch throws UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	@Override
	public ICMInterface getContainingICMInterface() {
		// Resolves a proxy containing interface on read, using feature ID 11, in the same way as
		// the other resolving getters.
		if (containingICMInterface != null
				&& containingICMInterface.eIsProxy()) {
			InternalEObject oldContainingICMInterface = (InternalEObject) containingICMInterface;
			containingICMInterface = (ICMInterface) eResolveProxy(oldContainingICMInterface);
			if (containingICMInterface != oldContainingICMInterface) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							11,
							oldContainingICMInterface, containingICMInterface));
			}
		}
		return containingICMInterface;
	}

	public ICMInterface basicGetContainingICMInterface() {
		return containingICMInterface;
	}

	/**
	 * Plain reference with no inverse update, although the getter name suggests containment;
	 * eUnset case 11 calls this with null.
	 */
	public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
		ICMInterface oldContainingICMInterface = containingICMInterface;
		containingICMInterface = newContainingICMInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					11,
					oldContainingICMInterface, containingICMInterface));
	}

	public IMVariableType getTypeRef() {
		// Resolves a proxy variable type on read and caches the result, sending a RESOLVE
		// notification for feature 20 only when the object changed.
		if (typeRef != null && typeRef.eIsProxy()) {
			InternalEObject oldTypeRef = (InternalEObject) typeRef;
			typeRef = (IMVariableType) eResolveProxy(oldTypeRef);
			if (typeRef != oldTypeRef) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							20,
							oldTypeRef, typeRef));
			}
		}
		return typeRef;
	}

	public IMVariableType basicGetTypeRef() {
		return typeRef;
	}

	/**
	 * No inverse side and no equality check, so every call notifies when listeners exist.
	 */
	public void setTypeRef(IMVariableType newTypeRef) {
		IMVariableType oldTypeRef = typeRef;
		typeRef = newTypeRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					20, oldTypeRef,
					typeRef));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		// Called by the other end of a two-way link when that end adds this object; only features
		// 18 and 19 have inverses handled here.
		switch (featureID) {
		case 18:
			// The basic add only inserts into the list and does not call back into the child,
			// because the child has already set its own side.
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getSubVariables()).basicAdd(otherEnd, msgs);
		case 19:
			// Before taking the new parent, this object is removed from the old parent's
			// sub-variable list (feature 15 of IMAbstractVariable), so it never sits in two
			// parents' lists.
			if (variableParent != null)
				msgs = ((InternalEObject) variableParent).eInverseRemove(this,
						15,
						IMAbstractVariable.class, msgs);
			return basicSetVariableParent((IMAbstractVariable) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		// Clears only this side for the link the other end is dropping. Case 13 runs when the
		// datatype is moved into another container, so the field is set to null without detaching
		// the datatype again.
		switch (featureID) {
		case 13:
			return basicSetDatatype(null, msgs);
		case 18:
			return ((InternalEList<?>) getSubVariables()).basicRemove(otherEnd,
					msgs);
		case 19:
			return basicSetVariableParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Each case delegates to the typed getter, so reflective reads see the same values and
		// proxy behaviour as direct calls. For references, resolve false returns the stored
		// object, which may still be an unresolved proxy.
		switch (featureID) {
		case 6:
			return getInterfaceName();
		case 7:
			// An int is autoboxed to Integer here, which is why eSet unboxes with an Integer cast.
			return getAspectID();
		case 8:
			return getSafetytype();
		case 9:
			return getDisplayName();
		case 10:
			return getInstanceTree();
		case 11:
			if (resolve)
				return getContainingICMInterface();
			return basicGetContainingICMInterface();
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
			if (resolve)
				return getTypeRef();
			return basicGetTypeRef();
		case 21:
			if (resolve)
				return getReferencedExec();
			return basicGetReferencedExec();
		case 22:
			return getAddress();
		case 23:
			return getLength();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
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
		case 11:
			setContainingICMInterface((ICMInterface) newValue);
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
			// Setting a list feature replaces its contents: clear then addAll. For feature 18 this
			// also sets or clears the parent link on every child removed or added.
			getExtensions().clear();
			getExtensions().addAll(
					(Collection<? extends IMAbstractVariable>) newValue);
			return;
		case 18:
			getSubVariables().clear();
			getSubVariables().addAll(
					(Collection<? extends IMAbstractVariable>) newValue);
			return;
		case 19:
			setVariableParent((IMAbstractVariable) newValue);
			return;
		case 20:
			setTypeRef((IMVariableType) newValue);
			return;
		case 21:
			setReferencedExec((IMExecution) newValue);
			return;
		case 22:
			setAddress((Integer) newValue);
			return;
		case 23:
			setLength((Integer) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each case restores the field's EDEFAULT value or null through the typed setter, so
		// listeners are notified as for a normal set and any inverse links are undone.
		switch (featureID) {
		case 6:
			setInterfaceName(INTERFACE_NAME_EDEFAULT);
			return;
		case 7:
			setAspectID(ASPECT_ID_EDEFAULT);
			return;
		case 8:
			// Restores STANDARD; setSafetytype would also map null to STANDARD.
			setSafetytype(SAFETYTYPE_EDEFAULT);
			return;
		case 9:
			setDisplayName(DISPLAY_NAME_EDEFAULT);
			return;
		case 10:
			setInstanceTree(INSTANCE_TREE_EDEFAULT);
			return;
		case 11:
			setContainingICMInterface((ICMInterface) null);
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
			// Clearing the sub-variable list also clears the variable parent on each removed child
			// through the inverse list.
			getSubVariables().clear();
			return;
		case 19:
			setVariableParent((IMAbstractVariable) null);
			return;
		case 20:
			setTypeRef((IMVariableType) null);
			return;
		case 21:
			setReferencedExec((IMExecution) null);
			return;
		case 22:
			setAddress(ADDRESS_EDEFAULT);
			return;
		case 23:
			setLength(LENGTH_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// A feature counts as set when it differs from its default. For example, safetytype equal
		// to STANDARD, address 0 or an empty list all report false, even after an explicit set.
		switch (featureID) {
		case 6:
			return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null
					: !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
		case 7:
			return aspectID != ASPECT_ID_EDEFAULT;
		case 8:
			return safetytype != SAFETYTYPE_EDEFAULT;
		case 9:
			return DISPLAY_NAME_EDEFAULT == null ? displayName != null
					: !DISPLAY_NAME_EDEFAULT.equals(displayName);
		case 10:
			// The instance tree is compared with equals only when the default is non-null; since
			// the default is null, any non-null object counts as set.
			return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null
					: !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
		case 11:
			return containingICMInterface != null;
		case 12:
			return inLibrary != IN_LIBRARY_EDEFAULT;
		case 13:
			return datatype != null;
		case 14:
			return input != INPUT_EDEFAULT;
		case 15:
			return output != OUTPUT_EDEFAULT;
		case 16:
			return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT
					.equals(path);
		case 17:
			// A list created by a getter but still empty still counts as unset.
			return extensions != null && !extensions.isEmpty();
		case 18:
			return subVariables != null && !subVariables.isEmpty();
		case 19:
			return variableParent != null;
		case 20:
			return typeRef != null;
		case 21:
			return referencedExec != null;
		case 22:
			return address != ADDRESS_EDEFAULT;
		case 23:
			return length != LENGTH_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// IMVisitable declares no features, so every ID maps to -1 for it.
		if (baseClass == IMVisitable.class) {
			switch (derivedFeatureID) {
			default:
				return -1;
			}
		}
		// Maps this class's feature IDs to the owning interface's own numbering. Interface and
		// variable features are shifted down by 3: derived 6 (interface name) gives IMInterface 3,
		// derived 13 (datatype) gives IMAbstractVariable 10, and derived 20 (type ref) gives
		// IMVariable 17. IDs from another interface give -1.
		if (baseClass == IMInterface.class) {
			switch (derivedFeatureID) {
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
			case 11:
				return 8;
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
		// Only type ref and referenced exec belong to IMVariable; address and length (22 and 23)
		// have no base mapping here and fall through to the superclass when no listed interface
		// matches.
		if (baseClass == IMVariable.class) {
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

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Inverse of eBaseStructuralFeatureID: an interface's feature ID is shifted up by 3 to
		// this class's ID, so IMAbstractVariable 15 gives 18, the sub-variable list. That is how
		// the number 15 used in setVariableParent and eInverseAdd reaches the right list.
		if (baseClass == IMVisitable.class) {
			switch (baseFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == IMInterface.class) {
			switch (baseFeatureID) {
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
			case 8:
				return 11;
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
		if (baseClass == IMVariable.class) {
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
		// A proxy prints only the superclass text, so its unloaded attribute fields are never
		// shown.
		if (eIsProxy())
			return super.toString();

		// Only attributes are appended; references such as datatype, parent and the lists are left
		// out, which keeps the text short and avoids walking into linked objects.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (interfaceName: "); //$NON-NLS-1$
		result.append(interfaceName);
		result.append(", aspectID: "); //$NON-NLS-1$
		result.append(aspectID);
		result.append(", safetytype: "); //$NON-NLS-1$
		result.append(safetytype);
		result.append(", displayName: "); //$NON-NLS-1$
		result.append(displayName);
		result.append(", instanceTree: "); //$NON-NLS-1$
		result.append(instanceTree);
		result.append(", inLibrary: "); //$NON-NLS-1$
		result.append(inLibrary);
		result.append(", input: "); //$NON-NLS-1$
		result.append(input);
		result.append(", output: "); //$NON-NLS-1$
		result.append(output);
		result.append(", path: "); //$NON-NLS-1$
		result.append(path);
		result.append(", address: "); //$NON-NLS-1$
		result.append(address);
		result.append(", length: "); //$NON-NLS-1$
		result.append(length);
		// Closes the parenthesis opened after the superclass text, giving a form like "…
		// (interfaceName: x, …, length: 0)".
		result.append(')');
		return result.toString();
	}
} // ModbusDataAccessImpl
