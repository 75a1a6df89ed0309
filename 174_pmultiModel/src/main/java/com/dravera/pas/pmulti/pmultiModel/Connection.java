package com.dravera.pas.pmulti.pmultiModel;

import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * A link object which connects to different blocks. The link object <b>has
 * and uses</b> {@link #getInputInterface() an input (which is connected to)} and
 * {@link #getOutputInterface() an output (that connects from)}.
 * </p>
 */
public interface Connection extends EObject {
    /**
     * <p>
     * Returns the 'Left' attribute
     * </p>
     * 
     * @return The attribute left
     */
    public String getLeft();

    /**
     * <p>
     * Sets the 'Left' attribute
     * </p>
     * 
     * @param value
     *            The new attribute left
     */
    public void setLeft(String value);

    /**
     * <p>
     * Returns the 'Right' attribute
     * </p>
     * 
     * @return The attribute right
     */
    public String getRight();

    /**
     * <p>
     * Sets the 'Right' attribute
     * </p>
     * 
     * @param value
     *            The new right attribute
     */
    public void setRight(String value);

    /**
     * <p>
     * Returns a reference to any input associated with this connection object.
     * This is the beginning of the connection and is associated with the
     * input to the object
     * </p>
     * 
     * @return <code>InputInterface</code>
     */
    public InputInterface getInputInterface();

    /**
     * <p>
     * Sets the input interface of this connection
     * </p>
     * 
     * @param newInputInterface
     */
    public void setInputInterface(InputInterface newInputInterface);

    /**
     * <p>
     * Returns the current output interface associated with this
     * connection
     * </p>
     * 
     * @return The attribute outputInterface
     */
    public OutputInterface getOutputInterface();

    /**
     * @param newOutputInterface
     */
    public void setOutputInterface(OutputInterface newOutputInterface);

    /**
     * Returns the value of the '<em><b>Page</b></em>' container reference.
     * 
     * @return the value of the '<em>Page</em>' container reference.
     * @see #setPage(Page)
     */
    public Page getPage();

    /**
     * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.Connection#getPage <em>Page</em>}' container
     * reference.
     * 
     * @param value
     *            the new value of the '<em>Page</em>' container reference.
     * @see #getPage()
     */
    public void setPage(Page value);

    /**
     * @return the name
     */
    public String getName();

    /**
     * @param newName
     *            - the name to set
     */
    public void setName(String newName);

} // Connection
