/*
 * Walks a tree of instance and initializer templates depth-first, reporting begin and end events
 * for each template list, template and object to one ILnsInstanceTemplateVisitor, and lets the
 * VisitorStateEnum each callback returns steer the walk. Templates, objects and lists call back
 * into this walker through acceptWalker, so control alternates between the model's dispatch and
 * the traverse methods here. Structure objects are resolved by name against the list given to the
 * constructor and descended into, so a referenced template is walked again for every use, and
 * instance objects repeat their walk once per array element.
 */
package com.dravera.ssp.compiler.frontend.algorithms.templates;

import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.Region;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.tools.ArrayIndexHandler;

import java.util.Iterator;

public class RepeatingTemplateWalkerFE<T extends IBaseTemplate> implements
		ILnsInstanceTemplateWalker<T> {
	/**
	 * Receives every callback; it must be set through setVisitor before any traverse method runs,
	 * because each one calls it without a null check.
	 */
	private ILnsInstanceTemplateVisitor visitor = null;
	/**
	 * Used only to look up structure objects by reference name; traverseTemplateList walks the
	 * list passed to it as an argument, not this one.
	 */
	private final IInstanceTemplateList<T> templateList;

	/**
	 * Set whenever a callback returns COMPLETE and never cleared; only traverseTemplateList reads
	 * it, so it prevents later list walks but does not halt loops over children already in
	 * progress.
	 */
	private boolean stopped = false;

	public RepeatingTemplateWalkerFE(IInstanceTemplateList<T> templateList) {
		this.templateList = templateList;
	}

	public void setVisitor(ILnsInstanceTemplateVisitor visitor) {
		this.visitor = visitor;
	}

	@Override
	public void traverseInstanceTemplate(IInstanceTemplate template) {
		// WORKING descends into the template's objects, COMPLETE returns at once without the end
		// callback, and any other state skips the children but still reports the end.
		VisitorStateEnum vse = visitor.actOnInstanceTemplateBegin(template);
		if (vse == VisitorStateEnum.WORKING) {
			Iterator iterator = template.getInstanceObjects().iterator();
			if (iterator != null) {
				while (iterator.hasNext()) {
					((IInstanceObject) iterator.next()).acceptWalker(this);
				}
			}
		} else if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
		vse = visitor.actOnInstanceTemplateEnd(template);
		if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
	}

	@Override
	public void traverseInitializerTemplate(IInitializerTemplate template) {
		VisitorStateEnum vse = visitor.actOnInitializerTemplateBegin(template);
		if (vse == VisitorStateEnum.WORKING) {
			Iterator iterator = template.getInitializerObjects().iterator();
			if (iterator != null) {
				while (iterator.hasNext()) {
					((IInitializerObject) iterator.next()).acceptWalker(this);
				}
			}
		} else if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
		vse = visitor.actOnInitializerTemplateEnd(template);
		if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
	}

	@Override
	public void traverseInstanceObject(IInstanceObject instanceObject) {
		VisitorStateEnum vse = visitor.actOnInstanceObjectBegin(instanceObject);
		// Absent or empty counts are replaced by a single 0..0 range, so
		// ArrayIndexHandler.getElements always receives at least one range.
		IRange[] ranges = instanceObject.getCount();
		if (ranges == null || ranges.length == 0) {
			ranges = new Region[1];
			ranges[0] = new Region(0L, 0L);
		}
		// The begin callback runs once, but the body below repeats for each element; if
		// getElements yields 4, a structure object's referenced template is walked four times.
		long elements = ArrayIndexHandler.getElements(ranges);
		for (long count = 0; count < elements; count++) {
			if (vse == VisitorStateEnum.WORKING) {
				// Non-leaf objects descend into their referenced template unless they are
				// EXTERNAL; leaf and EXTERNAL objects get only base begin and end events.
				if (!instanceObject.isLeaf()
						&& instanceObject.getSymbolClass() != SymbolClassEnum.EXTERNAL) {
					traverseStructureObject(instanceObject);
				} else {
					traverseBaseObject(instanceObject);
				}
			} else if (vse == VisitorStateEnum.COMPLETE) {
				// A COMPLETE begin result leaves on the first iteration before any element is
				// walked; a state other than WORKING or COMPLETE lets the loop run without effect.
				stopped = true;
				return;
			}
		}
	}

	@Override
	public void traverseInitializerObject(IInitializerObject initializerObject) {
		VisitorStateEnum vse = visitor
				.actOnInitializerObjectBegin(initializerObject);
		if (vse == VisitorStateEnum.WORKING) {
			// Initializer objects are visited once, with no element count and no EXTERNAL check.
			if (initializerObject.isLeaf()) {
				traverseBaseObject(initializerObject);
			} else {
				traverseStructureObject(initializerObject);
			}
		} else if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}

		vse = visitor.actOnInitializerObjectEnd(initializerObject);
		if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}

	}

	/**
	 * Leaf visit with nothing between begin and end; COMPLETE on begin skips the end callback.
	 */
	public void traverseBaseObject(IInstanceObject instanceObject) {
		VisitorStateEnum vse = visitor.actOnBaseObjectBegin(instanceObject);
		if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
		vse = visitor.actOnBaseObjectEnd(instanceObject);
		if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
	}

	public void traverseBaseObject(IInitializerObject initializerObject) {
		VisitorStateEnum vse = visitor.actOnBaseObjectBegin(initializerObject);
		if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
		vse = visitor.actOnBaseObjectEnd(initializerObject);
		if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
	}

	/**
	 * Looks up the object's reference name in templateList and hands this walker to the found
	 * template, whose acceptWalker dispatches back into a traverse method here, so structures nest
	 * recursively.
	 */
	public void traverseStructureObject(IInstanceObject instanceObject) {
		VisitorStateEnum vse = visitor
				.actOnStructureObjectBegin(instanceObject);
		if (vse == VisitorStateEnum.WORKING) {
			String referenceName = instanceObject.getReferenceName();
			IBaseTemplate refTemplate = templateList
					.getInstanceTemplateByName(referenceName);
			// When no template has that name nothing is descended, and the end callback below
			// still runs.
			if (refTemplate != null) {
				refTemplate.acceptWalker(this);
			} else {
				vse = VisitorStateEnum.COMPLETE;
			}

		} else if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
		vse = visitor.actOnStructureObjectEnd(instanceObject);
		if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
	}

	/**
	 * Same lookup as the instance-object overload; an unknown name simply skips the descent.
	 */
	public void traverseStructureObject(IInitializerObject initializerObject) {
		VisitorStateEnum vse = visitor
				.actOnStructureObjectBegin(initializerObject);
		if (vse == VisitorStateEnum.WORKING) {
			String referenceName = initializerObject.getReferenceName();
			IBaseTemplate refTemplate = templateList
					.getInstanceTemplateByName(referenceName);
			if (refTemplate != null) {
				refTemplate.acceptWalker(this);
			}
		} else if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
		vse = visitor.actOnStructureObjectEnd(initializerObject);
		if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}

	}

	@Override
	public void traverseTemplateList(IInstanceTemplateList<T> iInstanceTemplateList) {
		// Once any earlier callback has returned COMPLETE this walker never starts another list
		// walk, so a fresh instance is needed to walk again.
		if (stopped) {
			return;
		}
		VisitorStateEnum vse = visitor.actOnTemplateListBegin(iInstanceTemplateList);
		if (vse == VisitorStateEnum.WORKING) {
			// Each element is dispatched through its own acceptWalker, which selects the traverse
			// method for its kind.
			Iterator iterator = iInstanceTemplateList.getElements().iterator();
			if (iterator != null) {
				while (iterator.hasNext()) {
					((IBaseTemplate) iterator.next()).acceptWalker(this);
				}
			}
		} else if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
		vse = visitor.actOnTemplateListEnd(iInstanceTemplateList);
		if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}

	}

}
