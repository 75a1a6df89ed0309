package com.dravera.ssp.compiler.frontend.model.ast.code.common.references;

import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.parser.CToken;

/**
 * Reference to a Input or Output variable.
 */
@SuppressWarnings("serial")
public class IoVariableReference extends VariableReference
{

	/**
	 * definition of the current location of the variable.
	 */
	private LocationTypeEnum locationType = LocationTypeEnum.MEMORY_LOCATION; // default
	// should
	// be
	// Memory
	// location

	public IoVariableReference() {
		super();
	}

	/**
	 * The text coordinates span from the prefix token to the name, but the segment holds only the
	 * name token's text.
	 */
	public IoVariableReference(CToken prefix, CToken token) {
		super();
		this.setTextCoordinates(prefix, token);
		this.addSegment(new NamedReferenceSegment(token));
	}

	/**
	 *
	 * @return the definition of the current location of the variable. It should
	 *         just describe if this is an input or output variable.
	 */
	public LocationTypeEnum getLocationType() {
		return this.locationType;
	}

	public void setLocationType(LocationTypeEnum at) {
		this.locationType = at;
	}

	@Override
	public String toString() {
		String str = "[IOVariableReference]\n" + this.getClass().toString()
				+ "\n";

		// A reference still at the default memory location is marked illegal in the dump, since
		// only input or output is expected here.
		if (this.locationType == LocationTypeEnum.INPUT_LOCATION) {
			str += "INPUT_LOCATION\n";
		}
		else if (this.locationType == LocationTypeEnum.OUTPUT_LOCATION) {
			str += "OUTPUT_LOCATION\n";
		}
		else if (this.locationType == LocationTypeEnum.MEMORY_LOCATION) {
			str += "MEMORY_LOCATION (illegal)\n";
		}

		SourceLocation location = this.getLocation();
		if (location != null) {
			str += location.toString();
		}
		else {
			str += "[No source location available]";
		}

		return str;
	}

}
