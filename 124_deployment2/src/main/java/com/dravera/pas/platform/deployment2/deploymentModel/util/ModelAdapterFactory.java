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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * 
 */
public class ModelAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static ModelPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ModelAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
		} else {
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ModelSwitch<Adapter> modelSwitch = new ModelSwitch<Adapter>() {
		@Override
		public Adapter caseIDeployment2(IDeployment2 object) {
			return createIDeployment2Adapter();
		}

		@Override
		public Adapter caseTask(Task object) {
			return createTaskAdapter();
		}

		@Override
		public Adapter caseDeploymentContainer(DeploymentContainer object) {
			return createDeploymentContainerAdapter();
		}

		@Override
		public Adapter caseTaskContainer(TaskContainer object) {
			return createTaskContainerAdapter();
		}

		@Override
		public Adapter caseDisabledDeployment(DisabledDeployment object) {
			return createDisabledDeploymentAdapter();
		}

		@Override
		public Adapter caseSingleDeployment2(SingleDeployment2 object) {
			return createSingleDeployment2Adapter();
		}

		@Override
		public Adapter caseSplitDeployment2(SplitDeployment2 object) {
			return createSplitDeployment2Adapter();
		}

		@Override
		public Adapter caseIDeploymentEditorSelection(
				IDeploymentEditorSelection object) {
			return createIDeploymentEditorSelectionAdapter();
		}

		@Override
		public Adapter caseIDeploymentEditorTargetSelection(
				IDeploymentEditorTargetSelection object) {
			return createIDeploymentEditorTargetSelectionAdapter();
		}

		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
	 * This default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2
	 * <em>IDeployment2</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2
	 * @generated
	 */
	public Adapter createIDeployment2Adapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.Task
	 * <em>Task</em>}'. <!-- begin-user-doc --> This default implementation
	 * returns null so that we can easily ignore cases; it's useful to ignore a
	 * case when inheritance will catch all the cases anyway. <!--
	 * end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task
	 * @generated
	 */
	public Adapter createTaskAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer
	 * <em>Deployment Container</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer
	 * @generated
	 */
	public Adapter createDeploymentContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer
	 * <em>Task Container</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer
	 * @generated
	 */
	public Adapter createTaskContainerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment
	 * <em>Disabled Deployment</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment
	 * @generated
	 */
	public Adapter createDisabledDeploymentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2
	 * <em>Single Deployment2</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2
	 * @generated
	 */
	public Adapter createSingleDeployment2Adapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2
	 * <em>Split Deployment2</em>}'. <!-- begin-user-doc --> This default
	 * implementation returns null so that we can easily ignore cases; it's
	 * useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2
	 * @generated
	 */
	public Adapter createSplitDeployment2Adapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection
	 * <em>IDeployment Editor Selection</em>}'. <!-- begin-user-doc --> This
	 * default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection
	 * @generated
	 */
	public Adapter createIDeploymentEditorSelectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection
	 * <em>IDeployment Editor Target Selection</em>}'. <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore
	 * cases; it's useful to ignore a case when inheritance will catch all the
	 * cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection
	 * @generated
	 */
	public Adapter createIDeploymentEditorTargetSelectionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This
	 * default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} // ModelAdapterFactory
