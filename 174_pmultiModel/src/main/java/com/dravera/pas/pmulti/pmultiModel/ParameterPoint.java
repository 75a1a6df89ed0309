package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import org.eclipse.emf.ecore.EClass;

/**
 * The model object <b>ParameterPoint</b> of the multi-program model (members as its implementation ParameterPointImpl provides them).
 * @model
 */
public interface ParameterPoint extends InterfaceDescription
{

}
