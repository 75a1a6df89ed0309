package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PHyperlink extends TextNode {
	protected TTkIdentifier _text_;
	protected TTkInteger _offset_;


	public TTkIdentifier getText() {
		return this._text_;
	}

	public void setText(TTkIdentifier node) {
		if(this._text_ != null)
		{
			this._text_.setParent(null);
		}

		if(node != null)
		{
			// A node that already has a parent is first handed to that parent's removeChild(), and only then
			// attached here.
			if(node.parent() != null)
			{
				node.parent().removeChild(node);
			}

			node.setParent(this);
		}

		this._text_ = node;
	}

	public TTkInteger getOffset() {
		return this._offset_;
	}

	public void setOffset(TTkInteger node) {
		if(this._offset_ != null)
		{
			this._offset_.setParent(null);
		}

		if(node != null)
		{
			if(node.parent() != null)
			{
				node.parent().removeChild(node);
			}

			node.setParent(this);
		}

		this._offset_ = node;
	}
}
