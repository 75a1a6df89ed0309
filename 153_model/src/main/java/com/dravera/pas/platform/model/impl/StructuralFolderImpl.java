package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.StructuralFolder;

import org.eclipse.emf.ecore.EClass;

/**
 * Base of the folders that give the project tree its structure. It adds no features to PObject;
 * the concrete folders differ only in their metaclass.
 */
public abstract class StructuralFolderImpl extends PObjectImpl implements StructuralFolder {
    private static final long serialVersionUID = 1L;

    protected StructuralFolderImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FrameworkPackage.Literals.STRUCTURAL_FOLDER;
    }

} //StructuralFolderImpl
