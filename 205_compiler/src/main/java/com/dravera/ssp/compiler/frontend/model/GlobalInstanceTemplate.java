package com.dravera.ssp.compiler.frontend.model;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Template that always marks itself global; merge rebuilds its objects from its own plus clones of
 * another template's, filtered by location class.
 */
public class GlobalInstanceTemplate extends InstanceTemplate {

	private static final long serialVersionUID = 6363978313447108865L;

	/**
	 * this flag indicates that the objects which are neither inputs nor outputs are part of the result.
	 */
	public static int OTHERS_FLAG = 1;

	/**
	 * this flag indicates that the inputs are part of the result.
	 */
	public static int INPUTS_FLAG = 2;

	/**
	 * this flag indicates that the outputs are part of the result.
	 */
	public static int OUTPUTS_FLAG = 4;

	/**
	 * this flag indicates that all objects are part of the result.
	 */
	public static int ALL_FLAGS = 7;

	private final ArrayList<IInstanceObject> inputObjects = new ArrayList<IInstanceObject>();
	private final ArrayList<IInstanceObject> outputObjects = new ArrayList<IInstanceObject>();
	private final ArrayList<IInstanceObject> otherObjects = new ArrayList<IInstanceObject>();

	/**
	 * The creator of the template.
	 * 
	 * @param name
	 *            of the template.
	 * @param typeDataClass
	 *            of the template,probably ETypeData.CLASS.
	 */
	public GlobalInstanceTemplate(final String name, final ETypeData typeDataClass) {
		super(name, typeDataClass);
		this.setGlobal(true);
	}

	/**
	 * The creator of the template. Copy all attributes of the given template.
	 * 
	 * @param template
	 *            which should be copied.
	 */
	public GlobalInstanceTemplate(final IInstanceTemplate template) {
		super(template);
		this.setGlobal(true);
	}

	/**
	 * this method merged the given instance with the default template.
	 * 
	 * @param copy
	 *            which should be merged
	 * @param flags
	 *            from here you can detect which output class should be part of the result.
	 */
	public void merge(final IInstanceTemplate copy, final int flags) {// kein Klon!!
		// The lists still hold the result of any previous merge and must be emptied first.
		this.clearLists();
		// Own objects are kept by reference, before clearElements drops them from the template, so
		// they can be re-added below.
		this.copyObjects(this, false);// die eigenen noch nötig spei chern.
		// Objects of the other template are cloned, so the merged template never shares objects
		// with it. A null template adds nothing.
		this.copyObjects(copy, true);// die neuen koressen in die Listen kopiert werden.
		this.clearElements();
		// Aber vorsicht der eigene Name und so bleibt bestehen!
		if ((flags & INPUTS_FLAG) > 0) {
			addAll(inputObjects);
		}
		if ((flags & OUTPUTS_FLAG) > 0) {
			addAll(outputObjects);
		}
		if ((flags & OTHERS_FLAG) > 0) {
			addAll(otherObjects);
		}
	}

	private void clearLists() {
		otherObjects.clear();
		inputObjects.clear();
		outputObjects.clear();
	}

	private void copyObjects(final IInstanceTemplate copy, final boolean shouldClone) {
		if (copy != null) {
			// The unchecked cast only retypes the list; every object whose location is neither
			// input nor output lands in the others group.
			for (final IInstanceObject object : (List<IInstanceObject>) (List) copy.getInstanceObjects()) {
				if (object.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION) {
					if (shouldClone) {
						final InstanceObject cloned = new InstanceObject(object);
						inputObjects.add(cloned);
					} else {
						inputObjects.add(object);
					}
				} else if (object.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) {
					if (shouldClone) {
						final InstanceObject cloned = new InstanceObject(object);
						outputObjects.add(cloned);
					} else {
						outputObjects.add(object);
					}
				} else if (shouldClone) {
					final InstanceObject cloned = new InstanceObject(object);
					otherObjects.add(cloned);
				} else {
					otherObjects.add(object);
				}
			}
		}
	}

	/**
	 * Returns all objects which are interpreted as hardware inputs.
	 * 
	 * @return A list of all {@link IInstanceObject}
	 */
	public ArrayList<IInstanceObject> inputList() {
		// Filters the current objects on each call into a new list, so it reflects the last merge.
		final ArrayList<IInstanceObject> list = new ArrayList<IInstanceObject>();
		for (final IInstanceObject object : this.getInstanceObjects()) {
			if (object.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION) {
				list.add(object);
			}
		}
		return list;
	}

	/**
	 * Returns all objects which are interpreted as hardware outputs.
	 * 
	 * @return A list of all {@link IInstanceObject}
	 */
	public ArrayList<IInstanceObject> outputList() {
		final ArrayList<IInstanceObject> list = new ArrayList<IInstanceObject>();
		for (final IInstanceObject object : this.getInstanceObjects()) {
			if (object.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION) {
				list.add(object);
			}
		}
		return list;
	}

}
