package com.dravera.pas.platform.lib.model;

import org.eclipse.emf.ecore.EFactory;

/**
 * The factory of the library model.
 * @generated
 */
public interface PlatformLibFactory extends EFactory
{
	PlatformLibFactory eINSTANCE = com.dravera.pas.platform.lib.model.impl.PlatformLibFactoryImpl.init();

	Library createLibrary();

	ComponentLibElement createComponentLibElement();

	StringLibData createStringLibData();

	IntegerLibData createIntegerLibData();

	DateLibData createDateLibData();

	LibElementDependence createLibElementDependence();
}
