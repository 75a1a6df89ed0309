package com.dravera.pas.pmulti.pmultiModel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * Interface for our block parameters such as {@link #getInputParams()} and related
 * </p>
 * 
 */
public interface IBlockParams extends EObject {
    /**
     * Full descriptor lists. The Visible variants at the end hold the subset to draw; see
     * InterfaceDescription.isVisible.
     */
    public EList<InterfaceDescription> getInputParams();

    public EList<InterfaceDescription> getOutputParams();

    public EList<ParameterPoint> getInputParameterPoints();

    public EList<InterfaceDescription> getDiagnostics();

    public EList<InterfaceDescription> getVisibleInputDescriptors();

    public EList<InterfaceDescription> getVisibleOutputDescriptors();

} // IBlockParams
