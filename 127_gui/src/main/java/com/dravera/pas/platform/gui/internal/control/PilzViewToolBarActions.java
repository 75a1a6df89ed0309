/*
 * Adds the navigator's toolbar actions and sets up the shortcut bar. On fillActionBars the base
 * group's actions come first, then collapse and expand actions. After that, shortcut bar items are
 * read from the extension registry, wrapped as ShortcutBarElement, and processed in three passes.
 * The filter element names of displayable non-root items are collected and handed to the root
 * item. The current shortcut selection is static, so it is shared by every instance;
 * setCurrentSelection deselects the old element, selects the new one and refreshes the project
 * viewer. The nested radio action sets that selection when run, and project new and open events
 * disable or enable it.
 */
package com.dravera.pas.platform.gui.internal.control;

import com.dravera.pas.platform.gui.IExtensionIDs;
import com.dravera.pas.platform.gui.actions.CollapseTree;
import com.dravera.pas.platform.gui.actions.ExpandAllAction;
import com.dravera.pas.platform.gui.internal.shortcutBar.ShortcutBarElement;
import com.dravera.pas.platform.gui.shortcutBar.AbstractShortcutBarItem;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.internal.navigator.CommonNavigatorActionGroup;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.LinkHelperService;

public class PilzViewToolBarActions extends CommonNavigatorActionGroup {

	private AdapterFactoryEditingDomain editingDomain;

    @SuppressWarnings("unused")
	private static boolean initialized = false;
    /**
     * Written both by addToolItem, for a displayable root element, and by setCurrentSelection.
     */
    private static ShortcutBarElement selectedElement = null;
    /**
     * Filled from every displayable non-root element, duplicates kept, and passed to rootItem once
     * all passes are done.
     */
    private ArrayList<String> validElements = new ArrayList<String>();
    /**
     * Holds the last displayable root element's item, or null when none was seen.
     */
    private 	AbstractShortcutBarItem rootItem;
    
	private final CommonViewer commonViewer;
	private CommonNavigator commonNavigator;
	private final LinkHelperService linkHelperService;
   
	public PilzViewToolBarActions(CommonNavigator navigator,CommonViewer viewer, LinkHelperService linkHelperService)
	{
		super(navigator,viewer,linkHelperService);
		this.commonNavigator = navigator;
		this.commonViewer=viewer;
		this.linkHelperService=linkHelperService;
	}
	
	/** 
	 * Adds the collapse and expand actions to the <code>IToolBarManager</code>
	 * and registers the shortcut bar elements.
	 * 
	 * @param theActionBars The Eclipse toolbar.
	 */
	@Override
	public void fillActionBars(IActionBars theActionBars){
	
		super.fillActionBars(theActionBars);

		theActionBars.getToolBarManager().add(new CollapseTree());
		theActionBars.getToolBarManager().add(new ExpandAllAction());
		
		// When getIDs returns null because there is no registry, addShortcutBarElements does
		// nothing.
		addShortcutBarElements(theActionBars, getIDs());
		
	}
	
	/**
	 * Returns the shortcut bar items extension point's configuration elements, or null when there
	 * is no extension registry.
	 */
	private IConfigurationElement[] getIDs() {
    	
    	IExtensionRegistry registry = Platform.getExtensionRegistry();
        if (registry == null)
            return null;
        IExtensionPoint extensionPoint = registry.getExtensionPoint(IExtensionIDs.SHORTCUT_BAR_ITEMS_EXTENSION_POINT);
        return extensionPoint.getConfigurationElements();
    }
    
    private void addShortcutBarElements(IActionBars manager,
    		IConfigurationElement[] configElements) {
    	if (configElements != null) {
    		// One wrapper per configuration element, kept in registry order.
    		ShortcutBarElement[] shortcutElements = new ShortcutBarElement[configElements.length];
    		for (int i = 0; i < configElements.length; i++) {
    			shortcutElements[i] = new ShortcutBarElement(configElements[i]);            	
    		}
    		addToolItems(manager, shortcutElements);
    	}
	}
    
    /**
     * Sets the current Shortcut Bar Element
     */
	public static void setCurrentSelection(ShortcutBarElement pSelected) {
		// On the first call nothing is selected yet, so only the new element is selected.
		if (selectedElement != null){
			selectedElement.itemDeselected();
		}
		
		selectedElement = pSelected;
		// pSelected must be non-null here, because itemSelected is called on it.
		selectedElement.itemSelected();
		
		if(ProjectViewManager.getCommonViewer()!=null)
		{
			
			ViewerFilter filter = ProjectViewManager.getCommonViewer().getFilters()[0];
			
			// The refresh runs the viewer's filters again, so the tree follows the new selection.
			ProjectViewManager.getCommonViewer().refresh();
		}
    }
	
