package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import org.eclipse.osgi.util.NLS;

/**
 * @generated
 */
public class Messages extends NLS {

	/**
	 * @generated
	 */
	static {
		NLS.initializeMessages("messages", Messages.class); //$NON-NLS-1$
	}

	/**
	 * @generated
	 */
	private Messages() {
	}

	/**
	 * @generated
	 */
	public static String HwconfigEditor_LABEL_ZoomPref;

	/**
	 * @generated
	 */
	public static String HwconfigCreationWizardTitle;

	/**
	 * @generated
	 */
	public static String HwconfigCreationWizard_DiagramModelFilePageTitle;

	/**
	 * @generated
	 */
	public static String HwconfigCreationWizard_DiagramModelFilePageDescription;

	/**
	 * @generated
	 */
	public static String HwconfigCreationWizard_DomainModelFilePageTitle;

	/**
	 * @generated
	 */
	public static String HwconfigCreationWizard_DomainModelFilePageDescription;

	/**
	 * @generated
	 */
	public static String HwconfigCreationWizardOpenEditorError;

	/**
	 * @generated
	 */
	public static String HwconfigCreationWizardCreationError;

	/**
	 * @generated
	 */
	public static String HwconfigCreationWizardPageExtensionError;

	/**
	 * @generated
	 */
	public static String HwconfigDiagramEditorUtil_OpenModelResourceErrorDialogTitle;

	/**
	 * @generated
	 */
	public static String HwconfigDiagramEditorUtil_OpenModelResourceErrorDialogMessage;

	/**
	 * @generated
	 */
	public static String HwconfigDiagramEditorUtil_CreateDiagramProgressTask;

	/**
	 * @generated
	 */
	public static String HwconfigDiagramEditorUtil_CreateDiagramCommandLabel;

	/**
	 * @generated
	 */
	public static String HwconfigDocumentProvider_isModifiable;

	/**
	 * @generated
	 */
	public static String HwconfigDocumentProvider_handleElementContentChanged;

	/**
	 * @generated
	 */
	public static String HwconfigDocumentProvider_IncorrectInputError;

	/**
	 * @generated
	 */
	public static String HwconfigDocumentProvider_NoDiagramInResourceError;

	/**
	 * @generated
	 */
	public static String HwconfigDocumentProvider_DiagramLoadingError;

	/**
	 * @generated
	 */
	public static String HwconfigDocumentProvider_UnsynchronizedFileSaveError;

	/**
	 * @generated
	 */
	public static String HwconfigDocumentProvider_SaveDiagramTask;

	/**
	 * @generated
	 */
	public static String HwconfigDocumentProvider_SaveNextResourceTask;

	/**
	 * @generated
	 */
	public static String HwconfigDocumentProvider_SaveAsOperation;

	/**
	 * @generated
	 */
	public static String HwconfigInitDiagramFileAction_InitDiagramFileResourceErrorDialogTitle;

	/**
	 * @generated
	 */
	public static String HwconfigInitDiagramFileAction_InitDiagramFileResourceErrorDialogMessage;

	/**
	 * @generated
	 */
	public static String HwconfigInitDiagramFileAction_InitDiagramFileWizardTitle;

	/**
	 * @generated
	 */
	public static String HwconfigInitDiagramFileAction_OpenModelFileDialogTitle;

	/**
	 * @generated
	 */
	public static String HwconfigNewDiagramFileWizard_CreationPageName;

	/**
	 * @generated
	 */
	public static String HwconfigNewDiagramFileWizard_CreationPageTitle;

	/**
	 * @generated
	 */
	public static String HwconfigNewDiagramFileWizard_CreationPageDescription;

	/**
	 * @generated
	 */
	public static String HwconfigNewDiagramFileWizard_RootSelectionPageName;

	/**
	 * @generated
	 */
	public static String HwconfigNewDiagramFileWizard_RootSelectionPageTitle;

	/**
	 * @generated
	 */
	public static String HwconfigNewDiagramFileWizard_RootSelectionPageDescription;

	/**
	 * @generated
	 */
	public static String HwconfigNewDiagramFileWizard_RootSelectionPageSelectionTitle;

	/**
	 * @generated
	 */
	public static String HwconfigNewDiagramFileWizard_RootSelectionPageNoSelectionMessage;

	/**
	 * @generated
	 */
	public static String HwconfigNewDiagramFileWizard_RootSelectionPageInvalidSelectionMessage;

	/**
	 * @generated
	 */
	public static String HwconfigNewDiagramFileWizard_InitDiagramCommand;

	/**
	 * @generated
	 */
	public static String HwconfigNewDiagramFileWizard_IncorrectRootError;

	/**
	 * @generated
	 */
	public static String HwconfigDiagramEditor_SavingDeletedFile;

	/**
	 * @generated
	 */
	public static String HwconfigDiagramEditor_SaveAsErrorTitle;

