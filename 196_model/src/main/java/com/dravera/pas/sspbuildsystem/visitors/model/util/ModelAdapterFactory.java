package com.dravera.pas.sspbuildsystem.visitors.model.util;

import com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor;
import com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor;
import com.dravera.pas.sspbuildsystem.visitors.model.RuntimeTaskVisitor;
import com.dravera.pas.sspbuildsystem.visitors.model.TaskCollectorVisitor;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage
 * @generated
 */
public class ModelAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static ModelPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ModelAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ModelSwitch<Adapter> modelSwitch =
		new ModelSwitch<Adapter>() {
			@Override
			public Adapter caseRuntimeElementConnectionMappingVisitor(RuntimeElementConnectionMappingVisitor object) {
				return createRuntimeElementConnectionMappingVisitorAdapter();
			}
			@Override
			public Adapter caseRuntimeTaskVisitor(RuntimeTaskVisitor object) {
				return createRuntimeTaskVisitorAdapter();
			}
			@Override
			public Adapter caseTaskCollectorVisitor(TaskCollectorVisitor object) {
				return createTaskCollectorVisitorAdapter();
			}
			@Override
			public Adapter caseIRuntimeElementVisitor(IRuntimeElementVisitor object) {
				return createIRuntimeElementVisitorAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor <em>Runtime Element Connection Mapping Visitor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor
	 * @generated
	 */
	public Adapter createRuntimeElementConnectionMappingVisitorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeTaskVisitor <em>Runtime Task Visitor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.RuntimeTaskVisitor
	 * @generated
	 */
	public Adapter createRuntimeTaskVisitorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.visitors.model.TaskCollectorVisitor <em>Task Collector Visitor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.TaskCollectorVisitor
	 * @generated
	 */
	public Adapter createTaskCollectorVisitorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor <em>IRuntime Element Visitor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor
	 * @generated
	 */
	public Adapter createIRuntimeElementVisitorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //ModelAdapterFactory
