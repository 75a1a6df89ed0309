package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.HardwareProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Hardware Production Grouping</b></em>'. <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class HardwareProductionGroupingImpl extends ProductionGroupingImpl implements
        HardwareProductionGrouping
{
    /**
     * @generated
     * @ordered
     */
    private static final long serialVersionUID = 1L;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected HardwareProductionGroupingImpl()
    {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass()
    {
        return RuntimePackage.Literals.HARDWARE_PRODUCTION_GROUPING;
    }

} // HardwareProductionGroupingImpl
