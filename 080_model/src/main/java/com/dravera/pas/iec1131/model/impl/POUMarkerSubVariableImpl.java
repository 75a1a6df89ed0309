/*
 * Holds one marker sub-variable as an EMF object with plain attributes (names, aspect ID, safety
 * type, instance tree, flags, path) and references to an interface, a datatype, extension
 * variables, child sub-variables, a parent variable, a type and an execution. Every setter stores
 * its value and, only when listeners are attached, sends a SET notification tagged with a numeric
 * feature ID from 3 to 18. The reflective eGet, eSet, eUnset and eIsSet switch on those same IDs,
 * so a setter's ID and its switch cases must stay in step, and IDs not handled here fall through
 * to PBaseObjectImpl. The datatype, sub-variable and parent links are two-sided: their setters
 * call eInverseAdd or eInverseRemove on the other object, gather every notification into one
 * chain, and dispatch it once at the end.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.POUMarkerSubVariable;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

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

public class POUMarkerSubVariableImpl
	extends PBaseObjectImpl
	implements POUMarkerSubVariable {

	private static final long serialVersionUID = 1L;

	/**
	 * Protected, so only subclasses or code in the same package can create instances.
	 */
	protected POUMarkerSubVariableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The reflective feature lookups of the base classes are resolved against the EClass
		// returned here.
		return ProgPackage.Literals.POU_MARKER_SUB_VARIABLE;
	}

	protected static final String INTERFACE_NAME_EDEFAULT = null;

	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String newInterfaceName) {

		String oldInterfaceName = interfaceName;

		interfaceName = newInterfaceName;

		if(eNotificationRequired()) {

			// Feature ID 3 ties this notification to case 3 of the reflective switches below.
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldInterfaceName, interfaceName));
		}
	}

	protected static final int ASPECT_ID_EDEFAULT = 0;

	protected int aspectID = ASPECT_ID_EDEFAULT;

	public int getAspectID() {

		return aspectID;
	}

	public void setAspectID(int newAspectID) {

		int oldAspectID = aspectID;

		aspectID = newAspectID;

		if(eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAspectID, aspectID));
		}
	}

	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

	public Safetytype getSafetytype() {

		return safetytype;
	}

	public void setSafetytype(Safetytype newSafetytype) {

		Safetytype oldSafetytype = safetytype;

		// A null argument is stored as STANDARD, so this field is never null; for example
		// setSafetytype(null) leaves STANDARD in place and eIsSet(5) then reports false.
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;

		if(eNotificationRequired()) {

			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSafetytype, safetytype));
		}
	}

	protected static final String DISPLAY_NAME_EDEFAULT = null;

	protected String displayName = DISPLAY_NAME_EDEFAULT;

	public String getDisplayName() {

		return displayName;
	}

	public void setDisplayName(String newDisplayName) {

		String oldDisplayName = displayName;

		displayName = newDisplayName;

		if(eNotificationRequired()) {

			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDisplayName, displayName));
		}
	}

	protected static final Object INSTANCE_TREE_EDEFAULT = null;

	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

	/**
	 * The expandArrays flag has no effect on the result; both overloads return the stored object
	 * unchanged.
	 */
	public Object getInstanceTree(boolean expandArrays) {
		return instanceTree;
	}

	public Object getInstanceTree() {
		return getInstanceTree(true);
	}

	public void setInstanceTree(Object newInstanceTree) {

		Object oldInstanceTree = instanceTree;

		instanceTree = newInstanceTree;

		if(eNotificationRequired()) {

			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInstanceTree, instanceTree));
		}
	}

	protected ICMInterface containingICMInterface;

	public ICMInterface getContainingICMInterface() {

		// A stored proxy is resolved on read and the result cached in the field; RESOLVE is sent
		// only when eResolveProxy returned a different object, since an unresolvable proxy comes
		// back as itself.
		if(containingICMInterface != null && containingICMInterface.eIsProxy()) {

			InternalEObject oldContainingICMInterface = (InternalEObject)containingICMInterface;

			containingICMInterface = (ICMInterface)eResolveProxy(oldContainingICMInterface);

			if(containingICMInterface != oldContainingICMInterface) {

				if(eNotificationRequired()) {

					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldContainingICMInterface, containingICMInterface));
				}
			}
		}

		return containingICMInterface;
	}

	/**
	 * Returns the field without proxy resolution; eGet uses it when called with resolve false.
	 */
	public ICMInterface basicGetContainingICMInterface() {

		return containingICMInterface;
	}

	/**
	 * One-sided reference: unlike setDatatype, nothing is called on the old or new interface
	 * object.
	 */
	public void setContainingICMInterface(ICMInterface newContainingICMInterface) {

		ICMInterface oldContainingICMInterface = containingICMInterface;

		containingICMInterface = newContainingICMInterface;

		if(eNotificationRequired()) {

			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldContainingICMInterface, containingICMInterface));
		}
	}

	protected static final boolean IN_LIBRARY_EDEFAULT = false;

	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

	public boolean isInLibrary() {

		return inLibrary;
	}

	public void setInLibrary(boolean newInLibrary) {

		boolean oldInLibrary = inLibrary;

		inLibrary = newInLibrary;

		if(eNotificationRequired()) {

			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldInLibrary, inLibrary));
		}
	}

	protected AIfaceDataType datatype;

	public AIfaceDataType getDatatype() {

		return datatype;
	}

	/**
	 * Changes only this side of the datatype link and never calls the datatype back; the SET
	 * notification starts a new chain when msgs is null or is appended to the given one, and the
	 * caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs) {

		Object msgsObj = msgs;

		AIfaceDataType oldDatatype = datatype;

		datatype = newDatatype;

		if(eNotificationRequired()) {

			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldDatatype, newDatatype);

			if(msgsObj == null) {

				msgsObj = notification;
			}
			else {

				((NotificationChain)msgsObj).add(notification);
			}
		}

		return (NotificationChain)msgsObj;
	}

	/**
	 * Changing the datatype first releases the old one, then attaches the new one, then stores the
	 * field, so every notification lands in one chain that is dispatched once.
	 */
	public void setDatatype(AIfaceDataType newDatatype) {

		if(newDatatype != datatype) {

			NotificationChain msgs = null;

			if(datatype != null) {

				// EOPPOSITE_FEATURE_BASE minus the feature ID with a null class is EMF's form for
				// a containment link without a declared opposite, so this object gives up the old
				// datatype as its container.
				msgs = ((InternalEObject)datatype).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			}
			if(newDatatype != null) {

				// Makes this object the container of the new datatype, which in EMF detaches it
				// from any previous container.
				msgs = ((InternalEObject)newDatatype).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			}

			msgs = basicSetDatatype(newDatatype, msgs);

			// The chain stays null when no object involved had listeners, so there is nothing to
			// dispatch.
			if(msgs != null) {
				msgs.dispatch();
			}
		}
		else if(eNotificationRequired()) {
			// Setting the same object again changes nothing but still sends a SET whose old and
			// new values are equal.
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newDatatype, newDatatype));
		}
	}

	protected static final boolean INPUT_EDEFAULT = false;

	protected boolean input = INPUT_EDEFAULT;

	public boolean isInput() {

		return input;
	}

	public void setInput(boolean newInput) {

		boolean oldInput = input;

		input = newInput;

		if(eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInput, input));
		}
	}

	protected static final boolean OUTPUT_EDEFAULT = false;

	protected boolean output = OUTPUT_EDEFAULT;

	public boolean isOutput() {

		return output;
	}

	public void setOutput(boolean newOutput) {

		boolean oldOutput = output;

		output = newOutput;

		if(eNotificationRequired()) {

			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldOutput, output));
		}
	}

	protected static final String PATH_EDEFAULT = null;

	protected String path = PATH_EDEFAULT;

	public String getPath() {

		return path;
	}

	public void setPath(String newPath) {

		String oldPath = path;

		path = newPath;

		if(eNotificationRequired()) {

			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldPath, path));
		}
	}

	protected EList<IMAbstractVariable> extensions;

	public EList<IMAbstractVariable> getExtensions() {

		if(extensions == null) {

			// Created on first access so eIsSet can test for null without allocating; elements are
			// plain references that are proxy-resolved on read, with no link back.
			extensions = (new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 14));
		}

		return extensions;
	}

	protected EList<IMAbstractVariable> subVariables;

	public EList<IMAbstractVariable> getSubVariables() {

		if(subVariables == null) {

			// Two-sided list: this list is feature 15 here, and adding or removing an element
			// calls that element's eInverseAdd or eInverseRemove with feature ID 16, so its parent
			// reference points here or is cleared.
			subVariables = (new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 15, 16));
		}

		return subVariables;
	}

	protected IMAbstractVariable variableParent;

	public IMAbstractVariable getVariableParent() {

		if(variableParent != null && variableParent.eIsProxy()) {

			InternalEObject oldVariableParent = (InternalEObject)variableParent;

			variableParent = (IMAbstractVariable)eResolveProxy(oldVariableParent);

			if(variableParent != oldVariableParent) {

				if(eNotificationRequired()) {

					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldVariableParent, variableParent));
				}
			}
		}

		return variableParent;
	}

	public IMAbstractVariable basicGetVariableParent() {

		return variableParent;
	}

	public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs) {

		Object msgsObj = msgs;

		IMAbstractVariable oldVariableParent = variableParent;

		variableParent = newVariableParent;

		if(eNotificationRequired()) {

			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16, oldVariableParent, newVariableParent);

			if(msgsObj == null) {

				msgsObj = notification;
			}
			else {

				((NotificationChain)msgsObj).add(notification);
			}
		}

		return (NotificationChain)msgsObj;
	}

	/**
	 * Moving a child from parent P1 to P2 first removes it from P1's sub-variable list (feature
	 * 15), then adds it to P2's list, then stores P2 here; all three notifications go out in one
	 * dispatch.
	 */
	public void setVariableParent(IMAbstractVariable newVariableParent) {

		if(newVariableParent != variableParent) {

			NotificationChain msgs = null;

			if(variableParent != null) {

				// The IMAbstractVariable class is passed so the other object reads feature ID 15
				// relative to that interface.
				msgs = ((InternalEObject)variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
			}
			if(newVariableParent != null) {

				msgs = ((InternalEObject)newVariableParent).eInverseAdd(this, 15, IMAbstractVariable.class, msgs);
			}

			msgs = basicSetVariableParent(newVariableParent, msgs);

			if(msgs != null) {
				msgs.dispatch();
			}
		}
		else if(eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 16, newVariableParent, newVariableParent));
		}
	}

	protected IMVariableType typeRef;

	public IMVariableType getTypeRef() {

		if(typeRef != null && typeRef.eIsProxy()) {

			InternalEObject oldTypeRef = (InternalEObject)typeRef;

			typeRef = (IMVariableType)eResolveProxy(oldTypeRef);

			if(typeRef != oldTypeRef) {

				if(eNotificationRequired()) {

					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17, oldTypeRef, typeRef));
				}
			}
		}

		return typeRef;
	}

	public IMVariableType basicGetTypeRef() {

		return typeRef;
	}

	public void setTypeRef(IMVariableType newTypeRef) {

		IMVariableType oldTypeRef = typeRef;

		typeRef = newTypeRef;

		if(eNotificationRequired()) {

			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldTypeRef, typeRef));
		}
	}

	protected IMExecution referencedExec;

	public IMExecution getReferencedExec() {

		if(referencedExec != null && referencedExec.eIsProxy()) {

			InternalEObject oldReferencedExec = (InternalEObject)referencedExec;

			referencedExec = (IMExecution)eResolveProxy(oldReferencedExec);

			if(referencedExec != oldReferencedExec) {

				if(eNotificationRequired()) {

					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 18, oldReferencedExec, referencedExec));
				}
			}
		}

		return referencedExec;
	}

	public IMExecution basicGetReferencedExec() {

		return referencedExec;
	}

	public void setReferencedExec(IMExecution newReferencedExec) {

		IMExecution oldReferencedExec = referencedExec;

		referencedExec = newReferencedExec;

		if(eNotificationRequired()) {

			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldReferencedExec, referencedExec));
		}
	}

	public boolean isComplexVariable() {
		return ComplexTypesUtilities.isComplexVariable(this);
	}

	public boolean isPartOfComplexVariable() {
		return ComplexTypesUtilities.isPartOfComplexVariable(this);
	}

	/**
	 * Visiting is not supported: every call throws UnsupportedOperationException.
	 */
	public void apply(IMSwitch visitor_p) {
		throw new UnsupportedOperationException();
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch(featureID) {

		case 15 :
			// Another variable named this object as its parent; basicAdd inserts it without
			// calling it back, which would loop.
			return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubVariables()).basicAdd(otherEnd, msgs);

		case 16 :
			// This object is being added to a parent's list, so it first leaves the list of any
			// current parent before recording the new one.
			if(variableParent != null) {

				msgs = ((InternalEObject)variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
			}

			return basicSetVariableParent((IMAbstractVariable)otherEnd, msgs);
		}

		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch(featureID) {

		case 10 :
			// The datatype is leaving this container; only the field is cleared, without calling
			// the datatype again.
			return basicSetDatatype(null, msgs);

		case 15 :
			return ((InternalEList<?>)getSubVariables()).basicRemove(otherEnd, msgs);

		case 16 :
			return basicSetVariableParent(null, msgs);
		}

		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch(featureID) {

		case 3 :
			return getInterfaceName();

		case 4 :
			return getAspectID();

		case 5 :
			return getSafetytype();

		case 6 :
			return getDisplayName();

		case 7 :
			// Goes through the no-argument getter, which asks the one-argument getter with
			// expandArrays set to true.
			return getInstanceTree();

		case 8 :
			// For references 8, 16, 17 and 18 the resolve flag picks the proxy-resolving getter or
			// the raw field read.
			if(resolve) {

				return getContainingICMInterface();
			}

			return basicGetContainingICMInterface();

		case 9 :
			return isInLibrary();

		case 10 :
			return getDatatype();

		case 11 :
			return isInput();

		case 12 :
			return isOutput();

		case 13 :
			return getPath();

		case 14 :
			return getExtensions();

		case 15 :
			return getSubVariables();

		case 16 :
			if(resolve) {

				return getVariableParent();
			}

			return basicGetVariableParent();

		case 17 :
			if(resolve) {

				return getTypeRef();
			}

			return basicGetTypeRef();

		case 18 :
			if(resolve) {

				return getReferencedExec();
			}

			return basicGetReferencedExec();
		}

		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch(featureID) {

		case 3 :
			setInterfaceName((String)newValue);
			return;

		case 4 :
			// Unboxing means a null value throws NullPointerException here and in cases 9, 11 and
			// 12.
			setAspectID((Integer)newValue);
			return;

		case 5 :
			setSafetytype((Safetytype)newValue);
			return;

		case 6 :
			setDisplayName((String)newValue);
			return;

		case 7 :
			setInstanceTree(newValue);
			return;

		case 8 :
			setContainingICMInterface((ICMInterface)newValue);
			return;

		case 9 :
			setInLibrary((Boolean)newValue);
			return;

		case 10 :
			setDatatype((AIfaceDataType)newValue);
			return;

		case 11 :
			setInput((Boolean)newValue);
			return;

		case 12 :
			setOutput((Boolean)newValue);
			return;

		case 13 :
			setPath((String)newValue);
			return;

		case 14 :
			// List features are replaced whole, clear first and then addAll; for case 15 clearing
			// also clears each former child's parent link through the two-sided list.
			getExtensions().clear();

			getExtensions().addAll((Collection<? extends IMAbstractVariable>)newValue);

			return;

		case 15 :
			getSubVariables().clear();

			getSubVariables().addAll((Collection<? extends IMAbstractVariable>)newValue);

			return;

		case 16 :
			setVariableParent((IMAbstractVariable)newValue);
			return;

		case 17 :
			setTypeRef((IMVariableType)newValue);
			return;

		case 18 :
			setReferencedExec((IMExecution)newValue);
			return;
		}

		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch(featureID) {

		case 3 :
			setInterfaceName(INTERFACE_NAME_EDEFAULT);
			return;

		case 4 :
			setAspectID(ASPECT_ID_EDEFAULT);
			return;

		case 5 :
			// Resetting restores each field's default, so here the safety type returns to
			// STANDARD.
			setSafetytype(SAFETYTYPE_EDEFAULT);
			return;

		case 6 :
			setDisplayName(DISPLAY_NAME_EDEFAULT);
			return;

		case 7 :
			setInstanceTree(INSTANCE_TREE_EDEFAULT);
			return;

		case 8 :
			setContainingICMInterface((ICMInterface)null);
			return;

		case 9 :
			setInLibrary(IN_LIBRARY_EDEFAULT);
			return;

		case 10 :
			setDatatype((AIfaceDataType)null);
			return;

		case 11 :
			setInput(INPUT_EDEFAULT);
			return;

		case 12 :
			setOutput(OUTPUT_EDEFAULT);
			return;

		case 13 :
			setPath(PATH_EDEFAULT);
			return;

		case 14 :
			getExtensions().clear();
			return;

		case 15 :
			getSubVariables().clear();
			return;

		case 16 :
			setVariableParent((IMAbstractVariable)null);
			return;

		case 17 :
			setTypeRef((IMVariableType)null);
			return;

		case 18 :
			setReferencedExec((IMExecution)null);
			return;
		}

		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Each case compares the field with its default; list features count as set only when they
		// exist and are non-empty, so an emptied list reads as unset.
		switch(featureID) {

		case 3 :
			// With a null default this reduces to a non-null check on the field.
			return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);

		case 4 :
			return aspectID != ASPECT_ID_EDEFAULT;

		case 5 :
			return safetytype != SAFETYTYPE_EDEFAULT;

		case 6 :
			return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);

		case 7 :
			return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);

		case 8 :
			return containingICMInterface != null;

		case 9 :
			return inLibrary != IN_LIBRARY_EDEFAULT;

		case 10 :
			return datatype != null;

		case 11 :
			return input != INPUT_EDEFAULT;

		case 12 :
			return output != OUTPUT_EDEFAULT;

		case 13 :
			return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);

		case 14 :
			return extensions != null && !extensions.isEmpty();

		case 15 :
			return subVariables != null && !subVariables.isEmpty();

		case 16 :
			return variableParent != null;

		case 17 :
			return typeRef != null;

		case 18 :
			return referencedExec != null;
		}

		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base description, since its attribute fields were never loaded.
		if(eIsProxy()) {

			return super.toString();
		}

		// Only attribute fields are appended; references and lists are read neither directly nor
		// through getters, so printing resolves no proxies.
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
		result.append(')');

		return result.toString();
	}
}
