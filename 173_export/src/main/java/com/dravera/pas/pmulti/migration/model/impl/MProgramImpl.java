package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MConnection;
import com.dravera.pas.pmulti.migration.model.MExpectedSeqNum;
import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * The features are held in the dynamic settings (reflective feature delegation).
 * @generated
 */
public class MProgramImpl extends MinimalEObjectImpl.Container implements MProgram {
	protected MProgramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MigrationPackage.Literals.MPROGRAM;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	public String getName() {
		return (String) eDynamicGet(MigrationPackage.MPROGRAM__NAME, MigrationPackage.Literals.MPROGRAM__NAME, true, true);
	}

	public void setName(String newValue) {
		eDynamicSet(MigrationPackage.MPROGRAM__NAME, MigrationPackage.Literals.MPROGRAM__NAME, newValue);
	}

	public boolean isComponentBlockType() {
		return (Boolean) eDynamicGet(MigrationPackage.MPROGRAM__COMPONENT_BLOCK_TYPE, MigrationPackage.Literals.MPROGRAM__COMPONENT_BLOCK_TYPE, true, true);
	}

	public void setComponentBlockType(boolean newValue) {
		eDynamicSet(MigrationPackage.MPROGRAM__COMPONENT_BLOCK_TYPE, MigrationPackage.Literals.MPROGRAM__COMPONENT_BLOCK_TYPE, newValue);
	}

	@SuppressWarnings("unchecked")
	public EList<MBlock> getBlocks() {
		return (EList<MBlock>) eDynamicGet(MigrationPackage.MPROGRAM__BLOCKS, MigrationPackage.Literals.MPROGRAM__BLOCKS, true, true);
	}

	@SuppressWarnings("unchecked")
	public EList<MConnection> getConnections() {
		return (EList<MConnection>) eDynamicGet(MigrationPackage.MPROGRAM__CONNECTIONS, MigrationPackage.Literals.MPROGRAM__CONNECTIONS, true, true);
	}

	@SuppressWarnings("unchecked")
	public EList<MExpectedSeqNum> getExpectedSeqNums() {
		return (EList<MExpectedSeqNum>) eDynamicGet(MigrationPackage.MPROGRAM__EXPECTED_SEQ_NUMS, MigrationPackage.Literals.MPROGRAM__EXPECTED_SEQ_NUMS, true, true);
	}
}
