package com.dravera.pas.pmulti.migration.model;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The model a multi project is exported to for its migration: the project's programs and component
 * block types as pages of blocks (type, grid position, parameters), their connections and the
 * execution sequence numbers the instances had.
 * @generated
 */
public interface MigrationPackage extends EPackage {
	String eNAME = "migration";

	String eNS_URI = "http:///com/dravera/pas/pmulti/migration.ecore";

	String eNS_PREFIX = "migration";

	MigrationPackage eINSTANCE = com.dravera.pas.pmulti.migration.model.impl.MigrationPackageImpl.init();

	int MPROJECT = 0;
	int MPROJECT__NAME = 0;
	int MPROJECT__PROGRAMS = 1;
	int MPROJECT_FEATURE_COUNT = 2;

	int MPROGRAM = 1;
	int MPROGRAM__NAME = 0;
	int MPROGRAM__COMPONENT_BLOCK_TYPE = 1;
	int MPROGRAM__BLOCKS = 2;
	int MPROGRAM__CONNECTIONS = 3;
	int MPROGRAM__EXPECTED_SEQ_NUMS = 4;
	int MPROGRAM_FEATURE_COUNT = 5;

	int MBLOCK = 2;
	int MBLOCK__NAME = 0;
	int MBLOCK__TYPE_ID = 1;
	int MBLOCK__TYPE_CATEGORY = 2;
	int MBLOCK__X = 3;
	int MBLOCK__Y = 4;
	int MBLOCK__PARAMETERS = 5;
	int MBLOCK_FEATURE_COUNT = 6;

	int MCONNECTION = 3;
	int MCONNECTION__SOURCE = 0;
	int MCONNECTION__SOURCE_INTERFACE = 1;
	int MCONNECTION__TARGET = 2;
	int MCONNECTION__TARGET_INTERFACE = 3;
	int MCONNECTION_FEATURE_COUNT = 4;

	int MEXPECTED_SEQ_NUM = 4;
	int MEXPECTED_SEQ_NUM__EXE_SEQ_NUM = 0;
	int MEXPECTED_SEQ_NUM__INSTANCE_PATH = 1;
	int MEXPECTED_SEQ_NUM__END_BLOCK = 2;
	int MEXPECTED_SEQ_NUM__INTERFACES = 3;
	int MEXPECTED_SEQ_NUM_FEATURE_COUNT = 4;

	int MINTERFACE_DECORATION = 5;
	int MINTERFACE_DECORATION__PATH = 0;
	int MINTERFACE_DECORATION__INTER_RES = 1;
	int MINTERFACE_DECORATION__LOOP_BACK = 2;
	int MINTERFACE_DECORATION_FEATURE_COUNT = 3;

	EClass getMProject();
	EAttribute getMProject_Name();
	EReference getMProject_Programs();
	EClass getMProgram();
	EAttribute getMProgram_Name();
	EAttribute getMProgram_ComponentBlockType();
	EReference getMProgram_Blocks();
	EReference getMProgram_Connections();
	EReference getMProgram_ExpectedSeqNums();
	EClass getMBlock();
	EAttribute getMBlock_Name();
	EAttribute getMBlock_TypeId();
	EAttribute getMBlock_TypeCategory();
	EAttribute getMBlock_X();
	EAttribute getMBlock_Y();
	EReference getMBlock_Parameters();
	EClass getMConnection();
	EReference getMConnection_Source();
	EAttribute getMConnection_SourceInterface();
	EReference getMConnection_Target();
	EAttribute getMConnection_TargetInterface();
	EClass getMExpectedSeqNum();
	EAttribute getMExpectedSeqNum_ExeSeqNum();
	EAttribute getMExpectedSeqNum_InstancePath();
	EAttribute getMExpectedSeqNum_EndBlock();
	EReference getMExpectedSeqNum_Interfaces();
	EClass getMInterfaceDecoration();
	EAttribute getMInterfaceDecoration_Path();
	EAttribute getMInterfaceDecoration_InterRes();
	EAttribute getMInterfaceDecoration_LoopBack();

	MigrationFactory getMigrationFactory();

	interface Literals {
		EClass MPROJECT = eINSTANCE.getMProject();
		EAttribute MPROJECT__NAME = eINSTANCE.getMProject_Name();
		EReference MPROJECT__PROGRAMS = eINSTANCE.getMProject_Programs();
		EClass MPROGRAM = eINSTANCE.getMProgram();
		EAttribute MPROGRAM__NAME = eINSTANCE.getMProgram_Name();
		EAttribute MPROGRAM__COMPONENT_BLOCK_TYPE = eINSTANCE.getMProgram_ComponentBlockType();
		EReference MPROGRAM__BLOCKS = eINSTANCE.getMProgram_Blocks();
		EReference MPROGRAM__CONNECTIONS = eINSTANCE.getMProgram_Connections();
		EReference MPROGRAM__EXPECTED_SEQ_NUMS = eINSTANCE.getMProgram_ExpectedSeqNums();
		EClass MBLOCK = eINSTANCE.getMBlock();
		EAttribute MBLOCK__NAME = eINSTANCE.getMBlock_Name();
		EAttribute MBLOCK__TYPE_ID = eINSTANCE.getMBlock_TypeId();
		EAttribute MBLOCK__TYPE_CATEGORY = eINSTANCE.getMBlock_TypeCategory();
		EAttribute MBLOCK__X = eINSTANCE.getMBlock_X();
		EAttribute MBLOCK__Y = eINSTANCE.getMBlock_Y();
		EReference MBLOCK__PARAMETERS = eINSTANCE.getMBlock_Parameters();
		EClass MCONNECTION = eINSTANCE.getMConnection();
		EReference MCONNECTION__SOURCE = eINSTANCE.getMConnection_Source();
		EAttribute MCONNECTION__SOURCE_INTERFACE = eINSTANCE.getMConnection_SourceInterface();
		EReference MCONNECTION__TARGET = eINSTANCE.getMConnection_Target();
		EAttribute MCONNECTION__TARGET_INTERFACE = eINSTANCE.getMConnection_TargetInterface();
		EClass MEXPECTED_SEQ_NUM = eINSTANCE.getMExpectedSeqNum();
		EAttribute MEXPECTED_SEQ_NUM__EXE_SEQ_NUM = eINSTANCE.getMExpectedSeqNum_ExeSeqNum();
		EAttribute MEXPECTED_SEQ_NUM__INSTANCE_PATH = eINSTANCE.getMExpectedSeqNum_InstancePath();
		EAttribute MEXPECTED_SEQ_NUM__END_BLOCK = eINSTANCE.getMExpectedSeqNum_EndBlock();
		EReference MEXPECTED_SEQ_NUM__INTERFACES = eINSTANCE.getMExpectedSeqNum_Interfaces();
		EClass MINTERFACE_DECORATION = eINSTANCE.getMInterfaceDecoration();
		EAttribute MINTERFACE_DECORATION__PATH = eINSTANCE.getMInterfaceDecoration_Path();
		EAttribute MINTERFACE_DECORATION__INTER_RES = eINSTANCE.getMInterfaceDecoration_InterRes();
		EAttribute MINTERFACE_DECORATION__LOOP_BACK = eINSTANCE.getMInterfaceDecoration_LoopBack();
	}
}
