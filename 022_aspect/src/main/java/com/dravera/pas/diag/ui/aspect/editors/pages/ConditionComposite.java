/*
 * Builds the SWT editor for one diagnostic condition: a condition type combo (value, range or
 * hysteresis), a variable combo, a stack of type-specific input panels and an
 * hours:minutes:seconds delay row. Variables come from the IVariableSelector service and are kept
 * in a sorted map from display string to Link; that map is also stored as the combo's data.
 * Changing the type or the variable swaps the top of the panel stack and revalidates, and every
 * validation result goes to the IConditionAdapter as a boolean or a numeric code. updateCondition
 * and resetAllFields push model values into the widgets, and getSetCondition reads them back into
 * a new Condition.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diag.ui.aspect.util.Range;
import com.dravera.pas.diag.ui.aspect.util.ValidRanges;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.util.OperatorEnum;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This class manage all widgets on the diagnostic condition tab from Diagnostic details page.
 *
 */
public class ConditionComposite extends Composite {
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * Each constant carries the localized label shown in the condition type combo, and that label
	 * is the only link between the combo's text and the constant.
	 */
	public enum UIConditionType {
		VALUE(AspectMessages.getString("Value_Condition_COMBO_OPTION")), //$NON-NLS-1$
		RANGE(AspectMessages.getString("Range_Condition_COMBO_OPTION")), //$NON-NLS-1$
		HYSTERESIS(AspectMessages.getString("Hysteresis_Condition_COMBO_OPTION")); //$NON-NLS-1$
		
		private String text;

		private UIConditionType(String ui_text){
			this.text= ui_text;
		}
		public String getText(){
			return text;
		}
		
		/**
		 * The match ignores case, and any text that matches no label falls back to VALUE,
		 * including empty combo text, so getConditionType never yields null.
		 */
		public static UIConditionType getTypeFromText(String text){
		      for(UIConditionType type : values()){
		          if(type.getText().equalsIgnoreCase(text)){
		              return type;
		          }
		      }
		     
			return VALUE;
		}
	}
	
	/**
	 * Picks which half of a variable display string getVariableData returns: the part before the
	 * last ':' or the part after it.
	 */
	public enum VariableData {
		TYPE, NAME
	}
	
	/**
	 * Written into the model when a numeric field is empty, and used as the starting text of the
	 * value field ("0").
	 */
	private static final BigDecimal DEFAULT_NUMERIC_VALUE = BigDecimal.ZERO;
	
	/**
	 * These tokens are tested with String.contains against the type part of the selected variable,
	 * so longer type names that contain them also match: "DINT" matches INT, "DWORD" matches WORD
	 * and "LREAL" matches REAL.
	 */
	public static final String BOOLEAN = "BOOL"; //$NON-NLS-1$
	public static final String INTEGER = "INT"; //$NON-NLS-1$
	public static final String AWORD = "WORD"; //$NON-NLS-1$
	public static final String ABYTE = "BYTE"; //$NON-NLS-1$
	public static final String AREAL = "REAL"; //$NON-NLS-1$

	private Composite _setRangeConditionComposite;

	private Label _conditionTypeLabel;
	private Combo _conditionTypeCombo;
	private Composite _conditionTypeStackComposite;
	private StackLayout _stackLayout;

	private Label _variableLabel;
	private StackLayout _variableStackLayout;
	private Combo _variableCombo;
	/**
	 * Keys are the combo's display strings; the comparator decides the order of the combo items.
	 * populateVariableSection clears and refills the map, and filterVariableCombo rebuilds the
	 * combo from it, so the combo never lists a string the map lacks.
	 */
	private Map<String, Link> varNameToLink = new TreeMap<String, Link>(GUIUtils.ALPHA_NATURAL_COMPARATOR);
	/**
	 * Width hint for the stack composite that holds the variable combo and the expression label.
	 */
	protected static final int _VAR_COMBO_WIDTH = 203;

	private Label _expressionLabel;
	private Composite _conditionVariableStackComposite;

	private Composite _blankComposite;

	private Label _valueBoolLabel;
	private Composite _setValueBoolComposite;

	private Label _valueIntLabel;
	private Composite _setValueIntComposite;

	private Text _setRangeLow;
	private Text _setRangeHigh;

	private Composite _setHysteresisConditionComposite;
	private Label _setTabHysteresisLabelLow;
	private Label _setTabHysteresisLabelHigh;
	private Text _setHysteresisLow;
	private Text _setHysteresisHigh;
	private Button _setOrReset;
	private HysteresisListener _hysteresisListener = null;

	private Spinner _spinnerHours;
	private Spinner _spinnerMinutes;
	private Spinner _spinnerSecs;

	private Combo _setValueCombo;

	private Text _setValueTextArea;
	private Composite _setConditionGroup;
	private Label _setDelayTimeLabel;
	private FormToolkit _formToolkit;
	private Combo _setRangeHighOperator;
	private Combo _setRangeLowOperator;
	private Combo _setAnalValueOperator;
	/**
	 * Receives every validation outcome from this composite; the validate methods do not return
	 * their results, they only report them here.
	 */
	private final IConditionAdapter _caller;
	
	/**
	 * Field initializers run after the superclass constructor, so the parent is attached and
	 * getShell already works. System colors belong to the display, so these are never disposed
	 * here.
	 */
	private final Color RED = getShell().getDisplay().getSystemColor(SWT.COLOR_RED);
	private final Color BLACK = getShell().getDisplay().getSystemColor(SWT.COLOR_BLACK);

	/**
	 * A non-null value sends populateVariableSection down the creation path, which lists the
	 * variables reachable from this link.
	 */
	private Link _condContext;
	/**
	 * Text used only on the creation path to preselect a variable by exact, substring or path
	 * match.
	 */
	private final String selectedText;
	/**
	 * Stays null until setSelectedDiagnosticItem is called; the selection path does nothing
	 * without it, and it is also passed on when display strings are built.
	 */
	private DiagnosticItem _selectedDiagnosticItem;

	/**
	 * Constructor for ConditionComposite.
	 * 
	 * @param parent
	 *            the parent composite to attach ConditionComposite
	 * @param toolkit
	 *            the FormToolkit for the parent that derives this composite.
	 */
	public ConditionComposite(final Composite parent, final FormToolkit toolkit, final Link cc, final String selectedVar, final IConditionAdapter caller) {
		super(parent, SWT.NONE);
		_caller = caller;
		// _formToolkit, _condContext and selectedText are assigned before createComposite, so the
		// toolkit checks inside the create methods adapt their widgets and a non-null cc takes the
		// creation path in populateVariableSection. adaptToForm afterwards adapts the widgets it lists.
		_formToolkit = toolkit;
		_condContext = cc;
		this.selectedText = selectedVar;
		createComposite();
		// Called only from this constructor because adaptToForm dereferences _formToolkit without
		// a null check.
		adaptToForm();
	}

	/**
	 * Constructor for ConditionComposite.
	 * 
	 * @param parent
	 *            the parent composite to attach ConditionComposite
	 */
	public ConditionComposite(final Composite parent, final Link cc, final String selectedVar, final IConditionAdapter caller) {
		// No toolkit is given here, so _formToolkit stays null; the create methods then skip their
		// adapt calls and adaptToForm is not run.
		super(parent, SWT.NONE);
		_caller = caller;
		_condContext = cc;
		this.selectedText = selectedVar;
		createComposite();
	}
	
