package com.dravera.ssp.compiler.backend.algorithms;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.constants.ETemplateListType;
import com.dravera.ssp.compiler.constants.ETypeData;

/** The finder of instance objects within the instance templates. */
public class LnsInstanceObjectFinder {

    /**
     * One lookup list holding default, global, production and consumption templates, merged in
     * that order by the constructor.
     */
    private final IBackendInstanceTemplateList<IInstanceTemplate> templateList =
            new BackendInstanceTemplateList<>
                    (ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);


    /**
     * Instantiates a new Lns instance object finder.
     *
     * @param data the data
     */
    public LnsInstanceObjectFinder(IMscAlignedData data) {
        this.templateList.mergeWithList(data.getDefaultTemplates());
        this.templateList.mergeWithList(data.getGlobalTemplates());
        this.templateList.mergeWithList(data.getProductions());
        this.templateList.mergeWithList(data.getConsumptions());
    }


    /**
     * Searches for a corresponding instance object, which matches the node name.
     *
     * @param node the node to match with instance object
     * @return the matched backend instance object
     */
    public IBackendInstanceObject search(ILnsNode node) {

        IInstanceObject instanceObject = null;

        IInstanceTemplate instanceTemplate =
                this.templateList
                        .getInstanceTemplateByName(node.getInstanceTemplateName());

        if (instanceTemplate == null) {
            throw new RuntimeException("InstanceTemplate not found!");
        }

        for (IInstanceObject iterator : instanceTemplate.getInstanceObjects()) {
            if (matchesName(node, iterator)) {
                instanceObject = iterator;
                break;
            }
        }

        if (instanceObject == null) {
            throw new RuntimeException("InstanceObject not found!");
        } else if (!(instanceObject instanceof IBackendInstanceObject)) {
            throw new RuntimeException("LnsAlignmentVisitor: The instanceObject is not " +
                    "type of IBackendInstanceObject");
        }

        return (IBackendInstanceObject) instanceObject;
    }


    /**
     * Searches for a corresponding instance object, which matches the node name, and descends
     * through the referenced single-object templates (e.g. array elements) until a leaf object,
     * a struct or an enum is reached.
     *
     * @param node the node to match with instance object
     * @return the matched backend instance object
     */
    public IBackendInstanceObject searchArrayElementObject(final ILnsNode node) {

        // Follows reference names from the matched object. The loop always runs once, so even a
        // leaf match must have a resolvable reference template.
        IInstanceObject instanceObject = search(node);

        do {
            IInstanceTemplate instanceTemplate =
                    this.templateList.getInstanceTemplateByName(instanceObject.getReferenceName());

            if (instanceTemplate == null) {
                throw new RuntimeException("LnsAlignmentVisitor: Found no corresponding " +
                        "template for the reference from the instance object");
            }

            ETypeData eTypeData = instanceTemplate.getTypeEnum();

            // A struct or enum template ends the descent and returns the object that references
            // it, not its members.
            if (eTypeData == ETypeData.STRUCT ||
                    eTypeData == ETypeData.ENUM) {
                break;
            }

            // Only single-object templates (e.g. array element types) can be passed through; zero
            // or several objects throw.
            if (instanceTemplate.getInstanceObjects().size() != 1) {
                throw new RuntimeException("LnsAlignmentVisitor: The instance template holds " +
                        "more then one instance objects");
            }

            instanceObject = instanceTemplate.getInstanceObjects().get(0);
        }
        while (!instanceObject.isLeaf());

        if (!(instanceObject instanceof IBackendInstanceObject)) {
            throw new RuntimeException("LnsAlignmentVisitor: The instanceObject is not " +
                    "type of IBackendInstanceObject");
        }

        return (IBackendInstanceObject) instanceObject;
    }


    private boolean matchesName(final ILnsNode node, final IInstanceObject element)
            {
        return node.getInstanceObjectName()
                .equalsIgnoreCase(element.getElementName());
    }
}
