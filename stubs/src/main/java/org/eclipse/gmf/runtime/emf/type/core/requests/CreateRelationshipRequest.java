// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.requests;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * A request to create a relationship between a source and a target.
 */
public class CreateRelationshipRequest extends CreateElementRequest {
	private EObject source;
	private EObject target;
	private boolean prompt;

	public CreateRelationshipRequest(IElementType elementType) {
		super(elementType);
	}

	public CreateRelationshipRequest(TransactionalEditingDomain editingDomain, EObject container, EObject source, EObject target,
			IElementType elementType) {
		super(editingDomain, container, elementType);
		this.source = source;
		this.target = target;
	}

	public CreateRelationshipRequest(EObject source, EObject target, IElementType elementType) {
		this(org.eclipse.emf.transaction.util.TransactionUtil.getEditingDomain(source), null, source, target, elementType);
	}

	public EObject getSource() {
		return source;
	}

	public void setSource(EObject source) {
		this.source = source;
	}

	public EObject getTarget() {
		return target;
	}

	public void setTarget(EObject target) {
		this.target = target;
	}

	public boolean isPrompt() {
		return prompt;
	}

	public void setPrompt(boolean prompt) {
		this.prompt = prompt;
	}
}