	/**
	 * Creates the Set Condition composite and all its children
	 */
	private void createComposite() {
		//Set a layout so that it can be filled out by any other composite that adds ConditionComposite
		setLayout(new GridLayout());
		// set up area is the parent set condition composite
		createConditionGroup();
		// the  condition type combo 
		createConditionTypeCombo();
		// populate the combo with values
		populateConditionTypeCombo();
		// the variable combo to be created
		createVariableSection();
		// populate the variable combo
		populateVariableSection();
		// create stack composite
		createConditionTypeStackGroup();
		// the blank composite
		_blankComposite = createBlankComposite(2);

		// The panels must come after createConditionTypeStackGroup because createBlankComposite
		// parents them on the stack composite. The delay row must come last, because the condition
		// group's six-column grid places controls in creation order.
		// arrangeCompositeOnConditionType runs last because it needs both the panels and the
		// variable combo.
		createValueComposite();
		createRangeSectionForAnalVariable();
		createHysteresisSectionForAnalVariable();
		createDelayTime();
		arrangeCompositeOnConditionType();
	}

	/**
	 * Every panel of the condition type stack is made here, so each one is a child of the stack
	 * composite; zero margins keep panels of different column counts aligned with each other.
	 */
	private Composite createBlankComposite(final int columns) {
		Composite composite = new Composite(_conditionTypeStackComposite, 132);
		GridData compositeGD = new GridData();
		composite.setLayoutData(compositeGD);
		GridLayout wrapperLayout = new GridLayout();
		wrapperLayout.numColumns = columns;
		wrapperLayout.marginLeft = 0;
		wrapperLayout.marginWidth = 0;
		wrapperLayout.marginHeight = 0;
		composite.setLayout(wrapperLayout);
		return composite;
	}

	/**
	 * Create the delay time section of ISet condition
	 * 
	 */
	private void createDelayTime() {
		// The label, hours spinner, ':', minutes spinner, ':' and seconds spinner are six
		// controls, which fill exactly one row of the six-column condition group. The label field
		// is reassigned for each ':' label, so it ends up holding the last one, and that is the
		// label adaptToForm adapts.
		_setDelayTimeLabel = new Label(_setConditionGroup, SWT.NONE);
		_setDelayTimeLabel.setText(AspectMessages.DiagnosticItemDetailsPage_delayTime_LABEL);

		// With SWT.WRAP the arrows roll over from the maximum to the minimum and back; the limits
		// are 0-23 for hours and 0-59 for minutes and seconds.
		_spinnerHours = new Spinner(_setConditionGroup, SWT.BORDER | SWT.WRAP);
		_spinnerHours.setMinimum(0);
		_spinnerHours.setMaximum(23);
		_spinnerHours.setSelection(0);
		_spinnerHours.setIncrement(1);
		_spinnerHours.setToolTipText(AspectMessages.DelayTime_Tooltip_Hours);

		_setDelayTimeLabel = new Label(_setConditionGroup, SWT.NONE);
		_setDelayTimeLabel.setText(":"); //$NON-NLS-1$

		_spinnerMinutes = new Spinner(_setConditionGroup, SWT.BORDER | SWT.WRAP);
		_spinnerMinutes.setMinimum(0);
		_spinnerMinutes.setMaximum(59);
		_spinnerMinutes.setSelection(0);
		_spinnerMinutes.setIncrement(1);
		_spinnerMinutes.setToolTipText(AspectMessages.DelayTime_Tooltip_Minutes);

		_setDelayTimeLabel = new Label(_setConditionGroup, SWT.NONE);
		_setDelayTimeLabel.setText(":"); //$NON-NLS-1$

		_spinnerSecs = new Spinner(_setConditionGroup, SWT.BORDER | SWT.WRAP);
		_spinnerSecs.setMinimum(0);
		_spinnerSecs.setMaximum(59);
		_spinnerSecs.setSelection(0);
		_spinnerSecs.setIncrement(1);
		_spinnerSecs.setToolTipText(AspectMessages.DelayTime_Tooltip_Seconds);
	}

	/**
	 * Only stores the link; the combo changes only when populateVariableSection runs again.
	 */
	public void setConditionContext(final Link p_condContext) {
		_condContext = p_condContext;
	}

	public Link getConditionContext() {
		return _condContext;
	}

	public UIConditionType getConditionType() {
		return UIConditionType.getTypeFromText(_conditionTypeCombo.getText());
	}

	/**
	 * A variable whose type contains BOOL forces the VALUE type whatever the model says. Range
	 * operators pass through getInverseOperator because getSetCondition stores the inverse of the
	 * combo text, so a stored condition comes back showing the operator the user picked.
	 * setConditionType uses Combo.select, which sends no selection event, so the panel stack is
	 * not rearranged by this method.
	 */
	public void updateCondition(final Condition setCondition) {
		if (getSelectedVariableData(VariableData.TYPE).contains(BOOLEAN)) {
			setConditionType(UIConditionType.VALUE);
			int setValue = setCondition.getValueBoolean();
			// Only 1 maps to the high option; any other stored value shows the low option.
			String msg = setValue == 1 ? AspectMessages.Activate_when_high_COMBO_OPTION : AspectMessages.Activate_when_low_COMBO_OPTION;
			_setValueCombo.select(_setValueCombo.indexOf(msg));
		} else {
			if (setCondition.getConditionType() == ConditionType.VALUE) {
				setConditionType(UIConditionType.VALUE);
				_setAnalValueOperator.setText(setCondition.getValueAnalOperator());
				_setValueTextArea.setText(getDisplayValue(setCondition.getValueAnal()));
			} else if (setCondition.getConditionType() == ConditionType.RANGE) {
				setConditionType(UIConditionType.RANGE);
				_setRangeLowOperator.setText(getInverseOperator(setCondition.getRangeLowOperator()));
				_setRangeLow.setText(getDisplayValue(setCondition.getRangeLow()));
				_setRangeHighOperator.setText(getInverseOperator(setCondition.getRangeHighOperator()));
				_setRangeHigh.setText(getDisplayValue(setCondition.getRangeHigh()));
			} else if (setCondition.getConditionType() == ConditionType.HYSTERESIS) {
				setConditionType(UIConditionType.HYSTERESIS);
				_setHysteresisLow.setText(getDisplayValue(setCondition.getHsyteresisLow()));
				_setHysteresisHigh.setText(getDisplayValue(setCondition.getHysteresisHigh()));
				_setOrReset.setSelection(setCondition.isHysteresisSetOrReset());
			}		
		}
	}
	
	/**
	 * REAL types keep BigDecimal.toString, which can produce exponent form ("1E+3"). Other types
	 * use the plain form with everything after the point dropped: 12.75 gives "12" and 1E+3 gives
	 * "1000".
	 */
	private String getDisplayValue(final BigDecimal value) {
		if (getSelectedVariableData(VariableData.TYPE).contains(AREAL)) {
			return value.toString();
		}
		return floor(value.toPlainString());
	}

	/**
	 * Cuts the text at the first '.', so negative values move toward zero: "-3.9" becomes "-3",
	 * and "7" has no point and comes back unchanged.
	 */
	private static String floor(final String plainString) {
		final int indexOf = plainString.indexOf('.');
		if(indexOf == -1) {
			return plainString;
		}
		return plainString.substring(0, indexOf);
	}

	/**
	 * Clears the variable combo's items and text and loads the model's numbers into the text
	 * fields without firing their listeners, so no validation callbacks reach the caller. A null
	 * number gives an empty field. The type combo, the operators and the spinners are left as they
	 * are.
	 */
	public void resetAllFields(final Condition condition) {
		resetComboControl(_variableCombo, EMPTY_STRING);
		resetTextControl(_setValueTextArea, condition.getValueAnal());
		resetTextControl(_setRangeLow, condition.getRangeLow());
		resetTextControl(_setRangeHigh, condition.getRangeHigh());
		resetTextControl(_setHysteresisLow, condition.getHsyteresisLow());
		resetTextControl(_setHysteresisHigh, condition.getHysteresisHigh());
		resetButtonControl(_setOrReset, condition.isHysteresisSetOrReset());
	}

