/*
 * Concrete model type that inherits all features from PObjectImpl and only reports the
 * IO_MAP_DEFINITION EClass, so reflective access treats it as that class.
 */
package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.IOMapDefinition;

import org.eclipse.emf.ecore.EClass;

public class IOMapDefinitionImpl extends PObjectImpl implements IOMapDefinition {
    private static final long serialVersionUID = 1L;

    protected IOMapDefinitionImpl() { 
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FrameworkPackage.Literals.IO_MAP_DEFINITION;
    }

} //IOMapDefinitionImpl
