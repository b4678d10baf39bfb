/*
 * Mutable holder for one poster: id, title, thumbnail, an integer lurl, a link as a nested URLBean
 * of id and name, and a link as plain text. Values are kept as given, with no checks.
 */
package pts.PhoneGap.namespace_2410.model;

public class PosterBean {
	private int id;
	private String title;
	private String thumbnail;
	private int lurl;
	private URLBean url;
	private String urlString;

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

	public int getLurl() {
		return lurl;
	}

	public void setLurl(int lurl) {
		this.lurl = lurl;
	}

	public URLBean getUrl() {
		return url;
	}

	public void setUrl(URLBean url) {
		this.url = url;
	}

	public String getUrlString() {
		return urlString;
	}

	public void setUrlString(String urlString) {
		this.urlString = urlString;
	}

	/**
	 * Declared non-static, so creating one needs an enclosing PosterBean instance, as in
	 * poster.new URLBean(), and each instance keeps a reference to that poster.
	 */
	public class URLBean {
		private int id;
		private String name;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
