package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.algorithms.IInstanceTemplateListWalker;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.ExtensionType;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.io.Serializable;
import java.util.List;

/**
 * An instance object base interface. It is a part of a type template definition.
 * Every object is identified by a unique name.
 * 
 */
public interface IInstanceObject extends IBaseElement, Serializable, Comparable<IInstanceObject> {

	/**
	 * Get the count value.
	 * 
	 * @return The count value.
	 */
	public IRange[] getCount();

	/**
	 * Set the element name.
	 * 
	 * @param elementName
	 *            The element name.
	 */
	public void setElementName(String elementName);

	/**
	 * Get the storage class.
	 * 
	 * @return The storage class.
	 */
	public StorageClassEnum getStorageClass();

	/**
	 * Get the symbol class.
	 * 
	 * @return The symbol class.
	 */
	public SymbolClassEnum getSymbolClass();

	/**
	 * Get the edge class.
	 * 
	 * @return The edge class.
	 */
	public EdgeClassEnum getEdgeClass();

	/**
	 * Get the IO location class.
	 * 
	 * @return The IO location class.
	 */
	public LocationTypeEnum getIOLocationClass();

	/**
	 * Get the type enum.
	 * 
	 * @return The type enum.
	 */
	public ETypeData getTypeEnum();

	/**
	 * Get the extension parameters.
	 * 
	 * @return The extension parameters.
	 */
	public List<ExtensionType> getExtensionParameters();

	/**
	 * Get the extension var name.
	 * 
	 * @return The extension var name.
	 */
	public String getExtensionOf();

	/**
	 * Set the object to Channel A only.
	 */
	public void setChannelAonly();

	/**
	 * Get the reference type name.
	 * 
	 * @return The reference type name.
	 */
	public String getReferenceName();

	/**
	 * Get the information, if the object is the head of a tree or a branch.
	 * 
	 * @return true, if the object is a leave.
	 */
	@Override
	public boolean isLeaf();

	/**
	 * Get the information, if the object is used with failsafe flag.
	 * 
	 * @return true, if the object is used with failsafe flag.
	 */
	public boolean isFailsafe();

	/**
	 * Accept the function.
	 * 
	 * @param visitor
	 *            The walking visitor.
	 */
	public <T extends IBaseTemplate> void acceptWalker(IInstanceTemplateListWalker<T> visitor);

	/**
	 * Accept the tree walker visitor.
	 * 
	 * @param visitor
	 *            The tree walker visitor.
	 */
	public abstract <T extends IBaseTemplate> void acceptWalker(ILnsInstanceTemplateWalker<T> visitor);

	/**
	 * Get the Channel A only information.
	 * 
	 * @return true, if this object is Channel A only.
	 */
	public boolean isChannelAonly();

	/**
	 * Get the short element name.
	 * 
	 * @return The short element name.
	 */
	public String getShortElementName();

	/**
	 * Set the short element name.
	 * 
	 * @param shortElementName
	 *            The short element name.
	 */
	public void setShortElementName(String shortElementName);

	/**
	 * Compare this object with the given object.
	 * 
	 * @param other
	 *            The other object.
	 * @return true, if both object have the same content.
	 */
	public boolean compareContent(IInstanceObject other);

	/**
	 * Get the instance path.
	 * 
	 * @return The instance path.
	 */
	public String getInstancePath();

	/**
	 * Set the instance path.
	 * 
	 * @param instancePath
	 *            The instance path.
	 */
	public void setInstancePath(String instancePath);

	/**
	 * Get the pure element name.
	 * 
	 * @return The pure element name.
	 */
	public String getPureElementName();

	/**
	 * Get the information, if this object is an I/O object.
	 * 
	 * @return true, if this object is an I/O object.
	 */
	public boolean isIoObject();

	/**
	 * Get the information, if this object is a global symbol.
	 * 
	 * @return true, if this object is a global symbol.
	 */
	public boolean isGlobalSymbol();

	/**
	 * The number of elements of an array object: the product of the sizes of its ranges (1 when it
	 * has none).
	 */
	public default int getNumberOfElements() {
		int elements = 1;
		if (getCount() != null) {
			for (IRange range : getCount()) {
				elements *= (int) range.size();
			}
		}
		return elements;
	}
}
