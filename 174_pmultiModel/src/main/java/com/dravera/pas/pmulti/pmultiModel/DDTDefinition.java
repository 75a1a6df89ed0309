package com.dravera.pas.pmulti.pmultiModel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * The core element within a DDT. Each DDT is based on one or more elements,
 * which are known as the subelement of the DDT.
 * </p>
 * 
 */
public interface DDTDefinition extends EObject {
	/**
	 * <p>
	 * Returns the list of subElements associated with this definition component.
	 * </p>
	 * 
	 * @return <code>List<DDTSubElement></code>
	 */
	public EList<DDTSubElement> getSubElements();

	/**
	 * <p>
	 * Returns the type of the object.
	 * </p>
	 * 
	 * @return <code>DDTType</code>
	 */
	public DDTType getDdtType();

	/**
	 * <p>
	 * Sets the DDT of the object.
	 * </p>
	 * 
	 * @param newDdtType
	 */
	public void setDdtType(DDTType newDdtType);

	/**
	 * <p>
	 * Returns the definition's name
	 * </p>
	 * 
	 * @return <code>String</code>
	 */
	public String getName();

	/**
	 * <p>
	 * Is it being edited?
	 * </p>
	 * 
	 * @return <code>boolean</code>
	 */
	public boolean isEdited();

	/**
	 * @param newEdited
	 */
	public void setEdited(boolean newEdited);

	/**
	 * <p>
	 * Sets the definition name
	 * </p>
	 * 
	 * @param newName
	 */
	public void setName(String newName);

	/**
	 * Looks up one entry of getSubElements by name. This interface does not fix what comes back
	 * for an unknown name.
	 */
	public DDTSubElement getSubElement(String name);

	/**
	 * Answers this DDT as declaration code text, built from this definition's name and
	 * subelements.
	 */
	public String generateCodeDefinition();

} // DDTDefinition
