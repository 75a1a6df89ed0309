package com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer;

import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseElement;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.ETypeData;

public interface IInitializerObject extends IBaseElement {

    /**
     * Returns the count ranges of the initializer object.
     *
     * @return the count ranges
     */

    IRange[] getCount();


    /**
     * Sets the object name.
     *
     * @param str
     */
    void setElementName(String str);

	/**
	 * Gives the type of input
	 *
	 * @return
	 */
	ETypeData getTypeEnum();

	/**
	 * Returns the complete reference name of the input
	 *
	 * @return
	 */
	String getReferenceName();

	/**
	 * Redeclared from IBaseElement without a new signature, so implementers still satisfy the
	 * inherited contract.
	 */
	@Override
	boolean isLeaf();

	/**
	 * Gets the string value for the Initializer
	 *
	 * @return
	 */
	String getValue();

	/**
	 * Returns the value as a Number, where getValue() returns it as a String.
	 */
	Number getValueObject();

	<T extends IBaseTemplate> void acceptWalker(ILnsInstanceTemplateWalker<T> walker);

	/**
	 * Redeclaring clone() here makes it public and narrows the return type, so callers get an
	 * IInitializerObject without a cast.
	 */
	IInitializerObject clone();

	String getPureElementName();

	String getInstancePath();

	void setInstancePath(String instancePath);
}
