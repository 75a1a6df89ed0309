/*
 * Holds a memory location, an offset and a list of template descriptions, and can write its state
 * to and rebuild it from a flat list of named parameters. addParameters appends the memory
 * location and then one "list" entry per template description, each carrying the ido and idt names
 * as child parameters; setParameter reads entries back by name, with readTemplateDescription
 * turning each child group into a TemplateDescription. Both defer to the superclass first.
 */
package com.dravera.ssp.compiler.common.model.icode.loadAndStore;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.interfaces.ITemplateDescription;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.Parameter;
import com.dravera.ssp.compiler.common.model.icode.TemplateDescription;
import com.dravera.ssp.compiler.constants.EMemoryLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Icode that adds an offset to an address in a memory location.
 */
public class AddOffsetToAddressICode extends AICode {

    private static final long serialVersionUID = 7122101742231486290L;
    // Parameter keys
    private static final String IDT_NAME_KEY = "idtName";
    /**
     * Child parameter names inside each template description entry;
     * addTemplateDescriptionParameters writes them and readTemplateDescription matches them, so
     * both must use the same keys.
     */
    private static final String IDO_NAME_KEY = "idoName";
    /**
     * Shared by every template description entry, so the parameter list may hold several entries
     * with this name; each one setParameter sees adds one description.
     */
    private static final String TEMPLATE_DESCRIPTIONS_KEY = "templateDescriptions";
    private static final String MEMORY_LOCATION_KEY = "memoryLocation";

    /**
     * Null until set; addParameters calls name() on it, so it must be set before the node is
     * serialized.
     */
    private EMemoryLocation memoryLocation;
    private long offset;
    /**
     * Final and returned live by its getter, so callers fill it in place; setParameter only
     * appends to it and never clears it.
     */
    private final List<ITemplateDescription> templateDescriptions = new ArrayList<ITemplateDescription>();

    public AddOffsetToAddressICode() {
        icodeType = EICodeTypes.ADD_OFFSET_TO_ADDRESS;
    }

    @Override
    public void acceptMCodeVisitor(final IMCodeVisitor visitor)
            throws InternalCompilerBackendException {
        visitor.visitAddOffsetToAddressICode(this);
    }

    /**
     * Getter for memory location.
     * 
     * @return memoryLocation
     */
    public EMemoryLocation getMemoryLocation() {
        return memoryLocation;
    }

    /**
     * Setter for memory location.
     * 
     * @param memoryLocation
     *            to set
     */
    public void setMemoryLocation(final EMemoryLocation memoryLocation) {
        this.memoryLocation = memoryLocation;
    }

    /**
     * Getter for the offset.
     * 
     * @return offset
     */
    public long getOffset() {
        return offset;
    }

    /**
     * Setter for the offset.
     * 
     * @param offset
     *            to set
     */
    public void setOffset(final long offset) {
        this.offset = offset;
    }

    /**
     * Getter for the list of template descriptions.
     * 
     * @return list of template descriptions.
     */
    public List<ITemplateDescription> getTemplateDescriptions() {
        return templateDescriptions;
    }

    @Override
    public void addParameters(final List<IILParameter> iILParameterList) {
        super.addParameters(iILParameterList);
        // Positions continue after whatever the superclass added: with three entries already
        // present, the memory location gets position 3 and the descriptions 4, 5 and so on.
        int parameterPosition = iILParameterList.size();

        // Add the memory location
        final Parameter memoryLocationParameter = new Parameter(
                memoryLocation.name(), String.class.getName(), //
                parameterPosition++, MEMORY_LOCATION_KEY);
        iILParameterList.add(memoryLocationParameter);

        // Add the template descriptions
        for (final ITemplateDescription templateDescription : templateDescriptions) {
            // The value is a fixed placeholder; the description itself travels in the child
            // parameters.
            final Parameter templateDescriptionParameter = new Parameter(
                    "list", String.class.getName(), //
                    parameterPosition++, TEMPLATE_DESCRIPTIONS_KEY);
            addTemplateDescriptionParameters(
                    templateDescriptionParameter.getChildParameters(),
                    templateDescription);
            iILParameterList.add(templateDescriptionParameter);
        }
    }

    @Override
    public void setParameter(final IILParameter p_parameter) {
        super.setParameter(p_parameter);

        if (p_parameter.get_name().equals(MEMORY_LOCATION_KEY)) {
            // Enum valueOf throws IllegalArgumentException for a name with no matching constant.
            memoryLocation = EMemoryLocation.valueOf(p_parameter.get_value());
        }

        else if (p_parameter.get_name().equals(TEMPLATE_DESCRIPTIONS_KEY)) {
            readTemplateDescription(p_parameter.getChildParameters());
        }
    }

    private void addTemplateDescriptionParameters(
            final List<IILParameter> p_parameterList,
            final ITemplateDescription p_templateDescription) {

        // Child positions are always 1 and 2, independent of the entry's position in the outer
        // list.
        p_parameterList.add(new Parameter(p_templateDescription.getIdoName(),
                String.class.getName(), 1L, IDO_NAME_KEY));

        p_parameterList.add(new Parameter(p_templateDescription.getIdtName(),
                String.class.getName(), 2L, IDT_NAME_KEY));
    }

    private void readTemplateDescription(
            final List<IILParameter> iILParameterList) {
        // A missing child leaves its name null, child order does not matter, and a repeated key
        // keeps the last value.
        String idoName = null;
        String idtName = null;
        for (final IILParameter tempParameter : iILParameterList) {
            if (tempParameter.get_name().equals(IDO_NAME_KEY)) {
                idoName = tempParameter.get_value();
            } else if (tempParameter.get_name().equals(IDT_NAME_KEY)) {
                idtName = tempParameter.get_value();
            }
        }
        // TemplateDescription takes idtName first, the reverse of the order the children are
        // written in.
        final TemplateDescription templateDescription = new TemplateDescription(
                idtName, idoName);
        templateDescriptions.add(templateDescription);
    }
    
    

}
