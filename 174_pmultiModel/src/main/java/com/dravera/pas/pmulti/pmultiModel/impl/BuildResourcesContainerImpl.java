package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.BuildResourcesContainer;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Build Resources Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BuildResourcesContainerImpl#getPasMultiProgram <em>Pas Multi Program</em>}</li>
 * </ul>
 *
 * @generated
 */
public class BuildResourcesContainerImpl extends PObjectImpl implements
        BuildResourcesContainer {
    
    private static final long serialVersionUID = 1L;

    /**
     * The cached value of the '{@link #getPasMultiProgram() <em>Pas Multi Program</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPasMultiProgram()
     * @generated
     * @ordered
     */
    protected PasMultiProgram pasMultiProgram;

    protected BuildResourcesContainerImpl() {
	super();
    }

    protected EClass eStaticClass() {
	return PmultiPackage.Literals.BUILD_RESOURCES_CONTAINER;
    }

    @Override
    public PasMultiProgram getPasMultiProgram() {
	if (pasMultiProgram != null && pasMultiProgram.eIsProxy()) {
	    InternalEObject oldPasMultiProgram = (InternalEObject) pasMultiProgram;
	    pasMultiProgram =
		    (PasMultiProgram) eResolveProxy(oldPasMultiProgram);
	    if (pasMultiProgram != oldPasMultiProgram) {
		if (eNotificationRequired())
		    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
			    6,
			    oldPasMultiProgram, pasMultiProgram));
	    }
	}
	return pasMultiProgram;
    }

    public PasMultiProgram basicGetPasMultiProgram() {
	return pasMultiProgram;
    }

    @Override
    public void setPasMultiProgram(PasMultiProgram newPasMultiProgram) {
	PasMultiProgram oldPasMultiProgram = pasMultiProgram;
	pasMultiProgram = newPasMultiProgram;
	if (eNotificationRequired())
	    eNotify(new ENotificationImpl(this, Notification.SET,
		    6,
		    oldPasMultiProgram, pasMultiProgram));
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve,
	    final boolean coreType) {
	switch (featureID) {
	    case 6:
		if (resolve)
		    return getPasMultiProgram();
		return basicGetPasMultiProgram();
	}
	return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(final int featureID, final Object newValue) {
	switch (featureID) {
	    case 6:
		setPasMultiProgram((PasMultiProgram)newValue);
		return;
	}
	super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
	switch (featureID) {
	    case 6:
		setPasMultiProgram((PasMultiProgram)null);
		return;
	}
	super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(final int featureID) {
	switch (featureID) {
	    case 6:
		return pasMultiProgram != null;
	}
	return super.eIsSet(featureID);
    }

    @Override
    public PBaseObject getParent() {
	return this.getPasMultiProgram();
    }

} //BuildResourcesContainerImpl
