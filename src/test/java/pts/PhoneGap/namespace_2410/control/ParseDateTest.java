/*
 * Checks ParseDate on portal JSON replies: whole lists and details, replies that break part way,
 * and null or blank input. Broken input must not throw. A list keeps the rows read before the bad
 * one, a detail keeps the stages filled before it, and no reply gives an empty list or a bean with
 * default fields.
 */
package pts.PhoneGap.namespace_2410.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import pts.PhoneGap.namespace_2410.model.CompanyDetailBean;
import pts.PhoneGap.namespace_2410.model.NewTradeListItemBean;
import pts.PhoneGap.namespace_2410.model.NewsListItemBean;
import pts.PhoneGap.namespace_2410.model.ProdetailBean;

/** ParseDate on the shapes the portal sends: lists, details, replies that break part way, and no reply. */
public class ParseDateTest {
	private final ParseDate parse = new ParseDate();

	@Test
	public void listReplyGivesEveryRowWithItsFields() {
		// Row 0 sends memberid as a string and row 1 as a number, and both rows must come back;
		// the escaped title must decode to 螺纹钢.
		List<NewTradeListItemBean> rows = parse.parseNewTradeListItem("{\"Total\":\"2\",\"items\":["
				+ "{\"id\":201,\"title\":\"\\u87ba\\u7eb9\\u94a2\",\"thumbnail\":\"a.png\",\"price\":\"3500\","
				+ "\"digest\":\"d\",\"membername\":\"m\",\"memberid\":\"31\",\"addTime\":\"2013-05-01\"},"
				+ "{\"id\":202,\"title\":\"t2\",\"thumbnail\":\"b.png\",\"price\":\"1\",\"digest\":\"d\","
				+ "\"membername\":\"m\",\"memberid\":31,\"addTime\":\"2013-05-02\"}]}");
		assertEquals(2, rows.size());
		assertEquals(201, rows.get(0).getId());
		assertEquals("螺纹钢", rows.get(0).getTitle());
		assertEquals("3500", rows.get(0).getPrice());
		assertEquals("b.png", rows.get(1).getThumbnail());
	}

	@Test
	public void listReplyThatBreaksKeepsTheRowsBeforeTheBadOne() {
		// The second row lacks digest, thumbnail and addTime, so parsing stops there and the
		// complete third row is dropped as well.
		List<NewsListItemBean> rows = parse.parseNewsListItemBeans("{\"items\":["
				+ "{\"id\":1,\"typeId\":2,\"title\":\"a\",\"digest\":\"\",\"thumbnail\":\"\",\"addTime\":\"\"},"
				+ "{\"id\":2,\"typeId\":2,\"title\":\"b\"},"
				+ "{\"id\":3,\"typeId\":2,\"title\":\"c\",\"digest\":\"\",\"thumbnail\":\"\",\"addTime\":\"\"}]}");
		assertEquals(1, rows.size());
		assertEquals("a", rows.get(0).getTitle());
	}

	@Test
	public void detailReplyFillsEveryStageAndTheLastItemWins() {
		// With two items the later one's fields must win, and the mthumb pictures keep their
		// order.
		ProdetailBean bean = parse.parseProdetail("{\"items\":["
				+ "{\"id\":1,\"title\":\"old\",\"price\":\"1\",\"content\":\"\",\"addTime\":\"\"},"
				+ "{\"id\":201,\"title\":\"new\",\"price\":\"2\",\"content\":\"\",\"addTime\":\"\"}],"
				+ "\"mthumb\":[{\"thumb\":\"p1.png\"},{\"thumb\":\"p2.png\"}],"
				+ "\"gs_id\":31,\"gsName\":\"g\",\"gstel\":\"010\",\"comments\":[]}");
		assertEquals(201, bean.getId());
		assertEquals("new", bean.getTitle());
		assertArrayEquals(new String[] {"p1.png", "p2.png"}, bean.getMthumb());
		assertEquals(31, bean.getGs_id());
		assertEquals("010", bean.getGstel());
	}

	@Test
	public void detailReplyThatBreaksKeepsTheEarlierStages() {
		// The second mthumb entry has no thumb, so mthumb stays null and gs_id, read after it,
		// stays 0, while id 5 from the earlier stage is kept.
		ProdetailBean bean = parse.parseProdetail("{\"items\":[{\"id\":5,\"title\":\"t\",\"price\":\"1\","
				+ "\"content\":\"\",\"addTime\":\"\"}],\"mthumb\":[{\"thumb\":\"p.png\"},{}],\"gs_id\":31}");
		assertEquals(5, bean.getId());
		assertNull(bean.getMthumb());
		assertEquals(0, bean.getGs_id());

		// The JSON key abstract maps to getAbstracts; pmbuy is absent and stays null rather than
		// an empty list.
		CompanyDetailBean company = parse.parseCompanyDetailBean("{\"items\":[{\"id\":7,\"company\":\"c\","
				+ "\"mailbox\":\"\",\"thumbnail\":\"\",\"sheng\":\"\",\"shi\":\"\",\"contact\":\"\",\"tel\":\"\","
				+ "\"fax\":\"\",\"abstract\":\"intro\",\"mobile\":\"\",\"mail\":\"\",\"qq\":\"\",\"website\":\"\","
				+ "\"address\":\"a\",\"score\":4,\"avip\":99,\"addTime\":\"\"}],"
				+ "\"pmthumb\":[{\"id\":1,\"title\":\"p\",\"thumbnail\":\"\",\"price\":\"\",\"digest\":\"\"}]}");
		assertEquals("intro", company.getAbstracts());
		assertEquals(1, company.getPmthumb().size());
		assertNull(company.getPmbuy());
	}

	@Test
	public void noReplyGivesEmptyResultsNeverNull() {
		// A null list reply gives an empty list, a null detail reply gives a bean, and a blank
		// company reply gives a bean with id 0.
		assertTrue(parse.parseNewsListItemBeans(null).isEmpty());
		assertTrue(parse.parseNewTradeListItem(null).isEmpty());
		assertNotNull(parse.parseProdetail(null));
		assertEquals(0, parse.parseCompanyDetailBean(" ").getId());
	}
}
