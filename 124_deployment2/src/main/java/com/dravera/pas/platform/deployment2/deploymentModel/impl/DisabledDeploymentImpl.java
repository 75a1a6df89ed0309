package com.dravera.pas.platform.deployment2.deploymentModel.impl;

import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Disabled Deployment</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class DisabledDeploymentImpl extends IDeployment2Impl implements DisabledDeployment {
    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected DisabledDeploymentImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return ModelPackage.Literals.DISABLED_DEPLOYMENT;
    }
    
	@Override
	public List<Task> getTasks() {
		return Collections.emptyList();
	}

} //DisabledDeploymentImpl
