/*
 * Robolectric test that resolving a cache-file URI through FileProvider and querying it returns
 * display name, size and an added data column, where the data column holds null.
 */
package com.mivazo.screw.twitter;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileProviderTest {
    @Test
    public void queryAddsEmptyDataColumn() {
        Context context = RuntimeEnvironment.getApplication();
        Cursor cursor = context.getContentResolver().query(FileProvider.getUriForFile(
                context, "com.mivazo.screw.twitter", new File(context.getCacheDir(), "a")), null, null, null, null);
        // Column order matters, because the later reads use indexes 0 and 2.
        assertArrayEquals(new String[] {"_display_name", "_size", "_data"}, cursor.getColumnNames());
        cursor.moveToFirst();
        assertEquals("a", cursor.getString(0));
        // Index 2 is "_data", which is expected to be null.
        assertNull(cursor.getString(2));
    }
}
