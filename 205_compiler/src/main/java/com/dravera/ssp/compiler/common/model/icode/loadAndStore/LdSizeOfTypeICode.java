package com.dravera.ssp.compiler.common.model.icode.loadAndStore;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.Parameter;

import java.util.List;

/**
 * The Class LdSizeOfTypeICode.
 */
public class LdSizeOfTypeICode extends AICode {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1875968494802053377L;

	/** The name of the datatype. */
	private String nameOfDatatype;

	/** The size of the datatype in bytes. */
	private int sizeOfDatatype;

	/**
	 * Instantiates a new ld size of type icode.
	 */
	public LdSizeOfTypeICode() {
		// The name stays null and the size 0 until the setters or setParameter fill them.
		this.icodeType = EICodeTypes.LD_SIZE_OF_TYPE;
		this.nameOfDatatype = null;
		this.sizeOfDatatype = 0;
	}

	@Override
	public void acceptMCodeVisitor(final IMCodeVisitor visitor) throws InternalCompilerBackendException {
		visitor.visitLdSizeOfTypeICode(this);

	}

	/**
	 * Gets the name of the datatype.
	 *
	 * @return the name of the datatype
	 */
	public String getNameOfDatatype() {
		return this.nameOfDatatype;
	}

	/**
	 * Gets the size of the datatype.
	 *
	 * @return the size of the datatype in bytes
	 */
	public int getSizeOfDatatype() {
		return this.sizeOfDatatype;
	}

	/**
	 * Sets the name of the data type.
	 *
	 * @param name
	 *            the name of the datatype
	 */
	public void setNameOfDatatype(final String name) {
		this.nameOfDatatype = name;
	}

	/**
	 * Sets the size of the datatype.
	 *
	 * @param size
	 *            the size of the datatype in bytes
	 */
	public void setSizeOfDatatype(final int size) {
		this.sizeOfDatatype = size;
	}

	@Override
	public void addParameters(final List<IILParameter> params) {

		super.addParameters(params);
		// Numbering continues after the superclass entries.
		int counter = params.size();

		// A null name is passed on as the parameter value unchanged.
		params.add(new Parameter(this.nameOfDatatype, String.class.getName(), counter++,
				"nameOfDatatype"));
		params.add(new Parameter(Integer.toString(this.sizeOfDatatype), int.class.getName(), counter++,
				"sizeOfDatatype"));
	}

	@Override
	public void setParameter(final IILParameter param) {

		super.setParameter(param);

		// These literal names must stay identical to those written in addParameters.
		if (param.get_name().equals("nameOfDatatype")) {
			this.nameOfDatatype = param.get_value();
		} else if (param.get_name().equals("sizeOfDatatype")) {
			// A non-numeric size makes parseInt throw NumberFormatException.
			this.sizeOfDatatype = Integer.parseInt(param.get_value());
		}
	}
}
