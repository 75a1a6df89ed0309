/*
 * Palette entry that creates elements through LadderCreationTool and keeps that tool loaded after
 * each use. One public constructor builds its factory from an EClass via LadderUtility, the other
 * from a LadderBlock and project. Both delegate to the private constructor that applies the tool
 * settings.
 */
package com.dravera.pas.iec1131.gui.editor.ld.palette;

import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.LadderUtility;
import com.dravera.pas.iec1131.logic.ld.logicUtil.LadderBlock;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.gef.palette.CombinedTemplateCreationEntry;
import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.AbstractTool;
import org.eclipse.jface.resource.ImageDescriptor;

public class PaletteObject extends CombinedTemplateCreationEntry {
	
	public PaletteObject(String label, String shortDesc,EClass factoryClass, ImageDescriptor smallIcon, ImageDescriptor largeIcon) {
		this(label, shortDesc, LadderUtility.createFactory(factoryClass), smallIcon, largeIcon);
		setToolClass(LadderCreationTool.class);
	}
	
	public PaletteObject(LadderBlock ladderBlock,IPasProject _pasProject) {
		this(ladderBlock.getName(),ladderBlock.getDescription(),createFactoryForLadderBlock(ladderBlock,_pasProject),ladderBlock.getSmallIcon(),ladderBlock.getLargeIcon());
		setToolClass(LadderCreationTool.class);
	}

	private PaletteObject(String name , String description , CreationFactory createFactoryForLadderBlock , ImageDescriptor smallIcon , ImageDescriptor largeIcon) {
		super(name, description, createFactoryForLadderBlock, smallIcon, largeIcon);
		setToolProperty(AbstractTool.PROPERTY_UNLOAD_WHEN_FINISHED, false);
		setToolClass(LadderCreationTool.class);
	}
	
	/**
	 * The factory carries only the block name and the project. The label, description and icons
	 * are taken from the block separately by the constructor.
	 */
	private static CreationFactory createFactoryForLadderBlock(LadderBlock ladderBlock,IPasProject pasProject){
		LadderBlockCreationFactory factory=new LadderBlockCreationFactory();
		factory.setName(ladderBlock.getName());
		factory.setPasProject(pasProject);
		return factory;
	}
	
}
