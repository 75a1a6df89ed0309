package com.dravera.pas.pmulti.pmultiModel;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.model.IProfileLinker;

import org.eclipse.emf.common.util.EList;

/**
 * <p>
 * Models the template for CB instances
 * </p>
 * 
 */
public interface ComponentBlockType extends IMBlock, IProfileLinker {
    /**
     * Compound blocks built from this template. CompoundBlock.getCbType holds the reverse
     * reference; keep both sides in step when adding or removing.
     */
    public EList<CompoundBlock> getComponentBlocks();

    /**
     * Returns the value of the '<em><b>Wrapped Object</b></em>' reference.
     * 
     * @return the value of the '<em>Wrapped Object</em>' reference.
     * @see #setWrappedObject(PageDefinition)
     */
    public PageDefinition getWrappedObject();

    /**
     * Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.ComponentBlockType#getWrappedObject
     * <em>Wrapped Object</em>}' reference.
     * 
     * @param value
     *            the new value of the '<em>Wrapped Object</em>' reference.
     * @see #getWrappedObject()
     */
    public void setWrappedObject(PageDefinition value);

    public String getParameterValue();

    public void setParameterValue(String newParameterValue);

    /**
     * Template interfaces as BlockInterface objects. This type extends IMBlock, not BlockType, so
     * it has no IBlockParams descriptor lists.
     */
    public EList<BlockInterface> getCbTypeInterfaces();

    /**
     * @return true if this CBType is empty
     */
    public boolean isEmpty();

    /**
     * <p>
     * This is used to convert an instance tree node to the DOM element associated. The returned
     * <code>IPlatformInstanceTreeNode</code> <b>does not</b> have any child elements associated with it.
     * </p>
     * 
     * @return
     */
    public IPlatformInstanceTreeNode getInstanceTreeNodeNoChildren();

} // ComponentBlockType
