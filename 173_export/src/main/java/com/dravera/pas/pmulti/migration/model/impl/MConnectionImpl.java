package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MConnection;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * The features are held in the dynamic settings (reflective feature delegation).
 * @generated
 */
public class MConnectionImpl extends MinimalEObjectImpl.Container implements MConnection {
	protected MConnectionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MigrationPackage.Literals.MCONNECTION;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	public MBlock getSource() {
		return (MBlock) eDynamicGet(MigrationPackage.MCONNECTION__SOURCE, MigrationPackage.Literals.MCONNECTION__SOURCE, true, true);
	}

	public void setSource(MBlock newValue) {
		eDynamicSet(MigrationPackage.MCONNECTION__SOURCE, MigrationPackage.Literals.MCONNECTION__SOURCE, newValue);
	}

	public String getSourceInterface() {
		return (String) eDynamicGet(MigrationPackage.MCONNECTION__SOURCE_INTERFACE, MigrationPackage.Literals.MCONNECTION__SOURCE_INTERFACE, true, true);
	}

	public void setSourceInterface(String newValue) {
		eDynamicSet(MigrationPackage.MCONNECTION__SOURCE_INTERFACE, MigrationPackage.Literals.MCONNECTION__SOURCE_INTERFACE, newValue);
	}

	public MBlock getTarget() {
		return (MBlock) eDynamicGet(MigrationPackage.MCONNECTION__TARGET, MigrationPackage.Literals.MCONNECTION__TARGET, true, true);
	}

	public void setTarget(MBlock newValue) {
		eDynamicSet(MigrationPackage.MCONNECTION__TARGET, MigrationPackage.Literals.MCONNECTION__TARGET, newValue);
	}

	public String getTargetInterface() {
		return (String) eDynamicGet(MigrationPackage.MCONNECTION__TARGET_INTERFACE, MigrationPackage.Literals.MCONNECTION__TARGET_INTERFACE, true, true);
	}

	public void setTargetInterface(String newValue) {
		eDynamicSet(MigrationPackage.MCONNECTION__TARGET_INTERFACE, MigrationPackage.Literals.MCONNECTION__TARGET_INTERFACE, newValue);
	}
}
