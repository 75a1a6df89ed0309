package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.Application;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Application</b></em>'.
 *
 */
public class ApplicationImpl extends PVersionObjectImpl implements Application {
    /**
     * The simple constructor does nothing.
     *
     */
    protected ApplicationImpl() {
        super();
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
     */
    @Override
    protected EClass eStaticClass() {
        // EMF looks up this object's features and reflective access through this metaclass, so it
        // must stay the Application literal.
        return FrameworkPackage.Literals.APPLICATION;
    }

    /**
     * The serial id
     */
    private static final long serialVersionUID = 1L;

}
