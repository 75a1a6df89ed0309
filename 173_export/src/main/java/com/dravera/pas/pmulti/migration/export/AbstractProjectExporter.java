/*
 * Collects a project's multi pages into an MProject and saves it as an XMI file named after the
 * project. doExport first exports the page wrapped by each component block type and marks it as
 * such. It then exports each program page and adds the sequence numbers of the block instances
 * that run on that very page. exportPage turns blocks into MBlocks and then resolves each
 * connection end through the block-to-MBlock map. Subclasses supply grid positions and ladder
 * blocks and write the sequence numbers. _exportPath starts as the folder and becomes the file's
 * path only after a successful save.
 */
package com.dravera.pas.pmulti.migration.export;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MConnection;
import com.dravera.pas.pmulti.migration.model.MProgram;
import com.dravera.pas.pmulti.migration.model.MProject;
import com.dravera.pas.pmulti.migration.model.MigrationFactory;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Writes the pages of a project's multi programs and component block types to
 * &lt;export folder&gt;/&lt;project&gt;.migration: per page its blocks (type, grid position,
 * parameters), its connections and the execution sequence numbers of the program's block instances.
 * Subclasses say where a block sits, which blocks are the page's ladder blocks, how a sequence number
 * and a block's parameters are written.
 */
public abstract class AbstractProjectExporter implements IExporter {

	private static final Logger _logger = PlatformCorePlugin.getLogger(AbstractProjectExporter.class);

	public static final String MIGRATION_FILE_EXTENSION = ".migration"; //$NON-NLS-1$

	/**
	 * Equals the folder until a save succeeds, then holds the written file's absolute path; a
	 * failed save leaves the earlier value in place.
	 */
	private String _exportPath;

	/**
	 * The fixed target folder, kept apart from _exportPath so that a second export does not build
	 * its file path inside the previous file's path.
	 */
	private final String _exportFolder;

	protected AbstractProjectExporter(String exportPath) {
		_exportPath = exportPath;
		_exportFolder = exportPath;
	}

	@Override
	public String getExportPath() {
		return _exportPath;
	}

	@Override
	public void doExport(Project project) {
		// The MProject is always saved, holding only the project name when the project has no
		// multi root.
		MProject mProject = MigrationFactory.eINSTANCE.createMProject();
		mProject.setName(project.getName());
		PasMultiProgram multiProgram = MultiModelUtils.getMultiRoot(project);
		if (multiProgram != null) {
			if (multiProgram.getComponentBlockTypesContainer() != null) {
				for (PBaseObject child : multiProgram.getComponentBlockTypesContainer().getChildren()) {
					// Component block types with no wrapped object are skipped.
					if (child instanceof ComponentBlockType && ((ComponentBlockType) child).getWrappedObject() != null) {
						MProgram program = exportPage(((ComponentBlockType) child).getWrappedObject().getPage());
						program.setComponentBlockType(true);
						mProject.getPrograms().add(program);
					}
				}
			}
			if (multiProgram.getProgramsContainer() != null) {
				List<TBlockInstance> instances = MultiInstanceController.getInstance(project).getPrograms();
				for (PageDefinition pageDefinition : multiProgram.getProgramsContainer().getPageDefinitions()) {
					Page page = pageDefinition.getPage();
					MProgram program = exportPage(page);
					// Only instances whose page is this same page object contribute. The loop runs
					// over a copy of the controller's list.
					for (TBlockInstance instance : new ArrayList<TBlockInstance>(instances)) {
						if (instance.getPage() == page) {
							exportSequenceNumbers(program, instance);
						}
					}
					mProject.getPrograms().add(program);
				}
			}
		}
		// For example, project Demo in folder /tmp/out is written to /tmp/out/Demo.migration.
		File file = new File(_exportFolder, project.getName() + MIGRATION_FILE_EXTENSION);
		ResourceSet resourceSet = new ResourceSetImpl();
		// Maps every extension to XMI in this resource set, so the .migration file is written as
		// XMI.
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl()); //$NON-NLS-1$
		Resource resource = resourceSet.createResource(URI.createFileURI(file.getAbsolutePath()));
		resource.getContents().add(mProject);
		try {
			resource.save(Collections.emptyMap());
			_exportPath = file.getAbsolutePath();
		} catch (IOException e) {
			_logger.error("The multi programs of " + project.getName() + " could not be exported to " + file, e); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * The page's blocks (its function blocks, then its input and output ladder blocks) and the
	 * connections between their interfaces.
	 */
	protected MProgram exportPage(Page page) {
		MProgram program = MigrationFactory.eINSTANCE.createMProgram();
		program.setName(page.getName());
		// Filled in by the first pass, so the connection pass can point both ends at the exported
		// MBlocks.
		Map<AbstractBlock, MBlock> blocks = new HashMap<AbstractBlock, MBlock>();
		List<AbstractBlock> pageBlocks = new ArrayList<AbstractBlock>(page.getFunctionBlocks());
		// Input ladder blocks come first, then output ladder blocks, after the function blocks;
		// this fixes their order in the program.
		pageBlocks.addAll(getLadderBlocks(page, true));
		pageBlocks.addAll(getLadderBlocks(page, false));
		for (AbstractBlock block : pageBlocks) {
			MBlock template = MigrationFactory.eINSTANCE.createMBlock();
			template.setName(block.getName());
			template.setTypeId(block.getTypeId());
			template.setTypeCategory(block.getTypeCategory());
			GridPosition position = getGridPosition(block);
			// A block with no grid position keeps whatever X and Y the new MBlock has.
			if (position != null) {
				template.setX(position.getX());
				template.setY(position.getY());
			}
			populateParameters(template, block);
			program.getBlocks().add(template);
			blocks.put(block, template);
		}
		for (Connection connection : page.getConnections()) {
			MConnection mConnection = MigrationFactory.eINSTANCE.createMConnection();
			BlockInterface source = connection.getOutputInterface();
			BlockInterface target = connection.getInputInterface();
			// A missing end leaves that side unset. An end whose block was not exported still gets
			// its interface name, but its block resolves to null from the map.
			if (source != null) {
				mConnection.setSource(blocks.get(source.getBlock()));
				mConnection.setSourceInterface(source.getName());
			}
			if (target != null) {
				mConnection.setTarget(blocks.get(target.getBlock()));
				mConnection.setTargetInterface(target.getName());
			}
			program.getConnections().add(mConnection);
		}
		return program;
	}

	private void exportSequenceNumbers(MProgram program, TBlockInstance instance) {
		// Depth-first pre-order below the top instance, which is not written itself. For children
		// A (with child A1) and B, the order is A, A1, B.
		for (TBlockInstance child : instance.getBlockInstances()) {
			exportSequenceNumber(program, child);
			exportSequenceNumbers(program, child);
		}
	}

	/**
	 * The block's own parameters.
	 */
	protected void populateParameters(MBlock template, AbstractBlock block) {
		// Copies every parameter entry into the MBlock's map; subclasses override this to write
		// parameters differently.
		template.getParameters().putAll(block.getParameters());
	}

	/**
	 * Returns the block's position on its page; null leaves X and Y unset.
	 */
	protected abstract GridPosition getGridPosition(AbstractBlock block);

	/**
	 * Returns the page's input-side ladder blocks when input is true and the output-side ones
	 * otherwise.
	 */
	protected abstract List<? extends AbstractBlock> getLadderBlocks(Page page, boolean input);

	/**
	 * Writes one nested instance's sequence number into the program; it is called for every
	 * descendant of each program instance on the page.
	 */
	protected abstract void exportSequenceNumber(MProgram program, TBlockInstance instance);
}
