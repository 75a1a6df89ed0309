package com.dravera.pas.pmulti.migration.model.impl;

import com.dravera.pas.pmulti.migration.model.MProject;
import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MConnection;
import com.dravera.pas.pmulti.migration.model.MExpectedSeqNum;
import com.dravera.pas.pmulti.migration.model.MInterfaceDecoration;
import com.dravera.pas.pmulti.migration.model.MigrationFactory;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * @generated
 */
public class MigrationPackageImpl extends EPackageImpl implements MigrationPackage {
	private EClass mProjectEClass = null;
	private EClass mProgramEClass = null;
	private EClass mBlockEClass = null;
	private EClass mConnectionEClass = null;
	private EClass mExpectedSeqNumEClass = null;
	private EClass mInterfaceDecorationEClass = null;

	private MigrationPackageImpl() {
		super(eNS_URI, MigrationFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	public static MigrationPackage init() {
		if (isInited) return (MigrationPackage) EPackage.Registry.INSTANCE.getEPackage(MigrationPackage.eNS_URI);
		MigrationPackageImpl theMigrationPackage = (MigrationPackageImpl) (EPackage.Registry.INSTANCE.get(eNS_URI) instanceof MigrationPackageImpl
				? EPackage.Registry.INSTANCE.get(eNS_URI) : new MigrationPackageImpl());
		isInited = true;
		theMigrationPackage.createPackageContents();
		theMigrationPackage.initializePackageContents();
		theMigrationPackage.freeze();
		EPackage.Registry.INSTANCE.put(MigrationPackage.eNS_URI, theMigrationPackage);
		return theMigrationPackage;
	}

	public EClass getMProject() {
		return mProjectEClass;
	}
	public EAttribute getMProject_Name() {
		return (EAttribute) mProjectEClass.getEStructuralFeatures().get(0);
	}
	public EReference getMProject_Programs() {
		return (EReference) mProjectEClass.getEStructuralFeatures().get(1);
	}
	public EClass getMProgram() {
		return mProgramEClass;
	}
	public EAttribute getMProgram_Name() {
		return (EAttribute) mProgramEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getMProgram_ComponentBlockType() {
		return (EAttribute) mProgramEClass.getEStructuralFeatures().get(1);
	}
	public EReference getMProgram_Blocks() {
		return (EReference) mProgramEClass.getEStructuralFeatures().get(2);
	}
	public EReference getMProgram_Connections() {
		return (EReference) mProgramEClass.getEStructuralFeatures().get(3);
	}
	public EReference getMProgram_ExpectedSeqNums() {
		return (EReference) mProgramEClass.getEStructuralFeatures().get(4);
	}
	public EClass getMBlock() {
		return mBlockEClass;
	}
	public EAttribute getMBlock_Name() {
		return (EAttribute) mBlockEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getMBlock_TypeId() {
		return (EAttribute) mBlockEClass.getEStructuralFeatures().get(1);
	}
	public EAttribute getMBlock_TypeCategory() {
		return (EAttribute) mBlockEClass.getEStructuralFeatures().get(2);
	}
	public EAttribute getMBlock_X() {
		return (EAttribute) mBlockEClass.getEStructuralFeatures().get(3);
	}
	public EAttribute getMBlock_Y() {
		return (EAttribute) mBlockEClass.getEStructuralFeatures().get(4);
	}
	public EReference getMBlock_Parameters() {
		return (EReference) mBlockEClass.getEStructuralFeatures().get(5);
	}
	public EClass getMConnection() {
		return mConnectionEClass;
	}
	public EReference getMConnection_Source() {
		return (EReference) mConnectionEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getMConnection_SourceInterface() {
		return (EAttribute) mConnectionEClass.getEStructuralFeatures().get(1);
	}
	public EReference getMConnection_Target() {
		return (EReference) mConnectionEClass.getEStructuralFeatures().get(2);
	}
	public EAttribute getMConnection_TargetInterface() {
		return (EAttribute) mConnectionEClass.getEStructuralFeatures().get(3);
	}
	public EClass getMExpectedSeqNum() {
		return mExpectedSeqNumEClass;
	}
	public EAttribute getMExpectedSeqNum_ExeSeqNum() {
		return (EAttribute) mExpectedSeqNumEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getMExpectedSeqNum_InstancePath() {
		return (EAttribute) mExpectedSeqNumEClass.getEStructuralFeatures().get(1);
	}
	public EAttribute getMExpectedSeqNum_EndBlock() {
		return (EAttribute) mExpectedSeqNumEClass.getEStructuralFeatures().get(2);
	}
	public EReference getMExpectedSeqNum_Interfaces() {
		return (EReference) mExpectedSeqNumEClass.getEStructuralFeatures().get(3);
	}
	public EClass getMInterfaceDecoration() {
		return mInterfaceDecorationEClass;
	}
	public EAttribute getMInterfaceDecoration_Path() {
		return (EAttribute) mInterfaceDecorationEClass.getEStructuralFeatures().get(0);
	}
	public EAttribute getMInterfaceDecoration_InterRes() {
		return (EAttribute) mInterfaceDecorationEClass.getEStructuralFeatures().get(1);
	}
	public EAttribute getMInterfaceDecoration_LoopBack() {
		return (EAttribute) mInterfaceDecorationEClass.getEStructuralFeatures().get(2);
	}

	public MigrationFactory getMigrationFactory() {
		return (MigrationFactory) getEFactoryInstance();
	}

	private boolean isCreated = false;

	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;
		mProjectEClass = createEClass(MPROJECT);
		createEAttribute(mProjectEClass, MPROJECT__NAME);
		createEReference(mProjectEClass, MPROJECT__PROGRAMS);
		mProgramEClass = createEClass(MPROGRAM);
		createEAttribute(mProgramEClass, MPROGRAM__NAME);
		createEAttribute(mProgramEClass, MPROGRAM__COMPONENT_BLOCK_TYPE);
		createEReference(mProgramEClass, MPROGRAM__BLOCKS);
		createEReference(mProgramEClass, MPROGRAM__CONNECTIONS);
		createEReference(mProgramEClass, MPROGRAM__EXPECTED_SEQ_NUMS);
		mBlockEClass = createEClass(MBLOCK);
		createEAttribute(mBlockEClass, MBLOCK__NAME);
		createEAttribute(mBlockEClass, MBLOCK__TYPE_ID);
		createEAttribute(mBlockEClass, MBLOCK__TYPE_CATEGORY);
		createEAttribute(mBlockEClass, MBLOCK__X);
		createEAttribute(mBlockEClass, MBLOCK__Y);
		createEReference(mBlockEClass, MBLOCK__PARAMETERS);
		mConnectionEClass = createEClass(MCONNECTION);
		createEReference(mConnectionEClass, MCONNECTION__SOURCE);
		createEAttribute(mConnectionEClass, MCONNECTION__SOURCE_INTERFACE);
		createEReference(mConnectionEClass, MCONNECTION__TARGET);
		createEAttribute(mConnectionEClass, MCONNECTION__TARGET_INTERFACE);
		mExpectedSeqNumEClass = createEClass(MEXPECTED_SEQ_NUM);
		createEAttribute(mExpectedSeqNumEClass, MEXPECTED_SEQ_NUM__EXE_SEQ_NUM);
		createEAttribute(mExpectedSeqNumEClass, MEXPECTED_SEQ_NUM__INSTANCE_PATH);
		createEAttribute(mExpectedSeqNumEClass, MEXPECTED_SEQ_NUM__END_BLOCK);
		createEReference(mExpectedSeqNumEClass, MEXPECTED_SEQ_NUM__INTERFACES);
		mInterfaceDecorationEClass = createEClass(MINTERFACE_DECORATION);
		createEAttribute(mInterfaceDecorationEClass, MINTERFACE_DECORATION__PATH);
		createEAttribute(mInterfaceDecorationEClass, MINTERFACE_DECORATION__INTER_RES);
		createEAttribute(mInterfaceDecorationEClass, MINTERFACE_DECORATION__LOOP_BACK);
	}

	private boolean isInitialized = false;

	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		EcorePackage theEcorePackage = (EcorePackage) EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		initEClass(mProjectEClass, MProject.class, "MProject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMProject_Name(), theEcorePackage.getEString(), "name", null, 0, 1, MProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMProject_Programs(), this.getMProgram(), null, "programs", null, 0, -1, MProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mProgramEClass, MProgram.class, "MProgram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMProgram_Name(), theEcorePackage.getEString(), "name", null, 0, 1, MProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMProgram_ComponentBlockType(), theEcorePackage.getEBoolean(), "componentBlockType", null, 0, 1, MProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMProgram_Blocks(), this.getMBlock(), null, "blocks", null, 0, -1, MProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMProgram_Connections(), this.getMConnection(), null, "connections", null, 0, -1, MProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMProgram_ExpectedSeqNums(), this.getMExpectedSeqNum(), null, "expectedSeqNums", null, 0, -1, MProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mBlockEClass, MBlock.class, "MBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMBlock_Name(), theEcorePackage.getEString(), "name", null, 0, 1, MBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMBlock_TypeId(), theEcorePackage.getEString(), "typeId", null, 0, 1, MBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMBlock_TypeCategory(), theEcorePackage.getEString(), "typeCategory", null, 0, 1, MBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMBlock_X(), theEcorePackage.getEInt(), "x", null, 0, 1, MBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMBlock_Y(), theEcorePackage.getEInt(), "y", null, 0, 1, MBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMBlock_Parameters(), theEcorePackage.getEStringToStringMapEntry(), null, "parameters", null, 0, -1, MBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mConnectionEClass, MConnection.class, "MConnection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMConnection_Source(), this.getMBlock(), null, "source", null, 0, 1, MConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMConnection_SourceInterface(), theEcorePackage.getEString(), "sourceInterface", null, 0, 1, MConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMConnection_Target(), this.getMBlock(), null, "target", null, 0, 1, MConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMConnection_TargetInterface(), theEcorePackage.getEString(), "targetInterface", null, 0, 1, MConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mExpectedSeqNumEClass, MExpectedSeqNum.class, "MExpectedSeqNum", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMExpectedSeqNum_ExeSeqNum(), theEcorePackage.getEString(), "exeSeqNum", null, 0, 1, MExpectedSeqNum.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMExpectedSeqNum_InstancePath(), theEcorePackage.getEString(), "instancePath", null, 0, 1, MExpectedSeqNum.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMExpectedSeqNum_EndBlock(), theEcorePackage.getEBoolean(), "endBlock", null, 0, 1, MExpectedSeqNum.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMExpectedSeqNum_Interfaces(), this.getMInterfaceDecoration(), null, "interfaces", null, 0, -1, MExpectedSeqNum.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mInterfaceDecorationEClass, MInterfaceDecoration.class, "MInterfaceDecoration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMInterfaceDecoration_Path(), theEcorePackage.getEString(), "path", null, 0, 1, MInterfaceDecoration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMInterfaceDecoration_InterRes(), theEcorePackage.getEBoolean(), "interRes", null, 0, 1, MInterfaceDecoration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMInterfaceDecoration_LoopBack(), theEcorePackage.getEBoolean(), "loopBack", null, 0, 1, MInterfaceDecoration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		createResource(eNS_URI);
	}
}
