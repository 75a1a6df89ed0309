/*
 * A syntax-tree node of the PElem kind with three single PSection children, for variables, code
 * and types, and a list of TextNode children. Each section setter keeps parent links in step and
 * is used by the constructor and by replaceChild. setTextNode, addTextNode and addAllTextNode
 * manage the text list. clone rebuilds the sections through the constructor and then sets the text
 * list, and removeChild and replaceChild check the three sections by identity before searching the
 * list.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("serial")
public final class AUnrecognisedElem extends PElem {
    private PSection varSection;
    private PSection codeSection;
    private PSection typeSection;
    /**
     * Null when there are no text nodes; getTextNode hands out this live list.
     */
    private LinkedList<TextNode> textNode = null;

    public AUnrecognisedElem() {
        // Empty body
    }

    public AUnrecognisedElem(
            PSection _varSection_,
            PSection _codeSection_,
            PSection _typeSection_) {
        setVarSection(_varSection_);
        setCodeSection(_codeSection_);
        setTypeSection(_typeSection_);
    }

    @Override
    public Object clone() {
        AUnrecognisedElem value = new AUnrecognisedElem(
                cloneNode(this.varSection),
                cloneNode(this.codeSection),
                cloneNode(this.typeSection));
        // The text list is not a constructor argument, so it is attached after construction
        // through setTextNode.
        value.setTextNode(cloneList(this.textNode));
        return value;
    }

    @Override
    public void apply(Switch sw) {
        ((Analysis) sw).caseAUnrecognisedElem(this);
    }

    public PSection getVarSection() {
        return this.varSection;
    }

    public void setVarSection(PSection node) {
        if(this.varSection != null) {
            this.varSection.setParent(null);
        }

        if(node != null) {
            // Reading parent() before setParent(this) lets the old parent drop the node. If that
            // old parent is this, removeChild clears whichever slot held it:
            // setVarSection(getCodeSection()) moves the section and leaves codeSection null.
            if(node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.varSection = node;
    }

    public PSection getCodeSection() {
        return this.codeSection;
    }

    public void setCodeSection(PSection node) {
        if(this.codeSection != null) {
            this.codeSection.setParent(null);
        }

        if(node != null) {
            if(node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.codeSection = node;
    }

    public PSection getTypeSection() {
        return this.typeSection;
    }

    public void setTypeSection(PSection node) {
        if(this.typeSection != null) {
            this.typeSection.setParent(null);
        }

        if(node != null) {
            if(node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.typeSection = node;
    }

    public LinkedList<TextNode> getTextNode() {
        return this.textNode;
    }

    public void setTextNode(List<TextNode> list) {
        if (this.textNode != null) {
            for (final TextNode e : this.textNode) {
                e.setParent(null);
            }
        }
        // Null or empty input is stored as null, the same form removeChild and replaceChild leave
        // behind.
        if((list == null) || (list.size() <= 0)) {
            this.textNode = null;
            return;
        }

        if(this.textNode == null) {
            this.textNode = new LinkedList<TextNode>();
        }

        // Copying before clear keeps the elements when the argument is this very list, as
        // getTextNode returns it.
        List<TextNode> copy = new LinkedList<TextNode>(list);
        this.textNode.clear();
        this.textNode.addAll(copy);

        for(TextNode e : this.textNode) {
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
        // Nodes already present by equals are skipped; a null node throws NullPointerException at
        // parent().
        if(!this.textNode.contains(node)) {
            if(node.parent() != null) {
                node.parent().removeChild(node);
            }

            node.setParent(this);
            this.textNode.add(node);
        }
    }

    public void addAllTextNode(Collection<? extends TextNode> collection) {
        if (collection == null) {
            return;
        }
        if(this.textNode == null) {
            this.textNode = new LinkedList<TextNode>();
        }
        // All elements are appended, even ones already present; the following pass reparents only
        // those whose parent is not this.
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
        return "" + toString(this.varSection) + toString(this.codeSection) + toString(this.typeSection) + toString(this.textNode);
    }

    @Override
    void removeChild(Node child) {
        // Remove child
        if (this.varSection == child) {
            this.varSection = null;
            return;
        }

        if (this.codeSection == child) {
            this.codeSection = null;
            return;
        }

        if (this.typeSection == child) {
            this.typeSection = null;
            return;
        }

        if ((this.textNode != null) && this.textNode.remove(child)) {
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
        if (this.varSection == oldChild) {
            // A null newChild clears the section through the setter; a newChild that is not a
            // PSection throws ClassCastException at the cast.
            setVarSection((PSection) newChild);
            return;
        }

        if (this.codeSection == oldChild) {
            setCodeSection((PSection) newChild);
            return;
        }

        if (this.typeSection == oldChild) {
            setTypeSection((PSection) newChild);
            return;
        }

        if (oldChild instanceof TextNode) {
            if(this.textNode != null) {
                // A text node found by indexOf is replaced in place with both parent links
                // swapped, or, when newChild is null, detached and removed, and an emptied list
                // becomes null.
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
