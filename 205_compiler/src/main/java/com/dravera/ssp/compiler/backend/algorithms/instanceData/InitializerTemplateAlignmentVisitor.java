package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IBaseTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Visitor for setting the needed padding between the member of an {@link IInitializerTemplate}
 */
public class InitializerTemplateAlignmentVisitor extends ALnsInstanceTemplateVisitor {
    private final List<Exception> errors = new ArrayList<>();
    /**
     * Next free byte in the template currently being laid out.
     */
    private long offset = 0;
    /**
     * Largest member size seen in the current template; it decides the template's trailing padding
     * and its own alignment.
     */
    private long largestElementSize = 0;
    private long maxAlignment = 0x04;
    /**
     * Saved state of enclosing templates, one entry per template being laid out.
     */
    private final LinkedList<Long> offsetStack = new LinkedList<>();
    private final LinkedList<Long> largestElementStack = new LinkedList<>();
    private final IBackendInstanceTemplateList<IInitializerTemplate> templateList;

    /**
     * Constructor
     *
     * @param templateList The list of all templates (used for resolving the reference of an {@link IInitializerObject} to it´s
     *                     {@link IInitializerTemplate}
     */
    public InitializerTemplateAlignmentVisitor(IBackendInstanceTemplateList<IInitializerTemplate> templateList) {
        // Default maximum alignment is 4 bytes.
        this(0x04, templateList);
    }


    /**
     * Constructor (each variable is aligned to its own size, but at most to the maxAlignment)
     *
     * @param maxAlignment The largest alignment in bytes; values up to 1 disable the alignment
     * @param templateList The list of all templates (used for resolving the reference of an {@link IInitializerObject} to it´s
     *                     {@link IInitializerTemplate}
     */
    public InitializerTemplateAlignmentVisitor(long maxAlignment, IBackendInstanceTemplateList<IInitializerTemplate> templateList) {
        this.maxAlignment = maxAlignment;
        this.templateList = templateList;
    }


    /**
     * Does the visitor encounter any errors
     *
     * @return true if there were errors; false if there are no errors
     */
    public boolean hasErrors() {
        return (this.errors.size() > 0);
    }


    /**
     * Gets the {@link List} of {@link Exception} which were thrown during the visit of the {@link IInstanceTemplateList}
     * or subclasses
     *
     * @return List of Exceptions (empty if there are no errors)
     */
    public List<Exception> getErrors() {
        return this.errors;
    }


