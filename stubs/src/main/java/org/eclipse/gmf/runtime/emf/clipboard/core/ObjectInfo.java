// Stand-in for org.eclipse.gmf.runtime.emf.clipboard.core.ObjectInfo (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.clipboard.core;

import java.util.ArrayList;
import java.util.List;

/**
 * What the clipboard holds about one copied object: its id, class and hints.
 */
public class ObjectInfo {
	public String objId;
	public String objType;
	public String containmentFeatureName;
	public String hint;
	public List auxiliaryObjects = new ArrayList();

	public ObjectInfo() {
	}
}
