package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.Component;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Component</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.platform.model.impl.ComponentImpl#getDependencies <em>Dependencies</em>}</li>
 * </ul>
 * </p>
 *
 */
public class ComponentImpl extends PVersionObjectImpl implements Component {
    /**
     * The simple constructor does nothing.
     *
     */
    protected ComponentImpl() {
        super();
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.emf.ecore.impl.EObjectImpl#eStaticClass()
     */
    @Override
    protected EClass eStaticClass() {
        // EMF resolves reflective access through this metaclass, so it must stay the Component
        // literal.
        return FrameworkPackage.Literals.COMPONENT;
    }

    /**
     * The cached value of the '{@link #getDependencies() <em>Dependencies</em>}' array.
     *
     * @see #getDependencies()
     */
    private Component[] _compDependencies;

    /**
     * Returns the value of the '<em><b>Dependencies</b></em>' array.
     *
     * @return the value of the '<em>Dependencies</em>' array.
     */
    @Override
    public Component[] getDependencies() {
        // Returns the stored array itself, null until set; changing its elements changes this
        // component's dependencies.
        return _compDependencies;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dravera.pas.platform.model.Component#setDependencies(com.dravera.pas.platform.model.Component[])
     */
    @Override
    public void setDependencies(Component[] newDependencies) {
        // Keeps the caller's array reference and accepts null; unlike setAccessLevel, no change
        // notification is sent.
        _compDependencies = newDependencies;
    }

    /**
     * The serial id
     */
    private static final long serialVersionUID = 1L;

}
