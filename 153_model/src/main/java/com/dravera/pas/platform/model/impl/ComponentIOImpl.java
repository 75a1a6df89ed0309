package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.ComponentIO;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Component IO</b></em>'.
 * 
 * 
 */
public class ComponentIOImpl extends StructuralFolderImpl implements ComponentIO {

    /**
     * The simple constructor does nothing.
     * 
     */
    protected ComponentIOImpl() {
        super();
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
     */
    @Override
    protected EClass eStaticClass() {
        // EMF resolves features and reflective access through this metaclass, so it must remain
        // the Component IO literal rather than the folder's.
        return FrameworkPackage.Literals.COMPONENT_IO;
    }

    /**
     * The serial id
     */
    private static final long serialVersionUID = 1L;

}
