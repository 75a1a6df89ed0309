package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class PmultiDiagramUpdater {

    /**
     * @generated
     */
    public static List getOutputContainer_1002SemanticChildren(View view) {
	return getContainerModelElements(view);
    }

    /**
     * @generated
     */
    public static List getFunctionBlockContainer_1003SemanticChildren(View view) {
	return getContainerModelElements(view);
    }

    /**
     * @generated
     */
    public static List getInputContainer_1001SemanticChildren(View view) {
	return getContainerModelElements(view);
    }

    private static List getContainerModelElements(View view) {
	if (!view.isSetElement()) {
	    return Collections.EMPTY_LIST;
	}
	AbstractContainer modelElement = (AbstractContainer) view.getElement();
	if (modelElement.getBlock() != null) {
	    List<Object> result = new LinkedList<Object>();
	    result.add(modelElement.getBlock());
	    return result;
	}
	return Collections.EMPTY_LIST;
    }

    /**
     * @generated
     */
    public static List getPage_79SemanticChildren(View view) {
	if (!view.isSetElement()) {
	    return Collections.EMPTY_LIST;
	}
	Page modelElement = (Page) view.getElement();
	List result = new LinkedList();
	if (!modelElement.isTopPage()){
	    for (Iterator<?> it = modelElement.getOutputContainers().iterator(); it.hasNext();) {
		result.add(it.next());
	    }
	}
	for (Iterator<?> it = modelElement.getFunctionBlockContainers().iterator(); it.hasNext();) {
	    result.add(it.next());
	}
	if (!modelElement.isTopPage()){
	    for (Iterator<?> it = modelElement.getInputContainers().iterator(); it.hasNext();) {
		result.add(it.next());
	    }
	}
	return result;
    }


}
