// Stand-in for agg.extensions.LadderExt (AGG graph transformation with its ladder extensions, not served on Maven Central).
package agg.extensions;

import java.util.HashMap;
import java.util.Map;

/**
 * The ladder data of a graph node: the position of its element in the rung and the variables
 * wired to its prime inputs and outputs.
 */
public class LadderExt {
	private Short position;
	private final Map<String, String> primeInputToValue = new HashMap<String, String>();
	private final Map<String, String> primeOutputToValue = new HashMap<String, String>();

	public Short getPosition() {
		return position;
	}

	public void setPosition(Short position) {
		this.position = position;
	}

	public void addPrimeInput(String input, String value) {
		primeInputToValue.put(input, value);
	}

	public void addPrimeOutput(String output, String value) {
		primeOutputToValue.put(output, value);
	}

	public Map getPrimeInputToValueMap() {
		return primeInputToValue;
	}

	public Map getPrimeOutputToValueMap() {
		return primeOutputToValue;
	}
}
