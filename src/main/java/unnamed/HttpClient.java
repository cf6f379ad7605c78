/*
 * Wraps HttpURLConnection for server calls. request returns a parsed GET reply, from a static
 * per-URL cache when allowed, otherwise fetched with readAll. getBitmap decodes readAll's bytes.
 * upload and uploadFile POST a raw file or a multipart body and parse the UTF-8 reply as XML. Each
 * call opens its own connection and disconnects it in a finally block.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * GETs a server page and parses its XML reply. A reply may be kept for cacheTime seconds when
 * useCache is set; refresh skips the kept copy.
 */
public final class HttpClient {
	/**
	 * Shared by every caller on every thread, so all reads and writes of both maps lock on this
	 * one. An expired entry stays until a later caching fetch of the same URL overwrites it.
	 */
	private static final HashMap<String, String> cache = new HashMap<String, String>();
	/**
	 * Absolute deadlines in milliseconds since the epoch, keyed by the same URL as the body.
	 */
	private static final HashMap<String, Long> cacheExpiry = new HashMap<String, Long>();

	public static XmlNode request(Context context, String url, int cacheTime, boolean useCache, boolean refresh) throws Exception {
		String body = null;
		synchronized (cache) {
			Long expiry = cacheExpiry.get(url);
			// A cached body is used only when useCache is set, refresh is not, and the deadline is
			// still ahead. A refresh still stores its new reply below, which renews the entry.
			if (useCache && !refresh && expiry != null && expiry > System.currentTimeMillis()) {
				body = cache.get(url);
			}
		}
		if (body == null) {
			// The fetch runs outside the lock so a slow server does not block other callers. Two
			// threads that miss on the same URL both fetch, and the last one to store wins.
			body = new String(readAll(url), "UTF-8");
			// A cacheTime of 0 or less stores nothing. For example, 60 keeps the body until now
			// plus 60000 ms; the long literal keeps the product from overflowing an int.
			if (useCache && cacheTime > 0) {
				synchronized (cache) {
					cache.put(url, body);
					cacheExpiry.put(url, System.currentTimeMillis() + cacheTime * 1000L);
				}
			}
		}
		ApiClient.logDebug("HttpClient", url);
		return XmlNode.parse(body);
	}

	public static Bitmap getBitmap(Context context, String url) throws Exception {
		byte[] data = readAll(url);
		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	static byte[] readAll(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// A connect that exceeds 15 s or a read stalled beyond 30 s throws to the caller.
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// The whole body is collected in memory in 4 KB reads until the stream reports -1.
			for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toByteArray();
		} finally {
			connection.disconnect();
		}
	}

	/** POSTs the file's bytes to the page and parses its XML reply. */
	public static XmlNode upload(Context context, String url, java.io.File file) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/octet-stream");
		try {
			java.io.OutputStream out = connection.getOutputStream();
			java.io.FileInputStream in = new java.io.FileInputStream(file);
			byte[] buffer = new byte[4096];
			for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.close();
			InputStream reply = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			for (int n = reply.read(buffer); n != -1; n = reply.read(buffer)) {
				body.write(buffer, 0, n);
			}
			reply.close();
			return XmlNode.parse(new String(body.toByteArray(), "UTF-8"));
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * POSTs the files as multipart/form-data to url with params as its query and parses the XML
	 * reply. While the bytes go out, the photo's progress in the adapter is shown through the
	 * handler; it stays below 100, which the caller sets once it has the reply.
	 */
	public static XmlNode uploadFile(Context context, String url, String params, UploadFile[] files, android.os.Handler handler, EvaluationPicAdapter adapter, AlbumPhoto photo) throws Exception {
		String boundary = "----Upload" + System.currentTimeMillis();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// Each file becomes one part headed by its form name, file name and content type; a file
		// with null data still sends an empty part.
		for (UploadFile file : files) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.formName + "\"; filename=\"" + file.fileName
					+ "\"\r\nContent-Type: " + file.contentType + "\r\n\r\n").getBytes("UTF-8"));
			if (file.data != null) {
				body.write(file.data);
			}
			body.write("\r\n".getBytes("UTF-8"));
		}
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		byte[] data = body.toByteArray();
		// params joins the URL with "?" or, when a query is already present, with "&"; it is
		// appended as given, without encoding.
		HttpURLConnection connection = (HttpURLConnection) new URL(url + (url.indexOf('?') < 0 ? "?" : "&") + params).openConnection();
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		// The body's length is known, so the connection sends it with that exact length instead of
		// buffering it again.
		connection.setFixedLengthStreamingMode(data.length);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		try {
			java.io.OutputStream out = connection.getOutputStream();
			for (int sent = 0; sent < data.length;) {
				int n = Math.min(4096, data.length - sent);
				out.write(data, sent, n);
				sent += n;
				// One progress post per 4 KB chunk, computed in long. For example, with a
				// 10000-byte body the first chunk gives 4096 * 99 / 10000 = 40, and the last gives
				// 99.
				handler.post(new UploadProgressRunnable(adapter, photo, (int) (sent * 99L / data.length)));
			}
			out.close();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
				reply.write(buffer, 0, n);
			}
			in.close();
			return XmlNode.parse(new String(reply.toByteArray(), "UTF-8"));
		} finally {
			connection.disconnect();
		}
	}
}
