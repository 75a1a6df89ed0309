/*
 * Shows seventeen step-time parameters of the selected element as a property sheet section, one
 * row per parameter holding a caption, a text field and a warning label. createControls builds the
 * rows and gives each text field a ChangeValueCommandWithRangeValidation that carries the
 * parameter key, a lower and an upper bound, and that row's warning label. refresh reads the
 * element's parameter values and enables or disables three groups of fields from the boolean
 * parameters MasterBurner, TightnessControl and IndirectIgnition. It then fills every field and
 * clears every warning label. createControls must run before refresh, because refresh dereferences
 * the widget fields that createControls assigns.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Holds one text field and one warning label per step time; the two are linked only by being
 * passed to the same validation command.
 */
public class StepTimesSection extends AbstractSection {

	/**
	 * Text fields, each tied to one parameter key; they are written in createStepTimesGroup and
	 * refresh and read by nothing else in this class.
	 */
	MultiText _runupVentilatorValue;
	MultiText _toPurgePosValue;
	MultiText _prepurgeValue;
	MultiText _ventingValue;
	MultiText _testAirPressureValue;
	MultiText _fillingValue;
	MultiText _testGasPressureValue;
	MultiText _toIgnitionPosValue;
	MultiText _preIgnitionValue;
	MultiText _fillBetValvesValue;
	MultiText _stabIgnitionFlameValue;
	MultiText _igniteIgnitionFlameValue;
	MultiText _igniteMainFlameValue;
	MultiText _stabMainFlameValue;
	MultiText _afterBurnValue;
	MultiText _postPurgeValue;
	MultiText _runDownVentilatorValue;

	/**
	 * Warning labels, one per text field; each is handed to its field's validation command, and
	 * refresh empties all of them through clearWarningLabels.
	 */
	MultiLabel _runupVentilatorWarningLbl;
	MultiLabel _toPurgePosValueWarningLabel;
	MultiLabel _prepurgeWarningLbl;
	MultiLabel _ventingWarningLbl;
	MultiLabel _testAirPressureWarningLbl;
	MultiLabel _fillingWarningLbl;
	MultiLabel _testGasPressureWarningLbl;
	MultiLabel _toIgnitionPosWarningLbl;
	MultiLabel _preIgnitionWarningLbl;
	MultiLabel _fillBetValvesWarningLbl;
	MultiLabel _stabIgnitionFlameWarningLbl;
	MultiLabel _igniteIgnitionFlameWarningLbl;
	MultiLabel _igniteMainFlameWarningLbl;
	MultiLabel _stabMainFlameWarningLbl;
	MultiLabel _afterBurnWarningLbl;
	MultiLabel _postPurgeWarningLbl;
	MultiLabel _runDownVentilatorWarningLbl;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		// The base setup runs first; createStepTimesGroup below uses the inherited widgetFactory
		// field as well as getWidgetFactory().
		super.createControls(parent, tabbedPropertySheetPage);

