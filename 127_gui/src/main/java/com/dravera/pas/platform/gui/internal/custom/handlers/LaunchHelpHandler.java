package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.sun.jna.Library;
import com.sun.jna.Native;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Platform;
import org.eclipse.gef.ui.views.palette.PaletteView;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;
import org.eclipse.ui.part.MultiPageEditorPart;

/**
 * Handler class for F1 and help contextual command
 * 
 * The class defines functionalities for
 * <ol>
 * <li>opening the help file</li> 
 * <li>retrieving the MAPPING tag and mapping it to the corresponding
 * HelpID</li>
 * <li>checking if the current view has a valid topic for product documentation tokens if it does take those help topic first by looking, otherwise takes HelpID defined in plugin.xml</li>
 * </ol>
 *
 * 
 */
public class LaunchHelpHandler extends AbstractHandler {


  /**
   * name of help related data files
   */
  private static final String HELP_FILE_PREFIX = "PAS4000_Help_";
  /**
   * The help file name is prefix, default-locale language and extension, so a German locale looks
   * for "PAS4000_Help_de.chm" in the help folder.
   */
  private static final String HELP_FILE_EXTENSION = ".chm";
  private static final String HELP_ROOT_FOLDER = "help";

  /**
   * Link to the DLL which launches the help file.
   */
  public interface HelplauncherDLL extends Library {
    // // launching functionality
    int HH_DISPLAY_TOPIC = 0x0000;
    /**
     * Command codes passed as the second argument of launchHelpParam; only HH_DISPLAY_TOPIC and
     * HH_HELP_CONTEXT are used in this class.
     */
    int HH_HELP_FINDER = 0x0000;
    int HH_DISPLAY_TOC = 0x0001;
    int HH_DISPLAY_INDEX = 0x0002;
    int HH_DISPLAY_SEARCH = 0x0003;
    int HH_SET_WIN_TYPE = 0x0004;
    int HH_GET_WIN_TYPE = 0x0005;
    int HH_GET_WIN_HANDLE = 0x0006;
    int HH_ENUM_INFO_TYPE = 0x0007;
    int HH_SET_INFO_TYPE = 0x0008;
    int HH_SYNC = 0x0009;
    int HH_RESERVED1 = 0x000A;
    int HH_RESERVED2 = 0x000B;
    int HH_RESERVED3 = 0x000C;
    int HH_KEYWORD_LOOKUP = 0x000D;
    int HH_DISPLAY_TEXT_POPUP = 0x000E;
    int HH_HELP_CONTEXT = 0x000F;
    int HH_TP_HELP_CONTEXTMENU = 0x0010;
    int HH_TP_HELP_WM_HELP = 0x0011;
    int HH_CLOSE_ALL = 0x0012;
    int HH_ALINK_LOOKUP = 0x0013;
    int HH_GET_LAST_ERROR = 0x0014;
    int HH_ENUM_CATEGORY = 0x0015;
    int HH_ENUM_CATEGORY_IT = 0x0016;
    int HH_RESET_IT_FILTER = 0x0017;
    int HH_SET_INCLUSIVE_FILTER = 0x0018;
    int HH_SET_EXCLUSIVE_FILTER = 0x0019;

    // // special functions
    int HH_INITIALIZE = 0x001C;
    int HH_UNINITIALIZE = 0x001D;
    int HH_PRETRANSLATEMESSAGE = 0x00fd;
    int HH_SET_GLOBAL_PROPERTY = 0x00fc;

    /** Startup routine to load the dll */
    HelplauncherDLL INSTANCE = Native.loadLibrary(
        "Helplauncher", HelplauncherDLL.class);

    // define all methods here corresponding to the C functions
    int launchHelpParam(String file, Integer command, Integer data);
  }

  private static Logger logger = null;

  /**
   * returns the logger for this class.
   * 
   * @return org.apache.log4j.Logger
   */

