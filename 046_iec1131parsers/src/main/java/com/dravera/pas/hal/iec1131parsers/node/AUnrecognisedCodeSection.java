package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("serial")
public final class AUnrecognisedCodeSection extends PSection {
    /**
     * Null means no text nodes; getTextNode returns this live list, not a copy.
     */
    private LinkedList<TextNode> textNode = null;

    public AUnrecognisedCodeSection() {
        // Empty body
    }

    public AUnrecognisedCodeSection(
            List<PComment> _comment_,
            List<PPragma> _pragma_,
            List<PSyntaxError> _syntaxError_) {
        setComment(_comment_);
        setPragma(_pragma_);
        setSyntaxError(_syntaxError_);
    }

    @Override
    public Object clone() {
        AUnrecognisedCodeSection value = new AUnrecognisedCodeSection(
                cloneList(this.comments),
                cloneList(this.pragmas),
                cloneList(this.syntaxErrors));
        // Set after construction because the constructor takes no text nodes; setTextNode then
        // parents each cloneList result to the new section.
        value.setTextNode(cloneList(this.textNode));
        return value;
    }

    @Override
    public void apply(Switch sw) {
        ((Analysis) sw).caseAUnrecognisedCodeSection(this);
    }

    public LinkedList<TextNode> getTextNode() {
        return this.textNode;
    }

    public void setTextNode(List<TextNode> list) {
        // Every current text node is detached before the list is rebuilt, including ones the new
        // list contains again; the loop below reattaches those.
        if (this.textNode != null) {
            for (final TextNode e : this.textNode) {
                e.setParent(null);
            }
        }
        // A null or empty argument leaves the field null, matching how removeChild represents no
        // text nodes.
        if((list == null) || (list.size() <= 0)) {
            this.textNode = null;
            return;
        }

        if(this.textNode == null) {
            this.textNode = new LinkedList<TextNode>();
        }

        // The argument is copied before clear because it may be this same list, as returned by
        // getTextNode; clearing first would empty the argument and lose every element.
        List<TextNode> copy = new LinkedList<TextNode>(list);
        this.textNode.clear();
        this.textNode.addAll(copy);

        for(TextNode e : this.textNode) {
            // A node still parented elsewhere is removed from that parent first; a node already
            // parented by this is not passed to this.removeChild, which would delete it from the
            // list just filled.
            if(e.parent() != null && e.parent() != this) {
                e.parent().removeChild(e);
            }

            e.setParent(this);
        }
    }

    public void addTextNode(TextNode node) {
        if(this.textNode == null) {
            this.textNode = new LinkedList<TextNode>();
        }
        // contains uses equals, so a node already in the list is ignored rather than added twice;
        // a null node passes this check and then throws NullPointerException at parent().
        if(!this.textNode.contains(node)) {
            if(node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.setParent(this);
            this.textNode.add(node);
        }
    }

    public void addAllTextNode(Collection<? extends TextNode> collection) {
        // A null collection changes nothing, but an empty one still leaves an empty, non-null
        // list.
        if (collection == null) {
            return;
        }
        if(this.textNode == null) {
            this.textNode = new LinkedList<TextNode>();
        }
        // Elements are appended without the contains check addTextNode makes; the loop then walks
        // the whole list, leaving entries already parented by this alone and moving only the
        // others over from their old parents.
        this.textNode.addAll(collection);
        for(TextNode node : this.textNode) {
            if(node.parent() != this) {
                if(node.parent() != null) {
                    node.parent().removeChild(node);
                }
                node.setParent(this);
            }
        }
    }

    @Override
    public String toString() {
        return "" + toString(this.comments) + toString(this.pragmas) + toString(this.syntaxErrors) + toString(this.textNode);
    }

    @Override
    void removeChild(Node child) {
        // Remove child
        if (this.comments != null && this.comments.remove(child)) {
            if (this.comments.isEmpty()) {
                this.comments = null;
            }
            return;
        }

        if (this.pragmas != null && this.pragmas.remove(child)) {
            if (this.pragmas.isEmpty()) {
                this.pragmas = null;
            }
            return;
        }

        if (this.syntaxErrors != null && this.syntaxErrors.remove(child)) {
            if (this.syntaxErrors.isEmpty()) {
                this.syntaxErrors = null;
            }
            return;
        }

        if (this.textNode != null && this.textNode.remove(child)) {
            if (this.textNode.isEmpty()) {
                this.textNode = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild) {
        // Replace child
        if (oldChild instanceof PComment) {
            if(this.comments != null) {
                int index = this.comments.indexOf(oldChild);

                if (index != -1) {
                    if (newChild != null) {
                        if (newChild instanceof PComment) {
                            this.comments.set(index, (PComment) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    } else {
                        oldChild.setParent(null);
                        this.comments.remove(index);
                        if (this.comments.isEmpty()) {
                            this.comments = null;
                        }
                    }

                    return;
                }
            }
        }

        if (oldChild instanceof PPragma) {
            if(this.pragmas != null) {
                int index = this.pragmas.indexOf(oldChild);

                if (index != -1) {
                    if (newChild != null) {
                        if (newChild instanceof PPragma) {
                            this.pragmas.set(index, (PPragma) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    } else {
                        oldChild.setParent(null);
                        this.pragmas.remove(index);
                        if (this.pragmas.isEmpty()) {
                            this.pragmas = null;
                        }
                    }

                    return;
                }
            }
        }

        if (oldChild instanceof PSyntaxError) {
            if(this.syntaxErrors != null) {
                int index = this.syntaxErrors.indexOf(oldChild);

                if (index != -1) {
                    if (newChild != null) {
                        if (newChild instanceof PSyntaxError) {
                            this.syntaxErrors.set(index, (PSyntaxError) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    } else {
                        oldChild.setParent(null);
                        this.syntaxErrors.remove(index);
                        if (this.syntaxErrors.isEmpty()) {
                            this.syntaxErrors = null;
                        }
                    }

                    return;
                }
            }
        }

        if (oldChild instanceof TextNode) {
            if(this.textNode != null) {
                int index = this.textNode.indexOf(oldChild);

                if (index != -1) {
                    if (newChild != null) {
                        if (newChild instanceof TextNode) {
                            this.textNode.set(index, (TextNode) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    } else {
                        oldChild.setParent(null);
                        this.textNode.remove(index);
                        if (this.textNode.isEmpty()) {
                            this.textNode = null;
                        }
                    }

                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
