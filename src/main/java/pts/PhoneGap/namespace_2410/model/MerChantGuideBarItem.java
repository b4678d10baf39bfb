/*
 * Holds an id, title, parentId, thumbnail and int cation; parentId and thumbnail have setters
 * only, so the parent link is stored but never read back here.
 */
package pts.PhoneGap.namespace_2410.model;

public class MerChantGuideBarItem {
	private int id;
	private String title;
	private int parentId;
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

	public void setParentId(int parentId) {
		this.parentId = parentId;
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
