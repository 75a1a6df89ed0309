/*
 * Builds the editor row for one compliance rule: an expandable section with the rule's
 * description, a read-only severity combo bound to the controller, and room for rule-specific
 * attribute controls that subclasses add in createAttributesControl. Combo selections go to the
 * controller immediately, while controls wired through createSpinner or addListeners commit their
 * value on Enter or on losing focus. Subclasses can tie their controls to the combo with
 * addSelectionListener so they are disabled while the severity is Ignore. The label and combo also
 * get a hover and focus cue: a painter on the parent draws an arrow from label to combo, and the
 * painter is kept in the label's data so at most one is attached.
 */
package com.dravera.pas.iec1131.gui.compliance.editor.rules;

import com.dravera.pas.iec1131.gui.compliance.editor.ComplianceWidgetInstance;
import com.dravera.pas.iec1131.gui.compliance.editor.IExpandableComplianceWidgetInstance;
import com.dravera.pas.platform.compliance.control.ComplianceController;
import com.dravera.pas.platform.compliance.model.CRuleState;
import com.dravera.pas.platform.compliance.model.CRuleType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class ComplianceRuleWidgetInstance extends ComplianceWidgetInstance implements IExpandableComplianceWidgetInstance {
	/**
	 * System colour ids handed to Display.getSystemColor by HighlightPainter; HIGHLIGHT_NONE never
	 * reaches the painter and instead means no painter is attached.
	 */
	private static final int HIGHLIGHT_FOCUS = 0x11;
	private static final int HIGHLIGHT_MOUSE = 0x12;
	private static final int HIGHLIGHT_NONE = 0;

	private final ExpandableComposite _expandableComposite;

	private final Label _label;
	private final Combo _combo;

	public ComplianceRuleWidgetInstance(FormToolkit toolkit, ScrolledForm form, String name, String description, ComplianceController controller, CRuleType ruleType) {
		_expandableComposite = createExpandableComposite(toolkit, form, name);
		Composite composite = createClientComposite(toolkit, _expandableComposite);
		_label = createLabel(toolkit, composite, description);
		_combo = createCombo(toolkit, composite, controller, ruleType);
		addHighlight(composite, _label, _combo);

		// Runs last, from this constructor, so an override sees _label and _combo already built,
		// but it runs before the subclass's own field initialisers and constructor body, so fields
		// set there still hold their defaults.
		createAttributesControl(toolkit, composite, controller, ruleType);
	}

	@Override
	public void setEnabled(boolean enabled) {
		setEnabled(enabled, _label, _combo);
	}

	public void setExpanded(boolean expanded) {
		_expandableComposite.setExpanded(expanded);
	}

	/**
	 * Two columns for the description and the combo, indented 15 pixels, with no vertical margin.
	 */
	protected GridLayout createClientCompositeLayout() {
		GridLayout layout = new GridLayout(2, false);
		layout.marginHeight = 0;
		layout.marginLeft = 15;
		layout.marginRight = 0;
		return layout;
	}

	protected final Composite createComposite(FormToolkit toolkit, Composite parent, int numColumns, int depth) {
		Composite composite = toolkit.createComposite(parent);

		// Create the layout.
		GridLayout gridLayout = new GridLayout(numColumns, false);
		// The indent is computed from GridLayout's default margins before they are zeroed; with
		// SWT's defaults of 5 each, depth 2 gives marginLeft 20. Zeroing first would make every
		// indent 0.
		gridLayout.marginLeft = depth * (gridLayout.marginHeight + gridLayout.marginWidth);
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		composite.setLayout(gridLayout);

		GridData gridData = new GridData(SWT.FILL, SWT.BEGINNING, true, false);
		composite.setLayoutData(gridData);

		return composite;
	}

	protected final void addListeners(final Control control, final ComplianceController controller, final CRuleType ruleType, final String key) {
		addModifyListener(control);

		// Because control is typed Control, this calls the Control overload of setAttribute, which
		// reads the value through getWidgetValue; values are committed on Enter and on focus loss,
		// not per keystroke.
		Listener listener = e -> {
			setAttribute(controller, ruleType, key, control);
		};
		control.addListener(SWT.DefaultSelection, listener);
		control.addListener(SWT.FocusOut, listener);
	}

	protected final void addSelectionListener(final Control ... controls) {
		updateEnablementState(controls);
		// Added after createCombo's own selection listener, and SWT notifies in the order added,
		// so the controller's state is already updated when enablement is recomputed.
		_combo.addListener(SWT.Selection, e -> {
			updateEnablementState(controls);
		});
	}

	/**
	 * Calls toString on the stored attribute, so the key must be present in the rule's attributes
	 * map.
	 */
	protected final String getStringAttributeValue(ComplianceController controller, CRuleType ruleType, String key) {
		return getAttributeValue(controller, ruleType, key).toString();
	}

	protected final Object getAttributeValue(ComplianceController controller, CRuleType ruleType, String key) {
		return controller.getCRule(ruleType).getAttributes().get(key);
	}

	protected final void setAttribute(ComplianceController controller, CRuleType ruleType, String key, Object value, Control control) {
		controller.setAttribute(ruleType, key, value);
		control.setBackground(null);
	}

	/**
	 * If the typed text differs from the selection, for example "abc" while the selection is still
	 * 50, the selection is set again so the field shows 50, and 50 is what gets stored.
	 */
	protected void setAttribute(ComplianceController controller, CRuleType ruleType, String key, Spinner spinner) {
		int value = spinner.getSelection();
		if (!(spinner.getText().equals(String.valueOf(value))))
			spinner.setSelection(value);
		setAttribute(controller, ruleType, key, value, spinner);
	}

	protected final boolean isIgnoreSeverity() {
		// Index equals ordinal because createCombo fills the items from
		// ComplianceRuleSeverity.getTexts.
		if (_combo.getSelectionIndex() == ComplianceRuleSeverity.IGNORE.ordinal())
			return true;
		return false;
	}

	protected final void setEnabled(boolean enabled, Control ... controls) {
		for (Control control : controls) {
			if (control.getEnabled() != enabled)
				control.setEnabled(enabled);
		}
	}

	protected void createAttributesControl(FormToolkit toolkit, Composite parent, ComplianceController controller, CRuleType ruleType) {
		// Override if rule has specific attributes
	}

	protected void setAttribute(ComplianceController controller, CRuleType ruleType, String key, Control control) {
		// getWidgetValue yields the text for a Text, the selection for a Spinner, and null for any
		// other control type, which is then stored as is.
		setAttribute(controller, ruleType, key, getWidgetValue(control), control);
	}

	private Label createLabel(FormToolkit toolkit, Composite parent, String text) {
		Label label = toolkit.createLabel(parent, text);
		GridData labelGridData = new GridData(SWT.BEGINNING, SWT.CENTER, true, false);
		label.setLayoutData(labelGridData);
		return label;
	}

	private Combo createCombo(FormToolkit toolkit, Composite parent, ComplianceController controller, CRuleType ruleType) {
		Combo combo = new Combo(parent, SWT.READ_ONLY);
		combo.setItems(ComplianceRuleSeverity.getTexts());
		combo.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
		CRuleState state = controller.getCRule(ruleType).getState();
		// The rule's current state must be one of the three states in ComplianceRuleSeverity,
		// since getByState returns null for any other.
		combo.select(ComplianceRuleSeverity.getByState(state).ordinal());
		combo.addListener(SWT.Selection, e -> {
			final int index = combo.getSelectionIndex();
			// The index maps back to a severity by ordinal, and each change writes the new state
			// to the controller at once.
			controller.setState(ruleType, ComplianceRuleSeverity.values()[index].getState());
		});
		return combo;
	}

	protected void updateEnablementState(Control ... controls) {
		setEnabled(!isIgnoreSeverity(), controls);
	}

	protected Object getWidgetValue(Control control) {
		if (control instanceof Text)
			return ((Text) control).getText();
		else if (control instanceof Spinner)
			return ((Spinner) control).getSelection();
		return null;
	}

	private void addHighlight(Composite parent, Label label, Combo combo) {
		combo.addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent e) {
				highlight(parent, label, combo, HIGHLIGHT_NONE);
			}
			@Override
			public void focusGained(FocusEvent e) {
				highlight(parent, label, combo, HIGHLIGHT_FOCUS);
			}
		});

		MouseTrackAdapter mouseTrackListener = new MouseTrackAdapter(){
			@Override
			public void mouseEnter(MouseEvent e) {
				// Focus colour if the combo has focus, mouse colour otherwise, none while the
				// combo is disabled; leaving keeps the highlight as long as the combo is focused.
				highlight(parent, label, combo, combo.isEnabled() ? combo.isFocusControl() ? HIGHLIGHT_FOCUS : HIGHLIGHT_MOUSE : HIGHLIGHT_NONE);
			}
			@Override
			public void mouseExit(MouseEvent e) {
				if (!combo.isFocusControl())
					highlight(parent, label, combo, HIGHLIGHT_NONE);
			}
		};
		combo.addMouseTrackListener(mouseTrackListener);
		label.addMouseTrackListener(mouseTrackListener);

		// The parent also tracks movement and clicks so that the strip between label and combo, as
		// tested by isAroundLabel, highlights on hover and focuses the combo on click.
		MouseMoveTrackListener mouseListener = new MouseMoveTrackListener(parent, label, combo);
		parent.addMouseMoveListener(mouseListener);
		parent.addMouseTrackListener(mouseListener);
		parent.addMouseListener(mouseListener);
		label.addMouseListener(new MouseAdapter() { // clicking the label focuses the combo
			@Override
			public void mouseDown(MouseEvent e) {
				combo.setFocus();
			}
		});
	}

	/**
	 * NONE removes the stored painter, any other colour creates one or recolours the existing one.
	 * Returns without repainting when nothing changes, such as NONE with no painter or the same
	 * colour again; otherwise redraw and update repaint the parent at once.
	 */
	private void highlight(Composite parent, Label label, Combo combo, int color) {
		Object data = label.getData();
		if (data == null) {
			if (color == HIGHLIGHT_NONE)
				return;

			PaintListener painter = new HighlightPainter(parent, label, combo, color);
			parent.addPaintListener(painter);
			label.setData(painter);
		}
		else {
			if (color == HIGHLIGHT_NONE) {
				parent.removePaintListener((PaintListener)data);
				label.setData(null);
			}
			else {
				if (color == ((HighlightPainter)data)._color)
					return;
				((HighlightPainter)data)._color = color;
			}
		}

		parent.redraw();
		parent.update();
	}

	protected Spinner createSpinner(FormToolkit toolkit, Composite parent, ComplianceController controller, CRuleType ruleType, String key, int minimum, int maximum, int pageIncrement) {
		// The stored attribute must be an Integer, since it is unboxed by cast.
		int value = (Integer)getAttributeValue(controller, ruleType, key);
		Spinner spinner = new Spinner(parent, SWT.BORDER);
		spinner.setMinimum(minimum);
		spinner.setMaximum(maximum);
		spinner.setSelection(value);
		spinner.setIncrement(1);
		spinner.setPageIncrement(pageIncrement);
		toolkit.adapt(spinner, true, false);
		GridData spinnerGridData = new GridData(SWT.BEGINNING, SWT.CENTER, false, false);
		spinner.setLayoutData(spinnerGridData);
		// Limits typing to the digit count of maximum; a maximum of 9999 allows four characters.
		spinner.setTextLimit(String.valueOf(maximum).length());
		addListeners(spinner, controller, ruleType, key);
		return spinner;
	}

	/**
	 * Registered on the parent only, so event coordinates share the parent's space with the
	 * label's location and the combo's bounds; mouseUp and mouseDoubleClick exist only to satisfy
	 * MouseListener.
	 */
	private class MouseMoveTrackListener extends MouseTrackAdapter implements MouseMoveListener, MouseListener {
		private final Composite _parent;
		private final Label _label;
		private final Combo _combo;

		public MouseMoveTrackListener(Composite parent, Label label, Combo combo) {
			_parent = parent;
			_label = label;
			_combo = combo;
		}

		@Override
		public void mouseExit(MouseEvent e) {
			if (!_combo.isFocusControl())
				highlight(_parent, _label, _combo, HIGHLIGHT_NONE);
		}
		@Override
		public void mouseMove(MouseEvent e) {
			int color = _combo.isEnabled() ? _combo.isFocusControl() ? HIGHLIGHT_FOCUS : isAroundLabel(e) ? HIGHLIGHT_MOUSE : HIGHLIGHT_NONE : HIGHLIGHT_NONE;
			highlight(_parent, _label, _combo, color);
		}

		@Override
		public void mouseDown(MouseEvent e) {
			if (isAroundLabel(e)) // clicking next to the label focuses the combo
				_combo.setFocus();
		}
		@Override
		public void mouseDoubleClick(MouseEvent e) {
			//ignore
		}
		@Override
		public void mouseUp(MouseEvent e) {
			//ignore
		}
		
		private boolean isAroundLabel(MouseEvent e) {
			Point p = _label.getLocation();
			Rectangle r = _combo.getBounds();
			// True when x lies right of the label's left edge minus 5 and left of the combo, and y
			// is within the combo's height widened by 2 pixels each side; with the combo at y=10
			// and height 20, e.y must be from 9 to 31.
			if ((p.x - 5) < e.x && e.x < r.x && (r.y - 2) < e.y && e.y < (r.y + r.height + 2))
				return true;
			return false;
		}
	}

	private static class HighlightPainter implements PaintListener {
		private static final int GAP = 7;
		private static final int ARROW = 3;

		private final Composite _parent;
		private final Label _label;
		private final Combo _combo;
		private int _color;

		public HighlightPainter(Composite parent, Label label, Combo combo, int color) {
			_parent = parent;
			_label = label;
			_combo = combo;
			_color = color;
		}

		@Override
		public void paintControl(PaintEvent e) {
			// Detaches itself and clears the label's data once the label's GridData is excluded
			// from layout, so an excluded label draws no arrow.
			if (((GridData)_label.getLayoutData()).exclude) {
				_parent.removePaintListener(this);
				_label.setData(null);
				return;
			}

			// Draws a shaft from GAP past the label's right edge to GAP before the combo, one
			// pixel below the label's middle, with two ARROW-long strokes as the head. Example:
			// label x=15, width 100 and combo x=200 give x=193; 193-115-7=71 is at least GAP, so
			// the shaft runs from 122 to 193.
			Rectangle r = _label.getBounds();
			int x = _combo.getLocation().x - GAP;
			int y = (r.y + (r.height / 2)) + 1;

			// if space between the label and the combo is less than the GAP return
			if (x - r.x - r.width - GAP < GAP)
				return;
			
			e.gc.setForeground(e.display.getSystemColor(_color));
			e.gc.drawLine(r.x + r.width + GAP, y, x, y);
			e.gc.drawLine(x - ARROW, y - ARROW, x, y);
			e.gc.drawLine(x - ARROW, y + ARROW, x, y);
		}
	}
}
