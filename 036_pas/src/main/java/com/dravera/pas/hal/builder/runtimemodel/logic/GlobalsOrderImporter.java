package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.osgi.util.NLS;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the globals order file and holds the order of globals per resource.
 */
public class GlobalsOrderImporter implements IPasEventListener
{
  
  private static final String               GLOBALS_FILE_PATH     = "NonCRC/globalsOrder.xml";        //$NON-NLS-1$
  private static final String               DEVICE_TAG            = "device";                         //$NON-NLS-1$
  private static final String               NAME_TAG              = "name";                     //$NON-NLS-1$
  private static final String               IS_FS_TAG             = "isFS";                     //$NON-NLS-1$
  private static final String               LINK_TAG              = "link";                     //$NON-NLS-1$
  
  /**
   * Get the instance for the specified project, creating it if necessary.
   * @param project
   * @return instance for the specified project
   */
  public static GlobalsOrderImporter getInstance(IPasProject project)
  {
    // The instance is mapped on the project, so later calls for the same project return the same
    // object.
    GlobalsOrderImporter result = project.getMappedObject(GlobalsOrderImporter.class);
    if (result == null)
    {
      result = new GlobalsOrderImporter();
      project.mapObject(result);
    }
    return result;
  }


  /**
   * Map from PLCResource interface name to order-sensitive list of globals
   */
  private Map<String, List<Link>> resourceToGlobalsMap;


  public void handleEvent(IPasEvent event)
  {
    // Check the globals file when the project is activated
    if (event.getType().equals("com.dravera.pas.platform.logic.project.activate")) //$NON-NLS-1$
    {
      try
      {
        IPasProject project = event.getProject();
        Map<String, List<Link>> initializedMap = getResourceToGlobalsMap(project);
        if (initializedMap == null)
        {
          project.setProjectCorruptOnDisk(true);
          PlatformLogicPlugin
            .getProjectManager()
            .informUserOfErrorAndShutDown(
              PASMessages.ActivateProjectDialog_TITLE,
              NLS.bind(PASMessages.ActivateProjectDialog_ERROR_CannotLock,
                project.getName()));
        }

        // Make sure we don't hang on to stale data
        resourceToGlobalsMap = null;
      }
      catch (Exception x)
      {
        ExceptionLogger.logException(x);
        // handleEvent cannot throw checked exceptions, so failures are wrapped after being logged.
        throw new RuntimeException(x);
      }
    }
  }


  /**
   * Determine whether the specified variable usages exactly match the globals
   * file for the specified PLCResource value
   * @param variableUsages variable usages in the script being polled for
   * shared variable usage
   * @param resource PLCResource that the actions runs with
   * @return whether the specified usages exactly match the globals file; if
   * false and the file had links for the resource, the file is deleted
   */
  public boolean matches(
    Map<?, Map<PVariable, Set<String>>> variableUsages,
    PLCResource resource)
  {
    List<Link> globalLinks = getGlobalLinks(resource);
    boolean result = matches(variableUsages, globalLinks);

    // Forget out of date globalsFile contents if necessary
    if (!result && globalLinks != null && !globalLinks.isEmpty())
    {
      File globalsFile = getGlobalsFile(resource.getProject());
      if (globalsFile.exists())
        globalsFile.delete();
      resourceToGlobalsMap = null;
    }

    return result;
  }


  /**
   * Get the list of Links that have been loaded for the specified
   * PLCResource value
   * @param resource PLCResource to look for
   * @return list of Links loaded, may be null
   * @throws NullPointerException if resource is null
   */
  public List<Link> getGlobalLinks(PLCResource resource)
  {
    try
    {
      return getResourceToGlobalsMap(resource.getProject()).get(
        resource.getInterfaceName());
    }
    catch (Exception x)
    {
      ExceptionLogger.logException(x);
      throw new RuntimeException(x);
    }
  }


  /**
   * Determine whether the specified order-sensitive list of globals matches the
   * specified variable usages
   * @param links order-sensitive list of globals; order not important in this
   * method, but in other methods in this class
   * @param variableUsages variable usages per program, mapping each variable
   * to its container names
   * @return true if they are equivalent
   */
  private boolean matches(
    Map<?, Map<PVariable, Set<String>>> variableUsages,
    List<Link> links)
  {
    // An empty or missing list never matches, even when there are no usages.
    if (links == null || links.isEmpty())
      return false;

    // Copy links in an easy-to-use form
    Set<Pair<String>> refs =
      new HashSet<Pair<String>>(links.size());
    for (Link link : links)
    {
      // A link matches a usage when both the instance and type names are equal.
      refs.add(new Pair<String>(link.getInstance(), link.getType()));
    }

    // Check that each global usage is accounted for
    for (Map<PVariable, Set<String>> programMap : variableUsages.values())
    {
      for (Map.Entry<PVariable, Set<String>> variable : programMap.entrySet())
      {
        String variableType = deriveTypeNameFromVariable(variable.getKey());

        // While parsing variableUsages, remove from refs; every container
        // entry of the variable must be found
        for (String containerName : variable.getValue())
        {
          // No match for current global in usages, so files don't match
          if (!refs.remove(new Pair<String>(containerName, variableType)))
            return false;
        }
      }
    }

    // Return true only if no globals are left unused
    return refs.isEmpty();
  }


