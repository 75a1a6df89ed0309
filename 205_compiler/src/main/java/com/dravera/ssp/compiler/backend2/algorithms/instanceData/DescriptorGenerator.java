package com.dravera.ssp.compiler.backend2.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.pouData.DescriptorDataList;
import com.dravera.ssp.compiler.backend.model.pouData.DescriptorEntry;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.IDescriptorGenerator;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.tools.ArrayIndexHandler;

import java.util.LinkedList;
import java.util.List;

/**
 * Creates a linearized description of the data stored in an instance template of a POU (Program Organization Unit).
 *
 * Names of structural elements are joined by a ".". Arrays are enclosed by ARRAY_BEGIN and ARRAY_END entries.
 */
public class DescriptorGenerator implements IDescriptorGenerator
{
    /**
     * Referenced templates are looked up here by name; the list is only read.
     */
    IBackendInstanceTemplateList<IInstanceTemplate> templateList = null;
    private DescriptorDataList descriptorList = null;

    // one simple offset base. root element has offset 0 anyways, so just increment this counter for
    // each element found
    private long offsetBase = 0;

    private SymbolClassEnum symbolClass = SymbolClassEnum.UNDEFINED;
    private StorageClassEnum storageClass = StorageClassEnum.UNDEFINED;
    private LocationTypeEnum location = null;

    // if ioTemplate is true there will be no pointer entries for IO variables
    private boolean ioTemplate = false;

    private final LinkedList<String> nameStack = new LinkedList<String>();
    private final LinkedList<Long> offsetStack = new LinkedList<Long>();

    public DescriptorGenerator(IBackendInstanceTemplateList<IInstanceTemplate> templateList)
    {
        this.templateList = templateList;
    }

    /**
     * Returns null for a null template, otherwise a new list. Only ioTemplate is reset per call;
     * the class, location, offset and name state keep their values until clearAll is called.
     */
    @Override
    public DescriptorDataList create(IBackendInstanceTemplate template)
    {
        DescriptorDataList result = null;
        if (template != null)
        {
            result = new DescriptorDataList();
            descriptorList = result;

            // Production and consumption templates expand their IO variables in place; all other
            // templates get a pointer entry for each IO variable.
            if ((template.isConsumptionTemplate() == true) || (template.isProductionTemplate() == true))
            {
                ioTemplate = true;
            } else
            {
                ioTemplate = false;
            }

            // The template's channel A only flag is the starting value for all of its children.
            addTemplateEntries(template, template.isChannelAonly());
        }
        return result;
    }

    /**
     * ensure correct state of member variables
     */
    @Override
    public void clearAll()
    {
        symbolClass = SymbolClassEnum.UNDEFINED;
        storageClass = StorageClassEnum.UNDEFINED;
        location = null;
        offsetBase = 0;
        descriptorList = null;
        nameStack.clear();
    }

