package com.dravera.pas.platform.deployment2.deploymentModel.util;

import com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the
 * result of the switch. <!-- end-user-doc -->
 * 
 */
public class ModelSwitch<T> extends Switch<T> {
	/**
	 * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static ModelPackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public ModelSwitch() {
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case 0: {
			IDeployment2 iDeployment2 = (IDeployment2) theEObject;
			T result = caseIDeployment2(iDeployment2);
			if (result == null)
				result = caseIDeploymentEditorSelection(iDeployment2);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 1: {
			Task task = (Task) theEObject;
			T result = caseTask(task);
			if (result == null)
				result = caseIDeploymentEditorTargetSelection(task);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 2: {
			DeploymentContainer deploymentContainer = (DeploymentContainer) theEObject;
			T result = caseDeploymentContainer(deploymentContainer);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 3: {
			TaskContainer taskContainer = (TaskContainer) theEObject;
			T result = caseTaskContainer(taskContainer);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 4: {
			DisabledDeployment disabledDeployment = (DisabledDeployment) theEObject;
			T result = caseDisabledDeployment(disabledDeployment);
			if (result == null)
				result = caseIDeployment2(disabledDeployment);
			if (result == null)
				result = caseIDeploymentEditorSelection(disabledDeployment);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 5: {
			SingleDeployment2 singleDeployment2 = (SingleDeployment2) theEObject;
			T result = caseSingleDeployment2(singleDeployment2);
			if (result == null)
				result = caseIDeployment2(singleDeployment2);
			if (result == null)
				result = caseIDeploymentEditorSelection(singleDeployment2);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 6: {
			SplitDeployment2 splitDeployment2 = (SplitDeployment2) theEObject;
			T result = caseSplitDeployment2(splitDeployment2);
			if (result == null)
				result = caseIDeployment2(splitDeployment2);
			if (result == null)
				result = caseIDeploymentEditorSelection(splitDeployment2);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 7: {
			IDeploymentEditorSelection iDeploymentEditorSelection = (IDeploymentEditorSelection) theEObject;
			T result = caseIDeploymentEditorSelection(iDeploymentEditorSelection);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 8: {
			IDeploymentEditorTargetSelection iDeploymentEditorTargetSelection = (IDeploymentEditorTargetSelection) theEObject;
			T result = caseIDeploymentEditorTargetSelection(iDeploymentEditorTargetSelection);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2
	 * <em>IDeployment2</em>}'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         {@link com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2
	 *         <em>IDeployment2</em>}'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseIDeployment2(IDeployment2 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.Task
	 * <em>Task</em>}'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         {@link com.dravera.pas.platform.deployment2.deploymentModel.Task
	 *         <em>Task</em>}'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseTask(Task object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer
	 * <em>Deployment Container</em>}'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         {@link com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer
	 *         <em>Deployment Container</em>}'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseDeploymentContainer(DeploymentContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer
	 * <em>Task Container</em>}'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         {@link com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer
	 *         <em>Task Container</em>}'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseTaskContainer(TaskContainer object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment
	 * <em>Disabled Deployment</em>}'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         {@link com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment
	 *         <em>Disabled Deployment</em>}'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseDisabledDeployment(DisabledDeployment object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2
	 * <em>Single Deployment2</em>}'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         {@link com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2
	 *         <em>Single Deployment2</em>}'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseSingleDeployment2(SingleDeployment2 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2
	 * <em>Split Deployment2</em>}'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         {@link com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2
	 *         <em>Split Deployment2</em>}'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseSplitDeployment2(SplitDeployment2 object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection
	 * <em>IDeployment Editor Selection</em>}'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         {@link com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection
	 *         <em>IDeployment Editor Selection</em>}'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseIDeploymentEditorSelection(IDeploymentEditorSelection object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection
	 * <em>IDeployment Editor Target Selection</em>}'. <!-- begin-user-doc -->
	 * This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         {@link com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection
	 *         <em>IDeployment Editor Target Selection</em>}'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseIDeploymentEditorTargetSelection(
			IDeploymentEditorTargetSelection object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * {@link org.eclipse.emf.ecore.EObject <em>EObject</em>}'. <!--
	 * begin-user-doc --> This implementation returns null; returning a non-null
	 * result will terminate the switch, but this is the last case anyway. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         {@link org.eclipse.emf.ecore.EObject <em>EObject</em>}'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} // ModelSwitch
