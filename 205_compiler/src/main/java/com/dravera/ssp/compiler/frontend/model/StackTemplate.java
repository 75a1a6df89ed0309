package com.dravera.ssp.compiler.frontend.model;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;

/**
 * This class defines a stack template.
 * 
 * 
 */
public class StackTemplate extends InstanceTemplate {

	private static final long serialVersionUID = 3808325685713968698L;

	/**
	 * The creator for the stack.
	 * 
	 * @param template
	 *            of the stack
	 */
	public StackTemplate(final IInstanceTemplate template) {
		// Unlike GlobalInstanceTemplate, the global mark is not forced; whatever the copy takes
		// over from template stays as is.
		super(template);
	}

	/**
	 * The creator for the stack.
	 * 
	 * @param name
	 *            of the stack
	 * @param typeData
	 *            of the stack.
	 */
	public StackTemplate(final String name, final ETypeData typeData) {
		super(name, typeData);
	}

}
