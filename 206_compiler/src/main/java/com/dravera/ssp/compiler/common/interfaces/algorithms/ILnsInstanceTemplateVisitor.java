/*
 * Declares a begin and an end callback for each kind of node in a template walk: template lists,
 * instance and initializer templates, and instance and initializer objects. Structure objects and
 * base objects also get their own callbacks, one set for each object kind. Every callback returns
 * a VisitorStateEnum, so any single node can steer the walk.
 */
package com.dravera.ssp.compiler.common.interfaces.algorithms;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

/**
 * Callbacks a template walker calls on the way into and out of each list, template and object.
 * The returned state tells the walker whether to go on, to skip the children or to stop.
 */
public interface ILnsInstanceTemplateVisitor {

	/**
	 * Generic in the element type of the list, so one visitor can serve lists of instance
	 * templates and lists of initializer templates.
	 */
	public <T extends IBaseTemplate> VisitorStateEnum actOnTemplateListBegin(IInstanceTemplateList<T> instanceTemplateList);

	public <T extends IBaseTemplate> VisitorStateEnum actOnTemplateListEnd(IInstanceTemplateList<T> instanceTemplateList);

	public VisitorStateEnum actOnInstanceTemplateBegin(IInstanceTemplate instanceTemplate);

	public VisitorStateEnum actOnInstanceTemplateEnd(IInstanceTemplate instanceTemplate);

	public VisitorStateEnum actOnInitializerTemplateBegin(IInitializerTemplate initializerTemplate);

	public VisitorStateEnum actOnInitializerTemplateEnd(IInitializerTemplate initializerTemplate);

	public VisitorStateEnum actOnInstanceObjectBegin(IInstanceObject instanceObject);

	public VisitorStateEnum actOnInstanceObjectEnd(IInstanceObject instanceObject);

	/**
	 * Overloaded with the IInitializerObject version further down; Java picks the overload at
	 * compile time from the static type of the argument, not from the runtime object.
	 */
	public VisitorStateEnum actOnStructureObjectBegin(IInstanceObject instanceObject);

	public VisitorStateEnum actOnStructureObjectEnd(IInstanceObject instanceObject);

	/**
	 * Same overloading as the structure callbacks; a caller holding only an IBaseElement must cast
	 * before calling, or the call will not compile.
	 */
	public VisitorStateEnum actOnBaseObjectBegin(IInstanceObject instanceObject);

	public VisitorStateEnum actOnBaseObjectEnd(IInstanceObject instanceObject);

	public VisitorStateEnum actOnInitializerObjectBegin(IInitializerObject initializerObject);

	public VisitorStateEnum actOnInitializerObjectEnd(IInitializerObject initializerObject);

	/**
	 * The initializer overload of the structure callbacks; the visitor can tell the two kinds
	 * apart by which overload is called, without an instanceof test.
	 */
	public VisitorStateEnum actOnStructureObjectBegin(IInitializerObject initializerObject);

	public VisitorStateEnum actOnStructureObjectEnd(IInitializerObject initializerObject);

	public VisitorStateEnum actOnBaseObjectBegin(IInitializerObject initializerObject);

	public VisitorStateEnum actOnBaseObjectEnd(IInitializerObject initializerObject);
}
