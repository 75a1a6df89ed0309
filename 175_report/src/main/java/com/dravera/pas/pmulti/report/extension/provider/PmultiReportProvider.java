/*
 * Returns the multi-program report design only when the project has at least one deployed page
 * definition and something to report on. getReportURL walks the project model for
 * ProgramsContainer children and checks each page definition's linked block instance for
 * deployment. It then adds up aspect blocks, component block types and whether the program
 * container has pages. Three static fields hold diagram images, truncated page names and pages to
 * print; their static getters and setters share them across every instance of this class.
 */
package com.dravera.pas.pmulti.report.extension.provider;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;
import com.dravera.pas.platform.report.core.extension.IReportProvider;
import com.dravera.pas.pmulti.diagram.custom.printing.DiagramImageIndex;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypeCategory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.DeploymentUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.report.internal.resources.Messages;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class PmultiReportProvider implements IReportProvider{

	private static final String PROJECT_REPORT_FILE = "multiReport.rptdesign"; //$NON-NLS-1$
	/**
	 * Static and class-wide, so every provider instance sees the same map; the setter swaps the
	 * reference rather than merging entries.
	 */
	private static Map<String, List<DiagramImageIndex>> diagramImages = new HashMap<>();
	private static Map<String, List<List<String>>> _pageTruncNames = new LinkedHashMap<>();
	private static List<Page> _pagesToPrint = new ArrayList<>();
	
		
	public IReportProvider.ReportOrder getReportOrderIdentifier(){
		return IReportProvider.ReportOrder.USERPROGRAM_MULTI;
	}
	
	/**
	 * Yields null for a null or non-IPasProject argument, for a project with no deployed page
	 * definition, or when the block total is zero.
	 */
	public URL getReportURL(Object pasProject) {
		boolean hasDeployments = false;
		URL url = null;
		if(pasProject != null && pasProject instanceof IPasProject){
			IPasProject activeProject = ((IPasProject)pasProject);
			Project model = activeProject.getModel();
			// Has deployment?
			IPBaseObjectCollector<ProgramsContainer> programsContainerCollectors = new ChildrenByTypeCollector<>(ProgramsContainer.class);
			model.accept(programsContainerCollectors);
			List<ProgramsContainer> pous = programsContainerCollectors.getResult();
			for (ProgramsContainer pasMultiProgram : pous) {
				for(PageDefinition pageDefinition : pasMultiProgram.getPageDefinitions()){
				// The page definition's link is resolved to its block instance, whose deployment
				// state decides whether any report is produced.
				TBlockInstance tPageDef = MultiInstanceController.getInstance(model).findBlockInstance(pageDefinition.getLink());
							if(DeploymentUtils.isDeployed(tPageDef)){
								hasDeployments = true;
								// This break leaves only the page loop; the check below then stops
								// the container loop as well.
								break;
							}
				}
				if(hasDeployments) {
					break;
				}
			}
			if(!hasDeployments) {
				return null;
			}
			
			PasMultiProgram pasMulti = MultiModelUtils.getPasMultiProgramFromProject(model);
			int totalNumberOfBlocks = 0;
			int numberOfAspectBlocks = TypesController.getInstance(pasMulti).getBlocksOfTypeCategory(TypeCategory.ASPECT_BLOCK.getLiteral(), model).size();
			int numberOfComponentBlocks = pasMulti.getComponentBlockTypesContainer().getChildren().size();
			// Counts as one at most, however many pages exist: with 2 aspect blocks, 0 component
			// types and 3 pages, the total is 2 + 0 + 1 = 3.
			int programContainer = 0;
			if(pasMulti.getProgramsContainer().getPageDefinitions().size() > 0) {
				programContainer = 1;
			}
			totalNumberOfBlocks += numberOfAspectBlocks + numberOfComponentBlocks + programContainer;
			if (totalNumberOfBlocks > 0) {
				// Resolved relative to this class's package, so the design file must sit beside it
				// on the classpath.
				url = getClass().getResource(PROJECT_REPORT_FILE);
			}
		}
		
		return url;
	}

	public static Map<String, List<DiagramImageIndex>> getReportDiagramImages() {
		return diagramImages;
	}

	public static void setReportDiagramImages(Map<String, List<DiagramImageIndex>> images) {
		PmultiReportProvider.diagramImages = images;
	}
	
	public static Map<String, List<List<String>>> getPageTruncNames() {
		return _pageTruncNames;
	}

	public static void setPageTruncNames(Map<String, List<List<String>>> pageTruncNames) {
		PmultiReportProvider._pageTruncNames = pageTruncNames;
	}
	
	@Override
	public String getProviderName() {
		return Messages.Multi_Report_Provider_Name;
	}

	public static List<Page> getPagesToPrint() {
		return _pagesToPrint;
	}

	/**
	 * Replaces the shared list reference for all callers instead of copying the given items.
	 */
	public static void setPagesToPrint(List<Page> pagesToPrint) {
		PmultiReportProvider._pagesToPrint = pagesToPrint;
	}
	
}
