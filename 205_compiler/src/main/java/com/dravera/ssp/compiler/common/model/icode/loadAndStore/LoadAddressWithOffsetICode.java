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
 * The Class LoadAddressWithOffsetICode.
 */
public class LoadAddressWithOffsetICode extends AICode {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 6756818210707043349L;

	/** The Constant PARAM_IDT_NAME. */
	private static final String PARAM_IDT_NAME = "idtName";

	/** The Constant PARAM_IDO_NAME. */
	private static final String PARAM_IDO_NAME = "idoName";

	/** The Constant PARAM_TEMPLATE_DESCRIPTIONS. */
	private static final String PARAM_TEMPLATE_DESCRIPTIONS = "templateDescriptions";

	/** The Constant PARAM_MEMORY_LOCATION. */
	private static final String PARAM_MEMORY_LOCATION = "memoryLocation";

	/** The memory location. */
	private EMemoryLocation memoryLocation;

	/** The template descrptions. */
	private final List<ITemplateDescription> templateDescriptions = new ArrayList<ITemplateDescription>();

	/** The offset. */
	private long offset;

	/** The stack size. */
	private long stackSize;

	/**
	 * Instantiates a new load address with offset icode.
	 */
	public LoadAddressWithOffsetICode() {
		// memoryLocation stays null until set, and addParameters calls name() on it, so it must be
		// set before serializing. offset and stackSize are never serialized and read back as 0.
		this.icodeType = EICodeTypes.LOAD_ADDRESS_WITH_OFFSET;
	}

	@Override
	public void acceptMCodeVisitor(final IMCodeVisitor visitor) throws InternalCompilerBackendException {
		visitor.visitLoadAddressWithOffsetICode(this);
	}

	/**
	 * Gets the memory location.
	 *
	 * @return the memory location
	 */
	public EMemoryLocation getMemoryLocation() {
		return this.memoryLocation;
	}

	/**
	 * Sets the memory location.
	 *
	 * @param memoryLocation
	 *            the new memory location
	 */
	public void setMemoryLocation(final EMemoryLocation memoryLocation) {
		this.memoryLocation = memoryLocation;
	}

	/**
	 * Gets the template descrptions.
	 *
	 * @return the template descrptions
	 */
	public List<ITemplateDescription> getTemplateDescrptions() {
		// Returns the live list; there is no setter, so callers fill it through this reference.
		return this.templateDescriptions;
	}

	/**
	 * Gets the offset.
	 *
	 * @return the offset
	 */
	public long getOffset() {
		return this.offset;
	}

	/**
	 * Sets the offset.
	 *
	 * @param offset
	 *            the new offset
	 */
	public void setOffset(final long offset) {
		this.offset = offset;
	}

	/**
	 * Gets the stack size.
	 *
	 * @return the stack size
	 */
	public long getStackSize() {
		return this.stackSize;
	}

	/**
	 * Sets the stack size.
	 *
	 * @param stackSize
	 *            the new stack size
	 */
	public void setStackSize(final long stackSize) {
		this.stackSize = stackSize;
	}

	@Override
	public void addParameters(final List<IILParameter> params) {

		super.addParameters(params);
		Parameter parameter;
		// Numbering continues after the superclass entries.
		int paramNumber = params.size();
		params.add(new Parameter(this.memoryLocation.name(), String.class.getName(), paramNumber++,
				PARAM_MEMORY_LOCATION));

		// Each description becomes its own parameter with the same name and the value "list". Its
		// names go into child parameters, so an empty list writes none.
		for (final ITemplateDescription description : this.templateDescriptions) {
			parameter = new Parameter("list", String.class.getName(), paramNumber++, PARAM_TEMPLATE_DESCRIPTIONS);
			writeTemplateDescription(parameter.getChildParameters(), description);
			params.add(parameter);
		}

	}

	/**
	 * Each template description parameter appends one entry. The list is never cleared, so reading
	 * the same parameters twice into one instance duplicates descriptions.
	 */
	@Override
	public void setParameter(final IILParameter param) {

		super.setParameter(param);

		if (param.get_name().equals(PARAM_MEMORY_LOCATION)) {
			this.memoryLocation = EMemoryLocation.valueOf(param.get_value());
		} else if (param.get_name().equals(PARAM_TEMPLATE_DESCRIPTIONS)) {
			readTemplateDescription(param.getChildParameters());
		}
	}

	/**
	 * Write template description.
	 *
	 * @param params
	 *            the params
	 * @param description
	 *            the description
	 */
	private void writeTemplateDescription(final List<IILParameter> params, final ITemplateDescription description) {
		// Child numbers are fixed at 1 and 2 for every description.
		params.add(new Parameter(description.getIdoName(), String.class.getName(), 1L, PARAM_IDO_NAME));
		params.add(new Parameter(description.getIdtName(), String.class.getName(), 2L, PARAM_IDT_NAME));
	}

	/**
	 * Read template description.
	 *
	 * @param params
	 *            the params
	 */
	private void readTemplateDescription(final List<IILParameter> params) {
		// A missing child leaves its name null in the created description.
		String ido = null;
		String idt = null;
		for (final IILParameter param : params) {
			if (param.get_name().equals(PARAM_IDO_NAME)) {
				ido = param.get_value();
			} else if (param.get_name().equals(PARAM_IDT_NAME)) {
				idt = param.get_value();
			}
		}
		final TemplateDescription description = new TemplateDescription(idt, ido);
		this.templateDescriptions.add(description);
	}

}