    /**
     * Walks the children of a template depth first, in list order, so entries appear in the order
     * of the instance objects. The channelAonly argument is the inherited flag, and every child
     * starts again from it.
     */
    private void addTemplateEntries(IBackendInstanceTemplate template, boolean channelAonly)
    {
        if (template != null)
        {
            boolean channelA = channelAonly;
            List children = template.getInstanceObjects();
            for (IBackendInstanceObject child : (List<IBackendInstanceObject>) children)
            {
                ETypeData type = child.getTypeEnum();

                // ignore temporary variables
                if (child.getSymbolClass() == SymbolClassEnum.TEMPORARY)
                {
                    continue;
                }

                // Storage and symbol class are sticky: a child with UNDEFINED keeps the value of
                // the last child that had one, including an enclosing variable.
                if (child.getStorageClass() != StorageClassEnum.UNDEFINED)
                {
                    storageClass = child.getStorageClass();
                }
                if (child.getSymbolClass() != SymbolClassEnum.UNDEFINED)
                {
                    symbolClass = child.getSymbolClass();
                }

                // location is set only once.
                if (location == null)
                {
                    // The location of the first child after a reset applies to everything until
                    // the name stack is empty again.
                    location = child.getIOLocationClass();
                }

                if (channelA == false)
                {
                    // Once true, the flag also covers all entries nested below this child.
                    channelA = child.isChannelAonly();
                }

                // external, in-out and (for non-IO templates) IO variables are added as single entries
                if ((child.getSymbolClass() != SymbolClassEnum.EXTERNAL) &&
                        (((child.getIOLocationClass() != LocationTypeEnum.INPUT_LOCATION) && (child.getIOLocationClass() != LocationTypeEnum.OUTPUT_LOCATION)) || (ioTemplate == true)) &&
                         (child.getSymbolClass() != SymbolClassEnum.IN_OUT)
                   )
                {

                    switch (type)
                    {
                    case ARRAY:
                    {
                        // do process type of the array, we do NOT want to process names for an array elements. Since
                        // our array is implemented as subelement of the array type node, we have to follow
                        // this link.
                        IInstanceTemplate instanceTemplate = findReferencedTemplate(child);
                        // An array whose referenced template cannot be found produces no entries
                        // at all.
                        if (instanceTemplate != null)
                        {
                            // store the array name unless the parent is an array or a redefined type
                            boolean namePushed = false;
                            // Inside an array or a redefined type the name is not pushed again, so
                            // a multi-dimensional array yields one name and not one per dimension.
                            if ((template.getTypeEnum() != ETypeData.ARRAY) && (template.getTypeEnum() != ETypeData.REDEFINED))
                            {
                                pushName(child);
                                namePushed = true;
                            }

                            long elements = 0;
                            if (instanceTemplate.getTypeEnum() != ETypeData.REDEFINED)
                            {
                                // the element count is taken from the first array element
                                IInstanceObject arrayElement = instanceTemplate.getInstanceObjects().get(0);
                                // The referenced template must have at least one instance object.
                                // A zero count skips ARRAY_BEGIN, which also keeps addArrayBegin
                                // from dividing by zero.
                                elements = elementCount(arrayElement);
                                if (elements != 0)
                                {
                                    addArrayBegin(child, elements, channelA);
                                }
                            }

                            // Offsets inside an array template are relative to one element, so the
                            // base restarts at 0. A redefined type keeps the base and adds the
                            // child's offset. The saved base is restored afterwards so siblings
                            // see the original value.
                            offsetStack.push(offsetBase);
                            if (instanceTemplate.getTypeEnum() != ETypeData.REDEFINED)
                            {
                                offsetBase = 0;
                            } else
                            {
                                offsetBase = offsetBase + child.getOffset();
                            }
                            addTemplateEntries((IBackendInstanceTemplate) instanceTemplate, channelA);
                            offsetBase = offsetStack.pop();

                            if (instanceTemplate.getTypeEnum() != ETypeData.REDEFINED)
                            {
                                addArrayEnd(child, elements, channelA);
                            }

                            if (namePushed == true)
                            {
                                nameStack.removeLast();
                            }
                        }
                    }
                    break;
                    case STRUCT:
                    case DIAG_ITEM:
                    {
                        IInstanceTemplate instanceTemplate = findReferencedTemplate(child);
                        if (instanceTemplate != null)
                        {
                            // Member offsets are relative to the struct start. Example: base 16,
                            // struct at offset 8, member at 4 gives an entry offset of 28. Line
                            // 206 subtracts the same offset to restore the base.
                            offsetBase += child.getOffset();

                            // the struct name is only pushed if the parent is neither an array nor a redefined type,
                            // so the same name is not pushed several times.
                            boolean namePushed = false;
                            if ((template.getTypeEnum() != ETypeData.ARRAY) && (template.getTypeEnum() != ETypeData.REDEFINED))
                            {
                                pushName(child);
                                namePushed = true;
                            }

                            addTemplateEntries((IBackendInstanceTemplate) instanceTemplate, channelA);

                            if (namePushed == true)
                            {
                                nameStack.removeLast();
                            }
                            offsetBase -= child.getOffset();
                        }
                    }
                    break;
                    // A redefined child pushes no name and leaves the base unchanged; the
                    // referenced children are emitted at the current base.
                    case REDEFINED:
                    {
                        // process the template referenced by the redefined type
                        IInstanceTemplate instanceTemplate = findReferencedTemplate(child);
                        if (instanceTemplate != null)
                        {
                            addTemplateEntries((IBackendInstanceTemplate) instanceTemplate, channelA);
                        }
                    }
                    break;

                    default:
                    {
                        // Unlike the array and struct cases, a REDEFINED parent still pushes the
                        // name here.
                        boolean namePushed = false;

                        // names of array elements are not pushed
                        if (template.getTypeEnum() != ETypeData.ARRAY)
                        {
                            pushName(child);
                            namePushed = true;
                        }

                        addEntry(child, channelA);

                        if (namePushed == true)
                        {
                            nameStack.removeLast();
                        }
                    }
                    }
                } else
                {
                    // set the name/offset for local variables.
                    addEntry(child, channelA);
                }

                // check if there are still some entries in the nameStack
                if (nameStack.size() == 0)
                {
                    // An empty stack means a top-level variable is finished, so the next child
                    // takes its own location.
                    location = null;
                }

                // Restore the inherited flag so that one child's channel A flag does not reach its
                // siblings.
                channelA = channelAonly;
            }
        }
    }