  /**
   * Returns null when the variable has no type.
   */
  private String deriveTypeNameFromVariable(PVariable variable)
  {
    String type = null;
    IType iType = variable.getType();
    if (iType != null)
    {
      PrintableTypeNameGetter g =
        new PrintableTypeNameGetter(variable.getAstControllerFor());
      iType.recogniseType(g);
      type = g.getPrintableTypeName();
    }
    return type;
  }


  /**
   * Parse the globals file in the associated project if required to ensure
   * {@link #resourceToGlobalsMap} is initialized
   * @param project project that implicitly contains the globals file
   * @return initialized map, null in case of error
   * @throws Exception if anything goes wrong, like parse error, etc.
   */
  private Map<String, List<Link>> getResourceToGlobalsMap(IPasProject project)
    throws Exception
  {
    // If previously initialized, just return
    if (resourceToGlobalsMap != null)
      return resourceToGlobalsMap;

    // If file does not yet exist, there are no assignments, so map is empty
    File globalsFile = getGlobalsFile(project);
    if (!globalsFile.exists())
      return resourceToGlobalsMap = Collections.emptyMap();

    // Do not resolve external entities or DTDs
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
    Document document =
      factory.newDocumentBuilder().parse(
        globalsFile);
    // Merges adjacent text nodes, so child node lists are consistent before the nested loops.
    document.getDocumentElement().normalize();

    // The map is filled while parsing. On a duplicate link it is set to null, and the partly built
    // map is discarded.
    resourceToGlobalsMap = new HashMap<String, List<Link>>();

    // A link occurring more than once makes the file invalid
    Set<Link> locals = new HashSet<Link>();

    // Step through each DEVICE element
    NodeList deviceElements = document.getElementsByTagName(DEVICE_TAG);
    for (int idx = 0; idx < deviceElements.getLength(); ++idx)
    {
      Node deviceNode = deviceElements.item(idx);
      if (deviceNode instanceof Element)
      {
        // Pull Links under an DEVICE element, and put them in the right place
        // in resourceToGlobalsMap
        String deviceName = ((Element)deviceNode).getAttribute(NAME_TAG);
        NodeList isFsElements = deviceNode.getChildNodes();
        // Expected nesting is device, then a child element carrying isFS, then link elements.
        // Child element names are not checked, and any element at each level is used.
        for (int innerIndex = 0; innerIndex < isFsElements.getLength(); ++innerIndex)
        {
          Node isFsNode = isFsElements.item(innerIndex);
          if (isFsNode instanceof Element)
          {
            // Any value other than true, ignoring case, selects the non-FS resource.
            boolean isFs =
              Boolean.valueOf(((Element)isFsNode).getAttribute(IS_FS_TAG))
                .booleanValue();

            NodeList resources = isFsNode.getChildNodes();

            // See if we can find the deployment target of the device
            AbstractDeploymentTarget target =
              DeploymentUtilities.findDeploymentTarget(project, deviceName);
            // Devices with no deployment target in the project are skipped. Their links are
            // neither stored nor checked for duplicates.
            if (target != null)
            {
              PLCResource resource = target.getResource(isFs);

              // All links must be 1 level down from globalsAssignments
              List<Link> assignedVariables = new ArrayList<Link>(
                resources.getLength());
              // The list is put in before it is filled. A second entry for the same interface name
              // replaces the first list.
              resourceToGlobalsMap.put(resource.getInterfaceName(), assignedVariables);
              for (int innerInnerIndex = 0; innerInnerIndex < resources
                .getLength(); ++innerInnerIndex)
              {
                Node node = resources.item(innerInnerIndex);
                if (node instanceof Element)
                {
                  Link link =
                    new Link(((Element)node).getAttribute(LINK_TAG));

                  // Duplicate link: treat the file as invalid
                  if (!locals.add(link))
                  {
                    resourceToGlobalsMap = null;
                    return resourceToGlobalsMap;
                  }

                  // Link is OK; unique and bound to a valid PLCResource
                  assignedVariables.add(link);
                }
              }
            }
          }
        }
      }
    }

    // If we got here, parse went OK
    return resourceToGlobalsMap;
  }


  /**
   * @param project borrowed reference
   * @return the globals file for the specified project; may not actually
   * exist yet
   * @throws NullPointerException if project is null
   */
  private File getGlobalsFile(IPasProject project)
  {
    // Resolved relative to the project's source folder.
    return project.getSrcFile(GLOBALS_FILE_PATH).getLocation().toFile();
  }
}
