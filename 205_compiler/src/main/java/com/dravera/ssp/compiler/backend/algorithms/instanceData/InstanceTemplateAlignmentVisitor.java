package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * This visitor realizes the alignment of data objects, templates and instances
 */
public class InstanceTemplateAlignmentVisitor extends ALnsInstanceTemplateVisitor {

    /**
     * True if an error occurred
     */
    private boolean errorOccurred;

    /**
     * Contains the occurred errors
     */
    private final List<Exception> errors;

    /**
     * True if we are currently in global variables
     */
    private boolean inGlobalVariables;

    /**
     * True if we are currently in one of the in/out templates
     */
    private boolean inIoTemplate;

    /**
     * The current offset in the current template
     */
    private long currentOffset;

    /**
     * The largest element in the current template
     */
    private long largestElementSize;

    /**
     * The current alignment
     */
    private long alignment;

    /**
     * Stack for keeping the offset
     */
    private final LinkedList<Long> offsetStack;

    /**
     * Stack for keeping the largest elements
     */
    private final LinkedList<Long> largestElementStack;

    /**
     * The templates that will be used to acess the templates
     */
    private final IBackendInstanceTemplateList<IInstanceTemplate> templateList;

    /**
     * The Visited templates
     */
    private final HashSet<String> visitedTemplates;

    // --------------------------------------------------------------------------------------------
    // Constructors
    // --------------------------------------------------------------------------------------------

    /**
     * Constructor
     * @param templateList
     *          all templates of all depending software packages.
     */
    public InstanceTemplateAlignmentVisitor(final IBackendInstanceTemplateList<IInstanceTemplate> templateList) {
        // The default alignment cap is 4, so no object is aligned to more than 4 bytes.
        this(4, templateList);
    }

    /**
     * Constructor with possibility to set alignment
     *
     * @param newAlignment
     *          - the alignment that should be aligned for
     * @param templateList
     *          all templates of all depending software packages.
     */
    public InstanceTemplateAlignmentVisitor(final long newAlignment, final IBackendInstanceTemplateList<IInstanceTemplate> templateList) {
        this.offsetStack = new LinkedList<Long>();
        this.largestElementStack = new LinkedList<Long>();
        this.errors = new ArrayList<Exception>();
        // The cap must be a power of two for the mask in alignOffset to give multiples.
        this.alignment = newAlignment;
        this.templateList = templateList;
        this.visitedTemplates = new HashSet<String>();
    }

    // --------------------------------------------------------------------------------------------
    // Getter / setter
    // --------------------------------------------------------------------------------------------

    /**
     * Returns whether the visitor detected errors during visiting the tree.
     *
     * @return True, when there are errors, false otherwise
     */
    public boolean hasErrors() {
        return this.errorOccurred;
    }

    /**
     * Get the errors that were detected during visiting the tree.
     *
     * @return The errors detected during visiting the tree.
     */
    public List<Exception> getErrors() {
        return this.errors;
    }

    // --------------------------------------------------------------------------------------------
    // Template actions
    // --------------------------------------------------------------------------------------------

