package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PHyperlink extends TextNode {
	protected TTkIdentifier text;
	protected TTkInteger offset;


	public TTkIdentifier getText() {
		return this.text;
	}

	public void setText(TTkIdentifier node) {
		if(this.text != null)
		{
			this.text.c(null);
		}

		if(node != null)
		{
			// A node that already has a parent is first handed to that parent's a(), and only then
			// attached here.
			if(node.parent() != null)
			{
				node.parent().a(node);
			}

			node.c(this);
		}

		this.text = node;
	}

	public TTkInteger getOffset() {
		return this.offset;
	}

	public void setOffset(TTkInteger node) {
		if(this.offset != null)
		{
			this.offset.c(null);
		}

		if(node != null)
		{
			if(node.parent() != null)
			{
				node.parent().a(node);
			}

			node.c(this);
		}

		this.offset = node;
	}
}
