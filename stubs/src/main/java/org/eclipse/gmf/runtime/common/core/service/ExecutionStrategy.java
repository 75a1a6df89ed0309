// Stand-in for org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.core.service;

import java.util.ArrayList;
import java.util.List;

/**
 * How a service runs an operation on its providers: FORWARD on every provider that provides it,
 * highest priority first; REVERSE lowest first; FIRST on the highest one only; LAST on the lowest
 * one only.
 */
public abstract class ExecutionStrategy {

	public static final ExecutionStrategy FORWARD = new ExecutionStrategy("Forward") {
		public List execute(Service service, IOperation operation) {
			return run(service.getProviders(operation), operation, false);
		}
	};

	public static final ExecutionStrategy REVERSE = new ExecutionStrategy("Reverse") {
		public List execute(Service service, IOperation operation) {
			List<IProvider> providers = service.getProviders(operation);
			java.util.Collections.reverse(providers);
			return run(providers, operation, false);
		}
	};

	public static final ExecutionStrategy FIRST = new ExecutionStrategy("First") {
		public List execute(Service service, IOperation operation) {
			return run(service.getProviders(operation), operation, true);
		}
	};

	public static final ExecutionStrategy LAST = new ExecutionStrategy("Last") {
		public List execute(Service service, IOperation operation) {
			List<IProvider> providers = service.getProviders(operation);
			java.util.Collections.reverse(providers);
			return run(providers, operation, true);
		}
	};

	private final String name;

	protected ExecutionStrategy(String name) {
		this.name = name;
	}

	/** @return the results of the providers the operation ran on */
	public abstract List execute(Service service, IOperation operation);

	private static List run(List<IProvider> providers, IOperation operation, boolean firstOnly) {
		List results = new ArrayList();
		for (IProvider p : providers) {
			results.add(operation.execute(p));
			if (firstOnly) {
				break;
			}
		}
		return results;
	}

	public String toString() {
		return name;
	}
}