	/**
	 * The returned array holds every listener for that event type, including ones added through
	 * typed add...Listener calls, so re-adding it in order restores the same set.
	 */
	private Listener[] unregisterListeners(Widget t, int type) {
		Listener tls[] = t.getListeners(type);
		for (Listener l : tls) {
			t.removeListener(type, l);
		}
		return tls;
	}
	
	private void registerListeners(Widget t, Listener tls[], int type){
		for (Listener l : tls) {
			t.addListener(type, l);
		}
	}

	private void resetTextControl(final Text t, final BigDecimal dec) {
		resetTextControl(t, dec== null?"":getDisplayValue(dec)); //$NON-NLS-1$
	}
	
	/**
	 * Text.setText fires Modify synchronously, which would run the validation listeners and notify
	 * the caller; the listeners are detached for the duration of the call.
	 */
	private void resetTextControl(final Text t, final String s) {
		Listener tls[]= unregisterListeners(t, SWT.Modify);
		t.setText(s);
		registerListeners(t, tls, SWT.Modify);
	}
	
	/**
	 * Selection listeners are detached while the items are removed and the text is replaced, so
	 * the panel rearrangement bound to the combo does not run.
	 */
	private void resetComboControl(final Combo c, final String s) {
		Listener tls[]= unregisterListeners(c, SWT.Selection);
		c.removeAll();
		c.setText(s);
		registerListeners(c, tls, SWT.Selection);
	}
	

	private void resetButtonControl(final Button b, final boolean t) {
		Listener tls[]= unregisterListeners(b, SWT.Selection);
		b.setSelection(t);
		registerListeners(b, tls, SWT.Selection);
	}

	public void registerTypeSelectionListener(final SelectionListener listener) {
		_conditionTypeCombo.addSelectionListener(listener);
	}
	
	public void registerVariableSelectionListener(final SelectionListener listener) {
		_variableCombo.addSelectionListener(listener);
	}

	/**
	 * Spinner arrow changes arrive as selection events, while typed digits are reported through
	 * the key listener, so both kinds are attached to all three spinners.
	 */
	public void registerDelayTimeListener(final SelectionListener sl, final KeyListener kl) {
		_spinnerHours.addSelectionListener(sl);
		_spinnerHours.addKeyListener(kl);
		_spinnerMinutes.addSelectionListener(sl);
		_spinnerMinutes.addKeyListener(kl);
		_spinnerSecs.addSelectionListener(sl);
		_spinnerSecs.addKeyListener(kl);
	}
	
	/**
	 * These listeners are added next to the internal ones; they do not replace the panel switching
	 * or validation this composite already performs.
	 */
	public void registerValueSelectionListener(final SelectionListener valueListener, final SelectionListener operatorListener) {
		_setValueCombo.addSelectionListener(valueListener);
		_setAnalValueOperator.addSelectionListener(operatorListener);
	}

	public void registerRangeLowListener(final KeyAdapter valueListener, final SelectionListener operatorListener) {
		_setRangeLow.addKeyListener(valueListener);
		_setRangeLowOperator.addSelectionListener(operatorListener);
	}

	public void registerRangeHighListener(final KeyAdapter valueListener, final SelectionListener operatorListener) {
		_setRangeHigh.addKeyListener(valueListener);
		_setRangeHighOperator.addSelectionListener(operatorListener);
	}

	/**
	 * The reset flag is reported by mouse events, separately from the internal selection listener
	 * that revalidates the thresholds when the checkbox toggles.
	 */
	public void registerHysteresisListener(final KeyAdapter lowListener, final KeyAdapter highListener, final MouseAdapter resetListener) {
		_setHysteresisLow.addKeyListener(lowListener);
		_setHysteresisHigh.addKeyListener(highListener);
		_setOrReset.addMouseListener(resetListener);
	}
	
	public void registerAnalogueOperator(final KeyAdapter listener) {
		_setAnalValueOperator.addKeyListener(listener);
	}
	
	public void registerAnalogueValue(final KeyAdapter keyAdapter) {
		_setValueTextArea.addKeyListener(keyAdapter);
	}
	
	/**
	 * Convenience method to simplify creating the ConditionTypeStackGroup.
	 */
	private void createConditionTypeStackGroup() {
		// This label takes the first grid column across three rows, so the stack composite beside
		// it, spanning five columns, completes the six-column row.
		Label stackText1 = new Label(_setConditionGroup, 1024);
		GridData gdl = new GridData();
		gdl.verticalSpan = 3;
		stackText1.setLayoutData(gdl);
		
		_conditionTypeStackComposite = new Composite(_setConditionGroup, SWT.NONE);
		GridData gd = new GridData();
		gd.verticalSpan = 3;
		gd.verticalIndent = 0;
		gd.horizontalSpan = 5;
		_conditionTypeStackComposite.setLayoutData(gd);
		_stackLayout = new StackLayout();
		_conditionTypeStackComposite.setLayout(_stackLayout);
	}

	/**
	 * Populate the condition type combo.
	 */
	private void populateConditionTypeCombo() {
		// The label is set even when the combo is missing. Items are added in the order VALUE,
		// RANGE, HYSTERESIS, and VALUE is preselected, which is why the first arrangement shows a
		// value panel.
		_conditionTypeLabel.setText(AspectMessages.DiagnosticItemDetailsPage_ConditionType_LABEL);
		if (_conditionTypeCombo != null) {
			_conditionTypeCombo.add(UIConditionType.VALUE.getText());
			_conditionTypeCombo.add(UIConditionType.RANGE.getText());
			_conditionTypeCombo.add(UIConditionType.HYSTERESIS.getText());
			_conditionTypeCombo.setText(UIConditionType.VALUE.getText());
		}
	}

	/**
	 * Create the condition type combo.
	 */
	private void createConditionTypeCombo() {
		_conditionTypeLabel = new Label(_setConditionGroup, SWT.NONE);
		_conditionTypeCombo = new Combo(_setConditionGroup, SWT.READ_ONLY);		
		GridData gridData = new GridData();
		gridData.horizontalSpan = 5;
		_conditionTypeCombo.setLayoutData(gridData);
		// Each user choice of type refilters the variable list, swaps the panel and revalidates
		// it.
		_conditionTypeCombo.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				arrangeCompositeOnConditionType();
			}
			