    @Override
    public <T extends IBaseTemplate> VisitorStateEnum actOnTemplateListBegin(IInstanceTemplateList<T> templateList) {
        // Each template list starts from an empty layout state and an empty error list.
        this.reset();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnInitializerTemplateBegin(IInitializerTemplate template) {
        VisitorStateEnum vse = VisitorStateEnum.WORKING;
        IBackendInitializerTemplate backendTemplace = this.convertTemplate(template);

        if (backendTemplace == null)
            vse = VisitorStateEnum.COMPLETE;
        else {
            // A template starts its own layout at offset 0; the enclosing template's state is
            // saved and restored at its end.
            this.offsetStack.push(this.offset);
            this.largestElementStack.push(this.largestElementSize);
            this.offset = 0;
            this.largestElementSize = 0;
        }
        return vse;
    }

    @Override
    public VisitorStateEnum actOnInitializerTemplateEnd(IInitializerTemplate template) {
        VisitorStateEnum vse = VisitorStateEnum.WORKING;
        IBackendInitializerTemplate backendTemplate = this.convertTemplate(template);

        if (backendTemplate == null)
            vse = VisitorStateEnum.COMPLETE;
        else {
            // Pads the size to the largest member, capped at maxAlignment; offset 5 with largest
            // member 4 gives size 8.
            backendTemplate.setSize(this.alignOffset(this.largestElementSize, this.offset));
            backendTemplate.setSizeOfLargestElement(this.largestElementSize);

            this.offset = this.offsetStack.pop();
            this.largestElementSize = this.largestElementStack.pop();

            // The inner template's largest member is carried up to the enclosing template so its
            // alignment covers it.
            long largestElementInTempate = backendTemplate.getSizeOfLargestElement();

            if (largestElementInTempate > this.largestElementSize)
                this.largestElementSize = largestElementInTempate;
        }
        return vse;
    }

    @Override
    public VisitorStateEnum actOnBaseObjectBegin(IInitializerObject object) {
        VisitorStateEnum vse = VisitorStateEnum.WORKING;
        IBackendInitializerObject backendObject = this.convertObject(object);

        if (backendObject == null)
            vse = VisitorStateEnum.COMPLETE;
        else {
            this.placeObject(backendObject);
        }
        return vse;
    }

    @Override
    public VisitorStateEnum actOnStructureObjectBegin(IInitializerObject object) {
        VisitorStateEnum vse = VisitorStateEnum.WORKING;

        // Pointer types are not descended into; they are placed as a single value in
        // actOnStructureObjectEnd.
        if ((object.getTypeEnum() == ETypeData.FB_PTR) || (object.getTypeEnum() == ETypeData.FCT_PTR)) {
            vse = VisitorStateEnum.NO_TRAVERSAL;
        }
        return vse;
    }

    @Override
    public VisitorStateEnum actOnStructureObjectEnd(IInitializerObject object) {
        VisitorStateEnum vse = VisitorStateEnum.WORKING;
        IBackendInitializerObject backendObject = this.convertObject(object);

        if (backendObject == null)
            vse = VisitorStateEnum.COMPLETE;
        else if ((backendObject.getTypeEnum() == ETypeData.FB_PTR) || (backendObject.getTypeEnum() == ETypeData.FCT_PTR)) {
            this.placeObject(backendObject);
        } else {
            // Uses the referenced template's stored size and largest member, so that template must
            // already have been laid out by this visitor.
            IInitializerTemplate reference = this.templateList.getInstanceTemplateByName(backendObject.getReferenceName());
            IBackendInitializerTemplate template = this.convertTemplate(reference);

            if (template == null)
                vse = VisitorStateEnum.COMPLETE;
            else {
                long numElements = 1;
                IRange[] count = backendObject.getCount();
                if (count != null) {
                    for (IRange range : count) {
                        // Bounds are inclusive and dimensions multiply; [0..1, 0..2] gives 6
                        // elements.
                        numElements = numElements * (range.upper() - range.lower() + 1);
                    }
                }

                long size = template.getSize();
                long largestElementOfTemplate = template.getSizeOfLargestElement();

                //if the member element is a POINTER -> size/larges element is always the size of the adress
                if (object.getTypeEnum() == ETypeData.PTR) {
                    size = 8;
                    largestElementOfTemplate = 8;
                }

                // The member is aligned to the largest member of its template, not to the
                // template's total size.
                this.offset = this.alignOffset(largestElementOfTemplate, this.offset);
                backendObject.setSize(size);
                backendObject.setOffset(this.offset);

                // Arrays take element size times element count, with no gap between elements.
                this.offset += backendObject.getSize() * numElements;

                if (largestElementOfTemplate > this.largestElementSize)
                    this.largestElementSize = largestElementOfTemplate;
            }
        }
        return vse;
    }


    /**
     * Helper method for casting {@link IInitializerTemplate} to {@link IBackendInitializerTemplate}
     *
     * @param template the element which should be converted
     * @return The converted element or if an error occurred null
     */
    private IBackendInitializerTemplate convertTemplate(IInitializerTemplate template) {
        IBackendInitializerTemplate backendTemplate = null;
        try {
            backendTemplate = InstanceDataConverter.castInitializerTemplate(template);
        } catch (InternalCompilerBackendException e) {
            this.errors.add(e);
        }
        return backendTemplate;
    }


    /**
     * Helper method for casting {@link IInitializerObject} to {@link IBackendInitializerObject}
     *
     * @param object the element which should be converted
     * @return The converted element or if an error occurred null
     */
    private IBackendInitializerObject convertObject(IInitializerObject object) {
        IBackendInitializerObject backendObject = null;
        try {
            backendObject = InstanceDataConverter.castInitializerObject(object);
        } catch (InternalCompilerBackendException e) {
            this.errors.add(e);
        }
        return backendObject;
    }


    /**
     * Aligns the offset to the max alignment and the given alignment (last one is only done if the alignment is smaller
     * than the max alignment)
     *
     * @param alignment The wanted alignment
     * @param offset    The offset which must be aligned
     * @return The aligned offset
     */
    private long alignOffset(long alignment, long offset) {
        // No member is aligned to more than maxAlignment, even if it is larger.
        if (alignment > this.maxAlignment)
            alignment = this.maxAlignment;

        long intermediate = 0;
        // An alignment of 0 or 1 leaves the offset unchanged.
        if (alignment <= 1)
            intermediate = offset;
        else {
            // Rounds up to the next multiple of the alignment; the mask assumes a power of two.
            // Offset 5 with alignment 4 gives 8.
            intermediate = ((offset + alignment - 1) & (-alignment));
        }
        return intermediate;
    }


    /**
     * Places an {@link IBackendInitializerObject} inside the current template
     *
     * @param object The object which will be aligned
     */
    private void placeObject(IBackendInitializerObject object) {
        // The size comes from the data type and overwrites any size already set on the object.
        long size = object.getTypeEnum().getSize();
        long numElements = 1;
        IRange[] count = object.getCount();
        if (count != null) {
            for (IRange range : count) {
                numElements = numElements * (range.upper() - range.lower() + 1);
            }
        }

        // Pointers always take 8 bytes, whatever their type's own size.
        if (object.getTypeEnum() == ETypeData.PTR)
            size = 8;

        this.offset = this.alignOffset(size, this.offset);
        object.setOffset(this.offset);
        object.setSize(size);

        this.offset += size * numElements;

        // Records the uncapped size; alignOffset applies the cap when it is used.
        if (this.largestElementSize < size)
            this.largestElementSize = size;
    }


    /**
     * Resets the visitor for a new run
     */
    private void reset() {
        this.offsetStack.clear();
        this.largestElementStack.clear();

        this.offset = 0;
        this.largestElementSize = 0;

        this.errors.clear();
    }
}
