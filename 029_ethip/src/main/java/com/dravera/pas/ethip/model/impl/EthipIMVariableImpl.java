/*
 * Stores the attributes and references of an Ethip interface-model variable as an EMF model
 * object, and each setter sends a change notification to registered adapters when
 * eNotificationRequired says one is needed. Features are numbered locally from 6 to 21. The
 * reflective methods eGet, eSet, eUnset and eIsSet dispatch on those numbers to the typed
 * accessors, while eBaseStructuralFeatureID and eDerivedStructuralFeatureID translate them to and
 * from the numbering of the implemented interfaces. The Sub Variables list and the Variable Parent
 * reference form a two-way pair, kept consistent through eInverseAdd and eInverseRemove, and
 * setDatatype also registers this variable on the datatype's side. The remaining references are
 * one-way and resolve proxies lazily when read.
 */
package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.ethip.model.EthipIMVariable;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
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
 * An implementation of the model object '<em><b>EthipIM Variable</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableImpl#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableImpl#getAspectID <em>Aspect ID</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableImpl#getSafetytype <em>Safetytype</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableImpl#getInstanceTree <em>Instance Tree</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableImpl#isInLibrary <em>In Library</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableImpl#getDatatype <em>Datatype</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableImpl#isInput <em>Input</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableImpl#isOutput <em>Output</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableImpl#getPath <em>Path</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableImpl#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableImpl#getSubVariables <em>Sub Variables</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableImpl#getVariableParent <em>Variable Parent</em>}</li>
 *   <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableImpl#getReferencedExec <em>Referenced Exec</em>}</li>
 * </ul>
 * </p>
 */
public class EthipIMVariableImpl extends PObjectImpl implements EthipIMVariable {
    private static final long serialVersionUID = 1L;

