package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.Applications;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Applications</b></em>'.
 *
 */
public class ApplicationsImpl extends StructuralFolderImpl implements Applications {
    /**
     * The simple constructor does nothing.
     *
     */
    protected ApplicationsImpl() {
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
        // the Applications literal, not the folder's.
        return FrameworkPackage.Literals.APPLICATIONS;
    }

    /**
     * The serial id
     */
    private static final long serialVersionUID = 1L;

}
