/*
 * Stand-in server (see StubServer): writes a reply in the app's XML format; ${base} in a value
 * becomes the server's own address.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class Reply {
	String contentType = "text/xml; charset=utf-8";
	private final String base;
	private final StringBuilder xml = new StringBuilder();
	private String status = "<StatusInfo><Success>1</Success><Message></Message></StatusInfo>";
	private byte[] raw;

	Reply(String base) {
		this.base = base;
	}

	public Reply fail(String message) {
		status = "<StatusInfo><Success>0</Success><Message>" + escape(message) + "</Message></StatusInfo>";
		return this;
	}

	public Reply message(String message) {
		status = "<StatusInfo><Success>1</Success><Message>" + escape(message) + "</Message></StatusInfo>";
		return this;
	}

	public Reply field(String name, Object value) {
		xml.append('<').append(name).append('>').append(escape(String.valueOf(value))).append("</").append(name).append('>');
		return this;
	}

	public Reply open(String name) {
		xml.append('<').append(name).append('>');
		return this;
	}

	public Reply close(String name) {
		xml.append("</").append(name).append('>');
		return this;
	}

	/** One row: an element holding a field per column. */
	public Reply row(String name, Map<String, String> row) {
		open(name);
		for (Map.Entry<String, String> column : row.entrySet()) {
			field(column.getKey(), column.getValue());
		}
		return close(name);
	}

	/** Answers with these bytes instead of XML. */
	public void raw(String type, byte[] data) {
		contentType = type;
		raw = data;
	}

	byte[] bytes() {
		if (raw != null) {
			return raw;
		}
		return ("<?xml version=\"1.0\" encoding=\"utf-8\"?><Reply>" + status + xml + "</Reply>").getBytes(StandardCharsets.UTF_8);
	}

	private String escape(String value) {
		return value.replace("${base}", base).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
