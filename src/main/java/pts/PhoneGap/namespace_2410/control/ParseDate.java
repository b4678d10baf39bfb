/*
 * Converts JSON text from a server response into the app's model beans, with one public method per
 * list, sidebar, navigation bar or detail view. Every method works the same way: it creates an
 * empty result first, parses the text into a JSONObject, walks one array (mostly "items",
 * otherwise "newsitems" or "comments"), copies named keys into beans, and returns. The class holds
 * no fields, so calls share no state and may come in any order, on any instance or thread. Every
 * method catches any Exception and returns whatever it had built so far, so callers never get null
 * but may get a partly filled result.
 */
package pts.PhoneGap.namespace_2410.control;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pts.PhoneGap.namespace_2410.adapter.GuideBarItemBeanthree;
import pts.PhoneGap.namespace_2410.adapter.GuideBarItemBeantwo;
import pts.PhoneGap.namespace_2410.model.AboutBean;
import pts.PhoneGap.namespace_2410.model.CertiBean;
import pts.PhoneGap.namespace_2410.model.CommentItemBean;
import pts.PhoneGap.namespace_2410.model.CompanyDetailBean;
import pts.PhoneGap.namespace_2410.model.GuideBarItemBean;
import pts.PhoneGap.namespace_2410.model.GuideLineFirstBean;
import pts.PhoneGap.namespace_2410.model.GuideNewsListBean;
import pts.PhoneGap.namespace_2410.model.MapDepotItemBean;
import pts.PhoneGap.namespace_2410.model.MerChantGuideBarItem;
import pts.PhoneGap.namespace_2410.model.MerchantCOLUMNItemBean;
import pts.PhoneGap.namespace_2410.model.MerchantListItemBean;
import pts.PhoneGap.namespace_2410.model.NewTobuyCOLUMNItemBean;
import pts.PhoneGap.namespace_2410.model.NewTobuyInforDetailBean;
import pts.PhoneGap.namespace_2410.model.NewTobuyListItemBean;
import pts.PhoneGap.namespace_2410.model.NewTradeCOLUMNItemBean;
import pts.PhoneGap.namespace_2410.model.NewTradeListItemBean;
import pts.PhoneGap.namespace_2410.model.NewsCOLUMNItemBean;
import pts.PhoneGap.namespace_2410.model.NewsContentDetailBean;
import pts.PhoneGap.namespace_2410.model.NewsListItemBean;
import pts.PhoneGap.namespace_2410.model.PosterBean;
import pts.PhoneGap.namespace_2410.model.PosterBeantwo;
import pts.PhoneGap.namespace_2410.model.ProdetailBean;
import pts.PhoneGap.namespace_2410.model.SpinnerAreaBean;
import pts.PhoneGap.namespace_2410.model.SpinnerAreaBeanthree;
import pts.PhoneGap.namespace_2410.model.SpinnerAreaBeantwo;

/**
 * 
 * 此类的所有函数功能为解析Json数据
 *
 */
public class ParseDate {

	/**
	 * 解析最热资讯设置列表
	 * 
	 * @param str
	 * @return
	 */
	public List<GuideLineFirstBean> parseGuideLineFirst(String str) {
		// The list is created before the try so that every exit returns this same object. If the
		// third of five elements lacks "cation", the caller gets a list holding only the first two
		// beans and no sign of the failure beyond a printed stack trace.
		List<GuideLineFirstBean> list_guideLineFirst = new ArrayList<GuideLineFirstBean>();
		try {
			// Only null is screened here. An empty or blank string still reaches the JSONObject
			// constructor, which throws JSONException, so the trace is printed and the empty list
			// comes back.
			if (str != null) {
				JSONObject json = new JSONObject(str);
				// getJSONArray throws when "items" is missing or is not an array, so a response
				// without it yields an empty list rather than null.
				JSONArray jsonArray = json.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {
					GuideLineFirstBean guiGuideLineFirst = new GuideLineFirstBean();
					// The cast assumes every element is a JSON object. Any other element makes it
					// throw ClassCastException, which the silent catch below absorbs, ending the
					// loop with the beans gathered so far.
					JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
					// getInt throws JSONException when the key is absent or its value is not
					// numeric, and getString throws when the key is absent. One missing key
					// therefore stops the whole parse at this element.
					guiGuideLineFirst.setId(jsonObj.getInt("id"));
					guiGuideLineFirst.setTitle(jsonObj.getString("title"));
					guiGuideLineFirst.setThumbnail(jsonObj.getString("thumbnail"));
					guiGuideLineFirst.setCation(jsonObj.getInt("cation"));
					list_guideLineFirst.add(guiGuideLineFirst);
				}
				return list_guideLineFirst;
			}
		} catch (JSONException e) {
			// Only JSON format errors leave a trace on standard error. Every other exception, such
			// as the cast failure or a NullPointerException, falls into the empty catch and
			// disappears.
			e.printStackTrace();

		} catch (Exception ex) {
		}
		// This return is reached on null input or after a caught exception. It returns the same
		// list the early return would have, possibly partly filled.
		return list_guideLineFirst;
	}

	// 列表首页
	public List<SpinnerAreaBean> parseGuideLineFirstindex(String str) {
		List<SpinnerAreaBean> list_guideLineFirst = new ArrayList<SpinnerAreaBean>();
		try {
			if (str != null) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArraymoreindex = json.getJSONArray("items");

				for (int i = 0; i < jsonArraymoreindex.length(); i++) {
					SpinnerAreaBean Merchantmoreindex = new SpinnerAreaBean();
					JSONObject jsonObjindex = (JSONObject) jsonArraymoreindex.opt(i);
					// Only the "cname" key is read, and it becomes the title. The id is never set,
					// so each bean keeps SpinnerAreaBean's default id, unlike parseSpinnerArea,
					// which fills both id and title.
					Merchantmoreindex.setTitle(jsonObjindex.getString("cname"));
					list_guideLineFirst.add(Merchantmoreindex);
				}

				return list_guideLineFirst;

			}

		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {

		}

		return list_guideLineFirst;
	}

