package com.dravera.pas.platform.deployment.model.impl;

import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.DiagTask;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Diag Task</b></em>'.
 * Implementation of {@link DiagTask}
 * <!-- end-user-doc -->
 * @generated
 */
public class DiagTaskImpl extends TaskImpl implements DiagTask {
	private static final long serialVersionUID = 1L;

	/**
	 * <!-- begin-user-doc -->
	 * Constructor
	 * <!-- end-user-doc -->
	 */
	protected DiagTaskImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected EClass eStaticClass() {
		return DeploymentPackage.Literals.DIAG_TASK;
	}

} //DiagTaskImpl
