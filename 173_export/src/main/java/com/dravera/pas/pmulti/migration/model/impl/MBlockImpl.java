package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * The features are held in the dynamic settings (reflective feature delegation).
 * @generated
 */
public class MBlockImpl extends MinimalEObjectImpl.Container implements MBlock {
	protected MBlockImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MigrationPackage.Literals.MBLOCK;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	public String getName() {
		return (String) eDynamicGet(MigrationPackage.MBLOCK__NAME, MigrationPackage.Literals.MBLOCK__NAME, true, true);
	}

	public void setName(String newValue) {
		eDynamicSet(MigrationPackage.MBLOCK__NAME, MigrationPackage.Literals.MBLOCK__NAME, newValue);
	}

	public String getTypeId() {
		return (String) eDynamicGet(MigrationPackage.MBLOCK__TYPE_ID, MigrationPackage.Literals.MBLOCK__TYPE_ID, true, true);
	}

	public void setTypeId(String newValue) {
		eDynamicSet(MigrationPackage.MBLOCK__TYPE_ID, MigrationPackage.Literals.MBLOCK__TYPE_ID, newValue);
	}

	public String getTypeCategory() {
		return (String) eDynamicGet(MigrationPackage.MBLOCK__TYPE_CATEGORY, MigrationPackage.Literals.MBLOCK__TYPE_CATEGORY, true, true);
	}

	public void setTypeCategory(String newValue) {
		eDynamicSet(MigrationPackage.MBLOCK__TYPE_CATEGORY, MigrationPackage.Literals.MBLOCK__TYPE_CATEGORY, newValue);
	}

	public int getX() {
		return (Integer) eDynamicGet(MigrationPackage.MBLOCK__X, MigrationPackage.Literals.MBLOCK__X, true, true);
	}

	public void setX(int newValue) {
		eDynamicSet(MigrationPackage.MBLOCK__X, MigrationPackage.Literals.MBLOCK__X, newValue);
	}

	public int getY() {
		return (Integer) eDynamicGet(MigrationPackage.MBLOCK__Y, MigrationPackage.Literals.MBLOCK__Y, true, true);
	}

	public void setY(int newValue) {
		eDynamicSet(MigrationPackage.MBLOCK__Y, MigrationPackage.Literals.MBLOCK__Y, newValue);
	}

	@SuppressWarnings("unchecked")
	public EMap<String, String> getParameters() {
		return (EMap<String, String>) eDynamicGet(MigrationPackage.MBLOCK__PARAMETERS, MigrationPackage.Literals.MBLOCK__PARAMETERS, true, true);
	}
}
