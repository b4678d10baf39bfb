/*
 * Mutable holder for the fields of one sign-up form: mailbox, password, company, contact, phone,
 * mobile, sheng and an abstract text. Every field is a string that is stored and returned
 * unchanged, and nothing here checks format, emptiness or null.
 */
package pts.PhoneGap.namespace_2410.model;

public class RegisterInformationBean {
	private String mailbox;
	private String password;
	private String company;
	private String contact;
	/**
	 * tel and mobile are separate fields and neither is normalised, so spaces or dashes stay as
	 * typed.
	 */
	private String tel;
	private String mobile;
	private String sheng;
	private String abstractString;

	public String getMailbox() {
		return mailbox;
	}

	public void setMailbox(String mailbox) {
		this.mailbox = mailbox;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getSheng() {
		return sheng;
	}

	public void setSheng(String sheng) {
		this.sheng = sheng;
	}

	public String getAbstractString() {
		return abstractString;
	}

	public void setAbstractString(String abstractString) {
		this.abstractString = abstractString;
	}
}
