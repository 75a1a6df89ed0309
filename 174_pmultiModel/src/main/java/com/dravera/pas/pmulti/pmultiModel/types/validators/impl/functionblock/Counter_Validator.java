/*
 * Validates counter blocks by limiting the EVENT_COUNTER_TYPE attribute to the CounterType
 * literals. When parameter PV is updated, its value is checked against a range chosen from that
 * attribute's current value. The range check runs before the base class validation, and both
 * results are merged into one MultiStatus. A single PV update can therefore report the range error
 * and any base class errors together.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.validators.FunctionBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.IBlockUpdateValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.StringValueDomain;
import com.dravera.pas.pmulti.pmultiModel.types.validators.model.ValueInterval;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

/**
 * Validation of blocks that implement counters.
 * 
 */
public class Counter_Validator extends FunctionBlockValidator {

	private Counter_Validator() {
		setAttributeDomain("EVENT_COUNTER_TYPE", new StringValueDomain(CounterType.getLiterals()));
	}
	
	private static final Counter_Validator INSTANCE = new Counter_Validator();

	/**
	 * Get the singleton instance of this {@link Counter_Validator}.
	 * @return singleton instance
	 */
	public static Counter_Validator getSharedInstance() {
		return INSTANCE;
	}
	
	@Override
	public IStatus validateUpdateParameterPointValue(AbstractBlock block, String name, String value) {
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		
		// name must not be null, since equals is called on it; for names other than PV only the
		// base class checks apply.
		if (name.equals("PV") && !getPVRange(block).contains(value)) {
			status.merge(StatusManager.getInstance().createErrorStatus(StatusManager.StatusType.RANGE_ERROR));
		}

		// Called even after a range error, so the returned status carries every problem found.
		status.merge(super.validateUpdateParameterPointValue(block, name, value));
		return status;
	}
	
	private ValueInterval getPVRange(AbstractBlock block) {
		// pick the value range based on the counter type attribute
		String counterTypeValue = (getAttribute(block, "EVENT_COUNTER_TYPE", true).getValue());
		
		// Order matters here: "CTU_UDINT" also ends with "DINT" and "CTU_ULINT" also ends with
		// "LINT", so the unsigned suffixes must be tested first. For example, "CTUD_UDINT" gets
		// the UDINT range, while "CTD", "CTU" and "CTUD" fall through to the INT range.
		if (counterTypeValue.endsWith("UDINT"))
			return getDefaultUDIntRange();
		if (counterTypeValue.endsWith("ULINT"))
			return getDefaultULIntRange();
		else if (counterTypeValue.endsWith("DINT"))
			return getDefaultDIntRange();
		else if (counterTypeValue.endsWith("LINT"))
			return getDefaultLIntRange();
		else
			return getDefaultIntRange();
	}
	
	public static IBlockUpdateValidator getInstance() {
		return getSharedInstance();
	}

	/**
	 * Valid values for the counter type attribute.
	 */
	public static enum CounterType {
		CTD("CTD"),
		CTD_DINT("CTD_DINT"),
		CTD_UDINT("CTD_UDINT"),
		CTU("CTU"),
		CTU_DINT("CTU_DINT"),
		CTU_UDINT("CTU_UDINT"),
		CTUD("CTUD"),
		CTUD_DINT("CTUD_DINT"),
		CTUD_UDINT("CTUD_UDINT"),
		CTU_LINT("CTU_LINT"),
		CTU_ULINT("CTU_ULINT"),
		CTD_LINT("CTD_LINT"),
		CTD_ULINT("CTD_ULINT"),
		CTUD_LINT("CTUD_LINT"),
		CTUD_ULINT("CTUD_ULINT");

		private String literal;

		CounterType(String literal) {
			this.literal = literal;
		}

		public String getLiteral() {
			return literal;
		}
		
		public static Collection<String> getLiterals() {
			Set<String> literals = new HashSet<String>();
			for (CounterType f : CounterType.values()) {
				literals.add(f.getLiteral());
			}
			return literals;
		}
	}
}
