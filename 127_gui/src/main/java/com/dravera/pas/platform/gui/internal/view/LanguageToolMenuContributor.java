/*
 * Builds the language menu each time it is shown. It reads the supported locales from the install
 * location, skips English and German, and defines one workbench command per remaining language,
 * with an id of the prefix plus the language code. It then registers a handler for that command
 * and returns a push item that passes the language code as the tool parameter. Category and
 * commands are defined only when not yet defined, so later menu builds reuse them. The parameter
 * definition is copied from the existing command whose id ends in "english".
 */
package com.dravera.pas.platform.gui.internal.view;

import com.dravera.ie.framework.resourcepack.locales.Locales;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.custom.handlers.LanguageSwitchHandler;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.Category;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.IParameter;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CompoundContributionItem;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.menus.CommandContributionItemParameter;

/**
 * 
 * This contribution item creates the command contribution items dynamically with
 * the available language codes on the system.
 * 
 *
 */
public class LanguageToolMenuContributor extends CompoundContributionItem {
	
	/**
	 * Category id, command id prefix and parameter id that the dynamic commands and their menu
	 * items share.
	 */
	public static final String LANGUAGE_COMMAND_CATEGORY_ID = "com.dravera.pas.platform.gui.commands";
	public static final String LANGUAGE_COMMANDID_PRIFIX = "com.dravera.pas.platform.gui.language.commands.tool.";
	public static final String TOOL_PARAMETER = "com.dravera.pas.platform.gui.language.tool";
	
	/**
	 * The logger to log.
	 */
	private static Logger logger  = null;
	
	/**
	 * This method sets the logger object
	 */
	public static Logger getLogger(){
		if(logger == null){
			// Log output from this class goes under the ShowViewMenuContributor logger category.
			logger  = PlatformCorePlugin.getLogger(ShowViewMenuContributor.class);
		}
		return logger;	
	}
	
	
	@Override
	protected IContributionItem[] getContributionItems() {
		
		Location configArea = Platform.getInstallLocation();
		// The locale list is read from the file path of the install location URL.
		Locales spmLocales = new Locales(new File(configArea.getURL().getFile()));
		List<Locale> availableLanguages = spmLocales.getSupportedLocales();
		List<CommandContributionItem> contributionItemsList = new ArrayList<CommandContributionItem>();
		
		for (Locale currentLocale : availableLanguages) {
			// Locale.equals compares language, country and variant, so only exact matches are
			// skipped; Locale("en","US"), for example, is not equal to Locale.ENGLISH and still
			// gets an item.
			if(currentLocale.equals(Locale.ENGLISH) || currentLocale.equals(Locale.GERMAN)){
				continue;
			}
			// The command has to exist before the item that points at its id is created.
			createLanguageMenuCommand(currentLocale);
			CommandContributionItemParameter comContribItemParameter = createContributionItemParameter(currentLocale);
			CommandContributionItem contributionItem = new CommandContributionItem(
					comContribItemParameter);
			contributionItemsList.add(contributionItem);
		}
		// Copies the list into the array form that CompoundContributionItem expects, keeping the
		// locale order.
		IContributionItem[] contributionItems = new IContributionItem[contributionItemsList.size()];
		int index=0;
		for (IContributionItem contributionItem : contributionItemsList) {
			contributionItems[index] = contributionItem;
			index++;
		}
		return contributionItems;
	}
	
	/**
	 * Disposes all the contribution items created.
	 */
	@Override
	public void dispose() {
		super.dispose();
	}
	
	/**
	 * This method dynamically creates the command for the available language codes. 
	 * @param availableLanguage
	 */
	private void createLanguageMenuCommand(Locale availableLanguage)
	{
		
		// For a locale whose language code is "fr", the command id becomes the prefix followed by
		// "fr".
		String commandId = LANGUAGE_COMMANDID_PRIFIX + availableLanguage.getLanguage();
		ICommandService cmdService = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getService(ICommandService.class);
		Category platformguiCategory = cmdService.getCategory(LANGUAGE_COMMAND_CATEGORY_ID);
		
		// The shared category is defined only once, on the first language handled.
		if(!platformguiCategory.isDefined()){
			platformguiCategory.define("PAS Commands", null);
		}
		
		Command langCommd = cmdService.getCommand(commandId);
		if(!langCommd.isDefined()) {
			String menuItemName = "Language - "+availableLanguage.getDisplayLanguage();
			try
			{
				IParameter[] parameters=null;
				// If the "english" command is not defined, getParameter throws, and the catch
				// below defines the command without parameters.
				IParameter commandParameter = cmdService.getCommand(LANGUAGE_COMMANDID_PRIFIX + "english").getParameter(TOOL_PARAMETER);
				 parameters = new IParameter[] { commandParameter };
				 langCommd.define(menuItemName, null, platformguiCategory, parameters);	
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// Fallback definition with name and category only, so the command still exists for
				// its menu item.
				langCommd.define(menuItemName, null, platformguiCategory);
			}
			
		}
		
		// A handler is registered only when the command has none, so repeated menu builds add no
		// further handlers.
		if (langCommd.getHandler() == null) {
			IHandlerService handlerService = PlatformUI
					.getWorkbench().getActiveWorkbenchWindow()
					.getService(IHandlerService.class);
			//Add command handler for the dynamically created command only if the active domain locale 
			//is not equal to the the language code.
			if(!LanguageSwitchHelper.getLocale().getLanguage().equals(availableLanguage.toString())){
				handlerService.activateHandler(commandId, new LanguageSwitchHandler(),null);
			}
		}	
	}
	
	/**
	 * This method creates the ComandContributionItemParameter for the dynamically
	 * created language menu item. 
	 * 
	 * @param availableLocale
	 * @return {@link CommandContributionItemParameter}
	 */
	private CommandContributionItemParameter createContributionItemParameter(Locale availableLocale) {
		
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put(TOOL_PARAMETER, availableLocale.getLanguage());
		CommandContributionItemParameter comCP = new CommandContributionItemParameter(PlatformUI
				.getWorkbench().getActiveWorkbenchWindow(), null,
				LANGUAGE_COMMANDID_PRIFIX + availableLocale.getLanguage(), CommandContributionItem.STYLE_PUSH);
		
		// Takes the language name in its own language, so a French locale yields "français", which
		// the next line turns into "Français".
		String lang = availableLocale.getDisplayLanguage(availableLocale);
		
		lang = (new StringBuilder()).append(Character.toUpperCase(lang.charAt(0))).append(lang.substring(1)).toString();
		comCP.label = lang;
		// The map carries the language code under the tool parameter, so the handler receives it
		// when the item is clicked.
		comCP.parameters = parameters;
		return comCP;
	}

}
