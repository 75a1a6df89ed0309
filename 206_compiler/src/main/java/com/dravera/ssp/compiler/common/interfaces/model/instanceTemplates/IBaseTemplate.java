package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates;

import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.io.Serializable;
import java.util.List;

/**
 * The base interface of every template.
 * 
 */
public interface IBaseTemplate extends Serializable, Comparable<IBaseTemplate> {

	/**
	 * Get the template name.
	 * 
	 * @return The template name.
	 */
	public String getName();

	/**
	 * Get the type enum.
	 * 
	 * @return The type enum.
	 */
	public ETypeData getTypeEnum();

	/**
	 * Get the elements of the template.
	 * 
	 * @return The elements of the template.
	 */
	public List<? extends IBaseElement> getElements();

	/**
	 * Get the objects information.
	 * 
	 * @return true, if the template has objects.
	 */
	public boolean hasObjects();

	/**
	 * Accept the visitor.
	 * 
	 * @param visitor The visitor.
	 */
	public <T extends IBaseTemplate> void acceptWalker(ILnsInstanceTemplateWalker<T> visitor);

	/**
	 * Return a deep copy of this object.
	 * 
	 * @return The deep copy.
	 */
	public abstract IBaseTemplate copy();

}
