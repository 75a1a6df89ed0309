package com.dravera.ssp.compiler.common.model.icode.common;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IILParameter;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;
import com.dravera.ssp.compiler.common.model.icode.Parameter;

import java.util.List;

/**
 * JmpCI jumps to a specific label if the condition matches.
 *
 * @see com.dravera.ssp.compiler.common.model.icode.IICode
 * @see com.dravera.ssp.compiler.common.model.icode.AICode
 *
 */
public class JmpCICode extends AICode {

    /**
     * The serial version UID.
     */
    private static final long serialVersionUID = 1015076758251315045L;

    /**
     * Text representation of the label.
     */
    private String label;

    /**
     * Reference to the label.
     */
    private LabelICode labelICode;

    /**
     * Creates a new {@link JmpCICode}.
     */
    public JmpCICode() {
        this.icodeType = EICodeTypes.JMPC;
        // The label starts empty rather than null so that addParameters can call getClass() on it
        // before setLabel is used.
        this.label = "";
        // The reference stays null until setLabelICode is called. It is never written as a
        // parameter.
        this.labelICode = null;
    }

    /* (non-Javadoc)
     * @see com.dravera.ssp.compiler.common.model.icode.IICode#acceptMCodeVisitor(com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor)
     */
    @Override
    public void acceptMCodeVisitor(IMCodeVisitor visitor) throws InternalCompilerBackendException {
        visitor.visitJmpCICode(this);
    }

    /**
     * Gets label.
     *
     * @return Value of label.
     */
    public String getLabel() {
        return this.label;
    }

    /**
	 * @return the labelICode
	 */
	public LabelICode getLabelICode() {
		return this.labelICode;
	}

	/**
     * Sets label.
     *
     * @param label New value of label.
     */
    public void setLabel(final String label) {
        this.label = label;
    }

    /**
	 * @param labelICode the labelICode to set
	 */
	public void setLabelICode(final LabelICode labelICode) {
		this.labelICode = labelICode;
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.common.model.icode.AICode#addParameters(java.util.List)
	 */
	@Override
	protected void addParameters(final List<IILParameter> parameters) {
		super.addParameters(parameters);

		int index = parameters.size();
		// Only the label text is stored. After a restore, labelICode has to be set again
		// separately.
		parameters.add(new Parameter(this.label,this.label.getClass().getName(),index++,"label"));
	}

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.common.model.icode.AICode#setParameter(com.dravera.ssp.compiler.common.interfaces.IILParameter)
	 */
	@Override
	public void setParameter(final IILParameter parameter)
	{
		super.setParameter(parameter);
		// Any other name is handled by super only.
		if (parameter.get_name().equals("label"))
		{
			this.label = parameter.get_value();
		}
	}
}
