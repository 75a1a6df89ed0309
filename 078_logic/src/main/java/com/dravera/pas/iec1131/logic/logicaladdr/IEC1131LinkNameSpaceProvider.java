package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * The PAS namespace of an IEC 61131 link (without its domain head), as the location information
 * shows it: <code>prj::&lt;project&gt;.user_prg:app:IEC61131:</code> followed by the instance path,
 * e.g. <code>Main.counter</code>, <code>Main.arr[3]</code> or, for a global, <code>speed</code>.
 */
public class IEC1131LinkNameSpaceProvider {

	private static final String PROJECT_NAMESPACE_PREFIX = "prj::"; //$NON-NLS-1$
	private static final String PAS_NAMESPACE_CENTRE = "user_prg:app:IEC61131:"; //$NON-NLS-1$
	private static final String VAR_GLOBAL = "VAR_GLOBAL"; //$NON-NLS-1$

	/**
	 * The namespace of the project the link belongs to, ending where the instance path starts.
	 */
	public String generatePasNamespace(Link link, IPasProject project) {
		return PROJECT_NAMESPACE_PREFIX + project.getModel().getName() + '.' + PAS_NAMESPACE_CENTRE;
	}

	/**
	 * The instance names of the link joined by dots, a VAR_GLOBAL head left out and a numeric
	 * element (an array index) written as <code>[n]</code>.
	 */
	public String getInstancePathForDiag(IPasProject project, Link link) {
		StringBuilder path = new StringBuilder();
		Link[] elements = link.getElements();
		for (int i = 0; i < elements.length; i++) {
			String instance = elements[i].getInstance();
			if (i == 0 && elements.length > 1 && VAR_GLOBAL.equalsIgnoreCase(instance)) {
				continue;
			}
			if (instance.matches("\\d+")) { //$NON-NLS-1$
				path.append('[').append(instance).append(']');
			} else {
				if (path.length() > 0) {
					path.append('.');
				}
				path.append(instance);
			}
		}
		return path.toString();
	}
}
