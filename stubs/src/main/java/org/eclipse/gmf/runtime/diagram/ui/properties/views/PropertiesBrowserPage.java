// Stand-in for org.eclipse.gmf.runtime.diagram.ui.properties.views.PropertiesBrowserPage (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.properties.views;

import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * The tabbed properties page of diagram editors.
 */
public class PropertiesBrowserPage extends TabbedPropertySheetPage {
	private final ITabbedPropertySheetPageContributor contributor;

	public PropertiesBrowserPage(ITabbedPropertySheetPageContributor contributor) {
		super(contributor);
		this.contributor = contributor;
	}

	public ITabbedPropertySheetPageContributor getContributor() {
		return contributor;
	}
}
