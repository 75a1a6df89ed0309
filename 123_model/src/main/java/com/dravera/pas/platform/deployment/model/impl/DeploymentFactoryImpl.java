package com.dravera.pas.platform.deployment.model.impl;

import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.DeploymentMode;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObject;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite;
import com.dravera.pas.platform.deployment.model.DiagTask;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.deployment.model.TaskType;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DeploymentFactoryImpl extends EFactoryImpl implements DeploymentFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
  public static DeploymentFactory init() {
		try {
			DeploymentFactory theDeploymentFactory = (DeploymentFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/tools/deployment/model/1.0.0");
			if (theDeploymentFactory != null) {
				return theDeploymentFactory;
			}
		}
	  catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DeploymentFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DeploymentFactoryImpl() {
		super();
	}

  public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 6: return createTaskDef();
			case 7: return createTask();
			case 8: return createDiagTask();
			case 9: return createDeployment();
			case 10: return createDeploymentValidationResultObject();
			case 11: return createDeploymentValidationResultObjectComposite();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

  public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 13:
				return createTaskTypeFromString(eDataType, initialValue);
			case 14:
				return createDeploymentModeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

  public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 13:
				return convertTaskTypeToString(eDataType, instanceValue);
			case 14:
				return convertDeploymentModeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public TaskDef createTaskDef() {
		TaskDefImpl taskDef = new TaskDefImpl();
		return taskDef;
	}

	@Override
	public Task createTask() {
		TaskImpl task = new TaskImpl();
		return task;
	}

	@Override
	public DiagTask createDiagTask() {
		DiagTaskImpl diagTask = new DiagTaskImpl();
		return diagTask;
	}

	@Override
	public Deployment createDeployment() {
		DeploymentImpl deployment = new DeploymentImpl();
		return deployment;
	}

	@Override
	public DeploymentValidationResultObject createDeploymentValidationResultObject() {
		DeploymentValidationResultObjectImpl deploymentValidationResultObject = new DeploymentValidationResultObjectImpl();
		return deploymentValidationResultObject;
	}

	@Override
	public DeploymentValidationResultObjectComposite createDeploymentValidationResultObjectComposite() {
		DeploymentValidationResultObjectCompositeImpl deploymentValidationResultObjectComposite = new DeploymentValidationResultObjectCompositeImpl();
		return deploymentValidationResultObjectComposite;
	}

  public TaskType createTaskTypeFromString(EDataType eDataType, String initialValue) {
		TaskType result = TaskType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

  public String convertTaskTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

  public DeploymentMode createDeploymentModeFromString(EDataType eDataType, String initialValue) {
		DeploymentMode result = DeploymentMode.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

  public String convertDeploymentModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public DeploymentPackage getDeploymentPackage() {
		return (DeploymentPackage)getEPackage();
	}

	@Deprecated
	public static DeploymentPackage getPackage() {
		return DeploymentPackage.eINSTANCE;
	}

} // DeploymentFactoryImpl
