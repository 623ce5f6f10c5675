/*
 * Checks DateUtils, FileUtils and PreferenceStore under Robolectric. Times come from at(), and
 * zips come from zip(), written into the per-test TemporaryFolder. The file test follows one path
 * from missing, through create, replace and read, to deleting its folder. The preference test
 * writes several named files, then reads each one back.
 */
package com.hy.sfacer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The rules of the shared helpers that the jobs rest on: a daily report's expiry, the resource
 * zip's unpack and version file, and the preference files.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    /**
     * Each test gets a new empty folder that is deleted afterwards; newFile fails on a name that
     * already exists, so zip() can run only once per test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * clear() resets every field first, so seconds and milliseconds are zero and equal arguments
     * give equal millis; months are zero-based, hence the Calendar constants.
     */
    private static long at(int year, int month, int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day, hour, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void reportExpiresWhenTheLocalDayChanges() {
        // Midnight to 23:00 on 3 March is 23 hours apart yet not expired, while 23:00 to midnight
        // of 4 March is one hour and expired, so expiry follows the calendar day, not elapsed
        // time.
        assertFalse(DateUtils.isExpired(at(2026, Calendar.MARCH, 3, 0), at(2026, Calendar.MARCH, 3, 23)));
        assertTrue(DateUtils.isExpired(at(2026, Calendar.MARCH, 3, 23), at(2026, Calendar.MARCH, 4, 0)));
        // The same day of the year a year later is another day.
        assertTrue(DateUtils.isExpired(at(2025, Calendar.MARCH, 3, 12), at(2026, Calendar.MARCH, 3, 12)));
    }

    /**
     * Arguments alternate entry name and text; a null text writes an empty entry, as for the
     * folder entry ending in a slash, and an odd count throws at i + 1.
     */
    private File zip(String... namesAndTexts) throws IOException {
        File zip = tmp.newFile("pack.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        for (int i = 0; i < namesAndTexts.length; i += 2) {
            out.putNextEntry(new ZipEntry(namesAndTexts[i]));
            if (namesAndTexts[i + 1] != null) {
                out.write(namesAndTexts[i + 1].getBytes("UTF-8"));
            }
            out.closeEntry();
        }
        out.close();
        return zip;
    }

    @Test
    public void unzipKeepsFolders() throws IOException {
        String dest = tmp.newFolder("banner").getPath() + File.separator;
        // The nested img folder has no entry of its own, so unzip has to create it from the file's
        // path.
        File zip = zip("banner_content/", null, "banner_content/img/a.txt", "a", "banner_content.json", "{\"data\":[]}");
        FileUtils.unzip(zip.getPath(), dest);
        assertEquals("a", FileUtils.readString(dest + "banner_content/img/a.txt"));
        assertEquals("{\"data\":[]}", FileUtils.readFile(dest + "banner_content.json"));
    }

    @Test
    public void versionFileIsWrittenReplacedReadAndDeletedWithItsFolder() throws IOException {
        String content = tmp.getRoot().getPath() + File.separator + "res" + File.separator + "pack";
        String version = content + File.separator + "version";
        assertNull(FileUtils.readString(version));

        // The res/pack folders don't exist yet, so createFile builds them; the second write over
        // the existing file leaves only the second text.
        FileUtils.writeString(FileUtils.createFile(version, false), "http://cdn.example/a.zip");
        FileUtils.writeString(FileUtils.createFile(version, false), "http://cdn.example/b.zip");
        assertEquals("http://cdn.example/b.zip", FileUtils.readString(version));

        // deleteFile returns false for a non-empty folder, while deleteDirectory removes it with
        // its contents.
        assertFalse(FileUtils.deleteFile(content));
        assertTrue(FileUtils.deleteDirectory(content));
        assertFalse(FileUtils.exists(version));
    }

    @Test
    public void preferencesRoundTripAndFilesStayApart() {
        PreferenceStore store = PreferenceStore.getInstance("home_banner");
        assertEquals("", store.getString("key_banner_data"));
        assertEquals(0L, store.getLong("key_time"));

        store.putString("key_banner_data", "{}");
        store.putLong("key_time", 1234L);
        // put is overloaded by value type: 99L stores a long and 3 stores an int, read back by
        // getLong and by the int form of get.
        PreferenceStore.getInstance("face_ad").put("key_entrance_1", 99L);
        PreferenceStore.getInstance("common").putBoolean("key_showed_re_video_dialog", true);
        PreferenceStore.getInstance("ad_sp").put("key_limit_7", 3);

        assertEquals("{}", PreferenceStore.open("home_banner").getString("key_banner_data"));
        assertEquals(1234L, PreferenceStore.getInstance("home_banner").getLong("key_time"));
        assertEquals(99L, PreferenceStore.getInstance("face_ad").getLong("key_entrance_1", -1L));
        assertTrue(PreferenceStore.getInstance("common").getBoolean("key_showed_re_video_dialog", false));
        assertEquals(3, PreferenceStore.getInstance("ad_sp").get("key_limit_7", 0));
        // Files are kept apart by name.
        assertEquals(-1L, PreferenceStore.getInstance("common").getLong("key_entrance_1", -1L));
    }
}
