package com.dravera.pas.sspbuildsystem.model.ps.util;

import com.dravera.pas.sspbuildsystem.model.IEntity;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescription;
import com.dravera.pas.sspbuildsystem.model.ps.DocumentDescriptionChId;
import com.dravera.pas.sspbuildsystem.model.ps.PSPackage;
import com.dravera.pas.sspbuildsystem.model.ps.ProjectServer;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ps.PSPackage
 * @generated
 */
public class PSSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * @generated
	 */
	protected static PSPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * @generated
	 */
	public PSSwitch() {
		if (modelPackage == null) {
			modelPackage = PSPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case PSPackage.PROJECT_SERVER: {
				ProjectServer projectServer = (ProjectServer)theEObject;
				T result = caseProjectServer(projectServer);
				if (result == null) result = caseISystemEntity(projectServer);
				if (result == null) result = caseIEntity(projectServer);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PSPackage.DOCUMENT_DESCRIPTION: {
				DocumentDescription documentDescription = (DocumentDescription)theEObject;
				T result = caseDocumentDescription(documentDescription);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case PSPackage.DOCUMENT_DESCRIPTION_CH_ID: {
				DocumentDescriptionChId documentDescriptionChId = (DocumentDescriptionChId)theEObject;
				T result = caseDocumentDescriptionChId(documentDescriptionChId);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseProjectServer(ProjectServer object) {
		return null;
	}

	public T caseDocumentDescription(DocumentDescription object) {
		return null;
	}

	public T caseDocumentDescriptionChId(DocumentDescriptionChId object) {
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

} //PSSwitch
