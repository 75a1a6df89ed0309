package com.dravera.ssp.compiler.backend2.alignment;

import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.EAlignment;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.tools.ArrayIndexHandler;

import java.util.List;

/**
 * Lays out the children of one template in list order, aligning each one to the smaller of the
 * configured alignment and the element's alignment size. currentOffset is instance state, so each
 * template needs its own generator.
 */
public class AlignmentGenerator
{
    // current offset
    long currentOffset = 0;
    ETypeData templateType = ETypeData.UNDEFINED;
    AlignmentData result = null;
    IAlignmentCallback callback = null;
    int alignment = EAlignment.FOUR_BYTE_ALIGN.getAlign();

    public AlignmentGenerator(IAlignmentCallback callback, int alignment)
    {
        this.callback = callback;
        this.alignment = alignment;
    }

    /**
     * Returns null for a null template.
     */
    public AlignmentData align(IInstanceTemplate template)
    {
        if (template == null)
        {
            return null;
        }

        templateType = template.getTypeEnum();
        result = new AlignmentData(template);

        List children = template.getInstanceObjects();

        for (IInstanceObject child : (List<IInstanceObject>) children)
        {
            ETypeData type = child.getTypeEnum();

            // IO variables of templates that are neither production nor consumption templates
            // are stored as pointers, so the type is re-mapped to PTR.
            if ((child.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION) || (child.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION))
            {
                // The cast requires a BackendInstanceTemplate whenever an IO child exists.
                if ((((BackendInstanceTemplate) template).isProductionTemplate() == true) || (((BackendInstanceTemplate) template).isConsumptionTemplate() == true))
                {
                    if(child.getSymbolClass() == SymbolClassEnum.IN_OUT)
                    {
                        // In production and consumption templates only IO in-out variables become
                        // pointers; other IO variables keep their type.
                        type = ETypeData.VAR_IN_OUT_PTR;
                    }
                } else
                {
                    type = ETypeData.PTR;
                }
            }
            else
            {
                if(child.getSymbolClass() == SymbolClassEnum.IN_OUT)
                {
                    type = ETypeData.VAR_IN_OUT_PTR;
                }
            }

            // Special handling for all external variables, those are all handled as pointers.
            if (child.getSymbolClass() == SymbolClassEnum.EXTERNAL)
            {
                // EXTERNAL overrides every mapping made above.
                type = ETypeData.EXTERNAL_PTR;
            }

            ElementAlignment elementAlignment = new ElementAlignment();
            result.elements.add(elementAlignment);

            elementAlignment.name = child.getElementName();
            long elementAlignSize = 0;

            switch (type)
            {
                case ENUM:
                {
                    elementAlignSize = type.getSize();
                    elementAlignment.size = elementAlignSize;
                }
                break;
                case SUBRANGE:
                case ARRAY:
                case STRUCT:
                case REDEFINED:
                case DIAG_ITEM:
                {
                    // get the name of the nested element. IMPORTANT, especially when a multi-dimensional array is calculated it *IS*
                    // of course *NOT* the same template as the array itself in to whom we are descending. We simply need the name
                    // so that we can observe the size of the nested data storage element.
                    String elementName = child.getReferenceName();
                    // The callback may align the nested template recursively. Its size already
                    // includes any array multiplier.
                    AlignmentData nestedData = callback.calculateNestedTemplate(elementName);

                    if (nestedData != null)
                    {
                        // inherit the *largest* alignment of the nested template.
                        elementAlignSize = nestedData.largestElement;
                        elementAlignment.size =nestedData.templateSize;
                    }
                }
                break;
                case PTR:
                {
                    // always do use an alignment size of 8 for pointer variables.
                    elementAlignSize = 8;
                    elementAlignment.size = elementAlignSize;
                }
                break;
                default:
                    // simple types are aligned to their natural size
                    elementAlignSize = type.getSize();
                    elementAlignment.size =elementAlignSize;
                    break;
            }

            // align the offset
            currentOffset = alignOffset(currentOffset, elementAlignSize);
            elementAlignment.offset = currentOffset;
            // calculate new offset
            currentOffset += elementAlignment.size;

            // Tracks the alignment size, not the element size, so an array of 10 REALs contributes
            // 4 and not 40.
            result.largestElement = Math.max(result.largestElement, elementAlignSize);
            // Only the first child of an ENUM template is laid out.
            if (result.templateType == ETypeData.ENUM)
            {
                // do break out now, we only have to process the first enumeration value itself. There can
                // be only one.
                break;
            }
        }

        // look for template array multiplier
        long multiplier = 1L;
        // An array template must have at least one child; its ranges multiply the one-element
        // layout, e.g. a 4 byte REAL with 10 elements gives 40.
        if (template.getTypeEnum() == ETypeData.ARRAY)
        {
            IRange[] ranges =  ((IInstanceObject)children.get(0)).getCount();

            if (ranges.length > 0)
            {
                multiplier = ArrayIndexHandler.getElements(ranges);
            }
        }

        computeTemplateSize(result, multiplier);

        return result;
    }

    /**
     * A template without elements keeps a size of 0.
     */
    private void computeTemplateSize(AlignmentData result, long multiplier)
    {
        long templateSize = 0;
        int lastIndex = result.elements.size();

        if (lastIndex == 0)
        {
            return;
        }

        ElementAlignment lastElement = result.elements.get(lastIndex - 1);

        // Offsets grow in list order, so the last element ends the template.
        templateSize = lastElement.offset + lastElement.size;

        // For STRUCT, POU and UNDEFINED templates the size is aligned so that it is a multiple
        // of the largest element size.
        if ((result.templateType == ETypeData.STRUCT) ||
                (result.templateType  == ETypeData.POU) ||
                (result.templateType  == ETypeData.UNDEFINED) )
        {
            // Trailing padding, e.g. elements ending at 6 with a largest alignment of 4 give 8.
            // Array templates are not padded here.
            templateSize  = alignOffset(templateSize, result.largestElement);
        }

        result.templateSize = templateSize * multiplier;
    }

    /**
     * objectSize must not be 0, because offset % 0 throws ArithmeticException.
     */
    private long alignOffset(long offset, long alignSize)
    {
        long objectSize = -1;
        long rest = -1;

        // align to the smaller of the configured alignment and the element's alignment size
        objectSize = Math.min(alignment, alignSize);
        rest = offset % objectSize;

        if (rest != 0)
        {
            offset = offset + objectSize - rest;
        }

        return offset;
    }
}
