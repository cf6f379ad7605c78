package unnamed;

/**
 * One file part of a multipart upload: its file name, bytes, form field name and content type.
 */
public final class UploadFile {
	public String fileName;
	public byte[] data;
	public String formName;
	public String contentType;

	public UploadFile(String fileName, byte[] data, String formName, String contentType) {
		this.fileName = fileName;
		this.data = data;
		this.formName = formName;
		this.contentType = contentType;
	}
}
