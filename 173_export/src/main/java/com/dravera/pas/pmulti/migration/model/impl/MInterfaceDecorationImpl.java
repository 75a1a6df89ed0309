package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MInterfaceDecoration;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * The features are held in the dynamic settings (reflective feature delegation).
 * @generated
 */
public class MInterfaceDecorationImpl extends MinimalEObjectImpl.Container implements MInterfaceDecoration {
	protected MInterfaceDecorationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MigrationPackage.Literals.MINTERFACE_DECORATION;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	public String getPath() {
		return (String) eDynamicGet(MigrationPackage.MINTERFACE_DECORATION__PATH, MigrationPackage.Literals.MINTERFACE_DECORATION__PATH, true, true);
	}

	public void setPath(String newValue) {
		eDynamicSet(MigrationPackage.MINTERFACE_DECORATION__PATH, MigrationPackage.Literals.MINTERFACE_DECORATION__PATH, newValue);
	}

	public boolean isInterRes() {
		return (Boolean) eDynamicGet(MigrationPackage.MINTERFACE_DECORATION__INTER_RES, MigrationPackage.Literals.MINTERFACE_DECORATION__INTER_RES, true, true);
	}

	public void setInterRes(boolean newValue) {
		eDynamicSet(MigrationPackage.MINTERFACE_DECORATION__INTER_RES, MigrationPackage.Literals.MINTERFACE_DECORATION__INTER_RES, newValue);
	}

	public boolean isLoopBack() {
		return (Boolean) eDynamicGet(MigrationPackage.MINTERFACE_DECORATION__LOOP_BACK, MigrationPackage.Literals.MINTERFACE_DECORATION__LOOP_BACK, true, true);
	}

	public void setLoopBack(boolean newValue) {
		eDynamicSet(MigrationPackage.MINTERFACE_DECORATION__LOOP_BACK, MigrationPackage.Literals.MINTERFACE_DECORATION__LOOP_BACK, newValue);
	}
}
