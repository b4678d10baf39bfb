/*
 * Holds a company record with two nested lists: pmthumb items with title, thumbnail, price and
 * digest, and pmbuy items with title, tel and contact. The outer fields are plain values stored
 * without checks. score and avip are ints that default to 0, while every other field except id is
 * a string that stays null until set. The lists are held by reference, so whoever set them can
 * still change their contents, and each list is null until its setter runs.
 */
package pts.PhoneGap.namespace_2410.model;

import java.util.List;

public class CompanyDetailBean {
	private int id;
	private String company;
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
	private int score;
	private int avip;
	private String addTime;
	private List<PmthumbBean> pmthumb;
	private List<PmbuyBean> pmbuy;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	/**
	 * mailbox, sheng, shi, contact, fax, mobile, mail, qq and addTime have setters only; their
	 * values cannot be read back through this class.
	 */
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

	public String getAbstracts() {
		return abstracts;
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

	public String getWebsite() {
		return website;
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

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getAvip() {
		return avip;
	}

	public void setAvip(int avip) {
		this.avip = avip;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public List<PmthumbBean> getPmthumb() {
		return pmthumb;
	}

	public void setPmthumb(List<PmthumbBean> pmthumb) {
		this.pmthumb = pmthumb;
	}

	public List<PmbuyBean> getPmbuy() {
		return pmbuy;
	}

	public void setPmbuy(List<PmbuyBean> pmbuy) {
		this.pmbuy = pmbuy;
	}

	/**
	 * A non-static inner class, so each instance needs an enclosing CompanyDetailBean, as in
	 * detail.new PmthumbBean(). price is kept as a string, so no number parsing or rounding
	 * happens here.
	 */
	public class PmthumbBean {
		private int id;
		private String title;
		private String thumbnail;
		private String price;
		private String digest;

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
	}

	/**
	 * Also non-static and needing an enclosing CompanyDetailBean; its tel and contact are separate
	 * from the outer record's tel and contact fields.
	 */
	public class PmbuyBean {
		private int id;
		private String title;
		private String tel;
		private String contact;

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

		public String getTel() {
			return tel;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}

		public String getContact() {
			return contact;
		}

		public void setContact(String contact) {
			this.contact = contact;
		}
	}
}