    @Override
    public <T extends IBaseTemplate> VisitorStateEnum actOnTemplateListBegin(final IInstanceTemplateList<T> templateList) {
        // Offsets, stacks, flags and errors are reset per template list, but visitedTemplates is
        // not. A template sized in an earlier list is therefore not sized again.
        this.resetState();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnInstanceTemplateBegin(final IInstanceTemplate template) {
        // Each template is laid out only once, and later references reuse its stored size and
        // largest element.
        if (this.visitedTemplates.contains(template.getName())) {
            return VisitorStateEnum.NO_TRAVERSAL;
        }

        VisitorStateEnum ret = VisitorStateEnum.WORKING;
        final IBackendInstanceTemplate backendTemplate = this.toBackendTemplate(template);
        if (backendTemplate == null) {
            ret = VisitorStateEnum.COMPLETE;
        }
        else {
            // These flags are plain booleans, set here and cleared at this template's end.
            if (backendTemplate.getName().equalsIgnoreCase(PredefinedTemplateNames.GLOBAL_VARIABLES.toString())) {
                this.inGlobalVariables = true;
            }
            else if (backendTemplate.isConsumptionTemplate() || backendTemplate.isProductionTemplate()) {
                this.inIoTemplate = true;
            }

            // Push the offset and the largest element onto the stack and reset them
            this.offsetStack.push(this.currentOffset);
            this.largestElementStack.push(this.largestElementSize);
            this.currentOffset = 0;
            this.largestElementSize = 0;

            ret = VisitorStateEnum.WORKING;
            // enum templates are sized by their first value and are not traversed further
            if (template.getTypeEnum() == ETypeData.ENUM) {
                final List<IInstanceObject> objectList = backendTemplate.getInstanceObjects();
                // An empty enum allocates nothing and ends with size 0.
                if (objectList.size() > 0) {
                    // Call actOnBaseObjectBegin manually for the first enum value
                    ret = this.actOnBaseObjectBegin(objectList.get(0));
                }
                // A COMPLETE from a failed conversion is passed on. Otherwise the remaining values
                // are not traversed.
                if (ret == VisitorStateEnum.WORKING) {
                    ret = VisitorStateEnum.NO_TRAVERSAL;
                }
            }
        }

        return ret;
    }

    @Override
    public VisitorStateEnum actOnInstanceTemplateEnd(final IInstanceTemplate template) {
        VisitorStateEnum ret = VisitorStateEnum.WORKING;
        final String name = template.getName();
        // Skipped for already visited templates, so the offset stacks are popped only for
        // templates whose begin pushed them.
        if (!this.visitedTemplates.contains(name)) {
            final IBackendInstanceTemplate backendTemplate = this.toBackendTemplate(template);
            if (backendTemplate == null) {
                ret = VisitorStateEnum.COMPLETE;
            }
            else {
                // Overall template size is the alignment of everything
                backendTemplate.setSize(this.alignOffset(this.largestElementSize, this.currentOffset));

                // Save largest element
                backendTemplate.setSizeOfLargestElement(this.largestElementSize);

                if (backendTemplate.getName().equalsIgnoreCase(PredefinedTemplateNames.GLOBAL_VARIABLES.toString())) {
                    this.inGlobalVariables = false;
                }
                if (backendTemplate.isConsumptionTemplate() || backendTemplate.isProductionTemplate()) {
                    this.inIoTemplate = false;
                }

                // Switch back to outer structure
                this.currentOffset = this.offsetStack.pop();
                this.largestElementSize = this.largestElementStack.pop();

                // The nested template's largest element raises the enclosing one's, so the outer
                // template aligns at least as strictly.
                final long size = backendTemplate.getSizeOfLargestElement();
                if (size > this.largestElementSize) {
                    this.largestElementSize = size;
                }
                ret = VisitorStateEnum.WORKING;
            }
            // Marked visited even when the conversion failed.
            this.visitedTemplates.add(name);
        }
        return ret;
    }

    // --------------------------------------------------------------------------------------------
    // Object actions
    // --------------------------------------------------------------------------------------------

    @Override
    public VisitorStateEnum actOnBaseObjectBegin(final IInstanceObject object) {
        VisitorStateEnum ret = VisitorStateEnum.WORKING;
        final IBackendInstanceObject backendObject = this.toBackendObject(object);
        if (backendObject == null) {
            ret = VisitorStateEnum.COMPLETE;
        }
        else {
            this.allocateObject(backendObject);
            ret = VisitorStateEnum.WORKING;
        }
        return ret;
    }

    @Override
    public VisitorStateEnum actOnStructureObjectBegin(final IInstanceObject object) {
        VisitorStateEnum ret = VisitorStateEnum.WORKING;

        // do NOT traverse FB pointers and FCT pointers
        if (object.getTypeEnum() == ETypeData.FB_PTR || object.getTypeEnum() == ETypeData.FCT_PTR) {
            ret = VisitorStateEnum.NO_TRAVERSAL;
        }

        // in a non IO template we're normally do not traverse I/O locations. The exceptions are global symbols at ssp::lns::global_pou and ssp::lns::global_res
        if (((object.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION) || (object.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION))
                && (object.getSymbolClass() != SymbolClassEnum.GLOBAL)
                && (object.getSymbolClass() != SymbolClassEnum.GLOBAL_POU)
                && (object.getSymbolClass() != SymbolClassEnum.GLOBAL_RES)
                && !this.inIoTemplate) {
            ret = VisitorStateEnum.NO_TRAVERSAL;
        }

        return ret;
    }

    @Override
    public VisitorStateEnum actOnStructureObjectEnd(final IInstanceObject object) {
        VisitorStateEnum ret = VisitorStateEnum.WORKING;
        //
        // Convert the object
        //
        final IBackendInstanceObject backendObject = this.toBackendObject(object);
        if (backendObject == null) {
            ret = VisitorStateEnum.COMPLETE;
            return ret;
        }

        // FB pointers, FCT pointers and untraversed I/O objects are allocated as plain objects
        else if ((backendObject.getTypeEnum() == ETypeData.FB_PTR) || (backendObject.getTypeEnum() == ETypeData.FCT_PTR)
                || (((object.getIOLocationClass() == LocationTypeEnum.INPUT_LOCATION) || (object.getIOLocationClass() == LocationTypeEnum.OUTPUT_LOCATION))
                        && (object.getSymbolClass() != SymbolClassEnum.GLOBAL)
                        && (object.getSymbolClass() != SymbolClassEnum.GLOBAL_POU)
                        && (object.getSymbolClass() != SymbolClassEnum.GLOBAL_RES)
                        && !this.inIoTemplate)) {
            // This condition must mirror the one in actOnStructureObjectBegin. Anything not
            // traversed there is allocated here by its type size, and everything else by its
            // referenced template.
            this.allocateObject(backendObject);
            ret = VisitorStateEnum.WORKING;
        }
        else {

            // Any objects of type template should be processed now, since we are about to
            // leave their next outer scope

            final IBackendInstanceTemplate t = this
                    .toBackendTemplate(this.templateList.getInstanceTemplateByName(backendObject.getReferenceName()));
            if (t == null) // conversion failed, the error has been recorded
            {
                ret = VisitorStateEnum.COMPLETE;
            }
            else {
                long elementCount = 1;

                // If this object is an array, we will need to
                // multiply the size allocated by the number of
                // elements in the array
                final IRange[] ranges = backendObject.getCount();
                if (ranges != null) {
                    for (final IRange r : ranges) {
                        // The element count is the product of all dimension lengths, e.g. [0..3,
                        // 1..2] gives 4 * 2 = 8.
                        elementCount = elementCount * (r.upper() - r.lower() + 1);
                    }
                }
                // Relies on the size and largest element stored for the referenced template by
                // actOnInstanceTemplateEnd.
                long size = t.getSize();
                long largest = t.getSizeOfLargestElement();

                // global symbols and I/O element are stored in RAM as 64 bit references
                // (except they are used in IO templates)
                if (!this.inIoTemplate && !this.inGlobalVariables && (backendObject.isGlobalSymbol() || backendObject.isIoObject())) {
                    size = 8L;
                    largest = 8L;
                }
                // Checked after the reference case, so IN_OUT overrides the 8-byte size.
                if (object.getSymbolClass() == SymbolClassEnum.IN_OUT) {
                    size = ETypeData.VAR_IN_OUT_PTR.getSize();
                    largest = ETypeData.VAR_IN_OUT_PTR.getSize();
                }

                // Align this size
                this.currentOffset = this.alignOffset(largest, this.currentOffset);

                // Set this template's size
                backendObject.setSize(size);
                // Alignment used the largest element, not the whole structure size. A structure of
                // size 12 with largest element 4 at offset 6 starts at 8, and a three-element
                // array of it then ends at 8 + 12 * 3 = 44.
                backendObject.setOffset(this.currentOffset);

                // Update current offset
                this.currentOffset += backendObject.getSize() * elementCount;

                // Update largest element for this template
                if (largest > this.largestElementSize) {
                    // Only the element's alignment need is passed upward, not the structure's
                    // total size.
                    this.largestElementSize = largest;
                }

                ret = VisitorStateEnum.WORKING;
            }
        }
        return ret;
    }

    // --------------------------------------------------------------------------------------------
    // Private Helpers
    // --------------------------------------------------------------------------------------------

    private IBackendInstanceTemplate toBackendTemplate(final IInstanceTemplate template) {
        IBackendInstanceTemplate backendTemplate = null;
        try {
            backendTemplate = InstanceDataConverter.castInstanceTemplate(template);
        }
        catch (final InternalCompilerBackendException e) {
            // Conversion errors are collected rather than thrown, and the callers return COMPLETE
            // for that node.
            this.errorOccurred = true;
            this.errors.add(e);
            backendTemplate = null;
        }
        return backendTemplate;
    }

    private IBackendInstanceObject toBackendObject(final IInstanceObject object) {
        IBackendInstanceObject backendObject = null;
        try {
            backendObject = InstanceDataConverter.castInstanceObject(object);
        }
        catch (final InternalCompilerBackendException e) {
            this.errorOccurred = true;
            this.errors.add(e);
            backendObject = null;
        }
        return backendObject;
    }

    /**
     * Aligns the offset based on the size of the current type.
     *
     * @param auxLargestElement
     *            - the largest element for the current template - used for alignment
     * @param offset
     *            - the offset to align
     *
     * @return Returns the offset.
     */
    private long alignOffset(final long auxLargestElement, final long offset) {
        long currentLargestElement = 0;
        // The requirement is capped at the alignment, e.g. an 8-byte element with alignment 4
        // aligns to 4.
        if (auxLargestElement > this.alignment) {
            currentLargestElement = this.alignment;
        }
        else {
            currentLargestElement = auxLargestElement;
        }
        // Sizes 0 and 1 need no alignment, which also keeps 0 out of the mask below.
        if (currentLargestElement <= 1) {
            return offset;
        }

        // Rounds up to a multiple of the capped value: offset 5 with value 4 gives (5 + 3) & -4 =
        // 8. The mask yields a multiple only when that value is a power of two.
        return (offset + currentLargestElement - 1) & -currentLargestElement;
    }

    /**
     * Allocates an object.
     *
     * @param o
     *            the object to allocate
     */
    private void allocateObject(final IBackendInstanceObject o) {
        // Plain objects take their size from the type enum, so they align to their element size
        // capped by the alignment. For example, a 2-byte value at offset 5 moves to 6.
        long size = o.getTypeEnum().getSize();
        long elementCount = 1;

        // If this object is an array, we will need to
        // multiply the size allocated by the number of
        // elements in the array
        final IRange[] ranges = o.getCount();
        if (ranges != null) {
            for (final IRange r : ranges) {
                elementCount = elementCount * (r.upper() - r.lower() + 1);
            }
        }

        // global symbols and I/O element are stored in RAM as 64 bit references
        // (except they are used in IO templates)
        if (!this.inIoTemplate && !this.inGlobalVariables && (o.isGlobalSymbol() || o.isIoObject())) {
            size = 8L;
        }

        // in-out objects are stored as pointers
        if (o.getSymbolClass() == SymbolClassEnum.IN_OUT) {
            size = ETypeData.VAR_IN_OUT_PTR.getSize();
        }

        // Align this size
        this.currentOffset = this.alignOffset(size, this.currentOffset);

        // Set this object's offset
        o.setOffset(this.currentOffset);

        // Set this object's size
        o.setSize(size);

        // Update current offset
        this.currentOffset += +size * elementCount;

        // Update largest element for this template
        if (this.largestElementSize < size) {
            // Uses the element size, not size times count, so an array aligns like one element.
            this.largestElementSize = size;
        }
    }

    /**
     * Resets the state of the visitor.
     */
    private void resetState() {
        // Called at the start of each template list, so errors from a previous list are discarded.
        this.offsetStack.clear();
        this.largestElementStack.clear();

        this.currentOffset = 0;
        this.largestElementSize = 0;
        this.inGlobalVariables = false;
        this.inIoTemplate = false;

        this.errorOccurred = false;
        this.errors.clear();
    }

}
