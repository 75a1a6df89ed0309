package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Aspect Block Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockTypeImpl#getAspectID <em>Aspect ID</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockTypeImpl#getAspectBlocks <em>Aspect Blocks</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockTypeImpl#getAbTypeInterfaces <em>Ab Type Interfaces</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockTypeImpl#getParameterValue <em>Parameter Value</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockTypeImpl#getDomainObject <em>Domain Object</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockTypeImpl#isErrorFree <em>Error Free</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AspectBlockTypeImpl#isExecToExecDiagnosticExists <em>Exec To Exec Diagnostic Exists</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AspectBlockTypeImpl extends IMBlockImpl implements AspectBlockType {
    
    private static final long serialVersionUID = 1L;

    /**
     * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAspectID()
     * @generated
     * @ordered
     */
    protected int aspectID = 5;

    /**
     * The cached value of the '{@link #getAspectBlocks() <em>Aspect Blocks</em>}' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAspectBlocks()
     * @generated
     * @ordered
     */
    protected EList<AspectBlock> aspectBlocks;

    /**
     * The cached value of the '{@link #getAbTypeInterfaces() <em>Ab Type Interfaces</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAbTypeInterfaces()
     * @generated
     * @ordered
     */
    protected EList<BlockInterface> abTypeInterfaces;

    /**
     * The default value of the '{@link #getParameterValue() <em>Parameter Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getParameterValue()
     * @generated
     * @ordered
     */
    protected static final String PARAMETER_VALUE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getParameterValue() <em>Parameter Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getParameterValue()
     * @generated
     * @ordered
     */
    protected String parameterValue = PARAMETER_VALUE_EDEFAULT;

    /**
     * The cached value of the '{@link #getDomainObject() <em>Domain Object</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDomainObject()
     * @generated
     * @ordered
     */
    protected PObject domainObject;

    /**
     * The default value of the '{@link #isErrorFree() <em>Error Free</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isErrorFree()
     * @generated
     * @ordered
     */
    protected static final boolean ERROR_FREE_EDEFAULT = true;

    /**
     * The cached value of the '{@link #isErrorFree() <em>Error Free</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isErrorFree()
     * @generated
     * @ordered
     */
    protected boolean errorFree = ERROR_FREE_EDEFAULT;

    /**
     * The default value of the '{@link #isExecToExecDiagnosticExists() <em>Exec To Exec Diagnostic Exists</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isExecToExecDiagnosticExists()
     * @generated
     * @ordered
     */
    protected static final boolean EXEC_TO_EXEC_DIAGNOSTIC_EXISTS_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isExecToExecDiagnosticExists() <em>Exec To Exec Diagnostic Exists</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isExecToExecDiagnosticExists()
     * @generated
     * @ordered
     */
    protected boolean execToExecDiagnosticExists = EXEC_TO_EXEC_DIAGNOSTIC_EXISTS_EDEFAULT;

    
    private boolean abiOnceSet = false;
    private boolean hasDiagnostics = false;

    protected AspectBlockTypeImpl() {
	super();
	this.setAspectID(5);
    }

    @Override
    protected EClass eStaticClass() {
	return PmultiPackage.Literals.ASPECT_BLOCK_TYPE;
    }

    @Override
    public void pouChanged() {
	return;
    }
    

    @Override
    public EList<AspectBlock> getAspectBlocks() {
	if (aspectBlocks == null) {
	    aspectBlocks =
		    new EObjectResolvingEList<AspectBlock>(
			    AspectBlock.class, this,
			    20);
	}
	return aspectBlocks;
    }

    @Override
    public EList<BlockInterface> getAbTypeInterfaces() {
	if (abTypeInterfaces == null) {
	    abTypeInterfaces =
		    new EObjectContainmentEList<BlockInterface>(
			    BlockInterface.class, this,
			    21);
	}
	return abTypeInterfaces;
    }

    @Override
    public String getParameterValue() {
	return parameterValue;
    }

    @Override
    public void setParameterValue(String newParameterValue) {
	String oldParameterValue = parameterValue;
	parameterValue = newParameterValue;
	if (eNotificationRequired())
	    eNotify(new ENotificationImpl(this, Notification.SET,
		    22,
		    oldParameterValue, parameterValue));
    }

    @Override
    public PObject getDomainObject() {
	if (domainObject != null && domainObject.eIsProxy()) {
	    InternalEObject oldDomainObject = (InternalEObject) domainObject;
	    domainObject =
		    (PObject) eResolveProxy(oldDomainObject);
	    if (domainObject != oldDomainObject) {
		if (eNotificationRequired())
		    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
			    23,
			    oldDomainObject, domainObject));
	    }
	}
	return domainObject;
    }

    public PObject basicGetDomainObject() {
	return domainObject;
    }

    @Override
    public void setDomainObject(PObject newDomainObject) {
	PObject oldDomainObject = domainObject;
	domainObject = newDomainObject;
	if (eNotificationRequired())
	    eNotify(new ENotificationImpl(this, Notification.SET,
		    23,
		    oldDomainObject, domainObject));
    }

    @Override
    public boolean isErrorFree() {
	return errorFree;
    }

    @Override
    public void setErrorFree(boolean newErrorFree) {
	boolean oldErrorFree = errorFree;
	errorFree = newErrorFree;
	if (eNotificationRequired())
	    eNotify(new ENotificationImpl(this, Notification.SET,
		    24, oldErrorFree,
		    errorFree));
    }

    @Override
    public boolean isExecToExecDiagnosticExists() {
	return execToExecDiagnosticExists;
    }

    @Override
    public void setExecToExecDiagnosticExists(
	    boolean newExecToExecDiagnosticExists) {
	boolean oldExecToExecDiagnosticExists = execToExecDiagnosticExists;
	execToExecDiagnosticExists = newExecToExecDiagnosticExists;
	if (eNotificationRequired())
	    eNotify(new ENotificationImpl(this, Notification.SET,
		    25,
		    oldExecToExecDiagnosticExists, execToExecDiagnosticExists));
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd,
	    final int featureID, final NotificationChain msgs) {
	switch (featureID) {
	    case 21:
		return ((InternalEList<?>)getAbTypeInterfaces()).basicRemove(otherEnd, msgs);
	}
	return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve,
	    final boolean coreType) {
	switch (featureID) {
	    case 20:
		return getAspectBlocks();
	    case 21:
		return getAbTypeInterfaces();
	    case 22:
		return getParameterValue();
	    case 23:
		if (resolve)
		    return getDomainObject();
		return basicGetDomainObject();
	    case 24:
		return isErrorFree();
	    case 25:
		return isExecToExecDiagnosticExists();
	}
	return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
	switch (featureID) {
	    case 20:
		getAspectBlocks().clear();
		getAspectBlocks()
			.addAll((Collection<? extends AspectBlock>)newValue);
		return;
	    case 21:
		getAbTypeInterfaces().clear();
		getAbTypeInterfaces()
			.addAll((Collection<? extends BlockInterface>)newValue);
		return;
	    case 22:
		setParameterValue((String)newValue);
		return;
	    case 23:
		setDomainObject((PObject)newValue);
		return;
	    case 24:
		setErrorFree((Boolean)newValue);
		return;
	    case 25:
		setExecToExecDiagnosticExists((Boolean)newValue);
		return;
	}
	super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
	switch (featureID) {
	    case 20:
		getAspectBlocks().clear();
		return;
	    case 21:
		getAbTypeInterfaces().clear();
		return;
	    case 22:
		setParameterValue(PARAMETER_VALUE_EDEFAULT);
		return;
	    case 23:
		setDomainObject((PObject)null);
		return;
	    case 24:
		setErrorFree(ERROR_FREE_EDEFAULT);
		return;
	    case 25:
		setExecToExecDiagnosticExists(EXEC_TO_EXEC_DIAGNOSTIC_EXISTS_EDEFAULT);
		return;
	}
	super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
	switch (featureID) {
	    case 20:
		return aspectBlocks != null && !aspectBlocks.isEmpty();
	    case 21:
		return abTypeInterfaces != null && !abTypeInterfaces.isEmpty();
	    case 22:
		return PARAMETER_VALUE_EDEFAULT == null
			? parameterValue != null
			: !PARAMETER_VALUE_EDEFAULT.equals(parameterValue);
	    case 23:
		return domainObject != null;
	    case 24:
		return errorFree != ERROR_FREE_EDEFAULT;
	    case 25:
		return execToExecDiagnosticExists != EXEC_TO_EXEC_DIAGNOSTIC_EXISTS_EDEFAULT;
	}
	return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
	if (eIsProxy())
	    return super.toString();

	StringBuffer result = new StringBuffer(super.toString());
	result.append(" (parameterValue: ");
	result.append(parameterValue);
	result.append(", errorFree: ");
	result.append(errorFree);
	result.append(", execToExecDiagnosticExists: ");
	result.append(execToExecDiagnosticExists);
	result.append(')');
	return result.toString();
    }

    /*
     * (non-Javadoc)
     * @see
     * com.dravera.pas.pmulti.pmultiModel.AspectBlockType#getSafetytype()
     */
    @Override
    public Safetytype getSafetytype() {

	if (this.getDomainObject() instanceof IMInterface) {
	    return ((IMInterface) this.getDomainObject()).getSafetytype();
	}

	return Safetytype.STANDARD;

    }
    
    /**
     * @see com.dravera.pas.pmulti.pmultiModel.AspectBlockType#hasPOU()
     */
    @Override
    public boolean hasPOU() {
	if (this.getDomainObject() != null)	    
	    return true;
	else
	    return false;
    }

    @Override
    public Project getProject() {
	AspectBlockTypesContainer cont =
		(AspectBlockTypesContainer) this.getParent();

	return cont.getPasMultiProgram().getProject();
    }

} //AspectBlockTypeImpl
