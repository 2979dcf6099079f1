package app.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import app.data.model.DownloadInfo;

import com.telvovex.appcenter.database.DownloadInfoDataBase;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The download records as the app keeps them: DownloadInfoDataBase and its generated DAO. */
@RunWith(RobolectricTestRunner.class)
public class DownloadInfoDaoImplTest {

    private Context context;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        DownloadInfoDataBase.instance = null;
    }

    @After
    public void close() {
        DownloadInfoDataBase.getInstance(context).close();
        DownloadInfoDataBase.instance = null;
    }

    private static DownloadInfo row(String packageName, int status) {
        DownloadInfo info = new DownloadInfo();
        info.packageName = packageName;
        info.name = "game " + packageName;
        info.status = status;
        info.size = 1024;
        info.pausable = false;
        return info;
    }

    private DownloadInfoDaoImpl dao() {
        return (DownloadInfoDaoImpl) DownloadInfoDataBase.getInstance(context).getDownloadInfoDao();
    }

    @Test
    public void rowsAreSavedReadUpdatedAndDeleted() {
        dao().insertAdapter.insert(row("com.a", 1));
        dao().insertAdapter.insert(row("com.b", 1));

        // reopened from the file: the schema check of the generated open helper passes
        DownloadInfoDataBase.getInstance(context).close();
        DownloadInfoDataBase.instance = null;
        List<DownloadInfo> all = dao().getAll();
        assertEquals(2, all.size());
        DownloadInfo first = all.get(0);
        assertNotNull(first.rowId);
        assertEquals("com.a", first.packageName);
        assertEquals("game com.a", first.name);
        assertEquals(1024, first.size);
        assertFalse(first.pausable);

        dao().updateStateByPackageName("com.a", 5);
        all = dao().getAll();
        assertEquals(5, all.get(0).status);
        assertEquals(1, all.get(1).status);

        dao().deleteByState(5);
        all = dao().getAll();
        assertEquals(1, all.size());
        assertEquals("com.b", all.get(0).packageName);
    }
}
