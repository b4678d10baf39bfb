/*
 * Mutable holder for one product's detail: id, title, price, body, add time, an array of thumbnail
 * references, the owning company's id, name and phone, and a list of comments. Every value is
 * stored as given, without checks.
 */
package pts.PhoneGap.namespace_2410.model;

import java.util.List;

public class ProdetailBean {
	private int id;
	private String title;
	/**
	 * Price stays text, so no number parsing or rounding happens here and the format arrives
	 * unchanged.
	 */
	private String price;
	private String content;
	private String addTime;
	private String[] mthumb;
	private int gs_id;
	private String gsName;
	private String gstel;
	private List<CommentItemBean> listCommentItemBeans;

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

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String[] getMthumb() {
		return mthumb;
	}

	/**
	 * The caller's array is kept as it is, and getMthumb returns that same array, so changing its
	 * elements later also changes this bean.
	 */
	public void setMthumb(String[] mthumb) {
		this.mthumb = mthumb;
	}

	public int getGs_id() {
		return gs_id;
	}

	public void setGs_id(int gs_id) {
		this.gs_id = gs_id;
	}

	public String getGsName() {
		return gsName;
	}

	public void setGsName(String gsName) {
		this.gsName = gsName;
	}

	public String getGstel() {
		return gstel;
	}

	public void setGstel(String gstel) {
		this.gstel = gstel;
	}

	/**
	 * Stores the list reference itself, null included; no copy is made.
	 */
	public void setListCommentItemBeans(List<CommentItemBean> listCommentItemBeans) {
		this.listCommentItemBeans = listCommentItemBeans;
	}
}
