package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * Describes an interface of a block or block type.
 * </p>
 * 
 */
public interface InterfaceDescription extends EObject {

    /**
     * Returns the value of the '<em><b>Name</b></em>' attribute.
     * 
     * @return the value of the '<em>Name</em>' attribute.
     * @see #setName(String)
     */
    public String getName();

    /**
     * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getName <em>Name</em>}'
     * attribute.
     * 
     * @param value
     *            the new value of the '<em>Name</em>' attribute.
     * @see #getName()
     */
    public void setName(String value);

    /**
     * Returns the value of the '<em><b>Type</b></em>' attribute.
     * 
     * @return the value of the '<em>Type</em>' attribute.
     * @see #setType(String)
     */
    public String getType();

    /**
     * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getType <em>Type</em>}'
     * attribute.
     * 
     * @param value
     *            the new value of the '<em>Type</em>' attribute.
     * @see #getType()
     */
    public void setType(String value);

    /**
     * @return - the category associated with this description
     */
    public InterfaceCategory getCategory();

    /**
     * @param newCategory
     *            sets the category associated with this description
     */
    public void setCategory(InterfaceCategory newCategory);

    /**
     * @return the visibility flag
     */
    public boolean isVisible();

    /**
     * @param newVisible
     *            sets the visibility flag
     */
    public void setVisible(boolean newVisible);

    /**
     * Returns the value of the '<em><b>Negated</b></em>' attribute.
     * 
     * @return the value of the '<em>Negated</em>' attribute.
     * @see #setNegated(boolean)
     */
    public boolean isNegated();

    /**
     * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#isNegated
     * <em>Negated</em>}' attribute.
     * 
     * @param value
     *            the new value of the '<em>Negated</em>' attribute.
     * @see #isNegated()
     */
    public void setNegated(boolean value);

    /**
     * <p>
     * Returns the safety type of the interface
     * </p>
     * 
     * @return
     */
    public Safetytype getSafetyType();

    /**
     * <p>
     * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.InterfaceDescription#getSafetyType <em>Safety Type</em>}' attribute.
     * 
     * @param value
     *            the new value of the '<em>Safety Type</em>' attribute.
     */
    public void setSafetyType(Safetytype value);

    /**
     * <p>
     * The fallback for the interface value.
     * </p>
     * 
     * @return
     */
    public String getValue();

    /**
     * <p>
     * The fallback for the interface value.
     * </p>
     * 
     * @param value
     */
    public void setValue(String value);

    /**
     * BlockInterface declares its own link address accessors. This one is held on the description,
     * which blocks and block types keep in their IBlockParams lists, so the two strings are
     * separate properties.
     */
    public String getLinkAddress();

    /**
     * @param newValue
     */
    public void setLinkAddress(String newValue);

} // InterfaceDescription
