package com.dravera.pas.hwconfig.diagram.gmfgen.sheet;

import com.dravera.pas.hwconfig.model.provider.HwconfigCategoryItemPropertyDescriptor;
import com.dravera.pas.hwconfig.model.provider.IOModuleItemProvider;
import com.dravera.pas.hwconfig.model.provider.utils.PluginTexts;
import com.dravera.pas.hwconfig.model.util.IHwconfigModelConstants;
import com.dravera.pas.platform.core.properties.util.CorePropertyDescriptor;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.l10n.DiagramUIMessages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.ui.celleditor.ExtendedComboBoxCellEditor;
import org.eclipse.emf.common.ui.celleditor.ExtendedDialogCellEditor;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.EMFEditUIPlugin;
import org.eclipse.emf.edit.ui.celleditor.FeatureEditorDialog;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * @generated NOT
 */
public class HwconfigPropertyDescriptor extends CorePropertyDescriptor {

	/**
     * Creates an instance of the descriptor.
     * 
     * @param object
     * @param itemPropertyDescriptor
     * 
     * @generated NOT
     */
    public HwconfigPropertyDescriptor(Object object, IItemPropertyDescriptor itemPropertyDescriptor) {
        super(object, itemPropertyDescriptor);
    }


    /**
     * Returns the true object of a wrapped item descriptor, or null if the descriptor is not wrapped.
     * 
     * @see com.dravera.pas.hwconfig.model.provider.HwconfigCategoryItemPropertyDescriptor#getTrueObject ()
     * @generated NOT
     */
    public Object getTrueObject() {
        if ((this.itemPropertyDescriptor != null)
                && this.itemPropertyDescriptor instanceof HwconfigCategoryItemPropertyDescriptor) {
            HwconfigCategoryItemPropertyDescriptor categoryItemPropertyDescriptor = (HwconfigCategoryItemPropertyDescriptor) this.itemPropertyDescriptor;
            return categoryItemPropertyDescriptor.getTrueObject();
        }
        else if (this.itemPropertyDescriptor instanceof IOModuleItemProvider.IOPointPropertyDescriptorDecorator) {
            IOModuleItemProvider.IOPointPropertyDescriptorDecorator decorator = (IOModuleItemProvider.IOPointPropertyDescriptorDecorator) this.itemPropertyDescriptor;
            return decorator.getTrueObject();
        }
        else {
            return null;
        }

    }


    /**
     * Returns the object.
     * 
     * @return
     * 
     * @generated NOT
     */
    public Object getObject() {
        return this.object;
    }


    /**
     * Returns the effective feature of a wrapped item descriptor.
     * 
     * @param obj
     * @return
     * 
     * @generated NOT
     */
    public Object getTrueFeature(Object obj) {
        if ((this.itemPropertyDescriptor != null)
                && this.itemPropertyDescriptor instanceof HwconfigCategoryItemPropertyDescriptor) {
            HwconfigCategoryItemPropertyDescriptor categoryItemPropertyDescriptor = (HwconfigCategoryItemPropertyDescriptor) this.itemPropertyDescriptor;
            return categoryItemPropertyDescriptor.getFeature(obj);
        }
        else if (this.itemPropertyDescriptor instanceof IOModuleItemProvider.IOPointPropertyDescriptorDecorator) {
            IOModuleItemProvider.IOPointPropertyDescriptorDecorator decorator = (IOModuleItemProvider.IOPointPropertyDescriptorDecorator) this.itemPropertyDescriptor;
            return decorator.getFeature(obj);
        }
        return null;
    }