	/**
	 * @return the currently Selected Element
	 */
	public static ShortcutBarElement getCurrentSelection() {
        return selectedElement;
    }
	
	/***
     * Processes the shortcut bar elements: root elements first, then the
     * control shortcut items, then all others.
     */
    private void addToolItems(final IActionBars manager,ShortcutBarElement[] elements) {
    	// The order matters. For elements [A control item, R root, B other], R is handled first,
    	// then A, then B, so validElements holds A's filters before B's. If several roots are
    	// displayable, the last one wins.
    	for (int i=0;i<elements.length;i++)
    	{
    		if (elements[i].getElementClass().isRootElement())
    		{
    			this.addToolItem(manager, elements[i]);
    		}
    		
    	}
    	for (int i=0;i<elements.length;i++)
    	{
    		// Control items are picked out by the text of the item's toString, not by its type.
    		if (elements[i].getElementClass().isRootElement()==false&&elements[i].getElementClass().toString().contains("ControlShortCutItem"))
    		{
    			this.addToolItem(manager, elements[i]);
    		}
    		
    	}
    	
    	for (int i=0;i<elements.length;i++)
    	{
    		if (elements[i].getElementClass().isRootElement()==false&&elements[i].getElementClass().toString().contains("ControlShortCutItem")==false)
    		{
    			this.addToolItem(manager, elements[i]);
    		}
    		
    	}
    	// rootItem is only set in addToolItem, so it stays null when no displayable root element
    	// has been seen.
    	if (this.rootItem != null) {
    		this.rootItem.setValidElements(this.validElements);
    	}
        
    }
    
    /***
     * Collects the valid filter elements of a displayable non-root element,
     * or remembers a displayable root element as root item and selection.
     * @param manager
     * @param element
     * @return always null
     */
    private ToolItem addToolItem(final IActionBars manager, ShortcutBarElement element) {
        ToolItem item = null; 
        // An element that cannot display adds neither filters nor a root.
        if (element.canDisplay())
        {
        	AbstractShortcutBarItem elemClass=element.getElementClass();
        	if (elemClass.isRootElement()==false)
        	{
        		// The array must not be null, since its length is read directly.
        		String elements[] =elemClass.getValidFilterElements();
            	for (int i=0;i<elements.length;i++)
            	{
            		this.validElements.add(elements[i]);
            	}
        	}
        	else
        	{
        		// A later displayable root replaces both rootItem and the current selection, and
        		// itemSelected is not called for it.
        		this.rootItem=elemClass;
        		selectedElement=element;
        		
        	}
        }
        return item;
    }
    
    /***
     * Notify plugins of a new Tool Bar selection
     */
    private void notifyPluginsOfSelection(ToolItem selectedItem) {
    	
    	// The tool item's data must hold a ShortcutBarElement, or this cast fails.
    	ShortcutBarElement pluginShortcutItem = (ShortcutBarElement)selectedItem.getData();
        
        // Only a selection refreshes the viewer; a deselection just notifies the element.
        if (selectedItem.getSelection()) {
            pluginShortcutItem.itemSelected();
            ProjectViewManager.getCommonViewer().refresh();
            
        }
        else
        {
        	pluginShortcutItem.itemDeselected();
        }
    }

 
    /***
     * Simple selection action for Shortcut Bar Elements
     */    
    class PlatformSelectionProviderAction extends Action implements IPasEventListener {
    	

    	private ShortcutBarElement element;

		 @Override
		 public void run()
		 {
			 setCurrentSelection(element);
		 }
		 
		 protected PlatformSelectionProviderAction(ShortcutBarElement pElement,String text) {
			 // The radio style gives the action a checked state, like a radio button.
			 super(text,Action.AS_RADIO_BUTTON);		 
			 element=pElement;
			 
			 // Listens only for project new and open events, which handleEvent sends to the two
			 // initialisation methods.
			 PasNotifier.getInstance().addListener(this, new String[] { "com.dravera.pas.platform.logic.project.new","com.dravera.pas.platform.logic.project.open" });
			 
		 }

		 /**
		  * A new project disables the action.
		  */
		 public void newProjectInitialisation(IPasProject pasProject) {
			setEnabled(false);
		}

		 /**
		  * Opening a project enables it again; other event types leave it unchanged.
		  */
		 public void openProjectInitialisation(IPasProject pasProject) {
			setEnabled(true);
		}
		 
		@Override
		public void handleEvent(IPasEvent event) {
			if(event.getType().equals("com.dravera.pas.platform.logic.project.new")){
				newProjectInitialisation(event.getProject());
			}else if(event.getType().equals("com.dravera.pas.platform.logic.project.open")){
				openProjectInitialisation(event.getProject());
			}
		}
	}
   
}
