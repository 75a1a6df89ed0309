package com.dravera.pas.platform.integration.Ddt.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc --> The <b>Resource </b> associated with the package. <!--
 * end-user-doc -->
 * 
 * @see com.dravera.pas.platform.integration.Ddt.util.DdtResourceFactoryImpl
 * @generated
 */
public class DdtResourceImpl extends XMLResourceImpl {
	/**
	 * Creates an instance of the resource. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @param uri
	 *            the URI of the new resource
	 * @generated
	 */
	public DdtResourceImpl(URI uri) {
		super(uri);
	}

} // DdtResourceImpl