    private void pushName(IBackendInstanceObject child)
    {
        // if the name stack is empty just put the child name on it.
        if (nameStack.isEmpty() && (ioTemplate == true))
        {
            // Only the outermost name of an IO template uses getElementName; all deeper levels and
            // non-IO templates use getPureElementName.
            nameStack.add(child.getElementName());
        } else
        {
            nameStack.add(child.getPureElementName());
        }
    }

    /**
     * add a name/offset entry for a simple value (non-array, non-struct)
     *
     * @param child
     * @param channelAonly
     */
    private void addEntry(IBackendInstanceObject child, boolean channelAonly)
    {
        // ignore the accu
        if ((child != null) && (child.getTypeEnum() != ETypeData.ACCUMULATOR) && (child.getSymbolClass() != SymbolClassEnum.TEMPORARY))
        {
            // DEBUG -->
            String x = "";
            // DEBUG <--

            String elementName = "";
            // With names on the stack the entry gets the dotted path, e.g. ["a","b","c"] gives
            // "a.b.c". With an empty stack it gets the child's own element name.
            if (nameStack.size() > 0)
            {
                elementName = joinNameStack();
            } else
            {
                elementName = child.getElementName();
            }

            DescriptorEntry entry = new DescriptorEntry();
            entry.setVarName(elementName);
            // The child's offset plus the base accumulated from enclosing structs and redefined
            // types.
            entry.setOffset(child.getOffset() + offsetBase);
            entry.setStorageClass(storageClass);
            entry.setSymbolClass(symbolClass);
            entry.setLocation(location);

            // set channel A only if the parent or the object itself is channel A only
            if ((channelAonly == true) || (child.isChannelAonly() == true))
            {
                entry.setChannelAonly();
            }

            // STRING and WSTRING are not supported
            if ((child.getTypeEnum() == ETypeData.STRING) || (child.getTypeEnum() == ETypeData.WSTRING))
            {
                // STRING and WSTRING members abort compilation instead of producing an entry.
                throw new InternalCompilerException("Descriptor for String/WSTRING: Feature is not implemented");
            } else
            {
                // The type size is replaced below for pointer and enum entries.
                entry.setDataSize(child.getTypeEnum().getSize());
            }


            // if the symbol is an external variable the descriptor
            // has to contain a pointer
            if (child.getSymbolClass() == SymbolClassEnum.EXTERNAL)
            {
                entry.setTypeEnum(ETypeData.EXTERNAL_PTR);
                entry.setDataSize(ETypeData.EXTERNAL_PTR.getSize());
            } else
            {
                // in-out variables are stored as pointers
                if (child.getSymbolClass() == SymbolClassEnum.IN_OUT)
                {
                    entry.setTypeEnum(ETypeData.VAR_IN_OUT_PTR);
                    entry.setDataSize(ETypeData.VAR_IN_OUT_PTR.getSize());
                }
                else
                {
                    // IO variables of non-IO templates are stored as pointers
                    if((ioTemplate == false) && (child.getSymbolClass() == SymbolClassEnum.LOCAL) &&
                          ( (child.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION) || (child.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION  ) ))
                    {
                        entry.setTypeEnum(ETypeData.EXTERNAL_PTR);
                        entry.setDataSize(ETypeData.EXTERNAL_PTR.getSize());
                    }
                    else
                    {
                    // enums are stored as UDINT
                    if (child.getTypeEnum() == ETypeData.ENUM)
                    {
                        entry.setTypeEnum(ETypeData.UDINT);
                        entry.setDataSize(ETypeData.UDINT.getSize());
                    } else
                    {
                        entry.setTypeEnum(child.getTypeEnum());
                    }
                }
                }
            }

            // A rejected entry aborts compilation.
            if (!descriptorList.add(entry))
            {
                throw new InternalCompilerException("[Internal Error] Descriptor element could not be added, presumably something's wrong with the offset");
            }
        }
    }