		Composite composite = getWidgetFactory().createComposite(parent);
		// A single column, so the three-column value composite built below takes the whole width
		// of the section.
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);

		createStepTimesGroup(composite);
	}

	private void createStepTimesGroup(Composite composite) {

		// Three columns mean each parameter must create exactly a caption, a text field and a
		// warning label, in that order, because the grid fills cells left to right and one extra
		// or missing widget would shift every later row.
		Composite valueComposite  = MultiWidgetFactory.getInstance()
				.createMultiCompositeWithGridLayout(composite, 3);

		Label labelFiled = widgetFactory.createLabel(valueComposite, PASmultiMessages.BMS_SteptimeRunupVentilator);
		// The tooltip shows the raw parameter key rather than the translated caption.
		labelFiled.setToolTipText("SteptimeRunupVentilator");
		
		// The last argument is the text limit given to the factory, and each one matches the digit
		// count of its range maximum: 2 here for an upper bound of 60, 3 for 300 or 999, 1 for 3
		// or 5.
		_runupVentilatorValue = createTextField(valueComposite, "SteptimeRunupVentilator", 2);
		_runupVentilatorWarningLbl = createWarningLabel(valueComposite, "SteptimeRunupVentilator");
		// The literal key appears in the caption tooltip, the text field, the warning label, this
		// command and refresh; all of them must stay identical when a parameter is renamed, or the
		// field will show one parameter and edit another.
		_runupVentilatorValue.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("SteptimeRunupVentilator",1l,60l,_runupVentilatorWarningLbl));



		labelFiled = widgetFactory.createLabel(valueComposite, PASmultiMessages.BMS_SteptimeToPurgePosition);
		labelFiled.setToolTipText("SteptimeToPurgePosition");
		_toPurgePosValue = createTextField(valueComposite, "SteptimeToPurgePosition", 3);
		_toPurgePosValueWarningLabel = createWarningLabel(valueComposite, "SteptimeToPurgePosition");

		// Bounds 1 and 300 with a text limit of 3; the same pair is used for
		// SteptimeToIgnitionPosition and SteptimePostPurge.
		_toPurgePosValue.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("SteptimeToPurgePosition",1l,300l,_toPurgePosValueWarningLabel));



		labelFiled = widgetFactory.createLabel(valueComposite, PASmultiMessages.BMS_SteptimePrepurge);
		labelFiled.setToolTipText("SteptimePrepurge");
		_prepurgeValue = createTextField(valueComposite, "SteptimePrepurge", 3);
		_prepurgeWarningLbl = createWarningLabel(valueComposite, "SteptimePrepurge");
		// The only step time whose lower bound is not 1: prepurge takes 10 to 999, and its
		// three-character limit covers the full upper bound.
		_prepurgeValue.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("SteptimePrepurge",10l,999l,_prepurgeWarningLbl));



		labelFiled = widgetFactory.createLabel(valueComposite, PASmultiMessages.BMS_SteptimeVenting);
		labelFiled.setToolTipText("SteptimeVenting");
		_ventingValue = createTextField(valueComposite, "SteptimeVenting", 1);
		_ventingWarningLbl = createWarningLabel(valueComposite, "SteptimeVenting");
		// Venting, filling and filling between valves share the bounds 1 to 3 and a one-character
		// limit.
		_ventingValue.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("SteptimeVenting",1l,3l,_ventingWarningLbl));



		labelFiled = widgetFactory.createLabel(valueComposite, PASmultiMessages.BMS_SteptimeTestAirPressure);
		labelFiled.setToolTipText("SteptimeTestAirPressure");
		_testAirPressureValue = createTextField(valueComposite, "SteptimeTestAirPressure", 2);
		_testAirPressureWarningLbl = createWarningLabel(valueComposite, "SteptimeTestAirPressure");
		_testAirPressureValue.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("SteptimeTestAirPressure",1l,90l,_testAirPressureWarningLbl));



		labelFiled = widgetFactory.createLabel(valueComposite, PASmultiMessages.BMS_SteptimeFilling);
		labelFiled.setToolTipText("SteptimeFilling");
		_fillingValue = createTextField(valueComposite, "SteptimeFilling", 1);
		_fillingWarningLbl = createWarningLabel(valueComposite, "SteptimeFilling");
		_fillingValue.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("SteptimeFilling",1l,3l,_fillingWarningLbl));


		labelFiled = widgetFactory.createLabel(valueComposite, PASmultiMessages.BMS_SteptimeTestGasPressure);
		labelFiled.setToolTipText("SteptimeTestGasPressure");
		_testGasPressureValue = createTextField(valueComposite, "SteptimeTestGasPressure", 2);
		_testGasPressureWarningLbl = createWarningLabel(valueComposite, "SteptimeTestGasPressure");
		_testGasPressureValue.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("SteptimeTestGasPressure",1l,90l,_testGasPressureWarningLbl));



		labelFiled = widgetFactory.createLabel(valueComposite, PASmultiMessages.BMS_SteptimeToIgnitionPosition);
		labelFiled.setToolTipText("SteptimeToIgnitionPosition");
		_toIgnitionPosValue = createTextField(valueComposite, "SteptimeToIgnitionPosition", 3);
		_toIgnitionPosWarningLbl = createWarningLabel(valueComposite, "SteptimeToIgnitionPosition");
		_toIgnitionPosValue.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("SteptimeToIgnitionPosition",1l,300l,_toIgnitionPosWarningLbl));



		// Pre-ignition is not listed in any enable group in refresh, so refresh never changes its
		// enabled state; the same holds for the ignite-main-flame, stabilize-main-flame and
		// after-burn fields.
		labelFiled = widgetFactory.createLabel(valueComposite, PASmultiMessages.BMS_SteptimePreIgnition);
		labelFiled.setToolTipText("SteptimePreIgnition");
		_preIgnitionValue = createTextField(valueComposite, "SteptimePreIgnition", 2);
		_preIgnitionWarningLbl = createWarningLabel(valueComposite, "SteptimePreIgnition");
		_preIgnitionValue.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("SteptimePreIgnition",1l,10l,_preIgnitionWarningLbl));



		labelFiled = widgetFactory.createLabel(valueComposite, PASmultiMessages.BMS_SteptimeFillBetweenValves);
		labelFiled.setToolTipText("SteptimeFillBetweenValves");
		_fillBetValvesValue = createTextField(valueComposite, "SteptimeFillBetweenValves", 1);
		_fillBetValvesWarningLbl = createWarningLabel(valueComposite, "SteptimeFillBetweenValves");
		_fillBetValvesValue.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("SteptimeFillBetweenValves",1l,3l,_fillBetValvesWarningLbl));



		labelFiled = widgetFactory.createLabel(valueComposite, PASmultiMessages.BMS_SteptimeIgniteIgnitionFlame);
		labelFiled.setToolTipText("SteptimeIgniteIgnitionFlame");
		_igniteIgnitionFlameValue = createTextField(valueComposite, "SteptimeIgniteIgnitionFlame", 2);
		_igniteIgnitionFlameWarningLbl = createWarningLabel(valueComposite, "SteptimeIgniteIgnitionFlame");
		_igniteIgnitionFlameValue.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("SteptimeIgniteIgnitionFlame",1l,10l,_igniteIgnitionFlameWarningLbl));



		labelFiled = widgetFactory.createLabel(valueComposite, PASmultiMessages.BMS_SteptimeStabilizeIgnitionFlame);
		labelFiled.setToolTipText("SteptimeStabilizeIgnitionFlame");
		// A text limit of 3 is needed only to allow the upper bound of 100; every other value in
		// range fits in two characters.
		_stabIgnitionFlameValue = createTextField(valueComposite, "SteptimeStabilizeIgnitionFlame", 3);
		_stabIgnitionFlameWarningLbl = createWarningLabel(valueComposite, "SteptimeStabilizeIgnitionFlame");
		_stabIgnitionFlameValue.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("SteptimeStabilizeIgnitionFlame",1l,100l,_stabIgnitionFlameWarningLbl));



		labelFiled = widgetFactory.createLabel(valueComposite, PASmultiMessages.BMS_SteptimeIgniteMainFlame);
		labelFiled.setToolTipText("SteptimeIgniteMainFlame");
		_igniteMainFlameValue = createTextField(valueComposite, "SteptimeIgniteMainFlame",1);
		_igniteMainFlameWarningLbl = createWarningLabel(valueComposite, "SteptimeIgniteMainFlame");
		// The narrowest upper bound among the two-sided ranges, 5, so a single character suffices.
		_igniteMainFlameValue.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("SteptimeIgniteMainFlame",1l,5l,_igniteMainFlameWarningLbl));



		labelFiled = widgetFactory.createLabel(valueComposite, PASmultiMessages.BMS_SteptimeStabilizeMainFlame);
		labelFiled.setToolTipText("SteptimeStabilizeMainFlame");
		_stabMainFlameValue = createTextField(valueComposite, "SteptimeStabilizeMainFlame", 2);
		_stabMainFlameWarningLbl = createWarningLabel(valueComposite, "SteptimeStabilizeMainFlame");
		_stabMainFlameValue.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("SteptimeStabilizeMainFlame",1l,10l,_stabMainFlameWarningLbl));



		labelFiled = widgetFactory.createLabel(valueComposite, PASmultiMessages.BMS_SteptimeAfterBurn);
		labelFiled.setToolTipText("SteptimeAfterBurn");
		_afterBurnValue = createTextField(valueComposite, "SteptimeAfterBurn", 2);
		_afterBurnWarningLbl = createWarningLabel(valueComposite, "SteptimeAfterBurn");
		_afterBurnValue.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("SteptimeAfterBurn",1l,10l,_afterBurnWarningLbl));



		labelFiled = widgetFactory.createLabel(valueComposite, PASmultiMessages.BMS_SteptimePostPurge);
		labelFiled.setToolTipText("SteptimePostPurge");
		_postPurgeValue = createTextField(valueComposite, "SteptimePostPurge", 3);
		_postPurgeWarningLbl = createWarningLabel(valueComposite, "SteptimePostPurge");
		_postPurgeValue.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("SteptimePostPurge",1l,300l,_postPurgeWarningLbl));



		labelFiled = widgetFactory.createLabel(valueComposite, PASmultiMessages.BMS_SteptimeRundownVentilator);
		labelFiled.setToolTipText("SteptimeRundownVentilator");
		_runDownVentilatorValue = createTextField(valueComposite, "SteptimeRundownVentilator", 2);
		_runDownVentilatorWarningLbl = createWarningLabel(valueComposite, "SteptimeRundownVentilator");
		// Last row; a new parameter added after it also needs a field, a warning label, a line in
		// refresh and a line in clearWarningLabels.
		_runDownVentilatorValue.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("SteptimeRundownVentilator",1l,60l,_runDownVentilatorWarningLbl));
	}


        /**
         * Returns the factory's text widget cast to MultiText, with the parameter key as its
         * tooltip and the layout data that the base class supplies for text fields.
         */
        private MultiText createTextField(Composite valueComposite, String parameter, int textLimit) {
		MultiText textField = (MultiText) MultiWidgetFactory.getInstance().createMultiText(valueComposite, textLimit,true);
		textField.setToolTipText(parameter); 	
		textField.setLayoutData(getTextFieldGridData());
		return textField;
	}
        
        /**
         * Creates an empty label in the third grid column; it shows text or an image only once the
         * validation command writes to it.
         */
        private MultiLabel createWarningLabel(Composite valueComposite, String parameter) {
		MultiLabel warningLabel = MultiWidgetFactory.getInstance().createMultiLabel(valueComposite);
		warningLabel.setToolTipText(parameter);
		warningLabel.setLayoutData(getCommentFieldGridData());
		return warningLabel;
	}

	@Override
	public void refresh() {
		// The base refresh runs before getElement() is used below.
		super.refresh();

	
		// These three parameters act as switches that decide which step-time groups can be edited.
		String masterBurnerParamVal = getElement().getParameterPointValue("MasterBurner");
		String tightnessControlParamVal = getElement().getParameterPointValue("TightnessControl");
		String indirectIgnitionParamVal = getElement().getParameterPointValue("IndirectIgnition");

		// Boolean.parseBoolean returns true only for "true" in any letter case; null, an empty
		// string or any other text gives false, so a missing switch parameter disables its whole
		// group.
		boolean masterBurnerSelected = Boolean.parseBoolean(masterBurnerParamVal);
                boolean tightnessControlSelected = Boolean.parseBoolean(tightnessControlParamVal);
                boolean indirectIgnitionSelected = Boolean.parseBoolean(indirectIgnitionParamVal);
                
		// enable/disable the step times parameter depending on other parameters value
                _runupVentilatorValue.setEnabled(masterBurnerSelected);
                _toPurgePosValue.setEnabled(masterBurnerSelected);
                _prepurgeValue.setEnabled(masterBurnerSelected);
                _toIgnitionPosValue.setEnabled(masterBurnerSelected);
                _postPurgeValue.setEnabled(masterBurnerSelected);
                _runDownVentilatorValue.setEnabled(masterBurnerSelected);
                
                // TightnessControl governs the four leak-test times: venting, test air pressure,
                // filling and test gas pressure.
                _ventingValue.setEnabled(tightnessControlSelected);
                _testAirPressureValue.setEnabled(tightnessControlSelected);
                _fillingValue.setEnabled(tightnessControlSelected);
                _testGasPressureValue.setEnabled(tightnessControlSelected);
                
                // IndirectIgnition governs the three ignition-flame times; the fields for
                // stabilizing the main flame and igniting it stay as they are.
                _fillBetValvesValue.setEnabled(indirectIgnitionSelected);
                _igniteIgnitionFlameValue.setEnabled(indirectIgnitionSelected);
                _stabIgnitionFlameValue.setEnabled(indirectIgnitionSelected);
                
                
		// Values are written whether or not the field was just disabled, so a disabled field still
		// shows the element's stored value.
		_runupVentilatorValue.setText(getElement().getParameterPointValue("SteptimeRunupVentilator")); 
		_toPurgePosValue.setText(getElement().getParameterPointValue("SteptimeToPurgePosition")); 
		_prepurgeValue.setText(getElement().getParameterPointValue("SteptimePrepurge")); 
		_ventingValue.setText(getElement().getParameterPointValue("SteptimeVenting"));
		_testAirPressureValue.setText(getElement().getParameterPointValue("SteptimeTestAirPressure"));
		_fillingValue.setText(getElement().getParameterPointValue("SteptimeFilling"));
		_testGasPressureValue.setText(getElement().getParameterPointValue("SteptimeTestGasPressure"));
		_toIgnitionPosValue.setText(getElement().getParameterPointValue("SteptimeToIgnitionPosition"));
		_preIgnitionValue.setText(getElement().getParameterPointValue("SteptimePreIgnition"));
		_fillBetValvesValue.setText(getElement().getParameterPointValue("SteptimeFillBetweenValves"));
		_igniteIgnitionFlameValue.setText(getElement().getParameterPointValue("SteptimeIgniteIgnitionFlame"));
		_stabIgnitionFlameValue.setText(getElement().getParameterPointValue("SteptimeStabilizeIgnitionFlame"));
		_igniteMainFlameValue.setText(getElement().getParameterPointValue("SteptimeIgniteMainFlame"));
		_stabMainFlameValue.setText(getElement().getParameterPointValue("SteptimeStabilizeMainFlame"));
		_afterBurnValue.setText(getElement().getParameterPointValue("SteptimeAfterBurn"));
		_postPurgeValue.setText(getElement().getParameterPointValue("SteptimePostPurge"));
		_runDownVentilatorValue.setText(getElement().getParameterPointValue("SteptimeRundownVentilator")); 
                
                // Warnings are cleared last, after every text is set, so each refresh ends with
                // all seventeen warning labels empty regardless of what they showed before.
                clearWarningLabels();
	}


    /**
     * Resets both the text and the image of every warning label; the order does not matter, but a
     * label missing from this list would keep a stale warning across selections.
     */
    private void clearWarningLabels() {
       _runDownVentilatorWarningLbl.setText("");
       _runDownVentilatorWarningLbl.setImage(null);
       
       _afterBurnWarningLbl.setText("");
       _afterBurnWarningLbl.setImage(null);
       
       _fillBetValvesWarningLbl.setText("");
       _fillBetValvesWarningLbl.setImage(null);
       
       _fillingWarningLbl.setText("");
       _fillingWarningLbl.setImage(null);
       
       _igniteIgnitionFlameWarningLbl.setText("");
       _igniteIgnitionFlameWarningLbl.setImage(null);
       
       _igniteMainFlameWarningLbl.setText("");
       _igniteMainFlameWarningLbl.setImage(null);
       
       _postPurgeWarningLbl.setText("");
       _postPurgeWarningLbl.setImage(null);
       
       _preIgnitionWarningLbl.setText("");
       _preIgnitionWarningLbl.setImage(null);
       
       _prepurgeWarningLbl.setText("");
       _prepurgeWarningLbl.setImage(null);
       
       _runupVentilatorWarningLbl.setText("");
       _runupVentilatorWarningLbl.setImage(null);
       
       _stabIgnitionFlameWarningLbl.setText("");
       _stabIgnitionFlameWarningLbl.setImage(null);
       
       _stabMainFlameWarningLbl.setText("");
       _stabMainFlameWarningLbl.setImage(null);
       
       _testAirPressureWarningLbl.setText("");
       _testAirPressureWarningLbl.setImage(null);
       
       _testGasPressureWarningLbl.setText("");
       _testGasPressureWarningLbl.setImage(null);
       
       _toIgnitionPosWarningLbl.setText("");
       _toIgnitionPosWarningLbl.setImage(null);
       
       _toPurgePosValueWarningLabel.setText("");
       _toPurgePosValueWarningLabel.setImage(null);
       
       _ventingWarningLbl.setText("");
       _ventingWarningLbl.setImage(null);
    }

	/**
	 * Edits leave through each field's modification command set in createStepTimesGroup, and
	 * values come in through refresh; this section registers no listeners of its own.
	 */
	@Override
	void addListeners() {
		// nothing to do here
	}

	/**
	 * Has nothing to remove, matching addListeners above.
	 */
	@Override
	void removeListeners() {
		// nothing to do here
	}


}
