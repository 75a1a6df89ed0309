// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;

/**
 * A request to create views, one per descriptor.
 */
public class CreateViewRequest extends CreateRequest {

	/** What view to create: for which element, of which kind and hint, where. */
	public static class ViewDescriptor {
		private final IAdaptable elementAdapter;
		private final Class viewKind;
		private final String semanticHint;
		private final int index;
		private final boolean persisted;
		private final PreferencesHint preferencesHint;
		private IAdaptable createdView;

		public ViewDescriptor(IAdaptable elementAdapter, Class viewKind, String semanticHint, int index, boolean persisted,
				PreferencesHint preferencesHint) {
			this.elementAdapter = elementAdapter;
			this.viewKind = viewKind;
			this.semanticHint = semanticHint;
			this.index = index;
			this.persisted = persisted;
			this.preferencesHint = preferencesHint;
		}

		public ViewDescriptor(IAdaptable elementAdapter, PreferencesHint preferencesHint) {
			this(elementAdapter, org.eclipse.gmf.runtime.notation.Node.class, null, -1, true, preferencesHint);
		}

		public IAdaptable getElementAdapter() {
			return elementAdapter;
		}

		public Class getViewKind() {
			return viewKind;
		}

		public String getSemanticHint() {
			return semanticHint;
		}

		public int getIndex() {
			return index;
		}

		public boolean isPersisted() {
			return persisted;
		}

		public PreferencesHint getPreferencesHint() {
			return preferencesHint;
		}

		public IAdaptable getCreatedView() {
			return createdView;
		}

		public void setView(IAdaptable view) {
			this.createdView = view;
		}
	}

	private final List viewDescriptors;

	public CreateViewRequest(List viewDescriptors) {
		this.viewDescriptors = viewDescriptors;
		setType(org.eclipse.gef.RequestConstants.REQ_CREATE);
	}

	public CreateViewRequest(ViewDescriptor viewDescriptor) {
		this(new ArrayList(Collections.singletonList(viewDescriptor)));
	}

	public List getViewDescriptors() {
		return viewDescriptors;
	}

	/**
	 * Gives one entry per descriptor: the view set through setView, or null while none is set;
	 * GMF's own CreateViewRequest returns the list of view descriptors themselves.
	 */
	public Object getNewObject() {
		List views = new ArrayList();
		for (Object d : viewDescriptors) {
			views.add(((ViewDescriptor) d).getCreatedView());
		}
		return views;
	}

	/** @return List.class: the new object is the list of the created views */
	public Object getNewObjectType() {
		return List.class;
	}
}
