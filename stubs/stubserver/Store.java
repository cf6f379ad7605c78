/*
 * Stand-in server (see StubServer): the in-memory tables, seeded from seed.xml where each element
 * is a row of the table it is named after and its attributes are the row's columns.
 */
package stubserver;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public final class Store {
	public final Map<String, List<Map<String, String>>> tables = new HashMap<String, List<Map<String, String>>>();
	/** Login token to user id. */
	public final Map<String, String> tokens = new HashMap<String, String>();

	Store(InputStream seed) throws Exception {
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(seed).getDocumentElement().getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
				Element element = (Element) nodes.item(i);
				Map<String, String> row = new LinkedHashMap<String, String>();
				NamedNodeMap attributes = element.getAttributes();
				for (int j = 0; j < attributes.getLength(); j++) {
					row.put(attributes.item(j).getNodeName(), attributes.item(j).getNodeValue());
				}
				rows(element.getTagName()).add(row);
			}
		}
	}

	public List<Map<String, String>> rows(String table) {
		return tables.computeIfAbsent(table, t -> new ArrayList<Map<String, String>>());
	}

	/** The rows whose column holds the value. */
	public List<Map<String, String>> where(String table, String column, String value) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> row : rows(table)) {
			if (value.equals(row.get(column))) {
				found.add(row);
			}
		}
		return found;
	}

	/** The first row whose column holds the value, or null. */
	public Map<String, String> find(String table, String column, String value) {
		List<Map<String, String>> found = where(table, column, value);
		return found.isEmpty() ? null : found.get(0);
	}

	/** Adds the row, giving it the next Id when it has none. */
	public Map<String, String> insert(String table, Map<String, String> row) {
		if (!row.containsKey("Id")) {
			int max = 0;
			for (Map<String, String> other : rows(table)) {
				max = Math.max(max, Integer.parseInt(other.getOrDefault("Id", "0")));
			}
			row.put("Id", String.valueOf(max + 1));
		}
		rows(table).add(row);
		return row;
	}

	/** A row from column, value pairs. */
	public static Map<String, String> row(String... columnsAndValues) {
		Map<String, String> row = new LinkedHashMap<String, String>();
		for (int i = 0; i + 1 < columnsAndValues.length; i += 2) {
			row.put(columnsAndValues[i], columnsAndValues[i + 1]);
		}
		return row;
	}

	/** Page index (from 1) of size rows, or all rows when size is 0 or less. */
	public static <T> List<T> page(List<T> rows, int index, int size) {
		if (size <= 0) {
			return rows;
		}
		int from = Math.min(rows.size(), Math.max(0, (index - 1) * size));
		return rows.subList(from, Math.min(rows.size(), from + size));
	}
}
