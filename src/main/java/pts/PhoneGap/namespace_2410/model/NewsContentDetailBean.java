/*
 * Mutable holder for one news article's detail: an integer id and type id, plus digest, title,
 * body, thumbnail and add time as strings. Each setter stores its argument as given, without
 * checks, so null or empty values pass through.
 */
package pts.PhoneGap.namespace_2410.model;

public class NewsContentDetailBean {
	private int id;
	private int typeId;
	private String digest;
	private String title;
	private String content;
	private String thumbnail;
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

	public void setDigest(String digest) {
		this.digest = digest;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
}
