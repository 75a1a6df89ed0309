// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * A request to edit model elements, answered by a command.
 */
public interface IEditCommandRequest {

	TransactionalEditingDomain getEditingDomain();

	String getLabel();

	void setLabel(String label);

	Object getParameter(String name);

	void setParameter(String name, Object value);

	Map getParameters();

	void addParameters(Map parameters);

	List getElementsToEdit();
}
