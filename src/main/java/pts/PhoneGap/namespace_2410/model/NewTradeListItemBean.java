/*
 * Holds eight fields: id, title, thumbnail, price and digest can be read and written, while
 * membername, memberid and addTime can only be set. price stays a string, so no number parsing or
 * rounding happens here.
 */
package pts.PhoneGap.namespace_2410.model;

public class NewTradeListItemBean {
	private int id;
	private String title;
	private String thumbnail;
	private String price;
	private String digest;
	private String membername;
	private int memberid;
	private String addTime;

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

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getDigest() {
		return digest;
	}

	public void setDigest(String digest) {
		this.digest = digest;
	}

	public void setMembername(String membername) {
		this.membername = membername;
	}

	public void setMemberid(int memberid) {
		this.memberid = memberid;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
}