	/**
	 * 解析导航栏最新消息
	 * 
	 * @param str
	 * @return
	 */
	public List<GuideNewsListBean> parseGuideNewsListBeans(String str) {
		List<GuideNewsListBean> list_guiGuideNewsList = new ArrayList<GuideNewsListBean>();
		try {
			if (str != null) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {
					GuideNewsListBean guideNewsListBean = new GuideNewsListBean();
					JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
					// Reads the same six keys as parseNewsListItemBeans and differs only in the
					// bean type it builds, so a change to the server's news fields must be made in
					// both places.
					guideNewsListBean.setId(jsonObj.getInt("id"));
					guideNewsListBean.setTypeId(jsonObj.getInt("typeId"));
					guideNewsListBean.setTitle(jsonObj.getString("title"));
					guideNewsListBean.setDigest(jsonObj.getString("digest"));
					guideNewsListBean.setThumbnail(jsonObj.getString("thumbnail"));
					// addTime is copied as raw text. No date parsing happens here, so the format
					// shown to users is whatever the server sent.
					guideNewsListBean.setAddTime(jsonObj.getString("addTime"));

					list_guiGuideNewsList.add(guideNewsListBean);
				}
				return list_guiGuideNewsList;
			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_guiGuideNewsList;
	}

	/**
	 * 解析导航栏最新消息--每日快讯列表集合
	 * 
	 * @param str
	 * @return
	 */
	public List<NewsListItemBean> parseNewsListItemBeans(String str) {
		List<NewsListItemBean> list_newsListItemBeans = new ArrayList<NewsListItemBean>();
		try {
			if (str != null) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {
					NewsListItemBean newsListBean = new NewsListItemBean();
					JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
					// Elements are added in server order, so the list order is the display order
					// the response defines. Nothing here sorts or removes duplicates.
					newsListBean.setId(jsonObj.getInt("id"));
					newsListBean.setTypeId(jsonObj.getInt("typeId"));
					newsListBean.setTitle(jsonObj.getString("title"));
					newsListBean.setDigest(jsonObj.getString("digest"));
					newsListBean.setThumbnail(jsonObj.getString("thumbnail"));
					newsListBean.setAddTime(jsonObj.getString("addTime"));

					list_newsListItemBeans.add(newsListBean);
				}
				return list_newsListItemBeans;
			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_newsListItemBeans;
	}

	/**
	 * 导航栏最新消息--每日快讯侧边栏columnItem
	 * 
	 * @param str
	 * @return
	 */
	public List<NewsCOLUMNItemBean> parseNewsCOLUMNItemBeans(String str) {
		List<NewsCOLUMNItemBean> list_newsCOLUMNItemBeans = new ArrayList<NewsCOLUMNItemBean>();
		try {
			if (str != null) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {
					NewsCOLUMNItemBean newsCOLUMNBean = new NewsCOLUMNItemBean();
					JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
					// The sidebar beans carry only id, cation and title. The cation integer is
					// stored as is, and any meaning given to it is applied by the caller.
					newsCOLUMNBean.setId(jsonObj.getInt("id"));
					newsCOLUMNBean.setCation(jsonObj.getInt("cation"));
					newsCOLUMNBean.setTitle(jsonObj.getString("title"));
					list_newsCOLUMNItemBeans.add(newsCOLUMNBean);
				}
				return list_newsCOLUMNItemBeans;
			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_newsCOLUMNItemBeans;
	}

	/**
	 * 导航栏最新消息--每日快讯点开每一条的详细信息
	 * 
	 * @param str
	 * @return
	 */
	public NewsContentDetailBean parseNewsContentDetailBean(String str) {
		// A single bean is created and reused for every element, so on empty "items" the caller
		// gets a bean with default field values, not null.
		NewsContentDetailBean newsContentDetailBean = new NewsContentDetailBean();
		try {
			if (str != null) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");
				// Each pass overwrites the same bean, so the last element wins. For items whose
				// ids are 7 then 9, the returned bean carries id 9 and that element's other
				// fields.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
					newsContentDetailBean.setId(jsonObj.getInt("id"));
					newsContentDetailBean.setTypeId(jsonObj.getInt("typeId"));
					newsContentDetailBean.setDigest(jsonObj.getString("digest"));
					newsContentDetailBean.setTitle(jsonObj.getString("title"));
					newsContentDetailBean.setContent(jsonObj.getString("content"));
					newsContentDetailBean.setThumbnail(jsonObj.getString("thumbnail"));
					newsContentDetailBean.setAddTime(jsonObj.getString("addTime"));
				}
				return newsContentDetailBean;
			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return newsContentDetailBean;
	}

	/**
	 * 导航栏二手商品--二手商品的type抽取
	 * 
	 * @param str
	 * @return
	 */
	public List<SpinnerAreaBean> parseSpinnerArea(String str) {
		List<SpinnerAreaBean> list_spinnerAreaBeans = new ArrayList<SpinnerAreaBean>();
		try {
			// trim() on a null string throws NullPointerException, which the silent catch absorbs,
			// so null input returns the empty list without logging. Blank input skips parsing
			// entirely and also returns empty, unlike the null-check style above, which logs a
			// JSONException for blank text.
			boolean isnull = str.trim().equals("");
			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject Idjson = (JSONObject) jsonArray.opt(i);
					// Each outer element must hold its own "items" array, and the two levels are
					// flattened into one list in order. Outer entries with 2 and 3 children give a
					// list of 5 beans, and the outer elements' own fields are ignored.
					JSONArray IdjsonArray = Idjson.getJSONArray("items");
					// If one outer element lacks the inner "items" array, getJSONArray throws and
					// the beans from earlier outer elements are returned alone.
					for (int j = 0; j < IdjsonArray.length(); j++) {
						JSONObject jsonObj = (JSONObject) IdjsonArray.opt(j);
						SpinnerAreaBean spinnerAreaBean = new SpinnerAreaBean();
						spinnerAreaBean.setId(jsonObj.getInt("id"));
						spinnerAreaBean.setTitle(jsonObj.getString("title"));
						list_spinnerAreaBeans.add(spinnerAreaBean);
					}
				}
				return list_spinnerAreaBeans;

			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_spinnerAreaBeans;
	}

	/**
	 * 导航栏二手商品--二手商品的cation抽取(二级)
	 * 
	 * @param str
	 * @return
	 */
	public List<SpinnerAreaBeantwo> parseSpinnerAreatwo(String str) {
		List<SpinnerAreaBeantwo> list_spinnerAreaBeanstwo = new ArrayList<SpinnerAreaBeantwo>();
		try {
			boolean isnull = str.trim().equals("");
			if (!isnull) {
				JSONObject json = new JSONObject(str);
				// Unlike parseSpinnerArea, this reads a single flat level, with each element
				// directly carrying id, title and cation.
				JSONArray jsonArray = json.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj2 = (JSONObject) jsonArray.opt(i);
					SpinnerAreaBeantwo spinnerAreaBeantwo = new SpinnerAreaBeantwo();
					spinnerAreaBeantwo.setId(jsonObj2.getInt("id"));
					spinnerAreaBeantwo.setTitle(jsonObj2.getString("title"));
					spinnerAreaBeantwo.setCation(jsonObj2.getInt("cation"));
					list_spinnerAreaBeanstwo.add(spinnerAreaBeantwo);
				}
				return list_spinnerAreaBeanstwo;

			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_spinnerAreaBeanstwo;
	}

	/**
	 * 导航栏二手商品--二手商品column(二级)
	 * 
	 * @param str
	 * @return
	 */
	public List<GuideBarItemBeantwo> parseGuiBarItemtwo(String str) {
		// Same shape as parseSpinnerAreatwo but produces GuideBarItemBeantwo. No "全部" entry is
		// added, unlike parseGuiBarItem.
		List<GuideBarItemBeantwo> list_guiBarItemBeanstwo = new ArrayList<GuideBarItemBeantwo>();
		try {
			boolean isnull = str.trim().equals("");

			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray2 = json.getJSONArray("items");
				for (int i = 0; i < jsonArray2.length(); i++) {

					JSONObject jsonObj2 = (JSONObject) jsonArray2.opt(i);
					GuideBarItemBeantwo guideBarItemBeantwo = new GuideBarItemBeantwo();
					// The id, title and cation keys are read in this order. A missing "cation"
					// throws after the bean has been filled but before it is added, so that
					// element is dropped along with everything after it.
					guideBarItemBeantwo.setId(jsonObj2.getInt("id"));
					guideBarItemBeantwo.setTitle(jsonObj2.getString("title"));
					guideBarItemBeantwo.setCation(jsonObj2.getInt("cation"));

					list_guiBarItemBeanstwo.add(guideBarItemBeantwo);
				}
				return list_guiBarItemBeanstwo;

			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_guiBarItemBeanstwo;
	}

	/**
	 * 导航栏二手商品--二手商品column(三级)
	 * 
	 * @param str
	 * @return
	 */
	public List<GuideBarItemBeanthree> parseGuiBarItemthree(String str) {
		// Reads the same three keys as parseGuiBarItemtwo and parseSpinnerAreathree over the flat
		// "items" array, producing GuideBarItemBeanthree entries.
		List<GuideBarItemBeanthree> list_guiBarItemBeansthree = new ArrayList<GuideBarItemBeanthree>();
		try {
			boolean isnull = str.trim().equals("");

			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray2 = json.getJSONArray("items");
				for (int i = 0; i < jsonArray2.length(); i++) {

					JSONObject jsonObj2 = (JSONObject) jsonArray2.opt(i);
					GuideBarItemBeanthree guideBarItemBeanthree = new GuideBarItemBeanthree();
					guideBarItemBeanthree.setId(jsonObj2.getInt("id"));
					guideBarItemBeanthree.setTitle(jsonObj2.getString("title"));
					guideBarItemBeanthree.setCation(jsonObj2.getInt("cation"));

					list_guiBarItemBeansthree.add(guideBarItemBeanthree);
				}
				return list_guiBarItemBeansthree;

			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_guiBarItemBeansthree;
	}

	/**
	 * 导航栏二手商品--二手商品的cation抽取(三级)
	 * 
	 * @param str
	 * @return
	 */
	public List<SpinnerAreaBeanthree> parseSpinnerAreathree(String str) {
		// Same shape as parseSpinnerAreatwo, producing SpinnerAreaBeanthree.
		List<SpinnerAreaBeanthree> list_spinnerAreaBeansthree = new ArrayList<SpinnerAreaBeanthree>();
		try {
			boolean isnull = str.trim().equals("");
			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj2 = (JSONObject) jsonArray.opt(i);
					SpinnerAreaBeanthree spinnerAreaBeanthree = new SpinnerAreaBeanthree();
					// Each element must supply numeric "id" and "cation" values. A non-numeric one
					// ends parsing at that element, and the list built so far is returned.
					spinnerAreaBeanthree.setId(jsonObj2.getInt("id"));
					spinnerAreaBeanthree.setTitle(jsonObj2.getString("title"));
					spinnerAreaBeanthree.setCation(jsonObj2.getInt("cation"));
					list_spinnerAreaBeansthree.add(spinnerAreaBeanthree);
				}
				return list_spinnerAreaBeansthree;

			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_spinnerAreaBeansthree;
	}

	/**
	 * 导航栏二手商品--二手商品column(一级)
	 * 
	 * @param str
	 * @return
	 */
	public List<GuideBarItemBean> parseGuiBarItem(String str) {
		List<GuideBarItemBean> list_guiBarItemBeans = new ArrayList<GuideBarItemBean>();
		try {
			boolean isnull = str.trim().equals("");

			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray2 = json.getJSONArray("items");
				// A synthetic entry with id 0, title "全部" and an empty thumbnail is built here.
				// Its cation is never set, so it keeps the bean's default.
				GuideBarItemBean guiBarItemBeant = new GuideBarItemBean();
				guiBarItemBeant.setId(0);
				guiBarItemBeant.setTitle("全部");
				guiBarItemBeant.setThumbnail("");
				// The synthetic entry is added only after "items" has been found and before the
				// loop, so it always sits at index 0. Four server elements give a list of five,
				// and an empty array still gives one. If "items" is missing, the list stays empty.
				list_guiBarItemBeans.add(guiBarItemBeant);
				for (int i = 0; i < jsonArray2.length(); i++) {

					JSONObject jsonObj2 = (JSONObject) jsonArray2.opt(i);
					GuideBarItemBean guiBarItemBean = new GuideBarItemBean();
					guiBarItemBean.setId(jsonObj2.getInt("id"));
					guiBarItemBean.setTitle(jsonObj2.getString("title"));
					// This level also reads "thumbnail", which the second- and third-level bar
					// parsers do not, so a first-level element without it ends the parse.
					guiBarItemBean.setThumbnail(jsonObj2.getString("thumbnail"));
					guiBarItemBean.setCation(jsonObj2.getInt("cation"));

					list_guiBarItemBeans.add(guiBarItemBean);
				}
				return list_guiBarItemBeans;

			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_guiBarItemBeans;
	}

	/**
	 * 导航栏二手商品--二手商品的列表
	 * 
	 * @param str
	 * @return
	 */
	public List<NewTradeListItemBean> parseNewTradeListItem(String str) {
		List<NewTradeListItemBean> list_newTradeListItemBeans = new ArrayList<NewTradeListItemBean>();
		try {
			boolean isnull = str.trim().equals("");

			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
					NewTradeListItemBean newTradeListItemBean = new NewTradeListItemBean();
					newTradeListItemBean.setId(jsonObj.getInt("id"));
					newTradeListItemBean.setTitle(jsonObj.getString("title"));
					newTradeListItemBean.setThumbnail(jsonObj.getString("thumbnail"));
					// Price is kept as a string, so no numeric conversion or currency formatting
					// happens here. The member id is read as an integer.
					newTradeListItemBean.setPrice(jsonObj.getString("price"));
					newTradeListItemBean.setDigest(jsonObj.getString("digest"));
					newTradeListItemBean.setMembername(jsonObj.getString("membername"));
					newTradeListItemBean.setMemberid(jsonObj.getInt("memberid"));
					newTradeListItemBean.setAddTime(jsonObj.getString("addTime"));

					list_newTradeListItemBeans.add(newTradeListItemBean);
				}

				return list_newTradeListItemBeans;

			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_newTradeListItemBeans;
	}

	/**
	 * 导航栏二手商品--二手商品的侧边栏column
	 * 
	 * @param str
	 * @return
	 */
	public List<NewTradeCOLUMNItemBean> parseNewTradeCOLUMNItem(String str) {
		List<NewTradeCOLUMNItemBean> list_newTradeCOLUMNItemBeans = new ArrayList<NewTradeCOLUMNItemBean>();
		try {
			boolean isnull = str.trim().equals("");

			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
					NewTradeCOLUMNItemBean newTradeCOLUMNItemBean = new NewTradeCOLUMNItemBean();
					// The sidebar parsers for trades, to-buy posts and merchants all read id,
					// title and cation from flat "items". They differ only in the bean class they
					// fill.
					newTradeCOLUMNItemBean.setId(jsonObj.getInt("id"));
					newTradeCOLUMNItemBean.setTitle(jsonObj.getString("title"));
					newTradeCOLUMNItemBean.setCation(jsonObj.getInt("cation"));
					list_newTradeCOLUMNItemBeans.add(newTradeCOLUMNItemBean);
				}
				return list_newTradeCOLUMNItemBeans;

			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_newTradeCOLUMNItemBeans;
	}

	/**
	 * 导航栏二手商品--二手商品的详细内容
	 * 
	 * @param str
	 * @return
	 */
	public ProdetailBean parseProdetail(String str) {
		ProdetailBean prodetailBean = new ProdetailBean();
		try {
			boolean isnull = str.trim().equals("");
			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");
				// As in the other detail parsers, every element writes into one bean, so the last
				// element's id, title, price, content and addTime are kept.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
					prodetailBean.setId(jsonObj.getInt("id"));
					prodetailBean.setTitle(jsonObj.getString("title"));
					prodetailBean.setPrice(jsonObj.getString("price"));
					prodetailBean.setContent(jsonObj.getString("content"));
					prodetailBean.setAddTime(jsonObj.getString("addTime"));
				}

				// mthumb
				JSONArray mthumbArray = json.getJSONArray("mthumb");
				// The array is sized to the JSON array's length. With three thumb objects, indexes
				// 0 to 2 each take that object's "thumb" string, and an empty "mthumb" gives a
				// zero-length array.
				String[] stringmthumb = new String[mthumbArray.length()];
				for (int j = 0; j < mthumbArray.length(); j++) {
					JSONObject mthumbJsonObj = (JSONObject) mthumbArray.opt(j);
					stringmthumb[j] = mthumbJsonObj.getString("thumb");
				}
				prodetailBean.setMthumb(stringmthumb);

				// gs_id, gsName and gstel sit at the top level of the response. They are read only
				// after "mthumb" has been parsed, so a missing "mthumb" leaves them unset.
				prodetailBean.setGs_id(json.getInt("gs_id"));
				prodetailBean.setGsName(json.getString("gsName"));
				prodetailBean.setGstel(json.getString("gstel"));

				// pinglun
				JSONArray pinglunJsonArray = json.getJSONArray("comments");
				// The comment list is built completely before it is attached. If the third comment
				// is malformed, the exception skips setListCommentItemBeans, and the bean has no
				// comment list at all rather than a partial one.
				List<CommentItemBean> list_commentItemBeans = new ArrayList<CommentItemBean>();

				for (int pinglun = 0; pinglun < pinglunJsonArray.length(); pinglun++) {
					JSONObject commentJsonObj = (JSONObject) pinglunJsonArray.opt(pinglun);
					CommentItemBean commentItemBean = new CommentItemBean();
					// Comment entries here use the same five keys that parseCommentItemBeans reads
					// from the same "comments" array.
					commentItemBean.setId(commentJsonObj.getInt("id"));
					commentItemBean.setContent(commentJsonObj.getString("content"));
					commentItemBean.setMailbox(commentJsonObj.getString("mailbox"));
					commentItemBean.setThumbnail(commentJsonObj.getString("thumbnail"));
					commentItemBean.setAddTime(commentJsonObj.getString("addTime"));
					list_commentItemBeans.add(commentItemBean);
				}
				prodetailBean.setListCommentItemBeans(list_commentItemBeans);

				return prodetailBean;
			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return prodetailBean;
	}

	/**
	 * 导航栏求购消息--求购消息的列表
	 * 
	 * @param str
	 * @return
	 */
	public List<NewTobuyListItemBean> parseNewTobuyListItem(String str) {
		List<NewTobuyListItemBean> list_newTobuyListItemBeans = new ArrayList<NewTobuyListItemBean>();
		try {
			boolean isnull = str.trim().equals("");
			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
					NewTobuyListItemBean newTobuyListItemBean = new NewTobuyListItemBean();
					// Each list item already carries contact, content and tel, so the list holds
					// the same fields as the detail view for to-buy posts.
					newTobuyListItemBean.setId(jsonObj.getInt("id"));
					newTobuyListItemBean.setTypeId(jsonObj.getInt("typeId"));
					newTobuyListItemBean.setTitle(jsonObj.getString("title"));
					newTobuyListItemBean.setDigest(jsonObj.getString("digest"));
					newTobuyListItemBean.setContact(jsonObj.getString("contact"));
					newTobuyListItemBean.setContent(jsonObj.getString("content"));
					newTobuyListItemBean.setThumbnail(jsonObj.getString("thumbnail"));
					newTobuyListItemBean.setTel(jsonObj.getString("tel"));
					newTobuyListItemBean.setAddTime(jsonObj.getString("addTime"));

					list_newTobuyListItemBeans.add(newTobuyListItemBean);
				}

				return list_newTobuyListItemBeans;

			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_newTobuyListItemBeans;
	}

	/**
	 * 导航栏求购信息--求购信息的侧边栏column
	 * 
	 * @param str
	 * @return
	 */
	public List<NewTobuyCOLUMNItemBean> parseNewTobuyCOLUMNItem(String str) {
		List<NewTobuyCOLUMNItemBean> list_newTobuyCOLUMNItemBeans = new ArrayList<NewTobuyCOLUMNItemBean>();
		try {
			boolean isnull = str.trim().equals("");

			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
					NewTobuyCOLUMNItemBean newTobuyCOLUMNItemBean = new NewTobuyCOLUMNItemBean();
					// Same shape as the other sidebar parsers: a flat "items" array of id, title
					// and cation.
					newTobuyCOLUMNItemBean.setId(jsonObj.getInt("id"));
					newTobuyCOLUMNItemBean.setTitle(jsonObj.getString("title"));
					newTobuyCOLUMNItemBean.setCation(jsonObj.getInt("cation"));
					list_newTobuyCOLUMNItemBeans.add(newTobuyCOLUMNItemBean);
				}
				return list_newTobuyCOLUMNItemBeans;

			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_newTobuyCOLUMNItemBeans;
	}

	/**
	 * 导航栏求购信息--求购信息column(二级)
	 * 
	 * @param str
	 * @return
	 */
	public List<GuideBarItemBeantwo> parseNewguiBar(String str) {
		List<GuideBarItemBeantwo> list_newguiBar = new ArrayList<GuideBarItemBeantwo>();
		try {
			boolean isnull = str.trim().equals("");
			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject newjsonObj = (JSONObject) jsonArray.opt(i);
					GuideBarItemBeantwo guideBarItemBeantwo = new GuideBarItemBeantwo();
					// Produces the same bean type and reads the same keys as parseGuiBarItemtwo,
					// and likewise adds no "全部" entry.
					guideBarItemBeantwo.setId(newjsonObj.getInt("id"));
					guideBarItemBeantwo.setTitle(newjsonObj.getString("title"));
					guideBarItemBeantwo.setCation(newjsonObj.getInt("cation"));
					list_newguiBar.add(guideBarItemBeantwo);
				}
				return list_newguiBar;

			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_newguiBar;
	}

	/**
	 * 导航栏求购信息--求购信息column(三级)
	 * 
	 * @param str
	 * @return
	 */
	public List<GuideBarItemBeanthree> parseNewguiBarthree(String str) {
		List<GuideBarItemBeanthree> list_newguiBarthree = new ArrayList<GuideBarItemBeanthree>();
		try {
			boolean isnull = str.trim().equals("");
			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject newthreejsonObj = (JSONObject) jsonArray.opt(i);
					GuideBarItemBeanthree guideBarItemBeanthree = new GuideBarItemBeanthree();
					// Third-level bar entries for to-buy posts read the same three keys as
					// parseGuiBarItemthree.
					guideBarItemBeanthree.setId(newthreejsonObj.getInt("id"));
					guideBarItemBeanthree.setTitle(newthreejsonObj.getString("title"));
					guideBarItemBeanthree.setCation(newthreejsonObj.getInt("cation"));
					list_newguiBarthree.add(guideBarItemBeanthree);
				}
				return list_newguiBarthree;

			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_newguiBarthree;
	}

	/**
	 * 导航栏求购信息--求购信息的详细内容
	 * 
	 * @param str
	 * @return
	 */
	public NewTobuyInforDetailBean parseNewTobuyInforDetail(String str) {
		NewTobuyInforDetailBean newTobuyInforDetailBean = new NewTobuyInforDetailBean();
		try {
			boolean isnull = str.trim().equals("");
			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");
				// Only the first element is used, and any later ones are ignored. On an empty
				// array, opt(0) returns null and the next line throws NullPointerException. The
				// silent catch absorbs it, so the caller gets a bean with default values and no
				// log output.
				JSONObject jsonObj = (JSONObject) jsonArray.opt(0);
				newTobuyInforDetailBean.setId(jsonObj.getInt("id"));
				newTobuyInforDetailBean.setTypeId(jsonObj.getInt("typeId"));
				newTobuyInforDetailBean.setTitle(jsonObj.getString("title"));
				newTobuyInforDetailBean.setDigest(jsonObj.getString("digest"));
				newTobuyInforDetailBean.setContent(jsonObj.getString("content"));
				newTobuyInforDetailBean.setThumbnail(jsonObj.getString("thumbnail"));
				newTobuyInforDetailBean.setContact(jsonObj.getString("contact"));
				newTobuyInforDetailBean.setTel(jsonObj.getString("tel"));
				newTobuyInforDetailBean.setAddTime(jsonObj.getString("addTime"));
				return newTobuyInforDetailBean;
			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return newTobuyInforDetailBean;
	}

	/**
	 * 解析厂商消息--商户列表
	 * 
	 * @param str
	 * @return
	 */
	public List<MerchantListItemBean> parseMerchantListItem(String str) {
		List<MerchantListItemBean> list_merchMerchantListItemBeans = new ArrayList<MerchantListItemBean>();
		try {
			boolean isnull = str.trim().equals("");
			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
					MerchantListItemBean merchantListItemBean = new MerchantListItemBean();
					merchantListItemBean.setId(jsonObj.getInt("id"));
					// "avip" is read twice: as an int for setVipId and again as a string for
					// setAvip on line 786. A non-numeric "avip" therefore fails here, before the
					// string copy is made.
					merchantListItemBean.setVipId(jsonObj.getInt("avip"));
					merchantListItemBean.setCompany(jsonObj.getString("company"));
					// The key is spelled "Proquty" with a capital P, and it must match the server
					// exactly because JSON keys are case-sensitive.
					merchantListItemBean.setProquty(jsonObj.getInt("Proquty"));
					merchantListItemBean.setMailbox(jsonObj.getString("mailbox"));
					merchantListItemBean.setThumbnail(jsonObj.getString("thumbnail"));
					merchantListItemBean.setSheng(jsonObj.getString("sheng"));
					merchantListItemBean.setShi(jsonObj.getString("shi"));
					merchantListItemBean.setContact(jsonObj.getString("contact"));
					merchantListItemBean.setTel(jsonObj.getString("tel"));
					merchantListItemBean.setFax(jsonObj.getString("fax"));
					// The server key is "abstract", stored through setAbstracts.
					merchantListItemBean.setAbstracts(jsonObj.getString("abstract"));
					merchantListItemBean.setMobile(jsonObj.getString("mobile"));
					merchantListItemBean.setMail(jsonObj.getString("mail"));
					merchantListItemBean.setQq(jsonObj.getString("qq"));
					merchantListItemBean.setWebsite(jsonObj.getString("website"));
					merchantListItemBean.setAddress(jsonObj.getString("address"));
					merchantListItemBean.setAvip(jsonObj.getString("avip"));
					merchantListItemBean.setAddTime(jsonObj.getString("addTime"));

					list_merchMerchantListItemBeans.add(merchantListItemBean);
				}
				return list_merchMerchantListItemBeans;
			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_merchMerchantListItemBeans;
	}

	/**
	 * 解析厂商消息--商户列表的侧边栏
	 * 
	 * @param str
	 * @return
	 */
	public List<MerchantCOLUMNItemBean> parseMerchantCOLUMNItem(String str) {
		List<MerchantCOLUMNItemBean> list_merchMerchantCOLUMNItemBeans = new ArrayList<MerchantCOLUMNItemBean>();
		try {
			boolean isnull = str.trim().equals("");

			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
					MerchantCOLUMNItemBean merchantCOLUMNItemBean = new MerchantCOLUMNItemBean();
					// Reads id, cation and title, the same trio as the news sidebar in
					// parseNewsCOLUMNItemBeans.
					merchantCOLUMNItemBean.setId(jsonObj.getInt("id"));
					merchantCOLUMNItemBean.setCation(jsonObj.getInt("cation"));
					merchantCOLUMNItemBean.setTitle(jsonObj.getString("title"));
					list_merchMerchantCOLUMNItemBeans.add(merchantCOLUMNItemBean);
				}
				return list_merchMerchantCOLUMNItemBeans;

			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_merchMerchantCOLUMNItemBeans;
	}

	/**
	 * 解析信用认证
	 * 
	 * @param str
	 * @return
	 */
	public CertiBean parseCerti(String str) {
		CertiBean certiBean = new CertiBean();

		try {
			boolean isnull = str.trim().equals("");
			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");

				// Like parseNewTobuyInforDetail, only the first element is read. An empty array
				// leads to a silently caught NullPointerException and a bean with default fields.
				JSONObject certijsonObj = (JSONObject) jsonArray.opt(0);
				certiBean.setId(certijsonObj.getInt("id"));
				certiBean.setWebappname(certijsonObj.getString("webappname"));
				certiBean.setCertification(certijsonObj.getString("certification"));
				certiBean.setRecordpeople(certijsonObj.getString("recordpeople"));
				certiBean.setRecordof(certijsonObj.getString("recordof"));

				return certiBean;
			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return certiBean;
	}

	/**
	 * 解析【关于我们】页面联系方式
	 * 
	 * @param str
	 * @return
	 */
	public AboutBean parseAbout(String str) {
		AboutBean aboutBean = new AboutBean();
		try {
			boolean isnull = str.trim().equals("");
			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");

				// Each element overwrites the same bean, so with several elements only the last
				// one's contact details survive.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject aboutjsonObj = (JSONObject) jsonArray.opt(i);
					aboutBean.setId(aboutjsonObj.getInt("id"));
					aboutBean.setTitle(aboutjsonObj.getString("title"));
					aboutBean.setCompname(aboutjsonObj.getString("compname"));
					aboutBean.setContent(aboutjsonObj.getString("content"));
					aboutBean.setName(aboutjsonObj.getString("name"));
					aboutBean.setWebsite(aboutjsonObj.getString("website"));
					aboutBean.setMobile(aboutjsonObj.getString("mobile"));
					aboutBean.setTel(aboutjsonObj.getString("tel"));
					aboutBean.setFax(aboutjsonObj.getString("fax"));
					aboutBean.setQq(aboutjsonObj.getString("qq"));
					aboutBean.setMail(aboutjsonObj.getString("mail"));
					aboutBean.setAddress(aboutjsonObj.getString("address"));
					aboutBean.setZip(aboutjsonObj.getString("zip"));
				}
				return aboutBean;
			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return aboutBean;
	}

	/**
	 * 解析MapDepot地图仓库
	 * 
	 * @param str
	 * @return
	 */
	public List<MapDepotItemBean> parseMapdepot(String str) {
		List<MapDepotItemBean> list_mapDepotItemBeans = new ArrayList<MapDepotItemBean>();
		try {
			boolean isnull = str.trim().equals("");
			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj = (JSONObject) jsonArray.opt(i);
					MapDepotItemBean mapDepotItemBean = new MapDepotItemBean();
					mapDepotItemBean.setId(jsonObj.getInt("id"));
					mapDepotItemBean.setTitle(jsonObj.getString("title"));
					mapDepotItemBean.setThumbnail(jsonObj.getString("thumbnail"));
					// typeId is read as an integer between two string fields. A non-numeric typeId
					// therefore stops the parse after title and thumbnail have been set on a bean
					// that is never added.
					mapDepotItemBean.setTypeId(jsonObj.getInt("typeId"));
					mapDepotItemBean.setDigest(jsonObj.getString("digest"));
					mapDepotItemBean.setAddTime(jsonObj.getString("addTime"));

					list_mapDepotItemBeans.add(mapDepotItemBean);
				}
				return list_mapDepotItemBeans;
			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_mapDepotItemBeans;
	}

	/**
	 * 解析轮播的后台数据
	 * 
	 * @param str
	 * @return
	 */
	public List<PosterBean> parsePosterBeans(String str) {
		List<PosterBean> list_posterBeans = new ArrayList<PosterBean>();
		try {
			boolean isnull = str.trim().equals("");
			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject posterJsonObject = (JSONObject) jsonArray.opt(i);
					PosterBean posterBean = new PosterBean();
					posterBean.setId(posterJsonObject.getInt("id"));
					posterBean.setTitle(posterJsonObject.getString("title"));
					posterBean.setThumbnail(posterJsonObject.getString("thumbnail"));
					// "lurl" selects how "url" is read. The value is stored first and then read
					// back through the getter to choose the branch.
					posterBean.setLurl(posterJsonObject.getInt("lurl"));

					// With lurl 0, "url" must be a nested object. Its "name" is required, so a
					// missing name throws and ends the parse with the posters gathered so far.
					if (posterBean.getLurl() == 0) {
						PosterBean.URLBean urlBean = posterBean.new URLBean();
						urlBean.setName(posterJsonObject.getJSONObject("url").getString("name"));
						// optString returns an empty string when "id" is absent, so the id is set
						// only when the key exists. A present but non-numeric id still makes
						// getInt throw.
						if (!posterJsonObject.getJSONObject("url").optString("id").equals("")) {
							urlBean.setId(posterJsonObject.getJSONObject("url").getInt("id"));
						}
						posterBean.setUrl(urlBean);

					} else if (posterBean.getLurl() == 1) {
						// With lurl 1, "url" is read as plain text. Any other lurl value sets
						// neither url field, and the poster is still added.
						posterBean.setUrlString(posterJsonObject.getString("url"));
					}

					list_posterBeans.add(posterBean);
				}
				return list_posterBeans;

			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_posterBeans;
	}

	/**
	 * 解析第二页面的轮播
	 * 
	 * @param str
	 * @return
	 */
	public List<PosterBeantwo> parsePosterBeanstwo(String str) {
		List<PosterBeantwo> list_posterBeanstwo = new ArrayList<PosterBeantwo>();
		try {
			boolean isnull = str.trim().equals("");
			if (!isnull) {
				JSONObject json = new JSONObject(str);
				// This parser reads "newsitems" instead of "items", so an ordinary items response
				// yields an empty list here.
				JSONArray jsonArray = json.getJSONArray("newsitems");

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject posterJsonObject = (JSONObject) jsonArray.opt(i);
					PosterBeantwo posterBeantwo = new PosterBeantwo();
					posterBeantwo.setId(posterJsonObject.getInt("id"));
					posterBeantwo.setTitle(posterJsonObject.getString("title"));
					posterBeantwo.setThumbnail(posterJsonObject.getString("thumbnail"));
					posterBeantwo.setDigest(posterJsonObject.getString("digest"));

					list_posterBeanstwo.add(posterBeantwo);
				}
				return list_posterBeanstwo;

			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_posterBeanstwo;
	}

	/**
	 * 解析商户详情
	 * 
	 * @param str
	 * @return
	 */
	public CompanyDetailBean parseCompanyDetailBean(String str) {
		CompanyDetailBean companyDetailBean = new CompanyDetailBean();
		try {
			boolean isnull = str.trim().equals("");
			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray jsonArray = json.getJSONArray("items");
				// Top-level company fields come from "items", and the last element overwrites
				// earlier ones in the single bean.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jObject = (JSONObject) jsonArray.opt(i);
					companyDetailBean.setId(jObject.getInt("id"));
					companyDetailBean.setCompany(jObject.getString("company"));
					companyDetailBean.setMailbox(jObject.getString("mailbox"));
					companyDetailBean.setThumbnail(jObject.getString("thumbnail"));
					companyDetailBean.setSheng(jObject.getString("sheng"));
					companyDetailBean.setShi(jObject.getString("shi"));
					companyDetailBean.setContact(jObject.getString("contact"));
					companyDetailBean.setTel(jObject.getString("tel"));
					companyDetailBean.setFax(jObject.getString("fax"));
					companyDetailBean.setAbstracts(jObject.getString("abstract"));
					companyDetailBean.setMobile(jObject.getString("mobile"));
					companyDetailBean.setMail(jObject.getString("mail"));
					companyDetailBean.setQq(jObject.getString("qq"));
					companyDetailBean.setWebsite(jObject.getString("website"));
					companyDetailBean.setAddress(jObject.getString("address"));
					companyDetailBean.setScore(jObject.getInt("score"));
					// Here "avip" is read only as an integer, unlike parseMerchantListItem.
					// "score" is also an integer, so non-numeric values for either end the parse.
					companyDetailBean.setAvip(jObject.getInt("avip"));
					companyDetailBean.setAddTime(jObject.getString("addTime"));
				}

				// 解析Pmthumb
				JSONArray PmthumbArray = json.getJSONArray("pmthumb");
				// The product thumbnails and the to-buy posts below are top-level arrays read
				// after "items". A missing "pmthumb" also prevents "pmbuy" from being parsed.
				List<CompanyDetailBean.PmthumbBean> list_pmthumb = new ArrayList<CompanyDetailBean.PmthumbBean>();
				for (int j = 0; j < PmthumbArray.length(); j++) {
					// PmthumbBean is an inner class, so each instance is created through
					// companyDetailBean and is bound to that bean.
					CompanyDetailBean.PmthumbBean pmthumbBean = companyDetailBean.new PmthumbBean();
					JSONObject pmthumbJsonObject = (JSONObject) PmthumbArray.opt(j);
					pmthumbBean.setId(pmthumbJsonObject.getInt("id"));
					pmthumbBean.setTitle(pmthumbJsonObject.getString("title"));
					pmthumbBean.setThumbnail(pmthumbJsonObject.getString("thumbnail"));
					pmthumbBean.setPrice(pmthumbJsonObject.getString("price"));
					pmthumbBean.setDigest(pmthumbJsonObject.getString("digest"));
					list_pmthumb.add(pmthumbBean);
				}
				companyDetailBean.setPmthumb(list_pmthumb);

				// 解析Pmbuy

				JSONArray PmbuyArray = json.getJSONArray("pmbuy");
				// Like the comment list in parseProdetail, this list is attached only after every
				// entry has parsed. A bad entry leaves the pmbuy list unset instead of partly
				// filled.
				List<CompanyDetailBean.PmbuyBean> list_pmbuy = new ArrayList<CompanyDetailBean.PmbuyBean>();
				for (int k = 0; k < PmbuyArray.length(); k++) {
					CompanyDetailBean.PmbuyBean pmbuyBean = companyDetailBean.new PmbuyBean();
					JSONObject pmbuyJsonObject = (JSONObject) PmbuyArray.opt(k);
					pmbuyBean.setId(pmbuyJsonObject.getInt("id"));
					pmbuyBean.setTitle(pmbuyJsonObject.getString("title"));
					pmbuyBean.setTel(pmbuyJsonObject.getString("tel"));
					pmbuyBean.setContact(pmbuyJsonObject.getString("contact"));
					list_pmbuy.add(pmbuyBean);
				}
				companyDetailBean.setPmbuy(list_pmbuy);

				return companyDetailBean;
			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return companyDetailBean;
	}

	/**
	 * 解析厂商消息的导航栏信息
	 * 
	 * @param str
	 * @return
	 */
	public List<MerChantGuideBarItem> parseMerChantGuideBarItems(String str) {
		List<MerChantGuideBarItem> list_merChantGuideBarItems = new ArrayList<MerChantGuideBarItem>();
		try {
			boolean isnull = str.trim().equals("");
			if (!isnull) {
				JSONObject json = new JSONObject(str);
				JSONArray merchanJsonArray = json.getJSONArray("items");
				// As in parseGuiBarItem, a synthetic "全部" entry with id 0 and an empty thumbnail
				// is placed first. Its parentId and cation are never set.
				MerChantGuideBarItem merChantGuideBarItemt = new MerChantGuideBarItem();
				merChantGuideBarItemt.setId(0);
				merChantGuideBarItemt.setTitle("全部");
				merChantGuideBarItemt.setThumbnail("");
				// The synthetic entry is added after "items" is found and before the loop, so
				// three server elements give four entries and an empty array gives one.
				list_merChantGuideBarItems.add(merChantGuideBarItemt);
				for (int i = 0; i < merchanJsonArray.length(); i++) {
					JSONObject jsonObj = (JSONObject) merchanJsonArray.opt(i);
					MerChantGuideBarItem merChantGuideBarItem = new MerChantGuideBarItem();
					merChantGuideBarItem.setId(jsonObj.getInt("id"));
					merChantGuideBarItem.setTitle(jsonObj.getString("title"));
					// Each element carries its parent's id in "parentId". The list stays flat,
					// with no tree built here.
					merChantGuideBarItem.setParentId(jsonObj.getInt("parentId"));
					merChantGuideBarItem.setThumbnail(jsonObj.getString("thumbnail"));
					merChantGuideBarItem.setCation(jsonObj.getInt("cation"));

					list_merChantGuideBarItems.add(merChantGuideBarItem);
				}
				return list_merChantGuideBarItems;
			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		return list_merChantGuideBarItems;
	}

	/**
	 * 解析上拉的评论
	 * 
	 * @param str
	 * @return
	 */
	public List<CommentItemBean> parseCommentItemBeans(String str) {
		List<CommentItemBean> list_commentItemBeans = new ArrayList<CommentItemBean>();
		try {
			boolean isnull = str.trim().equals("");
			if (!isnull) {
				JSONObject json = new JSONObject(str);
				// Reads only the "comments" array, so it accepts the same comment shape that
				// parseProdetail reads as part of a product detail response.
				JSONArray pinglunJsonarray = json.getJSONArray("comments");
				for (int i = 0; i < pinglunJsonarray.length(); i++) {
					JSONObject jsonObj = (JSONObject) pinglunJsonarray.opt(i);
					CommentItemBean commentItemBean = new CommentItemBean();
					commentItemBean.setId(jsonObj.getInt("id"));
					commentItemBean.setContent(jsonObj.getString("content"));
					commentItemBean.setMailbox(jsonObj.getString("mailbox"));
					commentItemBean.setThumbnail(jsonObj.getString("thumbnail"));
					commentItemBean.setAddTime(jsonObj.getString("addTime"));
					list_commentItemBeans.add(commentItemBean);
				}
				return list_commentItemBeans;
			}
		} catch (JSONException e) {
			e.printStackTrace();

		} catch (Exception ex) {
		}
		// As everywhere in this class, null, blank, malformed or partly malformed input returns
		// this list rather than null, possibly partly filled.
		return list_commentItemBeans;
	}
}
