/*
 * Holds an int id that can only be set, plus content, mailbox, thumbnail and addTime strings that
 * can be set and read. addTime is kept as text and never parsed.
 */
package pts.PhoneGap.namespace_2410.model;

public class CommentItemBean {
	private int id;
	private String content;
	private String mailbox;
	private String thumbnail;
	private String addTime;

	public void setId(int id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getMailbox() {
		return mailbox;
	}

	public void setMailbox(String mailbox) {
		this.mailbox = mailbox;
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
