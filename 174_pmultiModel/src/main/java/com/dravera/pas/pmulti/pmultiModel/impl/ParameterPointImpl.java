package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>Parameterpoint</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * </p>
 * 
 * @generated
 */
public class ParameterPointImpl extends InterfaceDescriptionImpl implements ParameterPoint
{
    protected ParameterPointImpl()
    {
        super();
    }

    @Override
	protected EClass eStaticClass()
    {
        return PmultiPackage.Literals.PARAMETER_POINT;
    }

} // ParameterPointImpl
