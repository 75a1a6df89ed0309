package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object ' <em><b>Pou Source Loader</b></em>'.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSourceLoader#getHalPouSources <em>Hal Pou Sources</em>}</li>
 * </ul>
 *
 * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getHalPouSourceLoader()
 * @model
 * @generated NOT
 */
public interface HalPouSourceLoader extends EObject {
    /**
     * Returns the value of the '<em><b>Hal Pou Sources</b></em>' containment reference list.
     * The list contents are of type {@link com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource}.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the value of the '<em>Hal Pou Sources</em>' containment reference list.
     * @see com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage#getHalPouSourceLoader_HalPouSources()
     * @model containment="true"
     * @generated
     */
    EList<HalPouSource> getHalPouSources();

} // HalPouSourceLoader
