package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.ActuatorBlock;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Actuator Block</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ActuatorBlockImpl#getAspectID <em>Aspect ID</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ActuatorBlockImpl#getSafetytype <em>Safetytype</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ActuatorBlockImpl extends AbstractBlockImpl implements
        ActuatorBlock {
    
    private static final long serialVersionUID = -4391654685112355141L;


    /**
     * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getAspectID()
     * @generated
     * @ordered
     */
    protected static final int ASPECT_ID_EDEFAULT = 5;

    /**
     * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSafetytype()
     * @generated
     * @ordered
     */
    protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.SAFE;

    protected ActuatorBlockImpl() {
	super();
	this.setAspectID(ASPECT_ID_EDEFAULT);
	this.setSafetytype(SAFETYTYPE_EDEFAULT);
    }

    @Override
    protected EClass eStaticClass() {
	return PmultiPackage.Literals.ACTUATOR_BLOCK;
    }


    @Override
    public void apply(final IMSwitch visitor_p) {
	((IMVisitor) visitor_p).visitExecution(this);
    }


    @Override
    public boolean isDeployable() {
	return true;
    }

    @SuppressWarnings("unchecked")
    public void updatePropertiesMap(final CreateElementRequest req_p) {
	super.updatePropertiesMap(req_p.getParameters());
    }

} //ActuatorBlockImpl
