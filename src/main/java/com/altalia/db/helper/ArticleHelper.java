/*
 * Stores article drafts through the ArticleDraftBeanDao that FangApp supplies, and converts
 * between the stored ArticleDraftBean and the ArticleBean. Each method fetches the DAO first and
 * returns quietly (null or nothing) when the DAO or the input is missing. saveDraft is the main
 * path: it looks up an existing draft by draft id, or else by equal title or content. It then
 * copies the article's fields onto that draft and hands it to updateArticleDraft, which inserts
 * when the draft has no id yet and updates otherwise. draftToArticle reverses the copy, splitting
 * the comma-joined tags and parsing the numeric fields that were stored as strings.
 */
package com.altalia.db.helper;

import android.text.TextUtils;

import com.altalia.db.bean.ArticleDraftBean;
import com.altalia.db.bean.ArticleDraftBeanDao;
import com.altalia.other.app.FangApp;
import com.altalia.response.article.ArticleBean;
import com.altalia.utils.EasyLog;
import com.altalia.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public final class ArticleHelper {

	/*******************************文章草稿****************************************/

	/**
	 * 文章草稿表-插入或更新文章草稿
	 *
	 * @param draftBean
	 */
	public static void updateArticleDraft(FangApp myApplication, ArticleDraftBean draftBean) {
		// The DAO is fetched from the application on every call and may be null, in which case
		// nothing is written.
		ArticleDraftBeanDao articleDraftBeanDao = myApplication.getArticleDraftBeanDao();

		if (articleDraftBeanDao == null || draftBean == null) return;


		// A null id marks a draft that was never stored; greenDAO's insert puts the new row id on
		// the bean, so saving the same object again updates that row.
		if (draftBean.getId() == null) {
			articleDraftBeanDao.insert(draftBean);
		} else {
			// Only update failures are caught and logged; an exception thrown by insert reaches
			// the caller.
			try {
				articleDraftBeanDao.update(draftBean);
			} catch (Throwable e) {
				EasyLog.e("update article------Error " + e.getLocalizedMessage());
			}
		}
	}

	public static void updateArticleDraft(FangApp myApplication, List<ArticleDraftBean> articalDraftList) {
		ArticleDraftBeanDao articleDraftBeanDao = myApplication.getArticleDraftBeanDao();
		if (articleDraftBeanDao == null || ListUtils.isEmpty(articalDraftList)) return;
		try {
			// updateInTx writes the whole list in one transaction; any error is logged and not
			// rethrown, so the caller gets no signal.
			articleDraftBeanDao.updateInTx(articalDraftList);
		} catch (Throwable e) {
			EasyLog.e("update article------Error " + e.getLocalizedMessage());
		}

	}

	public static ArticleDraftBean getArticleFormId(FangApp myApplication, long id) {
		ArticleDraftBeanDao articleDraftBeanDao = myApplication.getArticleDraftBeanDao();
		// An id of -1 means no draft and returns null without querying; load also returns null for
		// an id that has no row.
		if (articleDraftBeanDao == null || id == -1) return null;

		ArticleDraftBean draftBean = articleDraftBeanDao.load(id);
		if (draftBean == null) {
			return null;
		} else {
			return draftBean;
		}
	}

	/**
	 * 文章草稿表-按标题或内容获取文章草稿
	 *
	 * @param title
	 * @param content
	 */
	public static ArticleDraftBean getArticleFormTitleAndContent(FangApp myApplication, String title, String content) {
		ArticleDraftBeanDao articleDraftBeanDao = myApplication.getArticleDraftBeanDao();
		// Both title and content must be non-empty; otherwise the method returns null.
		if (articleDraftBeanDao == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) return null;

		// Matches rows whose title equals title OR whose content equals content, so a draft that
		// shares only one of them counts; no ordering is set, so when several rows match, the
		// first row returned is chosen.
		List<ArticleDraftBean> drafts = articleDraftBeanDao.getSession().queryBuilder(ArticleDraftBean.class).whereOr(ArticleDraftBeanDao.Properties.Title.eq(title), ArticleDraftBeanDao.Properties.Content.eq(content)).build().list();
		if (ListUtils.isEmpty(drafts)) {
			return null;
		} else {
			return drafts.get(0);
		}
	}

	/**
	 * 文章草稿表-删除文章草稿
	 *
	 * @param draftBean
	 */
	public static void deleteArticleDraft(FangApp myApplication, ArticleDraftBean draftBean) {
		ArticleDraftBeanDao articleDraftBeanDao = myApplication.getArticleDraftBeanDao();
		if (draftBean == null || articleDraftBeanDao == null) return;
		// Deletes the row by the bean's id.
		articleDraftBeanDao.delete(draftBean);
	}

	/**
	 * 删除文章草稿集合
	 */
	public static void deleteArticleDraft(FangApp myApplication, ArrayList<ArticleDraftBean> articleDraftBeanArrayList) {
		ArticleDraftBeanDao articleDraftBeanDao = myApplication.getArticleDraftBeanDao();
		if (ListUtils.isEmpty(articleDraftBeanArrayList) || articleDraftBeanDao == null) return;
		// Removes all listed drafts in one transaction.
		articleDraftBeanDao.deleteInTx(articleDraftBeanArrayList);
	}

	/**
	 * 清空所有草稿
	 */
	public static void deleteAllArticleDraft(FangApp myApplication) {
		ArticleDraftBeanDao articleDraftBeanDao = myApplication.getArticleDraftBeanDao();
		if (articleDraftBeanDao == null) return;
		// Removes every draft row.
		articleDraftBeanDao.deleteAll();
	}

	/**
	 * 获取所有草稿
	 */
	public static List<ArticleDraftBean> getAllArticleDraft(FangApp myApplication) {
		ArticleDraftBeanDao articleDraftBeanDao = myApplication.getArticleDraftBeanDao();
		// Null means the DAO is missing; otherwise loadAll returns a list, which is empty when
		// there are no drafts.
		if (articleDraftBeanDao == null) return null;
		return articleDraftBeanDao.loadAll();
	}

	/**
	 * 删除与文章标题或内容对应的草稿
	 */
	public static void deleteDraftFromData(FangApp myApplication, ArticleBean articleBean) {
		// Deletes at most one draft, the first row matching the article's title or content.
		if (myApplication.getArticleDraftBeanDao() == null || articleBean == null) return;
		ArticleDraftBean articleDraft = getArticleFormTitleAndContent(myApplication, articleBean.getTitle(), articleBean.getContent());
		if (articleDraft == null) return;
		deleteArticleDraft(myApplication, articleDraft);
	}

	/**
	 * 保存或覆盖文章草稿
	 *
	 * @param articleBean
	 */
	public static void saveDraft(FangApp myApplication, ArticleBean articleBean) {
		ArticleDraftBean articleDraftBean;
		// articleBean must be non-null. A draft id takes priority over text matching, and a draft
		// id with no stored row leads to a new draft instead of a text match.
		if (articleBean.getDraft_id() != null) {
			articleDraftBean = getArticleFormId(myApplication, articleBean.getDraft_id());
		} else {
			articleDraftBean = getArticleFormTitleAndContent(myApplication, articleBean.getTitle(), articleBean.getContent());
		}
		// A new bean has a null id, so updateArticleDraft will insert it.
		if (articleDraftBean == null) {
			articleDraftBean = new ArticleDraftBean();
		}
		articleDraftBean.setTitle(articleBean.getTitle());
		articleDraftBean.setContent(articleBean.getContent());
		articleDraftBean.setPoster(articleBean.getPoster());
		// is_secret and cate_id are stored as text through String.valueOf, and draftToArticle
		// parses them back with Integer.parseInt.
		articleDraftBean.setIs_secret(String.valueOf(articleBean.getIs_secret()));
		// The save time is the current epoch milliseconds as a decimal string.
		articleDraftBean.setSave_time(String.valueOf(System.currentTimeMillis()));
		articleDraftBean.setCate_id(String.valueOf(articleBean.getCate_id()));
		String cate_name = articleBean.getCate_name();
		// An empty category name leaves the name already on a matched draft unchanged.
		if (!TextUtils.isEmpty(cate_name)) {
			articleDraftBean.setCate_name(cate_name);
		}
		String[] tags = articleBean.getTags();
		if (!ListUtils.isEmpty(tags)) {
			// Joins the tags with commas and no trailing separator, e.g. {"news","tech"} gives
			// "news,tech".
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < tags.length; i++) {
				if (i == tags.length - 1) {
					sb.append(tags[i]);
				} else {
					sb.append(tags[i]).append(",");
				}
			}
			articleDraftBean.setTags(sb.toString());
		} else {
			// No tags clears those of a matched draft, so removed tags do not come back.
			articleDraftBean.setTags(null);
		}
		updateArticleDraft(myApplication, articleDraftBean);
	}

	/**
	 * ArticleDraftBean转ArticleBean
	 */
	public static ArticleBean draftToArticle(ArticleDraftBean articleDraftBean) {
		// articleDraftBean must be non-null; each optional text field is copied only when
		// non-empty, so otherwise the ArticleBean keeps its own default.
		ArticleBean articleBean = new ArticleBean();
		articleBean.setDraft_id(articleDraftBean.getId());
		articleBean.setTitle(articleDraftBean.getTitle());
		articleBean.setContent(articleDraftBean.getContent());
		articleBean.setAllPosterList(articleDraftBean.getPoster());
		String is_secret = articleDraftBean.getIs_secret();
		if (!TextUtils.isEmpty(is_secret)) {
			// Reverses the String.valueOf in saveDraft; text that is not an integer makes parseInt
			// throw NumberFormatException.
			articleBean.setIs_secret(Integer.parseInt(is_secret));
		}
		String tags = articleDraftBean.getTags();
		if (!TextUtils.isEmpty(tags)) {
			// Splits the comma-joined form that saveDraft writes, e.g. "news,tech" gives
			// {"news","tech"}.
			articleBean.setTags(tags.split(","));
		}
		String cateId = articleDraftBean.getCate_id();
		if (!TextUtils.isEmpty(cateId)) {
			articleBean.setCate_id(Integer.parseInt(cateId));
		}
		String cateName = articleDraftBean.getCate_name();
		if (!TextUtils.isEmpty(cateName)) {
			articleBean.setCate_name(cateName);
		}
		return articleBean;
	}

}
