/*
 * Builds the text that the compare view shows for a project's global variables or for a POU, based
 * on the source on disk. The code parses nothing itself. It asks the project's AST controller for
 * comment tokens and, for globals, for the global variable declarations. It then turns those token
 * spans into line/column regions and overwrites each region of a JFace document with spaces,
 * keeping whitespace characters. Because blanking keeps every remaining character at its line and
 * column, the text lines up with the source. Protected POUs and ladder diagrams show a message
 * with a checksum instead of their code.
 */
package com.dravera.pas.iec1131.gui.compare;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.GlobalVarSectionCommentCollector;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.PouCommentCollector;
import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.osgi.util.NLS;

/**
 * A collection of helper methods to get file system contents of {@link Program} or
 * {@link GlobalVariables} for comparison.
 */
public class CompareFSUtils
  {
  /** Get contents of the Global Variables of the specified PAS project. */
  public static String getGlobalVariablesContents(IPasProject project, String globalSource)
      throws BadLocationException
    {
    // Names are upper-cased so that contains() can match tokens regardless of case.
    Collection<String> globalNotOnFSNames = new ArrayList<String>();
    // The set adds each declaration once, in declaration order, even when it appears under several
    // names.
    Collection<PVariable> globalNotOnFSVariables = new LinkedHashSet<PVariable>();
    for (Map.Entry<String, ? extends Collection<PVariable>> entry : getAllGlobals(project).entrySet())
      {
      // Globals deployed to the file system stay visible; the others are collected for blanking.
      if (!DeploymentUtilities.isGlobalOnFS(project, entry.getKey()))
        {
        globalNotOnFSNames.add(entry.getKey().toUpperCase());
        globalNotOnFSVariables.addAll(entry.getValue());
        }
      }

    Collection<? extends TextNode> comments = getComments(project);

    IDocument document = new Document(globalSource);
    // Offsets are computed again for each region. Since blanking keeps the text length, earlier
    // regions never shift later ones.
    blank(document, getRegionsToBlank(globalNotOnFSNames, globalNotOnFSVariables, comments));
    return document.get();
    }

  /** Get contents of the {@code pou} for comparison. */
  public static String getPouContents(POU pou) throws BadLocationException, NoSuchAlgorithmException
    {
    // Without the compare permission the POU text is hidden, and only a message with its code CRC
    // is returned.
    if (!PermissionsUtils.canDo(pou, FeatureEnumeration.COMPARE))
      {
      String crc = CRCUtils.calculateCRC((Program) pou).getCodeCrcForDisplay();
      return NLS.bind(ResourceMessages.MSG_Compare_Protected_Contents, crc);
      }

    // Finds the POU's parse node by name in the project AST. Without that node its comments cannot
    // be located, so an exception is thrown.
    NamedPouGetter getter = new NamedPouGetter(pou.getName());
    IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(pou.getProject());
    getAstController(project).apply(getter);
    PElem elem = getter.getNamedPouAsElem();
    if (elem == null)
      {
      throw new IllegalStateException("PElem not found for POU " + pou.getName()); //$NON-NLS-1$
      }

    // Only the first map entry is used. Its key is the var section text, and its value is the code
    // text, or null when there is no code section.
    Map.Entry<String, String> entry = SourceFileUtils
        .getEitherOpenOrClosedPOUSources(pou).entrySet().iterator().next();
    String varSection = getPouSectionContents(entry.getKey(), elem, PouCommentCollector.PouSection.VAR);
    if (entry.getValue() == null)
      {
      // No code section available, so only the var section is returned
      return varSection;
      }

    String code;
    // LD code is graphical, so a message carrying the diagram's stripped CRC is shown in place of
    // its text.
    if (((Program) pou).getLanguage() == POULanguage.LD)
      {
      LadderDiagram ladderDiagram = SourceFileUtils.getLadderDiagramModel((Program) pou);
      ProgramType programType = ((Program) pou).getType();
      String crc = MD5Calculator.stripCRC(CRCUtils.getCRCForLD(ladderDiagram, programType));
      code = NLS.bind(ResourceMessages.MSG_Compare_LadderDiagram_Contents, crc);
      }
    else
      {
      code = getPouSectionContents(entry.getValue(), elem, PouCommentCollector.PouSection.CODE);
      }

    // Example: a var text "VAR x:INT; END_VAR" and code "x := 1;" give the var text, then the
    // editor EOL, then the code.
    return varSection + ICommonKeywords.EOL + code;
    }

  /** Get All Global Variables of the specified PAS project. */
  private static Map<String, ? extends Collection<PVariable>> getAllGlobals(IPasProject project)
    {
    // Without a controller there are no globals, so no variables are blanked.
    AstController astController = getAstController(project);
    if (astController == null)
      {
      return Collections.emptyMap();
      }
    return astController.getVariableDeclCollectorProxy().getAllGlobals();
    }

  /**
   * Blanks the comments of one section of elem within initialContents. The comment positions must
   * refer to the same text as initialContents.
   */
  private static String getPouSectionContents(String initialContents, PElem elem,
      PouCommentCollector.PouSection pouSection) throws BadLocationException
    {
    Collection<? extends TextNode> comments = getComments(elem, pouSection);

    IDocument document = new Document(initialContents);
    blank(document, getRegionsToBlank(comments));
    return document.get();
    }

  private static Collection<? extends TextNode> getComments(IPasProject project)
    {
    AstController astController = getAstController(project);
    if (astController == null)
      {
      return Collections.emptyList();
      }

    GlobalVarSectionCommentCollector collector = new GlobalVarSectionCommentCollector();
    astController.apply(collector);
    return collector.getComments();
    }

  private static Collection<? extends TextNode> getComments(PElem elem, PouCommentCollector.PouSection pouSection)
    {
    PouCommentCollector collector = new PouCommentCollector(pouSection);
    elem.apply(collector);
    return collector.getComments();
    }

  /**
   * Loads the global section of the source file into a string, or returns an empty string when the
   * file handle is null.
   */
  public static String getGlobalVariablesSource(GlobalVariables globalVariables)
    {
    IFile sourceFile = globalVariables.getFolder().getFile(globalVariables.getSourceFileLocation());
    StringBuffer contents = new StringBuffer();
    if (sourceFile != null)
      {
      HalPouSourceUtils.loadFileContents(globalVariables.getId(), EditorSections.GLOBAL_SECTION.name(),
          sourceFile, contents);
      }
    return contents.toString();
    }

  /**
   * Get all regions to blank. That is regions consisting global variables that are not in the file
   * system and all types of comments.
   */
  private static Collection<Region> getRegionsToBlank(Collection<String> globalNotOnFSNames,
      Collection<PVariable> globalNotOnFSVariables, Collection<? extends TextNode> comments)
    {
    // If all names of a declaration are off disk, the whole declaration span is blanked. If
    // on-disk and off-disk names are mixed, each run of off-disk names becomes a region of its
    // own. Example: in "a, b, c : INT" with only b off disk, the region runs from b to the start
    // of c, leaving "a,    c : INT".
    Collection<Region> regions = new ArrayList<Region>();
    for (PVariable globalNotOnFSVariable : globalNotOnFSVariables)
      {
      Region region = new Region();
      Collection<? extends Token> varNames = globalNotOnFSVariable.getVarNames();
      // True means at least one name stays, so the declaration is blanked name by name instead of
      // as a whole.
      if (containsGlobalOnFs(varNames, globalNotOnFSNames))
        {
        Token previousOnFSVarName = null;

        for (Token varName : varNames)
          {
          if (contains(globalNotOnFSNames, varName))
            {
            // A line of 0 marks a region that has not started yet; token lines start at 1, as
            // toOffset assumes.
            if (region.getLine() == 0)
              {
              region.setLine(varName.getLine());
              region.setPos(varName.getPos());
              }

            // Each further off-disk name moves the end of the open region forward.
            region.setLineEnd(varName.getLineEnd());
            region.setPosEnd(varName.getPosEnd());
            }
          else
            {
            if (region.getLine() > 0)
              {
              // Ending the region at the start of this on-disk name also blanks the separator
              // after the off-disk run.
              region.setLineEnd(varName.getLine());
              region.setPosEnd(varName.getPos());

              regions.add(region);
              region = new Region();
              }

            // Remembered so that a trailing off-disk run can start right after it.
            previousOnFSVarName = varName;
            }
          }

        if (region.getLine() > 0)
          {
          /*
           * This region was the last one. Typically this is the type of a global variable that
           * starts after a list of global variables no more on the file system.
           */
          if (previousOnFSVarName != null)
            {
            // Moving the start back to the end of the last on-disk name also blanks the comma
            // before the trailing run, so "a, b" with b off disk leaves only "a".
            region.setLine(previousOnFSVarName.getLineEnd());
            region.setPos(previousOnFSVarName.getPosEnd());
            }
          regions.add(region);
          }
        }
      else
        {
        // All names are off disk, so the declaration's whole token span is blanked.
        regions.add(new Region(globalNotOnFSVariable));
        }
      }

    // Comment regions come after the variable regions. An overlap does no harm, because blanked
    // text keeps its length and spaces stay spaces.
    regions.addAll(getRegionsToBlank(comments));
    return regions;
    }

  /** Blank the contents of the specified {@code document} in the specified {@code regions}. */
  private static void blank(IDocument document, Collection<Region> regions) throws BadLocationException
    {
    for (Region region : regions)
      {
      int offset = toOffset(document, region.getLine(), region.getPos());
      // The end position is exclusive: the character at lineEnd/posEnd is kept.
      int length = toOffset(document, region.getLineEnd(), region.getPosEnd()) - offset;

      blank(document, offset, length);
      }
    }

  /** @return The AST Controller of the specified {@code project}. */
  private static AstController getAstController(IPasProject project)
    {
    return AstControllerFactory.getInstance().getAstController(project.getModel());
    }

  /** @return {@code true}, if one of {@code varNames} is not included in {@code globalNotOnFSNames} */
  private static boolean containsGlobalOnFs(Collection<? extends Token> varNames,
      Collection<String> globalNotOnFSNames)
    {
    // An empty name list returns false, so such a declaration is blanked as a whole.
    for (Token varName : varNames)
      {
      if (!contains(globalNotOnFSNames, varName))
        {
        return true;
        }
      }
    return false;
    }

  /** @return {@code true}, iff {@code varName} is included in {@code globalNotOnFSNames}. */
  private static boolean contains(Collection<String> globalNotOnFSNames, Token varName)
    {
    // Matches on the upper-cased token text, so case in the source does not matter.
    return globalNotOnFSNames.contains(varName.getText().toUpperCase());
    }

  /** @return all {@code regions} to blank based on {@code comments}. */
  private static Collection<Region> getRegionsToBlank(Collection<? extends TextNode> comments)
    {
    return comments.stream().map(comment -> new Region(comment)).collect(Collectors.toList());
    }

  /** @return The offset in the specified {@code document} relative to the {@code line} and {@code pos}. */
  private static int toOffset(IDocument document, short line, short pos) throws BadLocationException
    {
    return document.getLineOffset(line - 1) + pos - 1;
    }

  /** Blank all characters in {@code document} from {@code offset} to {@code offset} + {@code length}. */
  private static void blank(IDocument document, int offset, int length) throws BadLocationException
    {
    // Each non-whitespace character becomes a space, while tabs and line breaks are kept, so the
    // length and line structure stay the same. Example: "(* x *)" becomes seven spaces.
    StringBuilder builder = new StringBuilder(length);
    for (int i = 0; i < length; i++)
      {
      char c = document.getChar(offset + i);
      builder.append(Character.isWhitespace(c) ? c : ' ');
      }
    document.replace(offset, length, builder.toString());
    }

  /**
   * A text span in token coordinates. Every field starts at 0, and a line of 0 means the region is
   * unset.
   */
  private static class Region
    {
    private short _line;
    private short _lineEnd;
    private short _pos;
    private short _posEnd;

    public Region()
      {
      }

    public Region(TextNode textNode)
      {
      _line = textNode.getLine();
      _lineEnd = textNode.getLineEnd();
      _pos = textNode.getPos();
      _posEnd = textNode.getPosEnd();
      }

    public short getLine()
      {
      return _line;
      }

    public void setLine(short line)
      {
      _line = line;
      }

    public short getLineEnd()
      {
      return _lineEnd;
      }

    public void setLineEnd(short lineEnd)
      {
      _lineEnd = lineEnd;
      }

    public short getPos()
      {
      return _pos;
      }

    public void setPos(short pos)
      {
      _pos = pos;
      }

    public short getPosEnd()
      {
      return _posEnd;
      }

    public void setPosEnd(short posEnd)
      {
      _posEnd = posEnd;
      }
    }
  }
