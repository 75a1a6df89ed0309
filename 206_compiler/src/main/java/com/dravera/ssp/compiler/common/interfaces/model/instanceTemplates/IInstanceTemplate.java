package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates;

import com.dravera.ssp.compiler.constants.EInstanceTemplateType;
import com.dravera.ssp.compiler.common.interfaces.algorithms.IInstanceTemplateListWalker;
import com.dravera.ssp.compiler.constants.PouTypeEnum;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The instance template interface containing objects. It is a part of a whole
 * configuration.
 * 
 */
public interface IInstanceTemplate extends IBaseTemplate {

	/**
	 * Get the header file list.
	 * 
	 * @return The header file list.
	 */
	public ArrayList<IInstanceHeaderFile> getHeaderFiles();

	/**
	 * Get the instance object list.
	 * 
	 * @return The instance object list.
	 */
	public List<IInstanceObject> getInstanceObjects();

	/**
	 * Get the instance object with the given name.
	 * 
	 * @param elementName
	 *            The name of the instance object.
	 * @return The instance object with the given name.
	 */
	public IInstanceObject getInstanceObjectByName(String elementName);

	/**
	 * Accept the visitor.
	 * 
	 * @param visitor
	 *            The visitor.
	 */
	public void acceptWalker(IInstanceTemplateListWalker<IInstanceTemplate> visitor);

	/**
	 * Get the implicit declered inforation.
	 * 
	 * @return true, if this template is declered implicitely.
	 */
	public boolean isImplcitDeclared();

	/**
	 * Get the POU type.
	 * 
	 * @return The POU type.
	 */
	public PouTypeEnum getPouType();

	/**
	 * Set the POU type.
	 * 
	 * @param pouType
	 *            The POU type.
	 */
	public void setPouType(PouTypeEnum pouType);

	/**
	 * Set the Channel A information.
	 * 
	 * @param channelAOnly
	 *            The Channel A information.
	 */
	public void setChannelAonly(boolean channelAOnly);

	/**
	 * Get the Channel A only information.
	 * 
	 * @return true, if this object is Channel A only.
	 */
	public boolean isChannelAonly();

	/**
	 * Get the information, if this object is a global symbol.
	 * 
	 * @return true, if this object is a global symbol.
	 */
	public boolean isGlobal();

	/**
	 * Set the global information.
	 * 
	 * @param global
	 *            true, if this object is a global symbol.
	 */
	public void setGlobal(boolean global);

	/**
	 * Get the flip protected information.
	 * 
	 * @return true, if this object is flip protected.
	 */
	public boolean isProtected();

	/**
	 * Sort the element list using a given comparator.
	 * 
	 * @param comparator
	 *            The comparator to use.
	 */
	public void sort(Comparator<IInstanceObject> comparator);

	/**
	 * Compare the given instance template with this object.
	 * 
	 * @param other
	 *            The instance template.
	 * @return true, if the instance templates are equal.
	 */
	public boolean compareContent(IInstanceTemplate other);

	/**
	 * Clear the instance element list.
	 */
	public void clearElements();

	/**
	 * Get the instance objects.
	 * 
	 * @return All instance objects.
	 */
	@Override
	public List<IInstanceObject> getElements();

	/**
	 * Whether the template is the buffer of a UDP production or consumption; null for any other
	 * template (the frontend makes no UDP buffer templates).
	 */
	public default EInstanceTemplateType getInstanceTemplateType() {
		return null;
	}
}