    /**
     * Adapted from ItemPropertyDescriptor.
     * 
     * @generated NOT
     */
    public CellEditor createPropertyEditor(Composite composite) {

        final Object ownerObject;

        if (this.itemPropertyDescriptor instanceof HwconfigCategoryItemPropertyDescriptor) {
            HwconfigCategoryItemPropertyDescriptor categoryItemPropertyDescriptor = (HwconfigCategoryItemPropertyDescriptor) this.itemPropertyDescriptor;
            ownerObject = categoryItemPropertyDescriptor.getTrueObject();

        }
        else {
            ownerObject = this.object;
        }

        if (!this.itemPropertyDescriptor.canSetProperty(ownerObject)) {
            return null;
        }

        CellEditor result = null;

        final Object genericFeature = this.itemPropertyDescriptor.getFeature(ownerObject);

        if (genericFeature instanceof EReference[]) {
            result =
                    new ExtendedComboBoxCellEditor(composite, new ArrayList<Object>(this.itemPropertyDescriptor
                            .getChoiceOfValues(ownerObject)), getEditLabelProvider(),
                            this.itemPropertyDescriptor.isSortChoices(ownerObject));
        }
        else if (genericFeature instanceof EStructuralFeature) {

            final EStructuralFeature feature = (EStructuralFeature) genericFeature;

            EClassifier eType = feature.getEType();

            @SuppressWarnings("unchecked")
            Collection<? extends Object> choiceOfValues =
                    this.itemPropertyDescriptor.getChoiceOfValues(ownerObject);
            if (choiceOfValues != null) {
                if (this.itemPropertyDescriptor.isMany(ownerObject)) {
                    boolean validChoiceValues = true;
                    for (Object choiceOfValue : choiceOfValues) {
                        if (!eType.isInstance(choiceOfValue)) {
                            validChoiceValues = false;
                            break;
                        }
                    }

                    if (validChoiceValues) {
                        result =
                                new ExtendedDialogCellEditor(composite, getEditLabelProvider()) {
                                    protected Object openDialogBox(Control cellEditorWindow) {
                                        FeatureEditorDialog dialog =
                                                new FeatureEditorDialog(cellEditorWindow.getShell(),
                                                        getEditLabelProvider(), ownerObject, feature.getEType(),
                                                        ((List) ((IItemPropertySource) HwconfigPropertyDescriptor.this.itemPropertyDescriptor
                                                                .getPropertyValue(ownerObject)).getEditableValue(ownerObject)),
                                                        getDisplayName(), new ArrayList(choiceOfValues),
                                                        false, HwconfigPropertyDescriptor.this.itemPropertyDescriptor
                                                                .isSortChoices(ownerObject));
                                        dialog.open();
                                        return dialog.getResult();
                                    }
                                };
                    }
                }
                if (result == null) {
                    result =
                            new ExtendedComboBoxCellEditor(composite, new ArrayList<Object>(choiceOfValues),
                                    getEditLabelProvider(), this.itemPropertyDescriptor.isSortChoices(ownerObject));
                }
            }
            else {
                if (eType instanceof EDataType) {
                    final EDataType eDataType = (EDataType) eType;
                    if (eDataType.isSerializable()) {
                        if (this.itemPropertyDescriptor.isMany(ownerObject)) {
                            result =
                                    new ExtendedDialogCellEditor(composite, getEditLabelProvider()) {
                                        protected Object openDialogBox(Control cellEditorWindow) {
                                            FeatureEditorDialog dialog =
                                                    new FeatureEditorDialog(
                                                            cellEditorWindow.getShell(),
                                                            getEditLabelProvider(),
                                                            ownerObject,
                                                            feature.getEType(),
                                                            ((List) ((IItemPropertySource) HwconfigPropertyDescriptor.this.itemPropertyDescriptor
                                                                    .getPropertyValue(ownerObject)).getEditableValue(ownerObject)),
                                                            getDisplayName(), null,
                                                            HwconfigPropertyDescriptor.this.itemPropertyDescriptor
                                                                    .isMultiLine(ownerObject), false);
                                            dialog.open();
                                            return dialog.getResult();
                                        }
                                    };
                        }
                        else if (eDataType.getInstanceClass() == Boolean.class
                                || eDataType.getInstanceClass() == Boolean.TYPE) {
                            result =
                                    new ExtendedComboBoxCellEditor(composite,
                                            Arrays.asList(new Object[] { Boolean.FALSE, Boolean.TRUE }),
                                            getEditLabelProvider(),
                                            this.itemPropertyDescriptor.isSortChoices(ownerObject));
                        }
                        else {
                            result = createEDataTypeCellEditor(eDataType, composite, (EObject) ownerObject, genericFeature);
                        }
                    }
                }
            }
        }

        return result;
    }


