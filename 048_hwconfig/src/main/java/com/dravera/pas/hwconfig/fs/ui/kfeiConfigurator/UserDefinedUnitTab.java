/*
 * Builds and refreshes a settings tab where the user sets a mechanical conversion fraction laid
 * out over a revolutions caption, a time conversion fraction over a seconds caption, and the
 * position and speed units, and sees the resulting limits. buildUI lays out the conversion groups,
 * the unit combos, an information panel and a fixed-size picture with painted captions and a
 * wizard button; the text and combo widgets get their attributes from uiModel's user-defined-units
 * model. updateUI reads a UnitWizardBean from that model and writes formatted maximum and step
 * values into the information labels. It picks user-unit or internal values by whether each
 * conversion is enabled. The wizard button opens a unit wizard dialog; on OK its result ratio is
 * turned into a long fraction by a continued-fraction approximation and, if both parts lie in the
 * allowed range, written into the mechanical numerator, denominator and unit attributes.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigImageUtils;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.SmartMotionConstants;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableTab;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.Unit;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.widget.LinkedCombo;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.widget.LinkedText;
import com.dravera.pas.hwconfig.logic.util.UnitWizardBean;
import com.dravera.pas.motion.unitwizard.gui.dialogs.UnitWizardDialog;
import com.dravera.pas.motion.unitwizard.model.model.WizardData;

import java.text.MessageFormat;
import java.text.NumberFormat;

import org.apache.log4j.Logger;
import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * User Defined Units Tab
 */
public class UserDefinedUnitTab extends ObservableTab<MotionMonitorUIModel> {

    // The widgets that should be updated
    private Label sensorResolutionValue;
    private Label maxPositionValue;
    private Label minimalPositionStepValue;
    private Label maxSpeedValue;
    private Label minimalSpeedStepValue;
    /**
     * Wizard button; assigned in buildUI, recoloured in setBackgroundColor and enabled or disabled
     * at the end of each updateUI.
     */
    private Button launchWizard;

    /**
     * Only the mechanical fraction widgets are kept in fields, because the wizard result is
     * written into their linked attributes and updateUI reads the numerator's enabled state; the
     * time conversion widgets are created and never referenced again.
     */
    private LinkedText<Long> mechanicalNumerator;
    private LinkedText<Long> mechanicalDenominator;
    private LinkedText<String> mechanicalDefinedUnit;

    /**
     * Passes the folder and model to ObservableTab; uiModel, used by every builder below, comes
     * from that superclass.
     */
    public UserDefinedUnitTab( CTabFolder parent, MotionMonitorUIModel uiModel ) {
        super( parent, uiModel );
    }

    /**
     * Looks the plugin logger up on each call rather than caching it.
     */
    private Logger getLogger() {
        return HwconfigDiagramEditorPlugin.getInstance().getLogger();
    }

