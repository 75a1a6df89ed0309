package com.dravera.pas.platform.core.properties.util;

import java.util.Collection;

import org.eclipse.emf.common.ui.celleditor.ExtendedDialogCellEditor;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.ui.EMFEditUIPlugin;
import org.eclipse.emf.edit.ui.provider.PropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Forwards every query and update to the wrapped item descriptor, but offers no cell editor, so
 * values cannot be edited in place.
 */
public class CorePropertyDescriptor extends PropertyDescriptor implements IItemPropertyDescriptor {
	public static class MultiLineInputDialog extends InputDialog {
		
		/**
		 * Read by createText when the dialog opens, so the second constructor must set it before
		 * then.
		 */
		boolean _editable = true;
		
		/**
		 * Creates an input dialog with OK and Cancel buttons. Note that the dialog
		 * will have no visual representation (no widgets) until it is told to open.
		 * <p>
		 * Note that the <code>open</code> method blocks for input dialogs.
		 * </p>
		 * 
		 * @param parentShell the parent shell, or <code>null</code> to create a
		 *            top-level shell
		 * @param dialogTitle the dialog title, or <code>null</code> if none
		 * @param dialogMessage the dialog message, or <code>null</code> if none
		 * @param initialValue the initial input value, or <code>null</code> if none
		 *            (equivalent to the empty string)
		 * @param validator an input validator, or <code>null</code> if none
		 */
		public MultiLineInputDialog(
			Shell parentShell,
			String dialogTitle,
			String dialogMessage,
			String initialValue,
			CoreTypeValueHandler validator) {
			super(parentShell, dialogTitle, dialogMessage, initialValue, validator);
			// SWT.RESIZE lets the user enlarge the shell, and with it the multi-line text area.
			setShellStyle(getShellStyle() | SWT.RESIZE);
		}
		
		/**
		 * Creates an input dialog with OK and Cancel buttons. Note that the dialog
		 * will have no visual representation (no widgets) until it is told to open.
		 * <p>
		 * Note that the <code>open</code> method blocks for input dialogs.
		 * </p>
		 * 
		 * @param parentShell the parent shell, or <code>null</code> to create a
		 *            top-level shell
		 * @param dialogTitle the dialog title, or <code>null</code> if none
		 * @param dialogMessage the dialog message, or <code>null</code> if none
		 * @param initialValue the initial input value, or <code>null</code> if none
		 *            (equivalent to the empty string)
		 * @param validator an input validator, or <code>null</code> if none
		 * @param editable <code>true</code> if the text is editable, otherwise <code>false</code>
		 */
		public MultiLineInputDialog(
			Shell parentShell,
			String dialogTitle,
			String dialogMessage,
			String initialValue,
			CoreTypeValueHandler validator,
			boolean editable) {
			super(parentShell, dialogTitle, dialogMessage, initialValue, validator);
			_editable = editable;
			setShellStyle(getShellStyle() | SWT.RESIZE);
		}
		
		@Override
		protected Text createText(Composite composite) {
			final Text text;
			// The text wraps and has a vertical scrollbar, so long values stay readable in a small
			// area.
			text = new Text(composite, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.WRAP);
			GridData data = new GridData(GridData.FILL_BOTH);
			// The field starts five lines high and 200 horizontal dialog units wide. FILL_BOTH
			// lets it grow when the shell is resized.
			data.heightHint = 5 * text.getLineHeight();
			data.widthHint = convertHorizontalDLUsToPixels(200);
			text.setLayoutData(data);
			text.setEditable(_editable);
			return text;
		}
	};

	public CorePropertyDescriptor(Object object,
			IItemPropertyDescriptor itemPropertyDescriptor) {
		super(object, itemPropertyDescriptor);
	}

	/**
	 * Provides no cell editor, so the property cannot be edited in place.
	 */
	public CellEditor createPropertyEditor(Composite parent)
	{
		return null;
	  
	}
	
  /**
   * Each method from here to setPropertyValue passes the call unchanged to the wrapped descriptor.
   */
  @Override
  public String getCategory (Object object)
  {
    return itemPropertyDescriptor.getCategory(object);
  }

  @Override
  public Collection<?> getChoiceOfValues (Object object)
  {
    return itemPropertyDescriptor.getChoiceOfValues(object);
  }

  @Override
  public String getDescription (Object object)
  {
    return itemPropertyDescriptor.getDescription(object);
  }

  @Override
  public String getDisplayName (Object object)
  {
    return itemPropertyDescriptor.getDisplayName(object);
  }

  @Override
  public Object getFeature (Object object)
  {
    return itemPropertyDescriptor.getFeature(object);
  }

  @Override
  public String[] getFilterFlags (Object object)
  {
    return itemPropertyDescriptor.getFilterFlags(object);
  }

  @Override
  public Object getHelpContextIds (Object object)
  {
    return itemPropertyDescriptor.getHelpContextIds(object);
  }

  @Override
  public String getId (Object object)
  {
    return itemPropertyDescriptor.getId(object);
  }

  @Override
  public IItemLabelProvider getLabelProvider (Object object)
  {
    return itemPropertyDescriptor.getLabelProvider(object);
  }

  @Override
  public Object getPropertyValue (Object object)
  {
    return itemPropertyDescriptor.getPropertyValue(object);
  }