    /**
     * Wraps the item label provider and overrides the getText method so it displays a text instead of a boolean.
     * 
     * @generated NOT
     */
    public ILabelProvider getLabelProvider() {
        Object genericFeature = this.itemPropertyDescriptor.getFeature(this.object);
        if (genericFeature instanceof EStructuralFeature) {
            final EStructuralFeature feature = (EStructuralFeature) genericFeature;
            EClassifier eType = feature.getEType();
            if (eType instanceof org.eclipse.emf.ecore.EDataType) {
                org.eclipse.emf.ecore.EDataType eDataType = (org.eclipse.emf.ecore.EDataType) eType;
                if (eDataType.getInstanceClass() == Boolean.class || eDataType.getInstanceClass() == Boolean.TYPE) {

                    final IItemLabelProvider itemLabelProvider =
                            this.itemPropertyDescriptor.getLabelProvider(this.object);

                    return new LabelProvider() {
                        @Override
                        public String getText(Object object) {
                            return convert((Boolean) object);
                        }


                        private String convert(Boolean state) {
                            if (contains(IHwconfigModelConstants.YES_NO_LIST, (EAttribute) feature)) {
                                return state.booleanValue() ? PluginTexts._UI_hwconfig_specific_boolean_true_yes_version
                                        : PluginTexts._UI_hwconfig_specific_boolean_false_no_version;
                            }
                            else if (contains(IHwconfigModelConstants.ON_OFF_LIST, (EAttribute) feature)) {
                                return state.booleanValue() ? PluginTexts._UI_hwconfig_specific_boolean_true_on_version
                                        : PluginTexts._UI_hwconfig_specific_boolean_false_off_version;
                            }
                            else if (contains(IHwconfigModelConstants.LEFT_RIGHT_LIST, (EAttribute) feature)) {
                                return state.booleanValue() ? PluginTexts._UI_hwconfig_specific_boolean_true_right_version
                                        : PluginTexts._UI_hwconfig_specific_boolean_false_left_version;
                            }
                            else {
                                return state.booleanValue() ? PluginTexts._UI_Boolean_true_literal
                                        : PluginTexts._UI_Boolean_false_literal;
                            }
                        }


                        private boolean contains(EAttribute[] candidates, EAttribute attribute) {
                            for (EAttribute candidate : candidates) {
                                if (candidate.equals(attribute)) {
                                    return true;
                                }
                            }

                            return false;
                        }


                        @Override
                        public Image getImage(Object object) {
                            return ExtendedImageRegistry.getInstance().getImage(itemLabelProvider.getImage(object));
                        }
                    };
                }
            }
        }
        return super.getLabelProvider();
    }


    /**
     * Adapted from super class. Hint: {@link ItemPropertyDescriptor}.
     * 
     * @param eDataType
     * @param composite
     * @param eObject
     * @param genericFeature
     * @return
     * 
     * @generated NOT
     */
    protected CellEditor createEDataTypeCellEditor(final EDataType eDataType, Composite composite,
            final EObject eObject, final Object genericFeature) {
        if (this.itemPropertyDescriptor.isMultiLine(eObject)) {
            return new MultiLineExtendedDialogCellEditor(composite, this.getEditLabelProvider(), eObject,
                    eDataType);
        }
        else {
            if (genericFeature != null && genericFeature instanceof EAttribute) {
                return new EDataTypeCellEditor(eDataType, composite, eObject, (EAttribute) genericFeature);
            }
            else {
                return new EDataTypeCellEditor(eDataType, composite, eObject);
            }
        }
    }

    /**
     * Adapted from various parts of {@link ItemPropertyDescriptor}, {@link EDataTypeCellEditor} and
     * {@link EDataTypeValueHandler}.
     * 
     * @generated NOT
     */
    private final class MultiLineExtendedDialogCellEditor extends ExtendedDialogCellEditor {

        private final EObject object;
        protected EDataTypeValueHandler valueHandler;


        private MultiLineExtendedDialogCellEditor(Composite composite, ILabelProvider labelProvider, EObject object,
                EDataType eDataType) {
            super(composite, labelProvider);
            this.object = object;
            valueHandler = new EDataTypeValueHandler(eDataType, object);
        }


        protected Object openDialogBox(Control cellEditorWindow) {
            InputDialog dialog =
                    new HwconfigPropertyDescriptor.MultiLineInputDialog(cellEditorWindow.getShell(), EMFEditUIPlugin.INSTANCE
                            .getString("_UI_FeatureEditorDialog_title", new Object[] { getDisplayName(),
                            getEditLabelProvider().getText(object) }), "", //$NON-NLS-1$ //$NON-NLS-2$
                            valueHandler.toString(getValue()), valueHandler);
            return dialog.open() == Window.OK ? valueHandler.toValue(dialog.getValue()) : null;
        }
    }

