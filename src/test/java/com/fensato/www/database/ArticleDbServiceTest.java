/*
 * Runs the article draft store against the shared greenDAO database: drafts go in through
 * ArticleDbService, the newest is read back, and deleting walks back through older drafts until
 * none is left. A second case runs the schema upgrade step in place on the open database and
 * checks the draft is still there.
 */
package com.fensato.www.database;

import com.fensato.www.database.bean.ArticleBean;
import com.fensato.www.db.greendao.DaoMaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ArticleDbServiceTest {

    @Test
    public void draftsAreKeptTheLatestReadBackAndDeleted() {
        ArticleDbService service = new ArticleDbService();
        service.insertArticle(new ArticleBean(null, "first", "a", "", "美妆", "1"));
        ArticleBean second = new ArticleBean(null, "second", "b", "", "穿搭", "3");
        // The id returned by the insert is compared with the id read back, so the latest draft is
        // known to be this exact row.
        long id = service.insertArticle(second);

        ArticleBean latest = service.getLatestArticle();
        assertEquals("second", latest.getTitle());
        assertEquals(id, (long) latest.getId());

        service.deleteArticle(latest);
        assertEquals("first", service.getLatestArticle().getTitle());
        service.deleteArticle(service.getLatestArticle());
        // With both drafts deleted, the service answers null rather than failing.
        assertNull(service.getLatestArticle());
    }

    @Test
    public void aDraftOutlivesAnUpgradeOfTheSchema() {
        ArticleDbService service = new ArticleDbService();
        service.insertArticle(new ArticleBean(null, "draft", "a", "", "美妆", "1"));
        // Runs the upgrade from the current schema version to the next on the same database the
        // DbManager session already holds, so the read below goes through that session.
        new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "ZMT.db", null).onUpgrade(
                DbManager.getInstance().getDaoSession().getDatabase(), DaoMaster.SCHEMA_VERSION, DaoMaster.SCHEMA_VERSION + 1);

        assertEquals("draft", service.getLatestArticle().getTitle());
    }
}
