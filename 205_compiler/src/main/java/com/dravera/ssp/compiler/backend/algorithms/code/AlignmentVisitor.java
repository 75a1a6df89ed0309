/*
 * Fills in the offsets and sizes that intermediate-code instructions need for code generation, one
 * visit method per instruction kind, using the visit methods it overrides from MBaseVisitor. It
 * reads offsets and sizes already held by templates and instance objects; it does not compute them
 * itself. Every variable offset comes from resolveVariableOffset, which picks a template by memory
 * location and then finds the named object in it. Heap lookups use the template list, which can be
 * replaced by the setter between visits. Stack lookups and all stack sizes use the one stack
 * template given to the constructor.
 */
package com.dravera.ssp.compiler.backend.algorithms.code;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplate;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.ITemplateDescription;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.icode.common.CalICode;
import com.dravera.ssp.compiler.common.model.icode.common.EntryICode;
import com.dravera.ssp.compiler.common.model.icode.common.ExitICode;
import com.dravera.ssp.compiler.common.model.icode.common.InitPouICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.AddOffsetToAddressICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ComputeAndAddConstantOffsetICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ComputeAndAddOffsetICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LdSizeOfTypeICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LoadAddressWithOffsetICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ReadMemoryToRegisterICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteMaskICode;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.WriteRegisterToMemoryICode;
import com.dravera.ssp.compiler.common.model.icode.stackops.PushComplexTypeICode;
import com.dravera.ssp.compiler.constants.EMemoryLocation;

/**
 * Computes and sets offsets and sizes needed by code generation.
 * 
 */
public class AlignmentVisitor extends MBaseVisitor {

    /**
     * Searched by name for heap variables and for the sizes of complex types. Replacing it through
     * the setter changes the lookups of every later visit.
     */
    private IBackendInstanceTemplateList<IInstanceTemplate> instanceTemplates = null;
    /**
     * Every STACK-location lookup resolves inside this template, whatever idt name the instruction
     * carries. Its size is copied into many instructions as the stack size.
     */
    private final IBackendInstanceTemplate stackTemplate;

    /**
     * Constructor of the AlignmentVisitor requires a list of all instance
     * templates of the model and the template of the stack.
     * 
     * @param templates
     * @param stackTemplate
     */
    public AlignmentVisitor(final IBackendInstanceTemplateList<IInstanceTemplate> templates,
            final IBackendInstanceTemplate stackTemplate) {
        super();
        this.instanceTemplates = templates;
        this.stackTemplate = stackTemplate;
    }

    /**
     * Returns all instance templates of this model.
     */
    public IBackendInstanceTemplateList<IInstanceTemplate> getInstanceTemplates() {
        return this.instanceTemplates;
    }

    /**
     * Sets all instance templates of the model.
     * 
     * @param instanceTemplates
     */
    public void setInstanceTemplates(final IBackendInstanceTemplateList<IInstanceTemplate> instanceTemplates) {
        this.instanceTemplates = instanceTemplates;
    }

    @Override
    public void visitInitPouICode(final InitPouICode instruction) throws InternalCompilerBackendException {

        // The POU instance variable lives on the heap. The three init fields sit at fixed
        // distances after its pointer: a pointer offset of 40 gives 48, 52 and 56.
        final long instancePointerOffset = this.resolveVariableOffset(EMemoryLocation.HEAP, instruction.getIdtName(), instruction.getIdoName());
        final long offsetOffset = instancePointerOffset + 8;
        final long sizeOffset = instancePointerOffset + 12;
        final long dataPtrOffset = instancePointerOffset + 16;

        // The setters take int, so the long offsets are narrowed here.
        instruction.setOffsetInstancePointer((int) instancePointerOffset);
        instruction.setOffsetInitOffset((int) offsetOffset);
        instruction.setOffsetInitSize((int) sizeOffset);
        instruction.setOffsetInitDataPtr((int) dataPtrOffset);
    }