    /**
     * A text input dialog for multiple lines.
     * <p>
     * This class may be instantiated; it is not intended to be subclassed.
     * </p>
     * 
     * @generated NOT
     */
    private static class MultiLineInputDialog extends InputDialog {
        public MultiLineInputDialog(Shell parentShell, String dialogTitle, String dialogMessage,
                String initialValue, IInputValidator validator) {
            super(parentShell, dialogTitle, dialogMessage, initialValue, validator);
            setShellStyle(getShellStyle() | SWT.RESIZE);
        }


        /** @generated NOT */
        protected Text createText(Composite composite) {
            Text text = new Text(composite, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
            GridData data = new GridData(GridData.FILL_BOTH);
            data.heightHint = text.getLineHeight() * 5;
            data.widthHint = convertHorizontalDLUsToPixels(200);
            text.setLayoutData(data);
            return text;
        }
    }

    /**
     * Adapted from protected class EMF's {@link ItemPropertyDescriptor}.
     * 
     * @generated NOT
     */
    protected static class EDataTypeValueHandler implements ICellEditorValidator, IInputValidator {

        /**
         * @generated NOT
         */
        protected EDataType eDataType;

        /**
         * @generated NOT
         */
        protected EObject eObject;

        /**
         * @generated NOT
         */
        protected EAttribute eAttr;


        /**
         * Creates an instance of the value handler.
         * 
         * @param eDataType
         * @param eObject
         * 
         * @generated NOT
         */
        public EDataTypeValueHandler(EDataType eDataType, EObject eObject) {
            this.eDataType = eDataType;
            this.eObject = eObject;
        }


        /**
         * Creates an instance of the value handler.
         * 
         * @param eDataType
         * @param eObject
         * @param eAttr
         * 
         * @generated NOT
         */
        public EDataTypeValueHandler(EDataType eDataType, EObject eObject, EAttribute eAttr) {
            this.eDataType = eDataType;
            this.eObject = eObject;
            this.eAttr = eAttr;
        }


        /**
         * @see org.eclipse.jface.viewers.ICellEditorValidator#isValid(java.lang.Object)
         * 
         * @generated NOT
         */
        public String isValid(Object value) {
            if (!eDataType.isInstance(value) || (eDataType.getInstanceClass() == Object.class && value instanceof String)) {
                String text = (String) value;
                try {
                    value = eDataType.getEPackage().getEFactoryInstance().createFromString(eDataType, text);
                }
                catch (NumberFormatException e) {
                    // This happens only in case of wrong values typed in the property page, so safely ignore it
                    ExceptionLogger.handledException("NFE due to user-input, safely ignore!", e); //$NON-NLS-1$
                    return DiagramUIMessages.Errors_PropertySheet_NumberFormatException + " : " + text; //$NON-NLS-1$
                }
                catch (Exception exception) {
                    // Log this exception
                    ExceptionLogger.logException(exception);
                    String result = exception.getClass().getName();
                    int position = result.lastIndexOf('.');
                    if (position >= 0) {
                        result = result.substring(position + 1);
                    }

                    if (exception.getLocalizedMessage() != null) {
                        result += ": " + exception.getLocalizedMessage(); //$NON-NLS-1$
                    }

                    return result;
                }
            }

            @SuppressWarnings("unchecked")
            Map<Object, Object> context = new HashMap<Object, Object>();
            context.put(EValidator.SubstitutionLabelProvider.class, Diagnostician.INSTANCE);
            context.put(EValidator.class, Diagnostician.INSTANCE);
            context.put(EObject.class, eObject);
            if (eAttr != null) {
                context.put(EAttribute.class, eAttr);
            }

            BasicDiagnostic diagnostics =
                    new BasicDiagnostic(EObjectValidator.DIAGNOSTIC_SOURCE, 0, EcorePlugin.INSTANCE.getString(
                            "_UI_DiagnosticRoot_diagnostic", new Object[] { Diagnostician.INSTANCE.getValueLabel(
                            eDataType, value) }), new Object[] { value, eDataType });

            Diagnostician.INSTANCE.validate(eDataType, value, diagnostics, context);
            if (diagnostics.getSeverity() == Diagnostic.OK) {
                return null;
            }
            else {
                // Quotes and braces are escaped for the message format of the cell editor.
                return (diagnostics.getChildren().get(0).getMessage().replaceAll("'", "''").replaceAll("\\{", "'{'")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            }
        }


        /**
         * @see org.eclipse.jface.dialogs.IInputValidator#isValid(java.lang.String)
         * 
         * @generated NOT
         */
        public String isValid(String newText) {
            return isValid((Object) newText);
        }


        /**
         * Cannot be calculated further.
         * 
         * @generated
         */
        public Object toValue(String stringValue) {
            return EcoreUtil.createFromString(eDataType, stringValue);
        }


        /**
         * Cannot be calculated further.
         * 
         * @generated
         */
        public String toString(Object value) {
            // The string result may be null, because the typed string does not fits the regarding type.
            String result = EcoreUtil.convertToString(eDataType, value);
            if (result == null) {
                return ""; //$NON-NLS-1$
            }
            return result;
        }
    }


