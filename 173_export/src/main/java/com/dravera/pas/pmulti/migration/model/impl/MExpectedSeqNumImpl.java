package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MExpectedSeqNum;
import com.dravera.pas.pmulti.migration.model.MInterfaceDecoration;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * The features are held in the dynamic settings (reflective feature delegation).
 * @generated
 */
public class MExpectedSeqNumImpl extends MinimalEObjectImpl.Container implements MExpectedSeqNum {
	protected MExpectedSeqNumImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MigrationPackage.Literals.MEXPECTED_SEQ_NUM;
	}

	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	public String getExeSeqNum() {
		return (String) eDynamicGet(MigrationPackage.MEXPECTED_SEQ_NUM__EXE_SEQ_NUM, MigrationPackage.Literals.MEXPECTED_SEQ_NUM__EXE_SEQ_NUM, true, true);
	}

	public void setExeSeqNum(String newValue) {
		eDynamicSet(MigrationPackage.MEXPECTED_SEQ_NUM__EXE_SEQ_NUM, MigrationPackage.Literals.MEXPECTED_SEQ_NUM__EXE_SEQ_NUM, newValue);
	}

	public String getInstancePath() {
		return (String) eDynamicGet(MigrationPackage.MEXPECTED_SEQ_NUM__INSTANCE_PATH, MigrationPackage.Literals.MEXPECTED_SEQ_NUM__INSTANCE_PATH, true, true);
	}

	public void setInstancePath(String newValue) {
		eDynamicSet(MigrationPackage.MEXPECTED_SEQ_NUM__INSTANCE_PATH, MigrationPackage.Literals.MEXPECTED_SEQ_NUM__INSTANCE_PATH, newValue);
	}

	public boolean isEndBlock() {
		return (Boolean) eDynamicGet(MigrationPackage.MEXPECTED_SEQ_NUM__END_BLOCK, MigrationPackage.Literals.MEXPECTED_SEQ_NUM__END_BLOCK, true, true);
	}

	public void setEndBlock(boolean newValue) {
		eDynamicSet(MigrationPackage.MEXPECTED_SEQ_NUM__END_BLOCK, MigrationPackage.Literals.MEXPECTED_SEQ_NUM__END_BLOCK, newValue);
	}

	@SuppressWarnings("unchecked")
	public EList<MInterfaceDecoration> getInterfaces() {
		return (EList<MInterfaceDecoration>) eDynamicGet(MigrationPackage.MEXPECTED_SEQ_NUM__INTERFACES, MigrationPackage.Literals.MEXPECTED_SEQ_NUM__INTERFACES, true, true);
	}
}
