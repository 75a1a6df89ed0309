package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Models the conection points of the block object.
 * </p>
 * 
 */
public interface BlockInterface extends IMBlockInterface, IAddress {
	/**
	 * <p>
	 * Returns a reference to this object as a link object. The link returned is
	 * useable in the logical address lookup object.
	 * </p>
	 * 
	 * @return <code>Link</code>
	 */
	@Override
	public Link getLink();

	/**
	 * <p>
	 * Returns a reference to this object in a simpler link object. The link
	 * returned is slightly different
	 * </p>
	 * 
	 * @return <code>Link</code>
	 */
	Link getBlockInterfaceLink();

	/**
	 * <p>
	 * The current type of this interface object.
	 * </p>
	 * 
	 * @return <code>String</code>
	 */
	public String getType();

	/**
	 * <p>
	 * Setting the type of this interface
	 * </p>
	 * 
	 * @param newType
	 */
	public void setType(String newType);

	/**
	 * <p>
	 * Gets the category of the interface, e.g.
	 * <b>connectionPoint</b>, <b>hardwarePoint</b> or <b>parameterPoint</b>
	 * </p>
	 * 
	 * @return <code>InterfaceCategory</code> type
	 */
	public InterfaceCategory getCategory();

	/**
	 * Set the category for the interface
	 * 
	 * @param newCategory
	 */
	public void setCategory(InterfaceCategory newCategory);

	/**
	 * <p>
	 * Gets a flag with the negation status of the object.
	 * </p>
	 * 
	 * @return <code>boolean</code>
	 */
	public boolean isNegated();

	/**
	 * <p>
	 * Sets the negation status of the interface object.
	 * </p>
	 * 
	 * @param newNegated
	 */
	public void setNegated(boolean newNegated);

	/**
	 * <p>
	 * Returns a reference to the parameter value for this point.
	 * </p>
	 * 
	 * @return
	 */
	public String getParameterValue();

	/**
	 * <p>
	 * Sets the parameter value for the interface.
	 * </p>
	 * 
	 * @param newParameterValue
	 */
	public void setParameterValue(String newParameterValue);

	/**
	 * <p>
	 * Gets a list of subChild elements from the interface object. This defines
	 * the interfaces of a struct for example.
	 * </p>
	 * 
	 * @return <code>List<BlockInterface></code>
	 */
	public EList<BlockInterface> getSubInterfaces();

    /**
     * Name of the struct type whose members appear in getSubInterfaces. Change it together with
     * that list.
     */
    public String getStructNameForSubInterfaces();

    public void setStructNameForSubInterfaces(String structNameForSubInterfaces);

	/**
	 * <p>
	 * Returns the parent block object associated with this interface object. In
	 * most cases it is the parent block.
	 * </p>
	 * 
	 * @return <code>AbstractBlock</code>
	 */
	public AbstractBlock getBlock();

	/**
	 * <p>
	 * Sets a reference to the parent block from this interface object.
	 * </p>
	 * 
	 * @param newBlock
	 */
	public void setBlock(AbstractBlock newBlock);

	/**
	 * <p>
	 * Gets a string value of the linked status of the interface object.
	 * </p>
	 * 
	 * @return <code>String</code>
	 */
	public String getLinkAddress();

	/**
	 * <p>
	 * Sets the tag name with the link status of the interface object.
	 * </p>
	 * 
	 * @param newLinkAddress
	 */
	public void setLinkAddress(String newLinkAddress);

    /**
     * <p>
     * Returns the instance tree of the flattened representation of the page
     * object in the referenceTree schema.
     * </p>
     * 
     * @return <code>Object</code>
     */
    public Object getInstanceTree();

	/**
	 * Overload of the no-argument getInstanceTree. It is declared by a supertype and typed as
	 * EObject. changeIds selects whether ids in the produced tree are changed.
	 */
	@Override
	public EObject getInstanceTree(boolean changeIds);

	/**
	 * <p>
	 * Sets the BlockInterface.missing to <code>true</code> in order to insert a place holder connection element
	 * </p>
	 */
	public void setMissing();

	/**
	 * <p>
	 * Returns the status value {@link #setMissing()}
	 * </p>
	 */
	public boolean getMissing();

    /**
     * Declared without public, but interface methods are public anyway. Answers a List, so one
     * interface may map to several AST instances.
     */
    List<TInterfaceInstance>getInterfaceInstance();
    /**
     * Distinct from getParameterValue: this answers the parameter's name, not its value.
     */
    String getParameterName();


} // BlockInterface
