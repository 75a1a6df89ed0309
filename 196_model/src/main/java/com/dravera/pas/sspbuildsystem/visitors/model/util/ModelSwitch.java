package com.dravera.pas.sspbuildsystem.visitors.model.util;

import com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor;
import com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage;
import com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor;
import com.dravera.pas.sspbuildsystem.visitors.model.RuntimeTaskVisitor;
import com.dravera.pas.sspbuildsystem.visitors.model.TaskCollectorVisitor;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the visitors model's inheritance hierarchy. It calls the
 * <code>caseXXX</code> method for the object's own class first, then for each supertype up to
 * {@link IRuntimeElementVisitor}, until one returns a non-null result. <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage
 * @generated
 */
public class ModelSwitch<T> extends Switch<T> {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static ModelPackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ModelSwitch() {
		if (modelPackage == null) {
			modelPackage = ModelPackage.eINSTANCE;
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case ModelPackage.RUNTIME_ELEMENT_CONNECTION_MAPPING_VISITOR: {
			RuntimeElementConnectionMappingVisitor runtimeElementConnectionMappingVisitor = (RuntimeElementConnectionMappingVisitor) theEObject;
			T result = caseRuntimeElementConnectionMappingVisitor(runtimeElementConnectionMappingVisitor);
			if (result == null)
				result = caseIRuntimeElementVisitor(runtimeElementConnectionMappingVisitor);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case ModelPackage.RUNTIME_TASK_VISITOR: {
			RuntimeTaskVisitor runtimeTaskVisitor = (RuntimeTaskVisitor) theEObject;
			T result = caseRuntimeTaskVisitor(runtimeTaskVisitor);
			if (result == null)
				result = caseRuntimeElementConnectionMappingVisitor(runtimeTaskVisitor);
			if (result == null)
				result = caseIRuntimeElementVisitor(runtimeTaskVisitor);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case ModelPackage.TASK_COLLECTOR_VISITOR: {
			TaskCollectorVisitor taskCollectorVisitor = (TaskCollectorVisitor) theEObject;
			T result = caseTaskCollectorVisitor(taskCollectorVisitor);
			if (result == null)
				result = caseRuntimeElementConnectionMappingVisitor(taskCollectorVisitor);
			if (result == null)
				result = caseIRuntimeElementVisitor(taskCollectorVisitor);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	public T caseRuntimeElementConnectionMappingVisitor(RuntimeElementConnectionMappingVisitor object) {
		return null;
	}

	public T caseRuntimeTaskVisitor(RuntimeTaskVisitor object) {
		return null;
	}

	public T caseTaskCollectorVisitor(TaskCollectorVisitor object) {
		return null;
	}

	public T caseIRuntimeElementVisitor(IRuntimeElementVisitor object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} // ModelSwitch
