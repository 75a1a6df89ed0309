/*
 * Concrete folder type that adds no state to StructuralFolderImpl and only reports the ASPECTS
 * EClass. The framework factory builds it with createAspects.
 */
package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.Aspects;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EClass;

public class AspectsImpl extends StructuralFolderImpl implements Aspects {
    private static final long serialVersionUID = 1L;

    protected AspectsImpl() { 

        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FrameworkPackage.Literals.ASPECTS;
    }
} //AspectsImpl