    /**
     * This cell editor bases on the original {@link EDataTypeCellEditor} from the {@link ItemPropertyDescriptor} class.
     * We only replace the edit with edit as the original edit method is to simple for low level editing steps.
     * 
     * @generated NOT
     */
    public static class EDataTypeCellEditor extends TextCellEditor {

        /**
         * @generated NOT
         */
        protected EDataType eDataType;

        /**
         * @generated NOT
         */
        protected EDataTypeValueHandler valueHandler;


        /**
         * Creates a value handler.
         * 
         * @param eDataType
         * @param parent
         * @param eObject
         * 
         * @generated NOT
         */
        public EDataTypeCellEditor(EDataType eDataType, Composite parent, EObject eObject) {
            super(parent);
            this.eDataType = eDataType;
            this.valueHandler = new EDataTypeValueHandler(eDataType, eObject);
            this.setValidator(valueHandler);
        }


        /**
         * Creates a value handler.
         * 
         * @param eDataType
         * @param parent
         * @param eObject
         * @param eAttr
         * 
         * @generated NOT
         */
        public EDataTypeCellEditor(EDataType eDataType, Composite parent, EObject eObject, EAttribute eAttr) {
            super(parent);
            this.eDataType = eDataType;
            this.valueHandler = new EDataTypeValueHandler(eDataType, eObject, eAttr);
            this.setValidator(valueHandler);
        }


        /**
         * @generated NOT
         */
        public Object doGetValue() {
            return valueHandler.toValue((String) super.doGetValue());
        }


        /**
         * An overridden method that facilitates the replacement of the content in the editbox. All extracting and
         * reformating of the initially and re-setted properties is done in the called toString method. Hint: the
         * constructor is not responsible for that purpose, because re-setting content is only possible with do set
         * value, because the instance is assigned in a central from Obeo classes to these cell editors.
         * 
         * @generated NOT
         */
        public void doSetValue(Object value) {

            // One cannot use the value as parameter for this method, as this does not lead to reformatting.
            // One cannot set the property in the constructor codepath, as the editor instance is overwritten from
            // outside after instantiation.

            value = valueHandler.toString(value);
            super.doSetValue(value);
        }


        /**
         * This field is used as flag to determine in {@link #isCorrect(Object)} if validation is done on the string
         * value of the edited text or on the converted value.
         */
        protected boolean validateAsValue = true;


        /**
         * Handles a modify event on the input control. Overwritten, because super method would directly cast to the
         * internal value based on the string values.
         * 
         * @generated NOT
         */
        protected void editOccured(ModifyEvent evt) {
            // Ask the overwritten method to validate only the string type value.
            validateAsValue = false;
            // In the super class, the string value of the edited text is extracted and the isCorrect method is called.
            super.editOccured(evt);
            // Preset flag.
            validateAsValue = true;
        }


        /**
         * Checks if the new value of this cell editor is a valid value. This method is overwritten, because the editor
         * prohibited editing the data type.
         * 
         * @generated NOT
         */
        protected boolean isCorrect(Object value) {
            if (validateAsValue) {
                value = valueHandler.toString(value);
            }
            return super.isCorrect(value);
        }

    }
}