	/**
	 * @generated
	 */
	public static String HwconfigDiagramEditor_SaveAsErrorMessage;

	/**
	 * @generated
	 */
	public static String HwconfigDiagramEditor_SaveErrorTitle;

	/**
	 * @generated
	 */
	public static String HwconfigDiagramEditor_SaveErrorMessage;

	/**
	 * @generated
	 */
	public static String HwconfigElementChooserDialog_SelectModelElementTitle;

	/**
	 * @generated
	 */
	public static String ModelElementSelectionPageMessage;

	/**
	 * @generated
	 */
	public static String ValidateActionMessage;

	/**
	 * @generated
	 */
	public static String Stuff1Group_title;

	/**
	 * @generated
	 */
	public static String Stuff1Group_desc;

	/**
	 * @generated
	 */
	public static String Modules2Group_title;

	/**
	 * @generated
	 */
	public static String ModuleContainer1CreationTool_title;

	/**
	 * @generated
	 */
	public static String ModuleContainer1CreationTool_desc;

	/**
	 * @generated
	 */
	public static String IOModule1CreationTool_title;

	/**
	 * @generated
	 */
	public static String IOModule1CreationTool_desc;

	/**
	 * @generated
	 */
	public static String HeadModule2CreationTool_title;

	/**
	 * @generated
	 */
	public static String HeadModule2CreationTool_desc;

	/**
	 * @generated
	 */
	public static String PowerModule3CreationTool_title;

	/**
	 * @generated
	 */
	public static String PowerModule3CreationTool_desc;

	/**
	 * @generated
	 */
	public static String BaseWirelessModule4CreationTool_title;

	/**
	 * @generated
	 */
	public static String BaseWirelessModule4CreationTool_desc;

	/**
	 * @generated
	 */
	public static String RemoteWirelessModule5CreationTool_title;

	/**
	 * @generated
	 */
	public static String RemoteWirelessModule5CreationTool_desc;

	/**
	 * @generated
	 */
	public static String RouterModule6CreationTool_title;

	/**
	 * @generated
	 */
	public static String RouterModule6CreationTool_desc;

	/**
	 * @generated
	 */
	public static String RouterLinkModule7CreationTool_title;

	/**
	 * @generated
	 */
	public static String RouterLinkModule7CreationTool_desc;

	/**
	 * @generated
	 */
	public static String BaseExtensionModule8CreationTool_title;

	/**
	 * @generated
	 */
	public static String BaseExtensionModule8CreationTool_desc;

	/**
	 * @generated
	 */
	public static String RemoteExtensionModule9CreationTool_title;

	/**
	 * @generated
	 */
	public static String RemoteExtensionModule9CreationTool_desc;

	/**
	 * @generated
	 */
	public static String PDModule10CreationTool_title;

	/**
	 * @generated
	 */
	public static String PDModule10CreationTool_desc;

	/**
	 * @generated
	 */
	public static String PPSModule11CreationTool_title;

	/**
	 * @generated
	 */
	public static String PPSModule11CreationTool_desc;

	/**
	 * @generated
	 */
	public static String ModuleContainerModuleContainerCompartmentEditPart_title;

	/**
	 * @generated
	 */
	public static String CommandName_OpenDiagram;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_HardwareDevice_79_links;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_BaseWirelessModule_2004_outgoinglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_RemoteWirelessModule_2005_incominglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_RemoteWirelessModule_2005_outgoinglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_RouterModule_2006_outgoinglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_RouterLinkModule_2007_incominglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_RouterLinkModule_2007_outgoinglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_BaseExtensionModule_2008_outgoinglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_RemoteExtensionModule_2009_incominglinks;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_RouterModuleLink_3001_target;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_RouterModuleLink_3001_source;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_RouterLinkModuleLink_3002_target;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_RouterLinkModuleLink_3002_source;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_BaseWirelessModuleLink_3003_target;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_BaseWirelessModuleLink_3003_source;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_RemoteWirelessModuleLink_3004_target;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_RemoteWirelessModuleLink_3004_source;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_BaseExtensionModuleLink_3005_target;

	/**
	 * @generated
	 */
	public static String NavigatorGroupName_BaseExtensionModuleLink_3005_source;

	/**
	 * @generated
	 */
	public static String NavigatorActionProvider_OpenDiagramActionName;

	/**
	 * @generated
	 */
	public static String AbstractParser_UnexpectedValueTypeMessage;

	/**
	 * @generated
	 */
	public static String AbstractParser_WrongStringConversionMessage;

	/**
	 * @generated
	 */
	public static String AbstractParser_UnknownLiteralMessage;

	/**
	 * @generated
	 */
	public static String MessageFormatParser_InvalidInputError;

	/**
	 * @generated
	 */
	public static String HwconfigModelingAssistantProviderTitle;

	/**
	 * @generated
	 */
	public static String HwconfigModelingAssistantProviderMessage;
}
