/*
 * Rewrites each mapping and agree mapping whose end is a MULTI-domain link so that it points at
 * the generated runtime link, then checks that the rewrite kept every pairing intact. The only
 * build hook with real work is buildRuntimeModel, which calls updateMappings(context). That method
 * snapshots the multi-aspect mappings before and after rewriting and lets updateLink and
 * updateRegistry record each generated-to-original pair. It then evicts the original links from
 * the resolved-link cache and runs runMultiMappingSafetyLoop, which reports any mismatch to
 * BuildManager as a safety failure. All instance fields are per-build state cleared at the start
 * of each pass, and updateLink must run before updateRegistry because they share _generatedLink
 * and _generatedInterface.
 */
package com.dravera.pas.pmulti.codegen.logic.build;

import com.dravera.pas.hal.builder.runtimemodel.logic.NetworkBuilder;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMappingRegistry;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.util.EngToRuntimeNameManager;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.MappingFactory;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.codegen.MultiPOUCodeProvider;
import com.dravera.pas.pmulti.codegen.POUCodeContainer;
import com.dravera.pas.pmulti.codegen.converters.MultiFlatteningConverter;
import com.dravera.pas.pmulti.logic.logicaladdress.MultiGeneratedInterface;
import com.dravera.pas.pmulti.logic.logicaladdress.PmultiLinkResolverProvider;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableWatchService;
import com.dravera.pas.sspbuildsystem.logic.ibuild.IBuildInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class MultiBuildProvider implements IBuildInterface
{
	/**
	 * Key is the generated runtime link, value is the original MULTI link it replaced; filled by
	 * updateRegistry and walked by the pairing and name checks.
	 */
	private Map<Link, Link> generateMappingToOriginalMappingMap;
	/**
	 * Pre-rewrite snapshot: for each mapping with no RUNTIME end, every end resolving to aspect 5
	 * is a key pointing at the opposite end.
	 */
	private Map<Link, Link> originalMappingMap;
	private List<AgreeMapping> originalAgreeMappings;
	/**
	 * Post-rewrite snapshot built the same way from the same mapping list after updateMapping has
	 * run.
	 */
	private Map<Link, Link> generatedMappingMap;
	/**
	 * Post-rewrite counterpart of originalAgreeMappings; both lists hold freshly created
	 * AgreeMapping objects carrying the three links read at snapshot time.
	 */
	private List<AgreeMapping> generatedAgreeMappings;
	/**
	 * Original MULTI links that got a generated replacement; they are removed from the registry's
	 * resolved-link cache only after both rewrite passes finish.
	 */
	private List<Link> linksforRemovalFromCacheList;
	/**
	 * Element count of each generated link minus 3, for example 2 for a five-element link; it
	 * tells confirmNameMatchForNonVariableNotInMap how many trailing name parts to strip or
	 * compare.
	 */
	private Map<Link, Integer> levelsPerLink ;
	/**
	 * Scratch results of the latest updateLink call, reset at its start and read by
	 * updateRegistry.
	 */
	private Link _generatedLink;
	private IMInterface _generatedInterface;
	static private Logger logger=null;
	

	/**
	 * Created on first use and then cached in the static field; it is registered under the
	 * NetworkBuilder class, not this one.
	 */
	private static Logger getLogger() {
		if(logger==null)
		{
			logger = PlatformCorePlugin.getLogger(NetworkBuilder.class);
		}
		return logger;
	}
	
	public MultiBuildProvider() {
		
		generateMappingToOriginalMappingMap = new HashMap<Link, Link>();
		originalMappingMap = new HashMap<Link, Link>();
		originalAgreeMappings = new ArrayList<AgreeMapping>();
	
		generatedMappingMap = new HashMap<Link, Link>();
		generatedAgreeMappings = new ArrayList<AgreeMapping>();
		
		linksforRemovalFromCacheList = new ArrayList<Link>();
		levelsPerLink = new HashMap<Link,Integer>();
		_generatedInterface = null;
	}
	
	@Override
	public boolean buildRuntimeModel(BuildContext context, final NetworkRuntime network,
			final IBuildSystemCallback callback) 
	{
		// The result is false on every path, whatever the rewrite or the checks find.
		updateMappings(context);
		return false;
	}

	@Override
	public ArrayList<SSPDocumentType> buildXmlModels(BuildContext context, final PilzDevice device,
			final IBuildSystemCallback callback) 
	{
		// No XML models, data-flow documents or phase-two documents are produced by this provider;
		// each such hook returns null.
		return null;
	}
	
	@Override
	public List<SSPDocRefContentDC> getDataFlowDocuments(BuildContext<?> buildContext,
			final PilzDevice device) {
		return null;
	}

	@Override
	public void postBuild(final NetworkRuntime unused) 
	{
		// The watch service is looked up by interface class name and refreshed on every build
		// type; only the CRC step depends on the build type.
		IVariableWatchService service = (IVariableWatchService) PASServicePlugin.getPASService(IVariableWatchService.class.getName());
	        service.refreshCurrentEditor();

		// In case of full builds, store the generated PousCrc
        if (BuildManager.getBuildType() == IBuildSystemProvider.BuildType.Full) 
        {
        	MultiPOUCodeProvider.storeGeneratedPousCrc(  );
        }
	}

	
	@Override
	public void preBuild(BuildContext buildContext,NetworkRuntime network, IBuildSystemCallback callback) {
	
	}
	
	

	/**
	 * Returns before touching any field when there is no context or the POU container is missing
	 * or not multi-valid, so the safety loop runs only after a real rewrite.
	 */
	private void updateMappings(BuildContext<IMappingRegistry> context) {
		// Without a context, do nothing
		if (context == null) 
		{
			return;
		}
		POUCodeContainer pouContainer = MultiFlatteningConverter.getPouContainerNoBuild();
		if((pouContainer == null) || !(pouContainer.isMultiValid())) 
		{
			return ;
		}
		
		// All collections are reset per build; the pre and post snapshots are filled
		// again by the passes below.
		linksforRemovalFromCacheList.clear();
		generateMappingToOriginalMappingMap.clear();
		levelsPerLink.clear();
		originalMappingMap.clear();
		generatedMappingMap.clear();
		originalAgreeMappings.clear();
		generatedAgreeMappings.clear();
		
		// These are the registry's own lists: the passes below snapshot them, update their entries
		// in place, and snapshot them again.
		List<Mapping> mappings = ((IMappingRegistry) context.getMappingRegistry()).getMappings();
		List<AgreeMapping> agreeMappings = ((IMappingRegistry) context.getMappingRegistry()).getAgreeMappings();
		// Update mappings
		updateMappings(context, mappings);
		// Update agree mappings
		updateAgreeMappings(context, agreeMappings);
		//remove all affected  Links from resolved Link Cache
		for(Link linkToBeRemovedFromCache: linksforRemovalFromCacheList)
		{
			((IMappingRegistry) context.getMappingRegistry()).removeResolvedLink(linkToBeRemovedFromCache);
		}
		
		// Runs last so that all four snapshots, the generated-to-original map and the level counts
		// are complete.
		runMultiMappingSafetyLoop();
	}
	
		
	
	/**
	 * Snapshot, rewrite, snapshot: for a mapping from MULTI a (aspect 5) to IEC1131 b,
	 * originalMappingMap gets a→b before the loop. After the loop the mapping holds a's runtime
	 * link, and the second snapshot is taken from that.
	 */
	private void updateMappings(BuildContext<IMappingRegistry> context, List<Mapping> mappings) {
		populateMapFromMappingList(originalMappingMap, mappings, context);
		for (Mapping mapping : mappings) {
			Link one = mapping.getOne();
			Link two = mapping.getTwo();
			// Update value object
			one = updateLink(context, one);
			// updateLink yields null for an end that is not a rewritable MULTI link, and that null
			// is what reaches updateMapping for such an end.
			two = updateLink(context, two);
			// Update ref
			((IMappingRegistry) context.getMappingRegistry()).updateMapping(mapping, one, two);
		}
		populateMapFromMappingList(generatedMappingMap, mappings, context);
	}

	/**
	 * Same snapshot, rewrite and snapshot order as for plain mappings; fsOut is passed to
	 * updateAgreeMapping as null while safe and standard carry the updateLink results.
	 */
	private void updateAgreeMappings(BuildContext<IMappingRegistry> context, List<AgreeMapping> agreeMappings) {
		populateMapFromAgreeMappingList(originalAgreeMappings, agreeMappings, context);
		for (AgreeMapping agreeMapping : agreeMappings) {
			Link fsOut = null;
			Link safe = agreeMapping.getSafe();
			Link standard = agreeMapping.getStandard();
			// Update value objects
			safe = updateLink(context, safe);
			standard = updateLink(context, standard);
			// Update ref
			((IMappingRegistry) context.getMappingRegistry()).updateAgreeMapping(agreeMapping, fsOut, safe, standard);
		}
		populateMapFromAgreeMappingList(generatedAgreeMappings, agreeMappings, context);
	}

	/**
	 * new Multi to Multi Variable mapping
	 * 
	 */
	private boolean handleMultiMultiMappingCase(Link generatedLink, Link originalLink, Link mapped1, Link mapped2) 
	{
		boolean match = false;
		Link link = generateMappingToOriginalMappingMap.get(mapped2);
		if (link.equals(mapped1)) 
		{
			match = true;
		}
		return match;
	}

	/**
	 * Mappings with a RUNTIME end, or whose second end is a dummy PASconnect link, are skipped.
	 * When both ends resolve to aspect 5, both directions are entered, and a later mapping sharing
	 * an end overwrites the earlier entry.
	 */
	private void populateMapFromMappingList(Map<Link, Link> map,
			List<Mapping> mappings, BuildContext<IMappingRegistry> context) {

		for (Mapping listItem : mappings) 
		{
			Link one = ((Mapping) listItem).getOne();
			Link two = ((Mapping) listItem).getTwo();
			
			if (!one.getDomain().equals(Link.Domain.RUNTIME)
					&& !two.getDomain().equals(Link.Domain.RUNTIME)
					&& !PASconnectUtils.isDummyPasConnectLink(two)) 
			{
				IMInterface ifaceOne = ((IMappingRegistry) context
						.getMappingRegistry()).getResolvedLink(one);
				IMInterface ifaceTwo = ((IMappingRegistry) context
						.getMappingRegistry()).getResolvedLink(two);
				// aspect id 5 is the multi aspect
				if (ifaceOne.getAspectID() == 5) {
					map.put(one, two);
				}
				if (ifaceTwo.getAspectID() == 5) {
					map.put(two, one);
				}
			}
		}
	}
	

	/**
	 * An agree mapping is copied when either its safe or its standard end resolves to aspect 5;
	 * the copy keeps the fsOut link unchanged.
	 */
	private void populateMapFromAgreeMappingList(List<AgreeMapping> multiAgreeMappings,
			List<AgreeMapping> agreeMappings, BuildContext<IMappingRegistry> context) {
	
		for (AgreeMapping listItem : agreeMappings) 
		{
			Link one = ((AgreeMapping) listItem).getSafe();
			Link two = ((AgreeMapping) listItem).getStandard();
			
			IMInterface ifaceOne = ((IMappingRegistry) context.getMappingRegistry()).getResolvedLink(one);
			IMInterface ifaceTwo = ((IMappingRegistry) context.getMappingRegistry()).getResolvedLink(two);
			if (ifaceOne.getAspectID() == 5 || ifaceTwo.getAspectID() == 5) 
			{
				AgreeMapping multiAgreeMapping = MappingFactory.eINSTANCE.createAgreeMapping();
				multiAgreeMapping.setFsOut(((AgreeMapping) listItem).getFsOut());
				multiAgreeMapping.setSafe(((AgreeMapping) listItem).getSafe());
				multiAgreeMapping.setStandard(((AgreeMapping) listItem).getStandard());
				multiAgreeMappings.add(multiAgreeMapping);
			}
		}
	}
	
	/**
	 * Runs four checks in order: snapshot sizes, per-link pairing, agree mappings, and
	 * engineering-to-runtime names. The first SafetyLoopException skips the remaining checks and
	 * is handed to BuildManager instead of being propagated.
	 */
	private void runMultiMappingSafetyLoop() 
	{
		try 
		{
			if (originalMappingMap.size() != generatedMappingMap.size()) 
			{
				throw new SafetyLoopException("[Multi Mapping Compare] Numbers of mappings pre and post conversion do not match");
			}

			if (originalAgreeMappings.size() != generatedAgreeMappings.size()) 
			{
				throw new SafetyLoopException( "[Multi Mapping Compare] Numbers of mappings pre and post conversion do not match");
			}
			Set<Link> keys = generateMappingToOriginalMappingMap.keySet();
			for(Link generatedLink: keys)
			{
				Link originalLink = generateMappingToOriginalMappingMap.get(generatedLink);
				Link mapped1 = originalMappingMap.get(originalLink);
				Link mapped2 = generatedMappingMap.get(generatedLink);

				// Passes when neither snapshot has an entry, or when both entries are the
				// identical object (reference comparison); otherwise the multi-to-multi case must
				// explain the difference.
				if(((mapped1 == null) && (mapped2 == null))	||
						((generatedLink != null) && (originalLink != null) &&
								(mapped1 != null) && (mapped2 != null) && 
								(mapped1 == mapped2)))
				{
					continue ;
				}
				
				if(!handleMultiMultiMappingCase(generatedLink, originalLink, mapped1, mapped2))
				{
					throw new SafetyLoopException("[Multi Mapping Compare] One of the objects is not mapped to the same object in pre and post lists.");
				}
			}
				
			// Reset after each original agree mapping, so every original needs its own match in
			// the generated list.
			boolean matchFound = false;
			Link generatedOriginalLink, generatedReplacementLink;
			for (AgreeMapping originalAgreeMapping : originalAgreeMappings)
			{
				Link originalSafe = originalAgreeMapping.getSafe();
				Link originalStd =originalAgreeMapping.getStandard();
				Link originalFsOut = originalAgreeMapping.getFsOut();
				Link genfsOut = originalFsOut;
				// MULTI ends that were rewritten are replaced by their generated link before
				// searching the generated list.
				Link generatedSafe = originalSafe.getDomain() == Link.Domain.MULTI ? getGeneratedLink(originalSafe) : null;
				if(generatedSafe != null)
				{
					generatedOriginalLink = generatedSafe;
				}
				else
				{	
					generatedOriginalLink = originalSafe;
				}	
				// Same substitution for the standard end; an end that is not MULTI or has no
				// generated link is searched for unchanged.
				Link generatedStd = originalStd.getDomain() == Link.Domain.MULTI ? getGeneratedLink(originalStd) : null;
				if(generatedStd != null)
				{
					generatedReplacementLink = generatedStd;
				}
				else
				{
					generatedReplacementLink = originalStd;
				}
				
				// A match needs safe, standard and fsOut all equal; fsOut is compared as it was in
				// the original, since it is never rewritten.
				for(AgreeMapping agreeMapping: generatedAgreeMappings)
				{
					Link safe = agreeMapping.getSafe();
					Link std =agreeMapping.getStandard();
					Link fsOut = agreeMapping.getFsOut();
					
					if(generatedOriginalLink.equals(safe) &&
					generatedReplacementLink.equals(std) && genfsOut.equals(fsOut))
					{
						matchFound = true;				
						break;
					}
				}
				if(matchFound == false)
				{
					throw new SafetyLoopException("[Multi Mapping Compare] One of the objects is not mapped to the same object in pre and post lists.");
				}
				matchFound = false;
			}
			
			//multi generator to engineering name mapping safety loop
			EngToRuntimeNameManager mgr = MultiFlatteningConverter.getProjectNamesRuntimeManager();
			keys = generateMappingToOriginalMappingMap.keySet();
			for(Link generatedLink: keys)
			{
				//get rtm key
				String genedRTName = convertLinkToEngToRuntimeMappedName(generatedLink, mgr);
					
				//get mapping from rtm key
				Link originalLink = generateMappingToOriginalMappingMap.get(generatedLink);
				String origRTName = convertLinkToEngToRuntimeMappedName(originalLink, mgr);

				// one is what the manager maps the original name to, two is what it gives as
				// domain key for the generated name; the check passes when each equals the other
				// side's name, ignoring case.
				String one = mgr.getMappedName(origRTName);
				String two = mgr.getDomainKey(genedRTName);
				// one counts as absent whenever the original name is not a key, even if
				// getMappedName returned something.
				if(mgr.containsKey(origRTName) == false)
				{
					one = null;
				}
				boolean failure = false;
				
				//neither name is in the map
				if ((one == null) && (two == null))
				{
					// Names absent from the manager are compared by structure instead; the helper
					// returns true to signal failure.
					failure = confirmNameMatchForNonVariableNotInMap(generatedLink, originalLink, mgr);
				}
				
				else if(!(one.equalsIgnoreCase(genedRTName)) || !(two.equalsIgnoreCase(origRTName)))
				{
					getLogger().error("one "+ one);
					getLogger().error("genedRTName "+ genedRTName);
					getLogger().error("two "+ two);
					getLogger().error("originRTName "+ origRTName);
					failure = true;
				}
				
				if(failure) 
				{
					throw new SafetyLoopException("[Multi Mapping Compare] EngToRuntimeNameManager compare failed");
				}
			}	
		} 
		catch (SafetyLoopException sle) 
		{
			BuildManager.setBuildSafetyFail(sle);
		}
	}

	/**
	 * Linear search over the values; returns the first generated key found in hash-map order whose
	 * original equals orgLink, or null when none does.
	 */
	private Link getGeneratedLink(Link orgLink) 
	{
		Link generatedLink;
		Link originalLink;
		Iterator it = generateMappingToOriginalMappingMap.entrySet().iterator();
		while(it.hasNext())
		{
			Map.Entry<Link, Link> entry = (Map.Entry<Link, Link>) it.next();
			generatedLink = entry.getKey();
			originalLink = entry.getValue();
			if(originalLink.equals(orgLink))
			{
				return generatedLink;
			}
		}
		return null;
	}
	
	/**
	 * Turns bracket indexing into a path segment, for example "A/B[3]" becomes "A/B/3"; links
	 * without '[' are returned as the same object.
	 */
	private Link coverIndividualArrayElement(Link multiLink) 
	{
		Link retLink = multiLink;
		String str = multiLink.toString();
		if(str.contains("["))
		{
			// replace [ with after /
			str = str.replace('[', '/');
			// cut off closing ] on the end
			if(str.endsWith("]"))
			{
				str = str.substring(0,str.length()-1);
			}
			
			retLink = new Link(str);
		}
		return retLink;
	}
	
	/**
	 * Match the names of the runtime link and the 1131 link to see if they are the same (ignoring case)
	 * @param iec1131Link
	 * @param multiLink
	 * @param mgr
	 * @return returns true for successfully FAILING and false for successfully matching
	 */
	private boolean confirmNameMatchForNonVariableNotInMap(Link iec1131Link, Link multiLink, EngToRuntimeNameManager mgr)
	{
		boolean failure = false;
		
		// Looked up by the generated link, which is the key updateRegistry used, so this needs a
		// link that updateRegistry recorded.
		int numOfLevels = levelsPerLink.get(iec1131Link).intValue();
		multiLink = coverIndividualArrayElement(multiLink);
		
		//convert multi to internal format
		multiLink = PmultiLinkResolverProvider.convertToInternalFormat(multiLink);
		multiLink = multiLink.removeHead();
		
		String genName = multiLink.toString();
		genName = genName.replace('/', '.'); //replace / with .
		//find number of '.' from back depending on depth of levels, convert to 1131
		for (int i = 0 ; i < numOfLevels ; i++)
		{
			// Strips one trailing dotted part per level, for example "A.B.C.D" with two levels
			// becomes "A.B", leaving the part the name manager knows.
			genName = genName.substring(0,genName.lastIndexOf('.')); // rip off the last section contained between . and . or . and EOL
		}
			
		iec1131Link = iec1131Link.removeHead();
		Link[] elems = iec1131Link.getElements();
		// After the head is removed, the second element is taken as the engineering name,
		// uppercased to match the manager's keys.
		String origName = elems[1].toString().toUpperCase();
		
		String one = mgr.getMappedName(genName);
		String two = mgr.getDomainKey(origName);
			
		//then compare
		if(one.equalsIgnoreCase(origName) && two.equalsIgnoreCase(genName))
		{
			//then check if the last section is the right size, check ends with the non-designation part
			// Get the end of string based on the depth if its > 1, if 1 use the last element..
			// find the variable part of the link based on depth
			String varPartOf1131Link = getVarPartOf1131Link(numOfLevels, elems);
			
			String varPartofMultiLink = getVarPartOfMultiLink(numOfLevels, multiLink);
			
			// check that the finalized split strings are the same
			if (!varPartofMultiLink.equalsIgnoreCase(varPartOf1131Link))
			{
				// Accepts a multi part that merely ends with the 1131 part, for example "X_SPEED"
				// against "SPEED" compares the last five characters.
				String multiEdited = varPartofMultiLink.substring((varPartofMultiLink.length() - varPartOf1131Link.length()), varPartofMultiLink.length()); 
				if (!multiEdited.equalsIgnoreCase(varPartOf1131Link))
				{
					getLogger().error("multiEdited = "+ multiEdited+ "varPartOf1131Link "+ varPartOf1131Link);
					failure = true;
				}
			}
			
		} 
		else
		{
			getLogger().error("one = "+ one);
			getLogger().error(" two = "+ two);
			getLogger().error(" origName "+ origName);
			getLogger().error(" genName "+ genName);
			failure = true;
		}
		return failure;
	}

	/**
	 * Builds the last numOfLevels '/' segments joined by '.', for example "P/Q/R/S" with 2 gives
	 * "R.S" and with 1 gives "S"; when the link runs out of '/' the loop just adds nothing more.
	 */
	private String getVarPartOfMultiLink(int numOfLevels, Link multiLink) {
		StringBuilder multibuilder = new StringBuilder();
		int lastIndex;
		String combined;
		String dotPart;
		String varPartofMultiLink = null;
		String fullMultiString = multiLink.toString();
		if (numOfLevels != 1) // if there are > 1 levels
		{
			for (int i = 0; i < numOfLevels; i++)
			{
				lastIndex = fullMultiString.lastIndexOf('/');
				if (lastIndex != -1)
				{
					dotPart = "." + fullMultiString.substring(lastIndex + 1, fullMultiString.length());
					fullMultiString = fullMultiString.substring(0,lastIndex);
					combined = dotPart + multibuilder.toString();
					multibuilder = new StringBuilder(); //clear
					multibuilder.append(combined);
				}
			}
			varPartofMultiLink = multibuilder.toString();
			varPartofMultiLink = varPartofMultiLink.substring(1,varPartofMultiLink.length());
		}
		else
		{
			varPartofMultiLink = fullMultiString.substring(fullMultiString.lastIndexOf('/') + 1, fullMultiString.length());
		}
		return varPartofMultiLink;
	}

	/**
	 * Same result shape as getVarPartOfMultiLink but from the link's elements, each uppercased,
	 * for example elements ending in r, s with 2 levels give "R.S".
	 */
	private String getVarPartOf1131Link(int numOfLevels, Link[] elems) {
		String dotPart;
		String combined;
		String varPartOf1131Link = null;
		StringBuilder genbuilder = new StringBuilder(); 
		if (numOfLevels != 1) // if there are > 1 levels
		{
			for (int i = 0 ; i < numOfLevels ; i++)
			{
				dotPart = "." + elems[elems.length - (i+1)].toString().toUpperCase();
				combined = dotPart + genbuilder.toString();
				genbuilder = new StringBuilder();
				genbuilder.append(combined);
			}
			varPartOf1131Link = genbuilder.toString();
			varPartOf1131Link = varPartOf1131Link.substring(1, varPartOf1131Link.length());
		}
		else
		{
			varPartOf1131Link = elems[elems.length - 1].toString().toUpperCase();
		}
		return varPartOf1131Link;
	}

	/**
	 * IEC1131 links map to their last element uppercased, MULTI links to their internal path with
	 * '/' turned into '.', and any other domain to null.
	 */
	private String convertLinkToEngToRuntimeMappedName(Link link, EngToRuntimeNameManager mgr) 
	{
		String mappedname = null;
		if(link.getDomain() == Link.Domain.IEC1131)
		{     
			link = link.removeHead();
			Link[] elems = link.getElements();
			mappedname = elems[elems.length - 1].toString().toUpperCase();
		}
		else if(link.getDomain() == Link.Domain.MULTI)
		{
			//convert from / to .
			link = PmultiLinkResolverProvider.convertToInternalFormat(link);
			link = link.removeHead();
			mappedname = link.toString();
			mappedname = mappedname.replace('/', '.');
		}
		return mappedname;
	}
	
	//Convert the value objects for mappings and agree mappings
	private Link updateLink(BuildContext<IMappingRegistry> context, Link link){

		_generatedLink = null;
		_generatedInterface = null;
		if (link.getDomain() == Link.Domain.MULTI)
		{
			IMInterface iface = ((IMappingRegistry) context.getMappingRegistry()).getResolvedLink(link);
			
			if (iface instanceof MultiDomainObject) 
			{
				MultiDomainObject mdo = (MultiDomainObject) iface;

				if(iface.getLink().isArrayElement())
				{
					// When the parent is not a MultiDomainObject, the element stays unrewritten
					// and nothing is registered for it.
					if(mdo.getVariableParent() instanceof MultiDomainObject)
					{
						mdo = (MultiDomainObject) mdo.getVariableParent();
						String instance = String.valueOf(iface.getLink().getInstance());
						Link runtimeLink = new LinkBuilder(mdo.getRuntimeLink())
						.addInstance(instance)
						.toLink();

						_generatedInterface = new MultiGeneratedInterface(iface, runtimeLink);
						_generatedLink = runtimeLink;


						updateRegistry(link, ((IMappingRegistry) context.getMappingRegistry()));
					}
				}
				else
				{
					_generatedInterface = new MultiGeneratedInterface(iface, mdo.getRuntimeLink());
					_generatedLink = mdo.getRuntimeLink();

					updateRegistry(link, ((IMappingRegistry) context.getMappingRegistry()));
				}
			}
		}

		return _generatedLink;
	}
	
	/**
	 * Records the level count, queues the original for cache removal, makes the generated link
	 * resolvable to its wrapper interface and stores the generated-to-original pair; all of it
	 * relies on updateLink having just set the scratch fields.
	 */
	private void updateRegistry(Link link,
			IMappingRegistry registry) {
		int linkLevels = _generatedLink.getElementsAsList().size() - 3;
		levelsPerLink.put(_generatedLink, linkLevels);
		linksforRemovalFromCacheList.add(link);
		registry.addResolvedLink(_generatedLink, _generatedInterface);
		generateMappingToOriginalMappingMap.put(_generatedLink, link);
		
	}

	@Override
	public Collection<SSPDocumentType> phaseTwoXmlModelCreation(
			BuildContext<?> buildContext, PilzDevice pdv) {
		return null;
	}

	@Override
	public void phaseThreeXmlModelCreation(BuildContext<?> buildContext,
			NetworkRuntime runtime) {
		
	}
}
