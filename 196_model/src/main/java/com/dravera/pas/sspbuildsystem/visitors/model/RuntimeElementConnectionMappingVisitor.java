package com.dravera.pas.sspbuildsystem.visitors.model;

import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Runtime Element Connection Mapping
 * Visitor</b></em>'. Walks a runtime from the first elements of every consumption to the end points their
 * connections lead to. <!-- end-user-doc -->
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor#getTargetElements
 * <em>Target Elements</em>}</li>
 * <li>{@link com.dravera.pas.sspbuildsystem.visitors.model.RuntimeElementConnectionMappingVisitor#getElementsToConnect
 * <em>Elements To Connect</em>}</li>
 * </ul>
 * 
 * @see com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage#getRuntimeElementConnectionMappingVisitor()
 * @model superTypes="com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor"
 * @generated
 */
public interface RuntimeElementConnectionMappingVisitor extends IRuntimeElementVisitor {
	/**
	 * Returns the value of the '<em><b>Target Elements</b></em>' reference list: the end points found by the
	 * element being visited. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage#getRuntimeElementConnectionMappingVisitor_TargetElements()
	 * @model
	 * @generated
	 */
	EList<Element> getTargetElements();

	/**
	 * Returns the value of the '<em><b>Elements To Connect</b></em>' attribute: for each first element of a
	 * consumption, the end points it reaches. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.dravera.pas.sspbuildsystem.visitors.model.ModelPackage#getRuntimeElementConnectionMappingVisitor_ElementsToConnect()
	 * @model transient="true"
	 * @generated
	 */
	Map<Element, EList<Element>> getElementsToConnect();

} // RuntimeElementConnectionMappingVisitor
