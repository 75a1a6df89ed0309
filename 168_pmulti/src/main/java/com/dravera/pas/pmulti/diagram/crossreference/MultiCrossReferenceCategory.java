package com.dravera.pas.pmulti.diagram.crossreference;

import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceUIRenderer;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.logic.crossreference.MultiBlockCrossReferenceResultData;
import com.dravera.pas.pmulti.logic.crossreference.MultiVariableCrossReferenceResultData;

import org.eclipse.swt.graphics.Image;

/**
 * PMULTI cross-reference category details holder
 */
public class MultiCrossReferenceCategory implements ICrossReferenceCategory
{
	/**
	 * Project returned by getProject(); not assigned by this class
	 */
	private IPasProject _project;

	/**
	 * ICrossReferenceCategory#getProject()
	 */
	public IPasProject getProject()
	{
		return _project;
	}

	ICrossReferenceTableRenderer _renderer;

	/**
	 * ICrossReferenceResultData object containing all the data for rendering corresponding to your application
	 */
	ICrossReferenceResultData _data;

	public enum ResultType{BLOCK,
		VARIABLE
	};

	/**
	 * constructor to create category
	 *
	 * @param data
	 *            cross reference data of the selected connector
	 */
	public MultiCrossReferenceCategory(ICrossReferenceResultData data)
	{
		// The data is stored without checks. A null here makes getText, getData and getRenderer
		// all return null.
		_data = data;
	}

	/**
	 * method getImage called for icon for the category
	 */
	public Image getImage()
	{
		return PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/PASMultiConfiguratorIcon.gif");
	}

	/**
	 * method getText called for displaying text for the category
	 */
	public String getText()
	{
		// The label depends only on the concrete type of the data. Data of neither type, including
		// null, yields null text.
		if (_data instanceof MultiVariableCrossReferenceResultData)
		{
			return PASmultiMessages.PAS_CONSTANT_PASMULTI;
		}
		if (_data instanceof MultiBlockCrossReferenceResultData)
		{
			return Messages.Deployment_Editor_PROJECT_TREE_LABEL;
		}
		return null;
	}

	/**
	 * method getPriority returning the priority of this category with respect to other categories
	 */
	public ICrossReferenceService.Priority getPriority()
	{
		// The priority is fixed and does not depend on the data held.
		return ICrossReferenceService.Priority.HIGH;
	}

	public ICrossReferenceResultData getData()
	{
		return _data;
	}

	public ICrossReferenceUIRenderer getRenderer(ICrossReferenceUIRenderer.RendererType type)
	{
		// The renderer is created once and cached. Only variable data gets one. For block data or
		// any other data this returns null, and the type argument is never consulted.
		if (_renderer==null && _data instanceof MultiVariableCrossReferenceResultData)
		_renderer = new MultiVariableCrossReferenceTableRenderer(getData());
		return _renderer;
	}
}
