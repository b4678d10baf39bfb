/*
 * Carries an int id and twelve strings, each set from outside without checks; a string that is
 * never set stays null, and the id stays 0. Nothing here derives one field from another.
 */
package pts.PhoneGap.namespace_2410.model;

public class AboutBean {
	private int id;
	private String title;
	private String compname;
	private String content;
	private String name;
	private String website;
	private String mobile;
	private String tel;
	private String fax;
	private String qq;
	private String mail;
	private String address;
	private String zip;

	/**
	 * Only this setter touches id; like name, website and zip, it has no getter, so these four
	 * values go in but cannot be read back through this class.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCompname() {
		return compname;
	}

	public void setCompname(String compname) {
		this.compname = compname;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	/**
	 * mobile and tel are kept apart; neither falls back to the other when null.
	 */
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}
}
