package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerObject;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInitializerTemplate;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerTemplate;
import com.dravera.ssp.compiler.constants.EBackendTypes;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Visitor to convert a tree structure of an {@link IInitializerTemplate} and all contained {@link IInitializerObject}
 * to a {@link java.nio.ByteBuffer} containing all the values
 *
 * @see IInitializerTemplate
 * @see IInitializerObject
 */
public class InitBufferVisitor extends ALnsInstanceTemplateVisitor {
    /**
     * Stays null until a template is passed to the constructor or a POU template begins;
     * writeValue needs it to be set.
     */
    private ByteBuffer buffer = null;
    private final EBackendTypes backendType;
    private final List<Exception> errors = new ArrayList<>();
    /**
     * Top entry is the absolute byte offset in the buffer of the structure whose members are being
     * written; member offsets are added to it.
     */
    private final LinkedList<Long> offsetStack = new LinkedList<>();


    /**
     * Constructor
     *
     * @param template    The template which should be placed in the {@link ByteBuffer}
     * @param backendType The architecture of the target
     */
    public InitBufferVisitor(IBackendInitializerTemplate template, EBackendTypes backendType) {
        this.backendType = backendType;
        if (template != null) {
            // Base offset 0, so top-level members are written at their own offsets.
            this.offsetStack.push((long) 0);
            // ByteBuffer.allocate fills with zeros, so padding and any member never written stay
            // zero.
            this.buffer = ByteBuffer.allocate((int) template.getSize());
            // Sets the target's byte order for every multi-byte put below.
            this.buffer.order(this.backendType.getByteOrder());
        }
    }


    /**
     * Returns the target:{@link ByteBuffer}
     *
     * @return The filled {@link ByteBuffer} or null if no buffer has been allocated
     */
    public ByteBuffer getBuffer() {
        return this.buffer;
    }


    /**
     * Does this visitor generated errors
     *
     * @return true if there were errors; false if there are no known errors
     */
    public boolean hasErrors() {
        return (this.errors.size() > 0);
    }


    /**
     * Gets the {@link List} of {@link Exception} which were thrown during the visit of the template list
     * or subclasses
     *
     * @return List of Exceptions (empty if there are no errors)
     */
    public List<Exception> getErrors() {
        return this.errors;
    }

    @Override
    public VisitorStateEnum actOnInitializerTemplateBegin(IInitializerTemplate template) {
        VisitorStateEnum vse = VisitorStateEnum.WORKING;
        IBackendInitializerTemplate backendTemplate = convertTemplate(template);

        if (backendTemplate == null)
            vse = VisitorStateEnum.COMPLETE;
        else {
            // Each POU gets a new buffer that replaces the previous one, so getBuffer returns only
            // the buffer of the last POU visited.
            if (backendTemplate.getTypeEnum() == ETypeData.POU) {
                this.offsetStack.push((long) 0);
                this.buffer = ByteBuffer.allocate((int) backendTemplate.getSize());
                this.buffer.order(this.backendType.getByteOrder());
            }
        }
        return vse;
    }

    @Override
    public VisitorStateEnum actOnInitializerTemplateEnd(IInitializerTemplate template) {
        VisitorStateEnum vse = VisitorStateEnum.WORKING;
        IBackendInitializerTemplate backendTemplate = convertTemplate(template);

        if (backendTemplate == null)
            vse = VisitorStateEnum.COMPLETE;
        else {
            if (backendTemplate.getTypeEnum() == ETypeData.POU) {
                // Matches the push in actOnInitializerTemplateBegin; non-POU templates push
                // nothing and so pop nothing.
                this.offsetStack.pop();
            }
        }
        return vse;
    }

