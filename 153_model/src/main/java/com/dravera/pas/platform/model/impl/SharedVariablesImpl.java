/*
 * A Shared Variables folder model object: it adds nothing to its structural folder base and
 * differs only in returning the SHARED_VARIABLES metaclass from eStaticClass.
 */
package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.SharedVariables;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Shared Variables</b></em>'.
 */
public class SharedVariablesImpl extends StructuralFolderImpl implements SharedVariables {
    private static final long serialVersionUID = 1L;

    protected SharedVariablesImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FrameworkPackage.Literals.SHARED_VARIABLES;
    }

} //SharedVariablesImpl
