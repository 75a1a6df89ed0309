package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.ErrorCollector;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.FancifyVisitor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.SWTConstants;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.texteditor.rcp.SourceEditorPlugin;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorColorProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

@SuppressWarnings("restriction")
public class ColoringInfoUtils
{

	/**
	 * Stores the coloring information derived from the passed fancify information in the passed map.
	 * 
	 * @param fancifyDelta
	 *            The new fancify information for the text.
	 * @param colouringMap
	 *            map from the id of a string in the text to its coloring info.
	 */
	public static void addColouringInfoForFancify(final Map<String, DecoratingVarsInfo> fancifyDelta,
			final Map<String, ColoringInfo> colouringMap)
	{
		// Every id in the delta gets a freshly built entry, replacing any colouring already stored
		// for that id.
		for (final String id : fancifyDelta.keySet())
		{
			final ColoringInfo cInfo = getColoringFromFancify(fancifyDelta, id);
			colouringMap.put(id, cInfo);
		}
	}

	/**
	 * Returns the coloring information for the text item with id 'id' from the passed fancify information
	 * 
	 * @param newFancifyInfo
	 *            The new fancify information for the text.
	 * @param id
	 *            Id of the text item for which the coloring information is to be returned
	 * @return The coloring information of the passed item.
	 */
	public static ColoringInfo getColoringFromFancify(final Map<String, DecoratingVarsInfo> newFancifyInfo,
			final String id)
	{
		final SSPTextEditorColorProvider colorProvider = SourceEditorPlugin.getDefault().getColorProvider();
		Color primaryFGColor = null;
		Color secondaryFGColor = null;
		Color bgColor = null;
		Color underlineColor = null;
		Font font = null;
		// A null map or an unknown id yields an info whose colours and font are all null; the
		// returned info itself is never null.
		final DecoratingVarsInfo decoratingVarsInfo = newFancifyInfo == null ? null : newFancifyInfo.get(id);
		if (decoratingVarsInfo != null)
		{
			// Token types not listed here also leave every colour and the font null. The AP_ and
			// DIAG_ variants differ from the plain ones only by bold italic and an underline in
			// the variable colour.
			switch (decoratingVarsInfo.getTokenType())
			{
				case "STANDARD_VARIABLE":
					primaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE);
					font = SWTConstants.SMALL_FONT_BOLD;
					break;
				case "AP_STANDARD_VARIABLE_TOKEN":
					primaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE);
					font = SWTConstants.SMALL_FONT_BOLD_ITALIC;
					underlineColor = colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE);
					break;
				case "DIAG_STANDARD_VARIABLE":
					primaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE);
					font = SWTConstants.SMALL_FONT_BOLD_ITALIC;
					underlineColor = colorProvider.getColor(SSPTextEditorColorProvider.STANDARD_VARIABLE);
					break;
				case "SAFE_VARIABLE":
					primaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE);
					font = SWTConstants.SMALL_FONT_BOLD;
					break;
				case "AP_SAFE_VARIABLE_TOKEN":
					primaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE);
					font = SWTConstants.SMALL_FONT_BOLD_ITALIC;
					underlineColor = colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE);
					break;
				case "DIAG_SAFE_VARIABLE":
					primaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE);
					font = SWTConstants.SMALL_FONT_BOLD_ITALIC;
					underlineColor = colorProvider.getColor(SSPTextEditorColorProvider.SAFE_VARIABLE);
					break;
				case "CONSTANT_LITERAL":
					primaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.DEFAULT);
					secondaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.KEYWORD_FG_COLOR);
					break;
				case "BOOL_LITERAL_TOKEN":
					primaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.CONSTANT);
					break;
				case "INVALID_VARIABLE":
					primaryFGColor = colorProvider.getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_FORE);
					bgColor = colorProvider.getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_BACK);
					font = SWTConstants.SMALL_FONT_BOLD;
					break;
				default:
					break;
			}
		}

		final ColoringInfo cInfo = new ColoringInfo(primaryFGColor, secondaryFGColor, bgColor, underlineColor, font);
		return cInfo;
	}

	/**
	 * Modifies the colouring map so that the items reported by the passed errors get an error or warning underline,
	 * unless they are invalid variables.
	 * 
	 * @param errors
	 *            The results of the HAL visitor
	 * @param newFancifyInfo
	 *            The fancify information for the text.
	 * @param colouringMap
	 *            map from the id of a string in the text to its coloring info.
	 */
	@SuppressWarnings("unchecked")
	public static void addColouringInfo(final ArrayList<TextError> errors,
			final Map<String, DecoratingVarsInfo> newFancifyInfo, final Map<String, ColoringInfo> colouringMap)
	{
		// A null list changes nothing. Errors that are not IdableTextError carry no position id
		// and are skipped below.
		if (errors == null)
		{
			return;
		}

		final SSPTextEditorColorProvider colorProvider = SourceEditorPlugin.getDefault().getColorProvider();
		for (final TextError err : errors)
		{
			ColoringInfo cInfo = null;

			if (err instanceof IdableTextError)
			{
				// The entry is rebuilt from fancify data, so the put below replaces any underline
				// an earlier error set for this id.
				cInfo = getColoringFromFancify(newFancifyInfo, ((IdableTextError) err).getPositionID());

				// Items shown as invalid variables get no error or warning underline, but their
				// fancify colouring is still stored.
				if (cInfo.getFgColor() != colorProvider.getColor(SSPTextEditorColorProvider.INVALID_VARIABLE_FORE))
				{


					// An error code naming no ErrorCodes constant makes Enum.valueOf throw
					// IllegalArgumentException out of the loop. Severities other than WARNING and
					// ERROR store the fancify colouring without an underline.
					if (ErrorCodes.valueOf(ErrorCodes.class, err.getErrorCode()).getSeverity()
							.equals(ErrorCodes.Severity.WARNING))
					{
						// Checks the map as built so far: errors are handled in list order, so a
						// warning after an error for the same id must not lower the underline to a
						// warning.
						final ColoringInfo coloringInfoForNode = colouringMap.get(((IdableTextError) err)
								.getPositionID());
						if (coloringInfoForNode != null && coloringInfoForNode.getUnderlineColor() != null)
						{

							if (coloringInfoForNode.getUnderlineColor().equals(SWTConstants.ERROR_COLOR))
							{
								// an error underline already exists for this item; the warning does not replace it
								continue;
							}
						}

						cInfo.setUnderlineColor(SWTConstants.WARNING_COLOR);
					}
					else if (ErrorCodes.valueOf(ErrorCodes.class, err.getErrorCode()).getSeverity()
							.equals(ErrorCodes.Severity.ERROR))
					{
						cInfo.setUnderlineColor(SWTConstants.ERROR_COLOR);
					}
				}
				colouringMap.put(((IdableTextError) err).getPositionID(), cInfo);
			}
		}
	}

	/**
	 * Returns a map which associates the ids of the items in the passed POU with their coloring information.
	 * 
	 * @param newFancifyInfo
	 *            The new fancify information for the text.
	 * @param pou
	 *            the POU whose errors are collected.
	 * @return A map from the id of a string in the text to its coloring info.
	 */
	public static HashMap<String, ColoringInfo> getAllInfoForFullRefresh(
			final Map<String, DecoratingVarsInfo> newFancifyInfo, final POU pou)
	{
		final HashMap<String, ColoringInfo> colouringMap = new HashMap<String, ColoringInfo>();

		if (newFancifyInfo != null)
		{
			// Fancify colouring goes in first so that the error pass can overwrite entries with
			// underlined copies.
			addColouringInfoForFancify(newFancifyInfo, colouringMap);
		}


		final ArrayList<TextError> errsForPOU = (ArrayList<TextError>) ColoringInfoUtils.collectHALErrors(pou);

		// With no errors the map holds the fancify colouring only.
		if (errsForPOU != null && ! errsForPOU.isEmpty())
		{
			addColouringInfo(errsForPOU, newFancifyInfo, colouringMap);
		}


		return colouringMap;
	}

	/**
	 * Collects the non-suppressed HAL errors of the code section of the passed POU.
	 * 
	 * @param pou
	 *            the POU is used to find the correct section inside it, so the error collector can be run on the
	 *            correct AST node.
	 * @return The non-suppressed errors reported for the passed POU.
	 */
	public static List<TextError> collectHALErrors(final POU pou)
	{
		final ErrorCollector ec = new ErrorCollector();


		final AstController astCtrler = AstControllerFactory.getInstance().getAstController(pou.getProject());
		if (astCtrler == null)
		{
			return new ArrayList<TextError>();
		}

		final PElem elem = astCtrler.getElemById(pou.getId());

		final PSection section = AccessHalUtility.getInstance().getCorrectAstSection(elem,
				EditorSections.CODE_SECTION);


		// Without a code section nothing is visited and the collector is queried as it stands.
		if (section != null)
		{
			section.apply(ec);
		}

		return ec.getNonSuppressedErrors(pou.getId());
	}

	/**
	 * Runs FancifyVisitor over the code section of the POU and returns its map from item id to
	 * decoration info.
	 */
	public static Map<String, DecoratingVarsInfo> ladderFancify(POU pou)
	{
		AstController astCtrler = AstControllerFactory.getInstance().getAstController(pou.getProject());

		Map<String, DecoratingVarsInfo> fancifyInfo = null;
		if (astCtrler == null)
		{
			// Without an AST controller the result is an empty map. Further down it stays null
			// when no code section exists or a NullPointerException is caught.
			return Collections.emptyMap();
		}
		else
		{
			try
			{
				// The read lock is held while the visitor walks the AST and is released in
				// finally, also when the visit throws.
				astCtrler.setReadLock(true);

				final PSection astNode = AccessHalUtility.getInstance().getCorrrectAstSection(pou,
						EditorSections.CODE_SECTION.name());
				if (astNode != null)
				{
					final FancifyVisitor fv = new FancifyVisitor(pou.getProject());
					astNode.apply(fv);

					if (fv.getFancifyInfoAsMap() != null)
					{
						fancifyInfo = fv.getFancifyInfoAsMap();
					}
				}
			}
			catch (final NullPointerException nulla)
			{
				// A NullPointerException during the visit is logged and swallowed, so callers get
				// null instead of an exception.
				ExceptionLogger.logException(nulla);
				nulla.printStackTrace();
				PlatformCorePlugin.getLogger(ColoringInfoUtils.class).error(nulla, nulla);
			}
			finally
			{
				astCtrler.setReadLock(false);
			}
		}
		return fancifyInfo;
	}


}
