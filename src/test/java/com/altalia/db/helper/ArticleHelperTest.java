package com.altalia.db.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.altalia.db.bean.ArticleDraftBean;
import com.altalia.other.app.FangApp;
import com.altalia.response.article.ArticleBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** An article draft is stored, found again by its title, saved over in place and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FangApp.class)
public class ArticleHelperTest {

    @Test
    public void draftIsStoredFoundByTitleUpdatedAndDeleted() {
        FangApp app = (FangApp) RuntimeEnvironment.getApplication();
        ArticleBean article = new ArticleBean();
        article.setTitle("Lake camp");
        article.setContent("first text");
        article.setTags(new String[]{"camp", "lake"});
        ArticleHelper.saveDraft(app, article);

        ArticleDraftBean draft = ArticleHelper.getArticleFormTitleAndContent(app, "Lake camp", "other text");
        assertNotNull(draft);
        assertEquals("camp,lake", draft.getTags());

        // saving again with the same title replaces the draft instead of adding one
        article.setContent("second text");
        ArticleHelper.saveDraft(app, article);
        List<ArticleDraftBean> all = ArticleHelper.getAllArticleDraft(app);
        assertEquals(1, all.size());

        ArticleBean back = ArticleHelper.draftToArticle(ArticleHelper.getArticleFormId(app, draft.getId()));
        assertEquals("second text", back.getContent());
        assertArrayEquals(new String[]{"camp", "lake"}, back.getTags());

        ArticleHelper.deleteArticleDraft(app, draft);
        assertNull(ArticleHelper.getArticleFormId(app, draft.getId()));
    }

    @Test
    public void postersAreKeptAsOneCommaSeparatedString() {
        ArticleDraftBean draft = new ArticleDraftBean();
        draft.setPoster(new String[]{"a.jpg", "b.jpg"});
        assertEquals("a.jpg,b.jpg", draft.getPoster());
        draft.setPoster(new String[0]);
        assertNull(draft.getPoster());
    }
}
