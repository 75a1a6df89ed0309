package com.dravera.pas.diag.ui.aspect.propertiesview;

import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseWheelListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ScrollBar;

public class DiagPropertySectionFocusManager {
	private static DiagPropertySectionFocusManager _instance;
	
	/**
	 * Created on first call. After releaseReferences the next call builds a fresh instance.
	 */
	public static DiagPropertySectionFocusManager getInstance() {
		if (_instance == null)
			_instance = new DiagPropertySectionFocusManager();
		
		return _instance; 
		
	}
	
	/**
	 * Listeners that are already installed stay on their controls; only the shared instance is
	 * dropped.
	 */
	public static void releaseReferences() {
		_instance = null;
	}
	
	/**
	 * Installs mouse wheels scrolling on the composite, and all elements beneath
	 * it, using the scrolling principles associated with the composite, and scrolling
	 * principles already associated with that element.
	 * @param scrollable - the scrollComposite to attach the scroll wheel to.
	 */
	public void installMouseWheelScrollRecursively(Composite scrollable) {
		MouseWheelListener scroller = createMouseWheelScroller(scrollable);
		// The parent gets the listener too, so wheel events over the area around the scrollable
		// are also handled.
		if (scrollable.getParent() != null) scrollable.getParent().addMouseWheelListener(scroller);
		installMouseWheelScrollRecursively(scroller, scrollable);
	}
	
	private MouseWheelListener createMouseWheelScroller(final Composite scrollable) {
		return new MouseWheelListener() {
			
			public void mouseScrolled(MouseEvent e) {
				// determine whether the child has a scroller - if so, it must 
				// be the scrolled composite.
				Composite finder = scrollable;
				// Walks up to the first composite that has a vertical bar, or stops at the
				// top-level composite if none has one.
				while (true) {
					if (finder.getParent() == null) break;
					if (finder.getVerticalBar() != null) break;
					finder = finder.getParent();
				}
				
				if (finder.getVerticalBar() != null) {
					// The bar moves by the event's count in increments, and a scrolled
					// composite's content follows it.
					ScrollBar bar = finder.getVerticalBar();
					bar.setSelection(bar.getSelection() - e.count * bar.getIncrement());
					if (finder instanceof ScrolledComposite) {
						ScrolledComposite sc = (ScrolledComposite) finder;
						sc.setOrigin(sc.getOrigin().x, bar.getSelection());
					}
				}
			}
		};
	}
	
	/**
	 * The same listener goes on c and on every descendant that exists now. Children added later
	 * get none.
	 */
	private void installMouseWheelScrollRecursively(MouseWheelListener scroller, Control c) {
		c.addMouseWheelListener(scroller);
		if (!(c instanceof Composite)) return;
		Composite comp = (Composite) c;
		for (Control child: comp.getChildren()) {
			installMouseWheelScrollRecursively(scroller, child);
		}
	}
}
