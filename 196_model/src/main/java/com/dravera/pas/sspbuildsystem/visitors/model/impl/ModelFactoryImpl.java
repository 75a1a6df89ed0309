package com.dravera.pas.sspbuildsystem.visitors.model.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.sspbuildsystem.visitors.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor;
import com.dravera.pas.sspbuildsystem.visitors.model.RuntimeTaskVisitor;
import com.dravera.pas.sspbuildsystem.visitors.model.TaskCollectorVisitor;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!-- end-user-doc -->
 * 
 * @generated
 */
public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static ModelFactory init() {
		try {
			ModelFactory theModelFactory = (ModelFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.dravera.com/pas/sspbuildsystem/visitors/model/1.0.0");
			if (theModelFactory != null) {
				return theModelFactory;
			}
		} catch (Exception exception) {
			ExceptionLogger.logException(exception);
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ModelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ModelFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> {@inheritDoc} <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR:
			return createRuntimeElementConnectionMappingVisitor();
		case ModelPackage.RUNTIME_TASK_VISITOR:
			return createRuntimeTaskVisitor();
		case ModelPackage.TASK_COLLECTOR_VISITOR:
			return createTaskCollectorVisitor();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> {@inheritDoc} <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public RuntimeElementConnectionMappingVisitor createRuntimeElementConnectionMappingVisitor() {
		RuntimeElementConnectionMappingVisitorImpl runtimeElementConnectionMappingVisitor = new RuntimeElementConnectionMappingVisitorImpl();
		return runtimeElementConnectionMappingVisitor;
	}

	/**
	 * <!-- begin-user-doc --> {@inheritDoc} <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public RuntimeTaskVisitor createRuntimeTaskVisitor() {
		RuntimeTaskVisitorImpl runtimeTaskVisitor = new RuntimeTaskVisitorImpl();
		return runtimeTaskVisitor;
	}

	/**
	 * <!-- begin-user-doc --> {@inheritDoc} <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public TaskCollectorVisitor createTaskCollectorVisitor() {
		TaskCollectorVisitorImpl taskCollectorVisitor = new TaskCollectorVisitorImpl();
		return taskCollectorVisitor;
	}

	/**
	 * <!-- begin-user-doc --> {@inheritDoc} <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ModelPackage getModelPackage() {
		return (ModelPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ModelPackage getPackage() {
		return ModelPackage.eINSTANCE;
	}

} // ModelFactoryImpl
