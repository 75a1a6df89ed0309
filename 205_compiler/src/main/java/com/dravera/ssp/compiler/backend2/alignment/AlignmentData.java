package com.dravera.ssp.compiler.backend2.alignment;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.util.LinkedList;

/**
 * Layout of one template: total size, largest alignment size and the aligned offset of each
 * element. AlignmentGenerator fills in the fields.
 */
public class AlignmentData
{
    protected String templateName = "";
    protected long templateSize = 0; // this is the size of the whole template

    // this is the size of the largest element of a data structure. For a simple
    // array of 10 REAL elements this would be 4, but the template size is 40.
    protected long largestElement = 0;

    protected ETypeData templateType = ETypeData.UNDEFINED;

    // calculated element offsets of a template
    protected LinkedList<ElementAlignment> elements = new LinkedList<ElementAlignment>();

    public long getTemplateSize()
    {
        return templateSize;
    }

    public long getLargestElement()
    {
        return largestElement;
    }

    /**
     * Only name and type are copied; size and largest element stay 0 until a generator sets them.
     */
    public AlignmentData(IInstanceTemplate template)
    {
        templateName = template.getName();
        templateType = template.getTypeEnum();
    }

    public AlignmentData(IInitializerTemplate template)
    {
        templateName = template.getName();
        templateType = template.getTypeEnum();
    }

    /**
     * Returns the live list, so changes made by the caller change this data.
     */
    public LinkedList<ElementAlignment> getElements()
    {
        return elements;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("AlignmentData [templateName=");
        sb.append(templateName);
        sb.append(", templateSize=");
        sb.append(templateSize);
        sb.append(", largestElement=");
        sb.append(largestElement);
        sb.append(", templateType=");
        sb.append(templateType);
        sb.append("\n elements=");
        for(ElementAlignment element : elements)
        {
            sb.append(element.toString());
            sb.append("\n");
        }
        sb.append("]");
        return sb.toString();
    }
}
