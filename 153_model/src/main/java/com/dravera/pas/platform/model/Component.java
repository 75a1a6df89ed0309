package com.dravera.pas.platform.model;

/**
 * A representation of the model object '<em><b>Component</b></em>'.
 *
 *
 */
public interface Component extends PVersionObject {
    /**
     * Returns the value of the '<em><b>Dependencies</b></em>' array.
     *
     * @return the value of the '<em>Dependencies</em>' array.
     * @see #setDependencies(Component[])
     */
    Component[] getDependencies();

    /**
     * Sets the value of the '{@link com.dravera.pas.platform.model.Component#getDependencies <em>Dependencies</em>}'
     * array.
     *
     * @param value
     *            the new value of the '<em>Dependencies</em>' array.
     * @see #getDependencies()
     */
    void setDependencies(Component[] value);

}