    /**
     * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
     * 
     * @see #getInterfaceName()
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
    protected boolean inLibrary = false;

    /**
     * The cached value of the '{@link #getDatatype() <em>Datatype</em>}' reference.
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
    protected boolean input = false;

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
    protected boolean output = false;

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
     * Protected, so only subclasses and classes in this package can create instances; every field
     * starts at the default declared next to it.
     */
    protected EthipIMVariableImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // The returned EClass is the metaclass whose feature positions the numeric IDs in this
        // class refer to, so the IDs in the notifications and in the reflective switches below
        // must agree with it.
        return EthipPackage.Literals.ETHIP_IM_VARIABLE;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String newInterfaceName) {
        // The old value is captured before the write so the notification can report both values;
        // when no notification is required, the setter costs only the field write. The other
        // attribute setters follow the same pattern.
        String oldInterfaceName = interfaceName;
        interfaceName = newInterfaceName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldInterfaceName, interfaceName));
    }

    public int getAspectID() {
        return aspectID;
    }

    public void setAspectID(int newAspectID) {
        // Any int is accepted; 0 is the default, and eIsSet reports the feature as unset while
        // aspectID is 0.
        int oldAspectID = aspectID;
        aspectID = newAspectID;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldAspectID, aspectID));
    }

    public Safetytype getSafetytype() {
        return safetytype;
    }

    public void setSafetytype(Safetytype newSafetytype) {
        Safetytype oldSafetytype = safetytype;
        // A null argument is replaced by STANDARD, so the field is never null; for example,
        // setSafetytype(null) after a non-default value reports a change to STANDARD, and
        // eIsSet(8) then returns false.
        safetytype = newSafetytype == null? SAFETYTYPE_EDEFAULT: newSafetytype;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldSafetytype, safetytype));
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String newDisplayName) {
        String oldDisplayName = displayName;
        displayName = newDisplayName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDisplayName, displayName));
    }

    public Object getInstanceTree() {
        return instanceTree;
    }

    public void setInstanceTree(Object newInstanceTree) {
        Object oldInstanceTree = instanceTree;
        // Accepts any object, untyped; because the default is null, eIsSet(10) is true for any
        // non-null value.
        instanceTree = newInstanceTree;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldInstanceTree, instanceTree));
    }

    public boolean isInLibrary() {
        return inLibrary;
    }

    public void setInLibrary(boolean newInLibrary) {
        boolean oldInLibrary = inLibrary;
        // The ID is 12 here because 11 belongs to Containing ICM Interface, which is feature 8 in
        // IMInterface numbering.
        inLibrary = newInLibrary;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldInLibrary, inLibrary));
    }

    public AIfaceDataType getDatatype() {
        return datatype;
    }

    /**
     * Changes only this side of the datatype link and queues its notification instead of sending
     * it: with no chain the notification becomes the chain, otherwise it is appended. setDatatype
     * and eInverseRemove call it after dealing with the other end, and the caller must dispatch
     * the returned chain.
     */
    public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs) {
        AIfaceDataType oldDatatype = datatype;
        datatype = newDatatype;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldDatatype, newDatatype);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setDatatype(AIfaceDataType newDatatype) {
        // For a different value, the order is to unregister from the old datatype, register with
        // the new one, and then update the field, with all notifications collected in one chain.
        // Passing the instance already held makes no inverse calls and sends only a touch
        // notification whose old and new values are equal.
        if (newDatatype != datatype) {
            NotificationChain msgs = null;
            // the datatype keeps no named opposite feature, so the opposite-feature base offset is used
            if (datatype != null)
                msgs = ((InternalEObject)datatype).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
            if (newDatatype != null)
                msgs = ((InternalEObject)newDatatype).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
            msgs = basicSetDatatype(newDatatype, msgs);
            // Dispatching once, after the field and both ends are updated, means listeners never
            // observe a half-updated link; if the chain were never dispatched, nobody would be
            // notified.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, newDatatype, newDatatype));
    }

    public boolean isInput() {
        return input;
    }

    public void setInput(boolean newInput) {
        // Input and Output are separate flags with no check between them, so both may be true or
        // both false.
        boolean oldInput = input;
        input = newInput;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldInput, input));
    }

    public boolean isOutput() {
        return output;
    }

    public void setOutput(boolean newOutput) {
        // The ID is 15 here because this is local numbering; in the inverse calls further down, 15
        // is the Sub Variables ID in IMAbstractVariable numbering.
        boolean oldOutput = output;
        output = newOutput;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldOutput, output));
    }

    public String getPath() {
        return path;
    }

    public void setPath(String newPath) {
        String oldPath = path;
        // Local feature 16 is feature 13 in IMAbstractVariable numbering.
        path = newPath;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 16, oldPath, path));
    }

    public EList<IMAbstractVariable> getExtensions() {
        // Created lazily, so the field stays null until the first call. The list resolves proxies
        // when elements are read and has no inverse, so adding a variable here changes nothing on
        // that variable; its notifications carry ID 17.
        if (extensions == null) {
            extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 17);
        }
        return extensions;
    }

    /**
     * Created on first access. Feature 18 is this list, and 16 is the Variable Parent feature on
     * IMAbstractVariable (base 16 maps to local 19). Adding a child therefore also sets that
     * child's parent to this variable, and removing a child clears it.
     */
    public EList<IMAbstractVariable> getSubVariables() {
        if (subVariables == null) {
            subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 18, 16);
        }
        return subVariables;
    }

    public IMAbstractVariable getVariableParent() {
        if (variableParent != null && variableParent.eIsProxy()) {
            InternalEObject oldVariableParent = (InternalEObject)variableParent;
            // The resolved object replaces the proxy in the field, so later reads do not resolve
            // again; the RESOLVE notification with ID 19 is sent only when eResolveProxy returned
            // a different object than the one it was given.
            variableParent = (IMAbstractVariable)eResolveProxy(oldVariableParent);
            if (variableParent != oldVariableParent) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldVariableParent, variableParent));
            }
        }
        return variableParent;
    }

    /**
     * Returns the stored reference without resolving it, so the result may be a proxy; eGet uses
     * this when resolve is false.
     */
    public IMAbstractVariable basicGetVariableParent() {
        return variableParent;
    }

    /**
     * Updates only this variable's field and leaves the parent's Sub Variables list unchanged, so
     * callers must take care of the list. eInverseAdd and eInverseRemove use it when the list side
     * has already been handled.
     */
    public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs) {
        IMAbstractVariable oldVariableParent = variableParent;
        variableParent = newVariableParent;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19, oldVariableParent, newVariableParent);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setVariableParent(IMAbstractVariable newVariableParent) {
        // Removing the variable from the old parent's list before adding it to the new parent's
        // list keeps it in at most one Sub Variables list. For example, moving from P1 to P2 takes
        // it out of P1's list, appends it to P2's list, sets the field, and then dispatches all
        // three notifications together.
        if (newVariableParent != variableParent) {
            NotificationChain msgs = null;
            if (variableParent != null)
                msgs = ((InternalEObject)variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
            if (newVariableParent != null)
                msgs = ((InternalEObject)newVariableParent).eInverseAdd(this, 15, IMAbstractVariable.class, msgs);
            msgs = basicSetVariableParent(newVariableParent, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 19, newVariableParent, newVariableParent));
    }

    public IMExecution getReferencedExec() {
        // Resolved lazily in the same way as getVariableParent, with the RESOLVE notification
        // carrying ID 21.
        if (referencedExec != null && referencedExec.eIsProxy()) {
            InternalEObject oldReferencedExec = (InternalEObject)referencedExec;
            referencedExec = (IMExecution)eResolveProxy(oldReferencedExec);
            if (referencedExec != oldReferencedExec) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21, oldReferencedExec, referencedExec));
            }
        }
        return referencedExec;
    }

    public IMExecution basicGetReferencedExec() {
        return referencedExec;
    }

    /**
     * A one-way reference: unlike setDatatype and setVariableParent, nothing is sent to the
     * execution object, and there is no same-value check, so setting the current value still sends
     * a SET notification.
     */
    public void setReferencedExec(IMExecution newReferencedExec) {
        IMExecution oldReferencedExec = referencedExec;
        referencedExec = newReferencedExec;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 21, oldReferencedExec, referencedExec));
    }

    public boolean isComplexVariable() {
        // TODO: implement this method
        throw new UnsupportedOperationException();
    }

    public boolean isPartOfComplexVariable() {
        // TODO: implement this method
        throw new UnsupportedOperationException();
    }


    /**
     * The interface this variable belongs to (IMInterface feature 8, local 11). A one-way
     * reference, resolved lazily like getReferencedExec.
     */
    protected ICMInterface containingICMInterface;

    public ICMInterface getContainingICMInterface() {
        if (containingICMInterface != null && containingICMInterface.eIsProxy()) {
            InternalEObject oldContainingICMInterface = (InternalEObject)containingICMInterface;
            containingICMInterface = (ICMInterface)eResolveProxy(oldContainingICMInterface);
            if (containingICMInterface != oldContainingICMInterface) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldContainingICMInterface, containingICMInterface));
            }
        }
        return containingICMInterface;
    }

    public ICMInterface basicGetContainingICMInterface() {
        return containingICMInterface;
    }

    /**
     * A plain one-way set: the interface object is not updated, and the notification carries local
     * ID 11.
     */
    public void setContainingICMInterface(ICMInterface newContainingICMInterface) {
        ICMInterface oldContainingICMInterface = containingICMInterface;
        containingICMInterface = newContainingICMInterface;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldContainingICMInterface, containingICMInterface));
    }

    /**
     * The variable type (IMVariable feature 17, local 20). A one-way reference, resolved lazily
     * like getReferencedExec.
     */
    protected IMVariableType typeRef;

    public IMVariableType getTypeRef() {
        if (typeRef != null && typeRef.eIsProxy()) {
            InternalEObject oldTypeRef = (InternalEObject)typeRef;
            typeRef = (IMVariableType)eResolveProxy(oldTypeRef);
            if (typeRef != oldTypeRef) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 20, oldTypeRef, typeRef));
            }
        }
        return typeRef;
    }

    public IMVariableType basicGetTypeRef() {
        return typeRef;
    }

    /**
     * Follows the same one-way pattern as setReferencedExec, with notifications under ID 20.
     */
    public void setTypeRef(IMVariableType newTypeRef) {
        IMVariableType oldTypeRef = typeRef;
        typeRef = newTypeRef;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 20, oldTypeRef, typeRef));
    }

    /**
     * Computed on every call and never stored. The project from getProject is converted through
     * the project manager, and the link service singleton then looks up the link for this
     * variable, so repeated calls repeat the lookup.
     */
    public Link getLink() {
        return GetLinkForIMInterfaceService.getInstance().getLink(
                PlatformLogicPlugin.getProjectManager().getPasProject(getProject()), this);
    }

    public void apply(IMSwitch visitor_p) {
        // TODO: implement this method
        throw new UnsupportedOperationException();
    }

    /**
     * Called by the other end of a two-way reference when it adds this variable. Only Sub
     * Variables (18) and Variable Parent (19) are handled here, and every other ID goes to the
     * superclass.
     */
    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 18:
                // basicAdd inserts the child without calling back into it, because the code that
                // started the change updates the child's side itself; a plain add would start the
                // inverse step a second time.
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubVariables()).basicAdd(otherEnd, msgs);
            case 19:
                // A variable has at most one parent. Before taking the new parent, this variable
                // is removed from the old parent's feature 15, which is its Sub Variables list
                // (base 15 maps to local 18). Without this, the variable would stay listed under
                // both parents.
                if (variableParent != null)
                    msgs = ((InternalEObject)variableParent).eInverseRemove(this, 15, IMAbstractVariable.class, msgs);
                return basicSetVariableParent((IMAbstractVariable)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * Called when the other end drops this variable. Each case clears only local state: case 13
     * nulls the Datatype field, case 18 takes a child out of the list without touching the child,
     * and case 19 nulls the parent field without touching the parent's list.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 13:
                return basicSetDatatype(null, msgs);
            case 18:
                return ((InternalEList<?>)getSubVariables()).basicRemove(otherEnd, msgs);
            case 19:
                return basicSetVariableParent(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Local feature IDs are 6 to 21, and the ID used in each setter's notification must match its
     * case here. Any other ID is passed to the superclass.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 6:
                return getInterfaceName();
            case 7:
                // Primitive features come back boxed, as Integer or Boolean.
                return getAspectID();
            case 8:
                return getSafetytype();
            case 9:
                return getDisplayName();
            case 10:
                return getInstanceTree();
            // For single references, resolve chooses between the proxy-resolving getter and the
            // raw field; the lists and Datatype are returned the same way in either case.
            case 11:
                if (resolve) return getContainingICMInterface();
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
                if (resolve) return getVariableParent();
                return basicGetVariableParent();
            case 20:
                if (resolve) return getTypeRef();
                return basicGetTypeRef();
            case 21:
                if (resolve) return getReferencedExec();
                return basicGetReferencedExec();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 6:
                setInterfaceName((String)newValue);
                return;
            case 7:
                // newValue must be a non-null Integer because it is unboxed; the same holds for
                // the Boolean values in cases 12, 14 and 15.
                setAspectID((Integer)newValue);
                return;
            case 8:
                setSafetytype((Safetytype)newValue);
                return;
            case 9:
                setDisplayName((String)newValue);
                return;
            case 10:
                setInstanceTree(newValue);
                return;
            case 11:
                setContainingICMInterface((ICMInterface)newValue);
                return;
            case 12:
                setInLibrary((Boolean)newValue);
                return;
            case 13:
                setDatatype((AIfaceDataType)newValue);
                return;
            case 14:
                setInput((Boolean)newValue);
                return;
            case 15:
                setOutput((Boolean)newValue);
                return;
            case 16:
                setPath((String)newValue);
                return;
            case 17:
                // The list is emptied and then refilled, so its contents end up equal to newValue
                // in that order; newValue must not be this same list, or clear would empty it
                // before the copy.
                getExtensions().clear();
                getExtensions().addAll((Collection<? extends IMAbstractVariable>)newValue);
                return;
            case 18:
                // Clearing the list also clears each former child's parent, and addAll sets the
                // parent of each new child, which takes that child out of any earlier parent's
                // list through eInverseAdd.
                getSubVariables().clear();
                getSubVariables().addAll((Collection<? extends IMAbstractVariable>)newValue);
                return;
            case 19:
                setVariableParent((IMAbstractVariable)newValue);
                return;
            case 20:
                setTypeRef((IMVariableType)newValue);
                return;
            case 21:
                setReferencedExec((IMExecution)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Each feature gets its default back through the normal setter, so notifications and the
        // two-way updates still happen; for example, eUnset(19) goes through
        // setVariableParent(null) and removes this variable from its parent's list.
        switch (featureID) {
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
            case 11:
                setContainingICMInterface((ICMInterface)null);
                return;
            case 12:
                setInLibrary(IN_LIBRARY_EDEFAULT);
                return;
            case 13:
                setDatatype((AIfaceDataType)null);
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
                // Calling getExtensions creates an empty list if none existed yet, and eIsSet
                // still reports an empty list as unset.
                getExtensions().clear();
                return;
            case 18:
                getSubVariables().clear();
                return;
            case 19:
                setVariableParent((IMAbstractVariable)null);
                return;
            case 20:
                setTypeRef((IMVariableType)null);
                return;
            case 21:
                setReferencedExec((IMExecution)null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // A feature counts as set when it differs from its default: a reference when it is
        // non-null, and a list when it exists and is non-empty. For example, aspectID 0,
        // safetytype STANDARD or an empty Sub Variables list each report false.
        switch (featureID) {
            case 6:
                // Testing the default for null first avoids calling equals on a null default; with
                // the null default declared here, any non-null name counts as set.
                return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
            case 7:
                return aspectID != ASPECT_ID_EDEFAULT;
            case 8:
                return safetytype != SAFETYTYPE_EDEFAULT;
            case 9:
                return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
            case 10:
                return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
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
                return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
            case 17:
                return extensions != null && !extensions.isEmpty();
            case 18:
                return subVariables != null && !subVariables.isEmpty();
            case 19:
                return variableParent != null;
            case 20:
                return typeRef != null;
            case 21:
                return referencedExec != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * Maps a local feature ID to the ID of the same feature in the given supertype. The offset is
     * always 3: local 13, Datatype, is 10 in IMAbstractVariable, and local 21 is
     * 18 in IMVariable. This mapping must stay the exact inverse of eDerivedStructuralFeatureID.
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // IMVisitable and ILinkable add no features to this numbering, so every ID maps to -1 for
        // them.
        if (baseClass == IMVisitable.class) {
            switch (derivedFeatureID) {
                default: return -1;
            }
        }
        if (baseClass == ILinkable.class) {
            switch (derivedFeatureID) {
                default: return -1;
            }
        }
        if (baseClass == IMInterface.class) {
            switch (derivedFeatureID) {
                case 6: return 3;
                case 7: return 4;
                case 8: return 5;
                case 9: return 6;
                case 10: return 7;
                case 11: return 8;
                case 12: return 9;
                default: return -1;
            }
        }
        if (baseClass == IMAbstractVariable.class) {
            switch (derivedFeatureID) {
                case 13: return 10;
                case 14: return 11;
                case 15: return 12;
                case 16: return 13;
                case 17: return 14;
                case 18: return 15;
                case 19: return 16;
                default: return -1;
            }
        }
        if (baseClass == IMVariable.class) {
            switch (derivedFeatureID) {
                case 20: return 17;
                case 21: return 18;
                default: return -1;
            }
        }
        // Any class not matched above is passed to the superclass mapping.
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * Inverse of eBaseStructuralFeatureID. For example, IMInterface feature 3 is local 6,
     * Interface Name, and IMAbstractVariable feature 16 is local 19, Variable Parent.
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == IMVisitable.class) {
            switch (baseFeatureID) {
                default: return -1;
            }
        }
        if (baseClass == ILinkable.class) {
            switch (baseFeatureID) {
                default: return -1;
            }
        }
        if (baseClass == IMInterface.class) {
            switch (baseFeatureID) {
                case 3: return 6;
                case 4: return 7;
                case 5: return 8;
                case 6: return 9;
                case 7: return 10;
                case 8: return 11;
                case 9: return 12;
                default: return -1;
            }
        }
        if (baseClass == IMAbstractVariable.class) {
            switch (baseFeatureID) {
                case 10: return 13;
                case 11: return 14;
                case 12: return 15;
                case 13: return 16;
                case 14: return 17;
                case 15: return 18;
                case 16: return 19;
                default: return -1;
            }
        }
        if (baseClass == IMVariable.class) {
            switch (baseFeatureID) {
                case 17: return 20;
                case 18: return 21;
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass text and no attribute values.
        if (eIsProxy()) return super.toString();

        // Only attribute values are appended. References, lists and typeRef are left out, so
        // printing never resolves a proxy or walks to other objects.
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

    public Object getInstanceTree(boolean expandArrays) {
        // TODO: implement this method
        return null;
    }

} //EthipIMVariableImpl