  @Override
  public boolean isCompatibleWith (Object object, Object anotherObject, IItemPropertyDescriptor anotherPropertyDescriptor)
  {
    return itemPropertyDescriptor.isCompatibleWith(object, anotherObject, anotherPropertyDescriptor);
  }

  @Override
  public boolean isMany (Object object)
  {
    return itemPropertyDescriptor.isMany(object);
  }

  @Override
  public boolean isMultiLine (Object object)
  {
    return itemPropertyDescriptor.isMultiLine(object);
  }

  @Override
  public boolean isPropertySet (Object object)
  {
    return itemPropertyDescriptor.isPropertySet(object);
  }

  @Override
  public boolean isSortChoices (Object object)
  {
    return itemPropertyDescriptor.isSortChoices(object);
  }

  @Override
  public void resetPropertyValue (Object object)
  {  
    itemPropertyDescriptor.resetPropertyValue(object);
  }
  
  @Override
  public boolean canSetProperty ( Object object )
  {
    return itemPropertyDescriptor.canSetProperty ( object );
  }
  
  @Override
  public void setPropertyValue (Object object, Object value)
  {
    itemPropertyDescriptor.setPropertyValue (object, value);
  }
  
  /**
   * Edits the value in a MultiLineInputDialog. The handler turns the cell value into text for the
   * dialog and turns the entered text back into a value.
   */
  public final class MultiLineExtendedDialogCellEditor extends ExtendedDialogCellEditor {

    private final EObject object;
    protected CoreTypeValueHandler valueHandler;
    /** The descriptor whose display name and label provider title the dialog. */
    private final CorePropertyDescriptor descriptor;


    public MultiLineExtendedDialogCellEditor(
      Composite composite,
      ILabelProvider labelProvider,
      EObject object,
      EDataType eDateType,
      CoreTypeValueHandler inputValidator)
    {
      this(CorePropertyDescriptor.this, composite, labelProvider, object, eDateType, inputValidator);
    }

    public MultiLineExtendedDialogCellEditor(
      CorePropertyDescriptor descriptor,
      Composite composite,
      ILabelProvider labelProvider,
      EObject object,
      EDataType eDateType,
      CoreTypeValueHandler inputValidator)
    {
      super(composite, labelProvider);
      this.descriptor = descriptor;
      this.object = object;
      // The same handler is also the dialog's validator.
      this.valueHandler = inputValidator;
     
    }

    @Override
    public Object openDialogBox(Control cellEditorWindow)
    {
        MultiLineInputDialog dialog;

        
          // The title is the descriptor's display name and the object's label, joined by a space.
          dialog = new MultiLineInputDialog
          (
              cellEditorWindow.getShell(),
              descriptor.getDisplayName() + " " + descriptor.getEditLabelProvider().getText(object),
              EMFEditUIPlugin.INSTANCE.getString("_UI_MultiLineInputDialog_message"),
              valueHandler.toString(getValue()),
              valueHandler
          );


        
          // Cancel returns null rather than the previous value.
          return dialog.open() == Window.OK ? valueHandler.toValue(dialog.getValue()) : null;
      
      
    }

  }
  /**
   * A text cell editor whose value is the handler's conversion of the typed string. The handler
   * also validates the text.
   */
  public static class EDataTypeCellEditor extends TextCellEditor
  {
    protected EDataType eDataType;
    protected CoreTypeValueHandler valueHandler;
    
    public EDataTypeCellEditor(EDataType eDateType, Composite parent, EObject object, CoreTypeValueHandler theValueHandler)
    {
      super(parent);
      this.eDataType = eDateType;
      this.valueHandler = theValueHandler;
      
      setValidator(valueHandler);
    }
    
    @Override
    public Object doGetValue()
    {
      // The text widget only holds a String, so conversion to the data type happens here.
      return valueHandler.toValue((String)super.doGetValue());

    }

    @Override
    public void doSetValue(Object value)
    {
     
              // The value is turned into text first because the widget only accepts strings.
              value = valueHandler.toString(value);
            if (value != null) //If the value that we set is null, then don't do a thing
            {
              super.doSetValue(value);
            }
          
       
        
        
    }
    
    

    /**
     * True when isCorrect receives a typed value that must be turned into text first. False while
     * the user is typing, because the input is already text.
     */
    protected boolean validateAsValue = true;
    
    /**
     * Sets <code>validateAsValue = false</code>
     * before {@link TextCellEditor#editOccured(ModifyEvent)} is
     * called and sets it back afterwards.
     * For more information see {@link TextCellEditor}.
     */
    @Override
    protected void editOccured(ModifyEvent e)
    {
      // Typed input is already a string, so isCorrect must not pass it through toString again.
      validateAsValue = false;
      super.editOccured(e);
      validateAsValue = true;
    }
    
    /**
     * Extends
     * {@link TextCellEditor#isCorrect(Object)}
     * by converting <code>value</code> to a string if <code>validateAsValue == true</code>.
     * For more information see {@link TextCellEditor}.
     */
    @Override
    protected boolean isCorrect(Object value)
    {
      if (validateAsValue)
      {
        value = valueHandler.toString(value);
      }
      return super.isCorrect(value);
    }
   
    
    
    
  }

	


   

}
