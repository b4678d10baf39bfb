/*
 * Spinner choice made of an id, a title and an integer cation, each with a getter and a setter
 * that store and return the value unchanged.
 */
package pts.PhoneGap.namespace_2410.model;

public class SpinnerAreaBeantwo {
	private int id;
	private String title;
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

	public int getCation() {
		return cation;
	}

	public void setCation(int cation) {
		this.cation = cation;
	}
}
