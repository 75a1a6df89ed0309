/*
 * Holds an ordered list of ProjectType children as an EMF containment list, exposed through
 * getProject() and through eGet, eSet, eUnset and eIsSet. The list is created on first access, and
 * eIsSet treats a null list and an empty list alike as not set. Adding a project to the list makes
 * this object its container.
 */
package com.dravera.pas.platform.integration.Ddt.impl;

import com.dravera.pas.platform.integration.Ddt.DdtPackage;
import com.dravera.pas.platform.integration.Ddt.ProjectType;
import com.dravera.pas.platform.integration.Ddt.ProjectsType;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Projects Type</b></em>'.
 * <p>
 * The following features are implemented:
 *   <ul>
 *   <li>{@link com.dravera.pas.platform.integration.Ddt.impl.ProjectsTypeImpl#getProject <em>Project</em>}</li>
 *   </ul>
 * </p>
 */
public class ProjectsTypeImpl extends EObjectImpl implements ProjectsType {
	/**
	 * The cached value of the '{@link #getProject() <em>Project</em>}' containment reference list.
	 * @see #getProject()
	 */
	protected EList<ProjectType> project;

	protected ProjectsTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DdtPackage.Literals.PROJECTS_TYPE;
	}

	@Override
	public EList<ProjectType> getProject() {
		// The list is created lazily. EObjectContainmentEList makes this object the container of
		// each added project and takes the project out of any former container.
		if (project == null) {
			project = new EObjectContainmentEList<ProjectType>(ProjectType.class, this, DdtPackage.PROJECTS_TYPE__PROJECT);
		}
		return project;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DdtPackage.PROJECTS_TYPE__PROJECT:
				// basicRemove takes the child out of the list without calling back into it,
				// because EMF is already updating its container link. Calling getProject() here
				// creates an empty list if none exists yet.
				return ((InternalEList<?>)getProject()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DdtPackage.PROJECTS_TYPE__PROJECT:
				return getProject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DdtPackage.PROJECTS_TYPE__PROJECT:
				// Replaces the whole contents by clearing first and then adding every element of
				// newValue. newValue must be a Collection of ProjectType, or the cast and addAll
				// will fail.
				getProject().clear();
				getProject().addAll((Collection<? extends ProjectType>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DdtPackage.PROJECTS_TYPE__PROJECT:
				getProject().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DdtPackage.PROJECTS_TYPE__PROJECT:
				// Reads the field rather than calling getProject(), so the check never creates the
				// list.
				return project != null && !project.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //ProjectsTypeImpl