			public void widgetDefaultSelected(SelectionEvent e) {
				// Nothing to do here
			}
		});
		
		if (_formToolkit != null) {
			_formToolkit.adapt(_conditionTypeLabel, false, false);
			_formToolkit.adapt(_conditionTypeCombo, false, false);
		}
	}
	
	/**
	 * Convenience method to arrange the stack layout and stack composite on condition type.
	 */
	public void arrangeCompositeOnConditionType() {
		UIConditionType type = getConditionType();
		if (type == UIConditionType.VALUE) {
			filterVariableCombo(EMPTY_STRING);
			arrangeValueOnSelectedVariable();
		} else if (type == UIConditionType.RANGE) {
			filterVariableCombo(INTEGER);
			moveToTopOfStack(_setRangeConditionComposite);
			validateRanges();
		} else if (type == UIConditionType.HYSTERESIS) {
			filterVariableCombo(INTEGER);
			moveToTopOfStack(_setHysteresisConditionComposite);
			validateHysteresis();
		}		
		_conditionTypeStackComposite.layout();
	}

	/**
	 * Example: with "Speed : INT" selected under VALUE, the integer value panel is shown and
	 * validateAnalValue runs. A BOOL variable shows the high/low panel and reports its state, and
	 * any other type shows the blank panel.
	 */
	private void arrangeValueOnSelectedVariable() {
		String type = getSelectedVariableData(VariableData.TYPE);
		if (type.contains(BOOLEAN)) {
			moveToTopOfStack(_setValueBoolComposite);
			_caller.validateBooleanValue(getConditionValueState());		
		} else if (type.contains(INTEGER) || type.contains(AWORD) || type.contains(ABYTE) || type.contains(AREAL)) {
			UIConditionType cType = getConditionType();
			if (cType == UIConditionType.VALUE) {
				moveToTopOfStack(_setValueIntComposite);
				validateAnalValue();
			} else if (cType == UIConditionType.RANGE) {
				moveToTopOfStack(_setRangeConditionComposite);
				validateRanges();
			} else if (cType == UIConditionType.HYSTERESIS){
				moveToTopOfStack(_setHysteresisConditionComposite);
				validateHysteresis();
			}
		} else {
			moveToTopOfStack(_blankComposite);
		}
	}	
	
	/**
	 * @return 1 if activated when high, 2 if activated when low.
	 */
	public int getConditionValueState() {
		int selectedIndex = _setValueCombo.getSelectionIndex();
		String selectedString = _setValueCombo.getItem(selectedIndex);
		if (selectedString.equals(AspectMessages.getString("Activate_when_high_COMBO_OPTION"))) { //$NON-NLS-1$
			return 1;
		} else if (selectedString.equals(AspectMessages.getString("Activate_when_low_COMBO_OPTION"))) return 2; //$NON-NLS-1$
		throw new RuntimeException("Invalid value high/low state"); //$NON-NLS-1$
	}
	
	/**
	 * The variable stack always shows the combo instead of the expression label. When no variable
	 * is selected, the blank panel replaces the requested one. StackLayout applies topControl only
	 * when layout() runs, so both stacks are laid out again here.
	 */
	private void moveToTopOfStack(final Composite _composite) {
		_stackLayout.topControl = _composite;
		_variableStackLayout.topControl = _variableCombo;
		_variableLabel.setText(AspectMessages.DiagnosticItemDetailsPage_Variable_LABEL);
		
		if (getSelectedVariableData(VariableData.TYPE).isEmpty()) {
			_stackLayout.topControl = _blankComposite;
		}
		
		_setConditionGroup.layout();
		_conditionVariableStackComposite.layout();
	}
	
	private void createValueComposite(){
		createValueSectionForBitVariable();
		createValueSectionForAnalVariable();
	}
	
	/**
	 * Returns an empty string while the variable combo does not exist yet, and also when its text
	 * is empty.
	 */
	public String getSelectedVariableData(final VariableData data) {
		String s= EMPTY_STRING;
		if(_variableCombo != null) {
			s = getVariableData(_variableCombo.getText(), data);
		}
		return s;
	}
	
	/**
	 * Splits at the last ':'. For a display string such as "Motor.Speed : INT" the colon is at
	 * index 12, so TYPE is " INT", leading space included, and NAME is "Motor.Speed", which also
	 * drops the character just before the colon. NAME needs a ':' in the text, because without one
	 * the substring bound becomes -2 and the call throws.
	 */
	private String getVariableData(final String s, final VariableData data) {
		if(s.isEmpty()){
			return s;
		}
		int pos = s.lastIndexOf(':');
		
		if(data == VariableData.NAME){
			return s.substring(0, pos-1);
		}
		
		return s.substring(pos+1);
	}
	
	/**
	 * Returns the name part of the current combo text, or an empty string when nothing is shown.
	 */
	public String getVariablePath() {
		return getVariableData(_variableCombo.getText(), VariableData.NAME);
	}
	
	/**
	 * Six columns: each row is a label in the first column plus controls spanning the other five,
	 * and the delay row fills all six.
	 */
	private void createConditionGroup() {
		_setConditionGroup = new Composite(this, SWT.NONE);
		final GridLayout setConditionGroupLayout = new GridLayout();
		setConditionGroupLayout.numColumns = 6;
		setConditionGroupLayout.marginWidth = 0;
		setConditionGroupLayout.marginHeight = 1;
		_setConditionGroup.setLayout(setConditionGroupLayout);
	}
	
	// This method should take care of all controls which handle variable selection 
	private void createVariableSection() {
		_variableLabel = new Label(_setConditionGroup, SWT.NONE);
		
		// Stacks the variable combo over the expression label; moveToTopOfStack always brings the
		// combo to the top.
		_conditionVariableStackComposite = new Composite(_setConditionGroup, SWT.NONE);
		GridData gd = new GridData();
		gd.horizontalSpan = 5;
		gd.widthHint = _VAR_COMBO_WIDTH;
		_conditionVariableStackComposite.setLayoutData(gd);
		
		_variableStackLayout = new StackLayout();
		_conditionVariableStackComposite.setLayout(_variableStackLayout);
		
		_variableCombo = new Combo(_conditionVariableStackComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		// Picking a variable changes only the panel inside the current type; it does not refilter
		// the list.
		_variableCombo.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				arrangeValueOnSelectedVariable();
				_conditionTypeStackComposite.layout(); // This is to rearrange to display the new widgets
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				// Nothing to do here
				
			}
		});
		
		_variableCombo.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent event) {
				//do nothing
			}

			// Any key release empties the combo's text. Combo.setText sends no selection event, so
			// the panels are not rearranged by this.
			public void keyReleased(KeyEvent e) {
				_variableCombo.setText(EMPTY_STRING);
			}
		});
		
		// Label showing the expression instruction
		_expressionLabel = new Label(_conditionVariableStackComposite, 1024);

		if (_formToolkit != null) {
			_formToolkit.adapt(_variableLabel, false, false);
			_formToolkit.adapt(_variableCombo, false, false);
		}
	}
	
	/**
	 * Returns false if the given variable ends with a type that cannot be used in a condition.
	 */	
	
	private boolean isSupportedType(final String variableNameAndType) {
		String[] straVarTypes = {"STRING", "WSTRING", "TIME", "DATE", "TIME_OF_DAY", "DATE_AND_TIME"};
		
		for(String currString : straVarTypes){
			if(variableNameAndType.endsWith(currString)){
				return false;
			}
		}		
		
		return true;
	}

	/******************* Methods to populate Variable combo ****************************/
	/** Populate the variable combo for condition selection. Variable supported for value are all variables happening in given POU (might be global or other). Any unknown or String or WSTRING type variable will not be shown to users.
	 * Selection is based on various conditions
	 * 1. If any text is given and name matches exactly with New format or un spaced new format than point to that.
	 * 2. If any text is given and and matches any string in the list
	 * 3. If a variable with text given appears as parent link than point to that.
	 * In all above cases take the least one present. 
	 */
	public void populateVariableSection() {
		// The combo items and the map are both cleared before refilling, so a repeated call does
		// not duplicate entries. The service is looked up on every call.
		_variableLabel.setText(AspectMessages.DiagnosticItemDetailsPage_Variable_LABEL);
		_expressionLabel.setText(AspectMessages.ExpressionInstruction_LABEL);
		
		// remove all variables present in combo box, if any.
		_variableCombo.removeAll();
		varNameToLink.clear();
		
		IVariableSelector service = (IVariableSelector) PASServicePlugin.getPASService(IVariableSelector.class.getName());
		
		if(_condContext != null) {
			populateVariableComboOnDiagnosticCreation(service);
		} else {
			populateVariableComboOnDiagnosticSelection(service);
		}
	}
	
	/**
	 * Matching runs in the service's list order. An exact match, with or without spaces, sets
	 * match to false and ends all further matching. Until that happens, each case-sensitive
	 * substring match overwrites the previous choice, so the last one found wins. A link whose
	 * lowercase path contains "<context>/<text>/" is collected, and the smallest such display
	 * string by the natural comparator overrides any other choice, including an exact match found
	 * later.
	 */
	private void populateVariableComboOnDiagnosticCreation(final IVariableSelector service) {
		List<Link> diagVars = service.getVariablesForDiag(PlatformLogicPlugin.getProjectManager().getCurrentPasProject(), _condContext);
	
		String text = selectedText;
		
		
		String textToSelect= null, firstComplexType = EMPTY_STRING;
		boolean match = true, complexType = false;
		if(diagVars != null) {		
			String textToLower= EMPTY_STRING;
			if(text!= null){
				textToLower = text.toLowerCase();
			}
			for(Link link : diagVars){
				if(isSupportedType(link.getTail().toString())){
					String displayString = generateVariableLinkDisplayString(link);
					varNameToLink.put(displayString, link);
					if(text!= null && !text.isEmpty() && match){
						String varWithoutSpaces = displayString.replace(" ", ""); //$NON-NLS-1$ //$NON-NLS-2$
						if(displayString.equals(text) || varWithoutSpaces.equals(text)){
							textToSelect = displayString;
							match = false;
							continue;
						}

						if(displayString.contains(text) || varWithoutSpaces.contains(text)){
							textToSelect = displayString;
							continue;
						}
						String linkToLower = link.toString().toLowerCase();
						if(linkToLower.contains(String.format("%s/%s/", _condContext.toString().toLowerCase(), textToLower))){ //$NON-NLS-1$
							// I will put one expression which will get the minimal value according to other such values.
							if(firstComplexType.isEmpty() || GUIUtils.ALPHA_NATURAL_COMPARATOR.compare(firstComplexType, displayString) > 0){
								firstComplexType = displayString;
							}
							complexType = true;
						}
					}
				}
			}
		}
		if(complexType){
			textToSelect = firstComplexType;
		}
		// Items come from the map keys, so they are in comparator order. The map itself is stored
		// as the combo's data for getLogicalAddressOfSelectedConditionVariable and
		// getSetCondition.
		final String[] comboItems = varNameToLink.keySet().toArray(new String[varNameToLink.size()]);
		_variableCombo.setItems(comboItems);
		_variableCombo.setData(varNameToLink);
		if(textToSelect!= null){
			_variableCombo.setText(textToSelect);
		}else{
			// Falls back to the first item; on an empty combo, select ignores the out-of-range
			// index.
			_variableCombo.select(0);
		}
	}
	
	/** Populating variable combo on selection of diagnostic item.
	 * 
	 */
	private void populateVariableComboOnDiagnosticSelection(final IVariableSelector service) 
	{
		// Nothing is listed unless a diagnostic item is set and the current project is active, and
		// nothing is listed when the item has no POU address; in those cases the combo keeps no
		// items and no new data.
		if(_selectedDiagnosticItem != null && PlatformLogicPlugin.getProjectManager().getCurrentPasProject().isActive()) {
			Link conditionVarLink= _selectedDiagnosticItem.getSetCondition().getVariableLogicalAddress();
			if(_selectedDiagnosticItem.getPouLogicalAddress() != null) {
				List<Link> diagVars = service.getVariablesForDiag(PlatformLogicPlugin.getProjectManager().getCurrentPasProject(), _selectedDiagnosticItem.getPouLogicalAddress());
				
				if(diagVars != null) {
					for(Link link : diagVars){
						if(isSupportedType(link.getTail().toString())){
							String displayString = generateVariableLinkDisplayString(link);
							varNameToLink.put(displayString, link);
						}
					}
				}
				String[] comboItems = varNameToLink.keySet().toArray(new String[varNameToLink.size()]);
				_variableCombo.setItems(comboItems);
				_variableCombo.setData(varNameToLink);
				
				if(conditionVarLink != null) {
					// A stored link without a type cannot match a key of the form "name : type",
					// so the resolved interface type is appended after a ':' before the lookup.
					if(conditionVarLink.getType().isEmpty()) {
						LinkResult resolve = (LinkResolverService.getInstance()).resolve(PlatformUIPlugin.getProjectManager().getPasProject(_selectedDiagnosticItem), conditionVarLink);
						if(resolve.getInterface()!= null){
							conditionVarLink= new Link(new StringBuilder(conditionVarLink.toString()).append(':').append(resolve.getInterface().getLink().getType()).toString());
						}
					}
					// Non-array links are always looked up. Array elements are looked up only when
					// the service listed them. If the display string is not a key, indexOf gives
					// -1 and select ignores it.
					if(!conditionVarLink.isArrayElement() || (diagVars != null && diagVars.contains(conditionVarLink))) {
						_variableCombo.select(new ArrayList<String>(varNameToLink.keySet()).indexOf(generateVariableLinkDisplayString(conditionVarLink)));
					}
				} else {
					_variableCombo.deselectAll();
				}	
			}
		}
	}
	
	
	/****************************Ends here ******************************************/
	private String generateVariableLinkDisplayString(final Link varLink) {
		// The display string depends on _selectedDiagnosticItem, which is still null on the
		// creation path unless it was set earlier.
		return DiagnosticLogicalAddressUtils.INSTANCE.getDisplayableFormat(_selectedDiagnosticItem, ILinkResolver.DisplayFormat.VAR_AND_TYPE_DIAG, varLink);
	}	
	
	/**
	 * Only whether the filter is empty matters: empty keeps every key, and non-empty keeps keys
	 * whose type contains INT, WORD, BYTE or REAL. The old text is restored only if it is still
	 * listed. Example: with "Flag : BOOL" selected and RANGE chosen, the entry is dropped and the
	 * text is lost, so moveToTopOfStack falls back to the blank panel.
	 */
	private void filterVariableCombo(final String filter) {
		String oldText = _variableCombo.getText();
		_variableCombo.removeAll();
		boolean found = false;
		String type = EMPTY_STRING;
		for(String s : varNameToLink.keySet()){
			type = getVariableData(s, VariableData.TYPE);
			if(type.contains(INTEGER) || type.contains(AWORD) || type.contains(ABYTE) || type.contains(AREAL) || filter.isEmpty()) {
				_variableCombo.add(s);
				if(s.contentEquals(oldText)){
					found = true;
				}
			}
		}
		if(found){
			_variableCombo.setText(oldText);
		}
	}

	/**
	 * Four columns: label, operator, value and the "or" label, then the high side below. The
	 * Verify listener rejects characters, and the Modify listener revalidates both bounds after
	 * every edit.
	 */
	private void createRangeSectionForAnalVariable() {
		_setRangeConditionComposite = createBlankComposite(4);
		Label lowLabel = new Label(_setRangeConditionComposite, SWT.NONE);
		lowLabel.setText(AspectMessages.RangeVariableValue);

		_setRangeLowOperator = new Combo(_setRangeConditionComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		_setRangeLowOperator.setData("rangeLow"); //$NON-NLS-1$
		_setRangeLow = new Text(_setRangeConditionComposite, SWT.BORDER | SWT.SINGLE);
		_setRangeLow.setData("rangeLow");		 //$NON-NLS-1$
		_setRangeLow.setText(EMPTY_STRING);
		GridData gd = new GridData();
		gd.widthHint = 40;
		_setRangeLow.setLayoutData(gd);
		_setRangeLow.addListener(SWT.Verify, new AnalSelectionListener());

		Label orLabel = new Label(_setRangeConditionComposite, SWT.NONE);
		orLabel.setText(AspectMessages.OrLabel);

		Label highLabel = new Label(_setRangeConditionComposite, SWT.NONE);
		highLabel.setText(AspectMessages.RangeVariableValue);

		_setRangeHighOperator = new Combo(_setRangeConditionComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		_setRangeHighOperator.setData("rangeHigh"); //$NON-NLS-1$
		_setRangeHigh = new Text(_setRangeConditionComposite, SWT.BORDER | SWT.SINGLE);
		_setRangeHigh.setData("rangeHigh"); //$NON-NLS-1$
		_setRangeHigh.setText(EMPTY_STRING);
		_setRangeHigh.setLayoutData(gd);
		_setRangeHigh.addListener(SWT.Verify, new AnalSelectionListener());
		
		// The operators are filled before the modify listeners are attached, so setting up the
		// combos triggers no validation.
		populateRangeOperatorCombos();
		RangeListener rangeListener = new RangeListener();
		_setRangeLow.addModifyListener(rangeListener);
		_setRangeHigh.addModifyListener(rangeListener);
		
		if (_formToolkit != null) {
			_formToolkit.adapt(_setRangeConditionComposite);
			_formToolkit.adapt(_setRangeLowOperator, false, false);
			_formToolkit.adapt(_setRangeHighOperator, false, false);
			_formToolkit.adapt(_setRangeLow, false, false);
			_formToolkit.adapt(_setRangeHigh, false, false);
		}
	}

	/**
	 * Two columns, holding the Low, High and Set rows. The label field is reassigned to the Set
	 * label, so that label is the one adapted below. The checkbox starts selected.
	 */
	private void createHysteresisSectionForAnalVariable() {
		_setHysteresisConditionComposite = createBlankComposite(2);
		
		_setTabHysteresisLabelLow = new Label(_setHysteresisConditionComposite, SWT.LEFT);
		_setTabHysteresisLabelLow.setText(AspectMessages.Low_LABEL);
		_setHysteresisLow = new Text(_setHysteresisConditionComposite, SWT.BORDER | SWT.SINGLE);
		_setHysteresisLow.setText(EMPTY_STRING);
		GridData gd = new GridData();
		gd.widthHint = 40;
		_setHysteresisLow.setLayoutData(gd);
		_setHysteresisLow.addListener(SWT.Verify, new AnalSelectionListener());
		
		_setTabHysteresisLabelHigh = new Label(_setHysteresisConditionComposite, SWT.LEFT);
		_setTabHysteresisLabelHigh.setText(AspectMessages.High_LABEL);
		_setHysteresisHigh = new Text(_setHysteresisConditionComposite, SWT.BORDER | SWT.SINGLE);
		_setHysteresisHigh.setText(EMPTY_STRING);
		GridData gd2 = new GridData();
		gd2.widthHint = 40;
		_setHysteresisHigh.setLayoutData(gd2);
		_setHysteresisHigh.addListener(SWT.Verify, new AnalSelectionListener());
		
		_setTabHysteresisLabelHigh = new Label(_setHysteresisConditionComposite, SWT.LEFT);
		_setTabHysteresisLabelHigh.setText(AspectMessages.Set_LABEL);
		_setOrReset = new Button(_setHysteresisConditionComposite, SWT.CHECK);
		_setOrReset.setSelection(true);

		_hysteresisListener = new HysteresisListener();
		_setHysteresisLow.addModifyListener(_hysteresisListener);
		_setHysteresisHigh.addModifyListener(_hysteresisListener);
		
		// Toggling set/reset swaps which threshold must be the lower one in validateHysteresis, so
		// the pair is checked again.
		_setOrReset.addSelectionListener(new SelectionListener() {
			
			public void widgetSelected(SelectionEvent e) {
				validateHysteresis();
			}
			
			public void widgetDefaultSelected(SelectionEvent e) {
				//Nothing to do here
			}
		});
		
		if (_formToolkit != null) {
			_formToolkit.adapt(_setHysteresisConditionComposite);
			_formToolkit.adapt(_setTabHysteresisLabelLow, false, false);
			_formToolkit.adapt(_setTabHysteresisLabelHigh, false, false);
			_formToolkit.adapt(_setHysteresisLow, false, false);
			_formToolkit.adapt(_setHysteresisHigh, false, false);
			_formToolkit.adapt(_setOrReset, false, false);
		}
	}

	/**
	 * Four columns: label, comparison operator and value field, which starts at "0". The field is
	 * filtered on Verify and revalidated on Modify.
	 */
	private void createValueSectionForAnalVariable() {
		_setValueIntComposite = createBlankComposite(4);
		_valueIntLabel = new Label(_setValueIntComposite, SWT.NONE);
		_valueIntLabel.setText(AspectMessages.Set_Value_LABEL);
		_setAnalValueOperator= new Combo(_setValueIntComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		
		_setValueTextArea = new Text(_setValueIntComposite, SWT.BORDER | SWT.SINGLE);
		_setValueTextArea.setText(DEFAULT_NUMERIC_VALUE.toString());
		GridData gd = new GridData();
		gd.widthHint = 40;
		_setValueTextArea.setLayoutData(gd);
		_setValueTextArea.addListener(SWT.Verify, new AnalSelectionListener());
		_setValueTextArea.addModifyListener(new AnalValueListener());
		populateAnalValueCombos();
		
		if (_formToolkit != null) {
			_formToolkit.adapt(_setAnalValueOperator, false, false);
			_formToolkit.adapt(_setValueTextArea, false, false);
		}
	}
	
	/**
	 * Holds the high/low choice used for variables whose type contains BOOL.
	 */
	private void createValueSectionForBitVariable() {
		_setValueBoolComposite = createBlankComposite(4);
		
		_valueBoolLabel = new Label(_setValueBoolComposite, SWT.NONE);
		GridData compositeGD = new GridData();
		_valueBoolLabel.setLayoutData(compositeGD);
		_valueBoolLabel.setText(AspectMessages.Set_Value_LABEL);
		_setValueCombo = new Combo(_setValueBoolComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		
		if (_formToolkit != null) {
			_formToolkit.adapt(_setValueCombo);
		}
		populateValueCombos();
	}
	
	/**
	 * getConditionValueState and getSetCondition compare the item text with these localized
	 * strings, so the two lists of strings must stay in step.
	 */
	private void populateValueCombos() {
		_setValueCombo.removeAll();
		_setValueCombo.add(AspectMessages.getString("Activate_when_high_COMBO_OPTION")); //$NON-NLS-1$
		_setValueCombo.add(AspectMessages.getString("Activate_when_low_COMBO_OPTION")); //$NON-NLS-1$
		_setValueCombo.select(0);
	}
	
	/**
	 * Six comparison operators with "=" preselected; getSetCondition stores the chosen text as is,
	 * but only when the value parses.
	 */
	private void populateAnalValueCombos() {
		_setAnalValueOperator.removeAll();
		_setAnalValueOperator.add("="); //$NON-NLS-1$
		_setAnalValueOperator.add("!="); //$NON-NLS-1$
		_setAnalValueOperator.add(">"); //$NON-NLS-1$
		_setAnalValueOperator.add("<"); //$NON-NLS-1$
		_setAnalValueOperator.add(">="); //$NON-NLS-1$
		_setAnalValueOperator.add("<="); //$NON-NLS-1$
		_setAnalValueOperator.select(0);
	}

	/**
	 * The low side offers "<" and "<=" and the high side ">" and ">="; both are stored in their
	 * inverted form through getInverseOperator.
	 */
	private void populateRangeOperatorCombos() {
		_setRangeLowOperator.removeAll();
		_setRangeLowOperator.add("<"); //$NON-NLS-1$
		_setRangeLowOperator.add("<="); //$NON-NLS-1$
		_setRangeLowOperator.select(0);
		
		_setRangeHighOperator.removeAll();
		_setRangeHighOperator.add(">"); //$NON-NLS-1$
		_setRangeHighOperator.add(">="); //$NON-NLS-1$
		_setRangeHighOperator.select(0);
	}

	/**
	 * Adapts the condition group, the boolean panel, the spinners and the last ':' label; the
	 * other widgets were adapted in their create methods.
	 */
	private void adaptToForm() {
		_formToolkit.adapt(_setConditionGroup);
		_formToolkit.adapt(_setValueBoolComposite, false, false);
		_formToolkit.adapt(_spinnerHours, false, false);
		_formToolkit.adapt(_spinnerMinutes, false, false);
		_formToolkit.adapt(_spinnerSecs, false, false);
		_formToolkit.adapt(_setDelayTimeLabel, false, false);
	}

	/**
	 * Example: 1 h, 2 min and 3 s give 1*3600 + 2*60 + 3 = 3723.0.
	 */
	public double getDelayTimeSecs() {
		Double hours = (double)_spinnerHours.getSelection();
		Double minutes = (double)_spinnerMinutes.getSelection();
		Double seconds = (double)_spinnerSecs.getSelection();
		return hours*3600.0 + minutes*60.0 + seconds;
	}

	/**
	 * The long cast drops fractional seconds: 3723.9 gives 1 h, 2 min and 3 s.
	 * Spinner.setSelection clamps out-of-range values, so 90000 s gives 25 hours, which shows as
	 * 23, and negative input ends up as 0 seconds.
	 */
	public void setDelayTimeSecs(final double timeInSeconds) {
		long hours=0;
		long minutes=0;
		long seconds=0;
		long allseconds=(long)timeInSeconds;

		if(timeInSeconds>=3600.0) {
			hours = allseconds / 3600;
			allseconds -= hours*3600;
		}
		if(timeInSeconds>=60.0) {
			minutes = allseconds /60;
			allseconds -= minutes * 60;
		}
		seconds = allseconds;
		_spinnerHours.setSelection((int)hours);
		_spinnerMinutes.setSelection((int)minutes);
		_spinnerSecs.setSelection((int)seconds);
	}

	/**
	 * Affects only the four range widgets; the value and hysteresis widgets are untouched.
	 */
	public void setEnabledSetAnalSection(final boolean enabled) {
		_setRangeLow.setEnabled(enabled);
		_setRangeHigh.setEnabled(enabled);
		_setRangeLowOperator.setEnabled(enabled);
		_setRangeHighOperator.setEnabled(enabled);
	}

	/**
	 * Expects the map stored by populateVariableSection as the combo's data; combo text that is
	 * not a key yields null.
	 */
	public Link getLogicalAddressOfSelectedConditionVariable() {
		@SuppressWarnings("unchecked")
		Map<String, Link> diagVarLinks = (Map<String, Link>) _variableCombo.getData();
		return diagVarLinks.get(_variableCombo.getText());
	}

	public Condition getSetCondition() {
		// Starts with defaults (boolean 1, all operators "=") and then fills in only the fields
		// for the chosen type. A field whose text does not parse keeps its default.
		Condition setCondition = DiagnosticFactory.eINSTANCE.createCondition();
		setCondition.setValueBoolean(1);
		setCondition.setValueAnalOperator("="); //$NON-NLS-1$
		setCondition.setRangeLowOperator("="); //$NON-NLS-1$
		setCondition.setRangeHighOperator("="); //$NON-NLS-1$
		@SuppressWarnings("unchecked")
		Map<String, Link> diagVarLinks = (Map<String, Link>) _variableCombo.getData();
		// The variable address is set only when some variable was listed.
		if(diagVarLinks.size() > 0){
			setCondition.setVariableLogicalAddress(getLogicalAddressOfSelectedConditionVariable());
		}

		UIConditionType type = getConditionType();
		if (type == UIConditionType.VALUE) {
			setCondition.setConditionType(ConditionType.get(ConditionType.VALUE.getValue()));
			if (getSelectedVariableData(VariableData.TYPE).contains(BOOLEAN)) {
				if (_setValueCombo != null && !_setValueCombo.isDisposed()) {
					int selectedIndex = _setValueCombo.getSelectionIndex();
					String selectedString = _setValueCombo.getItem(selectedIndex);
					if (selectedString.equals(AspectMessages.getString("Activate_when_high_COMBO_OPTION"))) { //$NON-NLS-1$
						setCondition.setValueBoolean(1);
					} else if (selectedString.equals(AspectMessages.getString("Activate_when_low_COMBO_OPTION"))) { //$NON-NLS-1$
						setCondition.setValueBoolean(2);
					}
				} else {
					setCondition.setValueBoolean(1);
				}
			} else {
				if (_setValueTextArea != null && !_setValueTextArea.isDisposed()) {
					// An empty field stores 0 and leaves the operator at "=", because the chosen
					// operator is copied only after a successful parse.
					if(_setValueTextArea.getText().isEmpty()){
						setCondition.setValueAnal(DEFAULT_NUMERIC_VALUE);
					}else{						
						try {
							BigDecimal analValue = new BigDecimal(_setValueTextArea.getText());
							setCondition.setValueAnalOperator(_setAnalValueOperator.getText());

							setCondition.setValueAnal(analValue);
						} catch (NumberFormatException e) {
							// Do nothing since already validated
						}
					}	
				}
			}
		} else if (type == UIConditionType.RANGE) {
			setCondition.setConditionType(ConditionType.get(ConditionType.RANGE.getValue()));

			// The same rule as the value field: an empty bound stores 0 with operator "=", and the
			// inverted combo operator is stored only with a parsed number.
			if(_setRangeLow.getText().isEmpty()){
				setCondition.setRangeLow(DEFAULT_NUMERIC_VALUE);
			}else{
				try {
					BigDecimal lessThanValue = new BigDecimal(_setRangeLow.getText());
					setCondition.setRangeLowOperator(getInverseOperator(_setRangeLowOperator.getText()));
					setCondition.setRangeLow(lessThanValue);
				} catch (NumberFormatException e) {
					// Do nothing since already validated
				}
			}
			
			if(_setRangeHigh.getText().isEmpty()){
				setCondition.setRangeHigh(DEFAULT_NUMERIC_VALUE);
			}else{
				try {
					BigDecimal greaterThanValue = new BigDecimal(_setRangeHigh.getText());
					setCondition.setRangeHighOperator(getInverseOperator(_setRangeHighOperator.getText()));
					setCondition.setRangeHigh(greaterThanValue);
				} catch (NumberFormatException e) {
					// Do nothing since already validated
				}
			}
		} else if (type == UIConditionType.HYSTERESIS) {
			setCondition.setConditionType(ConditionType.get(ConditionType.HYSTERESIS.getValue()));
			// Empty fields store 0. A parse failure skips that threshold only, and the set/reset
			// flag is stored in every case.
			try {
				setCondition.setHsyteresisLow(_setHysteresisLow.getText().isEmpty() ? DEFAULT_NUMERIC_VALUE : new BigDecimal(_setHysteresisLow.getText())); 
			} catch (NumberFormatException e) {
				// Do nothing since already validated
			}
			try {
				setCondition.setHysteresisHigh(_setHysteresisHigh.getText().isEmpty() ? DEFAULT_NUMERIC_VALUE : new BigDecimal(_setHysteresisHigh.getText()));
			} catch (NumberFormatException e) {
				// Do nothing since already validated
			}
			setCondition.setHysteresisSetOrReset(_setOrReset.getSelection());
		}
		return setCondition;
	}
	
	/**
	 * A Verify listener that cancels a whole insertion when any character in it is neither a digit
	 * nor one of the allowed specials. Deletions carry empty text and always pass. Example:
	 * "1.5e3" passes and "12a" is rejected; whether the result is a number is checked later by
	 * isValueInRange.
	 */
	public class AnalSelectionListener implements Listener {
		private final List<Character> specialChars = new ArrayList<Character>();

		public AnalSelectionListener() {
			this(new char[]{'E','e','-','+','.'});
		}

		public AnalSelectionListener(final char[] chars) {
			for(final char c: chars) {
				specialChars.add(c);
			}
		}

		/**
		 * event.text holds only the inserted or replacing text, not the full field content.
		 */
		public void handleEvent(final Event event) {
			String string = event.text;
			char[] chars = new char[string.length()];
			string.getChars(0, chars.length, chars, 0);
			for (int i = 0; i < chars.length; i++) {
				if (!('0' <= chars[i] && chars[i] <= '9') && !specialChars.contains(Character.valueOf(chars[i]))) {
					event.doit = false;
					return;
				}
			}
		}
	}

	/**
	 * Revalidates the single value field on every change.
	 */
	private class AnalValueListener implements ModifyListener {
		public void modifyText(final ModifyEvent e) {
			validateAnalValue();
		}
	}
	
	/**
	 * Shared by both range fields, so editing either one rechecks both bounds.
	 */
	private class RangeListener implements ModifyListener {
		public void modifyText(final ModifyEvent e) {
			validateRanges();
		}
	}

	/**
	 * Shared by both threshold fields, so editing either one rechecks the pair.
	 */
	private class HysteresisListener implements ModifyListener {
		public void modifyText(final ModifyEvent e) {
			ConditionComposite.this.validateHysteresis();
		}
	}

	/**
	 * isValueInRange also recolors the field, so the caller gets the boolean after the color has
	 * changed.
	 */
	public void validateAnalValue(){
		_caller.validateAnalValue(isValueInRange(_setValueTextArea));
	}
	/**
	 * Only the first failing check is reported: 1 for an empty low bound, 3 for a low bound out of
	 * range, 2 for an empty high bound, 4 for a high bound out of range, then 6 or 0 for the pair.
	 * Example: low "5" and high "" report 2.
	 */
	public void validateRanges() {
		// Check if empty
		if (_setRangeLow.getText().isEmpty()) {
			_caller.validateRangeValue(1);
		} else if(!isValueInRange(_setRangeLow)){
			_caller.validateRangeValue(3);
		} else if(_setRangeHigh.getText().isEmpty()){
			_caller.validateRangeValue(2);
		} else if(!isValueInRange(_setRangeHigh)){
			_caller.validateRangeValue(4);
		} else {
			// Check validity if full range is valid
			boolean error = true;
			try {
				BigDecimal lowValue = new BigDecimal(_setRangeLow.getText());
				BigDecimal highValue = new BigDecimal(_setRangeHigh.getText());
				error = !Range.isValid(lowValue, highValue);
			} catch (NumberFormatException e) {
				// Do nothing since already validated
			}
			showTextAreaInRed(error,_setRangeLow);
			showTextAreaInRed(error,_setRangeHigh);
			if(error) {
				_caller.validateRangeValue(6);
			}else {
				_caller.validateRangeValue(0);
			}
		}
	}

	/**
	 * Reports 1, 3, 2 and 4 in the same order as validateRanges, and 5 for a parse failure or a
	 * wrongly ordered pair. With the checkbox selected, the high field is passed to Range.isValid
	 * as the first argument; without it, the low field is.
	 */
	public void validateHysteresis() {
		if (_setHysteresisLow.getText().isEmpty()) {
			_caller.validateHysteresisValue(1);
		} else if(!isValueInRange(_setHysteresisLow)){
			_caller.validateHysteresisValue(3);
		} else if(_setHysteresisHigh.getText().isEmpty()){
			_caller.validateHysteresisValue(2);
		} else if(!isValueInRange(_setHysteresisHigh)){
			_caller.validateHysteresisValue(4);
		} else {
			BigDecimal onThreshold;
			BigDecimal offThreshold;
			try {
				onThreshold = new BigDecimal(_setHysteresisLow.getText());
				offThreshold = new BigDecimal(_setHysteresisHigh.getText());
			} catch (NumberFormatException e) {
				_caller.validateHysteresisValue(5);
				return;
			}
			boolean errors = true;
			if (_setOrReset.getSelection()) {
				errors = !Range.isValid(offThreshold, onThreshold);
			} else {
				errors = !Range.isValid(onThreshold, offThreshold);
			}
			showTextAreaInRed(errors,_setHysteresisLow);
			showTextAreaInRed(errors,_setHysteresisHigh);
			if(errors) {
				_caller.validateHysteresisValue(5);
			}else {
				_caller.validateHysteresisValue(0);
			}
		}
	}
	
	/**
	 * Empty text, or no variable selected, counts as an error and the field turns red. When
	 * ValidRanges has no range for the type, false is returned before any recoloring. For non-REAL
	 * types a value inside the range is still rejected if it contains '.', so "12.0" fails for INT
	 * while "1e2" is judged only on its value. For REAL, only whether %G formatting throws
	 * matters, and the formatted text is thrown away.
	 */
	private boolean isValueInRange(final Text textArea){
		String tex = textArea.getText();
		boolean error = true;
		if(!(tex==null || tex.isEmpty())){
			String type = getSelectedVariableData(VariableData.TYPE);
			if(!type.isEmpty()){
				Range validRange = ValidRanges.getRange(type);
				try {
					if(validRange == null) {
						return false;
					}
				
					if(validRange.isValid(new BigDecimal(tex))){
						if(! type.toUpperCase().contains(ValidRanges.ValidRange.REAL.name())){
							error = tex.contains("."); //$NON-NLS-1$
						}else{
							Formatter fmt = new Formatter();
							try{								
								fmt.format("%G", new BigDecimal(tex)).toString().trim(); //$NON-NLS-1$
								error = false;
							}catch(IllegalFormatException formatException){
								//Nothing to do here
							}finally{
								fmt.close();
							}
						}
					}
				} catch (NumberFormatException e) {
					//Nothing to do here
				}
			}
		}
		showTextAreaInRed(error,textArea);
		return !error;
	}
	
	/**
	 * Applies the same inversion that getSetCondition uses when it stores the high operator.
	 */
	public String getRangeHighOperator() {
		return getInverseOperator(_setRangeHighOperator.getText());
	}
	
	public String getRangeLowOperator() {
		return getInverseOperator(_setRangeLowOperator.getText());
	}
	
	private String getInverseOperator(final String op) {
		// Converts the display text to the OperatorEnum constant, inverts it and returns the
		// inverse's display string.
		return OperatorEnum.getValue(op).getInverse().getDisplayString();
	}
	
	private void showTextAreaInRed(final boolean redOn, final Text t){
		if(redOn){
			t.setForeground(RED);
		}else{
			t.setForeground(BLACK);
		}
	}

	/**
	 * Walks only the direct children; the condition group is the only one created here, and
	 * disabling it blocks input to the widgets inside it.
	 */
	public void setEnabledEveryControl(final boolean enabled) {
		Control[] controls = getChildren();
		int size = controls.length;
		Control c= null;
		for(int i =0; i < size; i++) {
			c = controls[i];
			c.setEnabled(enabled);
		}
	}
	
	/**
	 * The label's index in the combo selects the type; no selection event is sent, so the panels
	 * stay as they are until arrangeCompositeOnConditionType runs.
	 */
	private void setConditionType(UIConditionType t){
		_conditionTypeCombo.select(_conditionTypeCombo.indexOf(t.getText()));
	}
	
	/**
	 * Must be called before populateVariableSection for the selection path to list anything, and
	 * it also affects how display strings are built.
	 */
	public void setSelectedDiagnosticItem(final DiagnosticItem diagItem) {
		_selectedDiagnosticItem = diagItem;
	}

}