    @Override
    public void visitCalICode(final CalICode instruction) throws InternalCompilerBackendException {
        final long instancePointerOffset = this.resolveVariableOffset(EMemoryLocation.HEAP, instruction.getIdtName(), instruction.getIdoName());
        // The code index sits 4 past the instance pointer, so a pointer at 40 puts it at 44.
        final long offsetOffset = instancePointerOffset + 4;

        instruction.setOffsetInstancePointer((int) instancePointerOffset);
        instruction.setOffsetCodeIndex((int) offsetOffset);
    }

    @Override
    public void visitLdSizeOfTypeICode(final LdSizeOfTypeICode instruction) throws InternalCompilerBackendException {
        // The datatype is resolved by name among the heap templates. castInstanceTemplate throws
        // InternalCompilerBackendException if the template is not a backend template.
        final IInstanceTemplate instanceTemplate = this.instanceTemplates.getInstanceTemplateByName(instruction.getNameOfDatatype());
        final IBackendInstanceTemplate castInstanceTemplate = InstanceDataConverter.castInstanceTemplate(instanceTemplate);
        final long size = castInstanceTemplate.getSize();
        instruction.setSizeOfDatatype((int) size);
    }

    @Override
    public void visitPushComplexTypeICode(final PushComplexTypeICode instruction) throws InternalCompilerBackendException {
        final IInstanceTemplate instanceTemplate = this.instanceTemplates.getInstanceTemplateByName(instruction.getIdtName());
        final IBackendInstanceTemplate castInstanceTemplate = InstanceDataConverter.castInstanceTemplate(instanceTemplate);
        // The size is set on the instruction before the base class visit runs.
        instruction.setIdtSize(castInstanceTemplate.getSize());
        super.visitPushComplexTypeICode(instruction);
    }

    @Override
    public void visitReadMemoryToRegisterICode(final ReadMemoryToRegisterICode instruction) throws InternalCompilerBackendException {
        // The instruction's memory location decides whether the idt name is used (HEAP) or ignored
        // in favour of the stack template (STACK).
        final long varOffset = this.resolveVariableOffset(instruction.getMemoryLocation(), instruction.getIdtName(),
                instruction.getIdoName());
        instruction.setVariableOffset(varOffset);
        // Stack size is set alongside the offset, as for the write, mask, address and
        // computed-offset instructions.
        instruction.setStackSize(this.stackTemplate.getSize());
    }

    @Override
    public void visitWriteRegisterToMemoryICode(final WriteRegisterToMemoryICode instruction) throws InternalCompilerBackendException {

        final long varOffset = this.resolveVariableOffset(instruction.getMemoryLocation(), instruction.getIdtName(),
                instruction.getIdoName());
        instruction.setVariableOffset(varOffset);
        instruction.setStackSize(this.stackTemplate.getSize());
    }

    @Override
    public void visitLoadAddressWithOffsetICode(final LoadAddressWithOffsetICode instruction) throws InternalCompilerBackendException {

        // The final offset is the sum of each description's variable offset, all resolved with the
        // instruction's one memory location. With descriptions resolving to 24 and 8 the result is
        // 32; an empty list leaves 0.
        long offset = 0;

        for (final ITemplateDescription templateDescription : instruction.getTemplateDescrptions()) {
            final long varOffset = this.resolveVariableOffset(instruction.getMemoryLocation(), templateDescription.getIdtName(),
                    templateDescription.getIdoName());
            offset += varOffset;
        }

        instruction.setOffset(offset);

        instruction.setStackSize(this.stackTemplate.getSize());
    }

    @Override
    public void visitAddOffsetToAddressICode(final AddOffsetToAddressICode instruction) throws InternalCompilerBackendException {

        long offset = 0;

        // The same summation as the load-address case, but no stack size is set for this
        // instruction.
        for (final ITemplateDescription templateDescription : instruction.getTemplateDescriptions()) {
            final long varOffset = this.resolveVariableOffset(instruction.getMemoryLocation(), templateDescription.getIdtName(),
                    templateDescription.getIdoName());
            offset += varOffset;
        }

        instruction.setOffset(offset);
    }

