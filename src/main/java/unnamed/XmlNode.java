package unnamed;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;

/**
 * One element of a server reply. Every reply is XML of this form:
 *
 * <pre>
 * &lt;Reply&gt;
 *   &lt;StatusInfo&gt;&lt;Success&gt;1&lt;/Success&gt;&lt;Message&gt;text&lt;/Message&gt;&lt;/StatusInfo&gt;
 *   &lt;Count&gt;3&lt;/Count&gt;                      a field: a child element named like the field
 *   &lt;Items&gt;&lt;Item&gt;...&lt;/Item&gt;&lt;Item&gt;...&lt;/Item&gt;&lt;/Items&gt;   a list: a container of rows
 * &lt;/Reply&gt;
 * </pre>
 *
 * Field names are the PascalCase of the Java field (itemId is ItemId), booleans are 1 or 0, and a
 * missing element reads as empty, 0 or false. StatusInfo may also hold NoRetry and Actions (a list
 * of Action rows, each with the ActionItem fields).
 */
public final class XmlNode implements Serializable {
	public String name;
	public String text = "";
	public ArrayList<XmlNode> children = new ArrayList<XmlNode>();

	public static XmlNode parse(String xml) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(xml));
		ArrayList<XmlNode> stack = new ArrayList<XmlNode>();
		XmlNode root = null;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG) {
				XmlNode node = new XmlNode();
				node.name = parser.getName();
				if (stack.isEmpty()) {
					root = node;
				} else {
					stack.get(stack.size() - 1).children.add(node);
				}
				stack.add(node);
			} else if (event == XmlPullParser.TEXT && !stack.isEmpty()) {
				stack.get(stack.size() - 1).text += parser.getText();
			} else if (event == XmlPullParser.END_TAG) {
				XmlNode node = stack.remove(stack.size() - 1);
				node.text = node.text.trim();
			}
		}
		return root;
	}

	/** The first child of that name, or an empty node. */
	public XmlNode getNode(String childName) {
		for (XmlNode child : children) {
			if (child.name.equals(childName)) {
				return child;
			}
		}
		XmlNode empty = new XmlNode();
		empty.name = childName;
		return empty;
	}

	/** The rows of the container child of that name. */
	public ArrayList<XmlNode> getList(String childName) {
		return getNode(childName).children;
	}

	public String getText(String childName) {
		return getNode(childName).text;
	}

	public int getInt(String childName) {
		String value = getText(childName);
		return value.length() == 0 ? 0 : Integer.parseInt(value);
	}

	public long getLong(String childName) {
		String value = getText(childName);
		return value.length() == 0 ? 0L : Long.parseLong(value);
	}

	public double getDouble(String childName) {
		String value = getText(childName);
		return value.length() == 0 ? 0.0D : Double.parseDouble(value);
	}

	public boolean getBoolean(String childName) {
		String value = getText(childName);
		return value.equals("1") || value.equalsIgnoreCase("true");
	}
}