    @Override
    public VisitorStateEnum actOnBaseObjectBegin(IInitializerObject object) {
        VisitorStateEnum vse = VisitorStateEnum.WORKING;
        IBackendInitializerObject backendObject = convertObject(object);
        // Offset within the array, relative to the object's own offset.
        long offset = 0;

        if (backendObject == null)
            vse = VisitorStateEnum.COMPLETE;
        else {
            IRange[] count = backendObject.getCount();
            if (count != null && count.length > 0) {
                for (IRange range : count) {
                    // Bounds are inclusive and each element advances by the value's size; a 4-byte
                    // element with range 1..3 is written at offsets 0, 4 and 8.
                    for (long i = range.lower(); i <= range.upper(); i++) {
                        offset += this.writeValue(backendObject, offset);
                    }
                }
            } else {
                // A non-array value is written at the object's own offset.
                this.writeValue(backendObject, 0);
            }
        }
        return vse;
    }

    @Override
    public VisitorStateEnum actOnStructureObjectBegin(IInitializerObject object) {
        VisitorStateEnum vse = VisitorStateEnum.WORKING;
        IBackendInitializerObject backendObject = convertObject(object);

        if (backendObject == null)
            vse = VisitorStateEnum.COMPLETE;
        else {
            // FB and function pointers are written as one value and their members are not visited.
            if ((object.getTypeEnum() == ETypeData.FB_PTR) || object.getTypeEnum() == ETypeData.FCT_PTR) {
                vse = VisitorStateEnum.NO_TRAVERSAL;
                this.writeValue(backendObject, 0);
            } else {
                Long offset = backendObject.getOffset();
                // A nested structure's base is the parent's base plus its member offset; parent at
                // 16 and member offset 8 puts its members relative to 24.
                this.offsetStack.push(offset + this.offsetStack.peek());
            }
        }
        return vse;
    }

    @Override
    public VisitorStateEnum actOnStructureObjectEnd(IInitializerObject object) {
        VisitorStateEnum vse = VisitorStateEnum.WORKING;
        IBackendInitializerObject backendObject = convertObject(object);

        if (backendObject == null)
            vse = VisitorStateEnum.COMPLETE;
        else if ((backendObject.getTypeEnum() == ETypeData.FB_PTR) || backendObject.getTypeEnum() == ETypeData.FCT_PTR) {
            vse = VisitorStateEnum.WORKING;
        } else {
            this.offsetStack.pop();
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
        // A failed cast is recorded and yields null, which makes the visit methods return
        // COMPLETE.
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
     * writes the value of the {@link IBackendInitializerObject} into the {@link ByteBuffer}
     *
     * @param object        The object which must be written into the byte buffer
     * @param elementOffset The offset of the current element when the object is an array
     * @return The size of the data which was written into the buffer
     */
    private long writeValue(IBackendInitializerObject object, long elementOffset) {
        long size = 0;

        if (object != null) {
            long offset = object.getOffset();
            Number valueObject = object.getValueObject();

            // Only REAL and LREAL go through the float puts; every other 4- or 8-byte type is
            // written as an integer.
            boolean float_val = (object.getTypeEnum() == ETypeData.REAL) || (object.getTypeEnum() == ETypeData.LREAL);

            size = object.getSize();

            // Sizes other than 1, 2, 4 and 8 write nothing, but the size is still returned, so
            // array offsets still advance.
            switch ((int) object.getSize()) {
                case 1:
                    // Absolute index = structure base + member offset + element offset; the
                    // indexed put does not move the buffer position.
                    this.buffer.put((int) (this.offsetStack.peek() + offset + elementOffset), valueObject.byteValue());
                    break;
                case 2:
                    this.buffer.putShort((int) (this.offsetStack.peek() + offset + elementOffset), valueObject.shortValue());
                    break;
                case 4:
                    if (float_val)
                        this.buffer.putFloat((int) (this.offsetStack.peek() + offset + elementOffset), valueObject.floatValue());
                    else
                        this.buffer.putInt((int) (this.offsetStack.peek() + offset + elementOffset), valueObject.intValue());
                    break;
                case 8:
                    if (float_val)
                        this.buffer.putDouble((int) (this.offsetStack.peek() + offset + elementOffset), valueObject.doubleValue());
                    else
                        this.buffer.putLong((int) (this.offsetStack.peek() + offset + elementOffset), valueObject.longValue());
                    break;
            }
        }
        return size;
    }
}
