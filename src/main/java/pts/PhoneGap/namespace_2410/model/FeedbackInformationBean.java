/*
 * Carries four strings, contact, phone, mail and content, each with a getter and setter that store
 * the value as given; a field that is never set stays null.
 */
package pts.PhoneGap.namespace_2410.model;

public class FeedbackInformationBean {
	private String contact;
	private String phone;
	private String mail;
	private String content;

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
