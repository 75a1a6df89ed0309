/*
 * Supplies a do-nothing body for each begin and end callback of an instance-template visitor, and
 * every one returns WORKING. A concrete visitor then overrides only the events it needs, as
 * LnsGlobalTemplatesVisitor and LnsIOTemplatesVisitor do for the template and object callbacks.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

public abstract class ALnsInstanceTemplateVisitor implements ILnsInstanceTemplateVisitor {

	/**
	 * The subclasses in this package create their variable nodes for plain objects by overriding
	 * this.
	 */
	@Override
	public VisitorStateEnum actOnBaseObjectBegin(IInstanceObject instanceObject) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnBaseObjectEnd(IInstanceObject instanceObject) {
		return VisitorStateEnum.WORKING;
	}

	/**
	 * Subclasses override this to build a node and walk the referenced type themselves, returning
	 * NO_TRAVERSAL instead of this default.
	 */
	@Override
	public VisitorStateEnum actOnStructureObjectBegin(IInstanceObject instanceObject) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnStructureObjectEnd(IInstanceObject instanceObject) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnInstanceObjectBegin(IInstanceObject instanceObject) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnInstanceObjectEnd(IInstanceObject instanceObject) {
		return VisitorStateEnum.WORKING;
	}

	/**
	 * The subclasses use this pair to push and pop the enclosing template, so Begin and End must
	 * arrive in matched pairs.
	 */
	@Override
	public VisitorStateEnum actOnInstanceTemplateBegin(IInstanceTemplate instanceTemplate) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnInstanceTemplateEnd(IInstanceTemplate instanceTemplate) {
		return VisitorStateEnum.WORKING;
	}

	/**
	 * Initializer objects have their own overloads of the structure and base callbacks. Java picks
	 * the overload from the argument's static type, so overriding the IInstanceObject version
	 * leaves these defaults in place.
	 */
	@Override
	public VisitorStateEnum actOnInitializerObjectBegin(IInitializerObject initializerObject) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnInitializerObjectEnd(IInitializerObject initializerObject) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnStructureObjectBegin(IInitializerObject initializerObject) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnStructureObjectEnd(IInitializerObject initializerObject) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnBaseObjectBegin(IInitializerObject initializerObject) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnBaseObjectEnd(IInitializerObject initializerObject) {
		return VisitorStateEnum.WORKING;
	}

	/**
	 * These callbacks are generic, so one pair serves lists of any template type.
	 */
	@Override
	public <T extends IBaseTemplate> VisitorStateEnum actOnTemplateListBegin(
			IInstanceTemplateList<T> instanceTemplateList) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public <T extends IBaseTemplate> VisitorStateEnum actOnTemplateListEnd(IInstanceTemplateList<T> instanceTemplateList) {
		return VisitorStateEnum.WORKING;
	}

	/**
	 * No subclass in this package overrides the initializer-template pair, so these defaults apply
	 * to them.
	 */
	@Override
	public VisitorStateEnum actOnInitializerTemplateBegin(IInitializerTemplate initializerTemplate) {
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnInitializerTemplateEnd(IInitializerTemplate initializerTemplate) {
		return VisitorStateEnum.WORKING;
	}
}
