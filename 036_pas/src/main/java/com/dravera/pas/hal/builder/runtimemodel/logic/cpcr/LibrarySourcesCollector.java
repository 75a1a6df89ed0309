/*
 * Gathers the library source documents a deployed PLC resource needs for one channel. Interfaces
 * deployed on the resource's tasks and nested POUs supplied by the generated-POU provider are
 * looked up by name in the AST. Each is then matched in the POU usage tree to collect the
 * external-library names it uses. Library blocks are expanded through the library adapter to every
 * POU they reference. Each resulting name that has a source for the channel becomes one document.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.builder.runtimemodel.logic.NetworkBuilder;
import com.dravera.pas.hal.builder.runtimemodel.logic.SafetyCheckException;
import com.dravera.pas.hal.builder.runtimemodel.logic.internal.GeneratedPOUProvider;
import com.dravera.pas.hal.builder.runtimemodel.logic.libadapter.LibraryAdapter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class LibrarySourcesCollector
{

    public Collection<ISourceDocument> getLibrarySources(IPasProject pasProject, AstController astController, PLCResource deployedResource, IPOUUsageNode pouUsageNode, GeneratedPOUProvider generatedPOUProvider, EChannelIDs channelId)
        throws SafetyCheckException
    {

        // A set, so a library name reached from several interfaces or blocks yields only one
        // document.
        Set<String> libraryNames = new HashSet<String>();
        NamedPouGetter namedPouGetter = new NamedPouGetter();
        for (Iterator<Task> iterator2 = deployedResource.getTasks().iterator(); iterator2.hasNext();) {
            Task task = iterator2.next();
            List<IMInterface> deployedInterfaces = NetworkBuilder.getDeployedIMInterfaceSorted(task);
            for (IMInterface iMInterface : deployedInterfaces) {
                //If the RTP is handled by one of the extension points we should not consider extension point library blocks.
                if(generatedPOUProvider.arePOUsForRTPHandledByExtensionPoint(iMInterface)){
                    continue;
                }
                // One NamedPouGetter is reused for every lookup, so it is reset before each new
                // name.
                namedPouGetter.reset();
                namedPouGetter.setNameToLookFor(iMInterface.getInterfaceName());
                astController.apply(namedPouGetter);
                PElem libPOUIE = namedPouGetter.getNamedPouAsElem();
                // Names found under deployed interfaces go straight into the result set without
                // the referenced-POU expansion applied further down.
                libraryNames.addAll(collectLibraryElements(libPOUIE, pouUsageNode, astController));
            }
        }

        Set<String> libsFuncBlockToSearch = new HashSet<String>();
        // Library blocks and the library elements of nested POUs are collected here, then each is
        // expanded through the library adapter.
        libsFuncBlockToSearch.addAll(generatedPOUProvider.getlibraryBlocks(deployedResource));
        Collection<String> nestedProtectedLibraryNames = generatedPOUProvider.getNestedPOUsNames(deployedResource);
        // The provider may return null, which means there are no nested POUs to search.
        if (nestedProtectedLibraryNames != null) {
            Iterator<String> libraryNameIterator = nestedProtectedLibraryNames.iterator();
            while (libraryNameIterator.hasNext()) {
                String libraryName = libraryNameIterator.next();
                namedPouGetter.reset();
                namedPouGetter.setNameToLookFor(libraryName);
                astController.apply(namedPouGetter);
                PElem libPOUIE = namedPouGetter.getNamedPouAsElem();
                libsFuncBlockToSearch.addAll(collectLibraryElements(libPOUIE, pouUsageNode, astController));
            }
        }

        // The adapter reads its AST controller statically, so it is set to this caller's
        // controller before the adapter is built.
        LibraryAdapter.setAstCntrl(astController);
        LibraryAdapter libraryAdapter = new LibraryAdapter(pasProject);
        Iterator<String> iterLibNames = libsFuncBlockToSearch.iterator();
        while (iterLibNames.hasNext()) {
            String nextName = iterLibNames.next();
            // Each name expands to the POU itself and every POU it references by name, all merged
            // into libraryNames.
            Collection<String> allLibPous = libraryAdapter.getNamedPouAndAllNamedReferencedPous(nextName);
            libraryNames.addAll(allLibPous);
        }

        Collection<ISourceDocument> sources = new ArrayList<ISourceDocument>();
        Iterator<String> iterator = libraryNames.iterator();
        while (iterator.hasNext()) {
            String pouName = iterator.next();
            // Names with no source for this channel are skipped. Document order follows HashSet
            // iteration, not discovery order.
            ISourceDocument sourceDocument = libraryAdapter.getSource(pouName, channelId);
            if (sourceDocument != null) {
                sources.add(sourceDocument);
            }

        }
        return sources;
    }

    /**
     * Finds every usage-tree node below rootNode that matches the given POU element. It walks each
     * found node with a single collector, so names from all matches build up in one set.
     */
    private Collection<String> collectLibraryElements(PElem namedPOUIE, IPOUUsageNode rootNode, AstController astController)
    {

        /* Build the child nodes that match to the named POU. */
        POUUseNodeFinderBasedAstNode pouUseNodeFinderBasedAstNode = new POUUseNodeFinderBasedAstNode((com.dravera.pas.hal.iec1131parsers.node.Node) null);
        pouUseNodeFinderBasedAstNode.setNodeOfInterest(namedPOUIE);
        rootNode.apply(pouUseNodeFinderBasedAstNode);
        Set<IPOUUsageNode> foundNodeList = pouUseNodeFinderBasedAstNode.getFoundNodeList();

        POUUseTreeLibraryElementCollector elemCollector = new POUUseTreeLibraryElementCollector(astController);
        Iterator<IPOUUsageNode> pouNodeIt = foundNodeList.iterator();
        while (pouNodeIt.hasNext()) {
            IPOUUsageNode pouUsageNodeFromList = pouNodeIt.next();
            // why are we searching the complete tree again in all found nodes ?
            pouUsageNodeFromList.apply(elemCollector);
        }
        return elemCollector.getCollectedLibElems();
    }

}
