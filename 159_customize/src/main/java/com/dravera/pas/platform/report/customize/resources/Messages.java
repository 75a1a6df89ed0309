/*
 * Holds the localized UI strings for report customization. When the class is first loaded,
 * NLS.initializeMessages fills each public static String field from the messages bundle, matching
 * each field name to a key of the same name. The fields are plain static strings, so callers read
 * them directly, for example Messages.NewTemplateDialog_Title_Name, with no lookup call.
 */
package com.dravera.pas.platform.report.customize.resources;

import org.eclipse.osgi.util.NLS;

/**
 * This contains all constants and messages used in all Reports plug-in
 *
 */
public class Messages extends NLS {
	/**
	 * Each field gets its text only if the bundle has a key spelled exactly like the field name. A
	 * renamed field needs the same rename in the properties file, or it loses its translation.
	 */
	public static String PAS4000_Title;
	public static String Pref_Report_Location;

	/**
	 * The lookup uses the field name exactly as written here, so the bundle key must carry this
	 * same spelling.
	 */
	public static String Perf_CodeFontSize_Label;
	public static String Pref_FontSize_Small_Text;
	public static String Pref_FontSize_Medium_Text;
	public static String Pref_FontSize_Large_Text;

	/** Report Client Messages */

	public static String PreviewRailView_Group_Name;
	public static String PreviewRailView_Label_ResourcePath;
	public static String HTMLPreviewer_Preview_Title;
	public static String HTMLPreviewer_Button_MarkDefault;

	/** Template Option Group */
	public static String TemplateOptionGroup_Group_Name;
	public static String TemplateOptionGroup_Button_New;
	public static String TemplateOptionGroup_Button_Delete;
	public static String TemplateOptionGroup_Button_DefaultDeleteConfirm;
	public static String TemplateOptionGroup_Button_DeleteConfirm;

	/** Block Height View */
	public static String BlockHeightView_Height_Group_Name;

	/** Save Template Dialog */
	public static String SaveTemplateDialog_Title_Name;
	public static String SaveTemplateDialog_Message_Name;
	public static String SaveTemplateDialog_Title_Name_SelectAll_Label;
	public static String SaveTemplateDialog_Title_Name_DeSelectAll_Label;

	/** New Template Dialog */
	public static String NewTemplateDialog_Title_Name;
	public static String NewTemplateDialog_Message_Name;
	public static String NewTemplateDialog_Message_Create;
	public static String NewTemplateDialog_ErrorMessage_InValidName;
	public static String NewTemplateDialog_ErrorMessage_TemplateExists;
	public static String NewTemplateDialog_Label_TemplateName;
	public static String NewTemplateDialog_Label_TemplateFile;
	public static String NewTemplateDialog_Button_UseExisting;
	public static String NewTemplateDialog_Label_ChooseTemplate;
	public static String NewTemplateDialog_Group_TemplateHeight;
	public static String NewTemplateDialog_Label_Header;
	public static String NewTemplateDialog_Label_Footer;

	/** Report Preference Page */
	public static String ReportPreferencePage_Dialog_TaskName;
	public static String ReportPreferencePage_Dialog_SubTaskName;
	
	/** Report Layout Page */
	public static String ReportLayoutPage_Title_Name;
	public static String ReportLayoutPage_Message_ErrorMessage;
	public static String ReportLayoutPage_Message_InvalidReportNameMessage;
	public static String ReportLayoutPage_Label_ReportLocation;
	public static String ReportLayoutPage_Button_Browse;
	public static String ReportLayoutPage_Label_ReportType;
	public static String ReportLayoutPage_Group_PageLayout;
	public static String ReportLayoutPage_Label_Orientation;
	public static String ReportLayoutPage_Label_PaperType;
	public static String ReportLayoutPage_Label_PaperMargin;
	
	/** Report Content Page */
	public static String ReportContentPage_Title_Name;
	public static String ReportContentPage_Message_ErrorSelection;
	public static String ReportContentPage_Button_SelectAll;
	public static String ReportContentPage_Message_DeSelectAll;
	
	/** Report Preview Page */
	public static String ReportPreviewPage_Title_Name;
	public static String ReportPreviewPage_Label_SelectTemplate;
	public static String ReportPreviewPage_Report_Name;
	
	public static String ReportPreferencePage_Error_NoDefaultTemplate;
	
	public static String BlockEditorFolder_HTMLGroup_Title;
	
	public static String PrintReportWizard_Confirm_Message;
	
	/**
	 * This is the bundle base name. NLS resolves it to messages.properties in this package, plus
	 * locale variants of that file. It must stay private static final so that NLS does not treat
	 * it as a message field.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.platform.report.customize.resources.messages"; //$NON-NLS-1$

	/**
	 * This field is declared between the constant and the static block. NLS still fills it,
	 * because the block assigns every public static String field, wherever it is declared.
	 */
	public static String Report_Name_Default_Prefix;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The class only carries static fields, so there are no instances.
	 */
	private Messages() {
	}

	/**
	 * This field is declared after the static block. That works only because it has no
	 * initializer. A static initializer written here would run after the block and overwrite the
	 * loaded text.
	 */
	public static String TemplateOptionGroup_Button_Apply;

	/**
	 * This field has the same placement rule as the one above: it must not get an initializer.
	 */
	public static String TemplateOptionGroup_Button_Revert;
}
