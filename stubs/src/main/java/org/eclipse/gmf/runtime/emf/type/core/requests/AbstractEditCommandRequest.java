// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.AbstractEditCommandRequest (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Base of the edit requests: editing domain, label and named parameters.
 */
public abstract class AbstractEditCommandRequest implements IEditCommandRequest {
	private TransactionalEditingDomain editingDomain;
	private String label;
	private final Map parameters = new HashMap();

	protected AbstractEditCommandRequest(TransactionalEditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

	public TransactionalEditingDomain getEditingDomain() {
		return editingDomain;
	}

	public void setEditingDomain(TransactionalEditingDomain editingDomain) {
		this.editingDomain = editingDomain;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public Object getParameter(String name) {
		return parameters.get(name);
	}

	public void setParameter(String name, Object value) {
		parameters.put(name, value);
	}

	public Map getParameters() {
		return parameters;
	}

	public void addParameters(Map newParameters) {
		parameters.putAll(newParameters);
	}

	public List getElementsToEdit() {
		return new ArrayList();
	}
}