    /**
     * Returns null if no template has the child's reference name; callers then skip the child.
     */
    private IInstanceTemplate findReferencedTemplate(IBackendInstanceObject child)
    {
        IInstanceTemplate instanceTemplate = null;
        String name = child.getReferenceName();
        instanceTemplate = templateList.getInstanceTemplateByName(name);
        return instanceTemplate;
    }

    /**
     * add special array end marker, it does not matter, if the array is a
     * single dimensional array, or a multi dimensional array
     *
     * @param child the array object; the current offset base is added to its offset.
     * @param arrayElements
     * @param channelAonly
     */
    private void addArrayEnd(IBackendInstanceObject child, long arrayElements, boolean channelAonly)
    {
        DescriptorEntry entry = new DescriptorEntry();

        // DEBUG -->
        String x = "";
        // DEBUG <--

        String elementName = "";
        if (nameStack.size() > 0)
        {
            elementName = joinNameStack();
        } else
        {
            elementName = child.getElementName();
        }

        entry.setVarName(elementName);
        // Uses the same offset as the matching ARRAY_BEGIN, because offsetBase is restored before
        // this call. The data size is the whole array and the element count is 0.
        entry.setOffset(child.getOffset() + offsetBase);
        entry.setArrayElements(0);
        entry.setTypeEnum(ETypeData.ARRAY_END);

        // set channel A only if the parent or the object itself is channel A only
        if ((channelAonly == true) || (child.isChannelAonly() == true))
        {
            entry.setChannelAonly();
        }

        entry.setDataSize(child.getSize());
        entry.setStorageClass(storageClass);
        entry.setSymbolClass(symbolClass);
        entry.setLocation(location);

        if (!descriptorList.add(entry))
        {
            throw new InternalCompilerException("Descriptor element could not be added, presumably something's wrong with the offset");
        }
    }

    /**
     * add an array begin entry to list
     *
     * @param child
     * @param arrayElements
     * @param channelAonly
     */
    private void addArrayBegin(IBackendInstanceObject child, long arrayElements, boolean channelAonly)
    {
        DescriptorEntry entry = new DescriptorEntry();

        // DEBUG -->
        String x = "";
        // DEBUG <--

        String elementName = "";
        if (nameStack.size() > 0)
        {
            elementName = joinNameStack();
        } else
        {
            elementName = child.getElementName();
        }

        entry.setVarName(elementName);
        entry.setOffset(child.getOffset() + offsetBase);
        entry.setStorageClass(storageClass);
        entry.setSymbolClass(symbolClass);
        entry.setLocation(location);
        entry.setArrayElements(arrayElements);
        entry.setTypeEnum(ETypeData.ARRAY_BEGIN);

        // set channel A only if the parent or the object itself is channel A only
        if ((channelAonly == true) || (child.isChannelAonly() == true))
        {
            entry.setChannelAonly();
        }

        // Per-element size, e.g. an array of 40 bytes with 10 elements gives 4. arrayElements must
        // not be 0.
        entry.setDataSize(child.getSize() / arrayElements);

        if (!descriptorList.add(entry))
        {
            throw new InternalCompilerException("Descriptor element could not be added, presumably something's wrong with the offset");
        }
    }

    private long elementCount(IInstanceObject child)
    {
        // The element count comes from the ranges reported by getCount of the first element.
        return ArrayIndexHandler.getElements(child.getCount());
    }

    /**
     * Joins the stack with "." and drops the trailing dot, e.g. ["a","b"] gives "a.b". An empty
     * stack gives "".
     */
    private String joinNameStack()
    {
        StringBuffer elementName = new StringBuffer();
        int length = 0;

        for (String name : nameStack)
        {
            elementName.append(name);
            elementName.append(".");
        }

        length = elementName.length();
        if (length > 0)
        {
            elementName.deleteCharAt(length - 1);
        }

        return elementName.toString();
    }
}
