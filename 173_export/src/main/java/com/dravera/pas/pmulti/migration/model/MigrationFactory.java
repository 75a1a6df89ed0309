package com.dravera.pas.pmulti.migration.model;

import org.eclipse.emf.ecore.EFactory;

/**
 * @generated
 */
public interface MigrationFactory extends EFactory {
	MigrationFactory eINSTANCE = com.dravera.pas.pmulti.migration.model.impl.MigrationFactoryImpl.init();

	MProject createMProject();
	MProgram createMProgram();
	MBlock createMBlock();
	MConnection createMConnection();
	MExpectedSeqNum createMExpectedSeqNum();
	MInterfaceDecoration createMInterfaceDecoration();

	MigrationPackage getMigrationPackage();
}
