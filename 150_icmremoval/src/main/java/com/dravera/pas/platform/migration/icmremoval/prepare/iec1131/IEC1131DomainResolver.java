/*
 * Resolves IEC 1131 links into domain objects, and turns displayable network or hardware paths
 * into such links. A link's first element is a head that is stripped before lookup. resolve runs
 * internalResolve against the project AST. On an UNRESOLVABLE error it retries against a library
 * AST, then against the AST element of a program POU named by the type of the first element after
 * the head. internalResolve either looks up a POU for a one-element link, or walks the AST with
 * ITPathFromLinkBuilder, checks a trailing array index against the declared bounds, and passes the
 * instance-tree path to the domain object factory. Failures come back in LinkResult as
 * TYPE_MISMATCH or UNRESOLVABLE.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare.iec1131;

import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObjectFactory;
import com.dravera.pas.iec1131.logic.logicaladdr.LibraryResolverAstCreator;
import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.migration.icmremoval.LinkResult;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.eclipse.osgi.util.NLS;

/**
 * This class is meant to resolve or link from an old style IEC1131 link i.e a R10
 * style Link (without the '/' separators and without the VAR type/tag) into the R11
 * Domain object.
 *
 */
public class IEC1131DomainResolver
{
    public static final String VAR_GLOBAL = "VAR_GLOBAL"; //$NON-NLS-1$
    public static final String LinkResolver_TypeMismatchError = "TYPE_MISMATCH"; //$NON-NLS-1$
    public static final String LinkResolver_UnresolvableAddressError = "UNRESOLVABLE"; //$NON-NLS-1$
    public static final String LOCATOR_1131_PREFIX = "1131:-"; //$NON-NLS-1$
    /**
     * Length of the prefix, six characters for "1131:-".
     */
    public static final int LOCATOR_LENGHT = LOCATOR_1131_PREFIX.length();

    private static final String PATH_SPLIT_EXPRESSION = "\\."; //$NON-NLS-1$
    private static final String RTP = "RTP"; //$NON-NLS-1$
    private static final String DOT = "."; //$NON-NLS-1$
    private static final String IEC1131_NETWORK = "NETWORK" + DOT; //$NON-NLS-1$
    private static final String IEC1131_HARDWARE = "Hardware configuration" + DOT; //$NON-NLS-1$
    /**
     * Splits a path segment with one trailing index, so "arr[3]" gives groups "arr" and "3"; the
     * greedy first group keeps "a[1]" whole in "a[1][2]".
     */
    private static final Pattern ARRAY_ELEMENT_PATTERN = Pattern.compile("(.*)\\[(\\d+)\\]"); //$NON-NLS-1$

    private static Logger _logger;

    /**
     * Basic Link Validation checks
     *
     * @param link the link to validate
     * @return the link without its head, or null if it is not a valid IEC1131 link
     */
    public static Link initialValidationAndHeadRemovalOfLogicalAddress(Link link) {
        // Links of any other domain are rejected here, so both resolve paths report them through
        // LinkResult without an error message.
        if (link.getDomain() != Link.Domain.IEC1131) {
            return null;
        }

        Link newLink = link.removeHead();
        Link[] elements = newLink.getElements();
        // A link holding only its head has nothing left to resolve and is treated like a
        // wrong-domain link.
        if ((elements == null) || (elements.length == 0)) {
            return null;
        }
        return newLink;
    }

    private static Logger getLogger() {
        if (_logger == null) {
            _logger = PlatformCorePlugin.getLogger(IEC1131DomainResolver.class);
        }
        return _logger;
    }

    public Link.Domain getDomain() {
        return Link.Domain.IEC1131;
    }

