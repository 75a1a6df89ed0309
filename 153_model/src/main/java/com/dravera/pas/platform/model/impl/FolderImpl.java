/*
 * Concrete folder type with no state beyond StructuralFolderImpl. It only reports the FOLDER
 * EClass, and the framework factory's createFolder builds it.
 */
package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.Folder;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EClass;

public class FolderImpl extends StructuralFolderImpl implements Folder {
    private static final long serialVersionUID = 1L;

    protected FolderImpl() { 

        super();
    }

    @Override
    protected EClass eStaticClass() {
        return FrameworkPackage.Literals.FOLDER;
    }
} //FolderImpl
