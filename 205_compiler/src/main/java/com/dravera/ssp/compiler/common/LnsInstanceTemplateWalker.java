package com.dravera.ssp.compiler.common;

import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

/**
 * Walks instance and initializer templates depth first, giving the visitor a begin and an end
 * callback per node and descending into the template a structure object references. Unlike the
 * repeating walker, each object is visited once, whatever its array count.
 * <p>
 * WORKING from a begin callback walks the children, COMPLETE stops the whole walk, any other
 * answer skips the children but still makes the end callback.
 */
public class LnsInstanceTemplateWalker<T extends IBaseTemplate> implements ILnsInstanceTemplateWalker<T> {

	private final ILnsInstanceTemplateVisitor visitor;

	/** Resolves the reference names of structure objects to the templates walked into. */
	private final IInstanceTemplateList<T> templateList;

	private boolean stopped = false;

	public LnsInstanceTemplateWalker(ILnsInstanceTemplateVisitor visitor, IInstanceTemplateList<T> templateList) {
		this.visitor = visitor;
		this.templateList = templateList;
	}

	@Override
	public void traverseTemplateList(IInstanceTemplateList<T> instanceTemplateList) {
		if (stopped) {
			return;
		}
		VisitorStateEnum vse = visitor.actOnTemplateListBegin(instanceTemplateList);
		if (vse == VisitorStateEnum.WORKING) {
			for (Object element : instanceTemplateList.getElements()) {
				if (stopped) {
					return;
				}
				((IBaseTemplate) element).acceptWalker(this);
			}
		} else if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
		end(visitor.actOnTemplateListEnd(instanceTemplateList));
	}

	@Override
	public void traverseInstanceTemplate(IInstanceTemplate template) {
		if (stopped) {
			return;
		}
		VisitorStateEnum vse = visitor.actOnInstanceTemplateBegin(template);
		if (vse == VisitorStateEnum.WORKING) {
			for (Object object : template.getInstanceObjects()) {
				if (stopped) {
					return;
				}
				((IInstanceObject) object).acceptWalker(this);
			}
		} else if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
		end(visitor.actOnInstanceTemplateEnd(template));
	}

	@Override
	public void traverseInitializerTemplate(IInitializerTemplate template) {
		if (stopped) {
			return;
		}
		VisitorStateEnum vse = visitor.actOnInitializerTemplateBegin(template);
		if (vse == VisitorStateEnum.WORKING) {
			for (Object object : template.getInitializerObjects()) {
				if (stopped) {
					return;
				}
				((IInitializerObject) object).acceptWalker(this);
			}
		} else if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
		end(visitor.actOnInitializerTemplateEnd(template));
	}

	/**
	 * An EXTERNAL object is visited as a base object even when it is not a leaf, so the template it
	 * references is not walked.
	 */
	@Override
	public void traverseInstanceObject(IInstanceObject instanceObject) {
		if (stopped) {
			return;
		}
		VisitorStateEnum vse = visitor.actOnInstanceObjectBegin(instanceObject);
		if (vse == VisitorStateEnum.WORKING) {
			if (!instanceObject.isLeaf() && instanceObject.getSymbolClass() != SymbolClassEnum.EXTERNAL) {
				traverseStructureObject(instanceObject);
			} else {
				traverseBaseObject(instanceObject);
			}
			if (stopped) {
				return;
			}
		} else if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
		end(visitor.actOnInstanceObjectEnd(instanceObject));
	}

	@Override
	public void traverseInitializerObject(IInitializerObject initializerObject) {
		if (stopped) {
			return;
		}
		VisitorStateEnum vse = visitor.actOnInitializerObjectBegin(initializerObject);
		if (vse == VisitorStateEnum.WORKING) {
			if (initializerObject.isLeaf()) {
				traverseBaseObject(initializerObject);
			} else {
				traverseStructureObject(initializerObject);
			}
			if (stopped) {
				return;
			}
		} else if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
		end(visitor.actOnInitializerObjectEnd(initializerObject));
	}

	private void traverseBaseObject(IInstanceObject instanceObject) {
		if (begin(visitor.actOnBaseObjectBegin(instanceObject))) {
			end(visitor.actOnBaseObjectEnd(instanceObject));
		}
	}

	private void traverseBaseObject(IInitializerObject initializerObject) {
		if (begin(visitor.actOnBaseObjectBegin(initializerObject))) {
			end(visitor.actOnBaseObjectEnd(initializerObject));
		}
	}

	private void traverseStructureObject(IInstanceObject instanceObject) {
		VisitorStateEnum vse = visitor.actOnStructureObjectBegin(instanceObject);
		if (vse == VisitorStateEnum.WORKING) {
			walkReferencedTemplate(instanceObject.getReferenceName());
			if (stopped) {
				return;
			}
		} else if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
		end(visitor.actOnStructureObjectEnd(instanceObject));
	}

	private void traverseStructureObject(IInitializerObject initializerObject) {
		VisitorStateEnum vse = visitor.actOnStructureObjectBegin(initializerObject);
		if (vse == VisitorStateEnum.WORKING) {
			walkReferencedTemplate(initializerObject.getReferenceName());
			if (stopped) {
				return;
			}
		} else if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return;
		}
		end(visitor.actOnStructureObjectEnd(initializerObject));
	}

	/**
	 * An unknown reference name leaves the structure without children.
	 */
	private void walkReferencedTemplate(String referenceName) {
		IBaseTemplate referencedTemplate = templateList.getInstanceTemplateByName(referenceName);
		if (referencedTemplate != null) {
			referencedTemplate.acceptWalker(this);
		}
	}

	/**
	 * A leaf has no children: only COMPLETE from its begin callback keeps its end callback back.
	 */
	private boolean begin(VisitorStateEnum vse) {
		if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
			return false;
		}
		return true;
	}

	private void end(VisitorStateEnum vse) {
		if (vse == VisitorStateEnum.COMPLETE) {
			stopped = true;
		}
	}
}
