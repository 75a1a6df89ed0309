package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.migration.model.MProject;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * The features are held in the dynamic settings (reflective feature delegation).
 * @generated
 */
public class MProjectImpl extends MinimalEObjectImpl.Container implements MProject {
	protected MProjectImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MigrationPackage.Literals.MPROJECT;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	public String getName() {
		return (String) eDynamicGet(MigrationPackage.MPROJECT__NAME, MigrationPackage.Literals.MPROJECT__NAME, true, true);
	}

	public void setName(String newValue) {
		eDynamicSet(MigrationPackage.MPROJECT__NAME, MigrationPackage.Literals.MPROJECT__NAME, newValue);
	}

	@SuppressWarnings("unchecked")
	public EList<MProgram> getPrograms() {
		return (EList<MProgram>) eDynamicGet(MigrationPackage.MPROJECT__PROGRAMS, MigrationPackage.Literals.MPROJECT__PROGRAMS, true, true);
	}
}
