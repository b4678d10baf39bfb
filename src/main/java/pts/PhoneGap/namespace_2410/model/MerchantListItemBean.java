/*
 * Holds nineteen fields, all stored without checks. Only id, vipId, company, thumbnail, tel and
 * address have getters; the other thirteen fields can be set but cannot be read back through this
 * class.
 */
package pts.PhoneGap.namespace_2410.model;

public class MerchantListItemBean {
	private int id;
	private int vipId;
	/**
	 * avip is a string here, while CompanyDetailBean keeps avip as an int, so passing a value
	 * between the two needs a conversion.
	 */
	private String avip;
	private String company;
	/**
	 * proquty is an int that defaults to 0 until it is set.
	 */
	private int proquty;
	private String mailbox;
	private String thumbnail;
	private String sheng;
	private String shi;
	private String contact;
	private String tel;
	private String fax;
	private String abstracts;
	private String mobile;
	private String mail;
	private String qq;
	private String website;
	private String address;
	private String addTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getVipId() {
		return vipId;
	}

	public void setVipId(int vipId) {
		this.vipId = vipId;
	}

	public void setAvip(String avip) {
		this.avip = avip;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setProquty(int proquty) {
		this.proquty = proquty;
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

	public void setSheng(String sheng) {
		this.sheng = sheng;
	}

	public void setShi(String shi) {
		this.shi = shi;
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

	public void setFax(String fax) {
		this.fax = fax;
	}

	public void setAbstracts(String abstracts) {
		this.abstracts = abstracts;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
}
