/*
 * Mutable holder for one row of a news list, with the same fields as the detail holder except the
 * body. Each setter stores its value unchanged and each getter returns it, so a null that is set
 * is the null that is read.
 */
package pts.PhoneGap.namespace_2410.model;

public class NewsListItemBean {
	private int id;
	private int typeId;
	private String title;
	private String digest;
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDigest() {
		return digest;
	}

	public void setDigest(String digest) {
		this.digest = digest;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
}
