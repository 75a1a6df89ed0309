/*
 * GEF creation factory for aspect blocks. getNewObject picks the target program from the
 * constructor or from the project view selection, opens a wizard and returns the wizard's aspect
 * block on OK, or null otherwise. The wizard receives this factory and can call back into
 * createAspectBlock. That method builds the block through the EMF factory, fills in metadata,
 * derives the icon and safety type from the program, and lets AspectBlockUtils finish it. The
 * createAspectBlock methods dereference _pou, so a program must be set by the constructor or an
 * earlier getNewObject call.
 */
package com.dravera.pas.pmulti.diagram.custom.we.gef;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.CreateAspectBlockWizard;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.aspects.AspectBlockUtils;
import com.dravera.pas.pmulti.pmultiModel.util.NamesProvider;

import java.util.Date;

import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

public class AspectBlockFactory implements CreationFactory {

	/**
	 * Target program; once it is filled from the selection, later calls keep using it.
	 */
	private Program _pou;

	public AspectBlockFactory() {
		super();
	}

	public AspectBlockFactory(final Program pou) {
		super();

		_pou = pou;
	}

	public PObject getPou() {
		return _pou;
	}

	@Override
	public Object getNewObject() {
		IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		Program pou = null;
		Object selectedElement = selection.getFirstElement();

		// The selection yields a program only if its first element is a Program; otherwise pou
		// stays null.
		if (selectedElement instanceof Program) {
			pou = (Program) selectedElement;
		}

		// A program given to the constructor overrides the selection, and a program found in the
		// selection is remembered only when none was set before.
		if (_pou != null) {
			pou = _pou;
		} else {
			_pou = pou;
		}

		CreateAspectBlockWizard dialog = new CreateAspectBlockWizard(this, pou);

		// The dialog is parented to the active shell of the current display, so this must run on
		// the UI thread, where Display.getCurrent is non-null.
		PilzWizardDialog dlg = new PilzWizardDialog(Display.getCurrent().getActiveShell(), dialog);

		int returnCode = dlg.open();

		if (returnCode == WizardDialog.OK) {
			return dialog.getAspectBlock();
		}

		return null;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Object getObjectType() {
		return AspectBlock.class;
	}

	public AspectBlock createAspectBlock(final String author, final String comment, final String equipID,
			final String locDesc) {

		// Uses the default aspect block name supplied by NamesProvider.
		return createAspectBlock(NamesProvider.getABName(), author, comment, equipID, locDesc);
	}

	public AspectBlock createAspectBlock(final String aspectName, final String author, final String comment,
			final String equipID, final String locDesc) {
		AspectBlock aspectBlock = PmultiFactory.eINSTANCE.createAspectBlock();

		aspectBlock.setImage(getImage(_pou));
		aspectBlock.setName(aspectName);

		aspectBlock.setAuthor(author);
		aspectBlock.setCreationDate(new Date());
		aspectBlock.setLastModificationDate(new Date());
		aspectBlock.setComment(comment);

		aspectBlock.setEquipId(equipID);
		aspectBlock.setLocationDescription(locDesc);

		// Only SAFE carries over; every other program safety type, including SAFEANDSTANDARD,
		// gives a STANDARD block.
		Safetytype safetytype = _pou.getSafetytype();
		if (safetytype == Safetytype.SAFE) {
			aspectBlock.setSafetytype(Safetytype.SAFE);
		} else {
			aspectBlock.setSafetytype(Safetytype.STANDARD);

		}
		AspectBlockUtils.updateNewAspectBlock(aspectBlock, _pou);

		return aspectBlock;
	}

	/**
	 * Picks the editor icon by safety type and substitutes the lower-cased language name. For
	 * example, a SAFE program in "STL" gives "icons/from1131/st_editor_safe.gif", and a mixed "LD"
	 * program gives "icons/from1131/ld_editor_mixed.gif".
	 */
	public static String getImage(final Program pou) {
		POULanguage language = null;

		Safetytype safetytype = pou.getSafetytype();
		String imagePath = "";

		language = pou.getLanguage();

		if (safetytype == Safetytype.SAFE) {
			imagePath = "icons/from1131/pou_language_editor_safe.gif";
		} else if (safetytype == Safetytype.SAFEANDSTANDARD) {
			imagePath = "icons/from1131/pou_language_editor_mixed.gif";
		} else {
			imagePath = "icons/from1131/pou_language_editor_standard.gif";
		}

		String lang = language.getName().toLowerCase();
		// STL programs share the ST icon.
		if (lang.equals("stl"))
			lang = "st";
		imagePath = imagePath.replaceAll("pou_language", lang);

		return imagePath;
	}

	public AspectBlock createAspectBlock(final PasMultiProgram _program, final String compName, final String author,
			final String comment, final String equipID, final String locDesc) {
		// Creates the block with compName as its name, through the same path as the other
		// overloads.
		return createAspectBlock(compName, author, comment, equipID, locDesc);
	}
}
