package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.logic.common.DebugInstanceTreeOrganiser;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchLogicControl;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.debug.model.xml.PVariable;
import com.dravera.pas.iec1131.debug.model.xml.PWatchList;
import com.dravera.pas.iec1131.gui.utilities.GUIUtilities;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.PITUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;

/** 
 * It either imports or exports a list of WatchedVariable objects using the PAS variable watch list.
 */
public class WatchListImporterExporter 
{
	/**
	 * File extension for exported watch lists, without a leading dot.
	 */
	public static final String EXTENSION = "vwl"; //$NON-NLS-1$
	
	private static WatchListImporterExporter _instance = null;
	
	private JAXBContext _jaxbContext;
	
	/**
	 * Created on the first call; every later call returns the same instance and its JAXB context.
	 */
	public static WatchListImporterExporter getInstance() 
	{
		if (_instance == null) 
		{
			_instance = new WatchListImporterExporter();
		}
		return _instance;
    }
	
	private WatchListImporterExporter()
	{
		try 
		{
			// If creating the context fails, the error is only logged and _jaxbContext stays null.
			// this plug-in's class loader finds the JAXB implementation (META-INF/services), the UI thread's does not
			_jaxbContext = JAXBContext.newInstance("com.dravera.pas.iec1131.debug.model.xml", //$NON-NLS-1$
					WatchListImporterExporter.class.getClassLoader());

		} 
		catch (JAXBException e) 
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Exports a given list to the specified destination.
	 * In case of an error, it notifies the user through a message box
	 * 
	 * @param list
	 *            The list from which to export.
	 * @param path
	 *            The destination of the exported list.
	 */
	public void exportList(WatchList list, String path) 
	{		
		FileOutputStream fileStream = null;
		
		try 
		{
			Marshaller marshaller = _jaxbContext.createMarshaller();
			// Writes indented XML so the file stays readable.
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			
			fileStream = new FileOutputStream(path);			
			marshaller.marshal(getXMLList(list), fileStream);
			
			// On success the stream is closed here. A failure to close is reported with the same
			// message as a write failure.
			try {
				fileStream.close();
			} catch (IOException e) {
				displayErrorExportingMessage(ResourceMessages.MSG_ErrorExporting);
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		} 
		catch (PropertyException e) 
		{
			// setProperty fails before the file is opened, so there is no stream to close here.
			displayErrorExportingMessage(ResourceMessages.ONLINE_UNEXPECTED_ERROR);
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} 
		catch (FileNotFoundException e)
		{
			// The stream was never created, so there is nothing to close.
			displayErrorExportingMessage(ResourceMessages.MSG_ErrorExporting);
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} 
		catch (JAXBException e) 
		{
			// JAXB wraps I/O failures as a linked exception. Those are reported as export errors,
			// and everything else as unexpected.
			if (e.getLinkedException() instanceof IOException) {
				displayErrorExportingMessage(ResourceMessages.MSG_ErrorExporting);
			}
			else {
				displayErrorExportingMessage(ResourceMessages.ONLINE_UNEXPECTED_ERROR);
			}
			ExceptionLogger.logException(e);
			
			if (fileStream != null) {				
				try {
					fileStream.close();
				} catch (IOException ioEx) {
					ExceptionLogger.logException(ioEx);
					ioEx.printStackTrace();
				}
			}
		}
	}
		
	private void displayErrorExportingMessage(String errMessage) {
		// Display.getCurrent() is null off the SWT UI thread, so this must run on it.
		MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_ERROR | SWT.OK);
        mb.setText(ResourceMessages.ErrorExporting_TITLE);	        
        mb.setMessage(errMessage + "\n"); //$NON-NLS-1$
        mb.open();
	}
	
	/**
	 * Creates the EMF objects from the list of JAXB objects received as param.
	 * If there is any error in the parsing process, actions are taken as follows:
	 * It shows error message, stating which list is not valid.
	 * 
	 * @param pList
	 *            The list of JAXB objects from which to create other objects
	 */
	private WatchList getEMFList(PWatchList pList) 
	{
		// Variables whose link cannot be resolved are dropped, not imported. One error box names
		// the list, and the partial list is still returned.
		WatchList list = ModelFactoryImpl.init().createWatchList();
		list.setListName(pList.getName());
		boolean listSizeIncorrect = false;
		
		for (PVariable pVar : pList.getVariable()) 
		{
			WatchedVariable var = getEMFVar(pVar, list);
			if (var != null) {
				list.addVariable(var);
				// The count check covers top-level variables and their direct children only.
				if (var.getChildren().size() != pVar.getChild().size()) {
					listSizeIncorrect = true;
				}
			} 
		}
		
		//It verifies that all variables could be loaded from list
		if (list.getVariables().size() != pList.getVariable().size() ||
			listSizeIncorrect) {
			String message = NLS.bind(ResourceMessages.MSG_UnableToLoadAllVariables, pList.getName() );
			GUIUtilities.showErrorBox(ResourceMessages.InvalidList_LABEL, message);			
		} 
		
		return list;
	}

	/**
	 * parent is the list for top-level entries and the enclosing variable for children. Returns
	 * null, dropping the whole subtree, when no link can be resolved.
	 */
	private WatchedVariable getEMFVar(PVariable pVar, PBaseObject parent) 
	{
		WatchedVariable var = ModelFactoryImpl.init().createWatchedVariable();
		var.setParent(parent);
		
		// A stored link is taken as is, without resolving it against the project.
		if (pVar.getLink() != null) 
		{
			//Variable saved with its link
			var.setLink(new Link(pVar.getLink()));	
		} 
		else
		{
			//Variable saved with its instance path only
			Link link = upgradeToLink(pVar);
			if (link == null) {
				return null;
			}
			
			var.setLink(upgradeToLink(pVar));
		}
				
		var.setDisplayedFormat(ModelFactoryImpl.init().createDisplayedFormat());
		var.getDisplayedFormat().setFormat(FormatTypes.get(pVar.getFormat()));
		var.setControlForcePrepareVal(pVar.getControlForceValue());
		var.setTimeStamp(pVar.getTimeStamp());
		
		//Sets further attributes from the instance tree node
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(parent);
		// The lookup uses var's link, so the link must be set before this call.
		IPlatformInstanceTreeNode iTreeNode = getPlatformInstanceTreeNode(pasProject, var);
		// If no node matches, the variable is kept without the attributes from the tree.
		if (iTreeNode != null) {
			VariableWatchLogicControl.getInstance();
			VariableWatchLogicControl.setVWVariableAttributes(iTreeNode, var);
		}
		
		//Creates watchedVariables for each pVar children
		for (PVariable child : pVar.getChild()) 
		{
			WatchedVariable watchVariable = getEMFVar(child, var);
			if (watchVariable != null) {
				var.getChildren().add(watchVariable);
			}				
		}		
		
		return var;
	}
	
	
	/**
	 * Gets the platform instance tree node that corresponds to a WatchedVariable
	 * 
	 * @param pasProject
	 * 		Pas project from the desired device 
	 * @param var
	 *      WatchedVariable from which to get hold of the platform instance tree node
	 * 
	 * @return IPlatformInstanceTreeNode of the given WatchedVariable
	 * 
	 */
	private IPlatformInstanceTreeNode getPlatformInstanceTreeNode(IPasProject pasProject, WatchedVariable var) 
	{		
		// A new organiser and instance tree are requested for every variable, including children.
		IPlatformInstanceTreeNode rootNode = DebugInstanceTreeOrganiser.getInstance_2().getInstanceTree(pasProject, true);
		
		IPlatformInstanceTreeNode node = PITUtils.findNodeBasedOnLink(rootNode, var.getLink());
		
		return node;
	}
	
	/**
	 * Resolves the link of a PVariable from its instance path.
	 * 
	 * @param pVar
	 *            The PVariable from which to create the link
	 * 
	 * @return The link of a PVariable object, or null if it cannot be resolved.
	 */
	private Link upgradeToLink(PVariable pVar) 
	{
		
		// Resolves in two steps against the active project, not the list's parent. First the VW
		// instance path is parsed into a link. Then it is resolved, and the interface's link is
		// returned. Null if either step finds nothing.
		String instancePath = pVar.getInstancePath();
		Link linkRes = 
				LinkResolverService.getInstance().getLinkFromDisplayableFormat(
						PlatformLogicPlugin.getProjectManager().getActivePasProject(), 
						ILinkResolver.DisplayFormat.VW_IPATH, 
						instancePath);
		
		if (linkRes == null) {
			return null;
		}
		
		LinkResult res = 
				LinkResolverService.getInstance().resolve(
						PlatformLogicPlugin.getProjectManager().getActivePasProject(), 
						linkRes);
		
		if ( res.getInterface() != null) {
			
			return res.getInterface().getLink();
		}
		
		return null;
	}

	/**
	 * Creates the JAXB objects from the list of EMF objects received as param
	 * 
	 * @param gModel
	 *            The list of EMF objects from which to create other objects
	 */
	private PWatchList getXMLList(WatchList gModel) {
		
		// Variables are written in list order, so import rebuilds them in the same order.
		PWatchList pList = new PWatchList();
		pList.setName(gModel.getListName());
		
		for (WatchedVariable gVar : gModel.getVariables()) {
			pList.getVariable().add(getXMLVar(gVar));
		}
		
		return pList;

	}

	private PVariable getXMLVar(WatchedVariable var) {
		PVariable pVar = new PVariable();
		pVar.setName(var.getVarName());
		// Only the link's string form is written, no instance path. Re-imported files therefore
		// always take the link branch, and toString() must give what new Link(String) accepts.
		pVar.setLink(var.getLink().toString());
		// Written by name and read back with FormatTypes.get().
		pVar.setFormat(var.getDisplayedFormat().getFormat().toString());
		// Import does not read the type back.
		pVar.setType(var.getType());
		pVar.setControlForceValue(var.getControlForcePrepareVal());
		pVar.setTimeStamp(var.getTimeStamp());
		
		
		for (PBaseObject child : var.getChildren()) 
		{
			// Every child must be a WatchedVariable, or this cast throws ClassCastException.
			pVar.getChild().add(getXMLVar((WatchedVariable)child));
		}
		
		return pVar;
	}
	
	/**
	 * Imports a list from the specified filename.
	 * In case of an error, it notifies the user through a message box, and returns null. 
	 * 
	 * @param filename
	 *            The filename from which to import the list.
	 * 
	 * @return The list imported. Returns null if it cannot be imported.
	 */
	public WatchList importList(String filename) 
	{
		FileInputStream listStream = null;
		try 
		{
			// Returns null on any failure. A missing file is only logged, with no message box.
			Unmarshaller unmarshaller = _jaxbContext.createUnmarshaller();
			listStream = new FileInputStream(filename);
			
			//DTDs and external entities are not needed for watch lists
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// Parsing goes through this StAX reader, so these settings apply rather than the
			// unmarshaller's own parser setup.
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			
			// The root element must map to PWatchList, or the cast throws ClassCastException,
			// which is not caught here.
			PWatchList newList = (PWatchList) unmarshaller.unmarshal(inputFactory.createXMLStreamReader(listStream));
			
			try {
				listStream.close();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
			
			// The file is already closed; getEMFList may show its own error box for unresolved
			// variables.
			return getEMFList(newList);	
			
		} 
		catch (FileNotFoundException e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} 
		catch (JAXBException | XMLStreamException e) 
		{
			ExceptionLogger.logException(e);
			
			if (listStream != null) {
				try {
					listStream.close();
				} catch (IOException ioEx) {
					ExceptionLogger.logException(ioEx);
					ioEx.printStackTrace();
				}
			}
			
			// The box names the file that could not be parsed.
			MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(), SWT.ICON_ERROR | SWT.OK);
			mb.setText(ResourceMessages.InvalidList_LABEL);	
			String message = NLS.bind(ResourceMessages.MSG_NotValidList, filename);		
	        mb.setMessage(message + "\n"); //$NON-NLS-1$
			mb.open();
			
		}
		
		return null;
	}



	
	
}