    /**
     * Builds the whole tab: a two-column grid with the conversion groups on the left, the unit
     * selectors and information panel on the right, and a fixed-size picture strip spanning both
     * columns underneath. The value label fields and launchWizard are assigned here, so updateUI
     * and setBackgroundColor depend on this having run first.
     */
    @Override
    protected void buildUI() {
        // setup controls
        this.setText( PluginTexts.UI_KFEI_CONFIGURATOR_UDU_TAB );

        // The content composite is created on the parent folder and then set as this tab's
        // control.
        Composite mainComposite = new Composite( this.getParent(), SWT.NONE ); // main composite -> hold the group boxes
        mainComposite.setLayout( new GridLayout() );
        this.setControl( mainComposite );

        // User Defined
        Group userDefinedUnitGroup = new Group( mainComposite, SWT.NONE ); // group -> hold the config tab
        userDefinedUnitGroup.setLayout( new GridLayout() );
        userDefinedUnitGroup.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true ) );
        userDefinedUnitGroup.setText( PluginTexts.UI_KFEI_CONFIGURATOR_UDU_GROUP );

        Composite tabHolder = new Composite( userDefinedUnitGroup, SWT.NONE ); // tab holder -> hold the 3 parts of the tab
        // Two unequal columns; the grab flags below let the right column take the spare width
        // while the left one keeps its preferred size.
        GridLayout layout = new GridLayout( 2, false );
        tabHolder.setLayout( layout );
        tabHolder.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false ) );

        Composite conversions = new Composite( tabHolder, SWT.NONE ); // conversion composite (1st column) -> holds the 2 conversion groups (mechanical and time)
        conversions.setLayout( new GridLayout() );
        conversions.setLayoutData( new GridData( SWT.FILL, SWT.FILL, false, false ) );

        createMechanicalConversion( conversions );
        createTimeConversion( conversions );

        Composite informationAndSelection = new Composite( tabHolder, SWT.NONE ); // info and selection composite (2nd column)
        informationAndSelection.setLayout( new GridLayout() );
        informationAndSelection.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false ) );

        createUnits( informationAndSelection );
        createInformation( informationAndSelection );

        Composite imageHolder = new Composite( tabHolder, SWT.NONE ); // image holder composite (below both columns)
        // A null layout means the wizard button is placed purely by the absolute pixel bounds
        // given below, in the same coordinate space as the painted captions.
        imageHolder.setLayout( null );

        // Width and height are pinned to 600 by 150 through both minimum and hint, so the
        // background picture, the fixed caption positions and the button position stay aligned
        // whatever the window size.
        GridData imageHolderGD = new GridData( SWT.CENTER, SWT.TOP, false, false );
        imageHolderGD.horizontalSpan = 2;
        imageHolderGD.minimumHeight = 150;
        imageHolderGD.heightHint = imageHolderGD.minimumHeight;
        imageHolderGD.minimumWidth = 600;
        imageHolderGD.widthHint = imageHolderGD.minimumWidth;
        imageHolder.setLayoutData( imageHolderGD );
        imageHolder.setBackgroundImage( HwconfigImageUtils.getInstance().getImage( "UDU_NoExternalEncoder" ) );
        // The painter owns two Font objects; the dispose listener releases them together with the
        // holder, because SWT fonts are operating-system resources that the garbage collector does
        // not free.
        final ImageTextPaintListener imageTextPainter = new ImageTextPaintListener();
        imageHolder.addPaintListener( imageTextPainter );
        imageHolder.addDisposeListener( new DisposeListener() {

            @Override
            public void widgetDisposed( DisposeEvent e ) {
                imageTextPainter.boldFont.dispose();
                imageTextPainter.tinyFont.dispose();
            }
        } );
        // Lets child controls take the holder's background, including its picture, instead of
        // drawing their own default background.
        imageHolder.setBackgroundMode( SWT.INHERIT_DEFAULT );

        // the wizard button is placed relative to the image holder
        int imageX = imageHolder.getBounds().x;
        int imageY = imageHolder.getBounds().y;

        launchWizard = new Button( imageHolder, SWT.NONE );
        launchWizard.setText( PluginTexts.UI_KFEI_CONFIGURATOR_UDU_IMAGE_UNIT_WIZARD );
        // The button is placed 295 by 66 pixels into the holder, offset by imageX and imageY read
        // above, with a size of 150 by 30 pixels.
        launchWizard.setBounds( imageX + 295, imageY + 66, 150, 30 );
        launchWizard.addSelectionListener( new UnitWizardLauncher() );

        this.addThirdPartySource( "incorrectSensorDataStatus" );
    }

    /**
     * Lets the superclass colour the given control, then forces the wizard button to the system
     * black; launchWizard is set in buildUI, so calling this earlier throws a
     * NullPointerException.
     */
    @Override
    protected void setBackgroundColor( Control control ) {
        super.setBackgroundColor( control );
        launchWizard.setBackground( control.getDisplay().getSystemColor( SWT.COLOR_BLACK ) );
    }

    /*****************************************************************************************************************************************
     *************************************************** MECHANICAL CONVERSION ***************************************************************
     *****************************************************************************************************************************************/
    // creates the conversion group n user defined units tab
    private void createMechanicalConversion( Composite parent ) {

        Group mechanicalConversionGroup = new Group( parent, SWT.NONE ); // setup title
        mechanicalConversionGroup.setText( PluginTexts.UI_KFEI_CONFIGURATOR_UDU_MECHANICAL_CONVERSION_GROUP );
        GridLayout groupLayout = new GridLayout(); // setup layout
        mechanicalConversionGroup.setLayout( groupLayout );
        GridData parametersGroupGD = new GridData( SWT.FILL, SWT.FILL, true, true );
        mechanicalConversionGroup.setLayoutData( parametersGroupGD );

        Composite parameters = new Composite( mechanicalConversionGroup, SWT.NONE ); // input parameter section
        // Four cells per row. Row one holds a blank label, the numerator text, a blank label and
        // the unit text; row two holds the resolution caption and a separator spanning the other
        // three cells; row three holds a blank label, the denominator text, a blank label and the
        // revolutions caption. Adding or removing a widget shifts every later cell, so the blank
        // labels must stay.
        GridLayout layout = new GridLayout( 4, false );
        layout.verticalSpacing = 0;
        parameters.setLayout( layout );
        parameters.setLayoutData( new GridData( SWT.BEGINNING, SWT.CENTER, true, false ) );

        // <numerator>
        new Label( parameters, SWT.NONE );
        // The numerator text gets the model's numerator attribute; the wizard later writes its
        // result through this same attribute.
        mechanicalNumerator = new LinkedText<Long>( parameters, uiModel.getUserDefinedUnitsModel().getMechanicalNumerator(), 96 );

        // x <defined unit>
        new Label( parameters, SWT.NONE );
        mechanicalDefinedUnit = new LinkedText<String>( parameters, uiModel.getUserDefinedUnitsModel().getMechanicalDefinedUnit(), 96 );

        // resolution
        Label resolution = new Label( parameters, SWT.NONE );
        resolution.setText( PluginTexts.UI_KFEI_CONFIGURATOR_UDU_MECHANICAL_CONVERSION_RESOLUTION );
        GridData resolutionData = new GridData( SWT.FILL, SWT.TOP, true, false );
        resolution.setLayoutData( resolutionData );

        // separator line over 3 columns
        Label separator = new Label( parameters, SWT.SEPARATOR | SWT.HORIZONTAL );
        GridData separatorData = new GridData( SWT.FILL, SWT.TOP, true, false );
        separatorData.horizontalSpan = 3;
        separatorData.verticalIndent = 8;
        separator.setLayoutData( separatorData );

        // <denominator>
        new Label( parameters, SWT.NONE );
        mechanicalDenominator = new LinkedText<Long>( parameters, uiModel.getUserDefinedUnitsModel().getMechanicalDenominator(), 96 );

        // <x Revolution>
        new Label( parameters, SWT.NONE );
        Label revolution = new Label( parameters, SWT.NONE );
        // The denominator row ends in a fixed revolutions caption, so the group reads as numerator
        // times the defined unit over denominator times revolutions.
        revolution.setText( Unit.REVOLUTIONS.toString() );
        GridData data = new GridData( SWT.BEGINNING, SWT.CENTER, true, false );
        data.horizontalIndent = 5;
        revolution.setLayoutData( data );

    }

    /*****************************************************************************************************************************************
     ************************************************************ TIME CONVERSION ************************************************************
     *****************************************************************************************************************************************/
    // creates the time conversion group n user defined units tab
    private void createTimeConversion( Composite parent ) {

        Group timeConversionGroup = new Group( parent, SWT.NONE ); // setup title
        timeConversionGroup.setText( PluginTexts.UI_KFEI_CONFIGURATOR_UDU_TIME_CONVERSION_GROUP );
        timeConversionGroup.setLayout( new GridLayout() ); // setup layout
        GridData parametersGroupGD = new GridData( SWT.FILL, SWT.FILL, true, true );
        timeConversionGroup.setLayoutData( parametersGroupGD );

        Composite parameters = new Composite( timeConversionGroup, SWT.NONE ); // control section
        // Same four-column grid as the mechanical group, with a seconds caption instead of
        // revolutions in the denominator row.
        GridLayout layout = new GridLayout( 4, false );
        layout.verticalSpacing = 0;
        parameters.setLayout( layout );
        parameters.setLayoutData( new GridData( SWT.BEGINNING, SWT.CENTER, true, false ) );

        // <numerator>
        new Label( parameters, SWT.NONE );
        // The time numerator and denominator widgets receive their model attributes in the
        // constructor and are not referenced again.
        new LinkedText<>( parameters, uiModel.getUserDefinedUnitsModel().getTimeNumerator(), 96 );

        // x <defined unit>
        new Label( parameters, SWT.NONE );
        LinkedText<String> unit = new LinkedText<String>( parameters, uiModel.getUserDefinedUnitsModel().getTimeDefinedUnit(), 96 );
        // The time unit text is centred in its cell; the mechanical unit text is left as
        // LinkedText lays it out.
        unit.getLayoutData().horizontalAlignment = SWT.CENTER;

        // time
        Label resolution = new Label( parameters, SWT.NONE );
        resolution.setText( PluginTexts.UI_KFEI_CONFIGURATOR_UDU_TIME_CONVERSION_TIME );

        // separator line over 3 columns
        Label separator = new Label( parameters, SWT.SEPARATOR | SWT.HORIZONTAL );
        GridData separatorData = new GridData( SWT.FILL, SWT.TOP, true, false );
        separatorData.horizontalSpan = 3;
        separatorData.verticalIndent = 8;
        separator.setLayoutData( separatorData );

        // <denominator>
        new Label( parameters, SWT.NONE );
        new LinkedText<>( parameters, uiModel.getUserDefinedUnitsModel().getTimeDenominator(), 96 );

        // <x Second>
        new Label( parameters, SWT.NONE );
        Label second = new Label( parameters, SWT.NONE );
        second.setText( Unit.SECONDS.toString() );
        GridData data = new GridData( SWT.BEGINNING, SWT.CENTER, true, false );
        data.horizontalIndent = 5;
        second.setLayoutData( data );
    }

    /*****************************************************************************************************************************************
     ********************************************************** OUTPUT INFORMATION ***********************************************************
     *****************************************************************************************************************************************/
    // creates the information group for the user defined units tab
    private void createInformation( Composite parent ) {

        Group informationGroup = new Group( parent, SWT.NONE ); // group title
        informationGroup.setText( PluginTexts.UI_KFEI_CONFIGURATOR_UDU_INFORMATION_GROUP );
        informationGroup.setLayout( new GridLayout() ); // layout for inner composites
        informationGroup.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true ) );

        Composite information = new Composite( informationGroup, SWT.NONE ); // group content
        // Two equal-width columns pair each caption with its value label, one row per quantity.
        GridLayout mechanicalInfoLayout = new GridLayout( 2, true ); // layout for resolution
        mechanicalInfoLayout.verticalSpacing = 5;
        information.setLayout( mechanicalInfoLayout );
        final GridData mechanicalInfoGridData = new GridData( SWT.FILL, SWT.TOP, true, false );
        information.setLayoutData( mechanicalInfoGridData );

        // motor encoder resolution
        Label sensorResolution = new Label( information, SWT.NONE );
        // The caption comes from the controller's resource string; the value gets a first text
        // here and is rewritten on every updateUI.
        sensorResolution.setText( uiModel.getController().getSensorResourceString() + ":" ); // store the resolution string
        sensorResolutionValue = new Label( information, SWT.NONE ); // updatable based on UI changes
        sensorResolutionValue.setText( uiModel.getIncrementsPerRotationAB().toString() );

        // max position
        Label maxPosition = new Label( information, SWT.NONE );
        maxPosition.setText( PluginTexts.UI_KFEI_CONFIGURATOR_UDU_INFORMATION_MAX_POSITION );
        // The value labels from here on start empty and get their text only from updateUI.
        maxPositionValue = new Label( information, SWT.NONE );

        // minimal position step
        Label minimalPositionStep = new Label( information, SWT.NONE );
        minimalPositionStep.setText( PluginTexts.UI_KFEI_CONFIGURATOR_UDU_INFORMATION_MIN_STEP_POSITION );
        minimalPositionStepValue = new Label( information, SWT.NONE );

        // max speed
        Label maxSpeed = new Label( information, SWT.NONE );
        maxSpeed.setText( PluginTexts.UI_KFEI_CONFIGURATOR_UDU_INFORMATION_MAX_SPEED );
        maxSpeedValue = new Label( information, SWT.NONE );

        // minimal speed step
        Label minimalSpeedStep = new Label( information, SWT.NONE );
        minimalSpeedStep.setText( PluginTexts.UI_KFEI_CONFIGURATOR_UDU_INFORMATION_MIN_STEP_SPEED );
        minimalSpeedStepValue = new Label( information, SWT.NONE );
    }

    /*****************************************************************************************************************************************
     ************************************************************** SELECT UNITS *************************************************************
     *****************************************************************************************************************************************/
    // creates the units group for the user defined units tab
    private void createUnits( Composite parent ) {
        Group unitsGroup = new Group( parent, SWT.NONE ); // group title
        unitsGroup.setText( PluginTexts.UI_KFEI_CONFIGURATOR_UDU_UNITS_GROUP );
        unitsGroup.setLayout( new GridLayout() ); // layout for inner composites
        unitsGroup.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, true ) );

        Composite unitsComposite = new Composite( unitsGroup, SWT.NONE ); // group content
        // One caption and one combo per row; each LinkedCombo gets its unit attribute from the
        // user-defined-units model.
        GridLayout mechanicalInfoLayout = new GridLayout( 2, false ); // layout for units selection
        mechanicalInfoLayout.verticalSpacing = 5;
        unitsComposite.setLayout( mechanicalInfoLayout );
        final GridData mechanicalInfoGridData = new GridData( SWT.BEGINNING, SWT.TOP, true, false );
        unitsComposite.setLayoutData( mechanicalInfoGridData );

        // position unit
        Label positionLabel = new Label( unitsComposite, SWT.NONE );
        positionLabel.setText( PluginTexts.UI_KFEI_CONFIGURATOR_UDU_UNITS_POSITION );
        new LinkedCombo<>( unitsComposite, uiModel.getUserDefinedUnitsModel().getPositionUnit() );

        // speed unit
        Label speedLabel = new Label( unitsComposite, SWT.NONE );
        speedLabel.setText( PluginTexts.UI_KFEI_CONFIGURATOR_UDU_UNITS_SPEED );
        new LinkedCombo<>( unitsComposite, uiModel.getUserDefinedUnitsModel().getSpeedUnit() );
    }

    /**
     * Formats infinite precision double(Double.toString) in a more appropriate manner - ex: dots replaced by comma for Europe
     */
    private String formatDouble( double value ) {
        // This uses the default locale with no limit on fraction digits. So 1234.5678 shows as
        // "1.234,5678" under a German locale, and small values keep their digits.
        NumberFormat format = NumberFormat.getInstance();
        // NumberFormat keeps at most three fraction digits by default, so without this 0.000125
        // would show as 0; raising the limit prints every digit the double carries, such as
        // 0,000125 under a German locale.
        format.setMaximumFractionDigits( Integer.MAX_VALUE );
        return format.format( value );
    }

    /**
     * Every value is recomputed from a newly populated bean on each call; nothing is cached
     * between calls.
     */
    @Override
    protected void updateUI() {
        // Get the data from the model
        UnitWizardBean unitWizardBean = uiModel.getUserDefinedUnitsModel().populateUnitWizardBean();

        String sensorResolution = uiModel.getIncrementsPerRotationAB() + ""; //$NON-NLS-1$
        sensorResolutionValue.setText( sensorResolution + "" ); //$NON-NLS-1$
        // pack resizes the label to its new text; without it the label keeps its earlier size and
        // a longer value would be clipped.
        sensorResolutionValue.pack();

        // Each quantity picks its source by its own switch: position follows the mechanical
        // conversion flag and speed the speed conversion flag, so one can show user-unit values
        // while the other shows internal values.
        boolean isUseUserDefinedUnitPosition = uiModel.getUserDefinedUnit().getMechanicalUnitConversion().isEnabled();
        boolean isUseUserDefinedUnitSpeed = uiModel.getUserDefinedUnit().getSpeedUnitConversion().isEnabled();

        if ( isUseUserDefinedUnitPosition ) {
            maxPositionValue.setText( formatDouble( unitWizardBean.getMaxPositionValuePosUnit() ) + " " + uiModel.getPositionUnit() ); //$NON-NLS-1$
            maxPositionValue.pack();
            minimalPositionStepValue.setText( formatDouble( unitWizardBean.getPositionResolutionPosUnit() ) + " " + uiModel.getPositionUnit() ); //$NON-NLS-1$
            minimalPositionStepValue.pack();
        }
        else {
            // With the mechanical conversion off, the increment-based values are shown, still
            // followed by the model's position unit text.
            maxPositionValue.setText( formatDouble( unitWizardBean.getMaxPositionValueInc() ) + " " + uiModel.getPositionUnit() ); //$NON-NLS-1$
            maxPositionValue.pack();
            minimalPositionStepValue.setText( formatDouble( unitWizardBean.getPositionResolutionInc() ) + " " + uiModel.getPositionUnit() ); //$NON-NLS-1$
            minimalPositionStepValue.pack();
        }

        if ( isUseUserDefinedUnitSpeed ) {
            maxSpeedValue.setText( formatDouble( unitWizardBean.getMaxSpeedValueTimeUnit() ) + " " + uiModel.getSpeedUnit() ); //$NON-NLS-1$
            maxSpeedValue.pack();
            minimalSpeedStepValue.setText( formatDouble( unitWizardBean.getSpeedResolutionTimeUnit() ) + " " + uiModel.getSpeedUnit() ); //$NON-NLS-1$
            minimalSpeedStepValue.pack();
        }
        else {
            // The frequency values are divided by 1000 before display, so a raw 250000 shows as
            // 250; the user-unit branch above shows its values unscaled.
            maxSpeedValue.setText( formatDouble( unitWizardBean.getMaxSpeedValueFreq() / 1000.0 ) + " " + uiModel.getSpeedUnit() ); //$NON-NLS-1$
            maxSpeedValue.pack();
            minimalSpeedStepValue.setText( formatDouble( unitWizardBean.getSpeedResolutionFreq() / 1000.0 ) + " " + uiModel.getSpeedUnit() ); //$NON-NLS-1$
            minimalSpeedStepValue.pack();
        }

        // All eight bean values, user-unit and internal, are logged at trace level whichever
        // branch was displayed.
        getLogger().trace( "KFEI Module - Calculated Values" ); //$NON-NLS-1$
        getLogger().trace( "User defined Unit values" ); //$NON-NLS-1$
        getLogger().trace( "KFEI - Position resolution userDefined unit (distance-resolution)    calc 1 : " + unitWizardBean.getPositionResolutionPosUnit() ); //$NON-NLS-1$
        getLogger().trace( "KFEI - Max position (distance-max)                                   calc 2 : " + unitWizardBean.getMaxPositionValuePosUnit() ); //$NON-NLS-1$
        getLogger().trace( "KFEI - Speed resolution (v-resolution)                               calc 3 : " + unitWizardBean.getSpeedResolutionTimeUnit() ); //$NON-NLS-1$
        getLogger().trace( "KFEI - Max Speed (v-max)                                             calc 4 : " + unitWizardBean.getMaxSpeedValueTimeUnit() ); //$NON-NLS-1$
        getLogger().trace( "Internal calculated values" ); //$NON-NLS-1$
        getLogger().trace( "KFEI - Position resolution increments (distance-resultingresolution) calc 5 : " + unitWizardBean.getPositionResolutionInc() ); //$NON-NLS-1$
        getLogger().trace( "KFEI - Max position (distance-resultingmax)                          calc 6 : " + unitWizardBean.getMaxPositionValueInc() ); //$NON-NLS-1$
        getLogger().trace( "KFEI - Speed resolution (f-resultingresolution)                      calc 7 : " + unitWizardBean.getSpeedResolutionFreq() ); //$NON-NLS-1$
        getLogger().trace( "KFEI - Max speed (f-resultingmax)                                    calc 8 : " + unitWizardBean.getMaxSpeedValueFreq() ); //$NON-NLS-1$

        // The wizard button follows the numerator field's enabled state, so it is enabled exactly
        // when that field is.
        launchWizard.setEnabled( mechanicalNumerator.isEnabled() );
    }

    /**
     * Paints fixed captions over the image holder's background picture, at absolute pixel
     * positions within the holder.
     */
    private class ImageTextPaintListener implements PaintListener {
        /**
         * Passed to drawText as the transparency flag, so text is drawn without filling its
         * background and the picture stays visible behind it.
         */
        private final boolean TRANSPARENT_BACKGROUND = true;

        /**
         * Created on the default display when the listener is built, and disposed by the holder's
         * dispose listener in buildUI.
         */
        private final Font boldFont = new Font( Display.getDefault(), "Arial", 8, SWT.BOLD ); //$NON-NLS-1$
        private final Font tinyFont = new Font( Display.getDefault(), "Arial", 6, SWT.NONE ); //$NON-NLS-1$

        // texts
        private final String MOTOR = PluginTexts.UI_KFEI_CONFIGURATOR_UDU_IMAGE_MOTOR;
        private final String GEARING = PluginTexts.UI_KFEI_CONFIGURATOR_UDU_IMAGE_GEARING;
        private final String MACHINE = PluginTexts.UI_KFEI_CONFIGURATOR_UDU_IMAGE_MACHINE;
        private final String EXTERNAL_BRAKE = PluginTexts.UI_KFEI_CONFIGURATOR_UDU_IMAGE_EXTERNAL_BRAKE;
        private final String MOTOR_BRAKE = PluginTexts.UI_KFEI_CONFIGURATOR_UDU_IMAGE_MOTOR_BRAKE;
        private final String MOTOR_FEEDBACK = PluginTexts.UI_KFEI_CONFIGURATOR_UDU_IMAGE_MOTOR_FEEDBACK;
        private final String SBC = PluginTexts.UI_KFEI_CONFIGURATOR_UDU_IMAGE_SBC;

        /**
         * Draws three bold headings at y 20, one bold two-line label and three tiny two-line
         * labels; the GC's original font is restored at the end so later painting on the same GC
         * is not left with these fonts.
         */
        @Override
        public void paintControl( PaintEvent event ) {
            Font oldFont = event.gc.getFont(); // -> restore at the end

            event.gc.setFont( boldFont );
            drawSingleLineText( event.gc, MOTOR, 82, 20, 124 );
            drawSingleLineText( event.gc, GEARING, 213, 20, 60 );
            drawSingleLineText( event.gc, MACHINE, 284, 20, 178 );
            drawDoubleLineText( event.gc, EXTERNAL_BRAKE, 471, 6, 57, 28 );

            event.gc.setFont( tinyFont );
            drawDoubleLineText( event.gc, MOTOR_BRAKE, 90, 71, 32, 20 );
            drawDoubleLineText( event.gc, MOTOR_FEEDBACK, 136, 71, 45, 20 );
            drawDoubleLineText( event.gc, SBC, 482, 71, 32, 20 );

            event.gc.setFont( oldFont ); // restore
        }

        // draws the text horizontally centered within the given width
        private void drawSingleLineText( GC gc, String text, int x, int y, int width ) {
            int lenghtNeeded = gc.textExtent( text ).x;
            // Centres by shifting x by half the free width: for x 82, width 124 and a text 60
            // pixels wide, x becomes 82 + 32 = 114. Text wider than the box gets a negative shift
            // and overhangs both sides equally; integer division drops an odd leftover pixel.
            x += ( width - lenghtNeeded ) / 2;
            gc.drawText( text, x, y, TRANSPARENT_BACKGROUND );
        }

        // draw one line under another
        private void drawDoubleLineText( GC gc, String text, int x, int y, int width, int height ) {
            // Text with no space is drawn once, moved down by a quarter of the height (5 pixels
            // for height 20); otherwise the first word goes at y and the second at y plus half the
            // height (10 pixels for height 20). Only the first two space-separated words are
            // drawn.
            if ( text.indexOf( " " ) == -1 ) {
                drawSingleLineText( gc, text, x, y + ( height / 4 ), width );
                return;
            }

            String[] words = text.split( " " );
            drawSingleLineText( gc, words[0], x, y, width );
            drawSingleLineText( gc, words[1], x, y + ( height / 2 ), width );
        }

    }

    /**
     * Opens the unit wizard when the button is pressed and copies an accepted result into the
     * mechanical fraction.
     */
    private class UnitWizardLauncher implements SelectionListener {

        /**
         * Default selection runs the same code as a normal click.
         */
        @Override
        public void widgetDefaultSelected( SelectionEvent event ) {
            widgetSelected( event );
        }

        @Override
        public void widgetSelected( SelectionEvent event ) {
            // The wizard works on the controller's WizardData; the dialog fills its output, which
            // is read back after OK.
            final WizardData wizardData = uiModel.getController().getUnitWizardData();
            // call the unit wizard launcher
            Display display = getControl().getShell().getDisplay();
            final Shell shell = getControl().getShell();

            // The dialog runs with the display's SWT realm as the default data-binding realm, so
            // bindings created inside it have a realm to use.
            Realm.runWithDefault( SWTObservables.getRealm( display ), new Runnable() {

                @Override
                public void run() {
                    // The anonymous subclass replaces the dialog's maximum valid value with a
                    // constant parsed from a string.
                    UnitWizardDialog dialog = new UnitWizardDialog( shell, wizardData, new PASKeyRetriever() ) {

                        @Override
                        protected double getValidMaxValue() {
                            return new Double( "4294967295" ).doubleValue(); //$NON-NLS-1$
                        }

                    };
                    getLogger().trace( dialog.getVersion() );

                    // open returns the dialog's return code; only OK leads to writing values, and
                    // any other result leaves the model untouched.
                    int selection = dialog.open();

                    if ( selection == org.eclipse.jface.window.Window.OK ) {
                        // read
                        Double ratio = wizardData.getOutput().getResultNumerator() / wizardData.getOutput().getResultDenominator();
                        long[] fraction = convertRationalDecimalToFraction( ratio );

                        // Both parts must lie within the inclusive lower and upper limits; if
                        // either fails, nothing is written and an error dialog is shown instead.
                        if ( fraction[0] <= SmartMotionConstants.USER_DEFINED_UNITS_UPPER_LIMIT && fraction[1] <= SmartMotionConstants.USER_DEFINED_UNITS_UPPER_LIMIT &&
                                fraction[0] >= SmartMotionConstants.USER_DEFINED_UNITS_LOWER_LIMIT && fraction[1] >= SmartMotionConstants.USER_DEFINED_UNITS_LOWER_LIMIT ) {
                            // Writes through the linked attributes; the unit text widget is then
                            // refreshed explicitly with its updateUI.
                            mechanicalNumerator.getLinkedAttribute().setValue( fraction[0] );
                            mechanicalDenominator.getLinkedAttribute().setValue( fraction[1] );
                            mechanicalDefinedUnit.getLinkedAttribute().setValue( wizardData.getOutput().getUnit().toString() );
                            mechanicalDefinedUnit.updateUI();
                        }
                        else {
                            // invalid range is entered, show the error dialog and do not proceed further
                            Object[] invalidRangeParameters = new Object[2];
                            // Supplies arguments 0 and 1 of the error text: the lower and the
                            // upper limit, in that order.
                            invalidRangeParameters[0] = SmartMotionConstants.USER_DEFINED_UNITS_LOWER_LIMIT;
                            invalidRangeParameters[1] = SmartMotionConstants.USER_DEFINED_UNITS_UPPER_LIMIT;
                            String message = new MessageFormat( PluginTexts.UI_KFEI_CONFIGURATOR_VALIDATION_RULE_ERROR_UNIT_WIZARD_INVALID ).
                                    format( invalidRangeParameters ).
                                    toString();
                            // The error dialog reuses the shell's title as its own title.
                            MessageDialog.openError( shell, shell.getText(), message );
                        }
                    }
                }
            } );
        }

    }

    /**
     * Uses a new approximator per call; it holds no state between calls.
     */
    private long[] convertRationalDecimalToFraction( Double ratio ) {
        RationalFractionApproximation ratte = new RationalFractionApproximation();
        return ratte.rat( ratio );
    }

    /**
     * Has no fields; its one method turns a double into a numerator and denominator through a
     * continued-fraction expansion.
     */
    public class RationalFractionApproximation {

        /*-----------------------------------------------------------------
        determination of numerator and denominator of a double value
        input:
        v......ratio (counter/denominator), which shall be converted
        to determine numerator and denominator
        output:
        array with 2 long values:
        x......numerator
        y......denominator
        OBSERVATIONS:
        - for values with more than 9.2*10^18 the long type is not
        suited.
        *---------------------------------------------------------------*/
       public long[] rat( double v ) {
          // The loop stops once the fraction is within one millionth of v, relative to its size:
          // for v = 1000 the tolerance is 0.001, and for v = 0 it is 0, which the exact first step
          // meets with {0, 1}.
          final double eps = 1.0e-6;
          // convergence criterion
          double v_start = v; 
          double deviation = eps * Math.abs( v );
          // n_akt/d_akt hold the current convergent and n_alt/d_alt the previous one; starting
          // from 1/0 and 0/1 makes the first step produce round(v)/1.
          long d = 0;
          long n_akt = 1;
          long n_alt = 0;
          long n_tmp;
          long d_akt = 0;
          long d_alt = 1;
          long d_tmp;
          double tmp;
          do
          {
             // Each step takes the nearest integer, not the floor, so terms and the denominator
             // can turn negative; the sign is fixed after the loop.
             d = Math.round( v );
             v -= d;
             d_tmp = d_akt;
             n_tmp = n_akt;
             // Convergent recurrence: the new value is the term times the current value plus the
             // previous one, for numerator and denominator alike.
             d_akt = d * d_akt + d_alt;
             n_akt = d * n_akt + n_alt;
             d_alt = d_tmp;   // => transfer to alternate
             n_alt = n_tmp;   // previous variables
             // Error of the current convergent against the original input.
             tmp =  (double)n_akt / (double)d_akt - v_start ;
             // Continue with the reciprocal of the remainder only while the remainder is non-zero
             // and the error is too large; a zero remainder means the value is already exact.
             if ( v != 0.0 && Math.abs( tmp) > deviation)
            	 v = 1.0 / v;
             else
            	 break;
          }
          while( true );
          // Moves the sign onto the numerator and makes the denominator positive. Trace for 0.75:
          // step 1 gives term 1, convergent 1/1 and remainder -0.25; step 2 inverts that to -4,
          // gives term -4, convergent -3/-4 and remainder 0, so the loop ends and the result is
          // {3, 4}.
          long x = n_akt / (int) Math.signum( d_akt );
          long y = Math.abs( d_akt );
          long[] val = new long[ 2 ];
          val[ 0 ] = x;
          val[ 1 ] = y;
          return val;
       }
    }
}
