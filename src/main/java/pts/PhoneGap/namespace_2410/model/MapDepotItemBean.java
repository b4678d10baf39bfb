/*
 * Holds six values but exposes only thumbnail for reading; id, title, typeId, digest and addTime
 * have setters only and cannot be read back through this class.
 */
package pts.PhoneGap.namespace_2410.model;

public class MapDepotItemBean {
	private int id;
	private String title;
	private String thumbnail;
	private int typeId;
	private String digest;
	private String addTime;

	public void setId(int id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setDigest(String digest) {
		this.digest = digest;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
}
