/*
 * Same shape as GuideBarItemBean: id, title and cation can be read and written, thumbnail can only
 * be written, and all are stored without checks.
 */
package pts.PhoneGap.namespace_2410.model;

public class GuideLineFirstBean {
	private int id;
	private String title;
	private String thumbnail;
	private int cation;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public int getCation() {
		return cation;
	}

	public void setCation(int cation) {
		this.cation = cation;
	}
}
