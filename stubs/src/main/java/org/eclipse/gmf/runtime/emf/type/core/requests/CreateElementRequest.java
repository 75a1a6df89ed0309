// Stand-in for org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core.requests;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * A request to create an element of a type in a container, through a containment reference (the
 * first one of the container's class that accepts the type when not set).
 */
public class CreateElementRequest extends AbstractEditCommandRequest {
	private EObject container;
	private final IElementType elementType;
	private EReference containmentFeature;
	private EObject newElement;

	public CreateElementRequest(IElementType elementType) {
		this(null, null, elementType);
	}

	public CreateElementRequest(EObject container, IElementType elementType) {
		this(TransactionUtil.getEditingDomain(container), container, elementType);
	}

	public CreateElementRequest(TransactionalEditingDomain editingDomain, EObject container, IElementType elementType) {
		this(editingDomain, container, elementType, null);
	}

	public CreateElementRequest(TransactionalEditingDomain editingDomain, EObject container, IElementType elementType,
			EReference containmentFeature) {
		super(editingDomain);
		this.container = container;
		this.elementType = elementType;
		this.containmentFeature = containmentFeature;
	}

	public EObject getContainer() {
		return container;
	}

	public void setContainer(EObject container) {
		this.container = container;
	}

	public IElementType getElementType() {
		return elementType;
	}

	public EReference getContainmentFeature() {
		if (containmentFeature == null && container != null && elementType != null && elementType.getEClass() != null) {
			for (EReference r : container.eClass().getEAllContainments()) {
				if (r.getEReferenceType().isSuperTypeOf(elementType.getEClass())) {
					return r;
				}
			}
		}
		return containmentFeature;
	}

	public void setContainmentFeature(EReference containmentFeature) {
		this.containmentFeature = containmentFeature;
	}

	public EObject getNewElement() {
		return newElement;
	}

	public void setNewElement(EObject newElement) {
		this.newElement = newElement;
	}

	public List getElementsToEdit() {
		List list = new ArrayList();
		if (container != null) {
			list.add(container);
		}
		return list;
	}
}
