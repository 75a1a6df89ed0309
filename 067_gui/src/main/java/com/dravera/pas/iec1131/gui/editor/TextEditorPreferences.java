package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.texteditor.internal.resources.ResourceMessages;

import org.apache.log4j.Logger;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Preference page for the default POU language and the text editor font size.
 */
public class TextEditorPreferences extends PreferencePage implements IWorkbenchPreferencePage {

  private RadioGroupFieldEditor _radioGroupFieldEditor;
  private FontSizeFieldEditor _fontSizeFieldEditor;

  /**
   * _LANGUAGE is default language key used to store predefined default values for properties textes
   */
  public static final String _LANGUAGE = "pouLanguage";
  /**
   * The store keeps the POULanguage literals, not the display labels, so other code reading
   * _LANGUAGE compares against these literals.
   */
  private static final String _IL = POULanguage.IL.getLiteral();
  private static final String _STL = POULanguage.ST.getLiteral();
  private static final String _LD = POULanguage.LD.getLiteral();

  /**
   * Created lazily by getLogger on first use.
   */
  private static Logger logger = null;

  /**
   * <B>Description des Verfahrens:</B><BR>
   * Returns the logger.
   * 
   * @return Returns the logger.
   */
  public static Logger getLogger() {
    if (TextEditorPreferences.logger == null) {
      TextEditorPreferences.logger = PlatformCorePlugin.getLogger(TextEditorPreferences.class);
    }
    return TextEditorPreferences.logger;
  }

  /**
   * <B>Description des Verfahrens:</B><BR>
   * Creates an instance of TextEditorPreferences.
   */
  public TextEditorPreferences() {
    super();
  }

  /**
   * <B>Description des Verfahrens:</B><BR>
   * Creates an instance of TextEditorPreferences.
   * 
   * @param title
   */
  public TextEditorPreferences(String title) {
    super(title);
  }

  /**
   * <B>Description des Verfahrens:</B><BR>
   * Creates an instance of TextEditorPreferences.
   * 
   * @param title
   * @param image
   */
  public TextEditorPreferences(String title, ImageDescriptor image) {
    super(title, image);
  }

  /**
   * <B>Description des Verfahrens:</B><BR>
   * Creates the default language radio group and the font size editor.
   */
  protected Control createContents(Composite parent_p) {
    Composite comp = new Composite(parent_p, SWT.NONE);
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 1;
    comp.setLayout(gridLayout);
    GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_BEGINNING);
    data.grabExcessHorizontalSpace = true;
    comp.setLayoutData(data);
    // One column of radio buttons. Each label maps to the language literal that is written under
    // _LANGUAGE.
    _radioGroupFieldEditor = new RadioGroupFieldEditor(_LANGUAGE,
        ResourceMessages.Text_Editor_Preferences_LABEL_Default_Language, 1, new String[][] {
            { ResourceMessages.Text_Editor_Preferences_LABEL_IL, _IL },
            { ResourceMessages.Text_Editor_Preferences_LABEL_ST, _STL },
            { ResourceMessages.Text_Editor_Preferences_Label_LD, _LD } }, comp);
    // Uses the same workbench store as init, so load reads the default that initPreferences set
    // there.
    _radioGroupFieldEditor.setPreferenceStore(PlatformUI.getPreferenceStore());
    _radioGroupFieldEditor.load();

    Composite fontSizeComposite = new Composite(parent_p, SWT.NONE);
    fontSizeComposite.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL, GridData.VERTICAL_ALIGN_FILL, true, true));

    _fontSizeFieldEditor = new FontSizeFieldEditor(ResourceMessages.Text_Editor_Preferences_LABEL_Font_Size, fontSizeComposite);
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
   */
  public void init(IWorkbench workbench_p) {

    // Set preference store for current object
    setPreferenceStore(PlatformUI.getPreferenceStore());

    // set default values for this area
    initPreferences(getPreferenceStore());
  }

  /**
   * On press on the OK button of the Preference Window default value and property store will be saved.
   */
  public boolean performOk() {

    // Values reach the store only on OK. Cancel drops any radio or font size change.
    _radioGroupFieldEditor.store();
    _fontSizeFieldEditor.store();

    TextEditorPreferences.getLogger().log(
        UserActions.USER_ACTION,
        new StringBuilder("Preferences: IEC 61131 Programming, ").append("Default Language")
            .append(_radioGroupFieldEditor.getPreferenceStore().getString(_LANGUAGE)).toString());
    return true;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.preference.PreferencePage#performDefaults()
   */
  @Override
  protected void performDefaults() {

    // Only the editors show the defaults here. The store keeps the old values until performOk
    // stores them.
    _radioGroupFieldEditor.loadDefault();
    _fontSizeFieldEditor.loadDefault();
  }

  /**
   * Initializes the preference store with the necessary default values.
   * 
   * @param store_p
   *          {@link IPreferenceStore}
   */
  public static void initPreferences(IPreferenceStore store_p) {

    // Sets the default language
    store_p.setDefault(_LANGUAGE, _IL);
  }
}
