// Stand-in for org.eclipse.gmf.runtime.common.core.service.ProviderChangeEvent (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.core.service;

import java.util.EventObject;

/**
 * A provider changed what it provides.
 */
public class ProviderChangeEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	public ProviderChangeEvent(IProvider source) {
		super(source);
	}
}
