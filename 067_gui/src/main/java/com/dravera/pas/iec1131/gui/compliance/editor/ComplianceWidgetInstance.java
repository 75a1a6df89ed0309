package com.dravera.pas.iec1131.gui.compliance.editor;

import com.dravera.pas.platform.gui.texteditor.rcp.SourceEditorPlugin;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Superclass for a compliance widget instance.
 * 
 */
public abstract class ComplianceWidgetInstance implements IComplianceWidgetInstance {
	
	/**
	 * Creates and returns a new expandable composite.
	 * 
	 * @param toolkit The toolkit to use (not <code>null</code>).
	 * @param form The scrolled form (not <code>null</code>).
	 * @param text The text for the expandable composite (not <code>null</code>).
	 * @return The newly created expandable composite.
	 */
	protected final ExpandableComposite createExpandableComposite(final FormToolkit toolkit, final ScrolledForm form, 
																  final String text) {
		// The composite is placed directly in the form body.
		return createExpandableComposite(toolkit, form, form.getBody(), text);
	}

	/**
	 * Creates and returns a new expandable composite.
	 * 
	 * @param toolkit The toolkit to use (not <code>null</code>).
	 * @param form The scrolled form (not <code>null</code>).
	 * @param parent The parent of the expandable composite. 
	 * @param text The text for the expandable composite (not <code>null</code>).
	 * @return The newly create expandable composite.
	 */
	protected final ExpandableComposite createExpandableComposite(FormToolkit toolkit, final ScrolledForm form, 
																  final Composite parent, final String text) {
		// style 66: twistie, initially expanded
		final ExpandableComposite expandableComposite = toolkit.createExpandableComposite(
																							parent, 
																							66
																						);

		final TableWrapLayout layout = new TableWrapLayout(); 
		// Zero margins keep nested composites aligned with the form body.
		layout.leftMargin = 0;
        layout.rightMargin = 0;
        layout.topMargin = 0;
        layout.bottomMargin = 0;
        expandableComposite.setLayout(layout);
        expandableComposite.setLayoutData(new TableWrapData(256));
        
        expandableComposite.setText(text);
        expandableComposite.addExpansionListener(new ExpansionAdapter() {
	        public void expansionStateChanged(ExpansionEvent e) { 
	            // The form must recompute its layout and scroll extent after expanding or
	            // collapsing, otherwise content is clipped or leaves empty space.
	            form.reflow(true);
	        }
        });
        
		return expandableComposite;
	}

	/**
	 * Creates a client composite.
	 * 
	 * @param toolkit The toolkit to use (not <code>null</code>).
	 * @param expandableComposite The parent (not <code>null</code>).
	 * @return The created composite.
	 */
	protected final Composite createClientComposite(FormToolkit toolkit, final ExpandableComposite expandableComposite) {
		final Composite composite = toolkit.createComposite(expandableComposite);
		composite.setLayout(createClientCompositeLayout());
		composite.setLayoutData(new TableWrapData(256));
		expandableComposite.setClient(composite);
		return composite;
	}
	
	/**
	 * Creates the client composite layout.
	 * 
	 * @return The <code>Layout</code>.
	 */
	protected abstract Layout createClientCompositeLayout();
	
	/**
	 * Adds the number verify listener to the given text widget. Only numbers in the range 0 - 9
	 * can be entered. All other entries are ignored.
	 * @param text The text.
	 */
	protected final void addNumberVerifyListener(Text text) {
		text.addVerifyListener((e) -> {
	        char ch = e.character;
	        // Only typed characters are filtered: digits, backspace and delete pass. Verify events
	        // not caused by a keystroke, such as setText or paste, carry '\0' and are accepted
	        // without checking their text.
	        e.doit = Character.isDigit(ch) || ch == SWT.BS || ch == SWT.DEL || ch == '\0';
	        if (!e.doit) {
	          e.display.beep();
	        }
	    });
	}		

	/**
	 * Adds the modify listener to the given control.
	 * 
	 * @param control The control to add the listener to.
	 */
	protected final void addModifyListener(final Control control) {
		Listener listener = new Listener() {
			// The last KeyDown is remembered because the following Modify event carries no key
			// information.
			private int _stateMask;
			private int _keyCode;

			public void handleEvent(Event event) {
				switch (event.type) {
					case SWT.KeyDown:
						_stateMask = event.stateMask;
						_keyCode = event.keyCode;
						break;

					case SWT.Modify:
						// check if CTRL+A has been pressed
						if ( ((_stateMask & SWT.CONTROL) != 0) && (_keyCode == 'a') ) {
							break;
						}
						
						// The control is marked with the dirty background before subclasses are
						// notified.
						control.setBackground(getColor(SSPTextEditorColorProvider.DIRTY_FORM_TEXT_BACKGROUND));
						updateOnModification(control);
				}
			}
		};

		control.addListener(SWT.KeyDown, listener);
		control.addListener(SWT.Modify, listener);
	}

	/**
	 * Updates the widget on modification. May be overriden.
	 * 
	 * @param control The control that has been modified.
	 */
	protected void updateOnModification(Control control) {
		// may be implemented in subclass
	}

	/**
	 * Returns the color for the given rgb.
	 * 
	 * @param rgb The RGB (not <code>null</code>).
	 * @return The Color (never <code>null</code>).
	 */
	protected final Color getColor(RGB rgb) {
		// Colors come from the shared color provider, so they are not created or disposed here.
		return SourceEditorPlugin.getDefault().getColorProvider().getColor(rgb);
	}
}
