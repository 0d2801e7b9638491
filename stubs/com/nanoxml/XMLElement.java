// Stand-in for the device SDK's packaging of NanoXML (com.nanoxml.XMLElement), which no registry serves.
// It hands all parsing on to NanoXML Lite (be.cyberelf.nanoxml:lite) and only makes the children it builds of this type.
package com.nanoxml;

public class XMLElement extends nanoxml.XMLElement {
	protected nanoxml.XMLElement createAnotherElement() {
		return new XMLElement();
	}
}
