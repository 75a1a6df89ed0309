/*
 * Checks that the library POUs used by a build still match their stored CRCs. For each
 * post-processed document not already in fixedTypes, areSafeBlocsInLibraryCorrupted recomputes a
 * CRC through POUCRCUtils and compares it with the library manager's value. On a mismatch,
 * checkOldCrc hashes the IL sources of the FS_ POUs that the element references, using getCrc, and
 * compares that digest instead. Name postfixes from generateLibrarySubBlockPostFixIDs are stripped
 * before hashing, and the first element that fails both checks ends the loop.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.builder.internal.resources.Messages;
import com.dravera.pas.hal.builder.runtimemodel.logic.libadapter.LibraryAdapter;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryUpdateUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.ssp.compiler.constants.EDocumentType;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

import java.io.UnsupportedEncodingException;
import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class LibraryChecker
{
  /**
   * Created lazily on the first getLogger call, with no synchronization.
   */
  private static Logger logger = null;

  private static Logger getLogger()
  {
    if (logger == null)
    {
      logger = PlatformCorePlugin.getLogger(LibraryChecker.class);
    }
    return logger;
  }

  /**
   * Returns true only when an element fails both the current and the fallback CRC check.
   * fixedTypes is both read and extended: each verified name is added, so the collection must be
   * mutable and can be reused to skip elements on later calls. A null project or a missing AST
   * controller returns false without checking anything.
   */
  public boolean areSafeBlocsInLibraryCorrupted(Project project, Collection<ISourceDocument> postproSourceDocuments, Collection<String> fixedTypes)
      throws SafetyCheckException
  {

    if (project == null)
    {
      return false;
    }

    AstController astController = AstControllerFactory.getInstance().getAstController(project);

    if (astController == null)
    {
      return false;
    }

    boolean isLibraryCorrupted = false;

    // Postfixes are built from every document name, including names skipped below.
    Collection<String> postfixes = generatePostfixes(postproSourceDocuments);
    boolean isUpgraded = LibraryUpdateUtils.hasR2Library(PlatformLogicPlugin.getProjectManager().getPasProject(project).getEclipseProject());

    // Shared by all iterations and passed to each POUCRCUtils.getLibCrc call.
    Map crcMap = new HashMap();

    for (ISourceDocument unit : postproSourceDocuments)
    {
      // A new map is created for each unit.
      Map usedLibraryCodes = new HashMap();

      if (fixedTypes.contains(unit.getName()))
      {
        continue;
      }

      String actualCRC = astController.getLibManager().getCRC(unit.getName());
      // With an upgraded library, only top-level R2 elements are checked; otherwise only elements
      // with a stored CRC are checked. For example, if the library is not upgraded and actualCRC
      // is null, the unit is skipped; if it is upgraded and the element is not top-level, it is
      // skipped too.
      if (((!isUpgraded) || (astController.getLibManager().isTopLevelR2LibraryElement(unit.getName()))) && ((isUpgraded) || (actualCRC != null)))
      {
        try
        {
          String calculatedCRC = MD5Calculator.toHexString(POUCRCUtils.getLibCrc(usedLibraryCodes,
              astController.getLibManager().getTypeOrFunctionFromLibrary(unit.getName()), crcMap, project, postfixes, true));
          // A null actualCRC makes equalsIgnoreCase false, so the fallback check runs.
          if (!calculatedCRC.equalsIgnoreCase(actualCRC))
          {
            isLibraryCorrupted = checkOldCrc(PlatformLogicPlugin.getProjectManager().getPasProject(project), astController, unit.getName(), actualCRC);
          }

          // A unit whose CRC matched leaves isLibraryCorrupted false and is recorded as fixed.
          if (!isLibraryCorrupted)
          {
            fixedTypes.add(unit.getName());
          }
          else
          {
            // Stops at the first corrupted element, so true is returned.
            break;
          }
        }
        catch (NoSuchAlgorithmException e)
        {
          ExceptionLogger.logException(e);

          getLogger().error("NoSuchAlgorithmException; generating the FS project CRC");
          e.printStackTrace();
          throw new SafetyCheckException(Messages.MSG_BUILDER_FAILED_LIBRARY_VERIFICATION, Messages.MSG_BUILDER_FAILED_LIBRARY_VERIFICATION_LOGMESSAGE, e);
        }
        catch (DigestException e)
        {
          ExceptionLogger.logException(e);

          getLogger().error("Failed to generate CRC");
          e.printStackTrace();
          throw new SafetyCheckException(Messages.MSG_BUILDER_FAILED_LIBRARY_VERIFICATION, Messages.MSG_BUILDER_FAILED_LIBRARY_VERIFICATION_LOGMESSAGE, e);
        }
      }
    }
    return isLibraryCorrupted;
  }

  private Collection<String> generatePostfixes(Collection<ISourceDocument> postproSourceDocuments)
  {
    // The set removes duplicate names before postfixes are generated.
    Set<String> types = new HashSet();

    for (ISourceDocument postproSourceDocument : postproSourceDocuments)
    {
      types.add(postproSourceDocument.getName());
    }
    return generateLibrarySubBlockPostFixIDs(types);
  }

  private boolean checkOldCrc(IPasProject pasProject, AstController usedAstController, String pouName, String actualCRC) throws SafetyCheckException
  {
    // The adapter reads the controller through a static setter, so the setter must run before the
    // instance is constructed.
    LibraryAdapter.setAstCntrl(usedAstController);
    LibraryAdapter instance = new LibraryAdapter(pasProject);

    Collection<ISourceDocument> libraryPous = instance.getSourcePouAndAllReferencedPous(EDocumentType.IL_DOCUMENT, pouName).values();

    String oldCRC = getCrc(usedAstController, getUserDefinedPous(libraryPous));
    // true means the fallback digest also disagrees with the stored CRC.
    return !oldCRC.equalsIgnoreCase(actualCRC);
  }

  private String getCrc(AstController controller, Collection<ISourceDocument> pous) throws SafetyCheckException
  {
    try
    {
      List<ISourceDocument> sortedPous = new ArrayList(pous);

      // Sorting by name makes the digest independent of the collection's iteration order.
      Collections.sort(sortedPous, new SourceDocumentComparator(this));
      Collection<String> sortedNames = new ArrayList(sortedPous.size());

      for (ISourceDocument s : sortedPous)
      {
        sortedNames.add(s.getName());
      }

      MessageDigest md5 = MessageDigest.getInstance("MD5");
      Collection<String> libraryPostFixes = generateLibrarySubBlockPostFixIDs(sortedNames);
      for (ISourceDocument postProSourceDocument : sortedPous)
      {
        // Carriage returns are removed so CRLF and LF sources give the same digest.
        String varStr = postProSourceDocument.getVarContents().replaceAll("\\r", "");
        try
        {
          // the encoding detected on the variable part is used for the code part too
          String enc = FileDirectoryManager.getEncoding(varStr.getBytes());
          if (enc == null)
          {
            // Fallback charset used when none is detected; the same charset encodes both the
            // variable part and the code part.
            enc = "WINDOWS-1252";
          }
          md5.update(varStr.getBytes(enc));

          String codeStr = postProSourceDocument.getCodeContents();

          // A -1 byte separates the variable part from the code part, and another ends each
          // document, so moving text between parts or documents changes the digest.
          md5.update((byte) -1);

          String str1 = codeStr.replaceAll("\\r", "");
          for (String postfix : libraryPostFixes)
          {
            // Postfixes are removed from the code part only, not from the variable part.
            str1 = str1.replaceAll(postfix, "");
          }
          md5.update(str1.getBytes(enc));
        }
        catch (UnsupportedEncodingException e)
        {
          ExceptionLogger.logException(e);
          throw new SafetyCheckException(Messages.MSG_BUILDER_FAILED_LIBRARY_VERIFICATION, Messages.MSG_BUILDER_FAILED_LIBRARY_VERIFICATION_LOGMESSAGE, e);
        }
        md5.update((byte) -1);
      }
      return MD5Calculator.toHexString(md5.digest());
    }
    catch (NoSuchAlgorithmException e)
    {
      ExceptionLogger.logException(e);
      throw new SafetyCheckException(Messages.MSG_BUILDER_FAILED_LIBRARY_VERIFICATION, Messages.MSG_BUILDER_FAILED_LIBRARY_VERIFICATION_LOGMESSAGE, e);
    }
  }

  /**
   * For each non-null name, a postfix is derived with MD5Calculator.getLibrarySubPOUPostFix. A
   * derived postfix is kept only if some name in the same collection ends with it: if the postfix
   * of X is P and a name YP is present, P is returned, but if no name ends with P it is dropped.
   * Null names are ignored, and an empty input gives an empty set.
   */
  public static Collection<String> generateLibrarySubBlockPostFixIDs(Collection<String> types)
  {
    Set<String> postfixes = new HashSet();

    Set<String> uniquePostfixes = new HashSet();

    for (String type : types)
    {
      if (type == null)
      {
        continue;
      }
      uniquePostfixes.add(MD5Calculator.getLibrarySubPOUPostFix(type));
    }

    for (String type : types)
    {
      if (type == null)
      {
        continue;
      }
      for (String name : uniquePostfixes)
      {
        if (type.endsWith(name))
        {
          postfixes.add(name);
        }
      }
    }
    return postfixes;
  }

  private Collection<ISourceDocument> getUserDefinedPous(Collection<ISourceDocument> libraryDocs) throws SafetyCheckException
  {
    ArrayList<ISourceDocument> pous = new ArrayList();
    for (ISourceDocument unit : libraryDocs)
    {
      // Null documents and documents without a variable part are skipped silently.
      if ((unit != null) && (unit.getVarContents() != null))
      {
        String pouName = unit.getName();
        if (pouName == null)
        {
          // A document that has variable contents but no name stops verification with an exception
          // instead of being skipped.
          throw new SafetyCheckException(Messages.MSG_BUILDER_FAILED_CERTIFIED_VERIFICATION, Messages.MSG_BUILDER_FAILED_CERTIFIED_VERIFICATION_LOGMESSAGE);
        }
        // Only POUs with the FS_ prefix go into the fallback digest.
        if (pouName.startsWith("FS_"))
        {
          pous.add(unit);
        }
      }
    }
    return pous;
  }
}
