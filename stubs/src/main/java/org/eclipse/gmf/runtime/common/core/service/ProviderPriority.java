// Stand-in for org.eclipse.gmf.runtime.common.core.service.ProviderPriority (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.core.service;

/**
 * The priority of a provider in a service, LOWEST to HIGHEST.
 */
public final class ProviderPriority implements Comparable<ProviderPriority> {
	public static final ProviderPriority LOWEST = new ProviderPriority("Lowest", 0);
	public static final ProviderPriority LOW = new ProviderPriority("Low", 1);
	public static final ProviderPriority MEDIUM = new ProviderPriority("Medium", 2);
	public static final ProviderPriority HIGH = new ProviderPriority("High", 3);
	public static final ProviderPriority HIGHEST = new ProviderPriority("Highest", 4);

	private static final ProviderPriority[] VALUES = { LOWEST, LOW, MEDIUM, HIGH, HIGHEST };

	private final String name;
	private final int ordinal;

	private ProviderPriority(String name, int ordinal) {
		this.name = name;
		this.ordinal = ordinal;
	}

	/** @return the priority of the name (case ignored), MEDIUM when unknown */
	public static ProviderPriority parse(String name) {
		for (ProviderPriority p : VALUES) {
			if (p.name.equalsIgnoreCase(name)) {
				return p;
			}
		}
		return MEDIUM;
	}

	public int getOrdinal() {
		return ordinal;
	}

	public String getName() {
		return name;
	}

	public int compareTo(ProviderPriority o) {
		return ordinal - o.ordinal;
	}

	public String toString() {
		return name;
	}
}
