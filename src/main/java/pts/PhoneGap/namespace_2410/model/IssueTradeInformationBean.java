/*
 * Gathers seven values, each with a getter and setter and no checks. tid is a string while typeId
 * is an int, so the two are not interchangeable. md5code and photoURL are stored as given; nothing
 * here computes the hash or checks the URL.
 */
package pts.PhoneGap.namespace_2410.model;

public class IssueTradeInformationBean {
	private String tid;
	private int typeId;
	private String title;
	private String content;
	private String price;
	private String md5code;
	private String photoURL;

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getMd5code() {
		return md5code;
	}

	public void setMd5code(String md5code) {
		this.md5code = md5code;
	}

	public String getPhotoURL() {
		return photoURL;
	}

	public void setPhotoURL(String photoURL) {
		this.photoURL = photoURL;
	}
}
