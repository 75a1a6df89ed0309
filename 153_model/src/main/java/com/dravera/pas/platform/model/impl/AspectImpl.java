/*
 * Abstract EMF model class that adds no state to PVersionObjectImpl and only reports the ASPECT
 * EClass from the framework package.
 */
package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.Aspect;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EClass;

public abstract class AspectImpl extends PVersionObjectImpl implements Aspect {
    private static final long serialVersionUID = 1L;

    protected AspectImpl() { 
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FrameworkPackage.Literals.ASPECT;
    }
} //AspectImpl
