/*
 * Holds nine fields, of which only id, title, contact and tel can be read; typeId, digest,
 * content, thumbnail and addTime have setters only. NewTobuyInforDetailBean has the same fields
 * but lets content and addTime be read instead of contact.
 */
package pts.PhoneGap.namespace_2410.model;

public class NewTobuyListItemBean {
	private int id;
	private int typeId;
	private String title;
	private String digest;
	private String contact;
	private String content;
	private String thumbnail;
	private String tel;
	private String addTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public void setDigest(String digest) {
		this.digest = digest;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
}
