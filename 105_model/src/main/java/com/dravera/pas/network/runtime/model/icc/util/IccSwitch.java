package com.dravera.pas.network.runtime.model.icc.util;

import com.dravera.pas.network.runtime.model.icc.IccPackage;
import com.dravera.pas.network.runtime.model.icc.IccSystemEntity;
import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the ICC runtime model's inheritance hierarchy. It calls the
 * <code>caseXXX</code> method for each class of the model until one returns a non null result,
 * from the most specific class (IccSystemEntity) to the most general (IEntity).
 * @see com.dravera.pas.network.runtime.model.icc.IccPackage
 */
public class IccSwitch<T> extends Switch<T> {
	/**
	 * The cached model package.
	 */
	protected static IccPackage modelPackage;

	public IccSwitch() {
		if (modelPackage == null) {
			modelPackage = IccPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case IccPackage.ICC_SYSTEM_ENTITY: {
				IccSystemEntity iccSystemEntity = (IccSystemEntity)theEObject;
				T result = caseIccSystemEntity(iccSystemEntity);
				if (result == null) result = caseISystemEntity(iccSystemEntity);
				if (result == null) result = caseIEntity(iccSystemEntity);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseIccSystemEntity(IccSystemEntity object) {
		return null;
	}

	public T caseIEntity(IEntity object) {
		return null;
	}

	public T caseISystemEntity(ISystemEntity object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //IccSwitch