    public LinkResult resolve(IPasProject project, Link link) {
        // A null link yields a result with no interface and no error, so callers must check
        // getInterface.
        if (link == null) {
            return new LinkResult(link);
        }

        if (getLogger().isTraceEnabled()) {
            getLogger().trace("Resolving: " + link); //$NON-NLS-1$
        }
        long start = System.currentTimeMillis();

        Project proj = project.getModel();
        AstController astController = AccessHalUtility.getInstance().getASTController(proj);
        // The first attempt searches from the project AST root, and the later fallbacks run only
        // if this one ends in an UNRESOLVABLE error.
        LinkResult result = internalResolve(project, link, astController, astController.getAstRoot());

        // Try from the library root if the instance was not found in the project AST
        if ((result.getError() != null) && (result.getError().startsWith(NLS.bind(LinkResolver_UnresolvableAddressError, "")))) { //$NON-NLS-1$
            Link newLink = link;
            // The library AST is built from the instance name of the first element after the head,
            // while internalResolve still receives the full link.
            AstController astCntrl = new LibraryResolverAstCreator(project, newLink.removeHead().getHead()
                    .getInstance()).getAstController();
            result = internalResolve(project, link, astCntrl, astCntrl.getAstRoot());
        }

        // Try from the PAS program root if the instance was not found in the project AST
        if ((result.getError() != null) && (result.getError().startsWith(NLS.bind(LinkResolver_UnresolvableAddressError, "")))) { //$NON-NLS-1$
            Link newLink = link;
            // The type of that same first element names the POU to search for.
            String type = newLink.removeHead().getHead().getType();
            POU p = ProjectNavigation.getPOU(project.getModel(), type);
            // The POU is treated as a Program and used only when its type value is 2; otherwise
            // the library result is kept.
            if (p != null && ((Program) p).getType().getValue() == 2) {
                PElem elem = SyncManager.getAstInterface(project.getModel()).getElemById(p.getId());
                // The project AST controller is reused, but the search starts at the program's own
                // AST element, found by POU id.
                result = internalResolve(project, link, astController, elem);
            }
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if (getLogger().isTraceEnabled()) {
            getLogger().trace("Returning: " + result.getInterface()); //$NON-NLS-1$
            getLogger().trace("Resolution time was: " + time); //$NON-NLS-1$
        }
        return result;
    }

    /**
     * Resolves each link on its own with the single-link method, keeping input order and size.
     */
    public List<LinkResult> resolve(IPasProject project, List<Link> links) {
        List<LinkResult> results = new ArrayList<>(links.size());
        for (Link link : links) {
            results.add(resolve(project, link));
        }
        return results;
    }

    private LinkResult internalResolve(IPasProject project, Link link, AstController astController, Node elem) {
        Link headlessLink = initialValidationAndHeadRemovalOfLogicalAddress(link);
        if (headlessLink == null) {
            return new LinkResult(link);
        }

        Link[] elements = headlessLink.getElements();
        // A one-element link is taken as a POU name and answered with the POU model object rather
        // than a factory-built domain object.
        if ((elements != null) && (elements.length == 1)) {
            String pou = elements[0].getInstance();
            POU p = ProjectNavigation.getPOU(project.getModel(), pou);
            if (p == null) {
                String error = LinkResolver_UnresolvableAddressError;
                return new LinkResult(link, error);
            }
            return new LinkResult(link, p);
        }

        // A leading VAR_GLOBAL tag, matched without regard to case, is dropped and passed to the
        // builder as the global flag.
        boolean global = headlessLink.getHead().getInstance().equalsIgnoreCase(VAR_GLOBAL);
        if (global) {
            headlessLink = headlessLink.removeHead();
        }

        Integer arrayIndex = null;
        // The trailing index is removed before the AST walk, so the builder locates the array
        // variable itself and the index is checked afterwards.
        if (headlessLink.isArrayElement()) {
            arrayIndex = Integer.valueOf(headlessLink.getTail().getInstance());
            headlessLink = headlessLink.removeTail();
        }

        ITPathFromLinkBuilder builder = new ITPathFromLinkBuilder(astController, headlessLink, global);
        // The builder collects the instance-tree path while visiting the AST from elem.
        elem.apply(builder);
        List<IITNode> path = builder.getITPath();

        // The last path entry's AST node is the object found, so an empty path is not expected
        // here.
        Node astNode = (path == null) ? null : path.get(path.size() - 1).getASTNode();
        // A found node that carries an ERROR-severity error is discarded as if nothing had been
        // found.
        if ((astNode instanceof TextNode)
                && (Utilities.containsErrorOfSeverity((TextNode) astNode, ErrorCodes.Severity.ERROR))) {
            path = null;
        }

        // The array type can come from an anonymous array variable, from the node itself, or from
        // the declared type of a user-defined variable.
        if ((path != null) && (arrayIndex != null)) {
            PArrayType arrayType = null;
            if (astNode instanceof AArrayVariable) {
                arrayType = ((AArrayVariable) astNode).getAnonType();
            } else if (astNode instanceof PArrayType) {
                arrayType = (PArrayType) astNode;
            } else if (astNode instanceof AUserDefinedVariable) {
                IType type = ((AUserDefinedVariable) astNode).getType();
                if (type instanceof PArrayType) {
                    arrayType = (PArrayType) type;
                }
            }
            if (arrayType != null) {
                List<PSubrange> subranges = arrayType.getArraySpecInit().getSpecification().getSubranges();
                for (PSubrange subrange : subranges) {
                    // Bounds are read as text and parsed, so they must be plain integer literals.
                    // The one index must lie inside every subrange: index 5 passes [0..9] but
                    // fails [1..3].
                    int lowerBound = Integer.parseInt(subrange.getLowerBound().toString().trim());
                    int upperBound = Integer.parseInt(subrange.getUpperBound().toString().trim());
                    if ((arrayIndex.intValue() >= lowerBound) && (arrayIndex.intValue() <= upperBound)) {
                        continue;
                    }

                    // array index out of bounds
                    getLogger().error("Array index out of bounds for link: " + link); //$NON-NLS-1$
                    path = null;
                    break;
                }
            } else {
                getLogger().error("Unable to resolve array type for link: " + link); //$NON-NLS-1$
                path = null;
            }
        }

        // determine error if object was not found
        String error = null;
        // A type mismatch reported by the builder wins over UNRESOLVABLE, and it can be returned
        // together with a found interface.
        if (builder.isTypeMismatch()) {
            error = LinkResolver_TypeMismatchError;
        }
        if ((path == null) && (error == null)) {
            error = LinkResolver_UnresolvableAddressError;
        }

        IEC1131DomainObjectFactory factory = IEC1131DomainObjectFactory.getInstance();
        // The factory is called only when a path survived every check; a null path leaves the
        // interface null.
        IMInterface iface = path == null ? null : factory.createDomainObject(link, project.getModel(), path);
        return new LinkResult(link, iface, error);
    }

    /**
     * Splits on dots and emits each index as its own instance, so "inst1.arr[3]" becomes inst1,
     * arr, 3.
     */
    private Link toLink(String path) {
        LinkBuilder builder = new LinkBuilder(Link.Domain.IEC1131);
        for (String instance : path.split(PATH_SPLIT_EXPRESSION)) {
            Matcher matcher = ARRAY_ELEMENT_PATTERN.matcher(instance);
            if (matcher.matches()) {
                builder.addInstance(matcher.group(1));
                builder.addInstance(matcher.group(2));
            } else {
                builder.addInstance(instance);
            }
        }
        return builder.toLink();
    }

    /**
     * Converts a displayable path of a network or hardwiring variable into a link.
     * Returns null for any other path.
     */
    public Link getLinkFromDisplayableFormat(IPasProject project, String namespace) {
        // Network iVariables
        String path = namespace;
        // The project argument is not used for either prefix.
        if (path.startsWith(IEC1131_NETWORK)) {
            // cuts PAS RTP321.PLCOpenMainCycle.ProgramXY Instance.inst1.x -> inst1.x
            for ( int i = 0; i <= 3; i++) {
                // Drops everything up to the first dot, four times in all. "NETWORK.PAS
                // RTP321.PLCOpenMainCycle.ProgramXY Instance.inst1.x" leaves "inst1.x". With no
                // dot left, indexOf gives -1 and substring(0) leaves the path as it is.
                path = path.substring(path.indexOf(DOT) + 1);
                // A segment starting with RTP loses those three characters, so "RTP321.a" becomes
                // "321.a".
                if (path.startsWith(RTP)) {
                    path = path.substring(3);
                }
            }
            return toLink(path);
        }
        // Hardwiring iVariables
        else if (path.startsWith(IEC1131_HARDWARE)) {
            // cuts Hardware configuration.PAS RTP321.PLC.IOMain.RACK0.SF315.SAFE_IN....
            for ( int i = 0; i <= 4; i++) {
                // Five cuts here. "Hardware configuration.PAS
                // RTP321.PLC.IOMain.RACK0.SF315.SAFE_IN" is left as "SF315.SAFE_IN".
                path = path.substring(path.indexOf(DOT) + 1);
                if (path.startsWith(RTP)) {
                    path = path.substring(3);
                }
            }
            return toLink(path);
        }
        // Paths with neither prefix are not converted.
        return null;
    }
}