    @Override
    public void visitComputeAndAddOffsetICode(final ComputeAndAddOffsetICode instruction) throws InternalCompilerBackendException {

        // An elementary element uses its type's own size. Any other element type is looked up as a
        // template by its idt name, and that template's size is used.
        if (instruction.isElementaryType()) {
            instruction.setElementSize(instruction.getElementType().getTypeSize());
        } else {
            final IInstanceTemplate instanceTemplate = this.instanceTemplates.getInstanceTemplateByName(instruction
                    .getIdtNameOfElementType());
            final IBackendInstanceTemplate castInstanceTemplate = InstanceDataConverter.castInstanceTemplate(instanceTemplate);
            final long elementSize = castInstanceTemplate.getSize();
            instruction.setElementSize(elementSize);
        }

        // The offset of the variable named by the instruction's idt/ido pair is stored in addition
        // to the element size.
        final long varOffset = this.resolveVariableOffset(instruction.getMemoryLocation(), instruction.getIdtName(),
                instruction.getIdoName());
        instruction.setValueOffset(varOffset);

        instruction.setStackSize(this.stackTemplate.getSize());

    }

    @Override
    public void visitComputeAndAddConstantOffsetICode(final ComputeAndAddConstantOffsetICode instruction)
            throws InternalCompilerBackendException {

        // The constant-offset variant only needs the element size; no variable offset or stack
        // size is set here.
        if (instruction.isElementaryType()) {
            instruction.setElementSize(instruction.getElementType().getTypeSize());
        } else {
            final IInstanceTemplate instanceTemplate = this.instanceTemplates.getInstanceTemplateByName(instruction
                    .getIdtNameOfElementType());
            final IBackendInstanceTemplate castInstanceTemplate = InstanceDataConverter.castInstanceTemplate(instanceTemplate);
            final long elementSize = castInstanceTemplate.getSize();
            instruction.setElementSize(elementSize);
        }
    }

    @Override
    public void visitWriteMaskICode(final WriteMaskICode instruction) throws InternalCompilerBackendException {
        // The mask write gets the same variable offset and stack size as a plain
        // register-to-memory write.
        final long varOffset = this.resolveVariableOffset(instruction.getMemoryLocation(), instruction.getIdtName(),
                instruction.getIdoName());
        instruction.setVariableOffset(varOffset);
        instruction.setStackSize(this.stackTemplate.getSize());
    }

    @Override
    public void visitEntryICode(final EntryICode instruction) throws InternalCompilerBackendException {
        // Entry and exit instructions need nothing but the stack size.
        instruction.setStackSize(this.stackTemplate.getSize());
    }

    @Override
    public void visitExitICode(final ExitICode instruction) throws InternalCompilerBackendException {
        instruction.setStackSize(this.stackTemplate.getSize());
    }

    /**
     * Resolves the offset of a variable identified by idt- and ido-name.
     * 
     * @param location
     * @param idtName
     * @param idoName
     * @throws InternalCompilerBackendException
     */
    private long resolveVariableOffset(final EMemoryLocation location, final String idtName, final String idoName)
            throws InternalCompilerBackendException {
        // HEAP resolves the template by idtName among the instance templates, while STACK always
        // uses the stack template. Any other location throws before any lookup.
        IInstanceTemplate instanceTemplate = null;
        switch (location) {
        case HEAP:
            instanceTemplate = this.instanceTemplates.getInstanceTemplateByName(idtName);
            break;
        case STACK:
            instanceTemplate = this.stackTemplate;
            break;
        default:
            throw new InternalCompilerBackendException("AlignmentVisitor: No InstanceObject found!");
        }

        // A heap name with no template reaches this check, as does a null stack template; the
        // exception names the idt that was asked for.
        if (instanceTemplate == null) {
            final String msg = String.format("AlignmentVisitor: Template %s not found", idtName);
            throw new InternalCompilerBackendException(msg);
        }

        // The object is found by ido name inside the chosen template. A missing object throws
        // rather than returning a default offset.
        final IInstanceObject instanceObject = instanceTemplate.getInstanceObjectByName(idoName);
        if (instanceObject == null) {
            throw new InternalCompilerBackendException("AlignmentVisitor: No InstanceObject found!");
        }

        // The result is the offset stored on the object as a backend instance object; the cast
        // throws if the object is of another kind.
        final IBackendInstanceObject castInstanceObject = InstanceDataConverter.castInstanceObject(instanceObject);
        return castInstanceObject.getOffset();
    }

}
