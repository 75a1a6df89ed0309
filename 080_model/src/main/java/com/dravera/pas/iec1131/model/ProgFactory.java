/*
 * Entry point for creating IEC 61131 program model objects, used as
 * ProgFactory.eINSTANCE.createGlobalVariables() in the tests. Each create method returns a new
 * object of its model class, and getProgPackage gives the package that describes these classes.
 */
package com.dravera.pas.iec1131.model;

import com.dravera.pas.iec1131.model.impl.ProgFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the IEC 61131 program model: a create method for each
 * non-abstract class of the model.
 * @see com.dravera.pas.iec1131.model.ProgPackage
 */
public interface ProgFactory extends EFactory
{
	/**
	 * Set once, when this interface is first initialized, from ProgFactoryImpl.init().
	 */
	ProgFactory eINSTANCE = ProgFactoryImpl.init();

	Program createProgram();

	TypeDefinitions createTypeDefinitions();

	GlobalVariables createGlobalVariables();

	POUContainer createPOUContainer();

	POUContainerFolder createPOUContainerFolder();

	CertifyProperty createCertifyProperty();

	LibraryInfo createLibraryInfo();

	IEC1131Container createIEC1131Container();

	TypeContainer createTypeContainer();

	TypeContainerFolder createTypeContainerFolder();

	POUMarkerInstance createPOUMarkerInstance();

	POUMarkerInstanceExtension createPOUMarkerInstanceExtension();

	POUMarkerSubVariable createPOUMarkerSubVariable();

	POUMarkerType createPOUMarkerType();

	POUMarkerTypeExtension createPOUMarkerTypeExtension();

	RuntimeProgram createRuntimeProgram();

	ProgPackage getProgPackage();

} //ProgFactory
