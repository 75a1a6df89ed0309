/*
 * Supplies the diagnostics part of a library export. It gathers the diagnostic items attached to
 * each exported program, writes them into one diagnosticsV21.xml under a diagnostics folder, adds
 * support and text resource files, and returns every written path. findDiagnostics selects items
 * by translating each item's POU address through the library link translator and comparing the
 * result with the program's own link. validate checks a POU and its dependent POUs and reports the
 * first connected diagnostic that carries a problem marker. The file content is produced by
 * ExportFileCreator.
 */
package com.dravera.pas.diag.logic.library;

import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.exporter.ILibraryElementExporter;
import com.dravera.pas.librarymanagement.exporter.ILibraryLinkTranslator;
import com.dravera.pas.librarymanagement.exporter.LibraryElementMetadata;
import com.dravera.pas.librarymanagement.exporter.POUExportValidationStatus;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PVersionObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * Exporter for Diagnostics.
 * All diag items are exported into one diagnosticsV21.xml 
 * 
 */
public class LibraryElementExporter implements ILibraryElementExporter{

	/**
	 * Created on first use by getLogger, so it should be read through that method and not
	 * directly.
	 */
	private static Logger logger = null;
	
	@Override
	public Set<PVersionObject> exportLibraryElement(PVersionObject program) {
		return null;
	}

	@Override
	public LibraryElementMetadata getLibraryElementMetadata(PVersionObject program) {
		return null;
	}

	/**
	 * Lazily creates the logger shared by all instances.
	 * 
	 * @return logger
	 */
	public static Logger getLogger(){
		if(logger == null){
			logger = PlatformCorePlugin.getLogger(LibraryElementExporter.class);
		}
		return logger;
	}
	
	@Override
	public List<String> getSupportingFiles(
			LibraryElement element,
			List<EObject> objectList, 
			Path path,
			Map<EObject, EObject> localObjsToLibObjs,
			ILibraryLinkTranslator linkTranslator) {
		
		// Paths are returned in the order they are written: the diagnostics file, any support
		// files, the English text file, then a file for the current language when it is not
		// English.
		List<String> supportingFiles = new ArrayList<String>();
		List<DiagnosticItem> diagnostics = new ArrayList<DiagnosticItem>();
		
		// find all diagnostic items, which belong to the program with the given link 
		//and create a list of this diag items
		for (EObject obj : objectList) {
			if (obj instanceof Program) {
				// Objects in objectList that are not a Program add nothing.
				final Collection<DiagnosticItem> connectedDiagItems = findDiagnostics((Program) obj, element.getElementName(), linkTranslator);			
				diagnostics.addAll(connectedDiagItems);
			}
		}

		//create one file with all diagnostics
		final ExportFileCreator fileCreator = new ExportFileCreator();
		IPath diagnosticsPath = path.append("diagnostics/");//$NON-NLS-1$
		// mkdirs also creates missing parent folders; its boolean result is not checked.
		diagnosticsPath.toFile().mkdirs();
		String newLocation = diagnosticsPath.append("diagnosticsV21.xml").toOSString();//$NON-NLS-1$
		fileCreator.createDRTData(diagnostics, newLocation, localObjsToLibObjs, element, linkTranslator);
		supportingFiles.add(newLocation);
		
		List<String> diagSupportFiles = fileCreator.createDiagnosticSupportFiles(path);
		// A null list from the creator counts as no support files.
		if(diagSupportFiles != null){
			for(String file: diagSupportFiles){
				supportingFiles.add(file);
			}
		}
		

		newLocation = diagnosticsPath.append("en_text.xml").toOSString();//$NON-NLS-1$
		fileCreator.createDiagResourceFile(newLocation);
		supportingFiles.add(newLocation);
		
		// Errors while the localized file is added are logged and swallowed, so the files already
		// listed are still returned.
		try{
			Locale locale = LanguageSwitchHelper.getLocale();		
			if(!locale.getLanguage().equals(Locale.ENGLISH.getLanguage()))
			{
				String fileName = "diagnostics/" + locale.getLanguage() + "_text.xml";//$NON-NLS-1$ //$NON-NLS-2$
				newLocation = path.append(fileName).toOSString();
				fileCreator.createDiagResourceFile(newLocation);
				supportingFiles.add(newLocation);
			}
		}
		catch(Exception e){
			ExceptionLogger.logException(e);
			e.printStackTrace();
			getLogger().error(e.getMessage());
		}
		
		return supportingFiles;
	}

	
	/**
	 * find all diagnosticItems, which are related to the given pou 
	 */
	private Collection<DiagnosticItem> findDiagnostics(Program pou, String topElem, ILibraryLinkTranslator linkTranslator) {
		// A set, so each item is kept once. A null program gives an empty set.
		HashSet<DiagnosticItem> diagnostics = new HashSet<DiagnosticItem>();
		if(pou != null){
			final  DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(pou);		
			for (DiagnosticItem currDiag : diagAspect.getDiagnosticItems()){     						
				// The item's POU address is translated relative to the top library element. An
				// address that translates to null is skipped, as is one that points at another
				// program.
				Link linkToPOU = linkTranslator.translateLink(topElem, currDiag.getPouLogicalAddress(), pou);         					
			    if(linkToPOU!=null && linkToPOU.equals(pou.getLink())){
					diagnostics.add(currDiag);
			    }
			}
			return diagnostics;
		}else{
			return diagnostics;
		}	

	}
	
	@Override
	public boolean hasDependencies() {
		return true;
	}

	@Override
	public POUExportValidationStatus validate(
			PVersionObject imAbstractExecution) {
		//Get all dependent IMs starting at the initial IM.
		final Set<POU> functionBlocks = LogicUtils.getDependentPOUs((POU) imAbstractExecution);
		for (IMAbstractExecution fb : functionBlocks) {
			final Collection<DiagnosticItem> connectedDiagItems = 
				DiagnosticLogicalAddressUtils.INSTANCE.getDiagnosticsConnectedToIM(fb);
			// Returns at the first diagnostic with a problem marker, so only that one is named in
			// the message. Null entries are skipped.
			for (DiagnosticItem diag : connectedDiagItems) {
				if (diag != null
						&& DiagProblemMarkerUtils.checkForProblemMarkerOnDiagnosticItem(diag).isProblemMarker()) {
					//Return with the name of the diagnostic.
					return new POUExportValidationStatus(NLS.bind(AspectMessages.DiagnosticInError_EXPORT_MESSAGE, diag.getName()));
				}
			}
		}
		return POUExportValidationStatus.STATUS_OK;
	}

}