  public static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(LaunchHelpHandler.class);
    }
    return logger;
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * org.eclipse.core.commands.IHandler#execute(org.eclipse.core.commands.ExecutionEvent
   * )
   */
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException {
    // A null active part gives a null key, and launchContextSensitiveHelp then throws a
    // RuntimeException.
    IWorkbenchPart part = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
        .getPartService().getActivePart();
    String topicKey = getValidPartTopic(part);
    launchContextSensitiveHelp(topicKey);
    return null;
  }

  /**
   * It first checks if the current part or its parent part has a valid help topic defined
   * and if it does assignes the corresponding helpTopicKey from that part.  
   * @param part - the current part (view or editor)
   * @return {@code String} helpTopicMapID mapping to help docu topic
   */
  private String getValidPartTopic(IWorkbenchPart part) {
    String topicKey = null;
    int id=-1;
    // The palette belongs to the active editor, so help is looked up for that editor; with no
    // editor open the palette part is kept.
    if (part instanceof PaletteView) {
       IWorkbenchPart activePart =  PlatformUI.getWorkbench()
       .getActiveWorkbenchWindow().getActivePage().getActiveEditor();
       if(activePart != null)
       {
    	   part = activePart;
       }
    }
    
    // Lookup order is editor input, then the part itself, then the site ID with page index, then
    // the bare site ID; each later step runs only while no mapping has been found.
    if (part instanceof EditorPart) {
      IEditorInput input = ((EditorPart) part).getEditorInput();
      if (input instanceof IContextHelpProvider) {
    	topicKey = ((IContextHelpProvider) input).getHelpID();
    	id = topicIDForTheme(topicKey);
      }
    }
    if(id == -1){
    	if(part instanceof IContextHelpProvider)
    	{
    		topicKey = ((IContextHelpProvider)part).getHelpID();
        	id = topicIDForTheme(topicKey);
    	}
    }
    if (id == -1 && part != null) {
    	int activePageIndex = 0;
    	if(part instanceof MultiPageEditorPart)
    	{
    		activePageIndex = ((MultiPageEditorPart)part).getActivePage();
    	}
    	// For site ID "a.b.view" on page 2 this tries "SITE_ID_a.b.view_2", then
    	// "SITE_ID_a.b.view"; parts that are not multi-page use page 0.
    	topicKey = "SITE_ID_" + part.getSite().getId() + "_" + activePageIndex; 
    	id = topicIDForTheme(topicKey);
    	if (id == -1) {
    		topicKey = "SITE_ID_" + part.getSite().getId();
    		id = topicIDForTheme(topicKey);
    	}
    }
	// The returned key may still be unmapped; launchContextSensitiveHelp then falls back to the
	// help contents.
	return topicKey;    
  }

  /**
   * Get the path to the PAS help folder
   * 
   * @return the path
   */
  private static String getHelpPath() {
    // The help folder is "help" directly under the absolute install location.
    String eclipsePath = new File(Platform.getInstallLocation().getURL()
        .getFile()).getAbsolutePath();
    String helpPath = eclipsePath + File.separator + HELP_ROOT_FOLDER;
    return helpPath;
  }

  /**
   * get the path to the help file - language dependent
   * 
   * @return the path to the help file
   */
  private static String chmPath() {
    // Falls back to the English file when no file exists for the default language; if neither
    // exists, Assert.isTrue throws.
    File f = new File(getHelpPath() + File.separator + HELP_FILE_PREFIX
        + Locale.getDefault().getLanguage() + HELP_FILE_EXTENSION);
    if (!f.exists()) {
      f = new File(getHelpPath() + File.separator + HELP_FILE_PREFIX
          + Locale.ENGLISH.getLanguage() + HELP_FILE_EXTENSION);
    }
    Assert.isTrue(f.exists());
    return f.toString();
  }

  /**
   * Opens the help file at the topic mapped to the given key; falls back to
   * the help contents or the start page if no mapping is found.
   * 
   * @param topicKeyString
   * the key which tells which topic in the document should be opened
   */
  public static void launchContextSensitiveHelp(String topicKeyString) {
    getLogger().log(UserActions.USER_ACTION,
        "User clicked help > context " + topicKeyString);
    
    // Checked before the help file is located, so a missing key fails even without a help file.
    if (topicKeyString == null) {
      throw new RuntimeException("Help MAPPING tag not specified!");
    }
    String chmPath = chmPath();
    int topicID = topicIDForTheme(topicKeyString);
    // An unmapped key opens the "help_contents" topic, and if that is unmapped too, the default
    // topic.
    if(topicID == -1)
    {
    	topicID = topicIDForTheme("help_contents");
    }
    if(topicID == -1)
    {
    	HelplauncherDLL.INSTANCE.launchHelpParam(chmPath, HelplauncherDLL.HH_DISPLAY_TOPIC, 0);
    }
    else
    {
    	int hwnd = HelplauncherDLL.INSTANCE.launchHelpParam(chmPath, HelplauncherDLL.HH_HELP_CONTEXT, topicID);
    	// A return of 0 means the context call opened no window, so the default topic is shown
    	// instead.
    	if(hwnd == 0)
    	{
    		HelplauncherDLL.INSTANCE.launchHelpParam(chmPath, HelplauncherDLL.HH_DISPLAY_TOPIC, 0);
    	}
    }
  }

  /**
   * Map the helpTopicMapID to the topic ID of the help file
   * 
   * @param helpTopicMapID
   *          key of the help topic
   * @return the help ID or -1 if the mapping was not found
   */
  public static int topicIDForTheme(String helpTopicMapID) {
    if(helpTopicMapID == null)
    {
    	return -1;
    }
    int topicID = -1;
    // The index is read again on every call, and keys are looked up in lower case, so the
    // properties file needs lower-case keys.
    URL url = PlatformUIPlugin.getDefault().getBundle()
        .getEntry("/help/topicindex.properties");
    InputStream is = null;
    try {
      is = url.openConnection().getInputStream();
      Properties p = new Properties();
      p.load(is);
      String value = (String) p.get(helpTopicMapID.toLowerCase(Locale.ENGLISH));
      if (value != null) {
        // A value that is not a number is logged and the method returns -1.
        topicID = Integer.parseInt(value);
      }
    } catch (NumberFormatException e) {
      ExceptionLogger.logException(e);
    } catch (IOException e) {
      ExceptionLogger.logException(e);
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          ExceptionLogger.handledException("irrelevant", e);
        }
      }
    }
    return topicID;
  }
}
